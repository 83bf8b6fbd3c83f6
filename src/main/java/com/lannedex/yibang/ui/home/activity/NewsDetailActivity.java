/*
 * Shows one news article. The presenter fetches it by id, and showNewsDetail wraps its HTML
 * content between two stored fragments, writes the result to a file under the app directory and
 * loads that file in the WebView. After each page finishes, injected script marks target="_blank"
 * links with a "newtab:" prefix and reports the body height back through the "App" JavaScript
 * bridge, so that resize can stretch the WebView to fit the content. shouldOverrideUrlLoading then
 * routes clicked links to activities, to UrlUtils.openUrl or to an in-app H5 page. The news id
 * survives recreation through the saved-state bundle, and back steps through WebView history
 * before leaving.
 */
package com.lannedex.yibang.ui.home.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.kennyc.view.MultiStateView;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.databinding.ActivityNewsDetailBinding;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.tools.ToolFinder;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.tools.ToolPhone;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.home.activity.contract.NewsDetailContract;
import com.lannedex.yibang.ui.home.activity.presenter.NewsDetailPresenter;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.utils.UrlUtils;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.net.URISyntaxException;
import java.util.Calendar;

public class NewsDetailActivity extends BaseActivity<NewsDetailPresenter, ActivityNewsDetailBinding> implements
		NewsDetailContract.View {
	public static final String TAG = NewsDetailActivity.class.getSimpleName();
	private static final String EXTRA_ID = "id";
	/**
	 * Stays 0 when neither the saved state nor the intent carries an id, and is passed to
	 * loadNewsDetail as it is.
	 */
	private int newsId;
	private ProgressBar progressBar;

	@Override
	public int getLayoutId() {
		return R.layout.activity_news_detail;
	}

	@Override
	public void initView() {
		//窗口使用半透明像素格式
		getWindow().setFormat(PixelFormat.TRANSLUCENT);
		setToolbarTitle(" ");
		progressBar = (ProgressBar) ToolFinder.findView(this, R.id.progressBar);
		JoyUtils.setReloadListener(binding.stateView, this);
		binding.webView.setWebChromeClient(new WebChromeClient());
		binding.webView.setWebViewClient(new DefaultWebViewClient());
		// Exposes this activity's @JavascriptInterface methods to page script as "App", the name
		// used by the script that onPageFinished injects to call resize.
		binding.webView.addJavascriptInterface(this, "App");
		binding.webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
		binding.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		configureVideoParams();
		presenter.loadNewsDetail(newsId);
	}

	private void configureVideoParams() {
		// Skipped entirely when the extension object is null, in which case no video parameters
		// are sent.
		if (binding.webView != null && binding.webView.getX5WebViewExtension() != null) {
			Bundle data = new Bundle();
			//全屏播放参数为false即使用普通模式，true则使用H5的全屏API播放。
			data.putBoolean("standardFullScreen", false);
			data.putBoolean("supportLiteWnd", false);
			int videoMode = 2;
			data.putInt("DefaultVideoScreen", videoMode);

			binding.webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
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
		// Saved state takes precedence over the intent, so a recreated activity reloads the same
		// article; onSaveInstanceState writes the id back under the same key.
		if (savedInstanceState != null) {
			newsId = savedInstanceState.getInt(EXTRA_ID, 0);
		} else {
			Intent intent = getIntent();
			if (intent != null) {
				newsId = intent.getIntExtra(EXTRA_ID, 0);
			}
		}
		return super.initParams(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt(EXTRA_ID, newsId);
	}

	@Override
	public void onNoDoubleClick(View v) {
		switch (v.getId()) {
			case R.id.btn_reload:
				//重新加载
				binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
				//加载新闻
				presenter.loadNewsDetail(newsId);
				break;
		}
	}

	@Override
	protected void onCheckParams(int what, Object... objects) throws Exception {

	}

	@Override
	public void showNewsDetail(News news) {
		if (news == null) {
			// A null article leaves through onBackPressed, which goes back in WebView history
			// instead if the WebView has any.
			onBackPressed();
		} else {
			binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
			binding.setNews(news);
			//加载网页数据
			String htmlText = news.getNewsContent();
			if (StringUtils.isNotEmpty(htmlText)) {
				String htmlStart = Utils.getPreference().getString("htmlStart", "");
				String htmlEnd = Utils.getPreference().getString("htmlEnd", "");
				// Newlines are removed from the content before it is wrapped. If both preferences
				// are absent, the page is the bare content.
				String html = htmlStart + (htmlText.replace("\n", "")) + htmlEnd;
				ToolLog.logDebug(html);
				//存储html
				String subDir = DateUtils.formatDateTime(Calendar.getInstance().getTime());
				String path = FileUtils.getAppDir(getContext()) + File.separator + "html" + File.separator + "news" +
						File.separator + subDir + ".html";
				FileUtils.writeString(path, html, false);
				binding.webView.loadUrl("file://" + path);
			}
		}
	}

	@Override
	public void showLoadError() {
		binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (binding.webView != null) {
			binding.webView.onPause();
			binding.webView.pauseTimers();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (binding.webView != null) {
			binding.webView.onResume();
			binding.webView.resumeTimers();
		}
	}

	@Override
	protected void onDestroy() {
		if (binding != null && binding.webView != null) {
			// Teardown order: leave the page, stop loading and detach both clients so no callback
			// reaches the activity, then destroy the WebView before super.onDestroy.
			binding.webView.clearHistory();
			binding.webView.loadUrl("about:blank");
			binding.webView.stopLoading();
			binding.webView.setWebChromeClient(null);
			binding.webView.setWebViewClient(null);
			binding.webView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Builds the intent that initParams reads, storing the id under EXTRA_ID.
	 */
	public static Intent newIntent(Context context, int newsId) {
		Intent intent = new Intent();
		intent.setClass(context, NewsDetailActivity.class);
		intent.putExtra(EXTRA_ID, newsId);
		return intent;
	}

	/**
	 * 供网页js调用，按网页body的高度（单位为css的px）设置WebView的高度，并额外加30dp。
	 *
	 * @param height body的高度
	 */
	@JavascriptInterface
	public void resize(float height) {
		// Bridge calls come from page script, so the layout change is posted to the UI thread.
		runOnUiThread(new Runnable() {
			final Context mCtx = NewsDetailActivity.this;

			@Override
			public void run() {
				// The activity may have been torn down by the time the runnable runs, so it does
				// nothing in that case.
				if (binding == null || binding.webView == null) {
					return;
				}
				// The cast requires the WebView's parent to be a LinearLayout; any other parent
				// type would throw ClassCastException here.
				LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.webView.getLayoutParams();
				layoutParams.width = mCtx.getResources().getDisplayMetrics().widthPixels;
				// CSS pixels are scaled by the display density, then the padding is added. For
				// example, a height of 800 at density 2.0 gives 1600 px plus 30 dp (60 px), which
				// is 1660 px.
				layoutParams.height = (int) (height * mCtx.getResources().getDisplayMetrics().density) +
						ToolDensity.dp2px(getContext(), 30);
				binding.webView.setLayoutParams(layoutParams);
			}
		});
	}

	private class DefaultWebViewClient extends WebViewClient {
		@Override
		public void onPageStarted(WebView webView, String url, Bitmap favicon) {
			super.onPageStarted(webView, url, favicon);
		}

		@Override
		public void onPageFinished(WebView webView, String url) {
			super.onPageFinished(webView, url);
			ToolLog.logDebug("loadUrl:" + url);
			//处理点击对外连接
			webView.loadUrl("javascript: var allLinks = document.getElementsByTagName('a'); if (allLinks) {var i;for " +
					"(i=0; i<allLinks.length; i++) {var link = allLinks[i];var target = link.getAttribute('target');" +
					" if (target && target == '_blank') {link.href = 'newtab:'+link.href;link.setAttribute('target'," +
					"'_self');}}}");

			// Runs after each finished page so the WebView height follows the body height of
			// whatever page is now shown.
			webView.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String urlString) {
			// Returning true stops the WebView from loading the URL itself; it stays true unless a
			// branch below changes it.
			boolean res = true;
			boolean self = false;

			ToolLog.logDebug("shouldOverrideUrlLoading - >url:" + webView.getUrl() + "\r\noriginalUrl:" + webView
					.getOriginalUrl());
			// The prefix only marks the link; it is stripped before any routing so the real URL is
			// used.
			if (urlString.startsWith("newtab:")) {
				self = true;
				urlString = urlString.replace("newtab:", "");
			}
			// App-scheme links are parsed into an Intent and started if something can handle it,
			// otherwise they go to openUrl. Parse or launch errors are only printed, and res stays
			// true, so the WebView does not navigate.
			if (urlString.startsWith("yibangapp://")) {
				try {
					Intent intent = UrlUtils.parseAppLink(urlString);

					if (ToolPhone.isIntentAvailable(webView.getContext(), intent)) {
						intent.putExtra("isMain", false);
						startActivityForResult(intent, AppConstants.zeroStatus);
					} else {
						res = UrlUtils.openUrl(NewsDetailActivity.this, urlString);
						if (!res) {
							showToast("打开失败");
						}
					}
				} catch (URISyntaxException | ActivityNotFoundException e) {
					e.printStackTrace();
				}

			} else {
				ToolLog.logDebug("shouldOverrideUrlLoading - >" + urlString);
				boolean opened = UrlUtils.openUrl(NewsDetailActivity.this, urlString);

				// Prefixed links keep res true, so the WebView never loads them; if openUrl cannot
				// handle one, it opens in H5PageActivity. For ordinary links the WebView loads the
				// URL itself only when openUrl returns false.
				if (self) {
					if (!opened) {
						Intent intent = H5PageActivity.createActionIntent(getContext(), "", urlString);
						startActivity(intent);
					}
				} else {
					res = opened;
				}
			}

			return res;
		}
	}

	public class WebChromeClient extends com.tencent.smtt.sdk.WebChromeClient {


		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback
				callback) {
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		@Override
		public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
			// 处理alert弹出框，不然网页会卡死
			jsResult.confirm();
			// Confirming the alert and returning true shows no dialog and lets the page script
			// continue.
			return true;
		}

		@Override
		public void onReceivedTitle(WebView webView, String pageTitle) {
			super.onReceivedTitle(webView, pageTitle);
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {

			// At 100 the bar hides. Any lower value shows it again, so the bar returns when a new
			// navigation starts.
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);//加载完网页进度条消失
			} else {
				if (progressBar.getVisibility() == View.GONE) {
					progressBar.setVisibility(View.VISIBLE);
				}
				progressBar.setProgress(newProgress);//设置进度值
			}
			super.onProgressChanged(view, newProgress);
		}
	}

	@Override
	public void onBackPressed() {
		// Back first walks the WebView's history and leaves the activity only when nothing is
		// left.
		if (binding.webView.canGoBack()) {
			binding.webView.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
