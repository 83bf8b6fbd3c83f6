package com.lannedex.yibang.utils;

import java.util.Locale;

/**
 * Formats a remaining time in milliseconds as mm:ss (hh:mm:ss from one hour on).
 */
public class TimeFormatter {

    public static String format(long millis) {
        long seconds = Math.max(0, millis / 1000);
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }
}
