/*
 * Builds a vertical filter bar: a 44dp row of equal-width tab labels, a one-pixel divider, then a
 * frame that stacks the content, a translucent mask and a popup layer. setDropDownMenuView must
 * run before any tab works, because it creates the mask and the popup layer. Tapping a tab shows
 * only that tab's popup plus the mask; tapping the same tab again, or the mask, hides both.
 * currentTabPosition is the one piece of state that switchMenu, closeMenu, setTabText and
 * isShowing all read, with -1 meaning closed.
 */
package com.lannedex.yibang.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉筛选菜单: 顶部一排标签, 点标签在内容上方展开对应的下拉视图(带半透明遮罩), 再点或点遮罩收起
 */
public class DropDownMenu extends LinearLayout {

    /**
     * The orange marks both the open tab and the checked row in ListDropDownAdapter; every other
     * label uses the dark grey.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#FF8D01");
    private static final int COLOR_UNSELECTED = Color.parseColor("#333333");

    /**
     * Children of tabMenuView and of popupMenuViews share indexes, so tab i always opens popup i.
     */
    private final LinearLayout tabMenuView;
    private final FrameLayout containerView;
    private FrameLayout popupMenuViews;
    private View maskView;
    /** 当前展开的标签, -1 为收起 */
    private int currentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        tabMenuView = new LinearLayout(context);
        tabMenuView.setOrientation(HORIZONTAL);
        tabMenuView.setBackgroundColor(Color.WHITE);
        addView(tabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#E5E5E5"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        containerView = new FrameLayout(context);
        addView(containerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param tabTexts    标签文字
     * @param popupViews  与标签一一对应的下拉视图
     * @param contentView 菜单下方的内容
     */
    public void setDropDownMenuView(List<String> tabTexts, List<View> popupViews, View contentView) {
        // The two sizes must match, because switchMenu looks up the popup child at the same index
        // as the tab it walks.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("tabTexts.size() should be equal popupViews.size()");
        }
        tabMenuView.removeAllViews();
        for (int i = 0; i < tabTexts.size(); i++) {
            addTab(tabTexts.get(i), i);
        }
        containerView.removeAllViews();
        // The content sits at index 0 so that the mask and the popup layer, added after it, draw
        // on top of it in the FrameLayout.
        containerView.addView(contentView, 0);

        // A fresh mask and popup layer are made on each call; the previous ones were dropped with
        // removeAllViews above.
        maskView = new View(getContext());
        // The mask is grey with alpha 0x88, so the content stays dimly visible behind it.
        maskView.setBackgroundColor(0x88888888);
        maskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        maskView.setVisibility(GONE);
        containerView.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        popupMenuViews = new FrameLayout(getContext());
        popupMenuViews.setVisibility(GONE);
        // The popup layer wraps its content height and sits at the top of the container, so the
        // mask shows below the open list.
        containerView.addView(popupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        for (View view : popupViews) {
            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setBackgroundColor(Color.WHITE);
            view.setVisibility(GONE);
            popupMenuViews.addView(view);
        }
    }

    private void addTab(String text, final int index) {
        TextView tab = new TextView(getContext());
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine();
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setTextColor(COLOR_UNSELECTED);
        tab.setText(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMenu(index);
            }
        });
        // Width 0 with weight 1 splits the row equally among all tabs.
        tabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }

    /**
     * Tapping the open tab closes the menu. Tapping any other tab switches straight to it without
     * closing first: every tab is recolored and only the matching popup stays visible. For
     * example, with tab 0 open, tapping tab 2 turns tab 2 orange, shows popup 2 and sets popups 0
     * and 1 to GONE.
     */
    private void switchMenu(int index) {
        if (currentTabPosition == index) {
            closeMenu();
            return;
        }
        currentTabPosition = index;
        for (int i = 0; i < tabMenuView.getChildCount(); i++) {
            ((TextView) tabMenuView.getChildAt(i)).setTextColor(i == index ? COLOR_SELECTED : COLOR_UNSELECTED);
            popupMenuViews.getChildAt(i).setVisibility(i == index ? VISIBLE : GONE);
        }
        popupMenuViews.setVisibility(VISIBLE);
        maskView.setVisibility(VISIBLE);
    }

    /**
     * 改变当前展开标签的文字
     */
    public void setTabText(String text) {
        // Nothing happens while the menu is closed, so a tab can only be renamed while its popup
        // is open, before closeMenu runs.
        if (currentTabPosition != -1) {
            ((TextView) tabMenuView.getChildAt(currentTabPosition)).setText(text);
        }
    }

    public boolean isShowing() {
        return currentTabPosition != -1;
    }

    public void closeMenu() {
        // The early return means calling closeMenu again after the menu is already closed has no
        // effect.
        if (currentTabPosition == -1) {
            return;
        }
        ((TextView) tabMenuView.getChildAt(currentTabPosition)).setTextColor(COLOR_UNSELECTED);
        currentTabPosition = -1;
        popupMenuViews.setVisibility(GONE);
        maskView.setVisibility(GONE);
    }

    private int dp(float value) {
        // Adding 0.5 rounds to the nearest pixel: 44dp at density 2.625 gives 115.5 + 0.5, which
        // truncates to 116.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 下拉列表的适配器: 一行一个文字, 选中行高亮
     */
    public static class ListDropDownAdapter extends BaseAdapter {

        private final Context context;
        private final List<String> list;
        /**
         * This starts at 0, so the first row is highlighted before any call to setCheckItem.
         */
        private int checkItemPosition = 0;

        public ListDropDownAdapter(Context context, List<String> list) {
            this.context = context;
            this.list = list;
        }

        /**
         * The redraw recolors every visible row, so only the new position shows orange. A position
         * outside the list leaves no row highlighted.
         */
        public void setCheckItem(int position) {
            checkItemPosition = position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The recycled view can be cast back to a TextView because getView is the only place
            // rows are created, and it only ever makes TextViews.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(context);
                // Unlike dp(), this padding of 12dp is truncated rather than rounded.
                int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
            textView.setText(list.get(position));
            textView.setTextColor(position == checkItemPosition ? COLOR_SELECTED : COLOR_UNSELECTED);
            return textView;
        }
    }
}
