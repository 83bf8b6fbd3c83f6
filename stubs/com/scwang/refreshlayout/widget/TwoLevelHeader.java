// Stand-in for TwoLevelHeader of the SmartRefreshLayout demo app (com.scwang.refreshlayout), not served:
// a refresh header wrapping an inner header (e.g. ClassicsHeader). Pulled far enough and let go, it asks
// its OnTwoLevelListener and, when allowed, opens the "second floor" (the whole layout moves down) until
// finishTwoLevel.
package com.scwang.refreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class TwoLevelHeader extends FrameLayout implements RefreshHeader {
    private static final float FLOOR_RATE = 1.9f;
    private RefreshHeader mRefreshHeader;
    private boolean mEnableTwoLevel = true;
    private OnTwoLevelListener mTwoLevelListener;
    private RefreshLayout mOpenedLayout;

    public TwoLevelHeader(Context context) {
        this(context, null);
    }

    public TwoLevelHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshHeader) {
                mRefreshHeader = (RefreshHeader) getChildAt(i);
            }
        }
    }

    public TwoLevelHeader setEnableTwoLevel(boolean enabled) {
        mEnableTwoLevel = enabled;
        return this;
    }

    public TwoLevelHeader setOnTwoLevelListener(OnTwoLevelListener listener) {
        mTwoLevelListener = listener;
        return this;
    }

    public TwoLevelHeader finishTwoLevel() {
        if (mOpenedLayout != null) {
            ((SmartRefreshLayout) mOpenedLayout).moveSpinner(0, false);
            mOpenedLayout = null;
        }
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onPulling(float percent, int offset, int headerHeight) {
        if (mRefreshHeader != null) {
            mRefreshHeader.onPulling(percent, offset, headerHeight);
        }
    }

    @Override
    public boolean onReleased(RefreshLayout layout, float percent) {
        if (mEnableTwoLevel && percent >= FLOOR_RATE
                && (mTwoLevelListener == null || mTwoLevelListener.onTwoLevel(layout))) {
            mOpenedLayout = layout;
            ((SmartRefreshLayout) layout).moveSpinner(layout.getLayout().getHeight(), false);
            return true;
        }
        return false;
    }

    @Override
    public void onRefreshStarted(RefreshLayout layout) {
        if (mRefreshHeader != null) {
            mRefreshHeader.onRefreshStarted(layout);
        }
    }

    @Override
    public void onFinish(RefreshLayout layout, boolean success) {
        if (mRefreshHeader != null) {
            mRefreshHeader.onFinish(layout, success);
        }
    }

    public interface OnTwoLevelListener {
        boolean onTwoLevel(RefreshLayout refreshLayout);
    }
}
