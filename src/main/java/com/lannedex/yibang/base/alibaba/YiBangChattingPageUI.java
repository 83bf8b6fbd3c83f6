/*
 * Adjusts how the SDK chat page looks: the SDK title bar is hidden for every conversation, the
 * app's own icon is the default avatar, and sender names show only in one case.
 */
package com.lannedex.yibang.base.alibaba;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWConversationType;
import com.lannedex.yibang.R;

/**
 * 消息聊天UI
 */
public class YiBangChattingPageUI extends IMChattingPageUI {
    public YiBangChattingPageUI(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public boolean needHideTitleView(Fragment fragment, YWConversation conversation) {
        return true;
    }
    @Override
    public boolean needShowName(YWConversation ywConversation, boolean leftOrRight) {
        // A name shows only when all three hold: the conversation is non-null, leftOrRight is
        // false, and the type is Tribe; a P2P chat returns false for every message.
        if (ywConversation != null
                && !leftOrRight
                && ywConversation.getConversationType() == YWConversationType.Tribe) {
            return true;
        }
        return false;
    }

    @Override
    public int getDefaultHeadImageResId() {
        return R.mipmap.nomal_user_icon;
    }
}
