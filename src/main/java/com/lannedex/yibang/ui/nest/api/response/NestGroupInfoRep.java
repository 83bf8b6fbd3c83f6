/*
 * Adds three response-only fields to the NestGroupPo record: the group's UserInfo under userHead,
 * the current member's NestUserPo as memberInfo, and a ShareOption. Each field has a plain getter
 * and setter with no checks or defaults, so any of them stays null when the response leaves it
 * out.
 */
package com.lannedex.yibang.ui.nest.api.response;

import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.po.nest.NestGroupPo;
import com.lannedex.yibang.po.nest.NestUserPo;

public class NestGroupInfoRep extends NestGroupPo {

    private UserInfo userHead;
    private NestUserPo memberInfo;
    private ShareOption shareOption;


    public UserInfo getUserHead() {
        return userHead;
    }

    public void setUserHead(UserInfo userHead) {
        this.userHead = userHead;
    }

    public NestUserPo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(NestUserPo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public ShareOption getShareOption() {
        return shareOption;
    }

    public void setShareOption(ShareOption shareOption) {
        this.shareOption = shareOption;
    }
}
