/*
 * Shows demand markers on an AMap map with one tab per demand category and a swipeable card pager,
 * reloading data as the camera settles. The map asks this activity for location through
 * LocationSource, and the first successful fix moves the camera and schedules a load. The
 * presenter's load calls for the visible bounds come back through showDemandClusters or
 * showDemandGathers, which turn demands or area counts into items for DemandClusterOverlay.
 * Cluster clicks and page selections move the camera and set suppressCameraFetch, so
 * onCameraChangeFinish skips one reload. Tab changes, city picks and user drags each start a fresh
 * load.
 */
package com.lannedex.yibang.ui.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.dao.manager.DemandCategoryManager;
import com.lannedex.yibang.databinding.ActivityDemandClusterBinding;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.demand.DemandGather;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.adapter.ClusterAdapter;
import com.lannedex.yibang.ui.base.activity.p.ClusterContract;
import com.lannedex.yibang.ui.base.activity.p.ClusterMapPresenter;
import com.lannedex.yibang.ui.trade.service.activity.ServiceSearchActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.cluster.ClusterItem;
import com.lannedex.yibang.widget.cluster.DemandCluster;
import com.lannedex.yibang.widget.cluster.DemandClusterClickListener;
import com.lannedex.yibang.widget.cluster.DemandClusterOverlay;
import com.lannedex.yibang.widget.cluster.RegionItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DemandClusterMapActivity extends BaseActivity<ClusterMapPresenter,ActivityDemandClusterBinding> implements TabLayout.OnTabSelectedListener,
        ViewPager.OnPageChangeListener,AMapLocationListener,AMap.OnCameraChangeListener,AMap.OnMapLoadedListener,
        LocationSource,ClusterContract.View,DemandClusterClickListener {
    /**
     * Request code passed to startActivityForResult for the city picker and matched again in
     * onActivityResult.
     */
    private final static int REQUEST_SELECT_CITY = 1;
    /**
     * Key shared by the start intent extra and the saved instance state, so initParams reads both
     * with the same name.
     */
    private final static String demandCategoryIdKey = "demandCategoryId";
    /**
     * Currently selected category; onTabSelected compares against it and only reloads when the
     * tab's id differs.
     */
    private Integer demandCategoryId;

    private AMap aMap;
    private AMapLocationClient locationClient;
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClientOption locationOption;
    private boolean locationPending = false;
    /**
     * Only the first successful location fix moves the camera and triggers a load; later fixes
     * only update the location layer.
     */
    private boolean firstLocationPending = true;
    /**
     * Set before programmatic camera moves so the next onCameraChangeFinish returns early instead
     * of reloading and hiding the pager; it is reset there after one use.
     */
    private boolean suppressCameraFetch = false;
    private DemandClusterOverlay clusterOverlay;
    /**
     * Timestamp in milliseconds of the last camera settle or programmatic move, used to debounce
     * reloads at 700 ms.
     */
    private long lastCameraMoveTime;
    /**
     * Runs the delayed load after the first fix; onDestroy clears it so a pending run does not
     * touch a destroyed map.
     */
    private final Handler handler = new Handler();


    private List<DemandCategory> demandCategories;
    /**
     * Every demand received so far, merged and passed through distinctList; cluster clicks pick
     * the visible ones from this list.
     */
    private List<Demand> demands;
    private ClusterAdapter clusterAdapter;
    /**
     * City area code from the last successful city pick, passed to the search screen; it stays
     * null until a city is chosen.
     */
    private String areaCode;


    public static Intent createIntent(Context context, Integer demandCategoryId) {
        return getStartIntent(context, demandCategoryId);
    }

    /**
     * Falls back to 0 in initParams when this extra is missing.
     */
    public static Intent getStartIntent(Context context,int demandCategoryId){
        Intent intent = new Intent();
        intent.setClass(context,DemandClusterMapActivity.class);
        intent.putExtra(demandCategoryIdKey,demandCategoryId);
        return intent;
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_cluster;
    }

    private int clusterSize = 50;

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // MapView needs its lifecycle calls forwarded; onCreate must run before getMap is used in
        // initViews.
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
        // Drop pending runnables before tearing down the overlay and map view.
        handler.removeCallbacksAndMessages(null);
        if (clusterOverlay != null) {
            clusterOverlay.destroy();
        }
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
        // Restored by initParams so the same category tab is reselected after recreation.
        outState.putInt(demandCategoryIdKey,demandCategoryId);
    }

    @Override
    public void initViews() {
        // Uses the stored location city name, or the fixed default when none has been saved.
        binding.tvCity.setText(Utils.getPreference().getString("locationCity","上海市"));
        // initMap must run before the overlay is built, because DemandClusterOverlay receives the
        // aMap set there.
        initMap();
        initTabs();

        binding.setClusterMapContext(this);

        // Keeps neighbouring cards alive, and the page margin leaves gaps between cards.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setPageMargin(ToolDensity.dpToPx(this,10));
        binding.viewPager.addOnPageChangeListener(this);
        clusterAdapter = new ClusterAdapter(getSupportFragmentManager(),null);
        binding.viewPager.setAdapter(clusterAdapter);

        //将父布局收到的触摸事件转发给ViewPager
        LinearLayout scrollViewGroup = (LinearLayout)binding.viewPager.getParent();
        // Swipes that land on the pager's parent LinearLayout outside the cards are redispatched
        // to the ViewPager so they still page it.
        scrollViewGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return binding.viewPager.dispatchTouchEvent(event);
            }
        });
        //加入聚合
        clusterOverlay = new DemandClusterOverlay(aMap,null, getApplicationContext());
        clusterOverlay.setCameraChangeListener(this);
        clusterOverlay.setClickListener(this);
    }

    private void initMap(){
        aMap=binding.mapView.getMap();
        // Zoom 8 is also the lowest level getAreaLevel can see in practice, so the "city" branch
        // applies between 8 and 8.5.
        aMap.setMinZoomLevel(8);
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.interval(100);
        locationStyle.myLocationType(6);
        locationStyle.radiusFillColor(Color.TRANSPARENT);
        locationStyle.strokeColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(locationStyle);
        // This activity becomes the map's location source, so enabling the location layer below
        // makes the map call activate.
        aMap.setLocationSource(this);
        aMap.setOnMapLoadedListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // 显示定位层并且可以触发定位
        aMap.setMyLocationEnabled(true);
    }

    private void initTabs(){
        // Loads stored categories and inserts an extra entry with id 100 at position 0, so tab
        // indexes match list indexes.
        demandCategories = new DemandCategoryManager(getContext()).loadAll(DemandCategory.class);
        demandCategories.add(0,new DemandCategory(100, "全部","",0));
        binding.tabLayout.addOnTabSelectedListener(this);
        int tabIndex = 0;
        for (int i = 0; i < demandCategories.size(); i++) {
            DemandCategory demandCategory = demandCategories.get(i);
            TabLayout.Tab tab = binding.tabLayout.newTab().setText(demandCategory.getCategoryName());
            // Tabs are added unselected, so adding them does not fire onTabSelected.
            binding.tabLayout.addTab(tab,false);
            if(NumberUtils.isEqual(demandCategory.getDemandCategoryId(),demandCategoryId)){
                tabIndex = i;
            }
        }
        // Falls back to tab 0 when no category id matches. Selecting a tab whose id already equals
        // demandCategoryId does not load, so the first load then comes from the first location
        // fix.
        final int initialIndex = tabIndex;
        Handler handler = new Handler();
        // Selection is posted 300 ms later rather than done inline.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.tabLayout.getTabAt(initialIndex).select();
            }
        },300);
    }


    @Override
    public void onNoDoubleClick(final View v) {
        switch (v.getId()){
            case R.id.ll_location:{
                Intent intent = new Intent();
                intent.setClass(getContext(), SelectAddressActivity.class);
                startActivityForResult(intent, REQUEST_SELECT_CITY);
                break;
            }
            case R.id.tv_search:{
                startActivity(ServiceSearchActivity.createIntent(getContext(), 1,areaCode));
                break;
            }
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the launch intent; both default to 0 when the key is
        // absent.
        if(savedInstanceState!=null){
            demandCategoryId = savedInstanceState.getInt(demandCategoryIdKey,0);
        }else{
            Intent intent = getIntent();
            if(intent!=null){
                demandCategoryId = intent.getIntExtra(demandCategoryIdKey,0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SELECT_CITY:{
                    //选择城市
                    binding.tvCity.setText(data.getStringExtra("cityName"));
                    String cityCode = data.getStringExtra("cityCode");
                    AreaManager areaManager = new AreaManager(getContext());
                    Area area = areaManager.getAreaByCode(cityCode);
                    if(area!=null){
                        areaCode = area.getAreaCode();
                        // Area centers are stored as "lng,lat", so index 1 is latitude. For
                        // example "121.47,31.23" becomes LatLng(31.23, 121.47); any other split
                        // length leaves the camera in place.
                        String [] areaCenter = StringUtils.isNullOrBlank(area.getAreaCenter()) ? new String[0] : area.getAreaCenter().split(",");
                        if(areaCenter.length==2){
                            // Clearing the flag makes the camera settle after this jump trigger a
                            // reload for the new city.
                            suppressCameraFetch = false;
                            LatLng latLng=new LatLng(NumberUtils.parseDouble(areaCenter[1]),NumberUtils.parseDouble(areaCenter[0]),false);
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                        }
                    }

                    break;
                }
            }
        }
    }


    @Override
    public void onMapLoaded() {
        ToolLog.logDebug("onMapLoaded");
    }

    private Map<Integer,Drawable> drawableCache = new HashMap<>();

    private void addDemandClusterItems(List<Demand> demands,String tag) {
        // Clears existing markers unless StringUtils.notContains reports the tag absent from the
        // filter text set by the last showDemandGathers call.
        if(clusterOverlay!=null && !StringUtils.notContains(clusterOverlay.getFilterText(),tag)){
            clusterOverlay.clearMarkers();
        }
        List<ClusterItem> items = new ArrayList<ClusterItem>();
        // Iterates backwards so removing index i does not shift elements not yet visited.
        for (int i = demands.size()-1; i >= 0; i--) {
            Demand demand = demands.get(i);
            // A demand whose latitude or longitude is zero or negative is dropped from both the
            // incoming batch and the accumulated list.
            if(NumberUtils.compare(demand.getDemandLat(), CompareOperator.ELT,0d) || NumberUtils.compare(demand.getDemandLng(),CompareOperator.ELT,0d)){
                //坐标无效的需求不显示
                demands.remove(i);
                this.demands.remove(demand);
                continue;
            }
            LatLng latLng = new LatLng(demand.getDemandLat(),demand.getDemandLng(),false);
            // Takes the avatar URL from user info that showDemandClusters stored in the adapter
            // before this call.
            String imageUrl = JoyUtils.getImageUrl(clusterAdapter.getUserInfo(demand.getDemandUserId()).getUserHeadIcon());
            RegionItem regionItem = new RegionItem(demand.getDemandId(), latLng, demand.getDemandTitle(),imageUrl, i);
            items.add(regionItem);
        }
        // Resets the filter text so the next demand batch can see that gathers are no longer on
        // the map.
        clusterOverlay.setFilterText("");
        clusterOverlay.updateItems(items);
    }

    @Override
    public void showDemandClusters(List<Demand> demands, List<UserInfo> userInfos,String tag) {
        clusterAdapter.putUserInfos(userInfos);
        // A null or empty response becomes an empty list, so updateItems still runs and replaces
        // the overlay's items.
        if(CollectionUtils.isEmpty(demands)){
            demands = new ArrayList<>();
        }
        if(this.demands == null){
            this.demands = demands;
        }else{
            this.demands.addAll(demands);
        }
        this.demands = CollectionUtils.distinctList(this.demands);
        // Only the new batch becomes markers, while the merged list keeps earlier demands for
        // cluster clicks.
        addDemandClusterItems(demands,tag);
    }

    @Override
    public void showServiceClusters(List<Service> services, List<UserInfo> userInfos) {

    }

    @Override
    public void showDemandGathers(List<DemandGather> demandGathers,String tag) {

        if(clusterOverlay!=null){
            clusterOverlay.clearMarkers();
        }
        // With no gathers the overlay is cleared and updated with an empty list.
        if(CollectionUtils.isEmpty(demandGathers)){
            demandGathers = new ArrayList<>();
        }
        List<ClusterItem> items = new ArrayList<ClusterItem>();
        AreaManager areaManager = new AreaManager(getContext());
        for (int i = 0; i < demandGathers.size(); i++) {
            DemandGather demandGather = demandGathers.get(i);
            Area area = areaManager.getAreaByCode(demandGather.getAreaCode());
            if(area!=null){
                if(!StringUtils.isNullOrBlank(area.getAreaCenter())){
                    String [] areaCenter = area.getAreaCenter().split(",");
                    if(areaCenter.length ==2){
                        // Counts that are null or not positive are shown as "0". The count becomes
                        // the item's title, the area name its third text field, and the list index
                        // its id.
                        String demandCount = NumberUtils.isPositive(demandGather.getDemandCount()) ? demandGather.getDemandCount().toString() : "0";
                        LatLng latLng = new LatLng(NumberUtils.parseDouble(areaCenter[1]),NumberUtils.parseDouble(areaCenter[0]),false);
                        RegionItem regionItem = new RegionItem(i, latLng, demandCount,area.getAreaName() , i);
                        items.add(regionItem);
                    }
                }
            }
        }
        // Records the request tag so a later demand response can decide whether to clear these
        // gather markers.
        clusterOverlay.setFilterText(tag);
        clusterOverlay.updateItems(items);
    }

    @Override
    public void onTabSelected(final TabLayout.Tab tab) {
        LinearLayout scrollViewGroup = (LinearLayout)binding.viewPager.getParent();
        // Any tab change hides the card pager, since its cards belong to the previous category.
        scrollViewGroup.setVisibility(View.GONE);
        int tabIndex = tab.getPosition();
        Integer newDemandCategoryId = demandCategories.get(tabIndex).getDemandCategoryId();
        if(!NumberUtils.isEqual(demandCategoryId,newDemandCategoryId)){
            if (clusterOverlay != null) {
                clusterOverlay.clearMarkers();
            }
            demandCategoryId = newDemandCategoryId;
            LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
            String areaLevel = getAreaLevel(aMap.getCameraPosition().zoom);
            // Reloads for the current visible bounds, with the level derived from the current
            // zoom.
            presenter.loadDemandClusters(latLngBounds.southwest,latLngBounds.northeast, demandCategoryId, areaLevel);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationChangedListener = onLocationChangedListener;
        // Creates the client only once per activation; deactivate destroys it and nulls it so the
        // next activate builds a new one.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            //开始单次定位
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationChangedListener = null;
        if(locationClient != null){
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Results after deactivate are ignored because the listener has been nulled.
        if(locationChangedListener!=null && aMapLocation!=null){
            if(aMapLocation.getErrorCode()==0){
                locationChangedListener.onLocationChanged(aMapLocation);
                if(firstLocationPending){
                    firstLocationPending = false;
                    LatLng latLng = new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude());
                    // Zooms to 16 around the first fix and stamps lastCameraMoveTime, so the
                    // settle from this animation within 700 ms does not start a second load.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                    lastCameraMoveTime = DateUtils.currentDate().getTime();
                    clusterOverlay.cancel();
                    // Waits 700 ms so the animation has time to finish and the visible region
                    // reflects the new position before loading.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
                            String areaLevel = getAreaLevel(aMap.getCameraPosition().zoom);
                            presenter.loadDemandClusters(latLngBounds.southwest,latLngBounds.northeast, demandCategoryId, areaLevel);
                        }
                    },700);
                }
            }else{
                ToolLog.logError("定位失败," + aMapLocation.getErrorCode()+ ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Maps zoom to a level string for the presenter: 12 gives "", 9 gives "district", 8.2 gives
     * "city".
     */
    private String getAreaLevel(float zoom){
        if(zoom >= 11.0F){
            return "";
        }else if(zoom >= 8.5){
            return "district";
        }else{
            return "city";
        }
    }

    @Override
    public boolean onClusterClick(Marker marker, DemandCluster clickCluster) {
        ToolLog.logDebug("onClick");
        if(clickCluster!=null){
            // Clusters with a non-empty tag open the card pager. Untagged clusters zoom to level
            // 12 on their center and consume the click.
            if(!StringUtils.isNullOrEmpty(clickCluster.getClusterTag())){
                // The pager reacts to the camera through onPageSelected, so the next settle must
                // not reload and hide it.
                suppressCameraFetch = true;

                List<Demand> visibleDemands = new ArrayList<>();
                LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
                // The first item's id marks the starting card; if it is not among the visible
                // demands, the pager starts at card 0.
                Integer demandId = clickCluster.getItems().get(0).getItemId();
                // Cards cover every accumulated demand inside the current view, not only those in
                // the clicked cluster.
                for (int j = 0; j < demands.size(); j++) {
                    Demand demand = demands.get(j);
                    if(demand.getDemandId()==null)
                        continue;

                    LatLng latLng = new LatLng(demand.getDemandLat(),demand.getDemandLng());
                    if(latLngBounds.contains(latLng)){
                        visibleDemands.add(demand);
                    }
                }
                int adapterIndex = 0;
                for (int k = 0; k < visibleDemands.size(); k++) {
                    if(NumberUtils.isEqual(visibleDemands.get(k).getDemandId(),demandId)){
                        adapterIndex = k;
                        break;
                    }
                }
                clusterAdapter.setDemands(visibleDemands);
                LinearLayout scrollViewGroup = (LinearLayout)binding.viewPager.getParent();
                scrollViewGroup.setVisibility(View.VISIBLE);
                binding.viewPager.setCurrentItem(adapterIndex,false);
            }else{
                LatLng latLng = clickCluster.getCenter();
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        //拖拽中
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //拖拽结束
        //如果是跳转需要忽略，只处理拖拽
        if(suppressCameraFetch){
            suppressCameraFetch = false;
            return;
        }

        Date cameraMoveTime = DateUtils.currentDate();
        // Reloads only if more than 700 ms passed since the previous settle or move. For example,
        // settles at 1000 and 1500 reload only at 1000, and since the time is stamped on every
        // call, rapid settles keep postponing it.
        if(cameraMoveTime.getTime() - lastCameraMoveTime > 700){
            clusterOverlay.cancel();
            LatLngBounds latLngBounds = aMap.getProjection().getVisibleRegion().latLngBounds;
            ToolLog.logDebug("缩放级别：" + cameraPosition.zoom);
            String areaLevel = getAreaLevel(aMap.getCameraPosition().zoom);
            presenter.loadDemandClusters(latLngBounds.southwest,latLngBounds.northeast, demandCategoryId,  areaLevel);
            LinearLayout scrollViewGroup = (LinearLayout)binding.viewPager.getParent();
            scrollViewGroup.setVisibility(View.GONE);
        }
        // Updated even when no reload happens, so the debounce measures the gap between
        // consecutive settles.
        lastCameraMoveTime = cameraMoveTime.getTime();
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Demand demand = clusterAdapter.getDemand(position);
        if(demand!=null){
            // Centers the map on the selected card's demand at the current zoom, without reloading
            // or hiding the pager.
            suppressCameraFetch = true;
            LatLng latLng = new LatLng(demand.getDemandLat(),demand.getDemandLng());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, aMap.getCameraPosition().zoom));
            LinearLayout scrollViewGroup = (LinearLayout)binding.viewPager.getParent();
            scrollViewGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
