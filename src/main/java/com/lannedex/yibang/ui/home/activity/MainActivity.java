/*
 * Hosts the app's main screen. A bottom tab bar swaps three fragments in one container, a top
 * banner appears once a day, and a fading two-level banner is driven through public methods that
 * other code calls. Tab changes come from clicks, from app broadcasts and from RxBus events; the
 * bus handlers only store pendingTab, which onResume applies and then clears. The upgrade check
 * uses the Pgyer SDK for the beta token and otherwise the presenter. The presenter's answer flows
 * through checkVersion, a prompt dialog, a bound DownloadService whose progress callbacks drive
 * the progress, retry and install dialogs, and finally the system package installer.
 * currentFragment, currentTab and the dialog fields are shared by all these paths.
 */
package com.lannedex.yibang.ui.home.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pgyersdk.javabean.AppBean;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.base.services.DownloadService;
import com.lannedex.yibang.databinding.ActivityMainBinding;
import com.lannedex.yibang.domain.base.ClientVersion;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.shared.IPreference;
import com.lannedex.yibang.tools.ToolDialog;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.base.activity.LoginOutActivity;
import com.lannedex.yibang.ui.base.activity.PublishActivity;
import com.lannedex.yibang.ui.chat.activity.ChatActivity;
import com.lannedex.yibang.ui.gift.activity.GiftHomeActivity;
import com.lannedex.yibang.ui.home.activity.contract.MainContract;
import com.lannedex.yibang.ui.home.activity.presenter.MainPresenter;
import com.lannedex.yibang.ui.home.fragment.HomeFragment;
import com.lannedex.yibang.ui.home.fragment.InfoFragment;
import com.lannedex.yibang.ui.home.fragment.MinePageFragment;
import com.lannedex.yibang.ui.trade.service.activity.NewServiceCategoryActivity;
import com.lannedex.yibang.utils.DataCleanUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NetWorkUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.utils.UpdateUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;

/**
 * The binding and presenter come from BaseActivity. The view controller and the tab index are
 * pushed into the binding so the layout reflects currentTab.
 */
public class MainActivity extends BaseActivity<MainPresenter, ActivityMainBinding> implements MainContract.View {

    private int currentTab; // 默认第一个页面
    HomeFragment homeFragment;
    private InfoFragment infoFragment;
    private MinePageFragment minePageFragment;
    /**
     * Holds the fragment last passed to switchFragment. It is hidden on the next switch and gets
     * onPause, onResume and network notices from this activity; it is null until the first switch.
     */
    private BaseFragment currentFragment;
    private long lastBackPressTime; // 上次点击返回键的时间
    /**
     * Values 0 to 3 select a tab; any other value leaves the shown fragment unchanged when
     * onResume runs.
     */
    private int pendingTab = -1; // onResume 时要切换到的页面，-1 表示不切换
    /**
     * Registered in initView and set back to null after unregistering in onDestroy, so unregister
     * runs only once.
     */
    private BroadcastReceiver actionReceiver;
    private Dialog updatePromptDialog;// 软件升级提示框
    private Dialog progressDialog;// 软件升级进度条提示框
    private Dialog retryDialog;// 下载失败后重试对话框
    private Dialog installDialog;// 安装对话框
    private boolean downloadInProgress = false;// 正在下载新版本
    private DownloadManager downloadManager;// 下载器
    /**
     * Created lazily in startDownload and reused by later binds. onDestroy and the success branch
     * of onDownloadProgress unbind it and reset it to null.
     */
    private ServiceConnection downloadConnection = null;
    private DownloadService downloadService;// 下载服务
    /**
     * Holds the return value of bindService, so it turns true as soon as the bind request is
     * accepted, before onServiceConnected sets downloadService.
     */
    private boolean serviceBound = false;// 服务是否连接成功
    private static final int REQUEST_INSTALL_PERMISSION = 1;// 8.0安装未知应用的request code
    /**
     * Set on each showUpdateDialog call and read later by the retry and install dialogs. It is
     * passed to ToolDialog when they are built, and their buttons skip dismiss() while it is true.
     */
    private boolean forceUpdate = false;// 强制更新
    private BottomSheetDialog environmentDialog;
    private int topBannerState = 0; //0:初始状态 1:显示中 2:显示 3:隐藏中 4:消失
    private Handler handler;
    private Runnable delayedTask;
    private AlertDialog alertDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Builds the tab fragments and shows the home tab. Restored copies are removed first: after
     * recreation the FragmentManager brings back fragments tagged with these class names, and
     * adding new instances would stack them in the same container. It then starts the update check
     * and refreshes the red dot.
     */
    private void setupContent() {
        ViewController viewController = new ViewController();
        binding.setViewController(viewController);
        removeRestoredFragment(HomeFragment.class.getSimpleName());
        removeRestoredFragment(InfoFragment.class.getSimpleName());
        removeRestoredFragment(MinePageFragment.class.getSimpleName());
        homeFragment = HomeFragment.newInstance();
        // Only the home fragment receives a reference to this activity.
        homeFragment.setMainActivity(this);
        infoFragment = InfoFragment.newInstance();
        minePageFragment = MinePageFragment.newInstance();
        // currentTab starts at 0, which matches this first fragment.
        switchFragment(homeFragment);
        checkUpdate();// 检查升级
        // Marks this device as a non-development device for Bugly crash reporting.
        CrashReport.setIsDevelopmentDevice(getContext(), false);
        refreshRedDots();
    }

