// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh), not served: OnRefreshListener.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
