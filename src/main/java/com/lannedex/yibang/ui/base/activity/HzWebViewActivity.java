/*
 * Hosts a Tencent smtt WebView that loads the page given by the "url" extra. Page scripts talk
 * back through a bridge registered as HeziJs: onShareClick stores share fields, doShare opens the
 * share board and close finishes the screen. Bridge calls and prize-count broadcasts are posted to
 * one main-thread Handler before they touch views or fields. After each load the web client
 * rewrites target=_blank links to carry a newtab: prefix, and shouldOverrideUrlLoading strips that
 * prefix to send the link to UrlUtils or a new H5PageActivity. initParams must fill url before
 * initView loads it.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.hdhz.hezisdk.HzSDK;
import com.hdhz.hezisdk.bean.HzSDKAppLinksBuilder;
import com.lannedex.baselib.base.AppManager;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityH5PageBinding;
import com.lannedex.yibang.tools.ToolFinder;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.utils.ShareUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.utils.UrlUtils;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动h5页面，提供分享、关闭的js接口
 */
public class HzWebViewActivity extends BaseActivity<BasePresenter,ActivityH5PageBinding> {


    private ProgressBar progressBar;
    String url;
    boolean transparent;
    /**
     * onShareClick sets these together from the page's JSON, and doShare and share read them. They
     * keep their last values, so a later doShare reuses whatever the page stored most recently.
     */
    public String shareContent;
    public String shareTitle;
    public String shareImgUrl;
    public String shareLinkUrl;
    public String shareCallback;
    /**
     * The Handler is built when the activity is constructed, which happens on the main thread.
     * Every Runnable posted to it therefore runs where view and finish() calls are allowed.
     */
    private Handler handler=new Handler();
    public final static String ACTION_UPDATE_PRIZE_COUNT = "com.huodonghezi.com_updatePrizeCount";
    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_page;
    }

    @Override
    public void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        progressBar=(ProgressBar) ToolFinder.findView(this, R.id.progressBar);
        binding.wvContent.setWebChromeClient(new WebChromeClient());
        binding.wvContent.setWebViewClient(new DefaultWebViewClient());
        WebSettings settings = binding.wvContent.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        // The file-URL access setting exists only from API 16, so older devices skip this call
        // while plain file access stays enabled above.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            settings.setAllowFileAccessFromFileURLs(false);
        }
        // Page scripts reach JavaScriptObject as window.HeziJs, and only its @JavascriptInterface
        // methods are exposed.
        binding.wvContent.addJavascriptInterface(new JavaScriptObject(),"HeziJs");
        if (StringUtils.isNotBlank(url)) {
            binding.wvContent.loadUrl(url);
        }
        // The receiver is registered here and unregistered in onDestroy, so prize-count broadcasts
        // reach the page only while the activity exists.
        registerUpdateReceiver();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets,new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.wvContent.onPause();
        binding.wvContent.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.wvContent.onResume();
        binding.wvContent.resumeTimers();
    }

    @Override
    protected void onDestroy() {
        // Loading about:blank unloads the current page before the clients are detached and the
        // view is destroyed. As a result, no client callback reaches the activity after teardown.
        if(binding!=null&&binding.wvContent!=null) {
            binding.wvContent.clearHistory();
            binding.wvContent.loadUrl("about:blank");
            binding.wvContent.stopLoading();
            binding.wvContent.setWebChromeClient(null);
            binding.wvContent.setWebViewClient(null);
            binding.wvContent.destroy();
        }
        if(updateReceiver!=null) {
            unregisterReceiver(updateReceiver);
            updateReceiver = null;
        }
        super.onDestroy();

    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's own history and closes the activity only when there is no
        // earlier page.
        if(binding.wvContent.canGoBack())
        {
            binding.wvContent.goBack();
        }
        else{
            super.onBackPressed();
        }
    }

    /**
     * Page scripts call these methods, and each one posts its work to handler so fields and
     * finish() are touched on the main thread. The queue is first-in first-out, so an onShareClick
     * followed by doShare is parsed before it is checked.
     */
    public  final class JavaScriptObject{
        @JavascriptInterface
        public void onShareClick(final String shareJson){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject jsonObject = new JSONObject(shareJson);
                        shareTitle = jsonObject.optString("title");
                        shareContent = jsonObject.optString("content");
                        shareLinkUrl = jsonObject.optString("linkUrl");
                        shareImgUrl = jsonObject.optString("imgUrl");
                        shareCallback = jsonObject.optString("shareCallback","");
                        Log.e("share ===>",shareJson+"");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        }
        @JavascriptInterface
        public void doShare(){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    boolean check = StringUtils.allNotBlankObjects(shareTitle, shareContent
                            , shareLinkUrl, shareImgUrl,shareCallback);
                    if(check){
                        share();
                    }
                }
            });
        }
        @JavascriptInterface
        public void close(){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });
        }
    }

    private void registerUpdateReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_UPDATE_PRIZE_COUNT);
        registerReceiver(updateReceiver, intentFilter);
    }



    private BroadcastReceiver updateReceiver= new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();
            // Only the prize-count action is handled. A missing or empty "data" extra is dropped
            // by updateChance.
            if (!TextUtils.isEmpty(action) && action.equals(ACTION_UPDATE_PRIZE_COUNT)) {
                final String data = intent.getStringExtra("data");
                updateChance(data);
            }
        }
    };


    /**
     * 更新抽奖次数
     */
    public void updateChance(final String count){
        if(handler!=null&&!TextUtils.isEmpty(count)&& binding!=null&& binding.wvContent!=null) {
            // 转义为js字符串字面量，防止脚本注入
            final String jsArg = JSONObject.quote(count).replace("%", "\\u0025");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the activity may be destroyed between posting and
                    // running.
                    if ( binding!=null&& binding.wvContent!=null) {
                        binding.wvContent.loadUrl("javascript:updateChance(" + jsArg + ")");
                    }
                }
            });
        }
    }



    private class DefaultWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            ToolLog.logDebug("loadUrl:"+url);
            // 将target=_blank的链接改为newtab:前缀，在新页面中打开
            view.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); "
                    + "if (allLinks) {var i;for (i=0; i<allLinks.length; i++) {var link = allLinks[i];"
                    + "var target = link.getAttribute('target'); if (target && target == '_blank') {link.href = 'newtab:'+link.href;"
                    + "link.setAttribute('target','_self');}}}");
            // This is a plain substring test on the finished URL. A URL containing "transparent=1"
            // hides the toolbar, and any URL without it shows the toolbar again; "transparent=10"
            // also matches.
            View toolbar = findView(R.id.rl_toolbar_parent);
            if(StringUtils.isNotBlank(url)&&StringUtils.contains(url,"transparent=1"))
            {
                if(toolbar!=null){
                    toolbar.setVisibility(View.GONE);
                }
            }else{
                if(toolbar!=null){
                    toolbar.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            ToolLog.logDebug("shouldOverrideUrlLoading - >" + "mUrl:" + view.getUrl() + "\r\noriginalUrl:" + view.getOriginalUrl());
            boolean newTab = false;
            // Links rewritten in onPageFinished arrive as "newtab:" plus the real URL.
            // String.replace removes every occurrence of the prefix, not just the leading one.
            if (url.startsWith("newtab:")) {
                url = url.replace("newtab:", "");
                newTab = true;
            }
            ToolLog.logDebug("shouldOverrideUrlLoading - >"+url);
            // UrlUtils gets the first chance at every URL. For a newtab link the load is always
            // consumed, and if UrlUtils did not handle it a new H5PageActivity opens it. Other
            // URLs return UrlUtils' result, so false lets the WebView load the page in place.
            boolean openSuccess=UrlUtils.openUrl(HzWebViewActivity.this,url);
            if (newTab) {
                if(!openSuccess) {
                    Intent intent = H5PageActivity.createActionIntent(getContext(), "", url);
                    startActivity(intent);
                }
                return true;
            }

            return openSuccess;
        }
    }


    public class WebChromeClient extends com.tencent.smtt.sdk.WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback geolocationPermissionsCallback) {
            super.onGeolocationPermissionsShowPrompt(origin, geolocationPermissionsCallback);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // Confirming at once and returning true means alert() shows no dialog and the script
            // continues immediately.
            jsResult.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {

            if(StringUtils.isNotBlank(title)) {
                setToolbarTitle(title);
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides, and any lower value shows it again, so a new navigation after
            // a finished one brings the bar back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }


    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // The url is read only on a fresh start. With a non-null savedInstanceState it stays null
        // and the method returns true.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                url=intent.getStringExtra("url");
                if(!TextUtils.isEmpty(url)){
                    try {
                        Uri uri = Uri.parse(url);
                        if(uri!=null) {
                            // transparent is set only when the query parameter equals exactly "1",
                            // whereas onPageFinished uses a substring test on the URL. Parse
                            // errors are logged and leave transparent false.
                            String flag = uri.getQueryParameter("transparent");
                            if (!TextUtils.isEmpty(flag) && flag.equals("1")) {
                                transparent = true;
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }

        // Returns true when url is blank, and the base class's initParams is then not called.
        // Otherwise it returns whatever the base call returns.
        return StringUtils.isBlank(url) || super.initParams(savedInstanceState);
    }







    private void share(){
        // HzSDKAppLinksBuilder wraps shareLinkUrl into a deep link under the app's custom scheme.
        // That deep link, not the raw shareLinkUrl, is what gets shared.
        final String deepLink=new HzSDKAppLinksBuilder().setContext(getContext()).setScheme("yibangapp://hdhz/").build(shareLinkUrl);
        ToolLog.d("deepLink===>%s",deepLink);
        // The board is attached to AppManager's current activity. Only a successful share is
        // reported back, through HzSDK.shareSuccess with shareCallback and the deep link; start,
        // error and cancel are ignored.
        ShareUtils.showShareBoard(AppManager.getInstance().currentActivity(), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToolLog.logDebug("share WebViewShareClick -> success");
                HzSDK.getInstance().shareSuccess(getContext(),shareCallback,deepLink);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }, shareTitle, shareContent, shareImgUrl,deepLink, 0x1f);
    }

}
