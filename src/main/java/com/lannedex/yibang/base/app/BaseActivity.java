/*
 * Layers data binding and common screen helpers on the baselib activity base. When baselib calls
 * initLayoutViews, the content view is bound into binding and dataBinding, and its initViews call
 * runs initView then initData. onCreate calls requestPermissions after baselib's onCreate unless
 * the activity is finishing. The rest covers toolbar styling, login routing, a stored share option
 * for the share dialog, a camera/album action sheet, and a checkParams entry whose failures go
 * through the CheckParams aspect.
 */
package com.lannedex.yibang.base.app;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.tencent.android.tpush.XGPushClickedResult;
import com.yanzhenjie.album.api.widget.Widget;

/**
 * 当前页面的基类：在baselib.BaseActivity之上绑定布局(DataBinding)，
 * 页面标志位(getPageCode)、参数解析(initParams)、insets(onConsumeInsets)沿用baselib的钩子。
 */
public abstract class BaseActivity<P extends BasePresenter, T extends ViewDataBinding> extends com.lannedex.baselib.base.BaseActivity<P> {

    /**
     * 内容布局的绑定，setContentView之后可用
     */
    public T binding;

    /** 同一个绑定，供按此名称访问的页面使用 */
    public T dataBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the activity is already finishing by the end of baselib's onCreate, so no
        // permission request starts for a closing screen.
        if (!isFinishing()) {
            requestPermissions();
        }
    }

    /**
     * 页面创建完成后申请运行所需权限，默认不申请
     */
    public void requestPermissions() {
    }

    @Override
    protected void initLayoutViews() {
        // Binds the view baselib already set rather than inflating again; both fields then hold
        // the same binding object.
        binding = DataBindingUtil.bind(getContentView());
        dataBinding = binding;
    }

    @Override
    public View getView() {
        return getContentView();
    }

    /**
     * baselib在setContentView之后调用，依次执行initView、initData
     */
    @Override
    public void initViews() {
        // initView runs first so code in initData can use the views it set up.
        initView();
        initData();
    }

    public void initView() {
    }

    public void initData() {
    }

    protected void onVisibleChanged(boolean visible) { }

    /** 网络是否可用时页面的提示，由页面自行调用并实现 */
    protected void setProgressVisible(boolean networkAnomaly) { }

    public Context getContext() {
        return this;
    }

    public Activity getActivityContext() {
        return this;
    }

    public void showToast(String msg) {
        ToolToast.showToast(msg);
    }

    public void setToolbarTitle(String title) {
        setCenterTitle(title);
    }

    /**
     * 透明标题栏：背景透明，返回图标、标题、右侧文字为白色
     */
    public void setTransparentToolbar() {
        // A layout without this container keeps its own background, but the icon and title colours
        // are still set through baselib.
        View parent = findView(R.id.rl_toolbar_parent);
        if (parent != null) {
            parent.setBackgroundColor(Color.TRANSPARENT);
        }
        setLeftIcon(R.mipmap.back_white);
        setLeftTitleColor(Color.WHITE);
        setCenterTitleColor(Color.WHITE);
        setRightTitleColor(Color.WHITE);
    }

    /**
     * 标题栏背景色
     */
    public void setToolbarColor(@ColorRes int color) {
        View parent = findView(R.id.rl_toolbar_parent);
        if (parent != null) {
            parent.setBackgroundColor(ContextCompat.getColor(this, color));
        }
    }

    /**
     * 标题文字大小(px)
     */
    public void setTitleTextSize(float size) {
        TextView title = findView(R.id.title);
        if (title != null) {
            // COMPLEX_UNIT_PX takes size as raw pixels, not sp, so 48f is 48 px whatever the
            // user's font scale.
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * 显示已选数量，如“3/6”
     */
    public void showCount(int count, TextView textView, int max) {
        textView.setText(count + "/" + max);
    }

    public boolean isLogin() {
        return JoyUtils.isLoggedIn();
    }

    public void toLogin() {
        ActivityHelper.startLoginActivity(this);
    }

    public void toLogin(boolean isMain) {
        ActivityHelper.startLoginActivity(this, isMain);
    }

    /**
     * Set by setShareOption and read by showShareDialog; while it is null, showShareDialog does
     * nothing.
     */
    private ShareOption shareOption;

    /** 标题栏返回键旁的文字 */
    public void setBackText(String text) {
        TextView tvLeft = (TextView) findView(R.id.title_left);
        if (tvLeft != null) {
            tvLeft.setText(text);
        }
    }

    /** 保存分享内容；showRight为true时标题栏右侧显示"分享" */
    public void setShareOption(ShareOption option, final UMShareListener listener, boolean showRight) {
        this.shareOption = option;
        // The "分享" button is added only when showRight is true and option is non-null; a later
        // call with showRight false still replaces the stored option.
        if (showRight && option != null) {
            setRightText("分享", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShareDialog(listener);
                }
            });
        }
    }

    /** 打开分享面板，内容来自setShareOption */
    public void showShareDialog(UMShareListener listener) {
        if (shareOption != null) {
            // shareOption is read at tap time, so a later setShareOption changes what an existing
            // button shares, while the listener stays the one given when that button was set.
            ShareUtils.shareOption(this, listener, shareOption);
        }
    }

    /**
     * 选择图片的底部菜单：拍照调用openCamera，相册调用openAlbum
     */
    protected ActionSheet.Builder createActionSheet() {
        return ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "相册")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 is the first other button, 拍照; any other index, here only 1
                        // (相册), opens the album. Both hooks do nothing until a subclass overrides
                        // them.
                        if (index == 0) {
                            openCamera();
                        } else {
                            openAlbum();
                        }
                    }
                });
    }

    protected void openCamera() {
    }

    protected void openAlbum() {
    }

    /**
     * 相册页面的标题栏样式
     */
    public Widget getAlbumWidget() {
        // colorPrimary is used for both the status bar and the toolbar of the album screen.
        int color = ContextCompat.getColor(this, R.color.colorPrimary);
        return Widget.newLightBuilder(this).title("相册").statusBarColor(color).toolBarColor(color).build();
    }

    /**
     * 参数校验入口：onCheckParams抛出的JoyException由CheckParamsAspect提示，并返回false
     */
    @CheckParams
    public boolean checkParams(int type, Object... params) {
        try {
            // A checked exception from onCheckParams is wrapped in RuntimeException and a runtime
            // one is rethrown as is, so this body returns true only when onCheckParams finishes
            // without throwing.
            onCheckParams(type, params);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return true;
    }

    protected void onCheckParams(int type, Object... params) throws Exception {
    }

    /** A screen opened from a tapped push notification; subclasses read its custom content. */
    protected boolean handlePushClick(XGPushClickedResult click) {
        // The default ignores the click and returns true.
        return true;
    }
}
