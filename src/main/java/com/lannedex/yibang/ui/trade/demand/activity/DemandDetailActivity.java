/*
 * Shows one help request ("demand") and lets the viewer act on it. The id comes from saved state,
 * a push notification, an intent extra or a link query, and the presenter loads it. The presenter
 * then calls back showDemandDetail, showDemandNotFound or showLoadFailed. Loaded data is kept in
 * the ViewController, which the data-bound layout calls for clicks. A static map marks the demand
 * with the poster's avatar, and the activity is also the map's location source. The first location
 * fix after the demand has loaded frames both points and shows the distance.
 */
package com.lannedex.yibang.ui.trade.demand.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityDemandDetailsBinding;
import com.lannedex.yibang.domain.alibaba.DemandMessage;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.tools.ToolPhone;
import com.lannedex.yibang.ui.base.activity.ConversationActivity;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.order.OrderActivity;
import com.lannedex.yibang.ui.publish.activity.PublishDemandActivity;
import com.lannedex.yibang.ui.trade.demand.activity.adapter.DemandDetailImageAdapter;
import com.lannedex.yibang.ui.trade.demand.activity.p.DemandDetailContract;
import com.lannedex.yibang.ui.trade.demand.activity.p.DemandDetailPresenter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.ShareUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.HomepageCustomView.GildeImageView.GlideCircleTransform;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DemandDetailActivity extends BaseActivity<DemandDetailPresenter,
        ActivityDemandDetailsBinding> implements AMapLocationListener, LocationSource, BaseQuickAdapter.OnItemClickListener, DemandDetailContract.View, UMShareListener {
    /**
     * Request code for the edit screen; onActivityResult reloads the demand only when the result
     * comes back with this code and RESULT_OK.
     */
    private final static Integer REQUEST_EDIT_DEMAND = 0;
    /**
     * Shared key for the demand id in intent extras, saved state, push custom content and the edit
     * screen's result intent.
     */
    public static final String EXTRA_DEMAND_ID = "demandId";
    private AMap map;
    /**
     * Stays null until initParams sets it. Defaults to 0 when no source supplies an id.
     */
    private Integer demandId;
    private ViewController viewController;
    private DemandDetailImageAdapter imageAdapter;
    /**
     * The one marker for the demand's position. It is removed before any replacement is added, so
     * the map never holds two.
     */
    private Marker userMarker;
    /**
     * Listener handed over by the map in activate(). Successful fixes are forwarded to it so the
     * map can draw the user's position; it is cleared in deactivate().
     */
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Latitude and longitude of the last successful fix. Both stay null until then, and
     * updateDistanceText does nothing while either is null.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Set to false after the first fix that arrives with a loaded demand. This makes the camera
     * fit and distance update run once, not on every later fix.
     */
    private boolean fitCameraPending = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_details;
    }

    /**
     * Forwards the activity lifecycle to the embedded map view, which needs these calls to create,
     * resume, pause, destroy and save its state. The map must be created here before getMap() is
     * used elsewhere.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        binding.mapContent.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapContent.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded because binding may not exist if setup stopped early.
        if (binding != null) {
            binding.mapContent.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (binding != null) {
            binding.mapContent.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets initParams read the same id back from the bundle after the activity is recreated.
        if (demandId != null) {
            outState.putInt(EXTRA_DEMAND_ID, demandId);
        }
        binding.mapContent.onSaveInstanceState(outState);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void initViews() {
        setToolbarTitle("求助详情");
        setRightIcon(R.mipmap.iv_share_black, this);
        imageAdapter = new DemandDetailImageAdapter(R.layout.item_demand_detail_image, null);
        imageAdapter.setOnItemClickListener(this);

        binding.imageList.setLayoutManager(new LinearLayoutManager(this));
        binding.imageList.addItemDecoration(new NormaSpaceItemDecoration(getContext(), ToolDensity.dp2px(getContext(), 10f)));
        binding.imageList.setAdapter(imageAdapter);
        // Nested scrolling is turned off so the list scrolls with the page instead of on its own.
        binding.imageList.setNestedScrollingEnabled(false);
        viewController = new ViewController();
        binding.setViewController(viewController);

        map = binding.mapContent.getMap();
        binding.realAuthView.setClick(this);
        configureLocationStyle();

        presenter.loadDemandDetail(demandId);
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        if (bundle != null) {
            demandId = bundle.getInt(EXTRA_DEMAND_ID, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // Asks the push SDK whether a notification click started this activity; a non-null
                // result means the id comes from the push payload.
                XGPushClickedResult xgPushClickedResult = XGPushManager.onActivityStarted(this);
                if (xgPushClickedResult != null) {
                    return handlePushClick(xgPushClickedResult);
                }
                demandId = intent.getIntExtra(EXTRA_DEMAND_ID, 0);
                Uri data = intent.getData();
                if(data!=null){
                    if(StringUtils.isNotEmpty(data.getQueryParameter("id"))){
                        demandId = NumberUtils.toInteger(data.getQueryParameter("id"));
                    }
                }
            }
        }
        return super.initParams(bundle);
    }

    @Override
    protected boolean handlePushClick(XGPushClickedResult xgPushClickedResult) {
        final String customContent = xgPushClickedResult.getCustomContent();
        if (StringUtils.isNotEmpty(customContent)) {
            try {
                final JSONObject json = new JSONObject(customContent);
                if (!json.isNull(EXTRA_DEMAND_ID)) {
                    demandId = json.getInt(EXTRA_DEMAND_ID);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return super.handlePushClick(xgPushClickedResult);
    }

    /**
     * The map draws the user's position with a transparent accuracy circle and border, updating
     * every 2000 ms. Because this activity is the location source, the map calls
     * activate/deactivate to start and stop location updates. All gestures and the locate button
     * are disabled, so the map is a fixed preview whose camera only onLocationChanged moves.
     */
    private void configureLocationStyle() {
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        style.strokeColor(Color.argb(0, 0, 0, 0));
        style.radiusFillColor(Color.argb(0, 0, 0, 0));
        style.interval(2000);
        map.setMyLocationStyle(style);
        map.setLocationSource(this);
        map.setMyLocationEnabled(true);

        UiSettings uiSettings = map.getUiSettings();
        uiSettings.setAllGesturesEnabled(false);
        uiSettings.setMyLocationButtonEnabled(false);
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_DEMAND) {
            presenter.loadDemandDetail(data.getIntExtra(EXTRA_DEMAND_ID, 0));
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        Integer id = v.getId();
        if (NumberUtils.isEqual(id, R.id.iv_title_right)) {
            if (viewController == null) {
                return;
            }
            Demand demand = viewController.demand;
            if (demand == null) {
                return;
            }
            String pic = JoyUtils.getImageUrl(demand.getDemandHeadPhoto(), R.mipmap.nomal_icon);
            ShareUtils.shareDemandOrService(this, this, demand.getDemandTitle(), pic, demand.getDemandId(), demand.getDemandDesc(), AppConstants.twoStatus);
        } else if (NumberUtils.isEqual(id, R.id.btn_reload)) {
            presenter.loadDemandDetail(demandId);
        } else if (NumberUtils.isEqual(id, R.id.ll_user_info)) {
            UserInfo userInfo = viewController.user;
            if (userInfo == null) {
                showError("");
                return;
            }
            Intent userHomePageIntent = UserHomepageActivity.newIntent(this, userInfo.getUserId());
            startActivity(userHomePageIntent);
        }
    }

    @Override
    public void showDemandDetail(Demand demand, UserInfo userInfo) {
        if (demand != null) {
            if (isOwner(demand)) {
                binding.secondActionView.setText("结束求助");
                binding.thirdActionView.setText("编辑");
            } else {
                binding.secondActionView.setText("私信");
                binding.thirdActionView.setText("立即帮助");
            }
            updateStatusView(demand);
            updatePhotos(demand);
        }

        if (userInfo != null) {
            binding.realAuthView.setUserInfo(userInfo);
        }

        // getRoot() is non-null only once the stub has been inflated, so these blocks act only
        // after an earlier failure has shown that view.
        if (binding.notFoundStub.getRoot() != null) {
            binding.notFoundStub.getRoot().setVisibility(View.GONE);
            binding.setLoading(false);
        }

        if (binding.loadErrorStub.getRoot() != null) {
            binding.loadErrorStub.getRoot().setVisibility(View.GONE);
            binding.setContentHidden(false);
        }

        viewController.demand = demand;
        viewController.user = userInfo;
        // Must come after the controller fields are set, since the marker is placed at the
        // demand's coordinates with the user's avatar.
        updateUserMarker(userInfo, demand);

        binding.invalidateAll();
    }

    /**
     * Replaces the demand marker. Without both user and demand, the old marker is only removed.
     * With no head icon, a local default image is cropped to a circle and the marker is added at
     * once. Otherwise Glide loads the avatar in a circle, and the marker is added later in the
     * callback.
     */
    private void updateUserMarker(UserInfo user, Demand demand) {
        if (userMarker != null) {
            userMarker.remove();
            userMarker = null;
        }
        if (user != null && demand != null) {
            final LatLng demandLatLng = new LatLng(demand.getDemandLat(), demand.getDemandLng());
            String icon = user.getUserHeadIcon();
            if (icon == null) {
                userMarker = map.addMarker(new MarkerOptions()
                        .position(demandLatLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(toCircleBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.nomal_user_icon)))));

            } else {
                final String headIconUrl = JoyUtils.getImageUrl(icon, R.mipmap.nomal_user_icon);
                Glide.with(getContext())
                        .load(headIconUrl)
                        .placeholder(R.mipmap.nomal_user_icon)
                        .transform(new GlideCircleTransform(getContext()))
                        .error(R.mipmap.nomal_user_icon)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                // The loaded avatar is put into the cluster marker layout, and
                                // that view becomes the marker icon. The current marker is removed
                                // again here because another marker may have been added between
                                // the request and this callback.
                                View markerView = LayoutInflater.from(getContext()).inflate(R.layout.item_cluster_marker, null);
                                ((AppCompatImageView) markerView.findViewById(R.id.iv_user_icon)).setImageDrawable(resource);
                                BitmapDescriptor iconDescriptor = BitmapDescriptorFactory.fromView(markerView);
                                if (userMarker != null) {
                                    userMarker.remove();
                                }
                                userMarker = map.addMarker(new MarkerOptions()
                                        .position(demandLatLng)
                                        .icon(iconDescriptor));
                            }
                        });

            }
        }
    }

    /**
     * 转换图片为圆角
     *
     * @param bitmap 传入Bitmap对象
     * @return 返回result
     */

    public static Bitmap toCircleBitmap(Bitmap bitmap) {

        int width = bitmap.getWidth();

        int height = bitmap.getHeight();

        float roundPx;

        float left = 0, top = 0, rightV = width, bottomV = height;

        float ww = width, hh = height;

        if (ww > hh) { // 如果宽度大的话根据高度设置圆角

            left = (ww - hh) / 2;

            top = 0f;

            rightV = left + hh;

            bottomV = height;

            roundPx = height / 2;

        } else {

            if (hh > ww) {// 如果高度大的话根据宽度设置圆角

                left = 0;

                top = (hh - ww) / 2;

                rightV = ww;

                bottomV = top + ww;

                roundPx = width / 2;

            } else {

                roundPx = height / 2;

            }

        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output); // 创建canvas

        int color = 0xFF424242;

        Paint paint = new Paint();

        Rect rect = new Rect((int) left, (int) top, (int) rightV, (int) bottomV);

        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);

        // The canvas starts fully transparent. The grey round rect then serves only as a mask:
        // with SRC_IN the bitmap is drawn just where the mask has pixels, so everything outside
        // the circle stays transparent.
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(color);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);// 画圆角矩形，第一个参数为图形显示区域，第二个参数和第三个参数分别是水平圆角半径和垂直圆角半径。

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;

    }

    @Override
    public void showDemandNotFound() {
        View root = binding.notFoundStub.getRoot();
        if (root == null) {
            binding.notFoundStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    binding.setLoading(true);
                }
            });
            binding.notFoundStub.getViewStub().inflate();
        } else {
            root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadFailed() {
        View root = binding.loadErrorStub.getRoot();
        if (root == null) {
            binding.loadErrorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    inflated.findViewById(R.id.btn_reload).setOnClickListener(DemandDetailActivity.this);
                    binding.setContentHidden(true);
                }
            });
            binding.loadErrorStub.getViewStub().inflate();
        } else {
            root.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCancelSuccess() {
        showError("结束求助成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showOrderSuccess() {
        showError("已向对方发布帮助邀请");
        Intent intent = new Intent();
        intent.setClass(getContext(), OrderActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a status badge for known codes. Code 1 shows stateIn. Codes 2, 6, 7 and 9 each set
     * their own label on stateOut. Any other code leaves both views as they were.
     */
    public void updateStatusView(Demand demand) {
        switch (demand.getDemandStatus()) {
            case 1:
                binding.stateIn.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.stateOut.setText("帮助中");
                binding.stateOut.setVisibility(View.VISIBLE);
                break;
            case 6:
                binding.stateOut.setText("已过期");
                binding.stateOut.setVisibility(View.VISIBLE);
                break;
            case 7:
                binding.stateOut.setText("已结束");
                binding.stateOut.setVisibility(View.VISIBLE);
                break;
            case 9:
                binding.stateOut.setText("已成交");
                binding.stateOut.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * True when the logged-in user's id equals the demand's owner id. This decides the button
     * labels and what the action handlers do.
     */
    public boolean isOwner(Demand demand) {
        return NumberUtils.isEqual(JoyUtils.getUserId(), demand.getDemandUserId());
    }

    /**
     * Hides the image list when there is no demand or no photo string. Otherwise the photo string
     * is split by JoyUtils.splitImages into the adapter's new data.
     */
    public void updatePhotos(Demand demand) {
        if (demand == null) {
            binding.imageList.setVisibility(View.GONE);
        } else {
            String photos = demand.getDemandPhoto();
            if (StringUtils.isEmpty(photos)) {
                binding.imageList.setVisibility(View.GONE);
            } else {
                binding.imageList.setVisibility(View.VISIBLE);
                List<String> imageList = JoyUtils.splitImages(photos);
                imageAdapter.setNewData(imageList);
            }
        }
    }

    @Override
    public void onStart(SHARE_MEDIA shareMedia) {

    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        showError("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        showError("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        showError("取消分享");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = ImageSeeActivity.newIntent(getContext(), adapter.getData(), position);
        startActivity(intent);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(this);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                if (locationChangedListener != null) {
                    locationChangedListener.onLocationChanged(aMapLocation);
                }
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                if(viewController.demand!=null && fitCameraPending) {
                    fitCameraPending = false;
                    final LatLng userLatLng = new LatLng(latitude, longitude);
                    LatLng demandLatLng = new LatLng(viewController.demand.getDemandLat(), viewController.demand.getDemandLng());
                    LatLngBounds.Builder builder = LatLngBounds.builder();
                    builder.include(userLatLng);
                    builder.include(demandLatLng);
                    LatLngBounds bounds = builder.build();
                    // The bounds include both the user and the demand, with 50 pixels of padding,
                    // so both points fit on the fixed map.
                    map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
                    updateDistanceText();//更新距离显示
                }
            } else {
                ToolLog.logError("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Writes the straight-line distance from the last fix to the demand into the first action view
     * and makes it visible. Over 1000 m it shows km: 2345.6 m becomes 2.3456, rounded half-up to
     * AppConstants.twoStatus decimals. Exactly 1000 m or less stays in metres with the same
     * rounding.
     */
    private void updateDistanceText() {
        if(latitude!=null && longitude!=null && viewController.demand!=null) {
            float distance = AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(viewController.demand.getDemandLat(), viewController.demand.getDemandLng()));
            BigDecimal decimalDistance = NumberUtils.toBigDecimal(distance);
            BigDecimal bigDecimalDistance;
            if (distance > 1000) {
                bigDecimalDistance = decimalDistance.divide(new BigDecimal("1000"));
                binding.firstActionView.setText("相距" + bigDecimalDistance.setScale(AppConstants.twoStatus, BigDecimal.ROUND_HALF_UP).toString() + "km 马上导航");
            } else {
                bigDecimalDistance = decimalDistance;
                binding.firstActionView.setText("相距" + bigDecimalDistance.setScale(AppConstants.twoStatus, BigDecimal.ROUND_HALF_UP).toString() + "m 马上导航");
            }
            binding.firstActionView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Click handler object bound into the layout. Its fields are filled by showDemandDetail, and
     * each handler checks them first, showing a wait message while they are null.
     */
    public class ViewController {
        public Demand demand;
        public UserInfo user;

        /**
         * Opens the poster's homepage using the id stored on the demand, not the loaded user
         * object.
         */
        public void onClickAvatar(View view) {
            if(demand == null) { //need loaded demand object
                showError("请等待数据加载完成后进行操作");
            } else {
                startActivity(UserHomepageActivity.newIntent(getContext(), demand.getDemandUserId()));
            }
        }

        /**
         * Asks for confirmation before dialling the loaded user's mobile number; cancel does
         * nothing.
         */
        public void onClickCall(View view) {
            if(user == null){
                showError("请等待用户信息加载完成后进行操作");
            }else{
                new AlertDialog.Builder(getContext())
                        .setTitle("拨打电话")
                        .setMessage("您是否要联系对方")
                        .setPositiveButton("联系", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ToolPhone.callPhone(getContext(), user.getUserMobile());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .create()
                        .show();
            }
        }

        /**
         * Requires login. For the owner, a confirmation dialog asks the presenter to end the
         * demand. Anyone else opens a chat with the poster, carrying the demand's id, head photo,
         * reward and title as JSON extras. Both the demand and the user must be loaded first.
         */
        public void onClickPrimary(View view) {
            if (!isLogin()) {
                toLogin();
                return;
            }
            if (demand == null) {//need loaded demand object
                showError("请等待数据加载完成后进行操作");
            } else {
                if (isOwner(demand)) {
                    new AlertDialog.Builder(getContext())
                            .setMessage("结束求助将直接关闭您发布的求助。\n确认要结束求助吗？")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    presenter.cancelDemand(demand.getDemandId());
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                } else {
                    if (user == null) {
                        showError("请等待用户信息加载完成后进行操作");
                    } else {
                        final DemandMessage demandMessage = new DemandMessage();
                        demandMessage.setId(demand.getDemandId());
                        demandMessage.setDemandHeadPhoto(demand.getDemandHeadPhoto());
                        demandMessage.setDemandReward(demand.getDemandReward());
                        demandMessage.setDemandTitle(demand.getDemandTitle());
                        String extras = ToolGson.getInstance().toJson(demandMessage);
                        Intent intent = ConversationActivity.newIntent(getContext(), user.getUserId().toString(), user.getUserNickName(), user.getClientType(), null, extras);
                        startActivity(intent);
                    }
                }
            }
        }

        /**
         * Requires login and a loaded demand. The owner opens the edit screen for this id and
         * expects REQUEST_EDIT_DEMAND back. Anyone else submits a help order for demandId through
         * the presenter.
         */
        public void onClickSecondary(View view) {
            if (!isLogin()) {
                toLogin();
                return;
            }
            if (demand == null) {//need loaded demand object
                showError("请等待数据加载完成后进行操作");
            } else {
                if (isOwner(demand)) {
                    Intent intent = new Intent(DemandDetailActivity.this, PublishDemandActivity.class);
                    intent.putExtra(EXTRA_DEMAND_ID, demandId);
                    startActivityForResult(intent, REQUEST_EDIT_DEMAND);
                } else {
                    presenter.submitOrder(demandId);
                }
            }
        }

        /**
         * Navigation needs a loaded demand and uses its address text, not its coordinates.
         */
        public void onClickNavigate(View view) {
            if(demand==null) {
                showError("请等待数据加载完成后进行操作");
            } else {
                openMap(demand.getDemandAddress());
            }
        }

        /**
         * Empty or null addresses do nothing. If the Amap app is installed, a view intent limited
         * to that app opens the encoded address, and a failure to start it is shown as an error.
         * Otherwise the address goes to the mobile web map in a browser.
         */
        public void openMap(String address) {
            if (!StringUtils.isNotEmpty(address))
                return;
            if(ToolPhone.isAppInstalled(getContext(), "com.autonavi.minimap")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("androidamap://viewGeo?sourceApplication=DemoApp&addr=" + Uri.encode(address)));
                    intent.setPackage("com.autonavi.minimap");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    showError("打开高德地图失败");
                }
            } else {
                String url = "http://m.amap.com/?k=" + Uri.encode(address);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
            }
        }
    }
}
