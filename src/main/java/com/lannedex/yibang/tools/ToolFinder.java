package com.lannedex.yibang.tools;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.view.View;

public class ToolFinder {
    /**
     * 封装findViewById，在activity中查找view
     *
     * @param viewId view的id 必填
     * @param act    要查找view的activity 必填
     * @return 不用再强制类型转换的view
     */
    public static <T extends View> T findView(@IdRes int viewId, Activity act) {
        return findView(act, viewId);
    }

    public static <T extends View> T findView(Activity act, @IdRes int viewId) {
        return act.findViewById(viewId);
    }

    /**
     * 封装findViewById，在父view中查找view
     *
     * @param view   父view
     * @param viewId 需要查找的view的id
     * @return 不用再强制类型转换的view
     */
    public static <T extends View> T findView(@IdRes int viewId, View view) {
        return findView(view, viewId);
    }

    public static <T extends View> T findView(View view, @IdRes int viewId) {
        return view.findViewById(viewId);
    }
}
