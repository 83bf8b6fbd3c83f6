/*
 * Base type for responses that carry a ShareOption, which EnvelopeDetailResponse inherits; the
 * field stays null unless set.
 */
package com.lannedex.yibang.base.network.entities.response;

import com.lannedex.yibang.domain.show.ShareOption;

public class BaseResponse {
    private ShareOption shareOption;

    public ShareOption getShareOption() {
        return shareOption;
    }

    public void setShareOption(ShareOption shareOption) {
        this.shareOption = shareOption;
    }
}
