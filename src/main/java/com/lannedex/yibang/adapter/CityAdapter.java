package com.lannedex.yibang.adapter;

import android.content.Context;

import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.library.network.entities.base.Address;
import com.lannedex.yibang.ui.base.activity.adapter.CityListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The city list of the older city picker: the current {@link CityListAdapter} (located city, hot
 * cities, cities by letter) under the old names, over the old table's addresses.
 */
public class CityAdapter extends CityListAdapter {

    public CityAdapter(Context context, List<Address> cities, int type) {
        super(context, new ArrayList<Area>(cities), type);
    }

    public void setOnCityClickListener(final OnCityClickListener listener) {
        super.setOnCityClickListener(new CityListAdapter.OnCityClickListener() {
            @Override
            public void onRetryLocation() {
                listener.onLocateClick();
            }

            @Override
            public void onCitySelected(String cityName, Area area) {
                // a hot city or the located city comes without an address of the old table
                listener.onCityClick(cityName, area instanceof Address ? (Address) area : null);
            }
        });
    }

    public void updateLocateState(int state, String city, String province) {
        setLocation(state, city, province);
    }

    public int getLetterPosition(String letter) {
        return getSectionPosition(letter);
    }

    public interface OnCityClickListener {
        void onCityClick(String cityName, Address location);

        void onLocateClick();
    }
}
