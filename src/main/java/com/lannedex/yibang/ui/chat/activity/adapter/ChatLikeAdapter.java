/*
 * Lists the users who liked a topic. Each row binds the user and a flag computed against the
 * logged-in user's id, and follow-button taps are reported to the adapter's child click listener.
 */
package com.lannedex.yibang.ui.chat.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemChatLikeBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

public class ChatLikeAdapter extends JoyDataBindingAdapter<UserInfo, ItemChatLikeBinding> {
    public ChatLikeAdapter(int layoutResId, @Nullable List<UserInfo> data) {
        super(layoutResId, data);
    }

    public ChatLikeAdapter(@Nullable List<UserInfo> data) {
        super(data);
    }

    public ChatLikeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder<ItemChatLikeBinding> helper, UserInfo item) {
        bindLike(helper, item);
    }

    protected void bindLike(ViewHolder<ItemChatLikeBinding> holder, UserInfo user) {
        ItemChatLikeBinding binding = holder.getBinding();
        binding.setUser(user);
        // "followed" marks the logged-in user's own row, which shows no follow button.
        binding.setFollowed(NumberUtils.isEqual(user.getUserId(), JoyUtils.getUserId()));
        binding.executePendingBindings();
        // Registering btn_follow sends its taps to the item-child click listener that the owning
        // screen sets on this adapter.
        holder.addOnClickListener(R.id.btn_follow);
    }
}
