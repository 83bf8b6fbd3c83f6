/*
 * Keeps a set of device entries, each joining brand, model and Android release as
 * "brand|model|version", and checks whether the running device matches one. Matching is plain
 * string equality, so case and every version digit must agree. getInstance gives a shared, lazily
 * created instance, but the constructor is public and each new object gets its own empty set.
 */
package com.alibaba.ailabs.ar.utils;

import android.os.Build;

import java.util.HashSet;

public class BlackList {
    private static BlackList blackList = null;
    private HashSet<String> hashSet;

    private static final String TAG = "BlackList";

    public static BlackList getInstance() {
        if (blackList == null) {
            synchronized (BlackList.class) {
                if (blackList == null) {
                    blackList = new BlackList();
                }
            }
        }
        return blackList;
    }

    public BlackList() {
        hashSet = new HashSet<>(10);
    }

    private String getDeviceVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    private String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    private String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * Any null argument makes the call do nothing; adding the same triple twice keeps one entry.
     */
    public void add(String brand, String model, String version) {
        if (hashSet != null && brand != null && model != null && version != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(brand).append("|").append(model).append("|").append(version);
            hashSet.add(builder.toString());
        }
    }

    public void clear() {
        if (hashSet != null) {
            hashSet.clear();
        }
    }

    /**
     * Builds the key exactly as add does so the two agree; any null argument returns false.
     */
    public boolean isInBlackList(String brand, String model, String version) {
        if (hashSet != null && brand != null && model != null && version != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(brand).append("|").append(model).append("|").append(version);
            return hashSet.contains(builder.toString());
        }
        return false;
    }

    public boolean isCurrentDeviceInBlackList() {
        return isInBlackList(getDeviceBrand(), getDeviceModel(), getDeviceVersion());
    }

    public void printInfo() {
        ArLog.i(TAG, "printInfo: " + getDeviceBrand());
        ArLog.i(TAG, "printInfo: " + getDeviceModel());
        ArLog.i(TAG, "printInfo: " + getDeviceVersion());
    }
}
