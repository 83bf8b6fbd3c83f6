/*
 * Binds category name strings into the rows of the category pop-up list through data binding; each
 * row's binding receives one string.
 */
package com.lannedex.yibang.ui.trade.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemEmergentCategoryBinding;

import java.util.List;

/**
 * <pre>
 *     desc   : 分类弹出列表的适配器
 * </pre>
 */

public class EmergentPopAdapter extends JoyDataBindingAdapter<String, ItemEmergentCategoryBinding> {

    public EmergentPopAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public EmergentPopAdapter(@Nullable List<String> data) {
        super(data);
    }

    public EmergentPopAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder<ItemEmergentCategoryBinding> holder, String item) {
        bindCategory(holder, item);
    }

    /**
     * Protected so a subclass can change how a row is bound while convert keeps delegating here.
     */
    protected void bindCategory(ViewHolder<ItemEmergentCategoryBinding> holder, String categoryName) {
        ItemEmergentCategoryBinding binding = holder.getBinding();
        binding.setCategoryName(categoryName);
        // Evaluates the pending binding at once, so a recycled row shows its new name in this pass
        // instead of after the next frame.
        binding.executePendingBindings();
    }

}
