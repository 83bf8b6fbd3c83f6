package com.lannedex.yibang.utils;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.domain.base.ClientVersion;

/**
 * Version checks against the server's client version answer.
 */
public class UpdateUtils {

    /** Keeps the download address of the newest package. */
    public static void saveVersion(ClientVersion version) {
        if (version != null) {
            Utils.getPreference().put("upgradePackageUrl", version.getUpgradePackageUrl());
        }
    }

    public static String getUpdateUrl() {
        return Utils.getPreference().getString("upgradePackageUrl", "");
    }

    /** Whether current ("3.5.5") is older than target, compared part by part. */
    public static boolean needUpdate(String current, String target) {
        if (StringUtils.isBlank(current) || StringUtils.isBlank(target)) {
            return false;
        }
        String[] a = current.trim().split("\\.");
        String[] b = target.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? NumberUtils.parseInt(a[i], 0) : 0;
            int y = i < b.length ? NumberUtils.parseInt(b[i], 0) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }
}
