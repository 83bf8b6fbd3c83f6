/*
 * Data-binding list adapter over chat Conversation objects. convert passes each conversation, with
 * its holder, to bindConversation, the per-row binding hook.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import cn.jpush.im.android.api.model.Conversation;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;

import java.util.List;

public class JPushMessageAdapter extends JoyDataBindingAdapter<Conversation, ViewDataBinding> {
    @Override
    protected void convert(ViewHolder<ViewDataBinding> holder, Conversation conversation) {
        bindConversation((ViewHolder) holder, conversation);
    }

    /**
     * The three constructors mirror the base adapter's: layout with data, data only, or layout
     * only.
     */
    public JPushMessageAdapter(int layoutResId, @Nullable List<Conversation> data) {
        super(layoutResId, data);
    }

    public JPushMessageAdapter(@Nullable List<Conversation> data) {
        super(data);
    }

    public JPushMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindConversation(ViewHolder<ViewDataBinding> holder, Conversation item) {

    }

    public void updateConversation(Conversation conversation) {

    }
}
