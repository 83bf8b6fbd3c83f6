/*
 * Binds each PushMessageDo to one list row through the generated ItemMessageContentBinding.
 * convert passes the row holder and the item to bindMessage. bindMessage sets the message as the
 * binding variable, registers the user-info area and the target-content area as clickable
 * children, and then applies the binding.
 */
package com.lannedex.yibang.ui.message.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemMessageContentBinding;
import com.lannedex.yibang.domain.vendor.PushMessageDo;

import java.util.List;

public class MessageAdapter extends JoyDataBindingAdapter<PushMessageDo, ItemMessageContentBinding> {

    public MessageAdapter(int layoutResId, @Nullable List<PushMessageDo> data) {
        super(layoutResId, data);
    }

    public MessageAdapter(@Nullable List<PushMessageDo> data) {
        super(data);
    }

    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder<ItemMessageContentBinding> helper, PushMessageDo item) {
        ViewHolder<ItemMessageContentBinding> holder = helper;
        bindMessage(holder, item);
    }

    protected void bindMessage(ViewHolder<ItemMessageContentBinding> holder, PushMessageDo pmd) {
        ItemMessageContentBinding binding = holder.getBinding();
        binding.setPushMessage(pmd);

        holder.addOnClickListener(R.id.rl_user_info);
        holder.addOnClickListener(R.id.ll_target_content);

        // Applies the pending binding now instead of on the next frame, so a reused row never
        // briefly shows the previous message's values.
        binding.executePendingBindings();
    }
}
