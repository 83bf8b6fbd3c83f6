/*
 * Lets the user pick an address on an AMap map and returns it to the caller as Intent extras. When
 * the camera settles, the code reverse-geocodes the centre, then runs a POI search around
 * centerPoint; the results fill the list with the first entry checked. Typing fetches input tips
 * for the city saved under "locationCity". Choosing a tip or pressing the keyboard search key
 * moves the centre and searches again. The poiItemClicked and tipSelected flags let a camera move
 * started by the code skip the next reverse geocode, and the save action returns the checked list
 * item.
 */
package com.lannedex.yibang.ui.publish.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityPublishMapSelectBinding;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.publish.activity.adapter.PoiAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the location source and as the location, geocode, POI search and list-click
 * listener, so these AMap and list callbacks all land in this class and share the fields below.
 */
public class MapSelectAddressActivity extends BaseActivity<BasePresenter, ActivityPublishMapSelectBinding> implements TextView.OnEditorActionListener, AMapLocationListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener, PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * 纬度
     */
    public static final String KEY_LATITUDE = "latitude";
    /**
     * 经度
     */
    public static final String KEY_LONGITUDE = "longitude";
    /**
     * 城市名称
     */
    public static final String KEY_CITY_NAME = "cityName";
    /**
     * 省份
     */
    public static final String KEY_PROVINCE_NAME = "provinceName";
    /**
     * 详细地址
     */
    public static final String KEY_ADDRESS = "address";
    /**
     * 区县名称
     */
    public static final String KEY_DISTRICT_NAME = "districtName";
    /**
     * 区县编码
     */
    public static final String KEY_DISTRICT_CODE = "districtCode";
    /**
     * 地址标题
     */
    public static final String KEY_ADDRESS_TITLE = "addressTitle";
    private AMap aMap;
    /**
     * Set by activate and cleared by deactivate; onLocationChanged forwards a fix to it only while
     * it is non-null.
     */
    private OnLocationChangedListener locationChangedListener;
    /**
     * A one-shot, high-accuracy client built lazily in activate and destroyed in deactivate, so
     * pausing throws it away and a later activate builds a new one.
     */
    private AMapLocationClient locationClient;
    private AMapLocationClientOption locationOption;
    private ProgressDialog progressDialog = null;// 搜索时进度条
    private GeocodeSearch geocodeSearch;
    //屏幕中心图标
    private Marker screenMarker;
    //地图中心点
    private LatLonPoint centerPoint;
    /**
     * Set when a list row is tapped, and tipSelected when a tip with a point is chosen. The next
     * onCameraChangeFinish reads both to skip the reverse geocode and pin jump, then clears both,
     * so each flag covers one camera settle.
     */
    private boolean poiItemClicked;
    private boolean tipSelected;
    private PoiAdapter poiAdapter;
    /**
     * Backs the list: showPoiItems refills it and hands this same list to the adapter, and the
     * save action indexes into it with the adapter's checked position.
     */
    private List<PoiItem> poiItems;
    /**
     * Search text for startPoiSearch; when empty, results are limited only by the bound around
     * centerPoint. Reset to empty after each camera settle and when a list row is tapped.
     */
    private String keyword = "";
    /**
     * The latest query; onPoiSearched compares each reply against it so a reply to an older search
     * is dropped.
     */
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;
    /**
     * Stays 0, so only the first page of up to 20 results is ever requested.
     */
    private int pageNum = 0;
    private List<PoiItem> searchResultItems;
    private AutoCompleteTextView searchInput;
    private List<Tip> tipList;
    private String selectedTipName; //选中的输入提示名称
    private PoiItem selectedPoiItem;


    /**
     * Only the first successful tip reply opens the dropdown explicitly.
     */
    private boolean firstTipResult = true;
    /**
     * 输入提示搜索监听器
     */
    Inputtips.InputtipsListener tipsListener = new Inputtips.InputtipsListener() {
        @Override
        public void onGetInputtips(List<Tip> tips, int rCode) {
            // 1000 is the AMap success code; any other code is shown in a toast.
            if (rCode == 1000) {// 正确返回
                tipList = tips;
                List<String> listString = new ArrayList<String>();
                for (int i = 0; i < tips.size(); i++) {
                    listString.add(tips.get(i).getName());
                }
                // A new adapter per reply replaces the suggestions wholesale, and tipList keeps
                // the same order, so a dropdown position maps straight to its Tip.
                ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.route_inputs, listString);
                searchInput.setAdapter(aAdapter);
                aAdapter.notifyDataSetChanged();
                if (firstTipResult) {
                    firstTipResult = false;
                    searchInput.showDropDown();
                }
            } else {
                showToast("erroCode " + rCode);
            }
        }
    };

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Each MapView lifecycle method is forwarded from the matching Activity callback; this one
        // hands the map its saved state.
        binding.mapView.onCreate(savedInstanceState);// 此方法必须重写
    }

    @Override
    public int getPageCode() {
        return 0x0000000D;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    private void initContentViews() {
        // Starts with no data; showPoiItems supplies the list once a search replies.
        poiAdapter = new PoiAdapter(R.layout.item_map_poi, null);
        poiAdapter.setOnItemClickListener(this);
        binding.resultList.setAdapter(poiAdapter);
        binding.resultList.setLayoutManager(new LinearLayoutManager(this));
        binding.resultList.addItemDecoration(new NormaDividerItemDecoration(getContext(), 1));
        searchInput = binding.keyWordEdit;
        searchInput.setOnEditorActionListener(this);
        searchInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newText = s.toString().trim();
                if (newText.length() > 0) {
                    // Only text that is non-blank after trimming asks for tips, so clearing the
                    // field, as startRegeocodeSearch and onLocationChanged do, sends no request.
                    // Tips are limited to the city stored under the "locationCity" preference.
                    InputtipsQuery inputquery = new InputtipsQuery(newText, Utils.getPreference().getString("locationCity"));
                    Inputtips inputTips = new Inputtips(MapSelectAddressActivity.this, inputquery);
                    inputquery.setCityLimit(true);
                    inputTips.setInputtipsListener(tipsListener);
                    inputTips.requestInputtipsAsyn();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.keyWordEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores a position with no matching tip, including a tap before any tip reply
                // has arrived.
                if (tipList == null || tipList.size() <= position) {
                    return;
                }
                Tip tip = tipList.get(position);
                selectTip(tip);
            }
        });
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
        progressDialog = new ProgressDialog(this);
        // Showing then hiding the keyboard leaves it closed when the screen opens.
        toggleSoftInput(searchInput);  //收起软键盘

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_map_select;
    }

    @Override
    public void initData() {
        setToolbarTitle("地图选择");
        setRightText("保存", this);
        initMap();
        initContentViews();
        poiItems = new ArrayList<>();
    }

    /**
     * 初始化AMap对象
     */
    private void initMap() {
        // The map is fetched once, and only on that first call is the location style applied,
        // which also makes this activity the map's location source.
        if (aMap == null) {
            aMap = binding.mapView.getMap();
            setMyLocationStyle();
        }
        // Drives the reverse geocode and POI search chain after any camera move not started by a
        // tip choice or a list tap.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                if (!poiItemClicked && !tipSelected) {
                    startRegeocodeSearch();  //获取中心点位置地址
                    animateScreenMarker();
                }
                keyword = "";
                // Records the settled camera target as the centre used by later reverse geocode
                // and POI searches.
                centerPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                tipSelected = false;
                poiItemClicked = false;
            }
        });
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Waits for map load so the camera projection can place the pin at the screen
                // centre.
                addScreenMarker(null);
            }
        });

    }

    @Override
    public void onNoDoubleClick(View v) {
        // Only the toolbar's right "保存" text is handled.
        if (v.getId() == R.id.tv_title_right) {
            //保存地址信息
            Intent intent = new Intent();
            Integer position = poiAdapter.getCheckedPosition();
            // Nothing is returned while the list is empty. With 20 results and row 3 checked, row
            // 3's coordinates, province, city, district code and name, snippet and title go back
            // with RESULT_OK.
            if (CollectionUtils.sizeOf(poiItems) > position) {
                PoiItem item = poiItems.get(position);
                LatLonPoint latLonPoint = item.getLatLonPoint();
                intent.putExtra(KEY_LATITUDE, latLonPoint.getLatitude());
                intent.putExtra(KEY_LONGITUDE, latLonPoint.getLongitude());
                intent.putExtra(KEY_PROVINCE_NAME, item.getProvinceName());
                intent.putExtra(KEY_CITY_NAME, item.getCityName());
                intent.putExtra(KEY_DISTRICT_CODE, item.getAdCode());
                intent.putExtra(KEY_DISTRICT_NAME, item.getAdName());
                intent.putExtra(KEY_ADDRESS, item.getSnippet());
                intent.putExtra(KEY_ADDRESS_TITLE, item.getTitle());
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * 设置自定义定位蓝点
     */
    private void setMyLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
        myLocationStyle.interval(100);
        myLocationStyle.myLocationType(2);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setZoomControlsEnabled(false);  //不显示放大缩小按钮
        //设置定位监听
        aMap.setLocationSource(this);// 设置定位监听
        // 是否显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        aMap.setMyLocationType(1);//定位、且将视角移动到地图中心点
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
        // Stopping location on pause destroys the one-shot client; see locationClient.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // locationClient is usually already null here because onPause ran deactivate.
        if (binding != null && binding.mapView != null) {
            binding.mapView.onDestroy();
        }
        if (null != locationClient) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }

    /*-----------------------定位------------------*/
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Ignores fixes that arrive after deactivate cleared the listener; error code 0 means
        // success.
        if (locationChangedListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                locationChangedListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                centerPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
                // Centres on the fix at zoom 13; with tipSelected cleared, the resulting camera
                // settle can run the reverse geocode and POI search.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
                tipSelected = false;
                // Clearing the field fires onTextChanged with empty text, which sends no tip
                // request.
                searchInput.setText("");
            } else {
                ToolLog.logDebug("AmapErr: 定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        this.locationChangedListener = onLocationChangedListener;
        // Only the first activate since creation or since the last deactivate builds and starts a
        // client; setOnceLocation makes it report a single fix.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 单次定位，高精度定位模式
            locationOption.setOnceLocation(true);
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The listener is cleared first so a fix still in flight is ignored by onLocationChanged.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }
    /*-----------------------定位------------------*/

    /*-----------------------地图搜索------------------*/

    /**
     * 逆地理编码
     */
    public void startRegeocodeSearch() {
        // The dialog is closed in onRegeocodeSearched.
        showProgress();
        searchInput.setText("");
        if (centerPoint != null) {
            // Looks up the address within 200 m of centerPoint; the reply arrives in
            // onRegeocodeSearched.
            RegeocodeQuery query = new RegeocodeQuery(centerPoint, 200, GeocodeSearch.AMAP);// 逆地理编码查询，范围200米
            geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }

    /**
     * 开始进行poi搜索
     */
    protected void startPoiSearch() {
        pageNum = 0;
        // Category and city arguments are empty, so the keyword and the bound decide the results.
        poiQuery = new PoiSearch.Query(keyword, "", "");
        poiQuery.setCityLimit(true);
        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiitem
        poiQuery.setPageNum(pageNum);//设置查第一页

        // Without a centre no search is sent and the list is left as it is.
        if (centerPoint != null) {
            // A new PoiSearch per call, bounded by a circle of Integer.MAX_VALUE metres around
            // centerPoint with results sorted by distance.
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(this);
            // 设置搜索区域为以centerPoint为圆心的范围
            poiSearch.setBound(
                    new PoiSearch.SearchBound(centerPoint, Integer.MAX_VALUE, true));
            poiSearch.searchPOIAsyn();// 异步搜索
        }
    }

    /**
     * 逆编码回调
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // Dismissed before the code is checked so the dialog also closes on failure.
        dismissProgress();
        if (rCode == 1000) {
            // Only a successful reply with a formatted address goes on to the POI search around
            // centerPoint.
            if (result != null && result.getRegeocodeAddress() != null && result.getRegeocodeAddress().getFormatAddress() != null) {
                String address = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity() + result.getRegeocodeAddress().getDistrict() + result.getRegeocodeAddress().getTownship();
                //-----------地址获取成功进行poi搜索----------
                startPoiSearch();
            }
        } else {
            showToast("error code is " + rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int rCode) {

    }

    /***poi检索****/
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Non-1000 codes are ignored without a message.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops replies for any query other than the latest poiQuery, so a slow older
                // search cannot overwrite the list.
                if (result.getQuery().equals(poiQuery)) {// 是否是同一条

                    searchResultItems = result.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (searchResultItems != null && searchResultItems.size() > 0) {
                        showPoiItems(searchResultItems);
                    } else {
                        showToast("无搜索结果");
                    }
                }
            } else {
                showToast("无搜索结果");
            }
        }
    }

    private void showPoiItems(List<PoiItem> searchResultItems) {
        poiItems.clear();
        // Resets the check to the first row, so saving right after a search returns the first,
        // nearest result.
        poiAdapter.setCheckedPosition(0);
        poiItems.addAll(searchResultItems);
        // The adapter receives the same list object that the save action reads.
        poiAdapter.setNewData(poiItems);
        poiAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int resultCode) {

    }


    /**
     * Reconfigured on every call; cancelable lets the user close it if no reply comes.
     */
    public void showProgress() {
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(true);
        progressDialog.setMessage("正在加载...");
        progressDialog.show();
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /*-----------------------地图搜索------------------*/

    /**
     * 在屏幕中心添加一个Marker
     */
    private void addScreenMarker(LatLng target) {
        // The argument is ignored; the pin is placed at the current camera target.
        target = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(target);
        // A centred anchor plus a pixel position fixes the pin to the screen centre, so dragging
        // the map moves the point under it rather than the pin.
        screenMarker = aMap.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromResource(R.drawable.purple_pin)));
        //设置Marker在屏幕上,不跟随地图移动
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        screenMarker.setZIndex(1.0f);
    }

    /**
     * 动画效果
     */
    public void animateScreenMarker() {
        if (screenMarker != null) {
            final Marker marker = screenMarker;
            final LatLng markerLatlng = marker.getPosition();

            Point markerPoint = aMap.getProjection().toScreenLocation(markerLatlng);
            // Target lies 125 dp above the pin; at density 3.0 dpToPx gives 375 px.
            markerPoint.y -= dpToPx(this, 125);  //会跳起125dp左右
            LatLng target = aMap.getProjection().fromScreenLocation(markerPoint);
            TranslateAnimation animation = new TranslateAnimation(target);
            // Maps elapsed time to a fraction of the way toward the target. The fraction rises
            // from 0 to 0.5 at mid-time and falls back to 0 at the end, so the pin jumps about
            // half the offset and lands where it started; input 0.25 gives 0.375, input 0.75 about
            // 0.067.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (.5 - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            // 整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            marker.setAnimation(animation);
            //开始动画
            marker.startAnimation();

        } else {
            ToolLog.logDebug("ama: screenMarker is null");
        }
    }

    private static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 125 dp at density 2.75 is 343.75, plus 0.5 truncates to
        // 344.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 选中输入提示项
     */
    private void selectTip(Tip tip) {
        // Only a tip with coordinates suppresses the next reverse geocode; a tip without a point
        // leaves centerPoint null, so startPoiSearch sends nothing.
        tipSelected = tip.getPoint() != null;
        selectedTipName = tip.getName();
        centerPoint = tip.getPoint();   //设置地图中心点
        poiItems.clear();
        // Empties the list before the new search replies.
        poiAdapter.setCheckedPosition(0);
        if (centerPoint != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(centerPoint.getLatitude(), centerPoint.getLongitude()), 16));
        }
        toggleSoftInput(searchInput);  //收起软键盘

        startPoiSearch(); //进行poi搜索
    }

    private void toggleSoftInput(View view) {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Forcing the keyboard on and then hiding it leaves it closed.
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);  //强制显示键盘
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);  // 隐藏键盘
    }

    /***软键盘点击事件****/
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty field still searches, limited only by centerPoint, while the adapter's
            // keyword is updated only for non-empty text.
            keyword = v.getText().toString();
            if (StringUtils.isNotEmpty(keyword)) {
                poiAdapter.setKeyword(keyword);
            }
            result = true;
            startPoiSearch();
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);  // 隐藏键盘
        }
        return result;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the row that is already checked does nothing.
        if (position != poiAdapter.getCheckedPosition()) {
            keyword = "";
            PoiItem item = ((PoiItem) poiAdapter.getItem(position));
            LatLng target = new LatLng(item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
            // Set before the move so the camera settle skips the reverse geocode and the list
            // keeps the new check.
            poiItemClicked = true;
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 16));
            poiAdapter.setCheckedPosition(position);
            poiAdapter.notifyDataSetChanged();
        }
    }
}
