/*
 * An ArrayAdapter of strings that can hide its final entry: when built with isRemoveLast set,
 * getCount reports one item fewer than the backing list holds, so the last string stays stored but
 * is never offered as a row.
 */
package com.lannedex.yibang.ui.share.activity.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

public class ServiceGeneralizeSpinnerAdapter extends ArrayAdapter<String> {

    /**
     * Fixed at construction; getCount checks it on every call.
     */
    private final boolean removeLast;

    public ServiceGeneralizeSpinnerAdapter(@NonNull Context context, @LayoutRes int resource,
                                           @IdRes int textViewResourceId, boolean isRemoveLast) {
        super(context, resource, textViewResourceId);
        removeLast = isRemoveLast;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }

    @Override
    public int getCount() {
        int itemCount;
        if (removeLast) {
            itemCount = super.getCount();
            // Guarded so an empty list stays at zero instead of going to -1: four strings report
            // three, zero strings report zero.
            itemCount = itemCount > 0 ? itemCount - 1 : itemCount;
        } else {
            itemCount = super.getCount();
        }
        return itemCount;
    }
}
