/*
 * Backs a grid of picked image paths for a publish form, and adds a trailing "add" cell while
 * fewer than maxSize images are held. The item list is the only state: the add, remove and set
 * methods change it and call notifyDataSetChanged, and getCount, getItemViewType and getView build
 * the cells from it. One click listener serves both the add cell and each image's delete button.
 * Each delete button carries its position as a tag so the listener can tell which image to drop.
 */
package com.lannedex.yibang.ui.publish.activity.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lannedex.yibang.R;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.tools.ToolFinder;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class PublishServiceGridAdapter extends BaseAdapter{

    private final int layoutId;
    private final int maxSize;
    private final View.OnClickListener itemClickListener;

    private List<String> items;
    private final LayoutInflater inflater;

    public PublishServiceGridAdapter(@LayoutRes int layoutId, List<String> datas, int maxSize, Context context,
                                     View.OnClickListener itemClickListener) {

        this.layoutId = layoutId;

        // A list that is passed in is kept as is, not copied, so the caller's list and this
        // adapter share the same contents.
        if (datas == null) {
            this.items = new ArrayList<>();
        } else {
            this.items = datas;
        }
        this.itemClickListener = itemClickListener;
        this.maxSize = maxSize;

        this.inflater = LayoutInflater.from(context);

    }

    public void addItem(String item) {
        this.items.add(item);
        ToolLog.d(item);
        this.notifyDataSetChanged();
    }

    public void addItems(Collection<String> newItems) {
        this.items.addAll(newItems);
        for (String str : items) {
            ToolLog.d(str);
        }
        this.notifyDataSetChanged();
    }

    public void setItems(List<String> items) {
        this.items = items;
        for (String str : this.items) {
            ToolLog.d(str);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Positions at or past the end are ignored, so a delete tag from before the list shrank
     * removes nothing.
     */
    public void removeItem(int position) {
        if (position < this.items.size()) {
            this.items.remove(position);
            this.notifyDataSetChanged();
        }
    }

    public int size() {
        return this.items.size();
    }

    /**
     * Returns the live list, so changes made through it do not call notifyDataSetChanged.
     */
    public List<String> getItems() {
        return this.items;
    }

    @Override
    public int getCount() {
        // Adds one extra cell for the add button while below maxSize. With maxSize 9, three images
        // give four cells and nine images give nine cells.
        return this.items.size() < this.maxSize ? this.items.size() + 1 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // The add cell has no data behind it, so it yields null.
        return this.getItemViewType(position) == 0 ? this.items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the add cell, which can only be the last position and only while below
        // maxSize; every other position is an image (type 0).
        return (this.items.size() < this.maxSize && position == this.getCount() - 1) ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Holder holder = null;
        switch (this.getItemViewType(position)) {
            case 0:
                if (convertView == null) {
                    convertView = this.inflater.inflate(this.layoutId, parent, false);
                    holder = new Holder(convertView);
                    convertView.setTag(holder);
                } else {
                    holder = (Holder) convertView.getTag();
                }
                break;
            case 1:
                // The add cell is inflated anew on every call instead of being reused, and it has
                // no holder, so the image binding below is skipped for it.
                convertView = this.inflater.inflate(R.layout.item_chat_image_add, parent, false);
                convertView.setOnClickListener(this.itemClickListener);
                break;
        }

        if (holder != null) {

            String image = this.items.get(position);
            if (StringUtils.allNotBlankObjects(image)) {
                // A size is passed to the loader only when the measured width and height are both
                // positive; otherwise the image loads without one.
                int[] size = JoyUtils.measureView(holder.contentView);
                ImageLoaderOptions.Builder options = new ImageLoaderOptions.Builder(holder.contentView, image);
                if (NumberUtils.allPositive(size[0], size[1])) {
                    options.size(size[0], size[1]);
                }
                options.setCrossFade(true);
                ImageLoaderManager.getInstance().loadImage(options.build());
            }

            // Tagging the button with its position lets the shared listener find which image to
            // remove.
            holder.deleteView.setTag(position);
            holder.deleteView.setOnClickListener(this.itemClickListener);
        }

        return convertView;

    }

    class Holder {

        private View contentView;
        private View deleteView;

        public Holder(View itemView) {
            contentView = ToolFinder.findView(itemView, R.id.iv_content);
            deleteView = ToolFinder.findView(itemView, R.id.tv_delete);
        }
    }

}
