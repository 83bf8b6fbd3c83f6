/*
 * Displays the group-creation agreement in a web view and lets the user go on to the group
 * creation screen only after ticking the agreement checkbox. initViews sets up the web view and
 * asks the presenter for the agreement under the "nestProtocol" key. showAgreement wraps the text
 * in HTML parts read from preferences, writes it to a local file and loads that file. When the
 * creation screen returns RESULT_OK, this screen passes RESULT_OK to its own caller and finishes;
 * the web view follows the activity's pause, resume and destroy calls.
 */
package com.lannedex.yibang.ui.nest.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityNestGroupAgreementBinding;
import com.lannedex.yibang.ui.nest.activity.contract.NestGroupAgreementContract;
import com.lannedex.yibang.ui.nest.activity.presenter.NestGroupAgreementPresenter;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.tencent.smtt.sdk.WebSettings;

import java.io.File;

public class NestGroupAgreementActivity extends BaseActivity<NestGroupAgreementPresenter, ActivityNestGroupAgreementBinding> implements NestGroupAgreementContract.View {

    private static final String protocolKey = "nestProtocol";
    /**
     * Request code that onActivityResult matches to recognise results coming back from the
     * creation screen.
     */
    private static final int requestCreateGroup = 1;

    /**
     * Inner, non-static class, so its handlers can reach binding and startActivityForResult; the
     * layout gets it through binding.setViewController.
     */
    public class ViewController {

        @CheckLogin
        @SingleClick
        public void toCreate(View view) {
            // Checkbox gate: when the box is unchecked, an error message asking the user to agree
            // first is shown instead of opening the creation screen.
            if (binding.agreementCheckBox.isChecked()) {
                final Intent intent = new Intent();
                intent.setClass(view.getContext(), NestGroupCreateActivity.class);
                startActivityForResult(intent, requestCreateGroup);
            } else {
                showError("请先同意协议！");
            }
        }
    }

    private NestGroupAgreementActivity.ViewController viewController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nest_group_agreement;
    }

    @Override
    public void initViews() {
        setToolbarTitle("创建圈子");
        viewController = new NestGroupAgreementActivity.ViewController();
        binding.setViewController(viewController);

        // Gives JavaScript in the loaded page access to this activity under the name "App".
        binding.contentWebView.addJavascriptInterface(this, "App");
        binding.contentWebView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        binding.contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // The presenter reports back through showAgreement on success or onAgreementLoadFailed on
        // failure.
        presenter.loadAgreement(protocolKey);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect windowInset) {
        applyTopInset(windowInset, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the page and its timers while the screen is hidden; onResume restarts both in the
        // same order.
        if (binding.contentWebView != null) {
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
        // Clears history and loads about:blank to drop the agreement page, then detaches the
        // clients and destroys the view, all before super.onDestroy runs.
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

    @Override
    public void onAgreementLoadFailed() {

    }

    @Override
    public void showAgreement(String agreement) {
        // A null or empty agreement leaves the web view as it is.
        if (StringUtils.isNotEmpty(agreement)) {
            String content = JoyUtils.convertToHtml(agreement);
            // The prefix and suffix default to empty strings, so if they are missing from
            // preferences the converted content is loaded on its own.
            String html = Utils.getPreference().getString("htmlStart", "")
                    + content
                    + Utils.getPreference().getString("htmlEnd", "");
            // Builds a fixed path such as <app dir>/html/h5/NestGroupAgreementActivity.html, using
            // the runtime class's simple name, so every load writes to the same file.
            String htmlName = FileUtils.getAppDirPath(getActivityContext()) + File.separator + "html" + File.separator + "h5" + File.separator + this.getClass().getSimpleName() + ".html";
            FileUtils.writeString(htmlName, html, false);
            String url = "file://" + htmlName;
            binding.contentWebView.loadUrl(url);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the creation request closes this screen and forwards RESULT_OK;
        // any other result keeps the user on the agreement.
        if (NumberUtils.isEqual(resultCode, Activity.RESULT_OK)) {
            if (NumberUtils.isEqual(requestCode, requestCreateGroup)) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }
}
