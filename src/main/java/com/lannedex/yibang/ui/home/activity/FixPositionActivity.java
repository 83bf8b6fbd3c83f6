/*
 * Lets the user pick a city from address rows of type 2 or 4 in the local database. The rows are
 * sorted and listed with a side letter bar, searched as the user types, and shown next to a
 * one-shot location fix through the city adapter. initViews builds the list, then wires the views
 * to it, then starts locating, so the adapter exists before listeners or the location callback use
 * it. The pick type, read from the intent or saved state, decides the outcome of a pick. It either
 * finishes with the city name, or opens area selection and passes that screen's OK result back up
 * unchanged.
 */
package com.lannedex.yibang.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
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
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.adapter.CityAdapter;
import com.lannedex.yibang.adapter.SearchResultAdapter;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.databinding.CpActivityCityListBinding;
import com.lannedex.yibang.library.network.entities.base.Address;
import com.lannedex.yibang.library.network.entities.base.gen.AddressDao;
import com.lannedex.yibang.library.network.local.db.DaoManager;
import com.lannedex.yibang.ui.base.activity.AreaSelectActivity;
import com.lannedex.yibang.ui.home.activity.mvp.CityPickerView;
import com.lannedex.yibang.widget.SideLetterBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市列表
 */

public class FixPositionActivity extends BaseActivity<BasePresenter, CpActivityCityListBinding> implements CityPickerView {

    /**
     * Created in initCityList together with the address list. It serves both the main list and the
     * letter-bar position lookup.
     */
    private CityAdapter cityAdapter;
    /**
     * Starts empty and is refilled on each non-empty search.
     */
    private SearchResultAdapter searchAdapter;

    // 1：选中城市后进入区域选择；0：直接返回选中的城市
    private int pickType;
    /**
     * Set only in initCityList; an empty list when the query returns no rows.
     */
    private List<Address> addresses;
    /**
     * Created in initLocation and released in onDestroy. onLocateClick starts it again for a fresh
     * fix.
     */
    private AMapLocationClient locationClient;

    @Override
    public int getLayoutId() {
        return R.layout.cp_activity_city_list;
    }

    @Override
    public void initViews() {
        initCityList();
        initListeners();
        initLocation();
    }

    @Override
    public int getRequestMode() {
        return 13;
    }

    @Override
    public void applyWindowInsets(Rect rect) {
        applyInsetsToView(rect, R.id.rl_toolbar_parent);
    }

