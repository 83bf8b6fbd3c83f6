// Stand-in for the JChat demo's FuncLayout: the panel under the chat input that shows one of its
// function views (emoticons, apps, ...) at a time, by key.
package jiguang.chat.utils.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class FuncLayout extends LinearLayout {
    public static final int DEF_KEY = Integer.MIN_VALUE;
    private final SparseArray<View> funcViews = new SparseArray<View>();
    private final List<OnFuncKeyBoardListener> listeners = new ArrayList<OnFuncKeyBoardListener>();
    private int currentKey = DEF_KEY;

    public FuncLayout(Context context) {
        this(context, null);
    }

    public FuncLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
    }

    /** A later view under the same key replaces the earlier one. */
    public void addFuncView(int key, View view) {
        View old = funcViews.get(key);
        if (old != null) {
            removeView(old);
        }
        funcViews.put(key, view);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the view for key, or closes the panel when it is already showing. */
    public void toggleFuncView(int key) {
        if (currentKey == key && getVisibility() == VISIBLE) {
            hideAllFuncView();
            return;
        }
        for (int i = 0; i < funcViews.size(); i++) {
            funcViews.valueAt(i).setVisibility(funcViews.keyAt(i) == key ? VISIBLE : GONE);
        }
        currentKey = key;
        setVisibility(VISIBLE);
        int height = getHeight();
        for (OnFuncKeyBoardListener l : listeners) {
            l.onKeyboardHeightChanged(height);
        }
    }

    public void hideAllFuncView() {
        if (getVisibility() == GONE) {
            return;
        }
        setVisibility(GONE);
        currentKey = DEF_KEY;
        for (OnFuncKeyBoardListener l : listeners) {
            l.onFuncClosed();
        }
    }

    public int getCurrentFuncKey() {
        return currentKey;
    }

    public void addOnKeyBoardListener(OnFuncKeyBoardListener listener) {
        listeners.add(listener);
    }

    public interface OnFuncKeyBoardListener {
        void onKeyboardHeightChanged(int height);

        void onFuncClosed();
    }
}
