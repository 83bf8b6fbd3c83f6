/*
 * Carries the launch-screen advert's image, url and display duration, each freely settable.
 */
package com.lannedex.yibang.domain.content;

/**
 * 启动广告
 */
public class Splash {
    private String image;
    private String url;
    /**
     * Boxed, so a missing duration is null rather than 0; check it before unboxing.
     */
    private Integer duration;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}