    /**
     * Launches in type 1 mode, so a pick goes on to area selection. A start without the type extra
     * defaults to 0 and returns the city name directly.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FixPositionActivity.class);
        intent.putExtra("type", 1);
        return intent;
    }

    private void initCityList() {
        // A null result returns early, leaving the address list and both adapters unset.
        List<Address> addresses = queryAddresses();
        if (addresses == null) {
            return;
        }
        this.addresses = addresses;
        // The adapter gets the same list object that the search loop filters over.
        cityAdapter = new CityAdapter(FixPositionActivity.this, this.addresses, pickType);
        cityAdapter.setOnCityClickListener(new CityAdapter.OnCityClickListener() {
            @Override
            public void onCityClick(String cityName, Address location) {
                // Type 1 sends the chosen Address to area selection with request code 0, and
                // onActivityResult relays its OK result. Any other type finishes with the city
                // name.
                if (pickType == 1) {
                    Intent intent = AreaSelectActivity.createIntent(getActivityContext(), location);
                    startActivityForResult(intent, 0);
                } else {
                    finishWithCity(cityName);
                }
            }

            @Override
            public void onLocateClick() {
                // Puts the adapter in a locating state before asking for a new fix. The listener
                // then reports the outcome through the same method.
                cityAdapter.updateLocateState(111, null, null);
                locationClient.startLocation();
            }
        });
        searchAdapter = new SearchResultAdapter(FixPositionActivity.this, null);
    }

    private List<Address> queryAddresses() {

        // Keeps rows whose type is "2" or "4", then sorts them by Address's own natural ordering.
        List<Address> locations = DaoManager.getInstance().getDaoSession().getAddressDao().queryBuilder()
                .whereOr(AddressDao.Properties.Type.eq("2"), AddressDao.Properties.Type.eq("4")).list();
        Collections.sort(locations);
        return locations;
    }

    @Override
    public boolean initArguments(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority on recreation. With no intent and no saved state, pickType
        // stays 0.
        if (savedInstanceState != null) {
            pickType = savedInstanceState.getInt("type", 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                pickType = intent.getIntExtra("type", 0);
            }
        }
        return super.initArguments(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key initArguments reads, so the pick mode survives recreation.
        outState.putInt("type", pickType);
    }

    private void initListeners() {

        setToolbarTitle("选择城市");

        // Only direct-return mode restyles the toolbar and adds a back icon. That icon closes the
        // screen without setting a result.
        if (pickType == 0) {
            setTitleColor(R.color.cp_theme_gray);
            findView(R.id.rl_toolbar_parent).setBackgroundColor(getResources().getColor(R.color.cp_common_bg));
            ((Toolbar) findView(R.id.toolbar)).setNavigationIcon(R.mipmap.cp_ic_back);
            ((Toolbar) findView(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

        binding.cityList.setAdapter(cityAdapter);
        TextView tvLetterOverlay = (TextView) findViewById(R.id.tv_letter_overlay);
        binding.letterBar.setType(pickType);
        binding.letterBar.setOverlay(tvLetterOverlay);
        binding.letterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Moves the list to the position the adapter gives for the touched letter.
                int position = cityAdapter.getLetterPosition(letter);
                binding.cityList.setSelection(position);
            }
        });

        binding.searchBar.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty key hides the clear button, empty hint and results. Otherwise results
                // are rebuilt by case-sensitive substring match on pinyin or name across all
                // loaded addresses, e.g. key "bei" matches any pinyin containing "bei".
                String key = s.toString();
                if (TextUtils.isEmpty(key)) {
                    binding.searchBar.ivSearchClear.setVisibility(View.GONE);
                    binding.emptyView.emptyContainer.setVisibility(View.GONE);
                    binding.searchResultList.setVisibility(View.GONE);
                } else {
                    binding.searchBar.ivSearchClear.setVisibility(View.VISIBLE);
                    binding.searchResultList.setVisibility(View.VISIBLE);
                    List<Address> result = new ArrayList<>();
                    for (Address location : addresses) {
                        if (location.getPinyin().contains(key) || location.getName().contains(key)) {
                            result.add(location);
                        }
                    }
                    // With no match the empty hint shows and the adapter keeps whatever data it
                    // held before.
                    if (result == null || result.isEmpty()) {
                        binding.emptyView.emptyContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.emptyView.emptyContainer.setVisibility(View.GONE);
                        searchAdapter.setData(result);
                    }
                }
            }
        });
        binding.searchResultList.setAdapter(searchAdapter);
        binding.searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Branches the same way as a pick from the main list, using the address at the
                // tapped result position.
                if (pickType == 1) {
                    Intent intent = AreaSelectActivity.createIntent(getActivityContext(), searchAdapter.getAddress(position));
                    startActivityForResult(intent, 0);
                } else {
                    finishWithCity(searchAdapter.getAddress(position).getName());
                }
            }
        });
        binding.searchBar.ivSearchClear.setOnClickListener(this);
    }

    /**
     * Sets up a high-accuracy client that stops after one fix, and starts it at once.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);

        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // A null location is ignored. Error code 0 passes city and province to the
                // adapter, and any other code reports failure with no names.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        String province = amapLocation.getProvince();
                        String city = amapLocation.getCity();
                        StringUtils.isAnyEmpty(city, amapLocation.getDistrict());
                        cityAdapter.updateLocateState(888, city, province);
                    } else {
                        cityAdapter.updateLocateState(666, null, null);
                    }
                }
            }
        });
        locationClient.startLocation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search_clear:
                // Setting empty text also fires afterTextChanged, which hides the same three
                // views.
                binding.searchBar.searchInput.setText("");
                binding.searchBar.ivSearchClear.setVisibility(View.GONE);
                binding.emptyView.emptyContainer.setVisibility(View.GONE);
                binding.searchResultList.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the name under picked_city and also saves it as user_city in shared preferences, so
     * the choice outlasts this result.
     */
    private void finishWithCity(String cityName) {
        Intent intent = new Intent();
        intent.putExtra("picked_city", cityName);
        SharedPrefs.getInstance().putString("user_city", cityName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the client before the activity is torn down, then drops the
        // reference.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is forwarded, with its data as is. A cancel from area selection keeps
        // this picker open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }
}
