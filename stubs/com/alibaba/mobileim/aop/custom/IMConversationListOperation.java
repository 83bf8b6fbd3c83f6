// Stand-in for the Alibaba mobile IM SDK (no public artifact): conversation list hooks.
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;

public class IMConversationListOperation extends BaseAdvice {
    public IMConversationListOperation(Pointcut pointcut) {
        super(pointcut);
    }

    /** Null keeps the SDK's own name. */
    public String getConversationNameV2(Fragment fragment, YWConversation conversation) {
        return null;
    }

    /** False lets the SDK open its own chat page. */
    public boolean onItemClick(Fragment fragment, YWConversation conversation) {
        return false;
    }
}
