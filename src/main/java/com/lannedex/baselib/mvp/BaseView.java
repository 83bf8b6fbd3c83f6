package com.lannedex.baselib.mvp;

/**
 * View callbacks driven by a presenter; BasePresenter calls showLoading and showMessage only while
 * attached.
 */
public interface BaseView extends MvpView {
    /**
     * 显示加载框
     */
    void showLoading();

    /**
     * 隐藏加载框
     */
    void hideLoading();

    /**
     * 展示页面状态
     */
    void showPageState(int type);

    /**
     * 显示信息
     * @param message 要显示的信息
     */
    void showMessage(String message);

    /**
     * 展示错误信息
     * @param message 要显示的信息
     */
    void showError(String message);

}
