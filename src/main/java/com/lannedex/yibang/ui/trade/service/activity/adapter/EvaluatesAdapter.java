/*
 * Binds each Evaluate, together with the reviewer's UserInfo from getUserInfo, into a data-bound
 * review row, leaving all formatting to the layout's binding expressions. The three constructors
 * only pass their arguments to the base adapter.
 */
package com.lannedex.yibang.ui.trade.service.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemServiceEvaluationBinding;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public class EvaluatesAdapter extends JoyDataBindingAdapter {

    public EvaluatesAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public EvaluatesAdapter(@Nullable List data) {
        super(data);
    }

    public EvaluatesAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be Evaluate objects, and the holder must be the base adapter's binding
        // ViewHolder for this layout.
        convertEvaluate((ViewHolder<ItemServiceEvaluationBinding>)helper, (Evaluate) item);
    }


    protected void convertEvaluate(final ViewHolder<ItemServiceEvaluationBinding> holder,
                                   final Evaluate evaluate) {
        final ItemServiceEvaluationBinding binding = holder.getBinding();
        UserInfo userInfo = getUserInfo(evaluate.getEvaluateUserId());
        binding.setUserInfo(userInfo);
        binding.setEvaluate(evaluate);
        // Runs the bindings now, during the bind, instead of on the next frame, so a recycled row
        // never shows its previous item.
        binding.executePendingBindings();
    }
}
