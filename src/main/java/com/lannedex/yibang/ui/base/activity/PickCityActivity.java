/*
 * Lets the user pick a city or district from an indexed list, with a header for the current
 * location and an optional selection header. Callers build intents with the static factories,
 * which carry a mode number; initParams reads it, and initView uses it to decide which headers,
 * buttons and search bar appear. Location, the index list and the search fragment all report a
 * chosen Area into handleAreaSelected, or, in the multi-address modes, into the selection adapter.
 * Depending on the mode, a choice returns a result, stores the location and opens the main screen,
 * or stays on this page to refine the choice.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.databinding.ActivityPickCityBinding;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.adapter.PickCityAdapter;
import com.lannedex.yibang.ui.base.activity.adapter.PickCityAreaAdapter;
import com.lannedex.yibang.ui.base.activity.adapter.PickCityLocationAdapter;
import com.lannedex.yibang.ui.base.activity.adapter.PickCitySeeAdapter;
import com.lannedex.yibang.ui.base.fragment.PickCitySearchFragment;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.EntityWrapper;
import me.yokeyword.indexablerv.IndexableAdapter;

public class PickCityActivity extends BaseActivity<BasePresenter, ActivityPickCityBinding>
        implements
        AMapLocationListener, BaseQuickAdapter.OnItemClickListener,
        PickCitySearchFragment.OnSearchResultListener,
        IndexableAdapter.OnItemContentClickListener<Area> {

    /**
     * Mode numbers carried under KEY_TYPE; the numbers 3, 4 and 6 all take the multi-select
     * branches of initView, onNoDoubleClick and both onItemClick methods.
     */
    public final static int TYPE_ONE = 1;
    public final static int TYPE_TWO = 2; //首次切换城市
    public final static int TYPE_THREE = 3; //多地址选择
    public final static int TYPE_FOUR = 4; //多地址选择
    public final static int TYPE_FIVE = 5;
    public final static int TYPE_SIX = 6; //多地址选择

    public final static String KEY_IS_PUBLISH = "isPublish";
    public final static String KEY_AREA_CODE = "areaCode";
    public final static String KEY_AREA_NAME = "areaName";
    public final static String KEY_TYPE = "mType";
    private final static String KEY_DISTRICT = "district";
    private final static String KEY_CITY = "city";

    /**
     * 打开城市选择
     */
    public static Intent createIntent(Context context) {
        // Passes a null type, so the mode extra is written only if NumberUtils.isValid accepts
        // null; otherwise initParams falls back to mode 0, which takes the default branch that
        // returns the picked area as a result.
        return PickCityActivity.createIntent(context, null);
    }

    /**
     * 进入选择城市(首次切换城市)
     */
    public static Intent createLocationIntent(Context context) {
        return PickCityActivity.createIntent(context, TYPE_TWO);
    }

    /**
     * 选择城市
     */
    public static Intent createSelectIntent(Context context) {
        return PickCityActivity.createIntent(context, TYPE_ONE);
    }

    /**
     * 打开城市选择
     *
     * @param areaCode 默认选中项key
     */
    public static Intent createIntent(Context context, String areaName, String areaCode) {
        // Always sets TYPE_FIVE, so the page opens in that mode with an optional preselected name
        // and code; each empty argument is left out of the intent rather than written as an empty
        // extra.
        Intent intent = new Intent();
        intent.setClass(context, PickCityActivity.class);
        intent.putExtra(KEY_TYPE, TYPE_FIVE);
        if (StringUtils.isNotEmpty((CharSequence) areaName)) {
            intent.putExtra(KEY_AREA_NAME, areaName);
        }
        if (StringUtils.isNotEmpty((CharSequence) areaCode)) {
            intent.putExtra(KEY_AREA_CODE, areaCode);
        }
        return intent;
    }

    /**
     * 多地址选择
     */
    public static Intent createTypeThreeIntent(Context context, String city, String district) {
        return PickCityActivity.createIntent(context, TYPE_THREE, city, district);
    }

    /**
     * 多地址选择
     */
    public static Intent createTypeFourIntent(Context context, String city, String district) {
        return PickCityActivity.createIntent(context, TYPE_FOUR, city, district);
    }

    /**
     * 多地址选择
     */
    public static Intent createTypeSixIntent(Context context, String city, String district) {
        return PickCityActivity.createIntent(context, TYPE_SIX, city, district);
    }

    public static Intent createIntent(Context context, Integer type) {
        return PickCityActivity.createIntent(context, type, null, null);
    }

    /**
     * Main factory that the other type-based factories delegate to; an extra is written only when
     * its value passes the validity or non-empty check, so a missing value reads back as null, or
     * as 0 for the type.
     */
    public static Intent createIntent(Context context, Integer type, String city, String district) {
        Intent intent = new Intent();
        intent.setClass(context, PickCityActivity.class);
        if (NumberUtils.isValid((Number) type)) {
            intent.putExtra(KEY_TYPE, type.intValue());
        }
        if (StringUtils.isNotEmpty((CharSequence) district)) {
            intent.putExtra(KEY_DISTRICT, district);
        }
        if (StringUtils.isNotEmpty((CharSequence) city)) {
            intent.putExtra(KEY_CITY, city);
        }
        return intent;
    }

    /**
     * Created in startLocation and set to null by releaseLocationClient, so a null value means
     * location is stopped and the retry click does nothing.
     */
    private AMapLocationClient locationClient;
    private LinearLayoutManager layoutManager;
    private PickCityLocationAdapter locationAdapter;
    /**
     * Stays null in TYPE_TWO and is created lazily in TYPE_ONE, so code that dereferences it runs
     * only in modes where addSeeAdapter has already been called.
     */
    private PickCitySeeAdapter seeAdapter;
    private PickCitySearchFragment pickCitySearchFragment;

    // 数据
    private int type;
    private String areaCode;
    private String areaName;
    private String city;
    private String district;

    /**
     * Same list the index adapter and search fragment receive; onItemClick(View...) indexes into
     * it by the original position reported by the index list.
     */
    private List<Area> areaList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pick_city;
    }

    @Override
    public void initView() {
        setTitle("选择地址");
        //搜索list
        pickCitySearchFragment = (PickCitySearchFragment) getSupportFragmentManager().findFragmentById(R.id.search_fragment);

        layoutManager = new LinearLayoutManager(getContext());
        binding.cityIndexList.setLayoutManager(layoutManager);

        // The pinyin library is configured with its city lexicon before any data reaches the
        // adapter, so the index is built with it in place.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(this)));
        binding.cityIndexList.setCompareMode(0);
        PickCityAdapter pickCityAdapter = new PickCityAdapter(getContext());
        binding.cityIndexList.setAdapter(pickCityAdapter);
        areaList = loadAreas();
        // Search data is handed to the fragment only once the adapter has finished building its
        // index, so an early search sees no data.
        pickCityAdapter.setDatas(areaList, new IndexableAdapter.IndexCallback<Area>() {
            @Override
            public void onFinished(List<EntityWrapper<Area>> indexes) {
                pickCitySearchFragment.setSearchData(areaList, PickCityActivity.this);
            }
        });
        binding.cityIndexList.setOverlayStyle_Center();
        //点击事件
        pickCityAdapter.setOnItemContentClickListener(this);

        //添加定位
        List<Area> locationList = new ArrayList<>();
        // Placeholder row shown until onLocationChanged replaces it with a result or a failure
        // state.
        locationList.add(new Area("定位中...", ""));
        locationAdapter = new PickCityLocationAdapter(getContext(), "定位", locationList);
        locationAdapter.setClickListener(this);
        binding.cityIndexList.addHeaderAdapter(locationAdapter);

        // Every mode except TYPE_ONE gets the selection header here; TYPE_ONE adds it only after
        // its first pick, and addSeeAdapter itself still skips TYPE_TWO.
        if (NumberUtils.isNoneOf(Integer.valueOf(type), Integer.valueOf(TYPE_ONE))) {
            addSeeAdapter();
        }

        // Multi-select modes hide the search bar and add a confirm button; when a city was passed
        // in, its area and the given district codes are preselected in the header.
        if (NumberUtils.isAnyOf(Integer.valueOf(type), new Integer[]{TYPE_THREE, TYPE_FOUR, TYPE_SIX})) {
            setRightText("确定", this);
            binding.searchLayout.setVisibility(View.GONE);
            if (StringUtils.isNotEmpty((CharSequence) city)) {
                Area area = AreaConfig.getCityArea(city);
                seeAdapter.selectArea(area);
                seeAdapter.setSelectedCodes(district);
            }
        } else if (NumberUtils.isEqual(Integer.valueOf(type), Integer.valueOf(TYPE_TWO))) {
            // TYPE_TWO hides the back arrow in the title bar.
            findView(R.id.title_left).setVisibility(View.GONE);
        }

        setupSearch();
        startLocation();
    }

    /**
     * Idempotent: the null check keeps repeated calls from adding a second header, and TYPE_TWO
     * never receives one.
     */
    public void addSeeAdapter() {
        if (NumberUtils.isNoneOf(Integer.valueOf(type), new Integer[]{TYPE_TWO})) {
            if (seeAdapter == null) {
                List<Area> segmentList = new ArrayList<>();
                segmentList.add(new Area());
                seeAdapter = new PickCitySeeAdapter(getContext(), segmentList, areaName, areaCode, type, this);
                binding.cityIndexList.addHeaderAdapter(seeAdapter);
            }
        }
    }

    @Override
    public void onNoDoubleClick(View v) {

        switch (v.getId()) {
            case R.id.tv_loation_error:
                //重新定位
                if (locationClient != null) {
                    // Resets the location header with code 111 before asking the existing client
                    // for another fix; after a final selection the client has been released, so
                    // the retry click has no effect.
                    locationAdapter.updateLocation(111, (Area) null);
                    locationClient.startLocation();
                }
                break;
            case R.id.tv_location:
                Area area = locationAdapter.getSelectedArea();
                // In multi-select modes the located area becomes the header's current city and the
                // list scrolls back to the top, instead of finishing the page.
                if (NumberUtils.isAnyOf(Integer.valueOf(type), new Integer[]{TYPE_THREE, TYPE_FOUR, TYPE_SIX})) {
                    seeAdapter.selectArea(area);
                    if (pickCitySearchFragment != null) {
                        getSupportFragmentManager().beginTransaction().hide(pickCitySearchFragment).commit();
                    }
                    if (layoutManager != null) {
                        layoutManager.scrollToPositionWithOffset(0, 0);
                    }
                } else {
                    this.handleAreaSelected(area);
                }
                break;
            // Confirm button of the multi-select modes: it refuses an empty district selection and
            // otherwise returns the city code and name plus the selected district codes and names.
            case R.id.tv_title_right:
                String areaCode = seeAdapter.getAreaCode();
                String cityName = seeAdapter.getAreaName();
                String selectedCodes = seeAdapter.getSelectedCodes();
                if (StringUtils.isEmpty((CharSequence) selectedCodes)) {
                    showToast("至少选择一个");
                } else {
                    String selectedNames = seeAdapter.getSelectedNames();
                    Intent data = new Intent();
                    data.putExtra("cityCode", areaCode);
                    data.putExtra("cityName", cityName);
                    data.putExtra("districtCode", selectedCodes);
                    data.putExtra("districtName", selectedNames);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }

    }

    @Override
    public int getPageCode() {
        // Fixed page number returned to the base activity.
        return 57;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // A restored instance state wins over the launch intent, so values normalized below
        // survive recreation in their normalized form.
        if (savedInstanceState != null) {
            areaCode = savedInstanceState.getString(KEY_AREA_CODE);
            areaName = savedInstanceState.getString(KEY_AREA_NAME);
            type = savedInstanceState.getInt(KEY_TYPE, 0);
            city = savedInstanceState.getString(KEY_CITY);
            district = savedInstanceState.getString(KEY_DISTRICT);
        } else {
            Intent intent = this.getIntent();
            if (intent != null) {
                type = intent.getIntExtra(KEY_TYPE, 0);
                areaCode = intent.getStringExtra(KEY_AREA_CODE);
                areaName = intent.getStringExtra(KEY_AREA_NAME);
                city = intent.getStringExtra(KEY_CITY);
                district = intent.getStringExtra(KEY_DISTRICT);
            }
        }
        // A code such as "110100_2" is cut to "110100" and the display name is then reloaded from
        // the local database; if the lookup finds nothing, the name from the intent or saved state
        // stays.
        if (StringUtils.isNotEmpty((CharSequence) areaCode) && areaCode.contains("_")) {
            String[] split = areaCode.split("_");
            if (CollectionUtils.isNotEmpty(split)) {
                areaCode = split[0];
            }
            Area areaByCode = new AreaManager(getContext()).getAreaByCode(areaCode);
            if (areaByCode != null) {
                areaName = areaByCode.getAreaName();
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the already-normalized fields, so on restore the split in initParams finds no
        // underscore and skips the database lookup.
        super.onSaveInstanceState(outState);
        outState.putString(KEY_AREA_CODE, areaCode);
        outState.putString(KEY_AREA_NAME, areaName);
        outState.putInt(KEY_TYPE, type);
        outState.putString(KEY_CITY, city);
        outState.putString(KEY_DISTRICT, district);
    }

    @Override
    protected void onDestroy() {
        releaseLocationClient();
        super.onDestroy();
    }

    /**
     * Stops and destroys the client; it is called from onDestroy and at the start of every final
     * selection, and the null check makes the second call a no-op.
     */
    private void releaseLocationClient() {
        if (null != locationClient) {
            //停止定位后，本地定位服务并不会被销毁
            //销毁定位客户端，同时销毁本地定位服务。
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Requests one high-accuracy fix with an 8000 ms HTTP timeout; the answer arrives in
     * onLocationChanged.
     */
    private void startLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this);
        //设置定位参数
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocation(true);
        locationOption.setHttpTimeOut(8000L);
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(this);
        //启动定位
        locationClient.startLocation();

    }

    /**
     * The search fragment starts hidden and is shown only while the trimmed query is non-empty;
     * search is called on every change, including an empty query, so the fragment's results follow
     * the text.
     */
    private void setupSearch() {
        //默认搜索列表隐藏
        getSupportFragmentManager().beginTransaction().hide(pickCitySearchFragment).commit();
        //实现文本输入框监听
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            //完成输入后按键时的回调
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView itself.
                return false;
            }

            //当文本框内容改变时的回调
            @Override
            public boolean onQueryTextChange(String newText) {
                // Trimming means a query of only spaces hides the results just as an empty query
                // does.
                if (newText.trim().length() > 0) {
                    if (pickCitySearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().show(pickCitySearchFragment).commit();
                    }
                } else {
                    if (!pickCitySearchFragment.isHidden()) {
                        getSupportFragmentManager().beginTransaction().hide(pickCitySearchFragment).commit();
                    }
                }

                pickCitySearchFragment.search(newText);
                return false;
            }
        });
    }

    /**
     * Builds a new AreaManager on each call; it is called once, from initView, and its result is
     * kept in areaList.
     */
    private List<Area> loadAreas() {
        AreaManager areaManager = new AreaManager(this.getContext());
        return areaManager.getDisplayAreas();
    }

    @Override
    public void onItemClick(View view, int currentPosition, int position, Area area) {
        // A negative original position means a header row was clicked; header adapters report
        // their clicks through their own listeners, so this branch only logs.
        if (currentPosition >= 0) {
            Area selectedArea = areaList.get(currentPosition);
            // Same multi-select handling as the location row: set the header city, hide search,
            // scroll to top.
            if (NumberUtils.isAnyOf(Integer.valueOf(type), new Integer[]{TYPE_THREE, TYPE_FOUR, TYPE_SIX})) {
                seeAdapter.selectArea(selectedArea);
                if (pickCitySearchFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(pickCitySearchFragment).commit();
                }
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            } else {
                this.handleAreaSelected(selectedArea);
            }

            ToolLog.logDebug("选中:" + area.getAreaName() + "  当前位置:" + position + "  原始所在数组位置:" + currentPosition);
        } else {
            ToolLog.logDebug("选中Header:" + area.getAreaName() + "  当前位置:" + position);
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the soft keyboard before the back navigation runs.
        ToolKeyBoard.hideSoftInput(getContentView(), getContext());
        super.onBackPressed();
    }

    /**
     * 定位结果回调
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // On success the reported adCode is looked up locally and the header is given the parent
        // of that area with code 888, e.g. a matched district yields its city.
        if (null != location) {
            //位置
            if (location.getErrorCode() == 0) {
                ToolLog.logDebug("province:" + location.getProvince() + "city:" + location.getCity() + "district:" + location.getDistrict() + "adCode:" + location.getAdCode() + "cityCode:" + location.getCityCode());
                String adCode = location.getAdCode();
                AreaManager areaManager = new AreaManager(getContext());
                Area areaByCode = areaManager.getAreaByCode(adCode);
                if (areaByCode != null) {
                    // The parent lookup can return null, and that null is still passed with 888;
                    // only a missing match for the adCode itself falls through to the failure
                    // update.
                    Area area = areaManager.getAreaByCode(areaByCode.getParentCode());
                    locationAdapter.updateLocation(888, area);
                    return;
                }
            } else {
                //定位失败
                ToolLog.logDebug("error message : %s <--> error code : %d", location.getErrorInfo(), location.getErrorCode());
            }

        }
        // A null location, a failed fix and an unknown area code all land here and put the header
        // into its failure state.
        locationAdapter.updateLocation(666, (Area) null);
    }

    /**
     * adapter 点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks from PickCityAreaAdapter are handled, and the size check ignores positions
        // outside the adapter's current data.
        if (adapter instanceof PickCityAreaAdapter) {
            List data = adapter.getData();
            if (CollectionUtils.isNotEmpty(data) && CollectionUtils.size(data) > position) {
                Area item = (Area) data.get(position);
                if (NumberUtils.isAnyOf(Integer.valueOf(type), new Integer[]{TYPE_THREE, TYPE_FOUR, TYPE_SIX})) {
                    // In multi-select modes a tap toggles the item in the header's selection
                    // instead of finishing.
                    seeAdapter.toggleArea(item);
                } else {
                    // Items whose area type is -1 have their name replaced by their parent code
                    // before being returned or stored.
                    if (item.getAreaType() == -1) {
                        item.setAreaName(item.getParentCode());
                    }
                    // TYPE_ONE returns the tapped item straight to the caller; the other modes go
                    // through handleAreaSelected.
                    if (NumberUtils.isEqual(Integer.valueOf(type), Integer.valueOf(TYPE_ONE))) {
                        Intent result = new Intent();
                        result.putExtra("selectedArea", item);
                        setResult(RESULT_OK, result);
                        finish();
                    } else {
                        this.handleAreaSelected(item);
                    }
                }

            }
        }
    }

    /**********************
     * 选定的城市区域
     ******************************/
    @Override
    public void onSearchResult(Area area) {
        // Null results from the search fragment are ignored.
        if (area != null) {
            this.handleAreaSelected(area);
        }
    }

    /**
     * 选定的城市区域
     */
    private void handleAreaSelected(Area area) {
        // Single exit for a chosen area; location is released first so no later fix overwrites the
        // header after the choice.
        if (area != null) {
            releaseLocationClient();

            ToolKeyBoard.hideSoftInput(getContentView(), getContext());
            // TYPE_TWO saves the chosen district and its city in preferences, records the
            // first-open flag and the last-open value, then starts MainActivity and closes this
            // page.
            if (NumberUtils.isEqual(Integer.valueOf(type), Integer.valueOf(TYPE_TWO))) {
                //存储信息并启动APP
                Utils.getPreference().put("locationDistrictCode", (Object) area.getAreaCode());
                Utils.getPreference().put("locationDistrict", (Object) area.getAreaName());
                // When the area is flagged as not a city location, its city is resolved through
                // AreaConfig and stored; otherwise the area itself is stored as the city.
                if (NumberUtils.isEqual(Integer.valueOf(area.getIsCityLocation()), NumberConfig.NO)) {
                    Area cityArea = AreaConfig.resolveNonCityArea(new AreaManager(getContext()), area);
                    Utils.getPreference().put("locationCityCode", (Object) cityArea.getAreaCode());
                    Utils.getPreference().put("locationCity", (Object) cityArea.getAreaName());
                } else {
                    Utils.getPreference().put("locationCity", (Object) area.getAreaName());
                    Utils.getPreference().put("locationCityCode", (Object) area.getAreaCode());
                }

                Utils.getPreference().put("isFristOpen", Boolean.valueOf(false));
                Utils.getPreference().put("LastOpenVersion", (Object) "3.5.5");

                Intent intent = new Intent();
                intent.setClass(PickCityActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else if (NumberUtils.isEqual(Integer.valueOf(type), Integer.valueOf(TYPE_ONE))) {
                //选择地址
                addSeeAdapter();
                seeAdapter.selectArea(area);
                // Clearing the query with submit set to false also triggers onQueryTextChange with
                // empty text, which hides the fragment and runs an empty search.
                binding.searchView.setQuery("", false);
                ToolKeyBoard.hideSoftInput(getContentView(), getContext());
                if (pickCitySearchFragment != null) {
                    getSupportFragmentManager().beginTransaction().hide(pickCitySearchFragment).commit();
                }

                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(0, 0);
                }
            } else {
                //默认
                Intent data = new Intent();
                data.putExtra("selectedArea", area);
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

}
