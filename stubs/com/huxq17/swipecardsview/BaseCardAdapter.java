// Stand-in for SwipeCardsView (com.huxq17.swipecardsview), not served: BaseCardAdapter, the cards: their count,
// layout and binding.
package com.huxq17.swipecardsview;

import android.view.View;

public abstract class BaseCardAdapter<T> {
    public abstract int getCount();

    public abstract int getCardLayoutId();

    public abstract void onBindData(int position, View cardview);

    public int getVisibleCardCount() {
        return 3;
    }
}
