/*
 * Shows nearby emergency requests as clustered markers on an AMap map, with a role toggle, a
 * category filter popup, a publish-category menu and paging. initView builds the map and asks the
 * presenter for the first page; the presenter answers through showNearbyEmergents, which turns
 * each reply into cluster items, stores each non-empty batch in a numbered cache and reloads the
 * overlay. An empty reply replays cached batches in turn instead. Switching role or category
 * clears the cache and resets the page before the next request, because roleType, categoryId,
 * pageNo and the cache fields are shared by every request path. Location comes from a one-shot
 * client that the map starts through activate, and the first fix centres the camera.
 */
package com.lannedex.yibang.ui.trade.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.EmergentCategoryConfig;
import com.lannedex.yibang.databinding.ActivityEmergentMapBinding;
import com.lannedex.yibang.domain.base.EmergentCategoryDo;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.trade.activity.adapter.EmergentPopAdapter;
import com.lannedex.yibang.ui.trade.activity.contract.EmergentMapContract;
import com.lannedex.yibang.ui.trade.activity.presenter.EmergentMapPresenter;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity;
import com.lannedex.yibang.ui.trade.service.activity.PublishServiceActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.MultiTextView;
import com.lannedex.yibang.widget.bean.AnimUtil;
import com.lannedex.yibang.widget.cluster.Cluster;
import com.lannedex.yibang.widget.cluster.ClusterItem;
import com.lannedex.yibang.widget.cluster.EmergentClusterOverlay;
import com.lannedex.yibang.widget.cluster.RegionItem;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaSpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 火线求援地图
 */
