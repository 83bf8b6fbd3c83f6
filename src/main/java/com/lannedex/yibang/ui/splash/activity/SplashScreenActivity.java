/*
 * Runs the launch sequence: permissions, initialisation, the first-open check, an optional advert,
 * and the route to the city picker or the main screen. A receiver registered in initView listens
 * for "actionAppInit" and asks the presenter to load init data. The presenter's onInitDataLoaded
 * callback starts LocationService and picks the next page. On a non-first open, a 5-second
 * fallback timer runs while the presenter loads a splash. showSplash replaces that timer with a
 * skip countdown, and every path ends in openMainPage. The two timers, the dialog, the receiver
 * and the resumed flag are shared across lifecycle callbacks, and each is nulled or cancelled once
 * used.
 */
package com.lannedex.yibang.ui.splash.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.services.InitServices;
import com.lannedex.yibang.base.services.LocationService;
import com.lannedex.yibang.databinding.ActivitySplashBinding;
import com.lannedex.yibang.delegate.NoDoubleClickDelegate;
import com.lannedex.yibang.domain.content.Splash;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.ui.base.activity.PickCityActivity;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.splash.activity.p.SplashScreenContract;
import com.lannedex.yibang.ui.splash.activity.p.SplashScreenPresenter;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 启动页面
 */

