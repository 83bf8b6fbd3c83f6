/*
 * Binds ApplyDo items into ItemMyApplyBinding rows, pairing each with the user found by its
 * tradeUserId, and registers the cancel button for child clicks. Every data item must be an
 * ApplyDo or the cast in convert fails.
 */
package com.lannedex.yibang.ui.trade.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemMyApplyBinding;
import com.lannedex.yibang.domain.trade.ApplyDo;

import java.util.List;

public class MyApplicationAdapter extends JoyDataBindingAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        convertMyApply((JoyDataBindingAdapter.ViewHolder) holder, (ApplyDo) o);
    }

    public MyApplicationAdapter(int layoutResId, @Nullable List<ApplyDo> data) {
        super(layoutResId, data);
    }

    public MyApplicationAdapter(@Nullable List<ApplyDo> data) {
        this(0, data);
    }

    public MyApplicationAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected void convertMyApply(ViewHolder<ItemMyApplyBinding> viewHelper, ApplyDo item) {
        ItemMyApplyBinding binding = viewHelper.getBinding();
        binding.setApply(item);
        // Looks up tradeUserId rather than userId, the key ApplyToMeAdapter uses for the same
        // ApplyDo type.
        binding.setUserInfo(getUserInfo(item.getTradeUserId()));
        binding.executePendingBindings();

        // Clicks on btn_cancel go to the adapter's child-click listener, not to the row's
        // item-click listener.
        viewHelper.addOnClickListener(R.id.btn_cancel);
    }
}
