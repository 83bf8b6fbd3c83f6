/*
 * Fills a grid of category cells, each showing a ServiceCategoryDo's icon, name and description.
 * Cells are reused through a Holder kept in the view's tag. Each bind writes the current position
 * into that Holder and sets the shared click listener on the whole cell, so the listener can read
 * the position back through the cell's tag and getPosition. setCategories replaces the list and
 * redraws. Odd and even positions get different left paddings.
 */
package com.lannedex.yibang.ui.trade.service.fragment.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.tools.ToolFinder;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;

import java.util.ArrayList;
import java.util.List;

public class ServiceHomeGridAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<ServiceCategoryDo> categories;
    private int layoutId;
    private View.OnClickListener listener;
    /**
     * The left padding for even positions, in pixels from px66dp; oddPadding below uses px40dp.
     */
    private int evenPadding;
    private int oddPadding;

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    public ServiceHomeGridAdapter(@LayoutRes int layoutId, List<ServiceCategoryDo> categories, Context context) {
        this(layoutId, categories, context, null);
    }

    public ServiceHomeGridAdapter(@LayoutRes int layoutId, List<ServiceCategoryDo> categories, Context context, View.OnClickListener listener) {
        this.layoutId = layoutId;
        // A null or empty list is replaced by a new ArrayList, so getCount never runs on null.
        this.categories = CollectionUtils.isEmpty(categories) ? new ArrayList<>() : categories;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        evenPadding = (int) context.getResources().getDimension(R.dimen.px66dp);
        oddPadding = (int) context.getResources().getDimension(R.dimen.px40dp);
    }

    public void setCategories(List<ServiceCategoryDo> categories) {
        this.categories = CollectionUtils.isEmpty(categories) ? new ArrayList<>() : categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    public ServiceCategoryDo getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the category's id, not its position.
        return categories.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceCategoryDo category = getCategory(position);

        Holder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(layoutId, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        String url = JoyUtils.getImageUrl(category.getIcon());
        holder.iconView.setImageURI(url);
        // Both the name and the description are trimmed, so every category needs non-null values
        // for both.
        holder.titleView.setText(category.getName().trim());
        holder.introView.setText(category.getDesc().trim());


        // A recycled Holder is overwritten here, so getPosition always reports the cell's latest
        // bound position.
        holder.position = position;
        convertView.setOnClickListener(listener);

        // For example, position 3 is odd and gets oddPadding, while positions 0 and 2 get
        // evenPadding.
        if (position % 2 == 1) {
            convertView.setPadding(oddPadding, 0, 0, 0);
        } else {
            convertView.setPadding(evenPadding, 0, 0, 0);
        }

        return convertView;
    }

    /**
     * Public so a click listener outside this adapter can read getPosition from a cell's tag.
     */
    public class Holder {
        private SimpleDraweeView iconView;
        private TextView titleView;
        private TextView introView;
        private int position;

        public Holder(View convertView) {
            iconView = ToolFinder.findView(convertView, R.id.sdv_icon);
            titleView = ToolFinder.findView(convertView, R.id.tv_title);
            introView = ToolFinder.findView(convertView, R.id.tv_intro);
        }

        public int getPosition() {
            return position;
        }
    }
}
