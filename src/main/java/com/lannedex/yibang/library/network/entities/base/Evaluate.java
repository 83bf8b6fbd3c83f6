package com.lannedex.yibang.library.network.entities.base;

/**
 * An evaluation as the old API sends it: who wrote it, when, the stars, the text and its photos (paths
 * joined by commas). It is the evaluation the detail binding holds.
 */
public class Evaluate extends com.lannedex.yibang.domain.evaluate.Evaluate {

    private String userName;
    private String userPic;
    private String time;
    private String intro;
    private float star;
    private String photos;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPic() {
        return userPic;
    }

    public String getTime() {
        return time;
    }

    public String getIntro() {
        return intro;
    }

    public float getStar() {
        return star;
    }

    public String getPhotos() {
        return photos;
    }
}
