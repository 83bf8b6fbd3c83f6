/*
 * Shows the signed-in user's JMessage conversations in a list and opens a chat screen when a
 * one-to-one row is tapped. The list is built in code inside the layout's container, and it is
 * reloaded in full from JMessageClient on each resume. Between resumes, message events move the
 * affected one-to-one conversation within the adapter. The fragment registers for JMessage events
 * in initView and unregisters in onDestroyView, so initView must run before onResume touches the
 * adapter.
 */
package com.lannedex.yibang.ui.message.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.databinding.FragmentMessageBinding;
import com.lannedex.yibang.ui.base.activity.ConversationActivity;
import com.lannedex.yibang.ui.message.activity.JChatActivity;
import com.lannedex.yibang.ui.message.activity.adapter.ConversationListAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

/**
 * 私信会话列表，点击进入聊天
 */
public class MessageFragment extends BaseFragment<BasePresenter, FragmentMessageBinding> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in initView and used by onResume, onEvent and onItemClick, which all assume it is
     * already set.
     */
    private ConversationListAdapter adapter;

    public static MessageFragment newInstance() {
        MessageFragment fragment = new MessageFragment();
        // Attaches an empty argument Bundle; nothing in this class reads arguments back.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView() {
        // The RecyclerView is created here rather than in the layout and added to the rongContent
        // container, with a vertical layout and a divider between rows.
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        binding.rongContent.addView(recyclerView);
        adapter = new ConversationListAdapter(R.layout.item_conversation_list, getContext());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemClickListener(this);
        // JMessageClient delivers MessageEvent to this object's public onEvent method;
        // onDestroyView undoes this registration, so events stop once the view is gone.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the whole conversation list on every resume, so changes made while another
        // screen was on top show up. An empty result is swapped for a fresh ArrayList, so the
        // adapter gets an empty list rather than what the client returned.
        List<Conversation> conversations = JMessageClient.getConversationList();
        adapter.setNewData(CollectionUtils.isEmpty(conversations) ? new ArrayList<Conversation>() : conversations);
    }

    /** 新消息：把所在会话移到列表前面 */
    public void onEvent(MessageEvent event) {
        // Only single (one-to-one) messages look up their conversation by target id and app key.
        // Any other target type yields null, so group messages leave the list unchanged.
        Conversation conversation = event.getMessage().getTargetType() == ConversationType.single
                ? JMessageClient.getSingleConversation(event.getMessage().getTargetID(), event.getMessage().getTargetAppKey())
                : null;
        if (conversation != null) {
            adapter.updateConversation(conversation);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        List<Conversation> data = adapter.getData();
        // The size check keeps a stale position from indexing past the data, and only single
        // conversations open anything. That type check is also what makes the UserInfo cast on the
        // next lines hold.
        if (CollectionUtils.size(data) > position && data.get(position).getType() == ConversationType.single) {
            Conversation conversation = data.get(position);
            String username = ((UserInfo) conversation.getTargetInfo()).getUserName();
            // 聊天页接收的是用户id，由会话的推送标签解析得到；不是用户标签的是客服会话
            int userId = JoyUtils.parsePushTagId(username);
            // If parsePushTagId returns 0, ConversationActivity gets the raw username. Otherwise
            // JChatActivity gets the parsed id as a string; both also receive the title and target
            // app key.
            startActivity(userId == 0
                    ? ConversationActivity.createIntent(getContext(), username, conversation.getTitle(), conversation.getTargetAppKey())
                    : JChatActivity.newIntent(getContext(), String.valueOf(userId), conversation.getTargetAppKey(), conversation.getTitle()));
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the superclass tears the view down, pairing with the registration in
        // initView.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroyView();
    }
}
