// Stand-in for MultiStateView (com.kennyc.view), not served: a FrameLayout that shows one of its content,
// error, empty or loading views by view state. The content is the child given in the layout; the other
// views come from the layout attributes msv_loadingView / msv_emptyView / msv_errorView (layout references,
// read by name, with msv_viewState for the first state), from setViewForState, or else are built here (the
// built error view carries the app's btn_reload id when the app defines it).
package com.kennyc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private View mContentView;
    private View mLoadingView;
    private View mErrorView;
    private View mEmptyView;
    private int mViewState = VIEW_STATE_CONTENT;
    private StateListener mListener;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int loading = 0;
        int empty = 0;
        int error = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("msv_loadingView".equals(name)) {
                    loading = attrs.getAttributeResourceValue(i, 0);
                } else if ("msv_emptyView".equals(name)) {
                    empty = attrs.getAttributeResourceValue(i, 0);
                } else if ("msv_errorView".equals(name)) {
                    error = attrs.getAttributeResourceValue(i, 0);
                } else if ("msv_viewState".equals(name)) {
                    mViewState = attrs.getAttributeIntValue(i, VIEW_STATE_CONTENT);
                }
            }
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // MultiStateView itself builds no default views: it throws a NullPointerException when a
        // state is shown that has no view.
        setViewForState(loading != 0 ? inflater.inflate(loading, this, false) : buildLoadingView(context), VIEW_STATE_LOADING);
        setViewForState(empty != 0 ? inflater.inflate(empty, this, false) : buildMessageView(context, "暂无数据", false), VIEW_STATE_EMPTY);
        setViewForState(error != 0 ? inflater.inflate(error, this, false) : buildMessageView(context, "加载失败", true), VIEW_STATE_ERROR);
    }

    private static View buildLoadingView(Context context) {
        FrameLayout layout = new FrameLayout(context);
        layout.addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }

    private static View buildMessageView(Context context, String message, boolean reload) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        if (reload) {
            Button button = new Button(context);
            button.setText("重新加载");
            int id = context.getResources().getIdentifier("btn_reload", "id", context.getPackageName());
            if (id != 0) {
                button.setId(id);
            }
            layout.addView(button);
        }
        return layout;
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mContentView == null && child != mLoadingView && child != mErrorView && child != mEmptyView) {
            mContentView = child;
        }
        super.addView(child, index, params);
        showState();
    }

    public View getView(int state) {
        switch (state) {
            case VIEW_STATE_LOADING:
                return mLoadingView;
            case VIEW_STATE_CONTENT:
                return mContentView;
            case VIEW_STATE_EMPTY:
                return mEmptyView;
            case VIEW_STATE_ERROR:
                return mErrorView;
            default:
                return null;
        }
    }

    public void setViewState(int state) {
        if (state != mViewState) {
            mViewState = state;
            showState();
            if (mListener != null) {
                mListener.onStateChanged(state);
            }
        }
    }

    public void setViewForState(View view, int state) {
        View old = getView(state);
        if (old != null) {
            removeView(old);
        }
        switch (state) {
            case VIEW_STATE_LOADING:
                mLoadingView = view;
                break;
            case VIEW_STATE_EMPTY:
                mEmptyView = view;
                break;
            case VIEW_STATE_ERROR:
                mErrorView = view;
                break;
            case VIEW_STATE_CONTENT:
                mContentView = view;
                break;
            default:
                return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        addView(view, -1, params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewForState(int layoutRes, int state) {
        setViewForState(LayoutInflater.from(getContext()).inflate(layoutRes, this, false), state);
    }

    public void setStateListener(StateListener listener) {
        mListener = listener;
    }

    private void showState() {
        setShown(mContentView, VIEW_STATE_CONTENT);
        setShown(mLoadingView, VIEW_STATE_LOADING);
        setShown(mEmptyView, VIEW_STATE_EMPTY);
        setShown(mErrorView, VIEW_STATE_ERROR);
    }

    private void setShown(View view, int state) {
        if (view != null) {
            view.setVisibility(mViewState == state ? VISIBLE : GONE);
        }
    }

    public interface StateListener {
        void onStateChanged(int viewState);
    }
}
