/*
 * Shows a list of photo URL strings, one data-bound row per string: the constructors only pass the
 * layout and list to the base adapter, and convert puts each string into its row's binding.
 */
package com.lannedex.yibang.ui.nest.fragment.adapter;

import android.support.annotation.Nullable;

import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemNestPhotoBinding;

import java.util.List;

public class NestItemPhotoAdapter extends JoyDataBindingAdapter<String, ItemNestPhotoBinding> {


    public NestItemPhotoAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public NestItemPhotoAdapter(@Nullable List<String> data) {
        super(data);
    }

    public NestItemPhotoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder<ItemNestPhotoBinding> helper, String item) {
        ItemNestPhotoBinding binding = helper.getBinding();
        binding.setImageUrl(item);
        // Applies the new URL right away instead of on the next frame, so a reused row does not
        // briefly show its previous photo.
        binding.executePendingBindings();
    }
}
