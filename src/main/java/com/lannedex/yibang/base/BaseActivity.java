/*
 * Base activity for screens that pair a baselib presenter with a data binding. It binds the
 * content view, splits baselib's initViews into initView then initData, and routes baselib's
 * page-code, insets and params hooks through overridable chains that end at the baselib versions.
 * From onCreate to onDestroy it stays registered on RxBus for the forced-logout event. On every
 * onStart it requests four runtime permissions, showing a non-cancelable dialog while any of them
 * is denied.
 */
package com.lannedex.yibang.base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.common.DeviceLoginGuard;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;

/**
 * desp 封装的BaseActivity
 */
public abstract class BaseActivity<P extends BasePresenter, T extends ViewDataBinding> extends com.lannedex.baselib.base.BaseActivity<P> {

    /**
     * Stays null until initLayoutViews binds the view that baselib already inflated as the content
     * view.
     */
    protected T binding;

    /**
     * Requested as one batch; the single Boolean result is true only when all four are granted.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission.READ_PHONE_STATE};

    /**
     * Built on the first denial and kept, so repeated checks reuse one dialog.
     */
    private AlertDialog permissionDialog;
    public  int         settingsRequestCode = 65535;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister at the start of onDestroy.
        RxBus.getInstance().register(this);
    }

    @Override
    protected void initLayoutViews() {
        binding = DataBindingUtil.bind(getContentView());
    }

    @Override
    public View getView() {
        return getContentView();
    }

    // baselib calls initViews after setContentView; the screens of this family fill initView, then initData
    @Override
    public void initViews() {
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void setToolbarTitle(String title) {
        setCenterTitle(title);
    }

    protected Context getActivityContext() {
        return this;
    }

    // the screens of this family name baselib's hooks getTitleMode/getBarType/getRequestMode/getVariableId/getPageType
    // (page flags), adjustContentPadding/applyInsets/applyWindowInsets/applyToolbarInsets (insets) and
    // initArguments/readArguments/parseArguments (params)
    @Override
    public int getPageCode() {
        // Each link only forwards to the next, and the last returns baselib's getPageCode.
        // Overriding any link decides the value for all links above it: overriding getBarType, for
        // example, leaves getRequestMode, getVariableId and getPageType unreached from
        // getPageCode.
        return getTitleMode();
    }

    public int getTitleMode() {
        return getBarType();
    }

    public int getBarType() {
        return getRequestMode();
    }

    public int getRequestMode() {
        return getVariableId();
    }

    public int getVariableId() {
        return getPageType();
    }

    public int getPageType() {
        return super.getPageCode();
    }

    @Override
    public void onConsumeInsets(Rect consume) {
        // Same pattern for insets: the Rect passes unchanged through four links to baselib's
        // onConsumeInsets.
        adjustContentPadding(consume);
    }

    public void adjustContentPadding(Rect consume) {
        applyInsets(consume);
    }

    public void applyInsets(Rect consume) {
        applyWindowInsets(consume);
    }

    public void applyWindowInsets(Rect consume) {
        applyToolbarInsets(consume);
    }

    public void applyToolbarInsets(Rect consume) {
        super.onConsumeInsets(consume);
    }

    /**
     * These three helpers all forward to baselib's applyTopInset. A call with only a Rect, such as
     * applyInsets(rect), resolves to the one-argument applyInsets of the chain above, since Java
     * prefers a non-varargs match.
     */
    public void applyPadding(Rect inset, int... ids) {
        applyTopInset(inset, ids);
    }

    public void applyInsets(Rect inset, int... ids) {
        applyTopInset(inset, ids);
    }

    public void applyInsetsToView(Rect inset, int... ids) {
        applyTopInset(inset, ids);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Same pattern again; baselib's initParams result comes back unchanged.
        return initArguments(savedInstanceState);
    }

    public boolean initArguments(@Nullable Bundle savedInstanceState) {
        return readArguments(savedInstanceState);
    }

    public boolean readArguments(@Nullable Bundle savedInstanceState) {
        return parseArguments(savedInstanceState);
    }

    public boolean parseArguments(@Nullable Bundle savedInstanceState) {
        return super.initParams(savedInstanceState);
    }

    public void showToast(String msg) {
        showMessage(msg);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so a permission revoked while in the background is caught. After
        // the settings screen the check runs here and again in onActivityResult.
        checkPermissions();
    }

    @Override
    protected void onDestroy() {
        RxBus.getInstance().unregister(this);

        super.onDestroy();
    }

    @Subscribe(tag = 65537)
    public void loginOut(String msg) {
        // Keyed on the concrete subclass's simple name, so only the activity the guard reports as
        // top reacts.
        if (!DeviceLoginGuard.isTopActivity(getActivityContext(), getClass().getSimpleName())) {
            return;
        }

        // Shows the other-device notice, then hands logout only a soft reference to this activity.
        SoftReference<Context> reference = new SoftReference<Context>(getActivityContext());
        showMessage("用户已在其他设备登录！");
        DeviceLoginGuard.logout(reference);
    }

    public void checkPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions)
                .subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                // The raw Consumer receives Object; the cast unboxes the emitted Boolean.
                handlePermissionResult((boolean) o);
            }

            public void handlePermissionResult(@NonNull Boolean granted) throws Exception {
                if (granted){
                    if (permissionDialog != null){
                        permissionDialog.dismiss();
                    }
                } else {
                    if (permissionDialog == null){
                        // Not cancelable by back or by an outside touch, so the user must pick a
                        // button: cancel finishes this activity, and go opens this app's details
                        // page in system settings.
                        permissionDialog = new AlertDialog.Builder(BaseActivity.this)
                                .setTitle("重要")
                                .setMessage("APP需要定位及内存使用权限，请授予权限后运行！")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .setPositiveButton("前往", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                                        startActivityForResult(intent, settingsRequestCode);
                                    }
                                })
                                .setCancelable(false)
                                .create();
                    }
                    // Guards against a second show when the check runs twice after returning from
                    // settings.
                    if (!permissionDialog.isShowing()){
                        permissionDialog.show();
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the return from settings triggers a recheck.
        if (requestCode == settingsRequestCode){
            checkPermissions();
        }
    }
}
