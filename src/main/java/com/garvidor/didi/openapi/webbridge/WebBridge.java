/*
 * Connects a WebView to native code. The constructor turns on JavaScript and storage and tags the
 * user agent. processRequest runs each JavaScript request on a background AsyncTask through
 * JsRequestProcessor, then returns the answer to the page by loading a javascript: URL.
 * downloadFile saves a link's target into the app's first external cache directory. Request tasks
 * go into an outside list given through setTaskList, which must be set before the first
 * processRequest call. Downloads run one at a time: the downloadTask field is set when a download
 * starts and cleared in onPostExecute on the UI thread.
 */
package com.garvidor.didi.openapi.webbridge;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.garvidor.didi.openapi.DiDiWebActivity;
import com.garvidor.didi.openapi.utils.JsLog;
import com.garvidor.didi.openapi.utils.Utils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class WebBridge {

    private WebView webView;
    /**
     * Non-null only while a download runs; downloadFile starts nothing while it is set.
     */
    private AsyncTask downloadTask;
    /**
     * Owned by the caller. processRequest adds each task it starts, and handleResult removes it
     * when the result is not "success".
     */
    private ArrayList<AsyncTask> taskList;

    public WebBridge(WebView webView) {
        this.webView = webView;
        configureWebView(this.webView);
    }

    private void configureWebView(WebView webView) {
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);              // 设置支持javascript

        webSettings.setBuiltInZoomControls(false);           // 不显示缩放控件

        String ua = webSettings.getUserAgentString();        // 修改useragent
        // The marker is appended only when missing, so configuring a WebView whose user agent
        // already carries it does not add it twice. The version from Utils.getCurrentVersion
        // follows the marker directly, with no space.
        webSettings.setUserAgentString(!ua.contains("didi.sdk")
                ? ua + " " + "didi.sdk" + Utils.getCurrentVersion() : ua);

        webSettings.setUseWideViewPort(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);  // 根据cache-control决定是否从网络上取数据
        webSettings.setDefaultTextEncodingName("UTF-8");     // 编码格式
        webSettings.setLoadsImagesAutomatically(true);       // 支持自动加载图片

        webView.getSettings().setDomStorageEnabled(true);    // 启用h5本地存储
        webView.getSettings().setDatabaseEnabled(true);      // 开启数据库存储

        webSettings.setTextSize(WebSettings.TextSize.NORMAL);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the web database needs an explicit folder; this points it at the app's
            // own databases directory, built from its package name.
            webView.getSettings().setDatabasePath("/data/data/" + webView.getContext().getPackageName() + "/databases/");
        }
    }

    /**
     * 处理请求
     */
    public void processRequest(final String url, final DiDiWebActivity activity) {

        // Runs the request off the UI thread. doInBackground returns the reply string, and
        // onPostExecute, on the UI thread, hands it to handleResult.
        AsyncTask<String, Void, String> task = new AsyncTask<String, Void, String>() {

            @Override
            protected String doInBackground(String... params) {
                return requestInBackground(params);
            }

            protected String requestInBackground(String... params) {
                if (params != null && params.length != 0) {
                    // A task cancelled before processing begins returns an empty string without
                    // calling JsRequestProcessor.
                    if (isCancelled())
                        return "";
                    return JsRequestProcessor.process(params[0], activity);
                } else {
                    return "";
                }
            }

            @Override
            protected void onPostExecute(String result) {
                handleResult(result);
            }

            protected void handleResult(String result) {
                // A result of exactly "success" needs no reply, so nothing is sent; any other
                // result is logged first.
                if (!result.equals("success")) {
                    JsLog.log("jscalljava", result);
                    WebBridge.this.taskList.remove(this);
                    // An empty result has nothing to send back, so it is only logged.
                    if (TextUtils.isEmpty(result)) {
                        JsLog.log("processRequest","onPostExecute return null");
                    } else {
                        // The result is placed raw inside the call, so it must already be a valid
                        // JavaScript expression such as a JSON object: {"code":0} becomes
                        // window.didi.sdk._callback({"code":0}). The && chain lets the page skip
                        // the call when window.didi or its sdk object is missing, instead of
                        // throwing.
                        String s = String.format("javascript:window.didi&&window.didi.sdk&&window.didi.sdk._callback(%s);", result);
                        WebBridge.this.webView.loadUrl(s);
                    }
                }
            }
        };
        // Uses the shared thread pool when Utils.supportsExecutor allows it, so several requests
        // can run at once; otherwise falls back to plain execute.
        if (Utils.supportsExecutor()) {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
        } else {
            task.execute(url);
        }
        // Added after the task is started, so this list must already be set through setTaskList.
        taskList.add(task);
    }

    /**
     * 下载文件
     */
    public void downloadFile(final String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // The last path segment names the file; a URL with no path gives null, and nothing is
        // downloaded.
        String filename = Uri.parse(url).getLastPathSegment();
        // 不下载apk文件
        if (filename == null || filename.endsWith(".apk")) {
            return;
        }

        final Context context = webView.getContext();
        String extstatus = Environment.getExternalStorageState();
        // Without mounted external storage the cache directory cannot be written, so the user is
        // told and the call ends.
        if (!extstatus.equals(Environment.MEDIA_MOUNTED)) {
            Toast toast = Toast.makeText(context, "SD卡没有准备好", Toast.LENGTH_SHORT);
            toast.show();
            return;
        }

        // Only the first directory is used; an empty array means no external cache, and the call
        // does nothing.
        File[] cacheDirs = ContextCompat.getExternalCacheDirs(context);

        if (cacheDirs.length > 0) {
            final File dir = cacheDirs[0];
            final File els = new File(dir, filename);
            // Resolves both paths canonically and rejects any name that would resolve to a
            // location outside the cache directory.
            if (!isInsideDir(dir, els)) {
                return;
            }

            // 使用单线程下载
            if (downloadTask == null) {
                // downloadTask is cleared when the download finishes, so a call made while one is
                // running does not start another and leaves its file alone.
                // Removing the old copy means each download starts from a new file.
                if (els.exists()) {
                    els.delete();
                }
                downloadTask = new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected void onPreExecute() {
                        Toast.makeText(context, "开始下载...", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        downloadTask = null;
                    }

                    protected Void doInBackground(Void... params) {
                        HttpURLConnection connection = null;
                        InputStream in = null;
                        FileOutputStream elsStream = null;
                        try {
                            URL fileUrl = new URL(url);
                            connection = (HttpURLConnection) fileUrl.openConnection();
                            in = connection.getInputStream();
                            elsStream = new FileOutputStream(els);

                            // Copies in 1024-byte chunks until read returns -1 at end of stream.
                            byte[] buffer = new byte[1024];
                            int n = -1;
                            while ((n = in.read(buffer)) > 0) {
                                elsStream.write(buffer, 0, n);
                            }
                            // Runs only after the whole body has been written; an IOException
                            // skips it.
                            Utils.handleDownloadedFile(context, els.toString());
                        } catch (IOException exp) {
                            exp.printStackTrace();
                        } finally {
                            // Closes the file and the stream even after a failure, then drops the
                            // connection; close errors are ignored.
                            closeQuietly(elsStream);
                            closeQuietly(in);
                            if (connection != null) {
                                connection.disconnect();
                            }
                        }
                        return null;
                    }
                }.execute();
            }
        }
    }

    /**
     * Must be called before processRequest, which adds each new task to this list.
     */
    public void setTaskList(ArrayList<AsyncTask> taskList) {
        this.taskList = taskList;
    }

    /**
     * Close failures are swallowed so that cleanup inside finally cannot throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * True only when file's canonical path lies below dir's. A separator is added to the base
     * before the prefix test. With base /x/cache, /x/cache/a.pdf passes, while /x/cache2/a.pdf
     * does not. Any IOException while resolving counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }
}
