/*
 * A full-screen in-app browser built on the Tencent X5 WebView that shows one of three kinds of
 * content, chosen in initView from intent extras read by initParams: a static page fetched through
 * the presenter by action key, raw HTML passed in the intent, or a URL, optionally reached through
 * a "duiba" deep link. Page JavaScript talks back through two bridges, JSInterface under the name
 * "android" and the activity itself under "yibangapp", to open publish screens, close the page,
 * toggle orientation or load further static pages. DefaultWebViewClient routes tapped links to app
 * screens, new H5 pages or the WebView itself, and for task pages starts a ten-second read timer
 * that asks the presenter to check a red gift. WebChromeClient drives the progress bar and title
 * and swaps the WebView for a landscape full-screen video view and back.
 */
package com.lannedex.yibang.ui.base.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.ActivityH5PageBinding;
import com.lannedex.yibang.tools.ToolFinder;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.tools.ToolPhone;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.ui.base.activity.p.H5PageContract;
import com.lannedex.yibang.ui.base.activity.p.H5PagePresenter;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity;
import com.lannedex.yibang.ui.publish.activity.PublishServiceActivity;
import com.lannedex.yibang.utils.AnimUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.utils.UrlUtils;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5页面
 */

public class H5PageActivity extends BaseActivity<H5PagePresenter, ActivityH5PageBinding>
        implements H5PageContract.View {
    /**
     * Intent extra keys shared by the factory methods and initParams; HTML_CONTENT_KEY is public
     * so callers can put raw HTML directly into an intent they build themselves.
     */
    public static final String TITLE_KEY = "KEY_TITLE";
    public static final String URL_KEY = "KEY_URL";
    public static final String HTML_CONTENT_KEY = "htmlContent";
    private static final String TASK_KEY = "KEY_TASK";
    private static final String ITEM_ID_KEY = "KEY_ID";

    private final static String SHARE_OPTION_KEY = "KEY_SHARE_OPTION";

    private static final String ACTION_KEY = "KEY_ACTION";
    private String title;

    private String htmlContent;

    /**
     * Set only from a deep-link Uri; path and redirectUrl are filled only for the "duiba" host
     * when the path contains "/hd/redirect", and redirectUrl is reused after a login round trip in
     * onActivityResult.
     */
    private String host;
    private String path;
    private String redirectUrl;

    private ProgressBar progressBar;
    /**
     * isTask and itemId together decide whether a finished page starts the read timer and which
     * item the red-gift check reports.
     */
    private boolean isTask;
    private int itemId;
    private CountDownTimer countDownTimer;

    /**
     * Non-null only while a full-screen video view replaces the WebView; showCustomView uses it to
     * refuse a second view.
     */
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * action selects static-content mode in initView; url is the page being loaded and is
     * overwritten by showActivityUrl.
     */
    private String action;
    private String url;

    /**
     * Builds an intent that carries only a title and an action key, so initView takes the
     * static-content branch and asks the presenter for the content.
     */
    public static Intent createIntent(Context context, String title, String action) {
        Intent intent = new Intent(context, H5PageActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(ACTION_KEY, action);

        return intent;
    }

    public static Intent createActionIntent(Context context, String title, String url) {
        return createIntentWithData(context, title, url, null, false);
    }

    public static Intent createIntentWithData(Context context, String title, String url, String key, Serializable obj) {
        return createIntentWithFlag(context, title, url, key, obj, false);
    }

    public static Intent createIntentWithFlag(Context context, String title, String url, String key, Serializable obj, boolean isTask) {
        return createFullIntent(context, title, url, 0, key, obj, false);
    }

    /**
     * Only the title, url, task flag and id are always written; the extra object is added under
     * its own key only when key passes StringUtils.contains and obj is non-null.
     */
    public static Intent createFullIntent(Context context, String title, String url, int id, String key, Serializable obj, boolean isTask) {
        Intent intent = new Intent(context, H5PageActivity.class);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TASK_KEY, isTask);
        intent.putExtra(ITEM_ID_KEY, id);
        if (StringUtils.contains(key) && obj != null) {
            intent.putExtra(key, obj);
        }

        return intent;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_h5_page;
    }

    @Override
    public void initView() {
        // Content is chosen in priority order: action key first, then raw HTML, then the URL or
        // deep-link host, so an intent carrying both an action and a url never loads the url.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        if (StringUtils.isBlank(title)) {
            // Until onReceivedTitle fires, the header shows the intent title, or a loading text
            // when none was given.
            showMessage("加载中");
        } else {
            showMessage(title);
        }

        progressBar = (ProgressBar) ToolFinder.findView(this, R.id.progressBar);
        binding.wvContent.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        binding.wvContent.setWebChromeClient(new WebChromeClient());
        binding.wvContent.setWebViewClient(new DefaultWebViewClient());
        // Two bridges are registered: JSInterface under "android" and this activity under
        // "yibangapp", which exposes only its @JavascriptInterface methods pageForward and
        // pageRedirect.
        binding.wvContent.addJavascriptInterface(new JSInterface(), "android");
        binding.wvContent.addJavascriptInterface(H5PageActivity.this, "yibangapp");
        configureX5Video();
        if (StringUtils.contains(action)) {
            presenter.loadStaticContent(title, action);
        } else if (StringUtils.contains(htmlContent)) {
            String nowTime = DateUtils.formatDateTime(Calendar.getInstance().getTime());
            // The HTML is also written to a timestamped file, e.g. <root>/html/<time>.html, whose
            // path is passed as the history URL while the base URL stays null.
            String tempHtml = FileUtils.getRootPath(getContext()) + File.separator + "html"
                    + File.separator
                    + nowTime + ".html";

            FileUtils.writeFile(tempHtml, htmlContent, false);
            binding.wvContent.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", tempHtml);
        } else {
            // Without a deep-link host the plain url extra is loaded; with one, loading waits for
            // the presenter to resolve the real address.
            if (StringUtils.isBlank(host)) {
                binding.wvContent.loadUrl(url);
            } else {
                handleHostRedirect();
            }

        }
    }

    private void handleHostRedirect() {
        // Only the "duiba" host is handled; any other host loads nothing and leaves the page
        // blank.
        switch (host) {
            case "duiba":
                presenter.loadDuibaActivityUrl(redirectUrl);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView history first and leaves the activity only when no
        // earlier page remains.
        if (binding.wvContent.canGoBack()) {
            binding.wvContent.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Extras are read only on a fresh start; when the activity is recreated from saved state
        // these fields are not filled here.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                title = intent.getStringExtra(TITLE_KEY);
                url = intent.getStringExtra(URL_KEY);
                htmlContent = intent.getStringExtra(H5PageActivity.HTML_CONTENT_KEY);
                isTask = intent.getBooleanExtra(TASK_KEY, false);
                itemId = intent.getIntExtra(ITEM_ID_KEY, 0);
                action = intent.getStringExtra(ACTION_KEY);
                parseDeepLink(intent.getData());
            }
        }
        return super.initParams(savedInstanceState);
    }

    /**
     * Example: for a "duiba" Uri with path "/hd/redirect" and query dbredirect=X, host becomes
     * "duiba" and redirectUrl becomes X, which handleHostRedirect hands to the presenter.
     */
    private void parseDeepLink(Uri uri) {
        if (uri != null) {
            host = uri.getHost();
            switch (host) {
                case "duiba":
                    path = uri.getPath();
                    if (StringUtils.contains("/hd/redirect", path)) {
                        host = uri.getHost();
                        redirectUrl = uri.getQueryParameter("dbredirect");
                    }
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView and its timers stops page scripts and media while the activity is
        // not in the foreground; onResume restarts both.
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
        // The page is cleared and replaced by about:blank before destroy so running scripts and
        // media stop, and the clients are detached so no callback reaches this finished activity.
        if (binding != null && binding.wvContent != null) {

            binding.wvContent.clearHistory();
            binding.wvContent.loadUrl("about:blank");
            binding.wvContent.stopLoading();
            binding.wvContent.setWebChromeClient(null);
            binding.wvContent.setWebViewClient(null);
            binding.wvContent.destroy();
        }

        // Cancelling the timer keeps its onFinish from calling the presenter after the activity is
        // gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showActivityUrl(String url) {
        showMessage("加载中");
        this.url = url;
        binding.wvContent.loadUrl(this.url);
    }

    @Override
    public void showRedGiftStatus(boolean isOpened) {
        if (binding == null)
            return;

        if (isOpened) {
            binding.ivShow.setVisibility(View.VISIBLE);
            AnimUtils.fadeInThenOut(binding.ivShow);
        }

    }

    @Override
    public void showStaticContent(String title, String content) {

        // Empty content is ignored, so the page stays as it was.
        if (StringUtils.contains(content)) {
            String img = JoyUtils.replaceImagePathPlaceholder(content);
            // The content, after its image path placeholders are replaced, is wrapped between HTML
            // prefix and suffix strings stored in preferences, each defaulting to an empty string.
            content = Utils.getPreference().getString("htmlStart", "") + img + Utils.getPreference().getString("htmlEnd", "");

            String nowTime = DateUtils.formatDateTime(Calendar.getInstance().getTime());
            String tempHtml = FileUtils.getRootPath(getContext()) + File.separator + "html"
                    + File.separator + "h5" + File.separator
                    + nowTime + ".html";

            FileUtils.writeFile(tempHtml, content, false);
            String fileUrl = "file://" + tempHtml;
            binding.wvContent.loadUrl(fileUrl);
        }
    }

    @Override
    public void showLoadFailed() {

    }

    /**
     * Bridge object exposed to page scripts as "android"; its methods run on a bridge thread, not
     * the UI thread.
     */
    class JSInterface {

        @JavascriptInterface
        public void onButtonClick(int index) {
            Intent intent;
            // Indexes 0 and 1 open the demand or service publish screen and close this page; 2 and
            // 3 only close it; any other index does nothing.
            switch (index) {
                case 0:// 发布需求
                    // The user is sent to login only when both the token is blank and the user id
                    // is 0; either one being set counts as logged in.
                    if (StringUtils.isBlank(JoyUtils.getToken()) && JoyUtils.getUserId() == 0) {
                        ToolToast.show("请先登录哦");
                        ActivityHelper.startLoginActivity(H5PageActivity.this.getContext(), false);
                    } else {
                        intent = new Intent(getContext(), PublishDemandActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case 1:// 发布服务
                    if (StringUtils.isBlank(JoyUtils.getToken()) && JoyUtils.getUserId() == 0) {
                        ToolToast.show("请先登录哦");
                        ActivityHelper.startLoginActivity(H5PageActivity.this.getContext(), false);
                    } else {
                        intent = new Intent(getContext(), PublishServiceActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    break;
                case 2:
                    finish();
                    break;
                case 3:
                    finish();
                    break;
            }
        }

        @JavascriptInterface
        public void playing() {
            ToolLog.logDebug("playing");
            // Flips between portrait and landscape based on the current configuration each time
            // the page reports playback.
            toggleOrientation();
        }

        @JavascriptInterface
        public void onX5ButtonClicked() {
            // Bridge calls arrive off the UI thread, and the WebView may only be used on it.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    configureX5Video();
                }
            });
        }
    }

    private void removeNewsAds(WebView webView) {
        // Defines a script function that removes every element with class "footer-fixed" except
        // the first (the loop stops above index 0) and the second child node of "detail_main",
        // then calls it as a separate load.
        webView.loadUrl("javascript:function removeNewsAd(){ var footer = document.getElementsByClassName('footer-fixed'); if(footer != null){ for(var i = footer.length - 1; i > 0;i--){ footer[i].parentNode.removeChild(footer[i]); }} var main = document.getElementById('detail_main'); if(main != null){ var childN = main.childNodes[1]; childN.parentNode.removeChild(childN); }}");
        webView.loadUrl("javascript:removeNewsAd();");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (NumberUtils.isEqual(resultCode,
                Activity.RESULT_OK)
                && NumberUtils.isEqual(requestCode, AppConstants.zeroStatus)) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    String scheme = uri.getHost() + uri.getPath();
                    if (StringUtils.contains(scheme, "duiba/login")) {
                        presenter.loadDuibaActivityUrl(redirectUrl);
                    }
                }
            }

        }
    }

    /**
     * Only one custom view is kept: if one is already showing, the new view is declined at once by
     * signalling its callback as hidden.
     */
    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        customView = view;
        binding.flH5Content.addView(customView);
        customViewCallback = callback;
        // The WebView is hidden and the screen forced to landscape while the video view fills the
        // container; onHideCustomView undoes both.
        binding.wvContent.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void toggleOrientation() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    // 设置X5内核的视频播放参数
    private void configureX5Video() {
        // The extension is null when the X5 core is not in use, in which case the video parameters
        // are skipped.
        if (binding.wvContent.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            binding.wvContent.getX5WebViewExtension().invokeMiscMethod(
                    "setVideoParams", data);
        }
    }


    /**
     * Called from page script on the "yibangapp" bridge; it opens a new H5 page for the given
     * static page key.
     */
    @JavascriptInterface
    public void pageForward(String args) {
        dispatchJsPage(args, "pageForward");
    }

    /**
     * args must be JSON with string fields "title" and "pageKey", e.g.
     * {"title":"Help","pageKey":"faq"}; a missing field or bad JSON throws JSONException, which is
     * only printed, so nothing opens or loads.
     */
    private void dispatchJsPage(String args, String action) {
        JSONObject object;
        try {
            object = new JSONObject(args);
            String title = object.getString("title");
            String pageKey = object.getString("pageKey");
            // "pageForward" starts a new activity whose pageKey becomes its action key; any other
            // action reloads static content in this page through the presenter.
            if (StringUtils.contains(action, "pageForward")) {

                Intent intent = H5PageActivity.createIntent(getContext(), title, pageKey);
                startActivity(intent);
            } else {
                if (presenter != null) {
                    presenter.loadStaticContent(title, pageKey);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * JS调用：在当前页面加载指定的内容
     */
    @JavascriptInterface
    public void pageRedirect(final String args) {
        // The load shows the loading dialog, which may only be done on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dispatchJsPage(args, "pageRedirect");
            }
        });

    }

    public class WebChromeClient extends com.tencent.smtt.sdk.WebChromeClient {

        @Override
        public void onGeolocationPermissionsShowPrompt(
                String origin,
                GeolocationPermissionsCallback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
            // Alerts are confirmed at once and true is returned, so no dialog is shown and the
            // page script continues.
            jsResult.confirm();
            return true;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            ToolLog.logDebug("onShowCustomView");

            showCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            ToolLog.logDebug("onHideCustomView");

            // The WebView is made visible even when no custom view is held, so a hide request
            // without a prior show still restores the page.
            binding.wvContent.setVisibility(View.VISIBLE);

            if (customView == null)
                return;

            customView.setVisibility(View.GONE);
            binding.flH5Content.removeView(customView);
            // The stored callback is told the view is gone before the reference is dropped and
            // portrait is forced back.
            customViewCallback.onCustomViewHidden();


            customView = null;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            super.onHideCustomView();
        }

        @Override
        public void onReceivedTitle(WebView webView, String pageTitle) {
            // A non-blank title from the intent always wins over the title the page reports.
            if (StringUtils.isBlank(title)) {
                showMessage(pageTitle);
            } else {
                showMessage(title);
            }
            super.onReceivedTitle(webView, pageTitle);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; on every earlier update the ad-removal script runs again
            // and the bar is shown with the new value.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                removeNewsAds(view);
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * 阅读计时只对已登录用户有效
     */
    private boolean shouldCountDown() {
        // Delegates to the login state, so anonymous readers never start the read timer.
        return JoyUtils.isLoggedIn();
    }

    private class DefaultWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            // The loading dialog opened by showMessage is closed here once the page finishes.
            super.onPageFinished(webView, url);
            hideLoading();
            ToolLog.logDebug("loadUrl:" + url);
            // 在页面加载结束时向WebView注入js：把target为_blank的链接地址改为"newtab:"+真实的URL，并改为在当前窗口打开。
            webView.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;"
                    + "for (i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target'); if (target && target == '_blank') {link.href = 'newtab:'+link.href;"
                    + "link.setAttribute('target','_self');}}}");

            // Ads are removed again after the link rewrite, since elements may have appeared after
            // the last progress update.
            removeNewsAds(webView);
            // The timer runs only for logged-in users on task pages when StringUtils.contains
            // matches this activity's url against the finished url, so pages reached later by
            // navigation do not restart it.
            if (shouldCountDown() && isTask && StringUtils.contains(H5PageActivity.this.url, url)) {
                // A running timer is cancelled before a new one starts, so a page finishing twice
                // restarts the ten seconds rather than running two timers.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                // Ten seconds in one-second ticks; the ticks do nothing and only onFinish asks the
                // presenter to check the red gift for itemId.
                countDownTimer = new CountDownTimer(10 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        presenter.checkRedGiftTask(itemId);
                    }
                };
                countDownTimer.start();
            }
        }


        /**
         * 处理页面内的链接：应用内协议交给对应页面，新窗口链接在新的H5页面中打开
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // The returned value tells the WebView whether the link was taken over: true stops it
            // loading, false lets it load in place.
            boolean open = false;
            boolean isWebPage = true;
            ToolLog.logDebug("shouldOverrideUrlLoading - >mUrl:" + webView.getUrl() + "\r\noriginalUrl:" + webView.getOriginalUrl());
            // Links rewritten by the script in onPageFinished arrive with this prefix; it is
            // stripped and open marks them for a new page.
            if (url.startsWith("newtab:")) {
                url = url.replace("newtab:", "");// 获取真实的Url
                open = true;
            }

            if (url.startsWith("yibangapp://")) {
                try {
                    Intent intent = UrlUtils.parseAppLink(url);
                    // A resolvable app link is started for a result under zeroStatus, so a login
                    // screen returning a "duiba/login" Uri makes onActivityResult reload the
                    // campaign.
                    if (ToolPhone.isIntentAvailable(webView.getContext(), intent)) {
                        intent.putExtra("isMain", false);
                        startActivityForResult(intent, AppConstants.zeroStatus);
                    } else {
                        isWebPage = UrlUtils.openUrl(H5PageActivity.this, url);
                        if (!isWebPage) {
                            showError("打开失败");
                        }
                    }
                } catch (URISyntaxException | ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            } else {
                ToolLog.logDebug("shouldOverrideUrlLoading - >" + url);
                boolean handled = UrlUtils.openUrl(H5PageActivity.this, url);
                if (open) {
                    if (!handled) {
                        Intent intent = H5PageActivity.createActionIntent(H5PageActivity.this.getContext(), "", url);
                        startActivity(intent);
                    }
                } else {
                    isWebPage = handled;
                }
            }

            return isWebPage;
        }

    }


}
