/*
 * Binds each followed-user record to its row by handing the whole ChatFollowPo to the data
 * binding, which does all the display work; the three constructors pass the layout id and the
 * initial list straight to the base adapter.
 */
package com.lannedex.yibang.ui.chat.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemChatFollowBinding;
import com.lannedex.yibang.po.chat.ChatFollowPo;

import java.util.List;

public class ChatFollowAdapter extends JoyDataBindingAdapter<ChatFollowPo, ItemChatFollowBinding> {
    public ChatFollowAdapter(int layoutResId, @Nullable List<ChatFollowPo> data) {
        super(layoutResId, data);
    }

    public ChatFollowAdapter(@Nullable List<ChatFollowPo> data) {
        super(data);
    }

    public ChatFollowAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder<ItemChatFollowBinding> helper, ChatFollowPo item) {
        bindFollow(helper, item);
    }

    @SuppressWarnings("unused")
    protected void bindFollow(ViewHolder<ItemChatFollowBinding> holder, ChatFollowPo po) {
        ItemChatFollowBinding binding = holder.getBinding();
        binding.setChatFollow(po);
        // Flushes the binding now, so a recycled row shows this record at once.
        binding.executePendingBindings();
    }
}
