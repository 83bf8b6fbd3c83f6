/*
 * Wraps the DLFactory downloader in a process-wide singleton. init records the context weakly and
 * sets the cache directory. Each startDownload overload builds a Request named after the URL's
 * last path segment, queues it, and relays the downloader's events to the caller's
 * DownloadListener. The overload that takes an id also tags the request with that business id and
 * mirrors every event to the registered UpdateCallback, keyed by URL. Downloads are refused until
 * init has run and again once the context has been collected.
 */
package com.alibaba.ailabs.ar.download;

import android.content.Context;
import android.util.Log;

import com.alibaba.ailabs.ar.utils.ScreenUtils;
import com.taobao.downloader.api.DLFactory;
import com.taobao.downloader.api.Request;
import com.taobao.downloader.inner.ILoaderListener;

import java.lang.ref.WeakReference;

public class DownloaderManager {

    /**
     * Created lazily inside the synchronized getInstance, so concurrent first calls share one
     * instance.
     */
    private static DownloaderManager INSTANCE = null;
    private static final String TAG = DownloaderManager.class.getSimpleName();
    /**
     * Held weakly so the manager does not keep the context alive; once it is collected,
     * startDownload refuses new work.
     */
    private WeakReference<Context> context = null;
    /**
     * Held weakly; events for a collected callback are silently skipped.
     */
    private WeakReference<UpdateCallback> updateCallback = null;
    /**
     * Directory from ScreenUtils in which every request saves its file; it is also the prefix of
     * the reported file path.
     */
    private String cachePath = null;

