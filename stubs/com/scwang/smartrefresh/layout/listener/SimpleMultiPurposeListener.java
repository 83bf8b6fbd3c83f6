// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh), not served: SimpleMultiPurposeListener,
// told how far the header is pulled while it is pulled and while it springs back.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class SimpleMultiPurposeListener {
    public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
    }

    public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int extendHeight) {
    }
}
