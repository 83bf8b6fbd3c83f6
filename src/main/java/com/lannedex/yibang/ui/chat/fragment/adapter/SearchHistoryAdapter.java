/*
 * Shows history strings as rows: for each item the base adapter passes convert a holder whose
 * binding receives the string as its historyText variable.
 */
package com.lannedex.yibang.ui.chat.fragment.adapter;

import android.support.annotation.Nullable;

import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemSearchHistoryBinding;

import java.util.List;

public class SearchHistoryAdapter extends JoyDataBindingAdapter<String, ItemSearchHistoryBinding> {


    public SearchHistoryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }
    public SearchHistoryAdapter(@Nullable List<String> data) {
        super(data);
    }
    public SearchHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder<ItemSearchHistoryBinding> holder, String history) {
        ItemSearchHistoryBinding binding = holder.getBinding();
        binding.setHistoryText(history);
        // Applies the binding at once instead of on the next frame, so a recycled row never
        // briefly shows the previous string.
        binding.executePendingBindings();
    }

}
