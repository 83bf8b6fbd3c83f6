// Stand-in for the JChat demo's TipView: a row of menu entries shown over a container at a given
// point. Tapping an entry reports it and closes the menu.
package jiguang.chat.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TipView extends LinearLayout {
    private final ViewGroup container;
    private final OnItemClickListener listener;

    private TipView(Context context, ViewGroup container, int x, int y, List<TipItem> items, OnItemClickListener listener) {
        super(context);
        this.container = container;
        this.listener = listener;
        setOrientation(HORIZONTAL);
        setBackgroundColor(Color.DKGRAY);
        for (int i = 0; i < items.size(); i++) {
            final String title = items.get(i).getTitle();
            final int position = i;
            TextView entry = new TextView(context);
            entry.setText(title);
            entry.setTextColor(Color.WHITE);
            entry.setPadding(24, 16, 24, 16);
            entry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (TipView.this.listener != null) {
                        TipView.this.listener.onItemClick(title, position);
                    }
                }
            });
            addView(entry);
        }
        setX(x);
        setY(y);
    }

    public void dismiss() {
        if (getParent() == container) {
            container.removeView(this);
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String name, int position);

        void onDismiss();
    }

    public static class Builder {
        private final Context context;
        private final ViewGroup container;
        private final int x;
        private final int y;
        private final List<TipItem> items = new ArrayList<TipItem>();
        private OnItemClickListener listener;

        public Builder(Context context, ViewGroup container, int x, int y) {
            this.context = context;
            this.container = container;
            this.x = x;
            this.y = y;
        }

        public Builder addItem(TipItem item) {
            items.add(item);
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public TipView create() {
            TipView view = new TipView(context, container, x, y, items, listener);
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }
    }
}
