/*
 * Helpers for a sign-out caused by a login on another device. One tells, by simple class name,
 * whether a screen is on top; the other hands off to ActivityHelper.
 */
package com.lannedex.yibang.common;

import android.app.Activity;
import android.content.Context;

import com.lannedex.baselib.base.AppManager;
import com.lannedex.yibang.base.helper.ActivityHelper;

import java.lang.ref.SoftReference;

/**
 * 其它设备登录时的下线处理: 只让栈顶页面处理一次, 清除登录信息后打开登录页并清空任务栈。
 */
public class DeviceLoginGuard {

    /**
     * 判断 cls (类的简单名) 是否为当前栈顶页面
     */
    public static boolean isTopActivity(Context context, String cls) {
        Activity current = AppManager.getInstance().currentActivity();
        if (current == null) {
            return false;
        }
        // Compares simple names only, so same-named classes in different packages both match.
        return current.getClass().getSimpleName().equals(cls);
    }

    /**
     * 下线: 清除用户信息并打开登录页
     */
    public static void logout(SoftReference<Context> reference) {
        // The reference may already be cleared; ActivityHelper decides what the two true flags do.
        ActivityHelper.startLoginActivity(reference, true, true);
    }
}
