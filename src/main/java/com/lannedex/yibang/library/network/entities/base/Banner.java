package com.lannedex.yibang.library.network.entities.base;

/**
 * A banner of the user's area: its picture (a path on the image server) and the page it opens.
 */
public class Banner {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }
}
