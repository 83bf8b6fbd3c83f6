package com.lannedex.yibang.library.network.entities.base;

/**
 * A demand as the help list shows it: who asks, what for, the reward and how far away (km, as text).
 */
public class Help {

    private int id;
    private String userName;
    private String userPhoto;
    private String title;
    private String intro;
    private String price;
    private String distance;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    public String getTitle() {
        return title;
    }

    public String getIntro() {
        return intro;
    }

    public String getPrice() {
        return price;
    }

    public String getDistance() {
        return distance;
    }
}
