/*
 * Binds ApplyDo items into list rows showing the application and the user found by its userId, and
 * registers the refuse and accept buttons for child clicks. convert casts without checking, so the
 * data must hold only ApplyDo and the holders must carry an ItemApplyToMeBinding.
 */
package com.lannedex.yibang.ui.trade.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemApplyToMeBinding;
import com.lannedex.yibang.domain.trade.ApplyDo;

import java.util.List;

public class ApplyToMeAdapter extends JoyDataBindingAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        convertApply((JoyDataBindingAdapter.ViewHolder) holder, (ApplyDo) o);
    }

    public ApplyToMeAdapter(int layoutResId, @Nullable List<ApplyDo> data) {
        super(layoutResId, data);
    }

    public ApplyToMeAdapter(@Nullable List<ApplyDo> data) {
        // Passes layout id 0; what a zero id produces is left to JoyDataBindingAdapter.
        this(0, data);
    }

    public ApplyToMeAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected void convertApply(ViewHolder<ItemApplyToMeBinding> helper, ApplyDo item) {
        ItemApplyToMeBinding binding = helper.getBinding();
        binding.setApply(item);
        binding.setUserInfo(getUserInfo(item.getUserId()));
        // Applies the new values at once so a recycled row is refreshed before it is drawn.
        binding.executePendingBindings();

        helper.addOnClickListener(R.id.btn_refuse);
        helper.addOnClickListener(R.id.btn_accept);
    }
}
