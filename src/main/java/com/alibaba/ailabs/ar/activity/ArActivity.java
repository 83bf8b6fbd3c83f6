/*
 * Runs the camera AR screen, switching between a scanning mode and a tracking mode. onCreate
 * checks the API key settings and platform support, and finishes early if either check fails.
 * Otherwise it sets up the views, the scan-line and focus-frame animations, a connectivity
 * receiver, the downloader, the code decoders and a weak-reference handler for numbered messages
 * from the camera view. Recognition, tracking, media, web-view and frame-rate callbacks post their
 * UI changes through runOnUiThread. In scanning mode the scan line, the corner frame and the tips
 * are shown; tracking mode plays a sound, vibrates, animates the frame and may anchor a bubble.
 * onResume connects the camera and starts tracking, onPause and onStop stop tracking, and
 * onDestroy releases the players, the animator and the shared singletons.
 */
package com.alibaba.ailabs.ar.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.ailabs.ar.R;
import com.alibaba.ailabs.ar.core.ArStateMachine;
import com.alibaba.ailabs.ar.core.ChladniCode;
import com.alibaba.ailabs.ar.core.QuickResponseCode;
import com.alibaba.ailabs.ar.core.Session;
import com.alibaba.ailabs.ar.download.DownloaderManager;
import com.alibaba.ailabs.ar.media.MediaControl;
import com.alibaba.ailabs.ar.request.TopCommonHelper;
import com.alibaba.ailabs.ar.result.callback.OnFpsCallback;
import com.alibaba.ailabs.ar.result.callback.OnMediaCallback;
import com.alibaba.ailabs.ar.result.callback.OnRecognizeCallback;
import com.alibaba.ailabs.ar.result.callback.OnWebViewCallback;
import com.alibaba.ailabs.ar.result.track.TrackResult;
import com.alibaba.ailabs.ar.service.ARServiceControl;
import com.alibaba.ailabs.ar.utils.ArLog;
import com.alibaba.ailabs.ar.utils.AssetCopyUtil;
import com.alibaba.ailabs.ar.utils.HttpClientSslHelper;
import com.alibaba.ailabs.ar.utils.NetUtils;
import com.alibaba.ailabs.ar.utils.PermissionHelper;
import com.alibaba.ailabs.ar.utils.ScreenUtils;
import com.alibaba.ailabs.ar.view.FireEyeSurfaceView;
import com.alibaba.aivex.MagicAR;
import com.alibaba.aivex.Platform;
import com.taobao.ma.common.config.MaConfig;
import com.taobao.ma.core.Ma;
import com.taobao.tbarmagic.nativeWrapper.DetectedObject;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.Locale;

