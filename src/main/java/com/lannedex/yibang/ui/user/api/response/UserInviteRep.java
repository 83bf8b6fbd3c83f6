/*
 * Read-only response body with the invite code, the number of invited users, the total referral
 * profit as an exact BigDecimal and the share content. Each getter returns the parsed value
 * unchanged, and any of them may be null.
 */
package com.lannedex.yibang.ui.user.api.response;

import com.lannedex.yibang.domain.show.ShareOption;
import java.math.BigDecimal;

/**
 * The user's invitation: invite code, invited users, referral income and the share content.
 */
public class UserInviteRep {
    private String inviteCode;
    private Integer inviteUserCount;
    private BigDecimal inviteTotalProfit;
    private ShareOption shareOption;

    public String getInviteCode() {
        return inviteCode;
    }

    public Integer getInviteUserCount() {
        return inviteUserCount;
    }

    public BigDecimal getInviteTotalProfit() {
        return inviteTotalProfit;
    }

    public ShareOption getShareOption() {
        return shareOption;
    }
}
