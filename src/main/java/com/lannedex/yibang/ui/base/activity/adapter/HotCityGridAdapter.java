/*
 * Serves a fixed array of nine city names to a grid. getCount is the array length, and the
 * position indexes the array for both getItem and getView. Each cell is one text view, inflated
 * once and then reused through convertView. The names never change after construction, so nothing
 * needs notifyDataSetChanged.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannedex.yibang.R;

/**
 * Grid adapter for the fixed hot-city names shown in the city list's second row.
 */
public class HotCityGridAdapter extends BaseAdapter {
    // Full names, as the area table and the location client spell them.
    private static final String[] HOT_CITIES = {"北京市", "上海市", "广州市", "深圳市", "杭州市", "南京市", "天津市", "武汉市", "重庆市"};
    private LayoutInflater inflater;

    public HotCityGridAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public String getCityName(int position) {
        // Position must lie in 0 to 8; any other index throws ArrayIndexOutOfBoundsException.
        return HOT_CITIES[position];
    }

    @Override
    public int getCount() {
        return HOT_CITIES.length;
    }

    @Override
    public Object getItem(int position) {
        return getCityName(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cp_item_hot_city_gridview, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_hot_city_name)).setText(getCityName(position));
        return convertView;
    }
}
