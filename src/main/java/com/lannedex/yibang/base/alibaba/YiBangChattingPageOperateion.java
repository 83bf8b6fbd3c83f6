/*
 * Makes a link tapped inside a chat message open in the app's own H5PageActivity, with an empty
 * title and the tapped url.
 */
package com.lannedex.yibang.base.alibaba;

import android.support.v4.app.Fragment;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageOperateion;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;

/**
 * 消息聊天操作
 */
public class YiBangChattingPageOperateion extends IMChattingPageOperateion {

    public YiBangChattingPageOperateion(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public boolean onUrlClick(Fragment fragment, YWMessage ywMessage, String url, YWConversation conversation) {

        // With no fragment there is no context to start an activity from, so false reports the
        // click as not handled.
        if (fragment == null) {
            return false;
        }

        fragment.startActivity(H5PageActivity.createIntent(fragment.getContext(), "", url));

        // True marks the click as consumed once the H5 page has been started.
        return true;
    }
}
