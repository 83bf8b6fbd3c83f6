/*
 * Shows one help request loaded by id, with a map route from the user's position to the request,
 * its photos, remaining time, status, distance and owner- or visitor-specific actions. initData
 * wires the map and asks the presenter for details, and the presenter answers through showDetails,
 * onDemandClosed or onInviteSent. The route is drawn by onMapLoaded only after both a location fix
 * and the details exist, and detailsLoaded and firstLocation make sure whichever arrives second
 * triggers it. ClickHandler is bound to the layout and reads the current demand that showDetails
 * stores in it.
 */
package com.lannedex.yibang.ui.hall.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.lannedex.baselib.tools.ActivityUtils;
import com.lannedex.baselib.tools.PhoneUtils;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.DemandDetailsBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.map.RouteOverlay;
import com.lannedex.yibang.library.network.entities.base.DemandDetails;
import com.lannedex.yibang.library.network.entities.response.DemandDetailsModel;
import com.lannedex.yibang.ui.base.activity.ImageActivity;
import com.lannedex.yibang.ui.hall.activity.presenter.DemandPresenter;
import com.lannedex.yibang.ui.hall.activity.presenter.DemandDetailsContract;
import com.lannedex.yibang.ui.order.activity.OrderActivity;
import com.lannedex.yibang.ui.profile.activity.AttestationActivity;
import com.lannedex.yibang.ui.profile.activity.LoginActivity;
import com.lannedex.yibang.ui.profile.activity.PersonalHomepageActivity;
import com.lannedex.yibang.ui.publish.activity.PublishDemandActivity;
import com.lannedex.yibang.widget.BannerImageLoader;
import com.youth.banner.listener.OnBannerListener;

