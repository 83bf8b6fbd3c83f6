/*
 * Backs a grid of label chips that may end with an add cell. The label list lives in the adapter,
 * and each mutator calls notifyDataSetChanged. While there are fewer than maxSize labels, getCount
 * adds one slot and getItemViewType marks that last slot as type 1. One click listener serves both
 * the add cell and every chip's delete icon, which carries its position as a tag.
 */
package com.lannedex.yibang.ui.nest.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.tools.ToolFinder;
import com.lannedex.yibang.tools.ToolLog;

import java.util.ArrayList;
import java.util.Collection;

public class LabelGridAdapter extends BaseAdapter {
    private final View.OnClickListener clickListener;
    private final LayoutInflater inflater;
    private ArrayList<String> labels;
    private final int maxSize;

    /**
     * A null list becomes an empty one; otherwise the caller's list itself is stored, so later
     * changes through either reference are shared.
     */
    public LabelGridAdapter(ArrayList<String> datas, int maxSize, Context context, View.OnClickListener clickListener) {
        if (datas == null) {
            labels = new ArrayList<>();
        } else {
            this.labels = datas;
        }
        this.clickListener = clickListener;
        this.maxSize = maxSize;
        inflater = LayoutInflater.from(context);
    }

    /**
     * 用于设置旺圈的标签
     */
    public void addLabel(String label) {
        // When this brings the count up to maxSize, the add cell drops out of the grid.
        this.labels.add(label);
        ToolLog.logError(label);
        notifyDataSetChanged();
    }

    /**
     * 设置多个数据
     */
    public void addLabels(Collection<String> labels) {
        this.labels.addAll(labels);
        for (String label : this.labels) {
            ToolLog.logError(label);
        }
        notifyDataSetChanged();
    }

    /**
     * 替换标签列表
     */
    public void setLabels(ArrayList<String> labels) {
        this.labels = labels;
        for (String label : this.labels) {
            ToolLog.logError(label);
        }
        notifyDataSetChanged();
    }


    public void removeLabel(int position) {
        // Positions at or past the end are ignored, including the add cell's position.
        if (position < this.labels.size()) {
            this.labels.remove(position);
            notifyDataSetChanged();
        }
    }

    public int getLabelCount() {
        return labels.size();
    }

    /**
     * 获取标签的数组列表
     */
    public ArrayList<String> getLabels() {
        return labels;
    }

    @Override
    public int getCount() {
        // Example with maxSize 3: two labels give 3 cells, the last being the add cell; three
        // labels give 3 cells, all of them labels.
        return labels.size() < maxSize ? labels.size() + 1 : labels.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no label, so it yields null.
        return getItemViewType(position) == 0 ? labels.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final slot is type 1, and only while the count is under maxSize.
        return labels.size() < maxSize && position == getCount() - 1 ? 1 : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        switch (getItemViewType(position)) {
            case 0:
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_coterie_label, parent, false);
                    holder = new Holder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (Holder) convertView.getTag();
                }
                break;
            case 1:
                // The add cell is inflated anew on each call instead of reusing convertView, and
                // its whole view takes the shared click listener.
                convertView = inflater.inflate(R.layout.item_select_label, parent, false);
                convertView.setOnClickListener(clickListener);
                break;
        }
        if (null != holder) {
            holder.labelView.setText(labels.get(position));
            // The tag carries this chip's position, so the shared listener can tell which delete
            // icon was tapped.
            holder.deleteView.setTag(position);
            holder.deleteView.setOnClickListener(clickListener);
        }
        return convertView;
    }

    /**
     * Caches a chip's label text and delete icon, so recycled views skip the lookups.
     */
    class Holder {
        private TextView labelView;
        private ImageView deleteView;

        public Holder(View view) {
            labelView = (TextView) ToolFinder.findView(view, R.id.tv_label);
            deleteView = (ImageView) ToolFinder.findView(view, R.id.iv_delete);
        }
    }
}
