/*
 * Shows gift envelopes on an AMap map around the user's location and lets the user open the ones
 * within 3000 m. Location flows from activate through the location client into onLocationChanged.
 * That method stores latitude and longitude, redraws the 3 km circle and, on the first fix, asks
 * the presenter for the gift list. The presenter answers through showGiftList, which splits gifts
 * by distance, moves far ones near the user until there are 15, and adds markers that carry their
 * Gift object. It then starts the scroll and bonus loads. The markers list is shared by refresh,
 * onResume, the envelope broadcast receiver and marker clicks.
 */
package com.lannedex.yibang.ui.gift.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityGiftHomeBinding;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftBonus;
import com.lannedex.yibang.domain.gift.GiftScroll;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.gift.activity.p.GiftContract;
import com.lannedex.yibang.ui.gift.activity.p.GiftHomePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NetWorkUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own location source, map listener set and presenter view, so the map, the location
 * client and the presenter all call back into this one instance and share its fields.
 */
public class GiftHomeActivity extends BaseActivity<GiftHomePresenter, ActivityGiftHomeBinding> implements AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMarkerClickListener, LocationSource, GiftContract.View{

    public static final String TAG = GiftHomeActivity.class.getSimpleName();
    /**
     * Created and registered in initView and unregistered in onDestroy; it is set to null after
     * unregistering so the check above skips it afterwards.
     */
    private BroadcastReceiver envelopeReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gift_home;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // MapView needs its lifecycle forwarded; creation is forwarded here, after the binding
        // exists, and resume, pause and destroy in the matching callbacks below.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (binding != null && binding.mapView != null) {
            binding.mapView.onResume();
        }
        // currentUserId is set in initView, so this fires only when the signed-in user id has
        // changed since then; old markers leave both the map and the list before reloading, so no
        // stale gifts stay clickable.
        if (NumberUtils.isNotEqual(currentUserId, JoyUtils.getUserId())) {
            currentUserId = JoyUtils.getUserId();
            // 切换账号后需要重新查询红包
            if (CollectionUtils.isNotEmpty(markers)) {
                for (Marker marker : markers) {
                    marker.remove();
                }
                markers.clear();
            }
            presenter.loadGiftList();
        }
        // firstLoad stays true until showGiftList has requested bonuses once, so this reload runs
        // only on later resumes, and only with a network connection.
        if (!firstLoad && NetWorkUtils.isNetworkAvailable(getContext())) {
            presenter.loadBonusList();
        }
    }

    @Override
    public void onPause() {
        if (binding != null && binding.mapView != null) {
            binding.mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (binding != null && binding.mapView != null) {
            binding.mapView.onDestroy();
        }
        if (envelopeReceiver != null) {
            unregisterReceiver(envelopeReceiver);
            envelopeReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        setTitle("红包");
        setRightText("使用说明", this);
        setTitleColor(R.color.colorTextYellow);

        binding.setClickListener(this);

        // These collections are created here, before initMap enables location, and the gift
        // callbacks rely on them.
        userInfoMap = new HashMap<>(16);
        markers = new ArrayList<>();
        aMap = binding.mapView.getMap();
        // initView passes the network availability here, so true hides the no-network text and
        // false shows it.
        setProgressVisible(NetWorkUtils.isNetworkAvailable(getContext()));

        // Holds at most 30 marker icons keyed by drawable resource id; showGiftList only uses two
        // ids, and any entry that is removed or replaced has its bitmap recycled.
        bitmapCache = new LruCache<Integer, BitmapDescriptor>(30) {
            @Override
            protected void entryRemoved(boolean evicted, Integer key, BitmapDescriptor oldValue, BitmapDescriptor newValue) {
                recycleEvicted(evicted, key, oldValue, newValue);
            }

            /**
             * 从缓存中移除时，手动回收其 Bitmap
             */
            protected void recycleEvicted(boolean evicted, Integer key, BitmapDescriptor oldValue, BitmapDescriptor newValue) {
                if (oldValue != null) {
                    Bitmap oldBmp = oldValue.getBitmap();
                    if (oldBmp != null && !oldBmp.isRecycled()) {
                        oldBmp.recycle();
                    }
                }
                super.entryRemoved(evicted, key, oldValue, newValue);
            }
        };

        envelopeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    Integer envelopeId = intent.getIntExtra("envelopeId", AppConstants.zeroStatus);
                    if (NumberUtils.isPositive(envelopeId) && CollectionUtils.isNotEmpty(markers)) {
                        Marker marker;
                        Object object;
                        // Each marker's attached Gift id is compared with the broadcast id, and
                        // only the first match is removed.
                        for (Iterator<Marker> iterator = markers.iterator(); iterator.hasNext(); ) {
                            marker = iterator.next();
                            object = marker.getObject();
                            if (object instanceof Gift) {
                                if (NumberUtils.isEqual(envelopeId, ((Gift) object).getGiftId())) {
                                    marker.remove();
                                    // Removing through the list rather than the iterator works
                                    // only because the break follows at once; going on with the
                                    // loop after this would throw ConcurrentModificationException.
                                    markers.remove(marker);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.lannedex.yibang.ACTION_RECEIVE_ENVELOPE");
        // When this action arrives, the marker of the gift whose id is in the broadcast disappears
        // without reloading the list.
        registerReceiver(envelopeReceiver, intentFilter);

        // Hidden in onLocationChanged on the first fix or the first failure.
        showLoadingDialog("正在获取定位", true);
        currentUserId = JoyUtils.getUserId();
        initMap();
    }

    private void initMap() {
        // 设置地图的最小缩放级别
        aMap.setMinZoomLevel(13);
        setLocationStyle(1);
        // With this activity as location source, enabling my-location below makes the map call
        // activate, which starts the location client.
        aMap.setLocationSource(this);
        aMap.setOnMapLoadedListener(this);
        aMap.setMyLocationEnabled(true);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);

        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setCompassEnabled(false);
        settings.setScaleControlsEnabled(false);
        settings.setLogoPosition(0);
    }

    /**
     * Removes the previous circle first so only one ring is on the map; the options object is
     * built once and only its center changes per fix. The 3000 m radius matches the claim limit in
     * onMarkerClick and the near/far split in showGiftList.
     */
    private void drawAccuracyCircle(double latitude, double longitude) {
        // 画出3公里范围的圆圈
        if (accuracyCircle != null) {
            accuracyCircle.remove();
        }
        if (circleOptions == null) {
            circleOptions = new CircleOptions();
            circleOptions.fillColor(Color.TRANSPARENT);
            circleOptions.strokeColor(Color.GRAY);
            circleOptions.strokeWidth(2.f);
            circleOptions.radius(3000);
        }
        circleOptions.center(new LatLng(latitude, longitude));
        accuracyCircle = aMap.addCircle(circleOptions);
    }

    private void setLocationStyle(int type) {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 定位间隔2秒
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(type);
        // Transparent fill and stroke hide the map's own accuracy ring, leaving the 3 km circle as
        // the only ring.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;

    /**
     * Set by activate and cleared by deactivate; onLocationChanged ignores fixes while it is null.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    private AMap aMap;

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        return super.initParams(savedInstanceState);
    }

    // 红包图标缓存
    private LruCache<Integer, BitmapDescriptor> bitmapCache;

    /**
     * Last successful fix, 0.0 until the first one; refresh, both distance checks and the jitter
     * all read these.
     */
    private double latitude, longitude;
    // 标记是否为首次定位
    private boolean firstLocation = true;
    // 标记是否尚未加载过红包奖励
    private boolean firstLoad = true;
    // 用于标记按钮点击的本地时间
    private long lastRefreshTime;
    // 用于识别登录的用户是否改变
    private Integer currentUserId;

    // 保存获取到的用户信息，以便后续的使用
    private Map<Integer, UserInfo> userInfoMap;
    /**
     * Every gift marker currently on the map; showGiftList only appends, so callers clear both the
     * map markers and this list before reloading.
     */
    private List<Marker> markers;

    private Circle accuracyCircle;
    private CircleOptions circleOptions;

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.ib_ad_marquee:
                // Detaches the marquee banner from its parent for the rest of this screen's life.
                ViewGroup parent = (ViewGroup) binding.adMarqueeLayout.getParent();
                if (parent != null) {
                    parent.removeView(binding.adMarqueeLayout);
                }
                break;
            case R.id.ib_publish:
                if (isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), PublishGiftActivity.class);
                    // The result comes back to onActivityResult, which refreshes the map after a
                    // successful publish.
                    startActivityForResult(intent, REQUEST_CODE_PUBLISH);
                } else {
                    toLogin(false);
                }
                break;
            case R.id.btn_refresh:
                // Does nothing here; the refresh logic is in refresh(View).
                break;
            case R.id.tv_envelope_record:
                if (isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), EnvelopeRecordActivity.class);
                    startActivity(intent);
                } else {
                    toLogin(false);
                }
                break;
            case R.id.tv_not_network:
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
                break;
            case R.id.tv_task:
                if (isLogin()) {
                    Intent taskIntent = new Intent();
                    taskIntent.setClass(getContext(), GiftTaskActivity.class);
                    startActivity(taskIntent);
                } else {
                    toLogin(false);
                }
                break;
            case R.id.tv_title_right:
                startActivity(H5PageActivity.createIntent(getContext(), "使用说明", "redGiftGuide"));
                break;
            default:
                showToast("暂时还未启用");
        }
    }

    /**
     * Request code that pairs the publish launch with the check in onActivityResult.
     */
    public static final int REQUEST_CODE_PUBLISH = 10000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (NumberUtils.isEqual(requestCode, REQUEST_CODE_PUBLISH) && NumberUtils.isEqual(resultCode, RESULT_OK)) {
            refresh(null);
        }
    }

    /**
     * Disables the button first. A call within 1000 ms of the last accepted one re-enables it and
     * does nothing else; an accepted call leaves it disabled until showGiftList or
     * showGiftListError. Example: last refresh at 5000, click at 5800 gives 800, not over 1000, so
     * it is ignored; a click at 6200 gives 1200 and reloads.
     */
    public void refresh(View view) {
        // 一秒内不重复刷新
        binding.btnRefresh.setEnabled(false);
        long sysTime = System.currentTimeMillis();
        if (sysTime - lastRefreshTime > 1000) {
            // Zoom 13 equals the minimum zoom set in initMap.
            CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13);
            aMap.moveCamera(cu);

            if (CollectionUtils.isNotEmpty(markers)) {
                for (Marker marker : markers) {
                    marker.remove();
                }
                markers.clear();
            }
            presenter.loadGiftList();
            // Stamped only for accepted refreshes, so ignored clicks don't extend the one-second
            // window.
            lastRefreshTime = sysTime;
        } else {
            binding.btnRefresh.setEnabled(true);
        }
    }

    @Override
    protected void onCheckParams(int msgId, Object... args) throws Exception {

    }

    // Activation

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // Only the first activate builds and starts the client; later calls just replace the
        // listener.
        locationChangedListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The client is stopped, destroyed and nulled so the next activate builds a fresh one.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    // Location

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationChangedListener != null) {
            if (aMapLocation != null) {
                // Error code 0 means success; the fix is passed to the map's listener so the
                // location dot moves.
                if (aMapLocation.getErrorCode() == 0) {
                    locationChangedListener.onLocationChanged(aMapLocation);
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    drawAccuracyCircle(latitude, longitude);
                    // Only the first successful fix hides the loading dialog and loads gifts;
                    // later fixes only update the dot, the coordinates and the circle.
                    if (firstLocation) {
                        hideLoading();
                        firstLocation = false;
                        presenter.loadGiftList();
                    }
                } else {
                    // A failure before any success stops location and shows a dialog that leaves
                    // the screen; firstLocation is cleared on either path, so a failure after a
                    // success is only logged.
                    if (firstLocation) {
                        firstLocation = false;
                        locationClient.stopLocation();

                        if (locationErrorDialog == null) {
                            hideLoading();
                            locationErrorDialog = new IOSDialogUtils.Builder(getContext())
                                    .setTitle("提示")
                                    .setMessage("网络连接异常，请检测网络是否连接")
                                    .useDefaultNeutralTextColor().setNeutralText("确定")
                                    .setNeutralListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Leaving is the only way out, since without a fix no
                                            // gift list is ever requested.
                                            onBackPressed();
                                        }
                                    }).create();
                        }
                        locationErrorDialog.show();
                    }
                    ToolLog.logError("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
                }
            }
        }
    }

    @Override
    public void onMapLoaded() {

    }

    private IOSDialogUtils locationErrorDialog;

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returns true only for gift markers, which consumes the click so the map's default marker
        // handling is skipped; other markers fall through.
        boolean result = false;
        Object object = marker.getObject();
        if (object instanceof Gift) {
            // 检查距离是否在3公里
            Gift gift = (Gift) object;
            // Uses the gift's stored coordinates, which showGiftList may already have moved inside
            // the 3 km circle.
            if (AMapUtils.calculateLineDistance(new LatLng(latitude, longitude), new LatLng(gift.getGiftLat().doubleValue(), gift.getGiftLng().doubleValue())) > 3000) {
                showToast("您只能领取3公里以内的红包哦");
            } else {
                // userInfoMap keeps users from every showGiftList call so far, keyed by user id.
                UserInfo userInfo = userInfoMap.get(gift.getUserId());
                startActivity(EnvelopeOpenActivity.newIntent(getContext(), gift, userInfo));
                overridePendingTransition(0, 0);
            }
            result = true;
        }
        return result;
    }

    public void onDataIdle() {

    }

    @Override
    public void showGiftList(List<Gift> giftList, List<UserInfo> userList) {
        // Re-enables the button that refresh disabled.
        binding.btnRefresh.setEnabled(true);
        if (CollectionUtils.isNotEmpty(userList)) {
            for (UserInfo userInfo : userList) {
                userInfoMap.put(userInfo.getUserId(), userInfo);
            }
        }

        // 构建地图的点标记
        List<Gift> allGiftList = CollectionUtils.isEmpty(giftList) ? new ArrayList<Gift>() : giftList;
        Integer userId = JoyUtils.getUserId();
        // 分为3km以内和3km以外的红包
        List<Gift> nearGiftList = new ArrayList<>();
        List<Gift> farGiftList = new ArrayList<>();

        LatLng latLng = new LatLng(latitude, longitude);
        for (Gift gift : allGiftList) {
            // Distance is in metres; exactly 3000 counts as near.
            if (AMapUtils.calculateLineDistance(latLng, new LatLng(gift.getGiftLat().doubleValue(), gift.getGiftLng().doubleValue())) <= 3000) {
                nearGiftList.add(gift);
            } else {
                farGiftList.add(gift);
            }
        }
        // Example: 4 near and 20 far gives addSize 11, so the first 11 far gifts are moved; 10
        // near and 2 far gives 5, capped to 2. With 15 or more near, nothing is moved.
        if (nearGiftList.size() < 15) {
            // 3km以内不足15个时，将3km以外的红包随机放到3km以内补足
            int addSize = 15 - nearGiftList.size();
            if (addSize > farGiftList.size()) {
                addSize = farGiftList.size();
            }
            if (addSize > 0) {
                Gift gift;
                LatLng latlng;
                for(int i = 0; i < addSize; i++) {
                    gift = farGiftList.get(i);
                    boolean isLatLngOK = false;
                    // Draws random points until one lies strictly under 3000 m from the user; each
                    // axis can shift by almost 0.03 degrees, which can land past 3 km, so some
                    // draws are retried.
                    while(!isLatLngOK){
                        latlng = new LatLng(jitterCoordinate(latitude), jitterCoordinate(longitude));
                        if(AMapUtils.calculateLineDistance(latLng, latlng) < 3000) {
                            isLatLngOK = true;
                            // The Gift object itself is overwritten, so marker clicks later see
                            // this new position.
                            gift.setGiftLat(latlng.latitude);
                            gift.setGiftLng(latlng.longitude);
                        }
                    }
                    nearGiftList.add(gift);
                }
            }
        }

        int imgResId;
        BitmapDescriptor bitmapDescriptor;
        MarkerOptions markerOptions;
        Marker marker;
        for (Gift gift : nearGiftList) {
            //我发送的红包
            if (NumberUtils.isEqual(userId, gift.getUserId())) {
                imgResId = R.mipmap.ico_envelope_mine;
            } else {
                imgResId = R.mipmap.ico_envelope_theirs;
            }
            // Each icon is built once per resource id from an ImageView, then reused from the
            // cache.
            bitmapDescriptor = bitmapCache.get(imgResId);
            if (bitmapDescriptor == null) {
                AppCompatImageView imageView = new AppCompatImageView(getContext());
                imageView.setImageResource(imgResId);
                bitmapDescriptor = BitmapDescriptorFactory.fromView(imageView);
                bitmapCache.put(imgResId, bitmapDescriptor);
            }
            markerOptions = new MarkerOptions();
            // 锚点设在图片正中心
            markerOptions.anchor(0.5f, 0.5f);
            // 点的图标--坐标的设置
            markerOptions.icon(bitmapDescriptor);
            markerOptions.position(new LatLng(gift.getGiftLat().doubleValue(), gift.getGiftLng().doubleValue()));
            marker = aMap.addMarker(markerOptions);
            // The Gift is attached to the marker so clicks and the envelope broadcast can identify
            // it.
            marker.setObject(gift);

            markers.add(marker);
        }

        // Each gift list triggers a scroll list load; bonuses load here only for the first list
        // shown to a logged-in user, and later from onResume.
        presenter.loadScrollList();
        if (firstLoad && isLogin()) {
            firstLoad = false;
            presenter.loadBonusList();
        }
    }

    /**
     * Shifts the input up or down, with about equal odds, by a random amount in [0, 0.03).
     * Example: a draw of 12000 gives 0.012, so 30.0 becomes 29.988 or 30.012. The delta is built
     * from its decimal string, and the sum is done in BigDecimal before converting back.
     */
    private double jitterCoordinate(double input) {
        double delta = Math.random() * 30000;
        BigDecimal exactDelta = new BigDecimal("" + delta / 1000000);
        ToolLog.logDebug(exactDelta.toString());
        BigDecimal exactResult;
        BigDecimal exactInput = new BigDecimal(input);
        if (Math.random() > 0.5) {
            exactResult = exactInput.subtract(exactDelta);
        } else {
            exactResult = exactInput.add(exactDelta);
        }
        return exactResult.doubleValue();
    }

    @Override
    public void showScrollList(List<GiftScroll> scrollList) {
        // 获取广告栏
        if (CollectionUtils.isNotEmpty(scrollList) && binding != null) {
            StringBuilder builder = new StringBuilder();
            for (GiftScroll giftScroll : scrollList) {
                builder.append("恭喜");
                builder.append(giftScroll.getNickName());
                builder.append("抢到");
                builder.append((NumberUtils.defaultIfNull(giftScroll.getGiftAmount(), BigDecimal.ZERO)).toString());
                builder.append("元大红包");
                builder.append("\u3000\u3000\u3000");
            }
            if (builder.length() > 0) {
                // Drops the separator after the last entry, so two entries read entry, three
                // ideographic spaces, entry.
                builder.setLength(builder.length() - "\u3000\u3000\u3000".length());
            }
            binding.tvAdMarquee.setText(builder.toString());
            binding.adMarqueeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGiftListError() {
        // Only re-enables the refresh button; markers cleared before the request stay cleared.
        binding.btnRefresh.setEnabled(true);
    }

    @Override
    public void showBonusList(List<GiftBonus> bonusList) {
        // The indicator shows only while there is at least one bonus.
        if (CollectionUtils.isNotEmpty(bonusList)) {
            binding.bonusIndicator.setVisibility(View.VISIBLE);
        } else {
            binding.bonusIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setProgressVisible(boolean networkAnomaly) {
        if (binding != null) {
            if (networkAnomaly) {
                binding.tvNotNetwork.setVisibility(View.GONE);
            } else {
                binding.tvNotNetwork.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