    /**
     * A tag that finds nothing is a no-op. commitAllowingStateLoss lets the removal go through
     * even after the state has been saved.
     */
    private void removeRestoredFragment(String tag) {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    private void checkUpdate() {
        // For the beta token the Pgyer SDK checks for a build and downloads it itself, in forced
        // mode. Every other token asks the server through the presenter, whose answer comes back
        // in showClientVersion.
        if (StringUtils.equals("beta", Config.appToken)) {
            // 预发布，强制更新
            PgyUpdateManager.setIsForced(true);
            PgyUpdateManager.register(this, new UpdateManagerListener() {
                @Override
                public void onNoUpdateAvailable() {
                }

                @Override
                public void onUpdateAvailable(String result) {
                    // getAppBeanFromString is inherited from the SDK listener. It parses the
                    // result string into the bean whose download URL the button passes on.
                    final AppBean appBean = getAppBeanFromString(result);
                    new android.support.v7.app.AlertDialog.Builder(MainActivity.this)
                            .setTitle("更新")
                            .setMessage("")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    // Hands the parsed download URL to the SDK's own download
                                    // task.
                                    UpdateManagerListener.startDownloadTask(MainActivity.this, appBean.getDownloadURL());
                                }
                            })
                            .show();
                }
            });
        } else {
            presenter.loadClientVersion();
        }
    }

    @Override
    public int getPageCode() {
        return 12;
    }

    @Override
    public void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // Turns off Umeng's automatic per-activity duration tracking.
        MobclickAgent.openActivityDurationTrack(false);
        setupContent();
        // The receiver listens for four app-defined actions. It is registered here and
        // unregistered in onDestroy, so it lives exactly as long as this activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.lannedex.yibang.ACTION_PUSH_SERVICE_ORDER_STATUS");// 服务订单
        filter.addAction("com.lannedex.yibang.ACTION_PUSH_DEMAND_ORDER_STATUS");// 需求订单
        filter.addAction("com.lannedex.yibang.ACTION_PUSH_USER_LOGOUT");// 强制下线
        filter.addAction("com.lannedex.yibang.ACTION_MAIN_MOVE_AT_POSITION");// 移到相应位置
        actionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (action == null) {
                    // 过滤
                    return;
                }
                switch (action) {
                    case "com.lannedex.yibang.ACTION_PUSH_SERVICE_ORDER_STATUS":// 服务订单
                        // Both order actions reuse the RxBus handlers with an empty id, which
                        // refreshes the red dot and re-posts the bus event.
                        serviceOrderUpdate("");
                        break;
                    case "com.lannedex.yibang.ACTION_PUSH_DEMAND_ORDER_STATUS":// 需求订单
                        demandOrderUpdate("");
                        break;
                    case "com.lannedex.yibang.ACTION_PUSH_USER_LOGOUT":// 强制下线
                        String mobile = intent.getStringExtra("mobile");
                        // The mobile extra decides whether the logout applies to the signed-in
                        // user; see onForcedLogout.
                        onForcedLogout(mobile);
                        break;
                    case "com.lannedex.yibang.ACTION_MAIN_MOVE_AT_POSITION":
                        // isDestroyed exists only from API 17, hence the version check. A move
                        // that arrives while the activity is finishing or destroyed is dropped
                        // before any fragment transaction.
                        if (isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                            // 已销毁
                            return;
                        }
                        // A missing position extra means 0, the home tab, and values outside 0 to
                        // 3 keep the current tab. Position 1 only records the index without
                        // changing the shown fragment, like the other tab-1 paths.
                        int position = intent.getIntExtra("position", 0);
                        switch (position) {
                            case 0:
                                currentTab = 0;
                                switchFragment(homeFragment);
                                break;
                            case 1:
                                currentTab = 1;
                                break;
                            case 2:
                                currentTab = 2;
                                switchFragment(infoFragment);
                                break;
                            case 3:
                                currentTab = 3;
                                switchFragment(minePageFragment);
                                break;
                            default:
                                break;
                        }
                        binding.setTabIndex(currentTab);
                        // Clearing pendingTab keeps a queued tab from overriding this move on the
                        // next onResume.
                        pendingTab = -1;
                        break;
                }
            }
        };
        registerReceiver(actionReceiver, filter);
        showTopBanner();
    }

    @Override
    protected void onDestroy() {
        // Teardown mirrors initView and startDownload: the receiver and any service bind are
        // released and their fields reset. The Pgyer registration is undone only for the beta
        // token, the only case in checkUpdate that registered it.
        if (actionReceiver != null) {
            unregisterReceiver(actionReceiver);
            actionReceiver = null;
        }
        if (downloadConnection != null) {
            unbindService(downloadConnection);
            downloadConnection = null;
            serviceBound = false;
        }
        //注销服务
        if (StringUtils.equals("beta", Config.appToken)) {
            PgyUpdateManager.unregister();
        }
        super.onDestroy();
    }

    @Override
    public void onConsumeInsets(Rect insets) {
    }

    @Override
    public void onNoDoubleClick(View view) {
        // The add button is the only one gated on login; the other buttons proceed without a
        // check.
        if (view.getId() == R.id.iv_add && !isLogin()) {
            // 未登录，跳转登录
            toLogin();
            return;
        }
        // Tab buttons set currentTab. The banner and publish buttons leave it unchanged, yet
        // setTabIndex below still runs and simply rebinds the same index.
        switch (view.getId()) {
            case R.id.ll_home:
                currentTab = 0;
                switchFragment(homeFragment);
                break;
            case R.id.ll_info:
                currentTab = 1;
                break;
            case R.id.ll_topic:
                currentTab = 2;
                switchFragment(infoFragment);
                break;
            case R.id.ll_mine:// 我的
                currentTab = 3;
                switchFragment(minePageFragment);
                break;
            case R.id.v_close:// banner关闭按钮
                hideTopBanner();
                break;
            case R.id.v_open:// banner
                binding.vKnow.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.setClass(getContext(), GiftHomeActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_publish:
                Intent publishIntent = new Intent(this, PublishActivity.class);
                startActivity(publishIntent);
                // Passing 0 and 0 drops the default window transition for the publish screen.
                overridePendingTransition(0, 0);
                break;

        }
        binding.setTabIndex(currentTab);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The red dot is re-read from preferences each time the activity becomes visible, since
        // the order flags may have changed while other screens were in front. The bus post then
        // sends the same event the order-update handlers send.
        refreshRedDots();
        //发送事件
        RxBus.getDefault().post(65554, "");
    }

    /**
     * 切换fragment
     *
     * @param to 要显示的fragment
     */
    private void switchFragment(BaseFragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // hide and show leave the fragments' lifecycle state untouched. So onPause and onResume
        // are called by hand to tell the outgoing and incoming fragment that their visibility
        // changed.
        if (currentFragment != null) {
            currentFragment.onPause();
            transaction.hide(currentFragment);
        }
        // An already-added fragment is only shown. A new one is added under its class simple name,
        // the same key that removeRestoredFragment looks up after recreation.
        if (to.isAdded()) {
            // 已加入
            transaction.show(to);
        } else {
            // 添加
            transaction.add(R.id.fl_show, to, to.getClass().getSimpleName());
        }
        // commitAllowingStateLoss lets a switch triggered by a broadcast or bus event still commit
        // after onSaveInstanceState. The transaction is applied later, while currentFragment and
        // the calls below take effect at once.
        transaction.commitAllowingStateLoss();
        currentFragment = to;
        currentFragment.onResume();
        if (currentFragment != null) {
            // Each newly shown fragment is told the current connectivity.
            currentFragment.onNetworkChanged(NetWorkUtils.isConnected(getContext()));
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses are consumed in order: first by the daily top banner, then by the two-level
        // banner, and only then do they count toward the double-press exit.
        if (binding != null) {
            //关闭顶部banner
            if (NumberUtils.isEqual(binding.vKnow.getVisibility(), View.VISIBLE)) {
                // While the hide animation runs (state 3), another press is swallowed without
                // restarting it.
                if (NumberUtils.isNotEqual(topBannerState, 3)) {
                    hideTopBanner();
                }
                return;
            } else if (NumberUtils.isEqual(binding.llTwoLevel.getVisibility(), View.VISIBLE)) {
                homeFragment.closeTwoLevelHeader();
                hideBanner();
                return;
            }
        }
        // 再按一次退出
        if (System.currentTimeMillis() - lastBackPressTime > 1500) {
            lastBackPressTime = System.currentTimeMillis();
            showToast("再按一次退出应用");
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The visible fragment is paused along with the activity; hidden fragments already got
        // onPause from switchFragment.
        if (currentFragment != null) {
            currentFragment.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applies the tab queued by initParams or an RxBus handler. -1 and any other value fall
        // through and only rebind the current index; tab 1 records the index without switching
        // fragments.
        switch (pendingTab) {
            case 0:
                currentTab = 0;
                switchFragment(homeFragment);
                break;
            case 1:
                currentTab = 1;
                break;
            case 2:
                currentTab = 2;
                switchFragment(infoFragment);
                break;
            case 3:
                currentTab = 3;
                switchFragment(minePageFragment);
                break;
        }
        binding.setTabIndex(currentTab);
        // Reset so the same tab is not forced again on every later resume.
        pendingTab = -1;
    }

    // 发布了服务
    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String key) {

        // Bus handlers only queue the tab, because the event may arrive while another activity is
        // in front; the actual switch waits for onResume.
        pendingTab = 1;
    }

    // 发布了需求
    @Subscribe(tag = 65539)
    public void publishDemandSuccess(String key) {
        // Queues the home tab for the next resume.
        pendingTab = 0;
    }

    @Subscribe(tag = 2009)
    public void collectSkip(Object event) {
        // Queues the home tab, like the demand handler.
        pendingTab = 0;

    }

    @Subscribe(tag = 65792)
    public void payServiceSuccess(String key) {
        // Queues the mine tab for the next resume.
        pendingTab = 3;
    }


    @Subscribe(tag = 1)
    public void moveToMine(String key) {
        // Queues tab 3, like the payment handler.
        pendingTab = 3;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // A restored state takes the tab from the saved "move" value. A fresh launch takes it from
        // the launching intent, where a "path" extra also opens that page in H5PageActivity on top
        // of this one. A missing value gives -1, so the tab does not change.
        if (savedInstanceState != null) {
            pendingTab = savedInstanceState.getInt("move", -1);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // 获取传递的分项Tab
                pendingTab = intent.getIntExtra("move", -1);
                if (intent.hasExtra("path")) {
                    // 跳转h5
                    String path = intent.getStringExtra("path");
                    startActivity(H5PageActivity.createActionIntent(getContext(), "", path));
                }
            }
        }
        return super.initParams(savedInstanceState);
    }


    /**
     * 客户端版本
     *
     * @param clientVersion 服务器返回的版本信息
     */
    @Override
    public void showClientVersion(ClientVersion clientVersion) {
        // A null answer is ignored. A non-empty package URL is expanded to a full URL by JoyUtils
        // before checkVersion runs.
        if (clientVersion != null) {
            if (StringUtils.isNotEmpty(clientVersion.getUpgradePackageUrl())) {
                clientVersion.setUpgradePackageUrl(JoyUtils.getFullUrl(clientVersion.getUpgradePackageUrl()));
            }
            checkVersion(clientVersion);
        }
    }

    /**
     * 版本检测
     *
     * @param clientVersion 服务器返回的版本信息
     */
    private void checkVersion(ClientVersion clientVersion) {
        // Both version strings are required; if either is missing, nothing is saved and no dialog
        // appears.
        if (clientVersion.getMinVersion() == null || clientVersion.getCurrentVersion() == null) {
            return;
        }

        // The version info is stored whether or not an update is needed. The built-in version
        // string is then compared first with the minimum version, which forces the update. Only if
        // that passes is it compared with the current version, which offers an optional update.
        UpdateUtils.saveVersion(clientVersion);
        //检测强制更新
        if (UpdateUtils.needUpdate("3.5.5", clientVersion.getMinVersion())) {
            //强制更新
            showUpdateDialog(clientVersion.getUpgradeContent(), true);
        } else if (UpdateUtils.needUpdate("3.5.5", clientVersion.getCurrentVersion())) {
            //提示更新
            showUpdateDialog(clientVersion.getUpgradeContent(), false);
        }
    }

    /**
     * 显示更新提示对话框
     *
     * @param updateContent 更新内容
     * @param forcedUpdate  是否是强制升级
     */
    private void showUpdateDialog(String updateContent, final boolean forcedUpdate) {
        // forceUpdate follows the latest call. The prompt dialog, though, is built only once, so
        // its text and the forcedUpdate captured by its click listener come from the first call.
        forceUpdate = forcedUpdate;
        if (downloadManager == null) {
            downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        }
        // 更新提示框
        if (updatePromptDialog == null) {
            updatePromptDialog = ToolDialog.createConfirmDialog(MainActivity.this, updateContent, forcedUpdate,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A forced prompt stays on screen after the tap.
                            if (!forcedUpdate) {
                                updatePromptDialog.dismiss();
                            }
                            // serviceBound turns true once bindService accepts, so repeat taps
                            // during a download do not bind a second time.
                            if (downloadInProgress || serviceBound) {
                                // 下载中
                                return;
                            }
                            startDownload();
                        }
                    });
        }
        updatePromptDialog.show();
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // Binding with BIND_AUTO_CREATE creates DownloadService if it is not running, and the URL
        // travels in the "download_url" extra. Progress comes back through the listener set in
        // onServiceConnected.
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("download_url", UpdateUtils.getUpdateUrl());
        if (downloadConnection == null) {
            downloadConnection = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    DownloadService.DownloadBinder binder = (DownloadService.DownloadBinder) service;
                    downloadService = binder.getService();
                    downloadService.setProgressListener(new DownloadService.OnProgressListener() {
                        @Override
                        public void onProgress(int total, int progress, int status) {
                            // Callbacks can arrive while the activity is closing. They are dropped
                            // then, because the dialogs below need a live window; isDestroyed
                            // needs API 17.
                            if (isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed()) {
                                // 已销毁
                                return;
                            }
                            onDownloadProgress(total, progress, status);
                        }
                    });
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {

                }
            };
        }
        serviceBound = bindService(intent, downloadConnection, BIND_AUTO_CREATE);
    }

    /**
     * 下载进度
     */
    private void onDownloadProgress(int total, int progress, int status) {
        // Every callback first dismisses the prompt, so the first report replaces it with the
        // progress, retry or install dialog.
        updatePromptDialog.dismiss();
        // status is tested as a bit mask against DownloadManager's status flags, failure first.
        // Example: 16 (STATUS_FAILED) takes this branch, 2 (RUNNING) or 1 (PENDING) updates the
        // bar, and 8 (SUCCESSFUL) offers install. 4 (PAUSED) matches no branch and changes
        // nothing.
        if ((status & DownloadManager.STATUS_FAILED) == DownloadManager.STATUS_FAILED) {
            downloadInProgress = false;
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The retry dialog is built once and reused. Its button restarts the download in the
            // still-bound service, or binds again when serviceBound is false.
            if (retryDialog == null) {
                retryDialog = ToolDialog.createSingleButtonDialog(getContext(), "软件更新", "下载失败，请重试！",
                        "重试", forceUpdate, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!forceUpdate) {
                                    retryDialog.dismiss();
                                }
                                if (serviceBound) {
                                    downloadService.startDownload(UpdateUtils.getUpdateUrl());
                                } else {
                                    startDownload();
                                }
                            }
                        });
            }
            if (retryDialog != null && !retryDialog.isShowing()) {
                retryDialog.show();
            }
        } else if ((status & DownloadManager.STATUS_RUNNING) == DownloadManager.STATUS_RUNNING
                || (status & DownloadManager.STATUS_PENDING) == DownloadManager.STATUS_PENDING) {
            // 下载中
            updateProgress(total, progress);
        } else if ((status & DownloadManager.STATUS_SUCCESSFUL) == DownloadManager.STATUS_SUCCESSFUL) {
            // Unbinding first clears serviceBound and the connection, so a later prompt tap can
            // bind and download again.
            if (downloadConnection != null) {
                unbindService(downloadConnection);
                downloadConnection = null;
                serviceBound = false;
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (retryDialog != null && retryDialog.isShowing()) {
                retryDialog.dismiss();
            }
            if (installDialog == null) {
                installDialog = ToolDialog.createSingleButtonDialog(getContext(), "软件更新", "下载完成，请立即安装！",
                        "马上安装", forceUpdate, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                installApk();
                            }
                        });
            }
            if (installDialog != null && !installDialog.isShowing()) {
                installDialog.show();
            }
        }
    }

    /**
     * 安装新版本
     */
    private void installApk() {
        // On Android 8.0 and later, installing needs the unknown-sources permission for this app.
        // If the request is denied, the user is sent to the system settings, and onActivityResult
        // calls installApk again, which re-checks the permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            new RxPermissions(this)
                    .request("Manifest.permission.REQUEST_INSTALL_PACKAGES")
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(@NonNull Boolean granted) throws Exception {
                            ToolLog.logDebug("定位权限获取->granted:" + granted);
                            if (granted) {
                                //授权成功
                                installApk();
                            } else {// 未授权
                                showToast("请授予蚁帮安装未知应用的权限");
                                Intent settingsIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                                startActivityForResult(settingsIntent, REQUEST_INSTALL_PERMISSION);
                            }
                        }

                    });
        } else {
            // A non-forced install dialog closes before the installer opens; a forced one stays.
            if (!forceUpdate) {
                installDialog.dismiss();
            }
            // The APK is expected as yibang.apk in the downloads directory returned by FileUtils;
            // if the file is absent, nothing happens.
            String directory = FileUtils.getDiskFileDir(getApplicationContext(), Environment.DIRECTORY_DOWNLOADS);
            String filePath = directory + File.separator + "yibang.apk";
            File apkFile = new File(filePath);
            if (apkFile.exists()) {
                Intent installIntent = new Intent(Intent.ACTION_VIEW);
                // From Android 7.0 a file URI cannot be handed to another app, so a FileProvider
                // content URI with a read grant is used. Its authority must match a provider
                // declared for the app. Older versions pass the file URI directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri uriForFile = FileProvider.getUriForFile(getContext(), "com.lannedex.yibang.FileProvider", apkFile);
                    installIntent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                } else {
                    installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
                }
                // NEW_TASK starts the installer in its own task.
                installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(installIntent);
            }
        }
    }

    /**
     * 更新进度
     *
     * @param max      总大小
     * @param progress 已下载大小
     */
    private void updateProgress(int max, int progress) {
        // The loading dialog is built once and updated on each call. Its views are looked up by id
        // every time and skipped if absent.
        if (progressDialog == null) {
            progressDialog = ToolDialog.createLoadingDialog(getContext(), "正在下载中");
        }
        ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(R.id.pb_loading_pregress);
        if (progressBar != null) {
            progressBar.setMax(max);
            progressBar.setProgress(progress);
        }
        TextView tvContent = (TextView) progressDialog.findViewById(R.id.tb_loading_content);
        if (tvContent != null) {
            // The percentage is truncated. Example: 512 of 2048 gives 0.25 × 100 = 25, shown as
            // "25%", and 2047 of 2048 gives 99.95, shown as "99%".
            int rate = (int) (((float) progress / max) * 100);
            tvContent.setText(rate + "%");
        }
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 刷新红点
     */
    private void refreshRedDots() {
        // Returns early before the binding exists. If either the service flag or the demand flag
        // in preferences is true, the red dot shows through the binding's loading variable; both
        // false hide it, and a missing key counts as false.
        if (binding == null) {
            return;
        }
        if (Utils.getPreference().getBoolean("serviceRedStatus", false)) {
            // 显示红点
            binding.setLoading(true);
        } else if (Utils.getPreference().getBoolean("demandRedStatus", false)) {
            // 显示红点
            binding.setLoading(true);
        } else {
            binding.setLoading(false);
        }
    }

    /**
     * 服务订单有变化
     */
    @Subscribe(tag = 66050)
    public void serviceOrderUpdate(String id) {
        // Reached both from the bus and from the push broadcast in initView.
        refreshRedDots();
        //发送消息
        RxBus.getDefault().post(65554, "");
    }

    /**
     * 需求订单有变化
     */
    @Subscribe(tag = 66048)
    public void demandOrderUpdate(String id) {
        refreshRedDots();
        //发送消息
        RxBus.getDefault().post(65554, "");
    }

    /**
     * 其它设备登录
     *
     * @param mobile 被下线的手机号
     */
    public void onForcedLogout(String mobile) {
        // Skipped when the logout screen is already on top, so repeated pushes do not stack it,
        // and when the pushed mobile differs from the signed-in one. Otherwise local user data is
        // cleared before LoginOutActivity opens.
        if (ActivityHelper.isTopActivity(getContext(), LoginOutActivity.class.getSimpleName())) {
            // 当前页已经是下线页面了
            return;
        }
        if (!StringUtils.equals(mobile, JoyUtils.getMobile())) {
            // 非当前用户
            return;
        }
        JoyUtils.clearUser();
        Intent intent = new Intent();
        intent.setClass(this, LoginOutActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onVisibleChanged(boolean visible) {
        // When the activity becomes visible again, the shown fragment gets a fresh connectivity
        // check, as in switchFragment.
        if (visible && currentFragment != null) {
            currentFragment.onNetworkChanged(NetWorkUtils.isConnected(getContext()));
        }
        super.onVisibleChanged(visible);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 环境切换
     */
    private void showEnvironmentDialog() {
        // Builds the environment picker once and reuses it. Submitting stores the chosen "type"
        // and "baseUrl" in preferences, clears the cache and exits the process 500 ms later, so
        // the choice takes effect on the next launch.
        if (environmentDialog == null) {
            environmentDialog = new BottomSheetDialog(this);
            environmentDialog.setCancelable(true);
            final View contentView = getLayoutInflater().inflate(R.layout.main_dialog_environment, null);
            // The sheet height is fixed by the px628dp dimension rather than wrapping its content.
            int height = getResources().getDimensionPixelOffset(R.dimen.px628dp);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            contentView.setLayoutParams(params);
            environmentDialog.setContentView(contentView);
            contentView.findViewById(R.id.ib_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (environmentDialog != null && environmentDialog.isShowing()) {
                        environmentDialog.dismiss();
                    }
                }
            });
            final RadioGroup rgEnvironment = (RadioGroup) contentView.findViewById(R.id.rg_environment);
            final EditText customEdit = (EditText) contentView.findViewById(R.id.et_custom);
            rgEnvironment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Choosing the custom option shows the URL field filled with the stored base
                    // URL, or a fixed default when none is stored, puts the cursor at the end and
                    // opens the keyboard. Any other option hides both the field and the keyboard.
                    if (NumberUtils.isEqual(checkedId, R.id.rb_custom)) {
                        // 自定义地址
                        String baseUrl = Utils.getPreference().getString("baseUrl", "");
                        customEdit.setVisibility(View.VISIBLE);
                        if (StringUtils.isEmpty((CharSequence) baseUrl)) {
                            baseUrl = "http://203.0.113.10:8080/";
                        }
                        customEdit.setText(baseUrl);
                        customEdit.setSelection(baseUrl.length());
                        customEdit.requestFocus();
                        ToolKeyBoard.showSoftInput(customEdit, getContext());
                    } else {
                        customEdit.setVisibility(View.GONE);
                        ToolKeyBoard.hideSoftInput(customEdit, getContext());
                    }
                }
            });
            Button btnSubmit = (Button) contentView.findViewById(R.id.btn_submit);
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int checkedId = rgEnvironment.getCheckedRadioButtonId();
                    // type defaults to the running Config.appToken when nothing is checked. The
                    // custom option is stored as "dev" plus a base URL that must pass
                    // StringUtils.isUrl; the other options store an empty base URL.
                    String type = Config.appToken;
                    String baseUrl = "";
                    if (checkedId == R.id.rb_custom) {
                        type = "dev";
                        baseUrl = customEdit.getText().toString();
                        if (!StringUtils.isUrl(baseUrl)) {
                            showToast("链接地址不正确");
                            return;
                        }
                    } else if (checkedId == R.id.rb_dev) {
                        type = "dev";
                    } else if (checkedId == R.id.rb_beta) {
                        type = "beta";
                    } else if (checkedId == R.id.rb_online) {
                        type = "online";
                    }
                    // The cache is cleared and the preferences are written before the exit. The
                    // 500 ms delay lets the toast appear before System.exit ends the process.
                    DataCleanUtils.clearCache(getContext());
                    showToast("请手动重新启动APP");
                    IPreference preference = Utils.getPreference();
                    preference.putValue("type", type);
                    preference.putValue("baseUrl", baseUrl);
                    environmentDialog.dismiss();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            IPreference preference = Utils.getPreference();
                            ToolLog.logDebug("type -> %s ; baseUrl -> %s",
                                    preference.getValue("type"), preference.getValue("baseUrl"));
                            System.exit(0);
                        }
                    }, 500);
                }
            });
            // Preselects the option matching the running token: "dev" with a stored base URL maps
            // to custom, and "dev" without one maps to dev. An unknown token leaves checkedId at
            // -1, which clears the selection. The change listener is already set, so checking
            // custom here also shows the field.
            String baseUrl = Utils.getPreference().getString("baseUrl", "");
            int checkedId = -1;
            if (StringUtils.equals(Config.appToken, "dev")) {
                if (StringUtils.isNotEmpty(baseUrl)) {
                    checkedId = R.id.rb_custom;
                } else {
                    checkedId = R.id.rb_dev;
                }
            } else if (StringUtils.equals(Config.appToken, "beta")) {
                checkedId = R.id.rb_beta;
            } else if (StringUtils.equals(Config.appToken, "online")) {
                checkedId = R.id.rb_online;
            }
            rgEnvironment.check(checkedId);
            // After check() has run the listener, the field text is set to the stored base URL,
            // which is empty when none is stored.
            customEdit.setText(baseUrl);
        }
        if (environmentDialog != null && !environmentDialog.isShowing()) {
            environmentDialog.show();
        }
    }

    /**
     * Click handlers bound from the layout through setViewController. Tab handlers act only when
     * their index differs from currentTab. Home and info switch fragments here, while the
     * service-category and chat handlers open separate activities and leave currentTab unchanged.
     */
    public class ViewController {
        public void onViewClicked(View view) {

        }

        @SingleClick
        public void toHome(View view) {
            if (NumberUtils.isNotEqual(currentTab, AppConfig.zeroValue)) {
                currentTab = AppConfig.zeroValue;
                switchFragment(homeFragment);
                binding.setTabIndex(currentTab);
            }
        }

        @SingleClick
        public void toServiceCategory(View view) {
            if (NumberUtils.isNotEqual(currentTab, AppConfig.oneValue)) {
                // The district code saved under "locationDistrictCode" is passed on as areaCode;
                // it is empty when no location was stored.
                String areaCode = Utils.getPreference().getString("locationDistrictCode", "");
                Intent intent = new Intent();
                intent.setClass(getContext(), NewServiceCategoryActivity.class);
                intent.putExtra("areaCode", areaCode);
                startActivity(intent);
            }
        }

        @SingleClick
        public void toInfo(View view) {
            if (NumberUtils.isNotEqual(currentTab, AppConfig.twoValue)) {
                currentTab = AppConfig.twoValue;
                switchFragment(infoFragment);
                binding.setTabIndex(currentTab);
            }
        }

        @SingleClick
        public void toPublish(View v) {
            // Same launch as the publish case in onNoDoubleClick, with no login check.
            Intent intent = new Intent(getContext(), PublishActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }

        @SingleClick
        public void toChatTopic(View v) {
            if (NumberUtils.isNotEqual(currentTab, AppConfig.threeValue)) {
                Intent intent = ChatActivity.createIntent(getContext());
                startActivity(intent);
            }
        }

        @SingleClick
        public void open(View view) {
            // Hides the daily banner at once, without the slide-out, before opening the gift
            // screen.
            binding.vKnow.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.setClass(getContext(), GiftHomeActivity.class);
            startActivity(intent);
        }

        @SingleClick
        public void close(View view) {
            hideTopBanner();
        }

        @SingleClick
        public void closeTwoLevel(View view) {
            // Same closing pair that the back key and the delayed banner tap use.
            homeFragment.closeTwoLevelHeader();
            hideBanner();
        }

        @SingleClick
        public void toTwoLevel(View view, Banner banner) {
            // A null banner skips only the URL. One second later the home header and the banner
            // close either way, the same sequence as the click listener set in showBanner.
            if (banner != null) {
                AppConfig.openUrl(MainActivity.this, banner.getUrl());
            }
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    homeFragment.closeTwoLevelHeader();
                    hideBanner();
                }
            }, 1000);
        }

    }

    private void showTopBanner() {
        String currentDate = DateUtils.formatDate(DateUtils.currentDate());
        // Shows the top banner at most once per day. The flag key is today's formatted date with a
        // default of true, and it is set to false as soon as the banner is shown.
        if (Utils.getPreference().getBoolean(currentDate, true)) {//当天第一次打开显示banner
            binding.vKnow.setVisibility(View.VISIBLE);
            //存储标识
            Utils.getPreference().putValue(currentDate, Boolean.valueOf(false));
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            binding.vKnow.measure(widthMeasureSpec, heightMeasureSpec);
            // The banner starts one screen height above its place and slides to 0 over 500 ms
            // after an 800 ms delay. Example: on a 1920-pixel-high screen, translationY runs from
            // -1920 to 0. The state moves to 1 here and to 2 on the frame that reaches 0.
            binding.vKnow.setTranslationY(SysEnv.getInstance().getDisplayMetrics().heightPixels * -1);
            topBannerState = 1;
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(binding.vKnow, "translationY", SysEnv.getInstance().getDisplayMetrics().heightPixels * -1, 0f);
            slideAnimator.setDuration(500);
            slideAnimator.setStartDelay(800);
            slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    float translationY = (float) animator.getAnimatedValue();
                    if (translationY == 0) {
                        topBannerState = 2;
                    }
                }
            });
            slideAnimator.start();
        }
    }

    /**
     * Slides the banner back up by one screen height over 500 ms with state 3. On the frame where
     * the value equals minus the screen height, the banner is hidden and the state becomes 4;
     * onBackPressed reads state 3 to avoid restarting this animation.
     */
    private void hideTopBanner() {
        topBannerState = 3;
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(binding.vKnow, "translationY", 0f, SysEnv.getInstance().getDisplayMetrics().heightPixels * -1);
        slideAnimator.setDuration(500);
        slideAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float translationY = (float) animator.getAnimatedValue();
                if (SysEnv.getInstance().getDisplayMetrics().heightPixels == Math.abs(translationY)) {
                    binding.vKnow.setVisibility(View.GONE);
                    topBannerState = 4;
                }
            }
        });
        slideAnimator.start();
    }

    /**
     * Makes the two-level banner visible and fades it to full opacity over 1000 ms. Its click
     * listener opens the URL of the banner stored by loadBanner, then after a second closes the
     * home header and hides the banner.
     */
    public void showBanner() {
        if (binding != null) {
            binding.llTwoLevel.setVisibility(View.VISIBLE);
            binding.llTwoLevel.animate().alpha(1).setDuration(1000);
            binding.ivTwoLevel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    Banner banner = binding.getBanner();
                    if (banner != null) {

                        AppConfig.openUrl(MainActivity.this, banner.getUrl());
                    }
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            homeFragment.closeTwoLevelHeader();
                            hideBanner();
                        }
                    }, 1000);

                }
            });
        }
    }

    public void hideBanner() {
        if (binding != null) {
            // Visibility goes to GONE at once and the listener is removed. The alpha animation to
            // 0 leaves the view transparent, so the next showBanner fades in from zero.
            binding.llTwoLevel.setVisibility(View.GONE);
            binding.ivTwoLevel.setOnClickListener(null);
            binding.llTwoLevel.animate().alpha(0).setDuration(1000);
        }
    }

    public void loadBanner(String labelIcon, Banner banner) {
        if (binding != null) {
            // Loads the icon into the two-level image, using the default icon as placeholder and
            // on error. The banner is then stored in the binding for the click handlers to read.
            Glide.with(getContext()).load(labelIcon).placeholder(R.mipmap.nomal_icon).error(R.mipmap.nomal_icon).into(binding.ivTwoLevel);
            binding.setBanner(banner);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the unknown-sources settings screen retries installApk, which checks the
        // permission again and either installs or asks once more.
        switch (requestCode) {
            case REQUEST_INSTALL_PERMISSION:
                installApk();
                break;
        }
    }

}
