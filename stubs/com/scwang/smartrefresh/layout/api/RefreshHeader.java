// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh), not served: RefreshHeader, the view
// SmartRefreshLayout shows above its content while it is pulled down and while it refreshes.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshHeader {
    View getView();

    SpinnerStyle getSpinnerStyle();

    /** The header is pulled to percent of its height (1 = far enough to refresh). */
    void onPulling(float percent, int offset, int headerHeight);

    /** Called when the pull is let go; true if the header took over (e.g. opened a second floor). */
    boolean onReleased(RefreshLayout layout, float percent);

    void onRefreshStarted(RefreshLayout layout);

    void onFinish(RefreshLayout layout, boolean success);
}
