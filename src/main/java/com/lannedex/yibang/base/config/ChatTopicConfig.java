package com.lannedex.yibang.base.config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chat topic helpers.
 */
public class ChatTopicConfig {

    /**
     * A past time (epoch ms) relative to now: 刚刚 under a minute, n分钟前 under an hour, n小时前
     * today, 昨天 HH:mm, MM-dd HH:mm this year, otherwise yyyy-MM-dd.
     */
    public static String formatRelativeDate(Long time) {
        long t = time == null ? 0L : time;
        long diff = System.currentTimeMillis() - t;
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(t);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (diff < 60000L) {
            return "刚刚";
        } else if (diff < 3600000L) {
            return diff / 60000L + "分钟前";
        } else if (sameYear && dayDiff == 0) {
            return diff / 3600000L + "小时前";
        } else if (sameYear && dayDiff == 1) {
            return format("'昨天' HH:mm", t);
        } else if (sameYear) {
            return format("MM-dd HH:mm", t);
        }
        return format("yyyy-MM-dd", t);
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
