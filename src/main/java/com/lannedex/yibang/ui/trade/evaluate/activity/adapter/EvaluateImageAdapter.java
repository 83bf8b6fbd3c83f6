/*
 * Feeds an AbsListView such as a GridView with one SimpleDraweeView per photo url, each cell the
 * full column width and 80 dp tall. The constructor keeps the caller's list reference instead of a
 * copy, so later changes to that list show up after notifyDataSetChanged.
 */
package com.lannedex.yibang.ui.trade.evaluate.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.tools.ToolDensity;

import java.util.List;

/**
 * Photos of one evaluation in a GridView: one square image a cell, loaded from its url.
 */
public class EvaluateImageAdapter extends BaseAdapter {

    private final List<String> photoList;
    private final Context context;

    public EvaluateImageAdapter(List<String> photoList, Context context) {
        this.photoList = photoList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing.
        return photoList == null ? 0 : photoList.size();
    }

    @Override
    public Object getItem(int position) {
        return photoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView was built by this adapter earlier, so the cast holds. A reused
        // cell keeps its layout params and only gets the new url.
        SimpleDraweeView imageView = (SimpleDraweeView) convertView;
        if (imageView == null) {
            imageView = new SimpleDraweeView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ToolDensity.dip2px(context, 80)));
        }
        imageView.setImageURI(photoList.get(position));
        return imageView;
    }
}
