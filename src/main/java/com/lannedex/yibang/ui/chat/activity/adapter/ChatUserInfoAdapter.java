/*
 * Binds UserInfo rows in a data-binding list. Each row gets its user and a follow flag, and taps
 * on the follow button reach the screen through the base adapter's child-click listener.
 */
package com.lannedex.yibang.ui.chat.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemChatUserinfoBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

/**
 * 用户信息适配器
 */

public class ChatUserInfoAdapter extends JoyDataBindingAdapter {
    @Override
    protected void convert(BaseViewHolder viewHolder, Object item) {
        //noinspection unchecked
        bindUserInfo((ViewHolder<ItemChatUserinfoBinding>) viewHolder, (UserInfo) item);
    }

    public ChatUserInfoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public ChatUserInfoAdapter(@Nullable List data) {
        super(data);
    }

    public ChatUserInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * 绑定数据
     */
    protected void bindUserInfo(ViewHolder<ItemChatUserinfoBinding> holder, UserInfo userInfo) {
        final ItemChatUserinfoBinding binding = holder.getBinding();
        binding.setUserInfo(userInfo);
        // The flag is true only when the row's user id equals the id from JoyUtils.getUserId.
        binding.setFollow(NumberUtils.isEqual(userInfo.getUserId(), JoyUtils.getUserId()));
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the previous user.
        binding.executePendingBindings();
        holder.addOnClickListener(R.id.btn_follow);
    }
}
