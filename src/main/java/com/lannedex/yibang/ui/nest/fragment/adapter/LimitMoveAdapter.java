/*
 * Splits a flat list of attributes into pages of columns × rows (4 × 2 = 8) items for a limit
 * scroller, and renders each page as a four-column RecyclerView grid backed by NestAttrAdapter.
 * Page slices are cached per page index, and setData clears that cache when it replaces the list.
 * The constructor prepares one tinted background per color resource and hands the same list to
 * every page's adapter, which picks among them. The height measured for page 0 becomes every
 * page's minimum height, so a partly filled last page stays as tall as the first.
 */
package com.lannedex.yibang.ui.nest.fragment.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.nest.NestAttrDo;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.widget.LimitScroller.BaseLimitScrollerAdapter;
import com.lannedex.yibang.widget.recyclerview.decoration.NestAttrGridItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LimitMoveAdapter extends BaseLimitScrollerAdapter<NestAttrDo> {

    List<Drawable> drawables = null;
    /**
     * Tint colors for the shared background; their order sets the order of the drawable list.
     */
    int[] colors = {
            R.color.gold_6,
            R.color.blue_5,
            R.color.red_5,
            R.color.purple_5,
            R.color.green_6
    };

    private int columns = 4;
    private int rows = 2;

    private int pageHeight = 0;
    /**
     * Maps a page index to its slice of the data; an empty slice is not treated as cached and is
     * rebuilt on the next call.
     */
    private Map<Integer, List<NestAttrDo>> pageCache = new HashMap<>(16);
    private BaseQuickAdapter.OnItemClickListener itemClickListener;


    public LimitMoveAdapter(Context context, List<NestAttrDo> datas, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        super(context, datas);
        this.itemClickListener = itemClickListener;

        drawables = new ArrayList<>();
        for (int i = 0; i < colors.length; i++) {
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.ico_bg_nest_attr);
            int color = ContextCompat.getColor(context, colors[i]);
            // A null drawable is skipped, so the list can end up with fewer entries than there are
            // colors.
            if (drawable != null) {
                drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                drawables.add(drawable);
            }
        }
    }

    public void setData(List<NestAttrDo> datas) {
        // Cleared before the new list is set so no page keeps slices of the old data.
        pageCache.clear();
        setDataList(datas);
    }

    public void notifyDataSetChanged() {
        notifyDataChanged();
    }

    @Override
    public int getCount() {
        // The page count rounds up, e.g. 17 items make ceil(17 / 8) = 3 pages; an empty list gives
        // 0.
        return super.getCount() == 0 ? 0 : (int) Math.ceil(super.getCount() * 1.0 / (columns * rows));
    }

    @Override
    public View getView(int position) {
        List<NestAttrDo> pageDatas = pageCache.get(position);
        if (CollectionUtils.isEmpty(pageDatas)) {
            pageDatas = new ArrayList<>();
            // Indices run from position * 8 to position * 8 + 7 and stop at the item count, so
            // page 2 of 17 items holds only index 16.
            if (position <= getCount()) {
                int itemCount = columns * rows;
                for (int i = 0; i < itemCount; i++) {
                    int index = position * itemCount + i;
                    if (super.getCount() > index) {
                        NestAttrDo data = dataList.get(index);
                        pageDatas.add(data);
                    }
                }
            }
            pageCache.put(position, pageDatas);
        }
        // A fresh grid view and adapter are built on every call; only the data slice is reused.
        RecyclerView recyclerView = new RecyclerView(context);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setPadding(0, 0, 0, context.getResources().getDimensionPixelOffset(R.dimen.px20dp));
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.addItemDecoration(new NestAttrGridItemDecoration(4, context.getResources()
                .getDimensionPixelOffset(R.dimen.px24dp), context.getResources()
                .getDimensionPixelOffset(R.dimen.px28dp), true));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), columns));

        NestAttrAdapter attrAdapter = new NestAttrAdapter(context, R.layout.item_nest_home_attr, pageDatas, drawables);
        attrAdapter.setOnItemClickListener(itemClickListener);
        attrAdapter.bindToRecyclerView(recyclerView);

        // Measured once, with unspecified specs, only for page 0 and only while pageHeight is
        // still 0; every page then uses that height as its minimum.
        if (pageHeight == 0 && position == 0) {
            recyclerView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            pageHeight = recyclerView.getMeasuredHeight();
        }
        recyclerView.setMinimumHeight(pageHeight);
        return recyclerView;
    }

}
