package com.lannedex.baselib.mvp;

/**
 * Contract pairing attachView with detachView over an MvpView subtype.
 */
public interface Presenter<V extends MvpView> {
    /**
     * Set or attach the view to this presenter
     */
    void attachView(V view);

    /**
     * Detaches the view from this presenter,
     * making the view available for garbage collection
     */
    void detachView();

}
