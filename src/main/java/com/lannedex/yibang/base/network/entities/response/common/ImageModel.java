package com.lannedex.yibang.base.network.entities.response.common;

/**
 * An image check code: its id and the picture as Base64.
 */
public class ImageModel {
    private String imageCodeId;
    private String imageCodeFile;

    public String getImageCodeId() {
        return imageCodeId;
    }

    public void setImageCodeId(String imageCodeId) {
        this.imageCodeId = imageCodeId;
    }

    public String getImageCodeFile() {
        return imageCodeFile;
    }

    public void setImageCodeFile(String imageCodeFile) {
        this.imageCodeFile = imageCodeFile;
    }
}
