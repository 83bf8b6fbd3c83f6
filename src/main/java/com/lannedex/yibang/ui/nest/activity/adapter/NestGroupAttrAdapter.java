/*
 * Lists a group's tags as editable rows followed by an add button row. Item type 0 binds the edit
 * layout with a delete click, and type 1 binds the add layout with its own click. editMode is
 * shared by every type 0 row, and changing it rebinds the whole list. refreshAddItem drops any add
 * rows, then appends one only while the list is under maxSize.
 */
package com.lannedex.yibang.ui.nest.activity.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingMultiIAdapter;
import com.lannedex.yibang.databinding.ItemNestGroupAttrAddBinding;
import com.lannedex.yibang.databinding.ItemNestGroupAttrEditBinding;
import com.lannedex.yibang.domain.nest.NestAttrDo;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.List;

/**
 * 私团属性列表adapter
 */

public class NestGroupAttrAdapter extends JoyDataBindingMultiIAdapter {
    private final int maxSize;
    private boolean editMode;

    public NestGroupAttrAdapter(List<MultiItemEntity> data, int maxSize, boolean isEdit) {
        super(data);
        this.editMode = isEdit;
        this.maxSize = maxSize;
        // 0: 可编辑标签, 1: 添加按钮
        addItemType(0, R.layout.item_nest_group_attr_edit);
        addItemType(1, R.layout.item_nest_group_attr_add);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindAttr((ViewHolder) helper, (MultiItemEntity) item);
    }

    protected void bindAttr(ViewHolder holder, MultiItemEntity entity) {
        // Every row, the add row included, is a NestAttrDo, so the cast comes before the switch.
        NestAttrDo nad = (NestAttrDo) entity;
        switch (getItemViewType(holder.getLayoutPosition())) {
            case 0:
                ItemNestGroupAttrEditBinding binding = (ItemNestGroupAttrEditBinding) holder.getBinding();
                binding.setAttrDo(nad);
                binding.setEditable(editMode);
                binding.executePendingBindings();
                holder.addOnClickListener(R.id.tv_group_attr_delete);
                break;
            case 1:
                ItemNestGroupAttrAddBinding addBinding = (ItemNestGroupAttrAddBinding) holder.getBinding();
                addBinding.setAttrDo(nad);
                addBinding.executePendingBindings();
                holder.addOnClickListener(R.id.tv_group_attr);
                break;
        }
    }

    // 添加按钮占位符是特殊的,需要特殊对待
    public void addAddItem() {
        // Counts every entry in the data. With maxSize 5, four tags get a fifth add row and five
        // tags get none.
        if (CollectionUtils.sizeOf(getData()) < maxSize) {
            NestAttrDo nad = new NestAttrDo();
            nad.setAttrName("\u6dfb\u52a0\u6807\u7b7e+");
            nad.setItemType(1);
            addData(nad);
        }
    }

    /**
     * This walks backwards so that removing an item doesn't shift indices not yet visited. Each
     * removal goes through the adapter, so the view is notified of it.
     */
    public void removeAddItems() {
        List<MultiItemEntity> data = getData();
        if (CollectionUtils.allNotEmpty(data)) {
            for (int i = data.size() - 1; i >= 0; i--) {
                int itemType = data.get(i).getItemType();
                if (itemType == 1) {
                    remove(i);
                }
            }
        }
    }

    public void refreshAddItem() {
        // Removing first means the size check in addAddItem counts only tags.
        removeAddItems();
        addAddItem();
    }

}
