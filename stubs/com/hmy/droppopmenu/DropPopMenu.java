// Stand-in for DropPopMenu (com.hmy.droppopmenu), not served: a pop-up list of menu items dropped below an
// anchor view, reporting the tapped item. There is no arrow indicator here: setTriangleIndicatorViewColor
// colours the list background (a later setBackgroundResource replaces it); show(View) drops the list below
// the anchor.
package com.hmy.droppopmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DropPopMenu {
    private final Context mContext;
    private final PopupWindow mPopupWindow;
    private final ListView mListView;
    private final List<MenuItem> mMenuItems = new ArrayList<>();
    private int mItemTextColor = 0xFF000000;
    private OnItemClickListener mOnItemClickListener;

    public DropPopMenu(Context context) {
        mContext = context;
        mListView = new ListView(context);
        mPopupWindow = new PopupWindow(mListView, (int) (140 * context.getResources().getDisplayMetrics().density),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setOutsideTouchable(true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopupWindow.dismiss();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(parent, view, position, id, mMenuItems.get(position));
                }
            }
        });
    }

    public void setTriangleIndicatorViewColor(int color) {
        mListView.setBackgroundColor(color);
    }

    public void setBackgroundResource(int backgroundResource) {
        mListView.setBackgroundResource(backgroundResource);
    }

    public void setItemTextColor(int itemTextColor) {
        mItemTextColor = itemTextColor;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setMenuList(List<MenuItem> menuItems) {
        mMenuItems.clear();
        mMenuItems.addAll(menuItems);
    }

    public void show(View anchor) {
        mListView.setAdapter(new ArrayAdapter<MenuItem>(mContext, android.R.layout.simple_list_item_1, mMenuItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText(getItem(position).itemTitle);
                view.setTextColor(mItemTextColor);
                return view;
            }
        });
        mPopupWindow.showAsDropDown(anchor);
    }

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> adapterView, View view, int position, long id, MenuItem menuItem);
    }
}
