/*
 * Shows a list of image URL strings, binding each one to its row's generated binding as the url
 * variable.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemListPhotoBinding;

import java.util.List;

/**
 * @describe 展示图片列表
 */
public class ListPhotoAdapter extends JoyDataBindingAdapter<String, ItemListPhotoBinding> {
    @Override
    protected void convert(ViewHolder<ItemListPhotoBinding> helper, String item) {
        bindPhoto(helper, item);
    }

    /**
     * These constructors pass the layout and/or initial list straight to the base adapter.
     */
    public ListPhotoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public ListPhotoAdapter(@Nullable List<String> data) {
        super(data);
    }

    public ListPhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindPhoto(ViewHolder<ItemListPhotoBinding> holder, String item) {
        ItemListPhotoBinding binding = holder.getBinding();
        binding.setUrl(item);
        // Applies the new URL immediately, so a recycled row does not keep the previous image URL
        // until the next frame.
        binding.executePendingBindings();
    }
}
