// Stand-in for the DiDi open SDK's web page (not served): a WebView on the "url" extra whose
// "didi:" bridge calls and downloads go to the in-tree WebBridge.
package com.garvidor.didi.openapi;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garvidor.didi.openapi.webbridge.WebBridge;

import java.util.ArrayList;

public class DiDiWebActivity extends Activity {
    private final ArrayList<AsyncTask> tasks = new ArrayList<AsyncTask>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        final WebBridge bridge = new WebBridge(webView);
        bridge.setTaskList(tasks);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url != null && url.startsWith("didi:")) {
                    bridge.processRequest(url, DiDiWebActivity.this);
                    return true;
                }
                return false;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                bridge.downloadFile(url, userAgent, contentDisposition, mimeType, contentLength);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        for (AsyncTask task : tasks) {
            task.cancel(true);
        }
        super.onDestroy();
    }
}
