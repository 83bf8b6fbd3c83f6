/*
 * Holds one user profile: a set of scalar user fields plus a nested list of UserServiceListBean
 * records, each a flat record of one service's fields. Both classes are plain mutable holders.
 * Every getter returns its field as stored, and every setter assigns its argument with no checks,
 * so nothing is computed, validated or kept in step between fields. Fields that were never set
 * keep Java defaults: ints read 0, the long reads 0L, and strings, Object fields and the list read
 * null. The outer class reaches the nested records only through the single list reference it
 * holds.
 */
package com.lannedex.yibang.library.network.entities.base;

import java.util.List;

public class PersonalHomepageBean {
    /**
     * Stored as an int rather than a boolean, so the setter keeps any integer it receives
     * unchanged. An unset instance reads 0, which callers cannot tell apart from an explicit 0.
     */
    private int isfollow;

    /**
     * user_photos is one String, not a list; this class neither splits nor checks it, so whatever
     * format it carries is handled by its readers.
     */
    private String user_photos;
    private String user_headpic;
    private String user_service;
    private String user_id;
    private String user_experience;
    private String user_nickname;
    private String user_intro;
    /**
     * Null until setUserServiceList is called. user_service above is a separate String that
     * nothing in this class derives from this list or keeps in step with it.
     */
    private List<UserServiceListBean> userServiceList;

    public int getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(int isfollow) {
        this.isfollow = isfollow;
    }

    public String getUser_photos() {
        return user_photos;
    }

    public void setUser_photos(String user_photos) {
        this.user_photos = user_photos;
    }

    public String getUser_headpic() {
        return user_headpic;
    }

    public void setUser_headpic(String user_headpic) {
        this.user_headpic = user_headpic;
    }

    public String getUser_service() {
        return user_service;
    }

    public void setUser_service(String user_service) {
        this.user_service = user_service;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_experience() {
        return user_experience;
    }

    public void setUser_experience(String user_experience) {
        this.user_experience = user_experience;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public void setUser_intro(String user_intro) {
        this.user_intro = user_intro;
    }

    /**
     * Returns the stored list reference itself, so adding or removing entries through the result
     * changes this bean's list. On an unset bean it returns null, so check before iterating.
     */
    public List<UserServiceListBean> getUserServiceList() {
        return userServiceList;
    }

    /**
     * Keeps the caller's list reference instead of copying it, so later changes the caller makes
     * to that list show through getUserServiceList. Passing null is accepted and leaves the bean
     * with no list.
     */
    public void setUserServiceList(List<UserServiceListBean> userServiceList) {
        this.userServiceList = userServiceList;
    }


    /**
     * Static nested, so instances need no enclosing PersonalHomepageBean and can be built on their
     * own; each is one element of userServiceList.
     */
    public static class UserServiceListBean {
        /**
         * Declared as Object, so the setter accepts any value and readers must check its runtime
         * type before casting; service_message below is typed the same way.
         */
        private Object service_servicetime;
        private String service_title;
        /**
         * Held as int, whereas PublishDemand keeps its longitude and latitude as double and
         * ServiceInvited as String, so copying coordinates between these classes needs an explicit
         * conversion.
         */
        private int service_longitude;
        private int service_ordercount;
        /**
         * An int with no unit attached; service_unit below is a separate String, and nothing here
         * combines the two.
         */
        private int service_price;
        private Object service_message;
        private int service_evaluatecount;
        private String service_photos;
        private int service_user_sex;
        /**
         * The only long in the nested class. It reads 0L when unset, so a zero cannot be told
         * apart from an explicit 0.
         */
        private long service_addtime;
        private String service_address;
        private int service_latitude;
        /**
         * service_userid is an int while the outer user_id is a String, so matching a service
         * record against the outer user means converting one side first.
         */
        private int service_userid;
        private String service_intro;
        private int service_clickcount;
        /**
         * service_id is a String even though service_userid and service_classid are ints, so
         * compare it with equals rather than ==.
         */
        private String service_id;
        private int service_classid;
        private String service_unit;
        private int service_status;
        private int service_evaluatestar;
        private int service_favcount;
        private int service_servicemode;
        private String service_city;

        public Object getService_servicetime() {
            return service_servicetime;
        }

        public void setService_servicetime(Object service_servicetime) {
            this.service_servicetime = service_servicetime;
        }

        public String getService_title() {
            return service_title;
        }

        public void setService_title(String service_title) {
            this.service_title = service_title;
        }

        public int getService_longitude() {
            return service_longitude;
        }

        public void setService_longitude(int service_longitude) {
            this.service_longitude = service_longitude;
        }

        public int getService_ordercount() {
            return service_ordercount;
        }

        public void setService_ordercount(int service_ordercount) {
            this.service_ordercount = service_ordercount;
        }

        public int getService_price() {
            return service_price;
        }

        public void setService_price(int service_price) {
            this.service_price = service_price;
        }

        public Object getService_message() {
            return service_message;
        }

        public void setService_message(Object service_message) {
            this.service_message = service_message;
        }

        public int getService_evaluatecount() {
            return service_evaluatecount;
        }

        public void setService_evaluatecount(int service_evaluatecount) {
            this.service_evaluatecount = service_evaluatecount;
        }

        public String getService_photos() {
            return service_photos;
        }

        public void setService_photos(String service_photos) {
            this.service_photos = service_photos;
        }

        public int getService_user_sex() {
            return service_user_sex;
        }

        public void setService_user_sex(int service_user_sex) {
            this.service_user_sex = service_user_sex;
        }

        public long getService_addtime() {
            return service_addtime;
        }

        public void setService_addtime(long service_addtime) {
            this.service_addtime = service_addtime;
        }

        public String getService_address() {
            return service_address;
        }

        public void setService_address(String service_address) {
            this.service_address = service_address;
        }

        public int getService_latitude() {
            return service_latitude;
        }

        public void setService_latitude(int service_latitude) {
            this.service_latitude = service_latitude;
        }

        public int getService_userid() {
            return service_userid;
        }

        public void setService_userid(int service_userid) {
            this.service_userid = service_userid;
        }

        public String getService_intro() {
            return service_intro;
        }

        public void setService_intro(String service_intro) {
            this.service_intro = service_intro;
        }

        public int getService_clickcount() {
            return service_clickcount;
        }

        public void setService_clickcount(int service_clickcount) {
            this.service_clickcount = service_clickcount;
        }

        public String getService_id() {
            return service_id;
        }

        public void setService_id(String service_id) {
            this.service_id = service_id;
        }

        public int getService_classid() {
            return service_classid;
        }

        public void setService_classid(int service_classid) {
            this.service_classid = service_classid;
        }

        public String getService_unit() {
            return service_unit;
        }

        public void setService_unit(String service_unit) {
            this.service_unit = service_unit;
        }

        public int getService_status() {
            return service_status;
        }

        public void setService_status(int service_status) {
            this.service_status = service_status;
        }

        public int getService_evaluatestar() {
            return service_evaluatestar;
        }

        public void setService_evaluatestar(int service_evaluatestar) {
            this.service_evaluatestar = service_evaluatestar;
        }

        public int getService_favcount() {
            return service_favcount;
        }

        public void setService_favcount(int service_favcount) {
            this.service_favcount = service_favcount;
        }

        public int getService_servicemode() {
            return service_servicemode;
        }

        public void setService_servicemode(int service_servicemode) {
            this.service_servicemode = service_servicemode;
        }

        public String getService_city() {
            return service_city;
        }

        public void setService_city(String service_city) {
            this.service_city = service_city;
        }
    }
}
