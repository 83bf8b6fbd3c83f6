/*
 * Switches the status bar text and icons between dark and light on Xiaomi and Meizu devices.
 * setStatusBarDarkMode checks the manufacturer string for Xiaomi first, then probes for a
 * Meizu-only method on Build. It dispatches to a reflection-based setter for the matched system.
 * On any other device it does nothing, and reflection failures are only printed, so callers never
 * see an exception from these setters.
 */
package com.lannedex.yibang.widget.HomepageCustomView.util;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * <br>ClassName   : StatusBarUtil.java
 * <br>Description : 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 设置状态栏字体是否为深色模式，已封装小米和魅族
     *
     * @param darkMode true为深色模式
     */
    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        Window window = activity.getWindow();
        // The Xiaomi check wins if both could match; Meizu is tried only when the manufacturer is
        // not "Xiaomi".
        if (isXiaomi()) {
            setMiuiDarkMode(window, darkMode);
        } else if (isMeizuDevice()) {
            setMeizuDarkMode(window, darkMode);
        }
    }

    public static boolean isXiaomi() {
        return "Xiaomi".equals(Build.MANUFACTURER);
    }

    /**
     * 通过反射设置 MIUI 系统状态栏字体颜色
     */
    public static void setMiuiDarkMode(Window window, boolean darkMode) {
        Class<? extends Window> clazz = window.getClass();
        try {
            // The flag constant is read from the MIUI layout params class at run time.
            // Class.forName throws on non-MIUI systems, which lands in the catch below.
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. Passing the flag as the mask and either the
            // flag or 0 as the value sets or clears only that one bit, leaving other extra flags
            // unchanged.
            extraFlagField.invoke(window, darkMode ? darkModeFlag : 0, darkModeFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否是魅族手机
     */
    public static boolean isMeizuDevice() {
        boolean result = false;
        try {
            // getMethod throws NoSuchMethodException when Build has no hasSmartBar method, so
            // result turns true only on builds that declare it.
            Method method = Build.class.getMethod("hasSmartBar");//判断魅族手机是否有smartBar
            if (method != null) {
                result = true;
            }
        } catch (NoSuchMethodException ignore) {
            //ignore exception
        }
        return result;
    }

    /**
     * 通过反射设置 Flyme 系统状态栏字体颜色
     */
    public static void setMeizuDarkMode(Window window, boolean darkMode) {
        // The window's current attributes are edited in place and written back below, so other
        // layout settings are kept.
        WindowManager.LayoutParams params = window.getAttributes();
        try {
            //获取 MEIZU_FLAG_DARK_STATUS_BAR_ICON    状态栏 darkMode 下的灰色字体或图标
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            //获取 meizuFlags
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            //两个api均为私有
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            //获取该常量的int 值
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(params);
            //深色模式时置位，否则清除该位
            if (darkMode) {
                // OR sets the dark-icon bit and AND with its complement clears it. Other bits in
                // meizuFlags are untouched either way.
                value |= bit;
            } else {
                value &= ~bit;
            }
            //写回 meizuFlags
            meizuFlags.setInt(params, value);
            // Changing the params object alone has no visible effect; setAttributes pushes it to
            // the window.
            window.setAttributes(params);
            // Access is reset only on success; if an exception is thrown above, these lines are
            // skipped.
            darkFlag.setAccessible(false);
            meizuFlags.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
