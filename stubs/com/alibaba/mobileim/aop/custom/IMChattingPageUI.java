// Stand-in for the Alibaba mobile IM SDK (no public artifact): chat page look hooks.
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.BaseAdvice;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.conversation.YWConversation;

public class IMChattingPageUI extends BaseAdvice {
    public IMChattingPageUI(Pointcut pointcut) {
        super(pointcut);
    }

    public boolean needHideTitleView(Fragment fragment, YWConversation conversation) {
        return false;
    }

    public boolean needShowName(YWConversation conversation, boolean leftOrRight) {
        return false;
    }

    public int getDefaultHeadImageResId() {
        return 0;
    }
}