public class EmergentMapActivity extends BaseActivity<EmergentMapPresenter, ActivityEmergentMapBinding>
        implements AMapLocationListener,
        AMap.OnMapClickListener,
        AMap.OnMapLoadedListener,
        AMap.OnMarkerClickListener,
        LocationSource, //定位接口,实现激活
        BaseQuickAdapter.OnItemClickListener,
        EmergentMapContract.View,
        MultiTextView.OnMultiViewClickListener {

    /**
     * The overlay dims from alpha 0 to 0.5 over 100 ms, and reverses on the next call.
     */
    private static final long animDuration = 100;
    private static final float animStartAlpha = 0.0f;
    private static final float animEndAlpha = 0.5f;
    private AnimUtil alphaAnimator;
    private AMap aMap;

    private LocationSource.OnLocationChangedListener locationChangedListener; //定位监听
    private AMapLocationClientOption locationOption; //定位参数
    private AMapLocationClient locationClient; //定位对象
    private ViewController viewController;

    /**
     * Only the first successful fix moves the camera, so later fixes do not pull the view away
     * from where the user has panned.
     */
    private boolean firstLocation = true;
    private int previousRoleType = -1;
    /**
     * Role 1 labels the toolbar "求助者", opens service details from markers and publishes demands;
     * role 2 does the reverse.
     */
    private int roleType;
    private List<EmergentCategoryDo> categoryList;
    private PopupWindow morePopup;
    private EmergentPopAdapter popAdapter;
    private EmergentClusterOverlay clusterOverlay;
    /**
     * A null value means all categories and is passed to the presenter as is.
     */
    private Integer categoryId;
    private float alphaValue = 1.0f;
    /**
     * Flipped at the end of each overlay animation, so calls alternate between fading in and
     * fading out.
     */
    private boolean alphaReversed = false;

    /**
     * Set from the first successful fix and reused by toBackOrigin to re-centre the map.
     */
    private LatLng lastLatLng = null;
    /**
     * Entries are only added, so users from earlier pages stay available for later replies.
     */
    private Map<Integer, UserInfo> userInfoMap; //用户信息,key为用户id
    /**
     * The key is the batch number in order of arrival, from 0 up to cacheSize - 1.
     */
    private Map<Integer, List<ClusterItem>> clusterItemsCache = new HashMap<>();

    private int cacheSize = 0;
    /**
     * Index of the next cached batch to replay when a reply comes back empty.
     */
    private int cacheIndex = 0;
    private int pageNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_emergent_map;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        // Each activity lifecycle callback is forwarded to the MapView so the map creates,
        // redraws, pauses and is destroyed together with the activity.
        super.onPostCreate(savedInstanceState);
        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，创建地图
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume() ，重新绘制加载地图
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        //在activity执行onPause时执行mapView.onPause() ，暂停地图的绘制
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (clusterOverlay != null) {
            // The cluster overlay is released before the MapView is destroyed.
            clusterOverlay.destroy();
        }
        //在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void initView() {
        setToolbarTitle("火线求援");
        alphaAnimator = new AnimUtil();
        // The screen starts in role 1, with the matching toolbar label set just below.
        roleType = 1;
        setRightText("求助者", this);

        aMap = binding.mapView.getMap();
        binding.quickTextView.setOnMultiViewClickListner(this);
        clusterOverlay = new EmergentClusterOverlay(aMap, getContext());
        viewController = new ViewController();
        binding.setViewController(viewController);
        String[] categoryNames = getCategoryNames();
        binding.quickTextView.setContentLayoutId(R.layout.item_emergent_publish);
        // The names come in categoryList order, so the menu position matches the list index that
        // onMultiViewClick reads.
        binding.quickTextView.setContent(categoryNames);
        initMap();
        pageNo = 1;
        // The first request has categoryId null, so it covers all categories.
        presenter.loadNearbyEmergents(categoryId, roleType, pageNo);
    }

    private void initMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle(); //初始化定位蓝点样式类
        myLocationStyle.interval(100); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        // Setting the location source to this activity makes the map call activate once the
        // location layer is enabled below.
        myLocationStyle.myLocationType(6);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.getUiSettings().setZoomPosition(1);
        aMap.setLocationSource(this);//设置定位监听
        aMap.setOnMapLoadedListener(this); //注册地图加载监听
        aMap.setMyLocationEnabled(true);// 是否可触发定位并显示定位层
        aMap.setOnMapClickListener(this); //地图点击监听
        aMap.setOnMarkerClickListener(this); //marker点击监听
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right: //切换身份
                // Toggles role 1 to 2 and 2 to 1, and any other value is left unchanged. For
                // example, role 1 becomes 2 with the label "服务者". The category, cache and page are
                // then reset so the reload starts clean for the new role.
                previousRoleType = roleType;
                if (NumberUtils.isEqual(roleType, 2)) {
                    roleType = 1;
                    setRightText("求助者", this);
                } else if (NumberUtils.isEqual(roleType, 1)) {
                    roleType = 2;
                    setRightText("服务者", this);
                }
                //重置分类控件的默认文字
                binding.secondButton.setText("找一种");
                // The publish menu is closed because its entries depend on the role.
                if (binding.quickTextView.isExpand()) {
                    binding.quickTextView.close();
                }
                categoryId = null; //清空分类id
                clusterItemsCache.clear();
                cacheSize = 0;
                cacheIndex = 0;
                pageNo = AppConfig.defaultIndex;
                presenter.loadNearbyEmergents(categoryId, roleType, pageNo);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null || null == getIntent()) {
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    public static Intent newIntent(Context activity) {
        // An explicit intent for this activity, carrying no extras.
        Intent intent = new Intent();
        intent.setClass(activity, EmergentMapActivity.class);
        return intent;
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void activate(OnLocationChangedListener listener) {//激活定位
        // The listener is replaced on every call, but a client is only created when none exists,
        // so a repeated activate does not start a second client.
        locationChangedListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // A one-shot request, so the interval set in initMap does not apply to this client.
            locationOption.setOnceLocation(true);//设置为单次定位
            locationClient.setLocationOption(locationOption);//设置定位参数
            //启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {//停止定位
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Clearing the client lets the next activate build and start a fresh one.
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {//定位回调监听
        // Fixes that arrive after deactivate are ignored, and an error code of 0 means success.
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                if (firstLocation) {
                    firstLocation = false;
                    lastLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    // The first fix zooms to level 16 centred on the user.
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(lastLatLng, 16.0f);
                    aMap.animateCamera(cameraUpdate); //移动地图到中心点(当前位置)
                }
            } else {
                ToolLog.d("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void showNearbyEmergents(List<EmergentDo> emergentList, List<UserInfo> userList, Integer index) {
        if (clusterOverlay != null) {
            // User info is cached first, because an emergent is only turned into a marker when its
            // user is already known.
            cacheUserInfos(userList);
            List<ClusterItem> items = new ArrayList<>(); //构造海量点
            // When the reply is not empty, the batch is cached under the next number even if every
            // emergent was dropped for lack of user info.
            if (CollectionUtils.allNotEmpty(emergentList)) {
                for (int i = 0; i < emergentList.size(); i++) {
                    EmergentDo emergent = emergentList.get(i);
                    LatLng latLng = new LatLng(emergent.getLat(), emergent.getLng(), false);
                    int userId = emergent.getUserId();
                    UserInfo userInfo = userInfoMap.get(userId);
                    if (userInfo != null) { //有该用户信息，才加入item中
                        String icon = JoyUtils.getImageUrl(userInfo.getUserHeadIcon());
                        // The loop index i is passed to each item as its position within this
                        // batch.
                        RegionItem regionItem = new RegionItem(emergent.getId(), latLng, emergent.getCategoryName(), icon, i);
                        items.add(regionItem);
                    }
                }
                clusterItemsCache.put(cacheSize, items);
                cacheSize++;
                clusterOverlay.reloadItems(items); //重新加载items
            } else {
                //如果缓存map已有记录,直接取出作为数据源
                if ((cacheSize > 0) && (cacheIndex < cacheSize)) {
                    List<ClusterItem> tempItems = clusterItemsCache.get(cacheIndex);
                    clusterOverlay.reloadItems(tempItems);
                    cacheIndex++;
                } else {
                    //否则,从头开始,获取第一次数据,作为数据源
                    cacheIndex = 0;
                    List<ClusterItem> tempItems = clusterItemsCache.get(cacheIndex);
                    clusterOverlay.reloadItems(tempItems);
                    cacheIndex++;
                }
            }
        }

        // An empty reply for a later page resets pageNo to the first page and requests it (an empty first page is not asked again).
        if (!NumberUtils.isSameValue(index, AppConfig.defaultIndex) && CollectionUtils.isEmpty(emergentList)) { //当index不为初始页，且返回的列表为空时
            pageNo = AppConfig.defaultIndex;
            if (presenter != null) {
                presenter.loadNearbyEmergents(categoryId, roleType, pageNo);
            }
        }
    }

    /**
     * 缓存用户信息
     *
     * @param list 用户集合
     */
    public void cacheUserInfos(List<UserInfo> list) {
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        if (CollectionUtils.isMapEmpty(userInfoMap)) {
            userInfoMap = new LinkedHashMap<>();
        }
        for (UserInfo userInfo : list) {
            userInfoMap.put(userInfo.getUserId(), userInfo);
        }
    }

    @Override //marker点击回调监听
    public boolean onMarkerClick(Marker marker) {
        Cluster cluster = (Cluster) marker.getObject();
        RegionItem regionItem = (RegionItem) cluster.getClusterItems().get(0);
        if (NumberUtils.isEqual(roleType, 2)) { //服务者角色
            //启动紧急任务-需求详情页面
            startActivity(EmergentDemandDetailActivity.createIntent(getContext(), regionItem.getItemId()));
        } else if (NumberUtils.isEqual(roleType, 1)) { //求助者角色
            startActivity(EmergentServiceDetailActivity.newIntent(getContext(), regionItem.getItemId()));
        }
        return false;
    }

    /**
     * 打开分类弹框
     */
    private void showMorePopup() {
        if (morePopup == null) {
            morePopup = new PopupWindow(this);
            View view = getLayoutInflater().inflate(R.layout.pop_emergent_more, null);
            morePopup.setContentView(view);
            morePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            morePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            morePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            morePopup.setAnimationStyle(R.style.popEmergentMore);
            morePopup.setFocusable(true);
            morePopup.setTouchable(true);
            morePopup.setOutsideTouchable(true);
            String[] categoryNames = getCategoryNames();
            List<String> list = new ArrayList<>();
            if (CollectionUtils.hasElements(categoryNames)) {
                binding.quickTextView.setContent(categoryNames);
                list.add("全部");
                for (String name : categoryNames) {
                    list.add(name);
                }
            }
            RecyclerView recyclerView = (RecyclerView) morePopup.getContentView().findViewById(R.id.rv_content);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.addItemDecoration(new NormaSpaceItemDecoration(getContext(), getResources().getDimensionPixelOffset(R.dimen.px2dp)));
            popAdapter = new EmergentPopAdapter(R.layout.item_emergent_category, list);
            popAdapter.bindToRecyclerView(recyclerView);
            popAdapter.setOnItemClickListener(this);
            morePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    animateOverlay();
                }
            });
            // The overlay starts fully transparent, before the first fade-in.
            binding.backView.setAlpha(0.0f);
        }
        morePopup.showAsDropDown(binding.secondButton, 0, 0);
        animateOverlay();
    }

    /**
     * 切换遮罩layer的透明度
     */
    private void animateOverlay() {
        // Both listeners are set again on every call, so the latest closures are the ones that
        // run.
        alphaAnimator.setAnimationValues(animStartAlpha, animEndAlpha, animDuration);
        alphaAnimator.setUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void onUpdate(float ratio) {
                // If the ratio is 0.2, the alpha is 0.2 while fading in and 0.3 while fading out,
                // where it counts down from animEndAlpha.
                alphaValue = alphaReversed ? animEndAlpha - ratio : ratio;
                applyOverlayAlpha(alphaValue);
            }
        });
        alphaAnimator.setEndListener(new AnimUtil.EndListener() {
            @Override
            public void onEnd(Animator animation) {
                alphaReversed = !alphaReversed;
            }
        });
        alphaAnimator.start();
    }

    private void applyOverlayAlpha(float alpha) {
        ToolLog.logDebug("alpha:" + alpha);
        // Nothing here hides the view again, so after a fade-out it stays visible at alpha 0.
        binding.backView.setVisibility(View.VISIBLE);
        binding.backView.setAlpha(alpha);
    }

    /**
     * 获取分类名称数组
     */
    private String[] getCategoryNames() {
        // Categories are loaded from the config only while the list is empty. Otherwise the cached
        // list is reused, and an empty list gives a zero-length array.
        if (CollectionUtils.isEmpty(categoryList)) {
            categoryList = EmergentCategoryConfig.categoryManager.get().getAllEmergentCategories();
        }
        int length = CollectionUtils.sizeOf(categoryList);
        String[] data = new String[length];
        for (int i = 0; i < length; i++) {
            data[i] = categoryList.get(i).getName();
        }
        return data;
    }

    /**
     * 弹框显示/关闭
     */
    private void toggleQuickView() {
        if (binding.quickTextView.isExpand()) {
            binding.quickTextView.close();
        } else {
            binding.quickTextView.open();
        }
    }

    @Override //pop中列表项回调监听
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The popup is dismissed first, and its dismiss listener runs the fade-out.
        if (morePopup != null && morePopup.isShowing()) {
            morePopup.dismiss();
        }
        // Resetting here means a position past the end of categoryList falls back to all
        // categories without changing the button text.
        categoryId = null;
        if (position == 0) { //全部
            categoryId = null;
            binding.secondButton.setText("全部");
        } else {
            if (CollectionUtils.sizeOf(categoryList) > position - 1) {
                // For example, position 1 selects categoryList index 0, because row 0 is "全部".
                EmergentCategoryDo category = categoryList.get(position - 1);
                categoryId = category.getId();
                binding.secondButton.setText(category.getName());
            }
        }
        // Cached batches belong to the old filter, so they are dropped before asking for the first
        // page again.
        clusterItemsCache.clear();
        cacheSize = 0;
        cacheIndex = 0;
        pageNo = AppConfig.defaultIndex; //切换分类,重置为初始页
        presenter.loadNearbyEmergents(categoryId, roleType, pageNo);
    }

    @Override
    public void onMultiViewClick(int position, String name) {
        //position表示点击的是哪一个分类
        //跳转分类专属的发布页面
        int publishCategoryId;
        // Unlike the popup, this menu has no "全部" entry, so the position indexes categoryList
        // directly. A position out of range publishes with category id 0.
        if (CollectionUtils.sizeOf(categoryList) > position) {
            EmergentCategoryDo ecd = categoryList.get(position);
            publishCategoryId = ecd.getId();
        } else {
            publishCategoryId = 0;
        }

        // Role 2 opens service publishing and role 1 opens demand publishing, and any other role
        // does nothing.
        if (NumberUtils.isEqual(roleType, 2)) {
            startActivity(PublishServiceActivity.buildCategoryIntent(getContext(), 0, publishCategoryId, true));
        } else if (NumberUtils.isEqual(roleType, 1)) {
            startActivity(PublishDemandActivity.newCategoryIntent(getContext(), 0, publishCategoryId, true));
        }
    }

    /**
     * Click handlers bound into the layout through the data binding, and all of them act on the
     * outer activity's state.
     */
    public class ViewController {
        @CheckLogin
        @SingleClick
        public void toSelectPublishCategory(View view) {
            getOuterActivity().toggleQuickView();
        }

        @SingleClick
        public void toChange(View view) {
            //换一批:请求下一页
            getOuterActivity().pageNo++;
            if (getOuterActivity().presenter != null) {
                getOuterActivity().presenter.loadNearbyEmergents(getOuterActivity().categoryId, getOuterActivity().roleType, getOuterActivity().pageNo);
            }
        }

        @SingleClick
        public void toBackOrigin(View view) {
            //将地图中心点移动到上一位置
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(getOuterActivity().lastLatLng, 16.0f);
            getOuterActivity().aMap.animateCamera(cameraUpdate);
        }

        /**
         * 点击"更多文案控件"
         */
        public void onMoreClick(View view) {
            getOuterActivity().showMorePopup();
        }

        private EmergentMapActivity getOuterActivity() {
            return EmergentMapActivity.this;
        }
    }
}
