/*
 * Lets the user pick a city from a sorted list of areas loaded through AreaManager, indexed by a
 * side letter bar, in one of three ways: tapping a row, searching by name or pinyin, or taking the
 * city from a one-shot AMap location fix. initParams sets the pick mode and the welcome flag
 * first; initViews then builds the adapters, wires the list, letter bar and search box, and starts
 * locating. In area mode a pick opens AreaSelectActivity, and its OK result is handed straight
 * back to the caller. In city mode finishWithCity either returns the name and code, or, in welcome
 * mode, stores them in preferences and opens MainActivity.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.databinding.CpActivityCityListBinding;
import com.lannedex.yibang.ui.base.activity.adapter.CityListAdapter;
import com.lannedex.yibang.ui.base.activity.adapter.ResultListAdapter;
import com.lannedex.yibang.ui.base.activity.p.SelectAddressContract;
import com.lannedex.yibang.ui.base.activity.p.SelectAddressPresenter;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.SideLetterBar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SelectAddressActivity extends BaseActivity<SelectAddressPresenter,CpActivityCityListBinding> implements SelectAddressContract.View {

    public static final String EXTRA_CITY_NAME = "cityName";
    public static final String EXTRA_CITY_CODE = "cityCode";
    private static final String EXTRA_IS_WELCOME = "isWelcome";
    /**
     * Request code for AreaSelectActivity; onActivityResult relays a result only for this code.
     */
    public static final int REQUEST_AREA_SELECT = 0;
    private static final String EXTRA_TYPE = "type";
    private static final int TYPE_CITY = 0;
    private static final int TYPE_AREA = 1;
    private CityListAdapter cityListAdapter;
    private ResultListAdapter resultListAdapter;
    /**
     * Full area list backing both the index list and the search; initAdapters replaces an empty
     * result with an empty list, so it is never null afterwards.
     */
    private List<Area> areaList;
    private AMapLocationClient locationClient;
    /**
     * TYPE_AREA sends every pick on to AreaSelectActivity, while TYPE_CITY finishes with the
     * picked city. It must be set by initParams before initAdapters, because CityListAdapter
     * receives it at construction.
     */
    private int selectType;
    /**
     * When true, the back button is hidden and a pick opens MainActivity instead of returning a
     * result.
     */
    private boolean welcomeMode;

    @Override
    public int getLayoutId() {
        return R.layout.cp_activity_city_list;
    }

    @Override
    public void initViews() {
        // Order matters: the adapters must exist before initCityListViews attaches them, and
        // initLocation reports into cityListAdapter, whose retry callback uses locationClient.
        initAdapters();
        initCityListViews();
        initLocation();
    }

    @Override
    public int getPageCode() {
        return 29;
    }


    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets,new int[]{R.id.rl_toolbar_parent});
    }

    /**
     * Despite the name, this puts TYPE_AREA, so picking a city goes on to AreaSelectActivity and
     * the final result comes from there.
     */
    public static Intent createSelectCityIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context, SelectAddressActivity.class);
        intent.putExtra(EXTRA_TYPE,TYPE_AREA);
        return intent;
    }

    /**
     * No type extra is set, so initParams falls back to TYPE_CITY and a pick goes through
     * finishWithCity in welcome mode.
     */
    public static Intent createWelcomeCityIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context, SelectAddressActivity.class);
        intent.putExtra(EXTRA_IS_WELCOME,true);
        return intent;
    }


    private void initAdapters() {
        List<Area> areas = loadAreas();
        areaList = CollectionUtils.isEmpty((Collection) areas) ? new ArrayList<Area>() : areas;
        cityListAdapter = new CityListAdapter(this, areaList,selectType);
        cityListAdapter.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onCitySelected(String city,Area area) {
                // Area mode forwards the tapped Area as it is, even when it is null, for example a
                // tap on the located-city entry.
                if(selectType == TYPE_AREA){
                    //跳转到地区选择
                    Intent intent = AreaSelectActivity.createIntent(getContext(),area);
                    startActivityForResult(intent,REQUEST_AREA_SELECT);
                }else{
                    String cityCode = "";
                    if(area != null){
                        cityCode = area.getAreaCode();
                    }else{
                        // With neither an Area nor a name there is nothing to return, so the
                        // screen stays open.
                        if(city == null){
                            return;
                        }
                        AreaManager manager = new AreaManager(getContext());
                        // The city came without an Area, such as the located city, so its code is
                        // looked up by name; only the first match is used. If nothing matches, the
                        // code stays empty, and the city is still returned with an empty code.
                        List<Area> areas = manager.getAreasByNameWithTypeTwoOrFour(city);
                        if(CollectionUtils.allNotEmpty(new Collection[]{areas})){
                            Area firstArea = areas.get(0);
                            if(firstArea!= null){
                                cityCode = firstArea.getAreaCode();
                            }
                        }else{
                            cityCode = "";
                        }
                    }
                    finishWithCity(city,cityCode);
                }
            }

            @Override
            public void onRetryLocation() {
                // 111: locating
                cityListAdapter.setLocation(111, null, null);
                // Location is set to run once per start, so each retry asks for exactly one new
                // fix.
                locationClient.startLocation();
            }
        });
        resultListAdapter = new ResultListAdapter(this, null);
    }

    private List<Area> loadAreas() {
        AreaManager manager = new AreaManager(getContext());
        List<Area> areas = manager.getAreasByTypeList();
        // Sorts in place using Area's natural ordering, which the letter sections and
        // getSectionPosition rely on.
        Collections.sort(areas);
        return areas;
    }

    @Override
    public boolean initParams(@Nullable Bundle arguments) {
        // A non-null Bundle is read first, with the same keys onSaveInstanceState writes;
        // otherwise the launch Intent is used. Missing keys default to TYPE_CITY and non-welcome
        // mode.
        if(arguments != null){
            selectType = arguments.getInt(EXTRA_TYPE,TYPE_CITY);
            welcomeMode = arguments.getBoolean(EXTRA_IS_WELCOME,false);
        }else{
            Intent intent = getIntent();
            if(intent != null){
                selectType = intent.getIntExtra(EXTRA_TYPE,TYPE_CITY);
                welcomeMode = intent.getBooleanExtra(EXTRA_IS_WELCOME,false);
            }
        }
        return super.initParams(arguments);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_TYPE,selectType);
        outState.putBoolean(EXTRA_IS_WELCOME,welcomeMode);
    }

    private void initCityListViews() {
        setToolbarTitle("\u9009\u62e9\u57ce\u5e02");
        if(welcomeMode){
            // Hides the back control so the welcome flow can only be left by picking a city.
            findView(R.id.title_left).setVisibility(View.GONE);
        }
        binding.allCityList.setAdapter(cityListAdapter);

        // 右边的字母导航条
        TextView mOverlay = (TextView) findViewById(R.id.tv_letter_overlay);
        binding.sideLetterBar.setType(selectType);
        binding.sideLetterBar.setOverlay(mOverlay);

        binding.sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Maps the touched letter to the adapter position of its section, and the list
                // scrolls there.
                int section = cityListAdapter.getSectionPosition(letter);
                binding.allCityList.setSelection(section);
            }
        });

        binding.searchBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String keyword = editable.toString();
                // An empty keyword hides the clear button, the empty view and the result list, so
                // the full index list shows again.
                if (TextUtils.isEmpty(keyword)) {
                    binding.searchBinding.ivSearchClear.setVisibility(View.GONE);
                    binding.noSearchResultBinding.emptyView.setVisibility(View.GONE);
                    binding.searchResultList.setVisibility(View.GONE);
                } else {
                    binding.searchBinding.ivSearchClear.setVisibility(View.VISIBLE);
                    binding.searchResultList.setVisibility(View.VISIBLE);

                    List<Area> results = new ArrayList<>();
                    // Matching is a plain case-sensitive substring test on pinyin or name. For
                    // example, "an" matches any area whose pinyin or name contains "an".
                    for (Area item : areaList) {
                        // 匹配汉字或者全拼
                        if (item.getAreaPinyin().contains(keyword) || item.getAreaName().contains(keyword)) {
                            results.add(item);
                        }
                    }
                    // With no matches, the old results stay in the adapter but the list is hidden
                    // behind the empty view, so they are never seen.
                    if (results.isEmpty()) {
                        binding.noSearchResultBinding.emptyView.setVisibility(View.VISIBLE);
                        binding.searchResultList.setVisibility(View.GONE);
                    } else {
                        binding.noSearchResultBinding.emptyView.setVisibility(View.GONE);
                        resultListAdapter.setAreas(results);
                    }
                }
            }
        });
        binding.searchResultList.setAdapter(resultListAdapter);
        binding.searchResultList.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                if(selectType == TYPE_AREA){
                    // Uses the filtered list's position, not the full list's, so the adapter maps
                    // it to the Area that is shown.
                    Intent intent = AreaSelectActivity.createIntent(getContext(),resultListAdapter.getArea(position));
                    startActivityForResult(intent,REQUEST_AREA_SELECT);
                }else{
                    Area city = resultListAdapter.getArea(position);
                    finishWithCity(city.getAreaName(),city.getAreaCode());
                }

            }
        });
        // Registers the activity itself as the click listener; the clear button is handled in
        // onNoDoubleClick.
        binding.searchBinding.ivSearchClear.setOnClickListener(this);
    }

    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption clientOption = new AMapLocationClientOption();
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per startLocation call; the listener then just updates the adapter's location
        // entry.
        clientOption.setOnceLocation(true);
        locationClient.setLocationOption(clientOption);
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {

                    // An error code of 0 means the fix succeeded. A null location is ignored and
                    // leaves the adapter in its current state.
                    if (aMapLocation.getErrorCode() == 0) {
                        String province = aMapLocation.getProvince();
                        String city = aMapLocation.getCity();

                        String district = aMapLocation.getDistrict();
                        StringUtils.removeAdministrativeSuffix(city, district);

                        // 888: location succeeded
                        cityListAdapter.setLocation(888, city, province);

                    } else {
                        // 666: location failed
                        cityListAdapter.setLocation(666, null, null);
                    }

                }
            }
        });
        locationClient.startLocation();
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_clear:
                // Clearing the text also fires afterTextChanged with an empty keyword, which hides
                // the same views; the explicit hides below repeat that.
                binding.searchBinding.etSearch.setText("");
                binding.searchBinding.ivSearchClear.setVisibility(View.GONE);
                binding.noSearchResultBinding.emptyView.setVisibility(View.GONE);
                binding.searchResultList.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void finishWithCity(String city,String cityCode) {
        // Stops locating before leaving, so a late fix cannot update a finishing screen.
        releaseLocationClient();
        if(welcomeMode){
            // Welcome mode keeps the pick in preferences and marks the first open as done, instead
            // of returning a result.
            Utils.getPreference().put("locationCity",(Object) city);
            Utils.getPreference().put("locationCityCode",(Object) cityCode);
            Utils.getPreference().put("isFristOpen",Boolean.valueOf(false));
            Utils.getPreference().put("LastOpenVersion", (Object) "3.5.5");
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        }else{
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CITY_NAME, city);
            intent.putExtra(EXTRA_CITY_CODE,cityCode);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Safe to repeat after finishWithCity, because releaseLocationClient does nothing once the
        // client is null.
        releaseLocationClient();
        super.onDestroy();
    }

    private void releaseLocationClient() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            // Nulling the field is what makes a second release a no-op.
            locationClient = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for REQUEST_AREA_SELECT is relayed, with the child's data unchanged,
        // and this screen closes. A cancel leaves the user on the city list.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_AREA_SELECT:
                        setResult(RESULT_OK, data);
                        finish();
                        break;

                }
        }
    }
}
