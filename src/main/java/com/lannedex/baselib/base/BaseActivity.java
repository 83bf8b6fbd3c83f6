/*
 * A base activity that builds its screen from the flags a subclass returns in getPageCode.
 * onCreate first lets initParams end the page early, then ORs in FLAG_IMMERSIVE and
 * FLAG_NO_DOUBLE_CLICK. setContentView inflates the layout and runs, in order, initLayoutViews,
 * toolbar, presenter, status bar, light status bar and click debounce setup; onCreate calls
 * initViews after that. View lookups go through findView, which caches hits by id, and the title
 * bar helpers reach their widgets that way, doing nothing when the layout lacks them. The
 * presenter is created by reflection from the generic type argument and detached in onDestroy, and
 * one loading dialog is kept in loadingDialog.
 */
package com.lannedex.baselib.base;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannedex.baselib.R;
import com.lannedex.baselib.Timer;
import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.baselib.support.statusbar.StatusBarHelper;
import com.lannedex.baselib.widget.LoadingProgressDialog;
import com.lannedex.yibang.delegate.NoDoubleClickDelegate;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.tools.ToolToast;
import com.lannedex.yibang.utils.ReflectionUtils;

/**
 * 基类，其它Activity继承,同时具备基本的Activity处理能力。
 * 支持标题栏；支持FindView缓存；支持点击去抖动
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity
        implements View.OnClickListener, IBaseLayout, BaseView, StatusBarHelper.OnConsumeInsetsCallback,
        NoDoubleClickDelegate.NoDoubleClickListener {

    /**
     * 该Activity具有标题栏，且标题栏的id为toolbar.
     */
    public static final int FLAG_TOOLBAR = 0x01;

    public static final int FLAG_RESERVED_2 = 0x02;

    /**
     * 该Activity需要直接使用Presenter
     */
    public static final int FLAG_PRESENTER = 0x04;

    /**
     * 设置状态栏
     */
    public static final int FLAG_STATUS_BAR = 0x08;

    /**
     * 6.0及以上使用浅色状态栏
     */
    public static final int FLAG_IMMERSIVE = 0x10;

    /**
     * The page flags are single bits meant to be ORed. If getPageCode returns FLAG_TOOLBAR |
     * FLAG_PRESENTER, that gives 0x05, and onCreate then adds 0x10 | 0x20 for 0x35.
     */
    public static final int FLAG_NONE = 0x00;

    /**
     * Activity默认防抖
     */
    public static final int FLAG_NO_DOUBLE_CLICK = 0x20;

    /**
     * Stays null unless FLAG_PRESENTER is set and the reflective creation succeeds.
     */
    public P presenter;

    protected NoDoubleClickDelegate noDoubleClickDelegate;

    private static final String UI_NAME = "UIName";

    /**
     * Cache for findView, keyed by view id; dropped in onDestroy.
     */
    private SparseArray<View> viewCache;

    /**
     * Set from getPageCode in onCreate; every init step reads it through hasFlag.
     */
    private int flags = FLAG_NONE;

    private LoadingProgressDialog loadingDialog;

    private View contentView;

    private StatusBarHelper statusBarHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any layout exists. Returning true finishes the activity and skips all setup,
        // so no flag, view or presenter is created.
        if (initParams(savedInstanceState)) {
            finish();
            return;
        }
        flags = getPageCode();
        // These two bits are added whatever getPageCode returns, so a subclass cannot turn them
        // off there.
        flags |= FLAG_IMMERSIVE | FLAG_NO_DOUBLE_CLICK;//重点设置
        // Goes through the override below, which also runs the flag-driven setup; initViews runs
        // afterwards, with the presenter already attached.
        setContentView(getLayoutId());
        initViews();

        ToolLog.logDebug("==========>>>>Activity onCreate() %s flag %d", getClass().getSimpleName(), flags);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Inflated without a parent so the root can be kept in contentView and returned by
        // getContentView.
        this.contentView = getLayoutInflater().inflate(layoutResID, null);
        super.setContentView(contentView);
        // initLayoutViews runs before initPresenter, so the presenter is still null inside it;
        // code that needs the presenter belongs in initViews.
        initLayoutViews();
        initToolbar();
        initPresenter();
        initStatusBar();
        initImmersive();
        initNoDoubleClick();
    }

    /**
     * 配置页面标志位
     *
     * @return int型标志位
     */
    public int getPageCode() {
        return FLAG_NONE;
    }

    private void initToolbar() {
        if (!hasFlag(FLAG_TOOLBAR)) return;
        Toolbar toolbar = (Toolbar) findView(R.id.toolbar);
        // Setting FLAG_TOOLBAR without a view whose id is toolbar in the layout throws here.
        if (toolbar == null) throw new NullPointerException("please add toolbar in layout");
        TextView left = (TextView) findView(R.id.title_left);
        if (left != null) {
            left.setOnClickListener(this);
        }
        // The toolbar becomes the action bar; the next two calls hide its up arrow and built-in
        // title.
        setSupportActionBar(toolbar);
        //去除默认Title显示  
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void initPresenter() {
        if (!hasFlag(FLAG_PRESENTER)) return;
        Timer.start();
        try {
            // Reads the first generic type argument of this object's superclass and instantiates
            // it, so a subclass must bind P to a concrete presenter type. Any failure is only
            // printed.
            this.presenter = (P) ReflectionUtils.newInstanceOfType(ReflectionUtils.getSuperclassTypeArguments(this)[0]);
            this.presenter.setContext((Context) this);
            this.presenter.attachView((BaseView) this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Timer.logElapsed("Presenter newInstance time ");
    }

    /**
     * 需要在获取布局之前解析参数
     *
     * @param savedInstanceState 具体参数
     * @return 为true时直接结束该Activity
     */
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        return false;
    }

    private boolean hasFlag(int flag) {
        // All bits of the argument must be set: with flags 0x35, hasFlag(0x05) is true and
        // hasFlag(0x08) is false.
        return (flags & flag) == flag;
    }

    private void initNoDoubleClick() {
        if (!hasFlag(FLAG_NO_DOUBLE_CLICK)) return;
        noDoubleClickDelegate = new NoDoubleClickDelegate(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item triggers back navigation, and super still runs afterwards.
                onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ToolLog.logDebug("==========>>>>Activity onDestroy() %s", new Object[]{getClass().getSimpleName()});
        if (presenter != null) {
            // Detaches the view from the presenter before the other references are cleared.
            presenter.detachView();
        }
        viewCache = null;
        noDoubleClickDelegate = null;
        // A visible loading dialog is dismissed so it is not left on a destroyed window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        contentView = null;
        statusBarHelper = null;
        super.onDestroy();
    }

    /**
     * 配置状态栏
     */
    private void initStatusBar() {
        if (!hasFlag(FLAG_STATUS_BAR)) return;
        // Registers this activity for inset callbacks and takes the bar color from the theme's
        // colorPrimary attribute.
        statusBarHelper = new StatusBarHelper(this, 1, 2);
        statusBarHelper.setEnabled(true);
        statusBarHelper.setOnConsumeInsetsCallback(this);
        statusBarHelper.setColorAttr(android.R.attr.colorPrimary);
    }

    private void initImmersive() {
        if (!hasFlag(FLAG_IMMERSIVE)) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            // From API 23, the light status bar bit is ORed into the existing visibility flags,
            // keeping any already set, so status bar icons are drawn dark.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onClick(View v) {
        // The left title closes the soft keyboard before going back. Every other click goes to the
        // debounce delegate, which exists only when FLAG_NO_DOUBLE_CLICK was set during
        // setContentView.
        if (v.getId() == R.id.title_left) {
            ToolKeyBoard.hideSoftInput(getContentView(), this);
            onBackPressed();
        } else if (noDoubleClickDelegate != null) {
            noDoubleClickDelegate.dispatchClick(v);
        }
    }

    /**
     * Empty by default; subclasses override it to handle clicks passed on by the delegate.
     */
    @Override
    public void onNoDoubleClick(View v) {

    }

    public void setLeftTitle(String title) {
        TextView tvLeft = (TextView) findView(R.id.title_left);

        if (tvLeft != null) {
            tvLeft.setText(title);
        }
    }

    public void setLeftTitleRes(@StringRes int titleRes) {
        TextView tvLeft = (TextView) findView(R.id.title_left);

        if (tvLeft != null) {
            tvLeft.setText(titleRes);
        }
    }

    public void setCenterTitle(String title) {
        TextView tvCenter = (TextView) findView(R.id.title);

        if (tvCenter != null) {
            tvCenter.setText(title);
        }
    }

    /**
     * 重写方法，设置中间标题栏
     *
     * @param resId 字符串资源
     */
    @Override
    public void setTitle(@StringRes int resId) {
        TextView tvCenter = (TextView) findView(R.id.title);
        if (tvCenter != null) {
            tvCenter.setText(resId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView tvCenter = (TextView) findView(R.id.title);
        if (tvCenter != null) {
            tvCenter.setText(title);
        }
    }

    /**
     * 重写方法，设置中间标题栏颜色
     *
     * @param color 颜色资源
     */
    @Override
    public void setTitleColor(@ColorRes int color) {
        // Takes a color resource, unlike setCenterTitleColor, and resolves it to a color value
        // against this activity's theme first.
        final @ColorInt int selectedColor = ContextCompat.getColor(this, color);
        setCenterTitleColor(selectedColor);
    }

    public void setCenterTitleColor(@ColorInt int color) {
        TextView tvCenter = (TextView) findView(R.id.title);
        if (tvCenter != null) {
            tvCenter.setTextColor(color);
        }
    }

    public void setLeftTitleColorRes(@ColorRes int color) {
        final @ColorInt int selectedColor = ContextCompat.getColor(this, color);
        setLeftTitleColor(selectedColor);
    }

    public void setLeftTitleColor(@ColorInt int color) {
        TextView tvLeft = (TextView) findView(R.id.title_left);
        if (tvLeft != null) {
            tvLeft.setTextColor(color);
        }
    }

    public void setRightTitleColorRes(@ColorRes int color) {
        final @ColorInt int selectedColor = ContextCompat.getColor(this, color);
        setRightTitleColor(selectedColor);
    }

    public void setRightTitleColor(@ColorInt int color) {
        TextView tvRight = (TextView) findView(R.id.tv_title_right);
        if (tvRight != null) {
            tvRight.setTextColor(color);
        }
    }

    public void setLeftIcon(@DrawableRes int res) {
        TextView tvLeft = (TextView) findView(R.id.title_left);

        if (tvLeft != null) {
            final Drawable left = ContextCompat.getDrawable(this, res);
            // Bounds must be set for setCompoundDrawables to draw the icon; intrinsic size keeps
            // it unscaled. When SysEnv.sdkVersion is above 17, the relative variant puts the icon
            // at the start edge, which is the right side in right-to-left layouts.
            left.setBounds(0, 0, left.getIntrinsicWidth(), left.getIntrinsicHeight());
            if (SysEnv.sdkVersion > 17) {
                tvLeft.setCompoundDrawablesRelative(left, null, null, null);
            } else {
                tvLeft.setCompoundDrawables(left, null, null, null);
            }
        }
    }

    public void setRightText(int res, View.OnClickListener listener) {
        setRightText(getString(res), listener);
    }

    /**
     * 设置右键标题栏
     *
     * @param title 右标题栏显示String
     */
    public void setRightText(String title, View.OnClickListener listener) {
        TextView tvRight = (TextView) findView(R.id.tv_title_right);

        if (tvRight != null) {
            // A null listener keeps any listener already on the view; the text is set and shown
            // either way.
            if (listener != null) {
                tvRight.setOnClickListener(listener);
            }
            tvRight.setText(title);
            tvRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右键标题栏字体大小
     */
    public void setRightTextSize(float textSize) {
        // The value is taken in raw pixels; use the two-argument form for sp or dp.
        setRightTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setRightTextSize(int unit, float size) {
        TextView tvRight = (TextView) findView(R.id.tv_title_right);
        if (tvRight != null) {
            tvRight.setTextSize(unit, size);
        }
    }

    /**
     * 设置右键标题栏
     */
    public void setRightIcon(@DrawableRes int res, View.OnClickListener listener) {
        ImageView ivRight = (ImageView) findView(R.id.iv_title_right);
        if (ivRight != null) {
            if (listener != null) {
                ivRight.setOnClickListener(listener);
            }
            ivRight.setImageResource(res);
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右键ICON
     */
    public void setRightIcon(@DrawableRes int res) {
        ImageView ivRight = (ImageView) findView(R.id.iv_title_right);
        if (ivRight != null) {
            ivRight.setImageResource(res);
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public <T extends View> T findView(@IdRes int id) {
        if (viewCache == null) {
            viewCache = new SparseArray<>();
        }
        // Only found views are cached, so a missing id is looked up again on every call. Cached
        // entries last until onDestroy clears the cache.
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return (T) view;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void showPageState(int pageState) {
        // pageState is a string resource id, shown as a toast.
        showError(getString(pageState));
    }

    @Override
    public void showError(String message) {
        ToolToast.show(message);
    }

    @Override
    public void showLoading() {
        showMessage("");
    }

    @Override
    public void showMessage(String msg) {
        showLoadingDialog(msg, false);
    }

    public void showLoadingDialog(String msg, boolean uncancelable) {
        // The dialog is built once and reused, so msg only takes effect when no dialog exists. A
        // later call with another message keeps the old text until hideLoading drops the dialog.
        if (loadingDialog == null) {
            loadingDialog = new LoadingProgressDialog(this, msg);
        }
        // Passing false leaves the cancel settings as they were; it does not make an earlier
        // uncancelable dialog cancelable again.
        if (uncancelable) {
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        if (!isLoadingShowing()) {
            loadingDialog.show();
        }
    }

    public boolean isLoadingShowing() {
        return loadingDialog != null ? loadingDialog.isShowing() : false;
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the reference makes the next show build a fresh dialog with its new
            // message.
            loadingDialog = null;
        }
    }

    @Override
    public void onConsumeInsets(Rect consume) {
    }

    /**
     * @param inset 顶部inset
     * @param ids   传入顶部的view id
     */
    public void applyTopInset(Rect inset, int... ids) {
        // Each listed view gets inset.top as top padding and zero on the other sides, so its
        // existing left, right and bottom padding is replaced. With inset.top 63, a view padded 16
        // on all sides ends at 0, 63, 0, 0.
        if (ids.length == 0 || inset == null) return;
        for (int i = 0; i < ids.length; i++) {
            View v = this.findView(ids[i]);
            v.setPadding(0, inset.top, 0, 0);
        }
    }

    /**
     * setContentView后初始化布局
     */
    protected abstract void initLayoutViews();
}
