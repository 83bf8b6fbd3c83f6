package com.lannedex.yibang.ui.user.api.response;

/**
 * An image captcha: its id and the image (Base64).
 */
public class VerificationCodeRep {
    private String imageCodeId;
    private String imageCodeFile;

    public String getImageCodeId() {
        return imageCodeId;
    }

    public String getImageCodeFile() {
        return imageCodeFile;
    }
}
