/*
 * Binds a list of image URL strings to an adapter view, one image cell per string. Each cell is
 * inflated once from item_image_radius and reused through a Holder stored in the view's tag. On
 * every bind the cell's drawee gets the rounding chosen by type, the fixed aspect ratio and an
 * image load through ImageLoaderManager. When a click listener is given, the bound position goes
 * into the image view's tag, so one shared listener can tell which cell was tapped. addDatas
 * appends to the same list that getCount and getView read.
 */
package com.lannedex.yibang.ui.trade.service.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.tools.ToolFinder;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageRadiusAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private final float aspectRatio;
    private List<String> datas;
    private String type;
    private final View.OnClickListener listener;

    /**
     * These strings are compared in getView's switch. TYPE_NORMAL, or any other value that matches
     * no case, leaves the drawee's rounding untouched.
     */
    public static final String TYPE_CIRCLE = "circle";
    public static final String TYPE_RADIUS = "radius";
    public static final String TYPE_NORMAL = "nomal";

    @Override
    public Object getItem(int position) {
        return getData(position);
    }

    /**
     * Delegates with a null listener and TYPE_NORMAL, so cells get no rounding and no click
     * handling.
     */
    public ImageRadiusAdapter(float aspectRatio, List<String> datas, Context context) {
        this(aspectRatio, datas, context, null);
    }

    public ImageRadiusAdapter(float aspectRatio, List<String> datas, Context context, View.OnClickListener listener) {
        this(aspectRatio, datas, context, TYPE_NORMAL, listener);
    }

    /**
     * A null datas becomes a new empty ArrayList, so getCount and addDatas never see null. A
     * non-null list is kept by reference, so addDatas also grows the caller's list. The context is
     * used only to get the inflater.
     */
    public ImageRadiusAdapter(float aspectRatio, List<String> datas, Context context, String type, View.OnClickListener listener) {
        this.aspectRatio = aspectRatio;
        if (datas == null) {
            this.datas = new ArrayList<>();
        } else {
            this.datas = datas;
        }
        this.type = type;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    public List<String> getDatas() {
        return datas;
    }

    /**
     * Reads the list directly, so a position outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public String getData(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_image_radius, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        // Rounding is set again on every bind, on the hierarchy the reused Holder already carries.
        switch (type) {
            case TYPE_CIRCLE:
                GenericDraweeHierarchy hierarchy = holder.imageView.getHierarchy();
                hierarchy.setRoundingParams(RoundingParams.asCircle());
                holder.imageView.setHierarchy(hierarchy);
                break;
            case TYPE_RADIUS:
                hierarchy = holder.imageView.getHierarchy();
                // The corner radius is the px8dp dimension, converted to pixels by getDimension.
                hierarchy.setRoundingParams(RoundingParams.fromCornersRadius(convertView.getResources().getDimension(R.dimen.px8dp)));
                holder.imageView.setHierarchy(hierarchy);
                break;
            case TYPE_NORMAL:
                break;
        }

        // The drawee derives its height from its width and this ratio; for example, a ratio of 1
        // gives square cells.
        holder.imageView.setAspectRatio(aspectRatio);
        ImageLoaderOptions options = ImageLoaderManager.createOptions(holder.imageView, datas.get(position));
        ImageLoaderManager.getInstance().loadImage(options);

        if (listener != null) {
            // the position is handed to the click listener through the view tag
            holder.imageView.setTag(position);
            // Without a listener, neither the tag nor a click handler is set on the image view.
            holder.imageView.setOnClickListener(listener);
        }

        return convertView;
    }

    /**
     * Appends only when CollectionUtils.allNotEmpty accepts ds. It does not call
     * notifyDataSetChanged, so the caller must do that before the new images appear.
     */
    public void addDatas(List<String> ds) {
        if (CollectionUtils.allNotEmpty(ds)) {
            datas.addAll(ds);
        }
    }

    /**
     * Caches the sdv_icon lookup, so reused cells skip the view search.
     */
    class Holder {
        private SimpleDraweeView imageView;

        public Holder(View convertView) {
            imageView = ToolFinder.findView(convertView, R.id.sdv_icon);
        }
    }
}
