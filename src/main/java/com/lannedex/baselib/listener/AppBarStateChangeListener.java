/*
 * Turns AppBarLayout offsets into three states, reports each change of state once, and passes
 * every raw offset to an optional hook.
 */
package com.lannedex.baselib.listener;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout 展开/折叠状态监听: onStateChanged only when the state changes, onScrollOffset on every offset.
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first offset of 0 or of the full range reports a change, while a first
     * partial offset reports nothing.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        State state;
        if (offset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(offset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
        onScrollOffset(offset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    public void onScrollOffset(int offset) {
    }
}
