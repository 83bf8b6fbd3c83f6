/*
 * Customizes the SDK conversation list. SHOP conversations are titled 客服, and taps on P2P and SHOP
 * rows open the app's ConversationActivity instead of the SDK's own chat page. Other types, or a
 * call without fragment or conversation, go to the parent class's onItemClick.
 */
package com.lannedex.yibang.base.alibaba;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.lannedex.yibang.ui.base.activity.ConversationActivity;

/**
 * 消息列表操作
 */

public class YiBangConversationListOperateion extends IMConversationListOperation {

    public YiBangConversationListOperateion(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public String getConversationNameV2(Fragment fragment, YWConversation conversation) {
        // Every non-SHOP conversation, and any call with a null fragment or conversation, gets
        // null rather than a name.
        if (fragment != null && conversation != null
                && conversation.getConversationType() == YWConversationType.SHOP) {
            return "客服";
        }

        return null;
    }

    @Override
    public boolean onItemClick(Fragment fragment, YWConversation ywConversation) {

        if (fragment == null || ywConversation == null) {
            return super.onItemClick(fragment, ywConversation);
        }

        YWConversationType conversationType = ywConversation.getConversationType();
        // In a P2P row both the contact id and the appkey are taken from the latest message's
        // customer service data, so the chat opens with whoever spoke last.
        if (conversationType == YWConversationType.P2P) {

            ywConversation.getLastestMessage();
            //P2P方式获取了客服联系ID
            String lastestEServiceContactId = ywConversation.getLatestEServiceContactId();
            //P2P方式获取了联系人appkey
            String authorAppkey = ywConversation.getLatestMessageAuthorAppKey();
            //可以跳转到个人会话页面
            fragment.startActivity(ConversationActivity.createIntent(fragment.getContext(), lastestEServiceContactId, null, null, authorAppkey));
        } else if (conversationType == YWConversationType.SHOP) {
            // SHOP uses the four-argument createIntent with a fixed 客服 title and no appkey, unlike
            // P2P, which passes a null name plus the author's appkey.
            String lastestEServiceContactId = ywConversation.getLatestEServiceContactId();
            //可以跳转到客服会话页面
            fragment.startActivity(ConversationActivity.createIntent(fragment.getContext(), lastestEServiceContactId, "客服", null));

        } else {
            return super.onItemClick(fragment, ywConversation);
        }
        // Reached only after one of the two branches started ConversationActivity, so the tap is
        // reported as handled.
        return true;
    }
}
