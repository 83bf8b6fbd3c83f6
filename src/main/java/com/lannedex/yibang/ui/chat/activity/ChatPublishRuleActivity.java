/*
 * Shows the chat publishing rules in a web view and records the user's agreement. The checkbox
 * starts from the "isChatPublishRule" preference. Agreeing works only while it is ticked, then
 * saves the preference as true and finishes with RESULT_OK; cancel just finishes. The web view's
 * pause, resume and teardown follow the activity lifecycle.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityChatPublishRuleBinding;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ChatPublishRuleActivity extends BaseActivity<BasePresenter, ActivityChatPublishRuleBinding> {
    private ViewController viewController;
    private static final int REQUEST_CODE = 0x1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_publish_rule;
    }

    @Override
    public void initView() {
        viewController = new ViewController();
        // Bound into the layout's data binding so its methods can be used as click handlers.
        binding.setViewController(viewController);
        binding.contentWebView.setWebChromeClient(new WebChromeClient());
        binding.contentWebView.setWebViewClient(new DefaultWebViewClient());
        binding.contentWebView.addJavascriptInterface(this, "App");
        binding.contentWebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        binding.contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Video parameters are applied before loadUrl, so they are in place when the page loads.
        configWebView();
        String url = "http://view.m.appsite.example/chattopic/chatrule";
        binding.contentWebView.loadUrl(url);
        // The checkbox reflects an earlier agreement and defaults to unchecked the first time.
        boolean isChatPublishRule = Utils.getPreference().getBoolean("isChatPublishRule", false);
        binding.agreementCheckBox.setChecked(isChatPublishRule);
    }

    /**
     * 配置 X5 内核的视频播放参数
     */
    private void configWebView() {
        // Skipped when getX5WebViewExtension returns null; the view then runs without these video
        // parameters.
        if (binding.contentWebView != null && binding.contentWebView.getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            binding.contentWebView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (binding.contentWebView != null) {
            // Pauses the page and its timers while the activity is in the background; onResume
            // undoes both.
            binding.contentWebView.onPause();
            binding.contentWebView.pauseTimers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (binding.contentWebView != null) {
            binding.contentWebView.onResume();
            binding.contentWebView.resumeTimers();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: drop history and the page, stop loading, detach both clients so no
        // callbacks reach the finishing activity, then destroy. All of this runs before
        // super.onDestroy.
        if (binding != null && binding.contentWebView != null) {
            binding.contentWebView.clearHistory();
            binding.contentWebView.loadUrl("about:blank");
            binding.contentWebView.stopLoading();
            binding.contentWebView.setWebChromeClient(null);
            binding.contentWebView.setWebViewClient(null);
            binding.contentWebView.destroy();
        }
        super.onDestroy();
    }

    private class DefaultWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every navigation is loaded in this same view, and returning true marks it handled.
            view.loadUrl(url);
            return true;
        }
    }

    public class ViewController {
        @SingleClick
        public void toAgree(View view) {
            // Agreement must be ticked first; otherwise a toast shows and the screen stays open.
            if (!binding.agreementCheckBox.isChecked()) {
                showToast("请先阅读并同意协议");
                return;
            }
            // Saved so the checkbox starts ticked on the next visit.
            Utils.getPreference().putValue("isChatPublishRule", true);
            getActivity().setResult(RESULT_OK);
            getActivity().finish();
        }

        @SingleClick
        public void toCancel(View view) {
            getActivity().finish();
        }

        /**
         * Gives the inner controller the outer activity for setResult and finish.
         */
        private ChatPublishRuleActivity getActivity() {
            return ChatPublishRuleActivity.this;
        }
    }
}
