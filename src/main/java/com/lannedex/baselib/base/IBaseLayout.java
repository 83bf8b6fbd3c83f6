package com.lannedex.baselib.base;

import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.view.View;

/**
 * 基类抽象方法
 */
public interface IBaseLayout {
    /**
     * 获取当前界面布局id
     */
    @LayoutRes
    int getLayoutId();

    /***
     * 获取当前Layout的View
     */
    View getView();

    /**
     * 定义初始化View的接口，如View实例化，绑定事件
     */
    void initViews();

    <T extends View> T findViewById(@IdRes int id);

    /**
     * 查找当前布局中的View
     */
    <T extends View> T findView(@IdRes int id);

    /**
     * 当前界面的内容View
     */
    View getContentView();
}
