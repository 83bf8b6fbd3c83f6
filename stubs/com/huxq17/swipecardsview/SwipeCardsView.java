// Stand-in for SwipeCardsView (com.huxq17.swipecardsview), not served: a stack of the adapter's cards (only the
// visible few are made); the top card is dragged sideways and, let go far enough, slides out and the next
// card is shown. Taps on a card are reported as onItemClick.
package com.huxq17.swipecardsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeCardsView extends FrameLayout {
    private BaseCardAdapter mAdapter;
    private CardsSlideListener mListener;
    private boolean mRetainLastCard;
    private boolean mEnableSwipe = true;
    private int mShowingIndex;
    private float mDownX;
    private boolean mDragging;
    private final int mTouchSlop;

    public SwipeCardsView(Context context) {
        this(context, null);
    }

    public SwipeCardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(BaseCardAdapter adapter) {
        mAdapter = adapter;
        mShowingIndex = 0;
        removeAllViews();
        int visible = Math.min(adapter.getVisibleCardCount(), adapter.getCount());
        for (int i = 0; i < visible; i++) {
            addCard(i);
        }
        if (visible > 0 && mListener != null) {
            mListener.onShow(0);
        }
    }

    /** Adds the card for the index under the cards already shown. */
    private void addCard(final int index) {
        final View card = LayoutInflater.from(getContext()).inflate(mAdapter.getCardLayoutId(), this, false);
        mAdapter.onBindData(index, card);
        card.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(card, index);
                }
            }
        });
        addView(card, 0);
    }

    public void retainLastCard(boolean retain) {
        mRetainLastCard = retain;
    }

    public void enableSwipe(boolean enable) {
        mEnableSwipe = enable;
    }

    public void setCardsSlideListener(CardsSlideListener listener) {
        mListener = listener;
    }

    private boolean canSlideOut() {
        return mEnableSwipe && getChildCount() > 0
                && !(mRetainLastCard && mShowingIndex >= mAdapter.getCount() - 1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View top = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mDragging && Math.abs(dx) > mTouchSlop && canSlideOut()) {
                    mDragging = true;
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (mDragging && top != null) {
                    top.setTranslationX(dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && top != null) {
                    mDragging = false;
                    float offset = ev.getX() - mDownX;
                    if (Math.abs(offset) > getWidth() / 3f) {
                        // The released card is removed at once, without the fly-off animation that
                        // SwipeCardsView plays as the card leaves.
                        slideOut(top, offset < 0 ? SlideType.LEFT : SlideType.RIGHT);
                    } else {
                        top.setTranslationX(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void slideOut(View top, SlideType type) {
        removeView(top);
        int vanished = mShowingIndex++;
        int next = vanished + mAdapter.getVisibleCardCount();
        if (next < mAdapter.getCount()) {
            addCard(next);
        }
        if (mListener != null) {
            mListener.onCardVanish(vanished, type);
            if (getChildCount() > 0) {
                mListener.onShow(mShowingIndex);
            }
        }
    }

    public enum SlideType {
        LEFT, RIGHT, NONE
    }

    public interface CardsSlideListener {
        void onShow(int index);

        void onCardVanish(int index, SlideType type);

        void onItemClick(View cardImageView, int index);
    }
}