public class SplashScreenActivity extends BaseActivity<SplashScreenPresenter, ActivitySplashBinding>
        implements View.OnClickListener, NoDoubleClickDelegate.NoDoubleClickListener, SplashScreenContract.View {

    /**
     * Either the visible "跳过" countdown or, when no splash exists, a silent 3-second wait. It is
     * cancelled and replaced before each new one starts.
     */
    private CountDownTimer skipCountDownTimer;
    /**
     * Fallback started by decideNextPage so the main page still opens if no splash reply arrives.
     * showSplash cancels and nulls it.
     */
    private CountDownTimer launchCountDownTimer;
    /**
     * Built on the first denial and reused afterwards, and dismissed once permissions are granted.
     */
    private AlertDialog permissionDialog;
    /**
     * Kept so it can be unregistered exactly once, in the guide branch or in onDestroy. Nulling it
     * stops a second unregister, which would throw IllegalArgumentException.
     */
    private BroadcastReceiver initReceiver;

    /**
     * Requested together. RxPermissions emits a single true only when every one of them is
     * granted.
     */
    private String[] requiredPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    @Override
    public int getPageCode() {
        return 12;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {

        IntentFilter initFilter = new IntentFilter();
        initFilter.addAction("actionAppInit");
        // Each "actionAppInit" broadcast received while this receiver is registered triggers
        // another presenter.loadInitData call.
        initReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                presenter.loadInitData();
            }
        };
        this.registerReceiver(initReceiver, initFilter);
    }


    private void decideNextPage() {
        String versionName = Utils.getPreference().getString("LastOpenVersion");
        // Defaults to true when the key is absent, so a fresh install goes to the guide.
        boolean isFristOpen = Utils.getPreference().getBoolean("isFristOpen", true);
        if (StringUtils.notContains("3.5.5", versionName) || isFristOpen) {
            startActivity(new Intent(getContext(), WelcomeGuideActivity.class));
            // Unregistered here because finish follows, and the null check in onDestroy then skips
            // a second unregister.
            if (initReceiver != null) {
                unregisterReceiver(initReceiver);
                initReceiver = null;
            }
            finish();
        } else {
            // While a fallback timer exists, a repeated init callback starts neither a second
            // timer nor a second loadSplash.
            if (launchCountDownTimer == null) {
                // 5000 ms in total with 1000 ms ticks. The ticks do nothing; only onFinish
                // matters.
                launchCountDownTimer = new CountDownTimer(5000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                    }

                    @Override
                    public void onFinish() {
                        openMainPage(null);
                    }
                };
                launchCountDownTimer.start();

                // The request goes out after the timer has started, so a slow or missing reply
                // still reaches the main page after 5 seconds.
                if (presenter != null) {
                    presenter.loadSplash();
                }
            }
        }
    }

    @Override
    public void requestPermissions() {
        new RxPermissions(this).request(requiredPermissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                if (granted) {
                    if (permissionDialog != null) {
                        permissionDialog.dismiss();
                    }
                    startInitServices();
                } else {
                    // On every denial a toast is shown and the same dialog is shown again.
                    ToolToast.showToast("缺少权限，请赋予权限后运行！");
                    if (permissionDialog == null) {
                        permissionDialog = new AlertDialog.Builder(SplashScreenActivity.this).setTitle("重要提示:")
                                .setMessage("为了更好的为您服务，请您授予定位及内存使用权限后运行！")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Opens this app's system details page. The return arrives
                                        // in onActivityResult under permissionRequestCode.
                                        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivityForResult(localIntent, permissionRequestCode);
                                    }
                                }).setCancelable(false).create();
                    }
                    // The request can be denied again while the dialog is already up, so it is
                    // shown only when not visible.
                    if ((permissionDialog != null) && (!permissionDialog.isShowing())) {
                        permissionDialog.show();
                    }
                }
            }
        });
    }

    private void startInitServices() {
        Intent initService = new Intent();
        initService.setClass(this, InitServices.class);
        startService(initService);
    }

    private void startLocationService() {
        Intent locationService = new Intent();
        locationService.setClass(this, LocationService.class);
        startService(locationService);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (resumed) {
            onReturnFromSettings();
        }
        resumed = true;
    }

    /**
     * When resumed is set, cancels the fallback timer so it cannot open a second page, then opens
     * the main page at once. Otherwise it only sets the flag.
     */
    private void onReturnFromSettings() {
        Log.d("test", "this.hasWindowFocus():" + this.hasWindowFocus());
        if (resumed) {
            if (launchCountDownTimer != null) {
                launchCountDownTimer.cancel();
            }
            openMainPage(null);
        } else {
            resumed = true;
        }
    }

    /**
     * Matches the result coming back from the settings screen opened by the dialog.
     */
    public int permissionRequestCode = 65535;
    public boolean resumed = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Asking again after settings means a grant there moves on to InitServices, and a refusal
        // brings the dialog back.
        if (requestCode == permissionRequestCode) {
            this.requestPermissions();
        }
    }

    private void openMainPage(String url) {
        // Timers, clicks and settings returns can all call this. The first call finishes the
        // activity, so later calls do nothing.
        if (!isFinishing()) {
            String locationCity = Utils.getPreference().getString("locationCity");
            String locationCityCode = Utils.getPreference().getString("locationCityCode");

            Intent intent;
            // Both city and city code must be non-blank. If either is missing, the city picker
            // opens and any advert url is dropped.
            if (StringUtils.isBlank(locationCity) || StringUtils.isBlank(locationCityCode)) {
                intent = PickCityActivity.createIntent(SplashScreenActivity.this);
            } else {
                intent = new Intent(SplashScreenActivity.this, MainActivity.class);
                // The advert url travels as the "path" extra, and only to MainActivity.
                if (url != null) intent.putExtra("path", url);
            }
            startActivity(intent);
            finish();
        }
    }


    @Override
    public void onConsumeInsets(Rect topInsets) {
        // Top margin is the top inset plus 10dp. For example, a 24px inset at density 2 gives 24 +
        // 20 = 44px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findView(R.id.tv_time).getLayoutParams();
        params.topMargin = topInsets.top + ToolDensity.dpToPx(getContext(), 10);
    }

    @Override
    public void onInitDataLoaded() {
        // The location service starts before the next page is chosen, on both the guide path and
        // the main path.
        startLocationService();
        decideNextPage();
    }

    @Override
    public void showSplash(Splash splash) {
        // The fallback is cancelled first so its onFinish cannot also call openMainPage.
        if (launchCountDownTimer != null) {
            launchCountDownTimer.cancel();
            launchCountDownTimer = null;
        }
        // With no splash, there is a silent 3-second wait with no skip text.
        if (splash == null) {
            skipCountDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    openMainPage(null);
                }
            };
            skipCountDownTimer.start();
        } else {

            // The splash is saved as Gson JSON under "splash".
            String json = ToolGson.getInstance().toJson(splash);
            Utils.getPreference().put("splash", json);

            String image = splash.getImage();
            binding.setSplash(splash);
            // An image is loaded only for a non-blank path. The resolved url is stored as the
            // view's tag, with startpic as placeholder, full disk caching and no animation.
            if (StringUtils.isNotBlank(image)) {
                image = JoyUtils.getImageUrl(image);
                binding.adImage.setTag(image);
                ImageLoaderOptions options = new ImageLoaderOptions.Builder(binding.adImage, image).placeholder(R.mipmap
                        .startpic).diskCacheStrategy(ImageLoaderOptions.DiskCacheStrategy.All).setDontAnimate(true).build
                        ();
                ImageLoaderManager.getInstance().loadImage(options);
            }
            // Clicks on the bound views reach onClick, which forwards them to onNoDoubleClick.
            binding.setClickListener(this);
            // Starts the skip countdown using the duration of the splash just bound.
            onSplashLoadFailed();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The skip timer is cancelled before navigating so it does not fire later.
        if (skipCountDownTimer != null) {
            skipCountDownTimer.cancel();
            skipCountDownTimer = null;
        }
        switch (v.getId()) {
            case R.id.iv_splash:
                Splash splash = binding.getSplash();
                // Tapping the advert passes its url. With no splash bound, the url is null and
                // MainActivity gets no path.
                String url = splash == null ? null : splash.getUrl();
                openMainPage(url);
                break;
            case R.id.tv_time:
                openMainPage(null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSplashLoadFailed() {
        Splash splash = binding.getSplash();
        // Falls back to 4 seconds when the duration is missing, or when comparing it to 0 with ELT
        // is true.
        Integer countdown = splash != null ? splash.getDuration() : null;
        if (countdown == null || NumberUtils.compare(countdown, CompareOperator.ELT, 0)) {
            countdown = 4;
        }
        // Cancelled first so two countdowns never update the text at the same time.
        if (skipCountDownTimer != null) {
            skipCountDownTimer.cancel();
            skipCountDownTimer = null;
        }

        if (binding.adImage.getTag() == null) {
        }
        binding.skipText.setVisibility(View.VISIBLE);
        binding.skipText.setText("跳过" + countdown);
        // A countdown of 4 gives 4000 ms with a tick every 1000 ms.
        skipCountDownTimer = new CountDownTimer(countdown * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division, so for example 2999 ms left shows as "跳过2".
                long time = millisUntilFinished / 1000;
                if (binding != null && binding.skipText != null) {
                    binding.skipText.setText("跳过" + time);
                }
            }

            @Override
            public void onFinish() {
                // Navigation happens only while the binding and its skip text still exist.
                if (binding != null && binding.skipText != null) {
                    binding.skipText.setText("跳过0");
                    openMainPage(null);
                }
            }
        };
        skipCountDownTimer.start();
    }

    @Override
    public void onBackPressed() {
        // Cancelled before leaving so the countdown cannot open the main page afterwards.
        if (skipCountDownTimer != null) {
            skipCountDownTimer.cancel();
            skipCountDownTimer = null;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        onNoDoubleClick(v);
    }

    @Override
    protected void onDestroy() {
        // Unregistered here only if the guide branch has not already done so.
        if (initReceiver != null) {
            unregisterReceiver(initReceiver);
            initReceiver = null;
        }
        super.onDestroy();
    }
}
