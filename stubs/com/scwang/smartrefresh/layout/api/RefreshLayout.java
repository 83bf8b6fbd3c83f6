// Stand-in for SmartRefreshLayout 1.0.4 (com.scwang.smartrefresh), not served: the RefreshLayout API.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    boolean autoRefresh();

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    ViewGroup getLayout();

    RefreshHeader getRefreshHeader();
}
