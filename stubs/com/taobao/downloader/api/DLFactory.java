// Stand-in for the Taobao downloader (no public artifact): the shared request queue.
package com.taobao.downloader.api;

import android.content.Context;

public class DLFactory {
    private static final DLFactory INSTANCE = new DLFactory();
    private final RequestQueue queue = new RequestQueue();
    private Context context;

    public static DLFactory getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public RequestQueue getRequestQueue() {
        return queue;
    }
}
