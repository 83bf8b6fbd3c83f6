/*
 * Marker interface bounding the view types that presenters accept.
 */
package com.lannedex.baselib.mvp;

public interface MvpView {
}
