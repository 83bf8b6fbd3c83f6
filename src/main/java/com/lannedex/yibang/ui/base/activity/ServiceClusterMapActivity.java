/*
 * Shows services on a map as clustered markers, with a bottom sheet and a toggleable list of the
 * services that fall inside the visible map area. A single location fix centres the camera and,
 * 700 ms later, asks the presenter for clusters in the visible bounds. The presenter answers
 * through showServiceClusters, which merges each batch into the shared services list and hands the
 * batch to the cluster overlay as markers. Later camera moves are throttled to one query per 1500
 * ms and mark the list stale; the list is rebuilt from services only when the sheet expands or the
 * list view is opened. Tapping a marker shows an info window filled from services, and tapping
 * that window, or a list row, opens the service detail screen.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.databinding.ActivityServiceClusterBinding;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.demand.DemandGather;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.p.ClusterContract;
import com.lannedex.yibang.ui.base.activity.p.ClusterMapPresenter;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ServiceHomeAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.behavior.MapBottomSheetBehavior;
import com.lannedex.yibang.widget.cluster.Cluster;
import com.lannedex.yibang.widget.cluster.ClusterClickListener;
import com.lannedex.yibang.widget.cluster.ClusterItem;
import com.lannedex.yibang.widget.cluster.RegionItem;
import com.lannedex.yibang.widget.cluster.ServiceClusterOverlay;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceClusterMapActivity extends BaseActivity<ClusterMapPresenter, ActivityServiceClusterBinding> implements AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, LocationSource, BaseQuickAdapter.OnItemClickListener, ClusterContract.View, ClusterClickListener {

    /**
     * Used both as the intent extra and as the saved-state key for the category id.
     */
    public static final String EXTRA_SERVICE_CATEGORY = "serviceCategory";
    private ServiceClusterOverlay clusterOverlay;
    private OnLocationChangedListener locationChangedListener;
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    /**
     * Only the first successful fix centres the camera and starts the first query; later fixes
     * only move the location dot.
     */
    private boolean isFirstLocation = true;
    /**
     * Set when a marker or info window is tapped, so the camera move that follows is not treated
     * as the user panning. The next onCameraChangeFinish clears it without reloading anything.
     */
    private boolean ignoreNextCameraChange = false;
    private Integer serviceCategoryId;
    private AMap map;
    private MapBottomSheetBehavior<RelativeLayout> bottomSheetBehavior;
    private ServiceHomeAdapter serviceAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * True until the list has been rebuilt from the current viewport; every accepted camera-finish
     * sets it again.
     */
    private boolean needsListRefresh = true;
    private View infoWindowView;
    private Marker selectedMarker;
    /**
     * Collects every batch the presenter returns, without duplicates; it stays null until the
     * first result arrives.
     */
    private List<Service> services;
    /**
     * Time in milliseconds of the last cluster request, compared against the 1500 ms throttle in
     * onCameraChangeFinish.
     */
    private long lastQueryTime;
    /**
     * Created on the main thread, so the delayed first query runs on the UI thread; onDestroy
     * clears anything still pending.
     */
    private final Handler handler = new Handler();

    /**
     * The category extra is added only when NumberUtils.isNonNull accepts the id; otherwise
     * initParams reads the default 0.
     */
    public static Intent newIntent(Context context, Integer categoryId) {
        Intent newIntent = new Intent();
        newIntent.setClass(context, ServiceClusterMapActivity.class);
        if (NumberUtils.isNonNull(categoryId)) {
            newIntent.putExtra(EXTRA_SERVICE_CATEGORY, categoryId);
        }
        return newIntent;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_SERVICE_CATEGORY, serviceCategoryId);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // A restored state takes precedence over the launching intent; a missing value in either
        // gives 0.
        if (savedInstanceState != null) {
            serviceCategoryId = savedInstanceState.getInt(EXTRA_SERVICE_CATEGORY, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                serviceCategoryId = intent.getIntExtra(EXTRA_SERVICE_CATEGORY, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_cluster;
    }

    @Override
    public void initView() {
        // With a category id, the title comes from the locally stored category, and it stays unset
        // if no row matches. Without an id, a fixed title for nearby services is used.
        if (NumberUtils.isNonNull(serviceCategoryId)) {
            ServiceCategoryManager dbManager = new ServiceCategoryManager(getContext());
            ServiceCategoryDo category = dbManager.findCategoryById(serviceCategoryId);
            if (category != null) {
                setToolbarTitle(category.getName());
            }
        } else {
            setToolbarTitle("附近的服务");
        }
        map = binding.mapView.getMap();

        binding.setClickListener(this);

        // The overlay draws the clusters and sends camera and cluster-click events back to this
        // activity.
        clusterOverlay = new ServiceClusterOverlay(map, null, getApplicationContext());
        clusterOverlay.setCameraChangeListener(this);
        clusterOverlay.setClusterClickListener(this);

        bottomSheetBehavior = MapBottomSheetBehavior.from(binding.contentRelative);
        // The sheet's height is known only after layout, and the listener removes itself so this
        // runs once. Peek height and moveContent height are both 5/7 of it; for example, 1400 px
        // gives 1000 px.
        binding.contentRelative.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.contentRelative.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int actualHeight = binding.contentRelative.getHeight();
                bottomSheetBehavior.setPeekHeight(actualHeight * 5 / 7);
                ((RelativeLayout.LayoutParams) (binding.moveContent.getLayoutParams())).height = actualHeight * 5 / 7;
            }
        });

        // The adapter starts empty and is filled only from getVisibleServices.
        serviceAdapter = new ServiceHomeAdapter(new ArrayList<>(), null);
        serviceAdapter.setOnItemClickListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        binding.mapList.setLayoutManager(layoutManager);
        binding.mapList.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        serviceAdapter.bindToRecyclerView(binding.mapList);

        // The tag records which arrow drawable the handle shows.
        binding.moveIcon.setTag(R.drawable.ic_map_up);
        // State 3 expands the sheet, and the list is rebuilt there only when services exist and
        // the list is stale. For any other state except 4, the arrow follows previousState: a
        // sheet moving away from collapsed shows the down arrow, and one moving away from expanded
        // shows the up arrow.
        bottomSheetBehavior.setBottomSheetCallback(new MapBottomSheetBehavior.BottomSheetCallback() {

            // 3: 展开，4: 收起
            public int previousState = 4;

            // 当拖动状态改变回调
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                if (NumberUtils.isEqual(newState, 3)) {
                    previousState = 3;
                    binding.moveIcon.setImageResource(R.drawable.ic_map_down);
                    // 初始化数据
                    if (CollectionUtils.allNotEmpty(services)) {
                        if (needsListRefresh) {
                            // The flag is cleared before rebuilding, so expanding again without
                            // moving the camera keeps the current list and scroll position.
                            needsListRefresh = false;
                            List<Service> visibleServices = getVisibleServices();
                            if (serviceAdapter != null) {
                                serviceAdapter.setNewData(visibleServices);
                            }
                            if (CollectionUtils.isEmpty(visibleServices)) {
                                if (serviceAdapter != null) {
                                    serviceAdapter.setEmptyView(R.layout.layout_service_category_list_no_data);
                                }
                            } else if (layoutManager != null) {
                                layoutManager.scrollToPosition(AppConstants.zeroStatus);
                            }
                        }
                    } else {
                        if (serviceAdapter != null) {
                            serviceAdapter.setEmptyView(R.layout.layout_service_category_list_no_data);
                        }
                    }
                } else if (NumberUtils.isEqual(newState, 4)) {
                    previousState = 4;
                    binding.moveIcon.setImageResource(R.drawable.ic_map_up);
                } else if (NumberUtils.isEqual(previousState, 4)) {
                    binding.moveIcon.setImageResource(R.drawable.ic_map_down);
                    binding.moveIcon.setTag(R.drawable.ic_map_down);
                } else if (NumberUtils.isEqual(previousState, 3)) {
                    binding.moveIcon.setImageResource(R.drawable.ic_map_up);
                    binding.moveIcon.setTag(R.drawable.ic_map_up);
                }
            }

            // 当前滑动位置变化回调
            @Override
            public void onSlide(@NonNull View view, float slideOffset) {

            }
        });

        setupMap();
    }

    /**
     * Keeps only the accumulated services whose coordinates lie inside the map's current visible
     * bounds. It returns an empty list when services is null or empty.
     */
    private List<Service> getVisibleServices() {
        List<Service> visibleServices = new ArrayList<>();
        LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
        if (CollectionUtils.allNotEmpty(services)) {
            for (Service service : services) {
                Double lat = service.getServiceLat();
                Double lng = service.getServiceLng();
                LatLng latLng = new LatLng(lat, lng);
                if (bounds.contains(latLng)) {
                    visibleServices.add(service);
                }
            }
        }
        return visibleServices;
    }

    /**
     * Limits zoom-out to level 13 and hides the accuracy circle with transparent fill and stroke.
     * It registers this activity as the location source, info window adapter, map-click listener
     * and map-loaded listener.
     */
    private void setupMap() {
        map.setMinZoomLevel(13);
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 定位间隔，单位为毫秒
        myLocationStyle.interval(100);
        myLocationStyle.myLocationType(6);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        map.setMyLocationStyle(myLocationStyle);
        // 设置定位资源
        map.setLocationSource(this);
        map.setOnMapLoadedListener(this);
        // Enabling the location layer makes the map call activate, which starts the location
        // client.
        map.setMyLocationEnabled(true);// 显示定位层并可触发定位
        map.setInfoWindowAdapter(this);
        map.setOnMapClickListener(this);
    }

    @Override
    public int getPageCode() {
        return 29;
    }


    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    /**
     * The same mapList view is moved between mapContainer and contentLayout, so it must be
     * detached from its current parent first. addView on a view that already has a parent throws
     * IllegalStateException.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.ib_service_cluster_type:
                if (binding != null) {
                    ViewGroup mapListParentGroup = (ViewGroup) binding.mapList.getParent();
                    if (mapListParentGroup != null) {
                        mapListParentGroup.removeView(binding.mapList);
                    }
                    if (NumberUtils.isEqual(binding.contentLayout.getVisibility(), View.VISIBLE)) {
                        binding.contentLayout.setVisibility(View.GONE);
                        binding.mapContainer.addView(binding.mapList);
                        binding.locateButton.setBackgroundResource(R.drawable.iv_map_to_list);
                    } else if (NumberUtils.isEqual(binding.contentLayout.getVisibility(), View.GONE)) {
                        // Opening the list view uses the same lazy rebuild as expanding the sheet.
                        if (needsListRefresh) {
                            needsListRefresh = false;
                            List<Service> visibleServices = getVisibleServices();
                            if (serviceAdapter != null) {
                                serviceAdapter.setNewData(visibleServices);
                            }
                            if (CollectionUtils.isEmpty(visibleServices)) {
                                serviceAdapter.setEmptyView(R.layout.layout_service_category_list_no_data);
                            } else if (layoutManager != null) {
                                layoutManager.scrollToPosition(AppConstants.zeroStatus);
                            }
                        }
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        binding.contentLayout.addView(binding.mapList);
                        binding.locateButton.setBackgroundResource(R.drawable.iv_list_to_map);
                    }
                }
                break;
            case R.id.ll_service_cluster_map:
                // The info window view's tag holds the service id stored by getInfoWindow.
                Integer serviceId = (Integer) v.getTag();
                startServiceDetail(serviceId);
                break;
            case R.id.rl_move:
                // Toggles the sheet between expanded (3) and collapsed (4); any other state is
                // left alone.
                if (bottomSheetBehavior.getState() == 3) {
                    bottomSheetBehavior.setState(4);
                } else if (4 == bottomSheetBehavior.getState()) {
                    bottomSheetBehavior.setState(3);
                }
                break;
            default:
                break;
        }
        super.onNoDoubleClick(v);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // MapView has to be given the activity lifecycle calls to create, resume, pause and
        // release its map.
        binding.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        binding.mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops a pending first query so it cannot run after the map is destroyed.
        handler.removeCallbacksAndMessages(null);
        if (clusterOverlay != null) {
            clusterOverlay.destroy();
        }
        binding.mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (binding != null) {
            if (NumberUtils.isEqual(binding.contentLayout.getVisibility(), View.VISIBLE)) {
                ViewGroup mapListParentGroup = (ViewGroup) binding.mapList.getParent();
                if (mapListParentGroup != null) {
                    mapListParentGroup.removeView(binding.mapList);
                }
                binding.contentLayout.setVisibility(View.GONE);
                binding.mapContainer.addView(binding.mapList);
                binding.locateButton.setBackgroundResource(R.drawable.iv_map_to_list);
                return;
            } else if (bottomSheetBehavior != null && NumberUtils.isEqual(bottomSheetBehavior.getState(), 3)) {
                bottomSheetBehavior.setState(4);
                return;
            } else if (selectedMarker != null) {
                clearInfoWindow();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationChangedListener != null && aMapLocation != null) {
            if (aMapLocation != null
                    && aMapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                if (isFirstLocation) {
                    isFirstLocation = false;
                    LatLng currentPosition = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(currentPosition, 16));
                    lastQueryTime = DateUtils.currentDate().getTime();
                    clusterOverlay.cancel();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LatLngBounds bounds = null;
                            if (map != null) {
                                bounds = map.getProjection().getVisibleRegion().latLngBounds;
                            }
                            if (presenter != null && bounds != null) {
                                presenter.loadServiceClusters(bounds.southwest, bounds.northeast, serviceCategoryId);
                            }
                        }
                    }, 700);
                }
            } else {
                // Failures are only logged; with once-location set, no further fix is requested.
                ToolLog.logError("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onMapLoaded() {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置为单次定位
            locationOption.setOnceLocation(true);
            //设置定位参数
            locationClient.setLocationOption(locationOption);
            //启动定位
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Nulling the listener and the client lets the next activate build a new client.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    private Bitmap createBitmap(int bitmapWidth, int bitmapHeight) {
        return null;
    }

    @Override
    public void showDemandClusters(List<Demand> demands, List<UserInfo> users, String levelType) {

    }

    @Override
    public void showServiceClusters(List<Service> list, List<UserInfo> users) {
        serviceAdapter.addUsers(users);
        if (CollectionUtils.isEmpty(list)) {
            list = new ArrayList<>();
        }
        if (services == null) {
            services = list;
        } else {
            services.addAll(list);
        }
        services = CollectionUtils.distinctList(services);
        addServiceMarkers(list);

    }

    @Override
    public void showDemandGathers(List<DemandGather> gathers, String levelType) {

    }

    /**
     * Builds one RegionItem per service from its id, position, title, image URL and index within
     * the batch, then passes all of them to the overlay.
     */
    private void addServiceMarkers(List<Service> list) {
        List<ClusterItem> clusterItems = new ArrayList<ClusterItem>();
        for (int i = 0; i < list.size(); i++) {
            Service service = list.get(i);
            LatLng latLng = new LatLng(service.getServiceLat(), service.getServiceLng(), false);
            String photoUrl = JoyUtils.getImageUrl(service.getServiceHeadPhoto());
            RegionItem clusterItem = new RegionItem(service.getServiceId(), latLng, service.getServiceTitle(), photoUrl, i);
            clusterItems.add(clusterItem);
        }
        //将聚合点添加到聚合管理类中
        clusterOverlay.updateClusterItems(clusterItems);
    }

    @Override
    public void onClusterClick(Marker marker, List<ClusterItem> clusterItems) {
        ToolLog.logDebug("onClick");
        // Keeps the camera move caused by the tap from marking the list stale or reloading.
        ignoreNextCameraChange = true;
        Cluster cluster = (Cluster) marker.getObject();
        if (cluster != null) {
            RegionItem clusterItem = (RegionItem) cluster.getItems().get(0);
            if (clusterItem != null) {
                clusterItem.getItemId();
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        ToolLog.logDebug("onCameraChange");
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if (ignoreNextCameraChange) {
            ignoreNextCameraChange = false;
        } else {
            needsListRefresh = true;
            Date currentDate = DateUtils.currentDate();
            if (currentDate.getTime() - lastQueryTime > 1500) {
                clusterOverlay.cancel();
                LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
                ToolLog.logDebug("缩放级别：" + cameraPosition.zoom);
                presenter.loadServiceClusters(bounds.southwest, bounds.northeast, serviceCategoryId);
                lastQueryTime = currentDate.getTime();
            }
        }
    }

    @Override
    public View getInfoWindow(Marker marker) {
        selectedMarker = marker;
        Cluster cluster = (Cluster) marker.getObject();
        if (cluster != null) {
            if (infoWindowView == null) {
                infoWindowView = getLayoutInflater().inflate(R.layout.layout_service_cluster_map, null);
            }
            Integer lastServiceId = (Integer) infoWindowView.getTag();
            // The tap may move the camera; this flag makes the next camera-finish ignore it.
            ignoreNextCameraChange = true;
            RegionItem clusterItem = (RegionItem) cluster.getItems().get(0);
            if (NumberUtils.isEqual(lastServiceId, clusterItem.getItemId()))  {
                clearInfoWindow();
                return null;
            }
            SimpleDraweeView iconImageView = (SimpleDraweeView) infoWindowView.findViewById(R.id.iv_icon);
            if (clusterItem != null) {
                iconImageView.setImageURI(clusterItem.getPhoto());
            }
            infoWindowView.setTag(clusterItem.getItemId());
            // Title and price come from the matching service in services. The price defaults to
            // zero and is truncated toward zero (RoundingMode.DOWN) to AppConstants.twoStatus
            // places, then shown as price/unit.
            for (Service service : services) {
                if (NumberUtils.isEqual(service.getServiceId(), clusterItem.getItemId())) {
                    TextView titleTextView = (TextView) infoWindowView.findViewById(R.id.title);
                    titleTextView.setText(service.getServiceTitle());
                    BigDecimal servicePrice = NumberUtils.defaultIfNull(service.getServicePrice(), BigDecimal.ZERO);
                    servicePrice = servicePrice.setScale(AppConstants.twoStatus, RoundingMode.DOWN);
                    TextView snippetTextView = (TextView) infoWindowView.findViewById(R.id.snippet);
                    snippetTextView.setText(servicePrice + "/"+ service.getServiceUnit());
                    break;
                }
            }
            infoWindowView.setBackgroundResource(R.drawable.ic_map_window_bg);
            // Clicks on the window reach onNoDoubleClick, which reads the service id from the tag
            // set above.
            infoWindowView.setOnClickListener(this);
            return infoWindowView;
        }
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object item = serviceAdapter.getData().get(position);
        if (item instanceof Service) {
            startServiceDetail(((Service) item).getServiceId());
        }
    }

    /**
     * A null id is ignored; otherwise the id is passed as the "serviceId" extra.
     */
    private void startServiceDetail(Integer serviceId) {
        if (NumberUtils.isNonNull(serviceId)) {
            Intent intent = new Intent();
            intent.setClass(ServiceClusterMapActivity.this, ServiceDetailActivity.class);
            intent.putExtra("serviceId", serviceId);
            startActivity(intent);
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        clearInfoWindow();
    }

    /**
     * Clearing the tag lets the next tap on the same cluster open the window again instead of
     * toggling it closed.
     */
    private void clearInfoWindow() {
        if (selectedMarker != null) {
            selectedMarker.hideInfoWindow();
            selectedMarker = null;
        }
        if (infoWindowView != null) {
            infoWindowView.setTag(null);
        }
    }
}
