/*
 * Lets the user pick a place, either from nearby points of interest or from a keyword search, and
 * returns its coordinates and address to the calling activity. Enabling the map's location layer
 * makes the map call activate, which starts a one-shot location request. A successful fix is
 * reverse-geocoded, and the resulting address seeds a page-1 point-of-interest search, just as a
 * typed search does. Results come in pages of 10, and the keyword and pageNum fields are shared by
 * every search trigger and by load-more. Tapping a result marks it on the map and stores it, and
 * the save button returns it.
 */
package com.lannedex.yibang.ui.publish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.log.Logger;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityPublishMapSelectBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.ui.publish.activity.adapter.PoiAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapSelectActivity extends BaseActivity<BasePresenter, ActivityPublishMapSelectBinding> implements TextView.OnEditorActionListener,
        AMapLocationListener, AMap.OnMapLoadedListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener {

    private AMap aMap;
    private AMapLocationClient locationClient;
    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClientOption locationOption;
    private GeocodeSearch geocodeSearch;
    /**
     * Holds the last successful location fix; stays 0 until onLocationChanged writes it.
     */
    private double latitude;
    private double longitude;
    /**
     * One-based page of the current query: reset to 1 for each new keyword, raised by load-more
     * and lowered again when that page fails.
     */
    private int pageNum;
    private PoiSearch poiSearch;
    /**
     * Query text shared by the typed search and the reverse-geocode search, and reused unchanged
     * for every load-more page.
     */
    private String keyword;
    private PoiAdapter poiAdapter;
    /**
     * Stays null until a list item is tapped; the save button uses it to decide whether any result
     * is returned.
     */
    private PoiItem selectedPoi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_map_select;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The map view receives the saved state here, and the later lifecycle overrides forward
        // resume, pause, destroy and save calls, so that it follows the activity's lifecycle.
        binding.mapView.onCreate(savedInstanceState);
    }


    @Override
    public void initView() {
        setToolbarTitle("地图选择");
        setRightText("保存", this);
        binding.keyWordEdit.setOnEditorActionListener(this);
        // Created without a query; searchPois sets a fresh query before every request.
        poiSearch = new PoiSearch(this, null);
        poiSearch.setOnPoiSearchListener(this);
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        poiAdapter = new PoiAdapter(R.layout.item_map_poi, null);
        binding.resultList.setAdapter(poiAdapter);
        poiAdapter.setOnItemClickListener(this);
        // Binding load-more to the result list makes the adapter call onLoadMoreRequested when the
        // user scrolls to the last item.
        poiAdapter.setOnLoadMoreListener(this, binding.resultList);

        setupMap();
    }

    private void setupMap() {
        aMap = binding.mapView.getMap();
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(100); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);//连续定位、且将视角移动到地图中心点，定位蓝点跟随设备移动。
        // Transparent fill and stroke hide the accuracy circle, leaving only the location dot.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);

        aMap.setMyLocationStyle(myLocationStyle);// 自定义系统定位蓝点
        // With this activity as the location source, the map calls activate and deactivate.
        // Enabling the location layer below is what triggers activate.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        // onMapLoaded positions the camera once the map has finished loading.
        aMap.setOnMapLoadedListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // With nothing selected the screen just closes without setting a result, so the
                // caller gets the default cancelled result.
                if (selectedPoi == null) {
                    finish();
                } else {
                    // The caller reads these extra keys. Latitude and longitude are doubles, and
                    // the address comes from the item's snippet.
                    Intent data = new Intent();
                    LatLonPoint latLonPoint = selectedPoi.getLatLonPoint();
                    data.putExtra("latitude", latLonPoint.getLatitude());
                    data.putExtra("longitude", latLonPoint.getLongitude());
                    data.putExtra("province_name", selectedPoi.getProvinceName());
                    data.putExtra("city_name", selectedPoi.getCityName());
                    data.putExtra("ad_name", selectedPoi.getAdName());
                    data.putExtra("address", selectedPoi.getSnippet());
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;
        }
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
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (getIntent() != null) {

            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        // Pads the toolbar container by the top inset so it sits below the status bar.
        super.applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public int getPageCode() {
        return 9;
    }

    private void clearMarkers() {
        // Removes each marker the map reports for the screen, so that at most one selection marker
        // is shown after a tap.
        List<Marker> markers = aMap.getMapScreenMarkers();
        for (int i = 0; i < markers.size(); i++) {
            Marker marker = markers.get(i);
            marker.remove();
        }
    }

    private MarkerOptions createMarkerOptions(LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.title("选择的位置");
        markerOptions.draggable(false);// 设置Marker不可拖动
        // The marker icon is decoded from the resource on each call.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.iv_locate)));
        markerOptions.setFlat(true);// 设置marker平贴地图效果
        return markerOptions;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search key starts a query. Resetting pageNum to 1 makes onPoiSearched replace
        // the list instead of appending to it. Returning false leaves the editor's default
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            keyword = v.getText().toString();
            pageNum = 1;
            searchPois();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        return false;
    }

    private void searchPois() {
        // Searches the keyword with an empty type filter, limited to the city stored under
        // "user_city". The page size of 10 must match the full-page check in onPoiSearched.
        PoiSearch.Query query = new PoiSearch.Query(keyword, "", SharedPrefs.getInstance().getString("user_city"));
        query.setPageNum(pageNum);
        query.setPageSize(10);
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Example: if page 3 fails, pageNum drops back to 2, and the next onLoadMoreRequested
        // raises it to 3 again.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || poiResult == null) {
            // The failed page is asked for again on the next load-more.
            pageNum--;
            poiAdapter.loadMoreFail();
            return;
        }
        ArrayList<PoiItem> pois = poiResult.getPois();
        // Page 1 means a new keyword from typing or from reverse geocoding, so the list is
        // replaced and scrolled to the top.
        if (pageNum == 1) {
            poiAdapter.setNewData(pois);
            binding.resultList.smoothScrollToPosition(0);
        } else {
            poiAdapter.addData(pois);
        }

        // A full page of 10 means more may follow, so load-more stays enabled. A short page, such
        // as 7 items, ends paging.
        if (pois.size() == 10) {
            poiAdapter.loadMoreComplete();
        } else {
            poiAdapter.loadMoreEnd();
        }
        poiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing first keeps only the newly chosen place marked.
        clearMarkers();
        // The position indexes the adapter's current data, which holds every page loaded so far.
        selectedPoi = (PoiItem) adapter.getData().get(position);
        LatLonPoint latLonPoint = selectedPoi.getLatLonPoint();
        LatLng latLng = new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
        MarkerOptions markerOptions = createMarkerOptions(latLng);
        aMap.addMarker(markerOptions);
        CameraUpdate update = CameraUpdateFactory.newLatLng(latLng);
        aMap.animateCamera(update);
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page with the same keyword. onPoiSearched appends it because pageNum
        // is now above 1.
        pageNum++;
        searchPois();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        // The listener is kept so that fixes can be passed back to the map. The client is built
        // only when none exists, so repeated activation does not start a second one.
        locationListener = onLocationChangedListener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            locationClient.setLocationListener(this);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One-shot mode delivers a single fix, so the reverse geocode and nearby search run
            // once per activation.
            locationOption.setOnceLocation(true);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener makes onLocationChanged ignore any late fix. Nulling the client
        // lets the next activate build a new one.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (locationListener != null && aMapLocation != null) {
            // Error code 0 marks a successful fix. Any other code is only logged, and no search
            // follows.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
                // Asks for the address within 200 metres of the fix, in the AMap coordinate
                // system. The answer arrives in onRegeocodeSearched.
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                geocodeSearch.getFromLocationAsyn(query);
            } else {
                Logger.log("定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onMapLoaded() {
        // Centres on whatever latitude and longitude hold when loading finishes, at zoom 16 with
        // no tilt and no rotation.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 16, 0, 0)));
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        // The formatted address of the fix becomes the keyword, so nearby places fill the list
        // without the user typing.
        keyword = regeocodeResult.getRegeocodeAddress().getFormatAddress();
        pageNum = 1;
        searchPois();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
