/*
 * Lets an Activity's content draw under the status bar and reports the system bar insets to a
 * callback. setEnabled sets window flags and layout-fullscreen UI flags, then puts an insets
 * listener on the content view and asks for a new insets pass so the callback fires for the
 * current window. setColorAttr tints the status bar from a theme attribute on Lollipop and later.
 */
package com.lannedex.baselib.support.statusbar;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.view.OnApplyWindowInsetsListener;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.WindowInsetsCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：内容延伸到状态栏下方，状态栏着色，并把系统栏占用的区域(insets)交给回调处理
 */
public class StatusBarHelper {

    public interface OnConsumeInsetsCallback {
        void onConsumeInsets(Rect consume);
    }

    private final Activity activity;
    private final int statusBarMode;
    private final int navigationBarMode;
    private OnConsumeInsetsCallback callback;

    /**
     * @param statusBarMode     状态栏模式，非0时内容延伸到状态栏下方
     * @param navigationBarMode 导航栏模式，保留
     */
    public StatusBarHelper(Activity activity, int statusBarMode, int navigationBarMode) {
        this.activity = activity;
        this.statusBarMode = statusBarMode;
        this.navigationBarMode = navigationBarMode;
    }

    public void setOnConsumeInsetsCallback(OnConsumeInsetsCallback callback) {
        this.callback = callback;
    }

    public void setEnabled(boolean enabled) {
        // Nothing happens when disabling or when statusBarMode is 0; an earlier setEnabled(true)
        // is not undone.
        if (!enabled || statusBarMode == 0) return;
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Translucent status has to be cleared for setStatusBarColor to take effect, and
            // DRAWS_SYSTEM_BAR_BACKGROUNDS makes the window paint the bar itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        View decor = window.getDecorView();
        // LAYOUT_STABLE keeps the reported insets steady when bars hide, and LAYOUT_FULLSCREEN
        // lets the content start at the top of the screen, under the status bar.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                // callback is read on each insets pass, so a callback set after setEnabled still
                // gets later insets.
                if (callback != null) {
                    callback.onConsumeInsets(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                            insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
                }
                // Consuming the insets stops them reaching the content's children and leaves any
                // padding to the callback; a 72 px status bar with no navigation bar gives Rect(0,
                // 72, 0, 0).
                return insets.consumeSystemWindowInsets();
            }
        });
        // Asks for a new dispatch because the window may have applied its insets before the
        // listener was attached.
        ViewCompat.requestApplyInsets(content);
    }

    /**
     * 状态栏颜色取自主题属性
     */
    public void setColorAttr(int attr) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;
        TypedArray a = activity.obtainStyledAttributes(new int[]{attr});
        // An attribute missing from the theme gives 0, which makes the status bar fully
        // transparent.
        int color = a.getColor(0, 0);
        a.recycle();
        activity.getWindow().setStatusBarColor(color);
    }
}
