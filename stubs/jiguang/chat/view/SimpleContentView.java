// Stand-in for the JChat demo's SimpleContentView: a function panel that holds one content view.
package jiguang.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SimpleContentView extends FrameLayout {
    public SimpleContentView(Context context) {
        this(context, null);
    }

    public SimpleContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentView(View view) {
        removeAllViews();
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