    public static synchronized DownloaderManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DownloaderManager();
        }
        return INSTANCE;
    }

    /**
     * Must run before any startDownload. This overload leaves any UpdateCallback registered
     * earlier in place.
     */
    public void init(Context context) {
        DLFactory.getInstance().init(context);
        this.context = new WeakReference<>(context);
        this.cachePath = ScreenUtils.getCachePath(context);
    }

    /**
     * Registers the UpdateCallback, which only the id-taking startDownload notifies.
     */
    public void init(Context context, UpdateCallback updateCallback) {
        DLFactory.getInstance().init(context);
        this.updateCallback = new WeakReference<>(updateCallback);
        this.context = new WeakReference<Context>(context);
        this.cachePath = ScreenUtils.getCachePath(context);
    }

    /**
     * 单任务下载
     *
     * @param url      下载地址
     * @param listener 下载状态回调
     */
    public void startDownload(String url, final DownloadListener listener) {
        // Without a live context, only an error is logged: nothing is queued and the listener
        // never hears back.
        if (context != null && context.get() != null) {
           final  Request request = new Request();
           request.url = url;
           request.name = getLastNameFromUrl(url);
           request.cachePath = cachePath;
           // Adapter from the downloader's events to the caller's listener; every call checks for
           // null, so listener may be null.
           request.listener = new ILoaderListener() {
               @Override
               public void onStart() {
                   if (listener != null)
                       listener.onStart();
               }
               @Override
               public void onProgress(long current, long max) {
                   if (listener != null)
                       listener.onProgress(current, max);
               }

               @Override
               public void onCompleted(boolean success, long costTime) {
                   if (listener != null)
                       listener.onCompleted(success, costTime, request.bizId, request.cachePath +"/"+request.name);
               }

               @Override
               public void onPaused(boolean pausedByNetwork) {
                   if (listener != null)
                       listener.onPaused(pausedByNetwork);
               }

               @Override
               public void onCanceled() {
                   if (listener != null)
                       listener.onCanceled();
               }

               @Override
               public void onError(int errorCode, String errorMessage) {
                   if (listener != null)
                       listener.onError(errorCode, errorMessage);
               }
           };
            DLFactory.getInstance().getRequestQueue().add(request);
        } else {
            Log.e(TAG, "DownloaderManager.getInstance().init(Context) should be called before startDownload().");
        }
    }

    /**
     * Same as the plain overload, but it also hands the given md5 to the request.
     */
    public void startDownload(String url, final DownloadListener listener, String md5) {
        if (context != null && context.get() != null) {
            final  Request request = new Request();
            request.url = url;
            request.name = getLastNameFromUrl(url);
            request.md5 = md5;
            request.cachePath = cachePath;
            request.listener = new ILoaderListener() {
                @Override
                public void onStart() {
                    if (listener != null)
                        listener.onStart();
                }
                @Override
                public void onProgress(long current, long max) {
                    if (listener != null)
                        listener.onProgress(current, max);
                }

                @Override
                public void onCompleted(boolean success, long costTime) {
                    if (listener != null)
                        listener.onCompleted(success, costTime, request.bizId, request.cachePath +"/"+request.name);
                }

                @Override
                public void onPaused(boolean pausedByNetwork) {
                    if (listener != null)
                        listener.onPaused(pausedByNetwork);
                }

                @Override
                public void onCanceled() {
                    if (listener != null)
                        listener.onCanceled();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    if (listener != null)
                        listener.onError(errorCode, errorMessage);
                }
            };
            DLFactory.getInstance().getRequestQueue().add(request);
        } else {
            Log.e(TAG, "DownloaderManager.getInstance().init(Context) should be called before startDownload().");
        }
    }

    /**
     * Same flow, but the request carries id as its bizId, and every event also goes to the
     * UpdateCallback with the URL as its first argument.
     */
    public void startDownload(final String id, String url, final DownloadListener listener) {
        if (context != null && context.get() != null) {
            final  Request request = new Request();
            request.bizId = id;
            request.url = url;
            request.name = getLastNameFromUrl(url);
            request.cachePath = cachePath;
            request.listener = new ILoaderListener() {
                @Override
                public void onStart() {
                    if (listener != null)
                        listener.onStart();
                    // The callback is looked up on every event because the weak reference may have
                    // been cleared, or a later init may have replaced it.
                    UpdateCallback callback = updateCallback != null ? updateCallback.get() : null;
                    if (callback != null) {
                        callback.onStart(request.url);
                    }
                }
                @Override
                public void onProgress(long current, long max) {
                    if (listener != null)
                        listener.onProgress(current, max);
                    UpdateCallback callback = updateCallback != null ? updateCallback.get() : null;
                    if (callback != null) {
                        callback.onProgress(request.url, current, max);
                    }
                }

                @Override
                public void onCompleted(boolean success, long costTime) {
                    if (listener != null)
                        listener.onCompleted(success, costTime, request.bizId, request.cachePath +"/"+request.name);
                    UpdateCallback callback = updateCallback != null ? updateCallback.get() : null;
                    if (callback != null) {
                        callback.onCompleted(request.url, success,costTime ,request.bizId,  request.cachePath +"/"+request.name);
                    }
                }

                @Override
                public void onPaused(boolean pausedByNetwork) {
                    if (listener != null)
                        listener.onPaused(pausedByNetwork);
                    UpdateCallback callback = updateCallback != null ? updateCallback.get() : null;
                    if (callback != null) {
                        callback.onPaused(request.url, pausedByNetwork);
                    }
                }

                @Override
                public void onCanceled() {
                    if (listener != null)
                        listener.onCanceled();
                    UpdateCallback callback = updateCallback != null ? updateCallback.get() : null;
                    if (callback != null) {
                        callback.onCanceled(request.url);
                    }
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    if (listener != null)
                        listener.onError(errorCode, errorMessage);
                    UpdateCallback callback = updateCallback != null ? updateCallback.get() : null;
                    if (callback != null) {
                        callback.onError(request.url, errorCode, errorMessage);
                    }
                }
            };
            DLFactory.getInstance().getRequestQueue().add(request);
        } else {
            Log.e(TAG, "DownloaderManager.getInstance().init(Context) should be called before startDownload().");
        }
    }

    /**
     * Takes the text after the last slash. Example: "files/v2/model.zip" gives "model.zip", and
     * "a/x.zip?t=1" keeps "x.zip?t=1". A trailing slash gives the segment before it, since split
     * drops trailing empty strings. Null or empty input returns "".
     */
    public String getLastNameFromUrl(String url) {
        String result = "";
        if (url != null && !"".equals(url)) {
            String[] array = url.split("/");
            Log.i(TAG, "getLastNameFromUrl: " + array.length + ", " + array[array.length-1]);
            result = array[array.length - 1];
        }
        return result;
    }

    /**
     * Per-download events. bizId in onCompleted is set only by the overload that takes an id.
     */
    public interface DownloadListener {
        void onStart();

        void onProgress(long current, long max);

        void onCompleted(boolean success, long costTime, String bizId, String filePath);

        void onPaused(boolean pausedByNetwork);

        void onCanceled();

        void onError(int errorCode, String errorMessage);
    }

    /**
     * Global events for id-tagged downloads. The URL is the first argument so one receiver can
     * tell concurrent downloads apart.
     */
    public interface UpdateCallback{
        void onStart(String url);

        void onProgress(String url, long current, long max);

        void onCompleted(String url, boolean success, long costTime, String bizId, String filePath);

        void onPaused(String url, boolean pausedByNetwork);

        void onCanceled(String url);

        void onError(String url, int errorCode, String errorMessage);
    }
}
