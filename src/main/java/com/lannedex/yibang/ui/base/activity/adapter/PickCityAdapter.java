/*
 * Feeds Area items into an indexed RecyclerView list from the indexablerv library. The library
 * calls back for two row kinds: index-title rows that show a section title, and content rows that
 * show an area name. Each kind has a small ViewHolder that caches the one TextView it fills.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.network.bean.Area;

import me.yokeyword.indexablerv.IndexableAdapter;

public class PickCityAdapter extends IndexableAdapter<Area> {
    private final LayoutInflater inflater;

    public PickCityAdapter(Context context) {
        // Only the inflater is kept; the context itself is not stored.
        inflater = LayoutInflater.from(context);
    }

    /**
     * Index-title rows come from the header layout. onBindTitleViewHolder casts back to
     * IndexVH.
     */
    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pick_city_header, parent, false);
        return new IndexVH(view);
    }

    /**
     * City rows come from the content layout. onBindContentViewHolder casts back to ContentVH.
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pick_city_content, parent, false);
        return new ContentVH(view);
    }

    /**
     * The title string comes from the library, not from the Area items.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH indexVH = (IndexVH) holder;
        indexVH.headerView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Area content) {
        ContentVH contentVH = (ContentVH) holder;
        contentVH.nameView.setText(content.getAreaName());
    }

    /**
     * Holds the header TextView of a title row.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView headerView;

        public IndexVH(View itemView) {
            super(itemView);
            headerView = (TextView) itemView.findViewById(R.id.tv_header);
        }
    }

    /**
     * Holds the name TextView of a city row.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView nameView;

        public ContentVH(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
