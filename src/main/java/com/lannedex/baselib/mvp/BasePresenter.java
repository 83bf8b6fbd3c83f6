/*
 * Holds a presenter's attached view, a soft reference to a context and a CompositeDisposable.
 * attachView and detachView bracket the view's lifetime, and detachView also clears every
 * subscription added through addDisposable. The helpers that forward to the view do nothing once
 * it is detached, while checkViewAttached throws instead.
 */
package com.lannedex.baselib.mvp;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;

/**
 * 实现Presenter 层接口的基类，建议在每个模块包中自己新建一个Presenter基类去继承这个类，这个就是说每个模块包中的Presenter都有一些固定的方法
 */
public class BasePresenter<T extends BaseView> implements Presenter<T> {

    protected T view;
    private SoftReference<Context> context;

    /**
     * detachView only clears this container, so it still accepts new disposables after a detach.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 绑定View
     */
    @Override
    public void attachView(T view) {
        this.view = view;
    }

    /**
     * 释放view
     */
    @Override
    public void detachView() {
        view = null;
        disposables.clear();
    }

    /**
     * 是否成功绑定View
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * 拿到view
     */
    public T getView() {
        return view;
    }

    /**
     * 检查view以是否绑定 presenter
     */
    public void checkViewAttached() {
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public void setContext(Context context) {
        // Only the first call stores a reference, even if it passed null; later calls are ignored,
        // whatever context they pass.
        if (this.context == null)
            this.context = new SoftReference<>(context);
    }

    public Context getContext() {
        // Throws before any setContext; afterwards it may still return null once the referent has
        // been collected.
        if (context == null) throw new IllegalArgumentException("Please first setContext ");

        return context.get();
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    protected void showLoading() {
        if (view != null) view.showLoading();
    }

    protected void showMessage(String message) {
        if (view != null) view.showMessage(message);
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before" + " requesting data to the Presenter");
        }
    }
}
