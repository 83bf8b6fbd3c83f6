/*
 * Draggable data-binding adapter that shows category names. Every item must be an EastdayCategory,
 * and every holder a JoyDraggableBindingAdapter.ViewHolder whose binding is
 * ItemInformationCategoryBinding. Only the name is bound.
 */
package com.lannedex.yibang.ui.home.activity.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDraggableBindingAdapter;
import com.lannedex.yibang.databinding.ItemInformationCategoryBinding;
import com.lannedex.yibang.domain.content.EastdayCategory;

import java.util.List;

/**
 *          用于拖拽的资讯列表项Adapter
 */
public class InformationCategoryAdapter extends JoyDraggableBindingAdapter {

    public InformationCategoryAdapter(List data) {
        super(data);
    }

    public InformationCategoryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Both casts throw ClassCastException if the holder or item type differs.
        bindCategory((JoyDraggableBindingAdapter.ViewHolder) helper, (EastdayCategory) item);
    }

    protected void bindCategory(JoyDraggableBindingAdapter.ViewHolder holder, EastdayCategory item) {
        ItemInformationCategoryBinding binding = (ItemInformationCategoryBinding) holder.getBinding();
        binding.setCategory(item.getName());
        // Applies the binding right away so the row shows the name in this bind pass, not on the
        // next frame.
        binding.executePendingBindings();
    }
}