import io.rong.imkit.RongIM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class DemandDetailsActivity extends BaseActivity<DemandPresenter, DemandDetailsBinding> implements AMap.OnMapLoadedListener, AMap.OnMyLocationChangeListener, DemandDetailsContract.DemandDetailsView {
    /**
     * Data-binding target for the layout's click attributes. Its demand field is the single copy
     * of the loaded request that the activity's methods also read.
     */
    public class ClickHandler {
        /**
         * Starts as an empty object so bindings and handlers have a non-null demand before
         * showDetails replaces it.
         */
        public DemandDetails demand = new DemandDetails();

        public void openHomepage(View view) {
            startActivity(PersonalHomepageActivity.newIntent(getActivityContext(), String.valueOf(demand.getDemand_userid())));
        }

        public void callOwner(View view) {
            new AlertDialog.Builder(getActivityContext())
                    .setTitle("拨打电话")
                    .setMessage("您是否要联系对方")
                    .setPositiveButton("联系", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PhoneUtils.call(getActivityContext(), clickHandler.demand.getUser_regmobile());
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create().show();
        }

        /**
         * Chooses among three cases: with no stored token it offers login, for the owner it
         * confirms closing the request, and for anyone else it opens a private chat with the
         * owner's id and nickname.
         */
        public void chatWithOwner(View view) {
            if (StringUtils.isEmpty(SharedPrefs.getInstance().getString("token"))) {
                new android.support.v7.app.AlertDialog.Builder(getActivityContext())
                        .setTitle("登录").setMessage("您还没有登录，请登录后进行操作！")
                        .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getActivityContext(), LoginActivity.class);
                                ActivityUtils.startActivityWithAnim(DemandDetailsActivity.this, intent, R.anim.slide_in_bottom_to_top, R.anim.anim_empty);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create().show();
            } else if (isOwner()) {
                new AlertDialog.Builder(getActivityContext())
                        .setMessage("结束求助将直接关闭您发布的求助。\n确认要结束求助吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // On success the presenter calls onDemandClosed, which returns
                                // RESULT_OK to the caller and finishes.
                                presenter.closeDemand(demand.getDemand_id());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            } else {
                RongIM.getInstance().startPrivateChat(DemandDetailsActivity.this, String.valueOf(clickHandler.demand.getDemand_userid()),
                        clickHandler.demand.getUser_nickname());
            }
        }

        /**
         * Has the same login gate as chatWithOwner. The owner is sent to edit the request, and a
         * visitor either gets a verification prompt or accepts the request.
         */
        public void applyDemand(View view) {
            if (StringUtils.isEmpty(SharedPrefs.getInstance().getString("token"))) {
                new android.support.v7.app.AlertDialog.Builder(getActivityContext())
                        .setTitle("登录").setMessage("您还没有登录，请登录后进行操作！")
                        .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(getActivityContext(), LoginActivity.class);
                                ActivityUtils.startActivityWithAnim(DemandDetailsActivity.this, intent, R.anim.slide_in_bottom_to_top, R.anim.anim_empty);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create().show();
            } else if (isOwner()) {
                Intent intent = new Intent(DemandDetailsActivity.this, PublishDemandActivity.class);
                intent.putExtra("demand", demand);
                // Request code 0 is the one onActivityResult checks before reloading the edited
                // demand.
                startActivityForResult(intent, 0);
            } else {
                // Only a non-empty value other than "1" triggers the prompt. An empty user_authen
                // falls through to acceptDemand, as does "1".
                boolean equals = "1".equals(SharedPrefs.getInstance().getString("user_authen"));
                if (!StringUtils.isEmpty(SharedPrefs.getInstance().getString("user_authen")) && !equals) {
                    new android.support.v7.app.AlertDialog.Builder(getActivityContext())
                            .setTitle("认证").setMessage("您还没有实名认证成功，立即前往认证！")
                            .setPositiveButton("认证", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent();
                                    intent.setClass(getActivityContext(), AttestationActivity.class);
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("取消", null)
                            .create().show();
                } else {
                    presenter.acceptDemand(demand.getDemand_id());
                }
            }
        }

        public void navigateToDemand(View view) {
            openMapApp(demand.getDemand_address());
        }

        /**
         * Uses the installed map app when its package is found, otherwise opens the web map with
         * the same encoded address. A missing package only logs the exception and leaves info
         * null, and a null address returns before either launch.
         */
        public void openMapApp(String address) {
            PackageInfo info = null;
            try {
                info = getActivityContext().getPackageManager().getPackageInfo("com.autonavi.minimap", 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (address == null) return;
            if (info != null) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("androidamap://viewGeo?sourceApplication=DemoApp&addr=" + Uri.encode(address)));
                intent.setPackage("com.autonavi.minimap");
                intent.addCategory("android.intent.category.DEFAULT");
                startActivity(intent);
            } else {
                String url = "http://m.amap.com/?k=" + Uri.encode(address);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
            }
        }
    }

    private AMap map;
    private RouteOverlay routeOverlay;
    private LatLng myLatLng;
    private ClickHandler clickHandler;
    /**
     * Both flags exist so the route is drawn once a location and the details are both present,
     * whichever comes last.
     */
    private boolean firstLocation = true;
    private boolean detailsLoaded = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_details;
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The MapView must receive each lifecycle call forwarded here and below, starting with
        // onCreate and the saved state, or the map does not render or release its resources.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public int getTitleMode() {
        return 13;
    }

    @Override
    public void initData() {
        setTitle("求助详情");
        clickHandler = new ClickHandler();
        binding.setClickHandler(clickHandler);
        map = binding.mapView.getMap();
        // Defaults to 0 when the caller passed no id.
        int demandId = getIntent().getIntExtra("demand_id", 0);
        binding.mapContainer.setScrollView(binding.scrollView);
        // The map and its listeners are set up before loading, so a location fix can arrive before
        // or after the details.
        initMap();
        presenter.loadDetails(demandId);
    }

    private void initMap() {
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(5);
        // Fully transparent stroke and fill hide the accuracy circle around the location marker.
        style.strokeColor(Color.argb(0, 0, 0, 0));
        style.radiusFillColor(Color.argb(0, 0, 0, 0));
        // Location updates are requested every 100 ms, and each one calls onMyLocationChange.
        style.interval(100);
        map.setMyLocationStyle(style);
        map.setMyLocationEnabled(true);
        map.setOnMyLocationChangeListener(this);
        map.setOnMapLoadedListener(this);
        map.getUiSettings().setZoomControlsEnabled(false);
        map.getUiSettings().setMyLocationButtonEnabled(true);
    }

    @Override
    public void adjustContentPadding(Rect bottom) {
        applyPadding(bottom, R.id.rl_toolbar_parent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the edit screen started with request code 0 reload, using the demand
        // id it returns.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            presenter.loadDetails(data.getIntExtra("demandId", 0));
        }
    }

    @Override
    public void showDetails(DemandDetailsModel demand) {
        // Only the first entry of the returned list is used, and it must be stored before anything
        // below reads clickHandler.demand.
        clickHandler.demand = demand.getList().get(0);
        if (!detailsLoaded) {
            detailsLoaded = true;
            // On the first load this draws the route if a location is already known, and later
            // reloads do not redraw it.
            onMapLoaded();
        }
        // Rebinds every layout expression so they read the newly assigned demand.
        binding.invalidateAll();
        if (isOwner()) {
            binding.btnChat.setText("结束求助");
            binding.btnHelp.setText("编辑");
        } else {
            binding.btnChat.setText("私信");
            binding.btnHelp.setText("立即帮助");
        }
        updateStatus();
        showPhotos();
        updateExpireTime();
        // The avatar and photo URLs are built by prefixing the stored file name with the image
        // host.
        binding.ivAvatar.setImageURI("http://image.server.example/" + clickHandler.demand.getUser_headpic());
        binding.tvPrice.setText("佣金：" + clickHandler.demand.getDemand_price() + "元");
    }

    @Override
    public void onDemandClosed() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onInviteSent() {
        showToast("已向对方发布帮助邀请");
        Intent intent = new Intent();
        intent.setClass(getActivityContext(), OrderActivity.class);
        intent.putExtra("status", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Statuses 3, 2, 0, 12 and 11 only show a status label, and any other status reveals the
     * bottom action bar instead.
     */
    public void updateStatus() {
        int status = clickHandler.demand.getDemand_status();
        if (status == 3) {
            binding.tvStatus.setText("已过期");
            binding.tvStatus.setVisibility(View.VISIBLE);
        } else if (status == 2 || status == 0 || status == 12) {
            binding.tvStatus.setText("已结束");
            binding.tvStatus.setVisibility(View.VISIBLE);
        } else if (status == 11) {
            binding.tvStatus.setText("帮助中");
            binding.tvStatus.setVisibility(View.VISIBLE);
        } else {
            binding.llBottom.setVisibility(View.VISIBLE);
        }
    }

    public void updateExpireTime() {
        long now = System.currentTimeMillis();
        long expireTime = clickHandler.demand.getDemand_expire_time();
        // Integer division truncates toward zero, so 36 hours left is 129,600,000 ms, giving 1 and
        // "还剩1天", while 5 hours left gives 0 and the today label. The negative check comes first
        // because a few hours past expiry also truncates to 0.
        int remainingDay = (int) ((expireTime - now) / (1000 * 3600 * 24));
        if (expireTime - now < 0) {
            binding.tvExpireTime.setText("已过期");
        } else if (remainingDay == 0) {
            binding.tvExpireTime.setText("今天有效");
        } else {
            binding.tvExpireTime.setText("还剩" + remainingDay + "天");
        }
    }

    /**
     * True only when a user_id is stored and, parsed as an int, equals the demand's user id. With
     * no stored id it is false without parsing.
     */
    public boolean isOwner() {
        return !StringUtils.isEmpty(SharedPrefs.getInstance().getString("user_id"))
                && clickHandler.demand.getDemand_userid() == Integer.parseInt(SharedPrefs.getInstance().getString("user_id"));
    }

    /**
     * The photos are one comma-separated string, so "a.jpg,b.jpg" becomes two prefixed URLs. The
     * final list is captured by the click listener so a tap opens the viewer at that index.
     */
    public void showPhotos() {
        final List<String> photoUrls = new ArrayList<>();
        if (StringUtils.isEmpty(clickHandler.demand.getDemand_photos())) {
            binding.banner.setVisibility(View.GONE);
        } else {
            binding.banner.setVisibility(View.VISIBLE);
            String[] rawUrls = clickHandler.demand.getDemand_photos().split(",");
            for (int i = 0; i < rawUrls.length; i++) {
                photoUrls.add("http://image.server.example/" + rawUrls[i]);
            }
            binding.banner.setImageLoader(new BannerImageLoader());
            binding.banner.setImages(photoUrls);
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    Intent intent = ImageActivity.newIntent(getActivityContext(), photoUrls, position);
                    startActivity(intent);
                }
            });
            binding.banner.start();
        }
    }

    //====高德地图====//

    @Override
    public void onMyLocationChange(Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        myLatLng = new LatLng(lat, lng);
        // Recomputed on every fix, so the distance text follows the user's movement.
        updateDistance();
        if (firstLocation) {
            // The first fix tries to draw the route. If the details are not loaded yet,
            // showDetails draws it later.
            onMapLoaded();
            firstLocation = false;
        }
    }

    @Override
    public void onMapLoaded() {
        // A new overlay is built on every call, and a route is drawn only once a location and
        // the details are known.
        routeOverlay = new RouteOverlay(this, map, null, null);
        if (myLatLng != null && detailsLoaded) {
            routeOverlay.setStartPoint(myLatLng);
            // Uses whatever clickHandler.demand holds at that moment, which is the loaded demand.
            routeOverlay.setEndPoint(new LatLng(clickHandler.demand.getDemand_latitude(), clickHandler.demand.getDemand_longitude()));
            routeOverlay.addToMap();
            routeOverlay.zoomToSpan();
        }
    }

    public void updateDistance() {
        // Straight-line distance in metres. Above 1000 it is shown in km: 1234.567 m becomes
        // 1.234567 and rounds half-up to 1.23 km. Otherwise 850.456 m shows as 850.46 m.
        double distance = AMapUtils.calculateLineDistance(myLatLng, new LatLng(clickHandler.demand.getDemand_latitude(), clickHandler.demand.getDemand_longitude()));
        if (distance > 1000) {
            // new BigDecimal(double) keeps the exact binary value, which is then rounded to two
            // decimals.
            BigDecimal b = new BigDecimal(distance / 1000);
            double value = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            binding.tvDistance.setText("相距" + value + "km" + " 马上导航");
        } else {
            BigDecimal b = new BigDecimal(distance);
            double value = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            binding.tvDistance.setText("相距" + value + "m" + " 马上导航");
        }
        binding.tvDistance.setVisibility(View.VISIBLE);
    }
}
