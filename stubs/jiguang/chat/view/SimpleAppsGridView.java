// Stand-in for the JChat demo's SimpleAppsGridView: the chat input's apps panel. Its items post an
// ImageEvent (1 gallery, 2 camera) to the IM event receivers.
package jiguang.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.jpush.im.android.eventbus.EventBus;
import jiguang.chat.utils.event.ImageEvent;

public class SimpleAppsGridView extends LinearLayout {
    public SimpleAppsGridView(Context context) {
        this(context, null);
    }

    public SimpleAppsGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        addApp(context, "图片", 1);
        addApp(context, "拍照", 2);
    }

    private void addApp(Context context, String label, final int flag) {
        Button item = new Button(context);
        item.setText(label);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ImageEvent(flag));
            }
        });
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }
}
