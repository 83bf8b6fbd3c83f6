/*
 * Binds a mixed list of drafts through data binding. Item types 110 and 130 use the service-draft
 * layout and 120 and 140 the demand-draft layout, and each is bound by setting the draft on its
 * generated binding. Every row also registers its edit and delete buttons as child click targets
 * for the host to handle.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingMultiIAdapter;
import com.lannedex.yibang.databinding.ItemDraftDemandBinding;
import com.lannedex.yibang.databinding.ItemDraftServiceBinding;
import com.lannedex.yibang.domain.base.DraftDo;

import java.util.List;

/**
 * 草稿
 */

public class DraftAdapter extends JoyDataBindingMultiIAdapter<DraftDo> {
    @Override
    protected void convert(ViewHolder helper, DraftDo item) {
        bindDraft(helper, item);
    }

    public DraftAdapter(List<DraftDo> data) {
        super(data);
        addItemType(110, R.layout.item_draft_service); //草稿-服务 110
        addItemType(130, R.layout.item_draft_service); //草稿-服务 130
        addItemType(120, R.layout.item_draft_demand); //草稿-需求 120
        addItemType(140, R.layout.item_draft_demand); //草稿-需求 140
    }

    //绑定草稿
    protected void bindDraft(ViewHolder holder, DraftDo item) {
        // The holder's view type, registered in the constructor, decides which binding class to
        // cast to. Each type must therefore map to the layout whose binding is cast here.
        switch (holder.getItemViewType()) {
            case 110: //草稿-服务
            case 130: //草稿-服务
                ItemDraftServiceBinding serviceBinding = (ItemDraftServiceBinding) holder.getBinding();
                serviceBinding.setDraft(item);
                // Applies the binding now rather than on the next frame, so a recycled row does
                // not briefly show the previous draft.
                serviceBinding.executePendingBindings();
                break;

            case 120: //草稿-需求
            case 140: //草稿-需求
                ItemDraftDemandBinding demandBinding = (ItemDraftDemandBinding) holder.getBinding();
                demandBinding.setDraft(item);
                demandBinding.executePendingBindings();
                break;
        }
        // Added after the switch, so rows of any view type get these two listeners.
        holder.addOnClickListener(R.id.btn_edit);
        holder.addOnClickListener(R.id.btn_delete);
    }
}
