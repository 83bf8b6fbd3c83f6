// Stand-in for the Taobao downloader (no public artifact): one download.
package com.taobao.downloader.api;

import com.taobao.downloader.inner.ILoaderListener;

public class Request {
    public String bizId;
    public String url;
    public String name;
    public String md5;
    public String cachePath;
    public ILoaderListener listener;
}
