/*
 * A read-only holder of a city's activity list, where each entry is a nested static
 * ActivityListBean with a title, a url and a head picture. There are no setters, so the list and
 * every entry field stay null unless something fills them.
 */
package com.lannedex.yibang.library.network.entities.base;

import java.util.List;

/**
 * The discover page of a city: its current activities.
 */
public class Find {

    private List<ActivityListBean> activityList;

    public List<ActivityListBean> getActivityList() {
        return activityList;
    }

    public static class ActivityListBean {

        private String title;
        private String url;
        private String headPic;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public String getHeadPic() {
            return headPic;
        }
    }
}
