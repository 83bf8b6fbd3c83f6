/*
 * Pairs a UserInfo with a ShareOption as two settable properties. The setters store the given
 * references as they are, so both objects stay shared with the caller and either may be null.
 */
package com.lannedex.yibang.po.chat;

import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;

public class ChatMinePagePo {
    private UserInfo chatUserinfoRep;
    private ShareOption shareOption;

    public UserInfo getChatUserinfoRep() {
        return chatUserinfoRep;
    }

    public void setChatUserinfoRep(UserInfo chatUserinfoRep) {
        this.chatUserinfoRep = chatUserinfoRep;
    }

    public ShareOption getShareOption() {
        return shareOption;
    }

    public void setShareOption(ShareOption shareOption) {
        this.shareOption = shareOption;
    }
}
