/*
 * Hosts a camera barcode scanner by handing the layout's scanner view to a zxing-android-embedded
 * CaptureManager and forwarding the activity's lifecycle, saved state and permission results to
 * it. The toolbar title comes from the extra set by createIntent or, after recreation, from the
 * saved state, and falls back to a fixed default when empty.
 */
package com.lannedex.yibang.ui.base.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.journeyapps.barcodescanner.CaptureManager;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityQrBinding;
import com.lannedex.yibang.utils.StringUtils;

public class QRActivity extends BaseActivity<BasePresenter, ActivityQrBinding> {

    /**
     * One key serves both the intent extra and the saved-state entry, so initParams reads either
     * source the same way.
     */
    private static final String TITLE_KEY = "title";

    private CaptureManager captureManager;
    private String title;

    public static Intent createIntent(Context context, String title) {
        Intent intent = new Intent();
        intent.setClass(context, QRActivity.class);
        intent.putExtra(TITLE_KEY, title);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qr;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built after super.onCreate so the scanner view is read from the binding after base
        // setup; initializeFromIntent applies scan settings from the launching intent and saved
        // state, and decode starts looking for a barcode.
        captureManager = new CaptureManager(this, binding.barcodeScanner);
        captureManager.initializeFromIntent(getIntent(), savedInstanceState);
        captureManager.decode();
    }

    @Override
    public void initViews() {
        // An empty title, e.g. from createIntent with an empty string, is replaced by the default
        // text.
        if (StringUtils.isEmpty(title)) {
            title = "扫一扫";
        }
        setCenterTitle(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is forwarded so the manager resumes, pauses or releases the
        // scanner along with the screen.
        captureManager.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
        // Saved so a recreated activity keeps the title passed in the first intent; initParams
        // reads it back.
        outState.putString(TITLE_KEY, title);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The manager receives the result so it can act on a camera permission request it made.
        captureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // The title extra is read only on a fresh start. With a saved state the title is restored
        // from that state.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null) {
                title = intent.getStringExtra(TITLE_KEY);
            }
        } else {
            title = savedInstanceState.getString(TITLE_KEY);
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    public class ViewController {

    }

}
