/*
 * Adapts a list of Area records to a ListView, one row per area showing its name. setAreas swaps
 * the list and notifies the view, and a null list shows no rows. Each row keeps its TextView in a
 * ResultViewHolder stored as the view's tag, so a reused row skips the findViewById lookup.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.network.bean.Area;

import java.util.List;

/**
 * ListView adapter for the city search results: one name row per area.
 */
public class ResultListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Area> areas;

    public ResultListAdapter(Context context, List<Area> areas) {
        this.inflater = LayoutInflater.from(context);
        this.areas = areas;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
        // Without this notify the ListView would keep its old row count and draw stale rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return areas == null ? 0 : areas.size();
    }

    @Override
    public Object getItem(int position) {
        return getArea(position);
    }

    public Area getArea(int position) {
        // A null list gives null instead of throwing, but a position out of range still throws
        // from List.get.
        return areas == null ? null : areas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.cp_item_search_result_listview, parent, false);
            holder = new ResultViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        holder.nameView.setText(areas.get(position).getAreaName());
        return convertView;
    }

    public static class ResultViewHolder {
        TextView nameView;
    }
}
