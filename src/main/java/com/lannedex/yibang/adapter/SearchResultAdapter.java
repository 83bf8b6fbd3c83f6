package com.lannedex.yibang.adapter;

import android.content.Context;

import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.library.network.entities.base.Address;
import com.lannedex.yibang.ui.base.activity.adapter.ResultListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities matching the older city picker's search: the current {@link ResultListAdapter} over the old
 * table's addresses.
 */
public class SearchResultAdapter extends ResultListAdapter {

    public SearchResultAdapter(Context context, List<Address> addresses) {
        super(context, addresses == null ? null : new ArrayList<Area>(addresses));
    }

    public void setData(List<Address> addresses) {
        setAreas(new ArrayList<Area>(addresses));
    }

    public Address getAddress(int position) {
        return (Address) getArea(position);
    }
}