public class ArActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback,
        OnFpsCallback, OnMediaCallback, OnRecognizeCallback, OnWebViewCallback {

    private static final String TAG = ArActivity.class.getSimpleName();

    private FireEyeSurfaceView cameraView;
    private RelativeLayout showCons;
    private LinearLayout toolbar_mos = null;

    private RelativeLayout toastClose;
    private LinearLayout toast;
    private LinearLayout mediaControlPad = null;

    private Button playButton = null;
    private Button fullScreenButton = null;
    private boolean isVideoFullScreen = false;
    private TextView progressText = null;
    private SeekBar seekBar = null;
    private TextView durationText = null;

    /**
     * Pattern for Vibrator.vibrate: wait 5 ms, then vibrate for 40 ms. vibrate() passes -1 as the
     * repeat index, so the pattern plays once.
     */
    private long[] vibratePattern = {5, 40};

    private ImageView topLeftCorner;
    private ImageView topRightCorner;
    private ImageView bottomLeftCorner;
    private ImageView bottomRightCorner;
    /**
     * Corner icon size and focus frame geometry, in pixels. initFocusRegion replaces these
     * starting values. focusRegionX and focusRegionY keep the top-left corner offset that
     * updateBubblePos adds to the bubble's screen position.
     */
    private int iconMeasure = 50;
    private int focusRegionX = 0;
    private int focusRegionY = 0;
    private int focusRegionWidth = 500;
    private int focusRegionHeight = 500;

    private MediaPlayer soundEffect;
    private Vibrator vibrator;

    private FocusRegionAnimation focusRegionAnimation;

    /**
     * Last result of NetUtils.getActiveNetworkInfo. The receiver treats -1 as no network and 1 as
     * the not-wifi case; any other value counts as a normal connection.
     */
    private int netType = -1;
    /**
     * Fallback status bar height. initFocusRegion overwrites it with
     * ScreenUtils.getStatusBarHeight before any geometry uses it.
     */
    private int statusHeight = 38;
    private int screenWidthPixels = 0;
    private int screenHeightPixels = 0;
    private float screenDensity = 0.0f;
    /**
     * When false, the status bar height is taken off the usable height for the focus frame, and
     * leaving video full screen clears FLAG_FULLSCREEN. It is read during onCreate, so only a
     * setFullScreenActive call made before initFocusRegion changes the frame layout.
     */
    private boolean fullScreenActive = false;
    /**
     * Opaque black until initStatusBarColor reads the window's own color on Lollipop and later.
     * hideToolBarMOS restores this value.
     */
    private int statusBarColor = 0xff000000;
    /**
     * Gate for the overlay: startScan, showToast and hideToast do nothing while it is false.
     * setUIVisibility sets it.
     */
    private boolean uiVisible = true;

    private TextView downloadProgress;
    private TextView tips;
    private TextView nearFarTips;
    private TextView toastText;
    private AlphaAnimation toastAnimation;

    private AlertDialog unsupportDialog;
    /**
     * Reacts to connectivity broadcasts. For each network state it shows or hides the banner and
     * turns detection requests in ARServiceControl on or off.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 shows the no-network banner with no auto-hide and disables detection requests. 1
            // shows the not-wifi banner, which hides itself, and keeps requests enabled. Any other
            // value hides the banner and enables requests.
            netType = NetUtils.getActiveNetworkInfo(getApplicationContext());
            if (netType == 1) {
                showToast(R.string.ar_toast_not_wifi, true);
                ARServiceControl.getInstance().enableDetectRequest(true);
            } else if (netType == -1) {
                showToast(R.string.ar_toast_no_network, false);
                ARServiceControl.getInstance().enableDetectRequest(false);
            } else {
                hideToast();
                ARServiceControl.getInstance().enableDetectRequest(true);
            }
        }
    };
    /**
     * Download listener registered in initDownloaderManager. Only URLs ending in "bin" drive the
     * download percentage text; paused, canceled and error events are ignored.
     */
    private DownloaderManager.UpdateCallback updateCallback = new DownloaderManager.UpdateCallback() {
        @Override
        public void onStart(String url) {
            // Callbacks can arrive off the UI thread, so each view update is posted with
            // runOnUiThread.
            if (url.endsWith("bin")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDownloadProgressText("0%");
                        setDownloadProgressVisible(View.VISIBLE);
                    }
                });
            }
        }

        @Override
        public void onProgress(String url, long downloadLength, long totalLength) {
            if (url.endsWith("bin")) {
                // Multiplying before dividing keeps the long arithmetic precise. For example, 512
                // of 2048 bytes gives 51200 / 2048 = 25, which is shown as "25%".
                final int progress = (int) (downloadLength * 100 / totalLength);
                ArLog.d(TAG, "onProgress: Model " + progress);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateDownloadProgressText(progress + "%");
                    }
                });
            }
        }

        @Override
        public void onPaused(String url, boolean isNetworkLimit) {
        }

        @Override
        public void onCompleted(String url, boolean isFromCache, long fileSize, String bizID, String path) {
            // Hides the percentage once the bin file is complete, whether it was downloaded or
            // served from cache.
            if (url.endsWith("bin")) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setDownloadProgressVisible(View.INVISIBLE);
                    }
                });
            }
        }

        @Override
        public void onCanceled(String url) {
        }

        @Override
        public void onError(String url, int errCode, String errMsg) {
        }
    };

    private ImageView scanView;
    private ImageView focusTest = null;
    /**
     * Stays false unless changed in code. When true, initFocusTest adds a translucent overlay view
     * to the root layout.
     */
    private boolean enableFocusTest = false;
    private boolean scanStart = false;
    private Bitmap scanDown;
    private Bitmap scanUp;
    /**
     * Direction of the scan line on the last animation frame (true means moving down). The
     * listener in initAnimator compares each new frame against this and lastScanLinePos to swap
     * the bitmap only when the direction turns.
     */
    private boolean lastScanDirection = false;
    private float lastScanLinePos = 0.0f;
    private ObjectAnimator animator;
    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;
    private LinearLayout fpsLinearLayout;
    private TextView fpsCamera;
    private TextView fpsAlgorithm;
    private TextView fpsRender;
    /**
     * Last frame-rate values shown. The FPS callbacks skip the UI post when the value has not
     * changed.
     */
    private int fpsCameraText;
    private int fpsAlgorithmText;
    private int fpsRenderText;

    /**
     * Time in milliseconds for one sweep of the scan line. The animator reverses and repeats
     * forever, so a full down-and-up cycle takes twice this.
     */
    private static final int SCAN_ANIMATION_DURATION = 2160;
    private static final int TIPS_ANIMATION_DURATION = 1800;

    /**
     * Static nested handler that keeps only a WeakReference to the activity, so queued messages do
     * not keep a destroyed activity alive. The camera view receives it through initTrackHandler
     * and sends numbered messages to show or cancel centered toasts.
     */
    private static class ARHandler extends Handler {
        private WeakReference<ArActivity> arActivityWeakReference = null;
        private Toast switchSceneToast = null;
        private Toast mediaToast = null;

        public ARHandler(WeakReference<ArActivity> arActivityWeakReference) {
            this.arActivityWeakReference = arActivityWeakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops the message if the activity has already been collected.
            if (arActivityWeakReference.get() == null) {
                return;
            }
            // Codes: 1 model load failure, 2 scene switch started, 3 scene switch cancelled, 4
            // media loading started, 5 media loading ended, 6 media error, with the text in
            // msg.obj. Any other code is ignored.
            switch (msg.what) {
                case 1:
                    handleModelLoadFailed();
                    break;
                case 2:
                    handleSwitchScene();
                    break;
                case 3:
                    handleCancelSwitchScene();
                    break;
                case 4:
                    handleMediaLoadingBegin();
                    break;
                case 5:
                    handleMediaLoadingEnd();
                    break;
                case 6:
                    // A media error without an obj carries no text and is skipped.
                    if (null != msg.obj) {
                        handleMediaStateError(msg.obj.toString());
                    }
                    break;
                default:
                    break;
            }
        }

        private void handleSwitchScene() {
            // The scene-switch toast is created once on first use and reused, so repeated switch
            // messages show the same toast instead of stacking new ones.
            final ArActivity activity = arActivityWeakReference != null ? arActivityWeakReference.get() : null;
            if (activity != null) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (switchSceneToast == null) {
                            switchSceneToast = Toast.makeText(activity, "场景切换中", Toast.LENGTH_LONG);
                            switchSceneToast.setGravity(Gravity.CENTER, 0, 0);
                        }
                        switchSceneToast.show();
                    }
                });
            }
        }

        private void handleCancelSwitchScene() {
            if (switchSceneToast != null) {
                // Does nothing if no scene-switch toast has been shown yet.
                arActivityWeakReference.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switchSceneToast.cancel();
                    }
                });
            }
        }

        private void handleModelLoadFailed() {
            arActivityWeakReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(arActivityWeakReference.get(), "资源格式错误", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        }

        private void handleMediaLoadingBegin() {
            arActivityWeakReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The first loading message creates the shared media toast. Later ones cancel
                    // it, reset the text and show it again, which restarts its display time.
                    if (mediaToast == null) {
                        mediaToast = Toast.makeText(arActivityWeakReference.get(), "视频加载中", Toast.LENGTH_LONG);
                        mediaToast.setGravity(Gravity.CENTER, 0, 0);
                        mediaToast.show();
                    } else {
                        mediaToast.cancel();
                        mediaToast.setText("视频加载中");
                        mediaToast.show();
                    }
                }
            });
        }

        private void handleMediaLoadingEnd() {
            if (mediaToast != null) {
                arActivityWeakReference.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mediaToast.cancel();
                    }
                });
            }
        }

        private void handleMediaStateError(String errorCode) {
            arActivityWeakReference.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The error text reuses the media toast and shortens its duration. If no
                    // loading message has created that toast yet, the error is not shown.
                    if (mediaToast != null) {
                        mediaToast.cancel();
                        mediaToast.setText(errorCode);
                        mediaToast.setDuration(Toast.LENGTH_SHORT);
                        mediaToast.show();
                    }
                }
            });
        }
    }

    /**
     * Created while the activity is constructed, so it posts to the main thread. It only schedules
     * the banner auto-hide runnable.
     */
    private Handler mHandler = new Handler();
    /**
     * Auto-hide action for the network banner. It sets GONE, while the other hide paths use
     * INVISIBLE.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            toast.setVisibility(View.GONE);
        }
    };

    /**
     * Set by destroyManual so that onDestroy does not destroy and delete the ARServiceControl
     * instance a second time.
     */
    private boolean isDestroyManualCalled = false;
    /**
     * True while a bubble created by MagicAR.createBubble is active. It keeps createBubble and
     * destroyBubble from repeating, and updateBubblePos does nothing while it is false.
     */
    private boolean bubbleReady = false;
    /**
     * Last tip codes applied. The recognizer callbacks compare against them to skip redundant UI
     * posts; resetUIState sets the no-result flag to -1 so the next code always counts as a
     * change.
     */
    private int lastNoResultFlag = 0;
    private int lastNearFarFlag = 0;
    private static final int TIPS_NEAR = 1;
    private static final int TIPS_FAR = 2;
    private static final int NO_TIPS = 0;

    /**
     * Copies two bundled assets into the given directory on a new background thread. onCreate does
     * not wait for the copy before continuing.
     */
    private void initAirResource(final Context context, final String filePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AssetCopyUtil util = new AssetCopyUtil(context);
                util.copyFile("AirDetect/cascadeClassConfig.xml", filePath + "/cascadeClassConfig.xml");
                util.copyFile("Aivex/tmall_base.bin", filePath + "/tmall_base.bin");
            }
        }).start();
    }

    /**
     * Connects camera 0 through Session when the permission is already held. Otherwise it starts
     * the system request, whose answer arrives in onRequestPermissionsResult.
     */
    private void showCamera() {
        // Request CAMERA permission
        if (PermissionHelper.hasCameraPermission(this)) {
            Log.i(TAG, "CAMERA permission has already been granted. Displaying camera preview.");
            Session.getInstance().connectCamera(0);
        } else {
            PermissionHelper.requestCameraPermission(this);
        }
    }

    /**
     * Ignores requestCode and the arrays and checks the camera permission again directly. If it is
     * still missing, it opens the permission settings, shows a notice and finishes the activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (!PermissionHelper.hasCameraPermission(this)) {
            PermissionHelper.launchPermissionSettings(this);
            Toast.makeText(this, R.string.ar_permission_inactive, Toast.LENGTH_LONG).show();
            finish();
            Log.i(TAG, "CAMERA permission was NOT granted.");
        }
    }

    public void setFullScreenActive(boolean isFullScreen) {
        fullScreenActive = isFullScreen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ArLog.d(TAG, "onCreate start");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ar);

        // The entry must be set before checkTopParamValid. Without valid key settings the activity
        // finishes before any view or receiver is set up, so onDestroy must cope with null fields.
        TopCommonHelper.getInstance().setTopEntry(0);
        if (!TopCommonHelper.getInstance().checkTopParamValid()) {
            Log.e(TAG, "onCreate: You need to set top key and secret first");
            finish();
            return;
        }

        // The same cache directory is passed to ARServiceControl.init below.
        initAirResource(this, getCacheDir().getPath());

        // Any failed support check ends the activity with a toast before further setup. This
        // return also comes before the receiver is registered.
        if (!ArApplication.checkOsVersionSupportKITKAT() || !Platform.isPrepared() || !ARServiceControl.isLibraryReady()) {
            Toast.makeText(this, R.string.ar_toast_not_support, Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // ARServiceControl is initialised before initFocusRegion, which passes the focus region to
        // it.
        ARServiceControl.getInstance().init(getCacheDir().getPath());

        // Order matters here. Screen metrics must be read before initFocusRegion and
        // initMoveOnScreenToolBar use the widths. The banner views must exist before the receiver
        // can call showToast. cameraView must be found before initHandler and initScanView's
        // neighbours use it.
        initScreenParam();
        initToast();
        checkHardwareSupport();
        initCameraView();
        // CONNECTIVITY_ACTION is a sticky broadcast, so onReceive can run right after
        // registration. That is why initToast runs first.
        initNetworkReceiver();
        initMediaControlPad();
        initScanView();
        initFocusRegion();
        initEffectAndVibrator();
        initMoveOnScreenToolBar();
        initDownloaderManager();
        initFocusTest();
        initHandler();
        initStatusBarColor();
        initTaobaoDecode();

        // Only an environment other than "online" sets up HttpClientSslHelper. onDestroy calls
        // HttpClientSslHelper.destroy in either case.
        if (!"online".equalsIgnoreCase(TopCommonHelper.getInstance().topEnv)) {
            HttpClientSslHelper.init(this);
        }
        initFPSProfiler();
    }

    /**
     * Builds a MaConfig from the stored key, with no utdid and debug off, and passes it to
     * Ma.init. It then initialises the QuickResponseCode singleton, which onDestroy tears down.
     */
    private void initTaobaoDecode() {
        MaConfig config = new MaConfig();
        config.appkey = TopCommonHelper.getInstance().getTopKey();
        config.utdid = null;
        config.isDebug = false;
        Ma.init(config);

        QuickResponseCode.getInstance().init();
    }

    /**
     * Called on every onResume, so ChladniCode.init runs each time the activity returns to the
     * foreground; Session then enables Chladni code handling.
     */
    private void initChladniCode() {
        ChladniCode.getInstance().init();
        Session.getInstance().enableChladniCode(true);
    }

    /**
     * Saves the window's current color so hideToolBarMOS can restore it after showToolBarMOS
     * paints the bar black. Earlier versions keep the opaque black default.
     */
    private void initStatusBarColor() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            statusBarColor = getWindow().getStatusBarColor();
        }
    }

    /**
     * Hands the camera view a handler bound to this activity through a weak reference. If the
     * camera view is missing, it only logs an error.
     */
    private void initHandler() {
        if (null != cameraView) {
            cameraView.initTrackHandler(new ARHandler(new WeakReference<>(this)));
        } else {
            Log.e(TAG, "initHandler: failed");
        }
    }

    private void initFocusTest() {
        if (enableFocusTest) {
            focusTest = new ImageView(this);
            focusTest.setImageDrawable(getResources().getDrawable(R.color.colorToast));
            focusTest.setAlpha(0.3f);
            ((RelativeLayout) findViewById(R.id.activity_main)).addView(focusTest);
        }
    }

    /**
     * Empty body, so the calls from the toolbar helpers have no effect here.
     */
    public void setToolbarVisibility(int visibility) {
    }

    private void initEffectAndVibrator() {
        soundEffect = MediaPlayer.create(this, R.raw.sound);
        vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
    }

    /**
     * Requires initEffectAndVibrator to have run first, since the vibrator field is only set
     * there.
     */
    private void vibrate() {
        vibrator.vibrate(vibratePattern, -1);
    }

    /**
     * Only sets FLAG_FULLSCREEN. Leaving video full screen clears it again unless fullScreenActive
     * is set.
     */
    private void hideToolBarStatusBarAndNavigationBar() {
        setToolbarVisibility(View.INVISIBLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Clears translucent status and asks the window to draw the system bar background. The color
     * itself is applied only on Lollipop and later.
     */
    private void setStatusBarColor(int color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(color);
        }
    }

    /**
     * Enters the move-on-screen view: a black status bar with the MOS toolbar shown.
     * hideToolBarMOS reverses both.
     */
    private void showToolBarMOS() {
        setStatusBarColor(getResources().getColor(android.R.color.black));
        setToolbarVisibility(View.INVISIBLE);
        toolbar_mos.setVisibility(View.VISIBLE);
    }

    private void hideToolBarMOS() {
        setStatusBarColor(statusBarColor);
        setToolbarVisibility(View.VISIBLE);
        toolbar_mos.setVisibility(View.INVISIBLE);
    }

    /**
     * Both the back area and the back button run handleBackAction. The title is shifted so that it
     * sits centered on the screen after the button before it.
     */
    private void initMoveOnScreenToolBar() {
        toolbar_mos = (LinearLayout) findViewById(R.id.toolbar_mos);
        LinearLayout backMOS = (LinearLayout) findViewById(R.id.back_mos);
        LinearLayout.LayoutParams btnLP = (LinearLayout.LayoutParams) backMOS.getLayoutParams();
        backMOS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackAction();
            }
        });
        Button backButtonMOS = (Button) findViewById(R.id.button_mos);
        backButtonMOS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBackAction();
            }
        });
        TextView textMOS = (TextView) findViewById(R.id.text_mos);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textMOS.getLayoutParams();
        Log.i(TAG, "initMoveOnScreenToolBar: " + layoutParams.width + "," + btnLP.leftMargin + "," + btnLP.width);
        // Centers the title on screen after subtracting the back button's margin and width. For
        // example, with a 1080 px screen, a 300 px title, a 20 px margin and a 100 px button: 540
        // - 150 - 20 - 100 = 270. It uses the widths declared in the layout params, so they must
        // be fixed pixel sizes.
        layoutParams.leftMargin = screenWidthPixels / 2 - layoutParams.width / 2 - btnLP.leftMargin - btnLP.width;
        textMOS.setLayoutParams(layoutParams);
        toolbar_mos.setVisibility(View.INVISIBLE);
    }

    /**
     * Leaves move-on-screen mode. It tells the state machine, restores the status bar and toolbar,
     * restarts scanning and the frame, hides the media pad, turns the camera view back, resumes
     * tracking and shows the watermark again.
     */
    private void handleBackAction() {
        ArStateMachine.getInstance().dispatch("miss_from_move_on_screen");
        hideToolBarMOS();
        startScan();
        restoreFocusRegionAnimations();
        setMediaControlPadVisibility(View.INVISIBLE);
        if (null != cameraView) {
            cameraView.turnBack();
        }
        Session.getInstance().startTracking();
        MagicAR.showWaterMask(true);
    }

    /**
     * Opens WebViewActivity with the title and URL passed as the "title" and "url" extras.
     */
    public void loadWebView(String title, String actionUrl) {
        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", actionUrl);
        startActivity(intent);
    }

    private boolean isScanStart() {
        return scanStart;
    }

    /**
     * Nothing happens while the overlay is hidden. The animator is started only when scanStart is
     * false, and ObjectAnimator.start begins again from the first value rather than resuming a
     * paused sweep.
     */
    private void startScan() {
        if (uiVisible) {
            if (null != animator && (!scanStart)) {
                animator.start();
                scanStart = true;
            }
            if (null != scanView) {
                scanView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * pause is only called on KitKat and later. The flag is cleared and the line hidden on every
     * version, so startScan can start it again.
     */
    private void stopScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            animator.pause();
        }
        scanStart = false;
        if (null != scanView) {
            scanView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Decodes both scan-line bitmaps at a quarter of their width and height. It builds an
     * endlessly reversing translationY animation between start and end, and the listener swaps the
     * bitmap to match the direction of travel.
     */
    private void initAnimator(int start, int end) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inSampleSize = 4;
        scanDown = BitmapFactory.decodeResource(getResources(), R.drawable.scan_down, opt);
        scanUp = BitmapFactory.decodeResource(getResources(), R.drawable.scan_up, opt);
        animator = ObjectAnimator.ofFloat(scanView, "translationY", start, end);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        lastScanLinePos = start;

        // Compares each frame with the previous position. While the value grows the line moves
        // down and shows scanDown; while it shrinks it shows scanUp. The bitmap is changed only
        // when the direction turns, not on every frame.
        animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float currentValue = (float) valueAnimator.getAnimatedValue();
                boolean isDownDirection = currentValue > lastScanLinePos;
                lastScanLinePos = currentValue;
                if (isDownDirection != lastScanDirection) {
                    lastScanDirection = isDownDirection;
                    scanView.setImageBitmap(lastScanDirection ? scanDown : scanUp);
                }
            }
        };
        animator.addUpdateListener(animatorUpdateListener);
        animator.setDuration(SCAN_ANIMATION_DURATION);
    }

    /**
     * Sizes the focus frame from the screen's width plus height, places four corner icons and the
     * tips text, and passes the frame to ARServiceControl. Worked case: 1080x1920 with a 63 px
     * status bar gives height 1857 and sum 2937. That makes icons 73, width 979 rounded up to 980
     * and height 1174. The frame's top-left is at (50, 341).
     */
    private void initFocusRegion() {
        showCons = (RelativeLayout) findViewById(R.id.showCons);

        int pixelWidth = screenWidthPixels;
        int pixelHeight = screenHeightPixels;
        ArLog.d(TAG, "initFocusRegion: " + pixelWidth + ", " + pixelHeight);
        statusHeight = ScreenUtils.getStatusBarHeight(this);
        // Outside full screen the overlay lies below the status bar, so its height is taken off
        // before the frame is centered.
        if (!fullScreenActive) {
            pixelHeight -= statusHeight;
        }
        // Width is a third of the sum and height two fifths, each capped at the screen's own size.
        // Odd values are rounded up to even so that the halves passed to FocusRegionAnimation are
        // whole.
        iconMeasure = (pixelWidth + pixelHeight) / 40;
        focusRegionWidth = (pixelWidth + pixelHeight) * 1 / 3;
        focusRegionHeight = (pixelWidth + pixelHeight) * 2 / 5;
        if (focusRegionWidth > pixelWidth) {
            focusRegionWidth = pixelWidth;
        }
        if (focusRegionHeight > pixelHeight) {
            focusRegionHeight = pixelHeight;
        }
        if (focusRegionWidth % 2 != 0) {
            focusRegionWidth++;
        }
        if (focusRegionHeight % 2 != 0) {
            focusRegionHeight++;
        }
        ArLog.d(TAG, "initFocusRegion iconMeasure=" + iconMeasure
                + ", focusRegionWidth=" + focusRegionWidth
                + ", pixelWidth " + pixelWidth);

        topLeftCorner = new ImageView(this);
        topLeftCorner.setImageDrawable(getResources().getDrawable(R.drawable.con1));
        RelativeLayout.LayoutParams topLeftParams = new RelativeLayout.LayoutParams(iconMeasure, iconMeasure);
        // Each corner sits inside the frame. Right and bottom corners are pulled in by
        // iconMeasure. In the worked case the top-right corner is at left 1030 - 73 = 957, and the
        // bottom corners are at top 3031 / 2 - 73 = 1442.
        topLeftParams.leftMargin = (pixelWidth - focusRegionWidth) / 2;
        topLeftParams.topMargin = (pixelHeight - focusRegionHeight) / 2;
        showCons.addView(topLeftCorner, topLeftParams);
        focusRegionX = topLeftParams.leftMargin;
        focusRegionY = topLeftParams.topMargin;

        topRightCorner = new ImageView(this);
        topRightCorner.setImageDrawable(getResources().getDrawable(R.drawable.con2));
        RelativeLayout.LayoutParams topRightParams = new RelativeLayout.LayoutParams(iconMeasure, iconMeasure);
        topRightParams.leftMargin = (focusRegionWidth + pixelWidth) / 2 - iconMeasure;
        topRightParams.topMargin = (pixelHeight - focusRegionHeight) / 2;
        showCons.addView(topRightCorner, topRightParams);

        bottomLeftCorner = new ImageView(this);
        bottomLeftCorner.setImageDrawable(getResources().getDrawable(R.drawable.con3));
        RelativeLayout.LayoutParams bottomLeftParams = new RelativeLayout.LayoutParams(iconMeasure, iconMeasure);
        bottomLeftParams.leftMargin = (pixelWidth - focusRegionWidth) / 2;
        bottomLeftParams.topMargin = (focusRegionHeight + pixelHeight) / 2 - iconMeasure;
        showCons.addView(bottomLeftCorner, bottomLeftParams);

        bottomRightCorner = new ImageView(this);
        bottomRightCorner.setImageDrawable(getResources().getDrawable(R.drawable.con4));
        RelativeLayout.LayoutParams bottomRightParams = new RelativeLayout.LayoutParams(iconMeasure, iconMeasure);
        bottomRightParams.leftMargin = (pixelWidth + focusRegionWidth) / 2 - iconMeasure;
        bottomRightParams.topMargin = (pixelHeight + focusRegionHeight) / 2 - iconMeasure;
        showCons.addView(bottomRightCorner, bottomRightParams);

        tips = new TextView(this);
        tips.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        tips.setTextColor(getResources().getColor(android.R.color.white));
        tips.setGravity(Gravity.CENTER);
        showScanTips();
        RelativeLayout.LayoutParams tipsParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        tipsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the tips above the top corners: 341 - 73 - 18 = 250 in the worked case.
        // nearFarTips reuses the same params object, so both texts share one position.
        tipsParams.topMargin = topLeftParams.topMargin - iconMeasure - iconMeasure / 4;
        showCons.addView(tips, tipsParams);

        nearFarTips = (TextView) findViewById(R.id.nearFarTipsText);
        nearFarTips.setGravity(Gravity.CENTER);
        nearFarTips.setLayoutParams(tipsParams);

        ArLog.d(TAG, "initFocusRegion: " + topLeftParams.leftMargin + ", " + topLeftParams.topMargin + ", " + focusRegionWidth + ", " + focusRegionHeight
                + ", " + screenWidthPixels + ", " + screenHeightPixels);
        // The reference height matches the height the frame was centered in: the full screen
        // height, or that height minus the status bar.
        if (fullScreenActive) {
            ARServiceControl.getInstance().setFocusRegion(topLeftParams.leftMargin, topLeftParams.topMargin, focusRegionWidth, focusRegionHeight,
                    screenWidthPixels, screenHeightPixels);
        } else {
            ARServiceControl.getInstance().setFocusRegion(topLeftParams.leftMargin, topLeftParams.topMargin, focusRegionWidth, focusRegionHeight,
                    screenWidthPixels, screenHeightPixels - statusHeight);
        }

        // The animation receives the four corners, the tips view and half the frame size.
        // startFocusRegionAnimations and restoreFocusRegionAnimations drive it when tracking
        // starts and ends.
        focusRegionAnimation = new FocusRegionAnimation(topLeftCorner, topRightCorner, bottomLeftCorner, bottomRightCorner, tips,
                focusRegionWidth / 2, focusRegionHeight / 2);
    }

    private void startFocusRegionAnimations() {
        if (null != focusRegionAnimation) {
            focusRegionAnimation.startAnimations();
        }
    }

    private void restoreFocusRegionAnimations() {
        if (null != focusRegionAnimation) {
            focusRegionAnimation.restoreAnimations();
        }
    }

    private int getFocusRegionX() {
        return focusRegionX;
    }

    private int getFocusRegionY() {
        return focusRegionY;
    }

    /**
     * Shows or hides the corner frame, the distance tips, the scan line and the banner together,
     * and records whether the overlay is visible. Returns false without changing anything if the
     * first three views are not set up yet.
     */
    public boolean setUIVisibility(int newVisibility) {
        if (null != showCons && null != nearFarTips && null != scanView) {
            showCons.setVisibility(newVisibility);
            nearFarTips.setVisibility(newVisibility);
            scanView.setVisibility(newVisibility);
            toast.setVisibility(newVisibility);
            uiVisible = (newVisibility == View.VISIBLE);
        } else {
            return false;
        }
        return true;
    }

    private void initCameraView() {
        cameraView = (FireEyeSurfaceView) findViewById(R.id.camera_view);
    }

    /**
     * Stores the display size in pixels and the density. The focus frame, the MOS title and the
     * landscape media pad positions are all derived from these values.
     */
    private void initScreenParam() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenDensity = dm.density;
        screenWidthPixels = dm.widthPixels;
        screenHeightPixels = dm.heightPixels;
    }

    /**
     * The network banner starts invisible. The fade-in animation takes 1000 ms and is replayed
     * each time showToast runs.
     */
    private void initToast() {
        toast = (LinearLayout) findViewById(R.id.network_toast);
        toastText = (TextView) findViewById(R.id.network_text);
        toastClose = (RelativeLayout) findViewById(R.id.network_close);
        toast.setVisibility(View.INVISIBLE);
        toastAnimation = new AlphaAnimation(0.0f, 1.0f);
        toastAnimation.setDuration(1000);
        // Every touch on the close area is consumed. Only ACTION_UP performs the click and hides
        // the banner.
        toastClose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean consume = false;
                if (v.getId() == R.id.network_close) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            v.performClick();
                            toast.setVisibility(View.INVISIBLE);
                            break;
                    }
                    consume = true;
                }
                return consume;
            }
        });
    }

    /**
     * Shows a banner message with a fade-in while the overlay is visible. Any pending auto-hide is
     * cancelled first so an older timer cannot hide the new text. The background is reset to the
     * default color, and auto-disappearing messages hide after 5000 ms.
     */
    public void showToast(int id, boolean needAutoDisappear) {
        if (uiVisible) {
            mHandler.removeCallbacks(runnable);
            toast.setVisibility(View.INVISIBLE);
            toastText.setText(id);
            toast.setBackgroundColor(getResources().getColor(R.color.colorToast));
            toast.startAnimation(toastAnimation);
            toast.setVisibility(View.VISIBLE);
            if (needAutoDisappear) {
                mHandler.postDelayed(runnable, 5000);
            }
            ArLog.d("ArActivity", "show Toast:" + getResources().getText(id));
        }
    }

    /**
     * Applies the given color after the standard path has set the default background. The next
     * plain showToast call resets it.
     */
    private void showToast(int id, boolean needAutoDisappear, int color) {
        if (uiVisible) {
            showToast(id, needAutoDisappear);
            toast.setBackgroundColor(getResources().getColor(color));
        }
    }

    /**
     * Skipped while the overlay is hidden; in that case setUIVisibility has already set the
     * banner's visibility.
     */
    private void hideToast() {
        if (uiVisible) {
            toast.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Finds the media pad views, attaches the play, full-screen and seek handlers, and hides the
     * pad until move-on-screen video playback shows it.
     */
    private void initMediaControlPad() {
        mediaControlPad = (LinearLayout) findViewById(R.id.mediaControlPad);
        progressText = (TextView) findViewById(R.id.progressText);
        durationText = (TextView) findViewById(R.id.duration);
        initPlayButton();
        initFullScreenButton();
        initSeekBar();
        mediaControlPad.setVisibility(View.INVISIBLE);
    }

    private void initPlayButton() {
        playButton = (Button) findViewById(R.id.playButton);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaControl mediaControl = cameraView.getVideoControl();
                // Decides from the player's live state. The icon is changed to the action that the
                // next tap will perform, and then playback is paused or resumed.
                if (mediaControl.getMediaPlayer().isPlaying()) {
                    playButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.play));
                    mediaControl.pause();
                } else {
                    playButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.pause));
                    mediaControl.resume();
                }
            }
        });
    }

    private void initDownloaderManager() {
        downloadProgress = (TextView) findViewById(R.id.downloadTipsText);
        downloadProgress.setVisibility(View.INVISIBLE);
        DownloaderManager.getInstance().init(this, updateCallback);
    }

    private void initFullScreenButton() {
        fullScreenButton = (Button) findViewById(R.id.fullScreen);
        fullScreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the mode. Entering it hides the MOS toolbar and the banner, sets
                // FLAG_FULLSCREEN, rotates the media pad and sets 2D display mode 1. Leaving it
                // restores the toolbar and portrait pad and sets mode 0.
                isVideoFullScreen = !isVideoFullScreen;
                if (isVideoFullScreen) {
                    fullScreenButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.fullreturn));
                    hideToolBarStatusBarAndNavigationBar();
                    moveMediaControlBarToLandscapeMode();
                    toolbar_mos.setVisibility(View.INVISIBLE);
                    if (null != toast) {
                        toast.setVisibility(View.INVISIBLE);
                    }
                    cameraView.setDisplayModeFor2D(1);
                } else {
                    fullScreenButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.fullscreen));
                    // The window flag is kept when the whole activity runs full screen.
                    if (!fullScreenActive) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    moveMediaControlBarToPortraitMode();
                    toolbar_mos.setVisibility(View.VISIBLE);
                    cameraView.setDisplayModeFor2D(0);
                }
            }
        });
    }

    private void initSeekBar() {
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int progress, boolean fromUser) {
                // Only user drags seek. Progress set from code, for example by updateSeekBar, is
                // ignored here. Worked case: progress 25 of max 100 over a 200000 ms video seeks
                // to 50000 ms.
                final float ratio = (float) progress / (float) seekBar.getMax();
                MediaControl mediaControl = cameraView.getVideoControl();
                final int duration = mediaControl.getDuration();
                if (fromUser) {
                    mediaControl.getMediaPlayer().seekTo((int) (duration * ratio));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateSeekBar((int) (duration * ratio));
                        }
                    });
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final float ratio = (float) seekBar.getProgress() / (float) seekBar.getMax();
                MediaControl mediaControl = cameraView.getVideoControl();
                final int duration = mediaControl.getDuration();
                // A zero duration means nothing is loaded, so no seek is made when the drag ends.
                if (duration != 0) {
                    mediaControl.getMediaPlayer().seekTo((int) (duration * ratio));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateSeekBar((int) (duration * ratio));
                        }
                    });
                }
            }
        });
    }

    /**
     * Rotates the pad by 90 degrees and moves it toward the screen's top-left. Example: density 3,
     * pad height 150 and a 1080x1920 screen give translationY 30 + 75 - 960 = -855 and
     * translationX 30 + 75 - 540 = -435. It reads getHeight, so the pad must already have been
     * laid out.
     */
    private void moveMediaControlBarToLandscapeMode() {
        if (null != mediaControlPad) {
            int height = mediaControlPad.getHeight();
            mediaControlPad.setRotation(90.0f);
            mediaControlPad.setTranslationY(10 * screenDensity + height / 2 - screenHeightPixels / 2);
            mediaControlPad.setTranslationX(10 * screenDensity + height / 2 - screenWidthPixels / 2);
        }
    }

    private void moveMediaControlBarToPortraitMode() {
        if (null != mediaControlPad) {
            mediaControlPad.setRotation(0);
            mediaControlPad.setTranslationY(0);
            mediaControlPad.setTranslationX(0);
        }
    }

    private void updateProgressText(int progressInMillisecond) {
        if (null != progressText) {
            progressText.setText(millisecondToTimeString(progressInMillisecond));
        }
    }

    /**
     * Maps milliseconds onto the bar's scale. 50000 ms of 200000 with max 100 gives 0.25 * 100 =
     * 25. It does nothing while the duration is zero.
     */
    private void updateSeekBar(int progressInMillisecond) {
        if (null != seekBar) {
            int duration = cameraView.getVideoControl().getDuration();
            int max = seekBar.getMax();
            if (duration != 0) {
                float ratio = (float) progressInMillisecond / duration;
                seekBar.setProgress((int) (ratio * max));
            }
        }
    }

    /**
     * Formats whole seconds as minutes and seconds and drops the remaining milliseconds. 125400
     * gives "02:05". Minutes are not capped, so 6000000 gives "100:00".
     */
    private String millisecondToTimeString(int milliSeconds) {
        int sec = milliSeconds / 1000;
        return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60);
    }

    private void updateDuration(int durationInMillisecond) {
        if (null != durationText) {
            durationText.setText(millisecondToTimeString(durationInMillisecond));
        }
    }

    private void setMediaControlPadVisibility(int isViewGroupStateVisible) {
        if (null != mediaControlPad) {
            mediaControlPad.setVisibility(isViewGroupStateVisible);
        }
    }

    /**
     * Toggles the pad from its isShown state, so it also shows the pad when a parent view is
     * hidden.
     */
    public void onClickMediaControlPad() {
        if (null != mediaControlPad) {
            if (mediaControlPad.isShown()) {
                mediaControlPad.setVisibility(View.INVISIBLE);
            } else {
                mediaControlPad.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The scan line is a sixth of the screen height. It animates from fully above the screen
     * (-height) down to the bottom edge. On a 1920 px screen that is 320 px, moving from -320 to
     * 1920.
     */
    private void initScanView() {
        scanView = (ImageView) findViewById(R.id.scan_line);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scanView.getLayoutParams();
        lp.height = ScreenUtils.getScreenHeight(this) / 6;
        scanView.setLayoutParams(lp);
        initAnimator(lp.height * -1, ScreenUtils.getScreenHeight(this));
    }

    /**
     * Registered here and unregistered in onDestroy.
     */
    private void initNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Stops the scan line and tracking before pausing the camera view, so no tracking result
     * arrives while it is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopScan();
        Session.getInstance().stopTracking();
        ArLog.d(TAG, "onPause start");
        if (null != cameraView) {
            cameraView.onPause();
        }
        ArLog.d(TAG, "onPause finish");
    }

    /**
     * The camera is connected or the permission requested first. If the camera view was showing
     * content with the marker no longer tracked, the scanning UI is restored. Callbacks are then
     * bound again and tracking restarts.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ArLog.d(TAG, "onResume start");
        showCamera();
        if (null != cameraView && cameraView.isLastStateRenderingAndMarkerNotTracking()) {
            startScan();
            restoreFocusRegionAnimations();
            MagicAR.showWaterMask(true);
            setMediaControlPadVisibility(View.INVISIBLE);
        }
        if (null != cameraView) {
            cameraView.onResume();
            cameraView.setOnRecognizeCallback(this);
            cameraView.setOnMediaCallback(this);
            cameraView.setOnWebViewCallback(this);
            cameraView.setOnFPSCallback(this);
        }

        Session.getInstance().startTracking();
        // Runs on every resume, not only once, and pairs with ChladniCode.destroy in onDestroy.
        initChladniCode();
        ArLog.d(TAG, "onResume finish");
    }

    /**
     * Besides stopping tracking and the camera view, it resets the tip and bubble state and
     * disconnects the camera, which onResume connects again through showCamera.
     */
    @Override
    protected void onStop() {
        ArLog.d(TAG, "onStop start");
        super.onStop();
        stopScan();
        resetUIState();
        Session.getInstance().stopTracking();
        if (null != cameraView) {
            cameraView.onStop();
        }
        Session.getInstance().disconnectCamera();
        ArLog.d(TAG, "onStop finish");
    }

    /**
     * Tears down ARServiceControl early and sets the flag that makes onDestroy skip doing it
     * again.
     */
    public void destroyManual() {
        isDestroyManualCalled = true;
        ARServiceControl.getInstance().destroy();
        ARServiceControl.deleteInstance();
    }

    /**
     * Most fields are null-checked because onCreate may have returned before creating them.
     * unregisterReceiver throws when the receiver was never registered, which is why that call is
     * wrapped. super.onDestroy runs last, after the singletons are torn down.
     */
    @Override
    protected void onDestroy() {
        ArLog.d(TAG, "onDestroy: start");
        if (null != receiver) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {
                ArLog.d(TAG, "onDestroy:" + e);
            }
        }
        if (null != soundEffect) {
            soundEffect.stop();
            soundEffect.release();
            soundEffect = null;
        }

        if (null != cameraView) {
            cameraView.onDestroy();
            cameraView = null;
        }
        // Ends and cancels the animator and removes its listeners so that no update runs against
        // the released scan view.
        if (null != animator) {
            animator.end();
            animator.removeUpdateListener(animatorUpdateListener);
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        HttpClientSslHelper.destroy();
        if (!isDestroyManualCalled) {
            ARServiceControl.getInstance().destroy();
            ARServiceControl.deleteInstance();
        }
        QuickResponseCode.getInstance().destroy();
        ChladniCode.getInstance().destroy();
        Session.deleteInstance();
        ArStateMachine.getInstance().reset();
        ArLog.d(TAG, "onDestroy: finish");
        super.onDestroy();
    }

    /**
     * On x86 or x86_64 a dialog is shown whose only button finishes the activity. onCreate keeps
     * setting up behind it.
     */
    private void checkHardwareSupport() {
        String abis = Build.CPU_ABI;
        if (abis.equals("x86") || abis.equals("x86_64")) {
            initUnsupportDialog(abis);
        }
    }

    private void initUnsupportDialog(String abis) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("unsupport CPU_ABIS:" + abis)
                .setPositiveButton(R.string.ar_go_on, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        unsupportDialog = builder.create();
        // A touch outside the dialog does not dismiss it, so the button is the way out.
        unsupportDialog.setCanceledOnTouchOutside(false);
        unsupportDialog.show();
    }

    public void updateDownloadProgressText(String progressText) {
        downloadProgress.setText(progressText);
    }

    public void setDownloadProgressVisible(int visibility) {
        if (null != downloadProgress) {
            downloadProgress.setVisibility(visibility);
        }
    }

    /**
     * Creates the bubble once and fills its text straight away. Repeated first-track events do
     * nothing until destroyBubble or resetUIState clears bubbleReady.
     */
    private void createBubble() {
        if (!bubbleReady) {
            MagicAR.createBubble();
            updateBubbleText();
            bubbleReady = true;
        }
    }

    private void destroyBubble() {
        if (bubbleReady) {
            MagicAR.destroyBubble();
            bubbleReady = false;
        }
    }

    /**
     * Returns null here, so updateBubbleText sends no bitmaps unless a subclass overrides this.
     */
    protected Bitmap[] getBubbleBitmaps() {
        return null;
    }

    private void updateBubbleText() {
        Bitmap[] bubbleBmps = getBubbleBitmaps();
        if (null != bubbleBmps) {
            for (int i = 0; i < bubbleBmps.length; i++) {
                Bitmap bubbleBmp = bubbleBmps[i];
                if (null != bubbleBmp) {
                    // The buffer is sized rowBytes times height, the full pixel data of the
                    // bitmap, so copyPixelsToBuffer fits. Its backing array is sent with the
                    // bitmap's width and height.
                    java.nio.ByteBuffer buf = java.nio.ByteBuffer.allocate(bubbleBmp.getRowBytes() * bubbleBmp.getHeight());
                    bubbleBmp.copyPixelsToBuffer(buf);
                    MagicAR.updateBubbleText(buf.array(), bubbleBmp.getWidth(), bubbleBmp.getHeight());
                }
            }
        }
    }

    private void updateBubblePos(DetectedObject detectedObject) {
        if (bubbleReady) {
            // Maps the detected box into screen pixels. Screen X comes from the box's vertical
            // position counted up from the focus height, plus half the box height. Screen Y comes
            // from the box's left edge. Both are offset by the frame's top-left. Example: factor
            // 1, scaled focus height 800, bottom 600, top 500, frame at (50, 341) and left 100
            // give (200 + 50 + 50, 100 + 341) = (300, 441).
            float factor = ARServiceControl.getInstance().getScaleRatio() * ARServiceControl.getInstance().getDeflateRatio();
            float targetYPos = ARServiceControl.getInstance().getFocusHeight() / ARServiceControl.getInstance().getDeflateRatio() - detectedObject.bottom_;
            float targetXPos = detectedObject.left_;
            int screenX = (int) (factor * targetYPos + factor * (detectedObject.bottom_ - detectedObject.top_) / 2 + getFocusRegionX());
            int screenY = (int) (factor * targetXPos) + getFocusRegionY();
            MagicAR.setBubbleAnchorPos(screenX, screenY);
        }
    }

    //no result tips
    private void showResultTips(int type) {
        // 1 shows the no-result text; 0 and any other value show the normal scan text.
        switch (type) {
            case 0:
                showScanTips();
                break;
            case 1:
                showNoResultTips();
                break;
            default:
                showScanTips();
                break;
        }
    }

    protected void setScanTips(@StringRes int resId) {
        if (null != tips) {
            tips.setText(resId);
        }
    }

    public void showScanTips() {
        setScanTips(R.string.ar_scan_tips);
    }

    public void showNoResultTips() {
        setScanTips(R.string.ar_no_result);
    }

    /**
     * Posts a UI update only when the code changes. The runnable reads the field when it runs, so
     * it shows the newest code even if several changes were queued.
     */
    private void resetNoResultTips(final int type) {
        if (type != lastNoResultFlag) {
            lastNoResultFlag = type;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showResultTips(lastNoResultFlag);
                }
            });
        }
    }

    //near far tips
    private void showNearFarTips(int type) {
        // 1 asks the user to move away, 2 to come closer; 0 and any other value clear the text.
        switch (type) {
            case NO_TIPS:
                resetNearFarTips();
                break;
            case TIPS_NEAR:
                showNearTips();
                break;
            case TIPS_FAR:
                showFarTips();
                break;
            default:
                resetNearFarTips();
                break;
        }
    }

    protected void setNearFarTips(@StringRes int resId) {
        if (null != nearFarTips) {
            nearFarTips.setText(resId);
        }
    }

    private void resetNearFarTips() {
        if (null != nearFarTips) {
            nearFarTips.setText("");
        }
    }

    public void showNearTips() {
        setNearFarTips(R.string.ar_too_near);
    }

    public void showFarTips() {
        setNearFarTips(R.string.ar_too_far);
    }

    /**
     * Same change filter as resetNoResultTips, applied to the distance hint.
     */
    private void recognizeNearFarTips(final int type) {
        if (type != lastNearFarFlag) {
            lastNearFarFlag = type;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showNearFarTips(lastNearFarFlag);
                }
            });
        }
    }

    /**
     * Makes the next no-result code always count as a change. It clears bubbleReady without
     * calling MagicAR.destroyBubble.
     */
    private void resetUIState() {
        lastNoResultFlag = -1;
        bubbleReady = false;
    }

    /**
     * Reads the count straight from MagicAR; protected, so a subclass can override it.
     */
    protected int getMaxBubbleCount() {
        return MagicAR.getBubbleCount();
    }

    /**
     * The sound starts on the calling thread. The frame animation, the vibration and stopping the
     * scan line are posted to the UI thread.
     */
    @Override
    public void onFirstTrackNFT(TrackResult trackResult) {
        soundEffect.start();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startFocusRegionAnimations();
                vibrate();
                stopScan();
            }
        });
    }

    @Override
    public void onDisappearNFT() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Targets set to stay visible, when they are not showing a model, switch to the
                // move-on-screen toolbar. Every other case hides the download percentage and
                // returns to scanning.
                if (cameraView.isCurrentTargetAlwaysShow() && !cameraView.isCurrentShowObjsModel()) {
                    showToolBarMOS();
                } else {
                    setDownloadProgressVisible(View.INVISIBLE);
                    restoreFocusRegionAnimations();
                    startScan();
                }
            }
        });
    }

    @Override
    public void onFirstTrackAIR(DetectedObject detectedObject) {
        if (null != detectedObject) {
            soundEffect.start();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startFocusRegionAnimations();
                    vibrate();
                    stopScan();
                }
            });
            // Only objects labelled "tmjl" get a bubble. Other labels still get the sound, the
            // vibration and the frame animation.
            if (detectedObject.label_.equalsIgnoreCase("tmjl")) {
                createBubble();
            }
        }
    }

    /**
     * Repositions the bubble on each tracking update for "tmjl" objects; updateBubblePos ignores
     * the call if no bubble exists.
     */
    @Override
    public void onTrackingAIR(DetectedObject detectedObject) {
        if (null != detectedObject) {
            if (detectedObject.label_.equalsIgnoreCase("tmjl")) {
                updateBubblePos(detectedObject);
            }
        }
    }

    @Override
    public void onDisappearAIR() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                restoreFocusRegionAnimations();
                startScan();
            }
        });
        // The bubble is destroyed on the calling thread, while the scanning UI is restored on the
        // UI thread.
        destroyBubble();
    }

    @Override
    public void onRecognizeNoResult(int type) {
        resetNoResultTips(type);
    }

    @Override
    public void onRecognizeNearFarTips(int type) {
        recognizeNearFarTips(type);
    }

    @Override
    public void onUpdateMediaControlPad() {
        // The pad is refreshed only for a video shown in move-on-screen mode. Duration, position
        // text and seek bar are all read from the same MediaControl.
        if (cameraView.isCurrentShowObjsVideo() && cameraView.isCurrentShowObjsMoveOnScreen()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MediaControl mediaControl = cameraView.getVideoControl();
                    updateDuration(mediaControl.getDuration());
                    updateProgressText(mediaControl.getPosition());
                    updateSeekBar(mediaControl.getPosition());
                }
            });
        }
    }

    @Override
    public void onWebViewLoad(String title, String url) {
        loadWebView(title, url);
    }

    /**
     * The FPS panel is shown only when ArApplication.fpsEnable is set. If it is not, the text
     * views stay null and every FPS callback returns at once.
     */
    public void initFPSProfiler() {
        if (ArApplication.fpsEnable) {
            fpsLinearLayout = (LinearLayout) findViewById(R.id.fps);
            fpsLinearLayout.setVisibility(View.VISIBLE);
            fpsCamera = (TextView) findViewById(R.id.fps_camera);
            fpsAlgorithm = (TextView) findViewById(R.id.fps_algorithm);
            fpsRender = (TextView) findViewById(R.id.fps_render);
        }
    }

    @Override
    public void onCameraFPS(final int cameraFPS) {
        // Skips posting when the value has not changed. The runnable reads the field when it runs,
        // so it always shows the latest value.
        if (ArApplication.fpsEnable && null != fpsCamera && fpsCameraText != cameraFPS) {
            fpsCameraText = cameraFPS;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fpsCamera.setText("Camera fps: " + fpsCameraText);
                }
            });
        }
    }

    @Override
    public void onCameraWithAlgorithmFPS(final int algorithmFPS) {
        if (ArApplication.fpsEnable && null != fpsAlgorithm && fpsAlgorithmText != algorithmFPS) {
            fpsAlgorithmText = algorithmFPS;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fpsAlgorithm.setText("Algorithm Camera fps: " + fpsAlgorithmText);
                }
            });
        }
    }

    @Override
    public void onRenderFPS(final int renderFPS) {
        if (ArApplication.fpsEnable && null != fpsRender && fpsRenderText != renderFPS) {
            fpsRenderText = renderFPS;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    fpsRender.setText("Render fps: " + fpsRenderText);
                }
            });
        }
    }

}
