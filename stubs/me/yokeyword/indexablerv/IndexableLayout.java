// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served: IndexableLayout, a RecyclerView of
// the header adapters' rows followed by the IndexableAdapter's items grouped under the first letter of their
// pinyin (A-Z, then #), with a letter bar on the right that scrolls to a group (and shows the letter in the
// centre overlay, setOverlayStyle_Center).
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Unlike the library's layout, this stub keeps no sticky title pinned at the top of the list while
 * scrolling, and its letter bar is built from plain TextViews.
 */
public class IndexableLayout extends FrameLayout {
    public static final int MODE_FAST = 0;
    public static final int MODE_ALL_LETTERS = 1;

    private final RecyclerView mRecy;
    private final LinearLayout mIndexBar;
    private final TextView mOverlay;
    private final List<EntityWrapper> mItems = new ArrayList<>();
    private final List<Integer> mIndexPositions = new ArrayList<>();
    private final List<IndexableHeaderAdapter> mHeaders = new ArrayList<>();
    private IndexableAdapter mAdapter;
    private int mCompareMode = MODE_FAST;
    private boolean mShowOverlay;

    private final Runnable mObserver = new Runnable() {
        @Override
        public void run() {
            rebuild();
        }
    };

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRecy = new RecyclerView(context);
        mRecy.setLayoutManager(new LinearLayoutManager(context));
        mRecy.setAdapter(new InnerAdapter());
        addView(mRecy, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndexBar = new LinearLayout(context);
        mIndexBar.setOrientation(LinearLayout.VERTICAL);
        addView(mIndexBar, new LayoutParams((int) (24 * density), LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        mOverlay = new TextView(context);
        mOverlay.setTextSize(36);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setBackgroundColor(0x99000000);
        mOverlay.setGravity(Gravity.CENTER);
        mOverlay.setVisibility(GONE);
        addView(mOverlay, new LayoutParams((int) (72 * density), (int) (72 * density), Gravity.CENTER));
        mIndexBar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int count = mIndexBar.getChildCount();
                if (count == 0 || v.getHeight() == 0) {
                    return false;
                }
                int index = Math.max(0, Math.min(count - 1, (int) (event.getY() / v.getHeight() * count)));
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    mOverlay.setVisibility(GONE);
                } else {
                    scrollToIndex(index);
                }
                return true;
            }
        });
    }

    /**
     * The layout manager is only passed on; the library also gives a GridLayoutManager a span
     * lookup so that title rows fill the whole row, which this stub does not.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecy.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mObserver = mObserver;
        rebuild();
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        mHeaders.add(adapter);
        adapter.mObserver = mObserver;
        rebuild();
    }

    public void setCompareMode(int mode) {
        mCompareMode = mode;
    }

    public void setOverlayStyle_Center() {
        mShowOverlay = true;
    }

    private void scrollToIndex(int index) {
        RecyclerView.LayoutManager manager = mRecy.getLayoutManager();
        int position = mIndexPositions.get(index);
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
        } else {
            mRecy.scrollToPosition(position);
        }
        if (mShowOverlay) {
            mOverlay.setText(((TextView) mIndexBar.getChildAt(index)).getText());
            mOverlay.setVisibility(VISIBLE);
        }
    }

    /**
     * Converts, sorts and rebuilds at once on the calling thread, whereas the library does the
     * pinyin conversion and sorting on a background thread and applies the result on the main
     * thread.
     */
    private void rebuild() {
        mItems.clear();
        List<String> indexes = new ArrayList<>();
        mIndexPositions.clear();
        for (IndexableHeaderAdapter header : mHeaders) {
            if (header.mIndex != null) {
                indexes.add(header.mIndex);
                mIndexPositions.add(mItems.size());
            }
            if (header.mIndexTitle != null && mAdapter != null) {
                mItems.add(new EntityWrapper(header.mIndex, header.mIndexTitle, null, -1, null, EntityWrapper.TYPE_TITLE, null));
            }
            if (header.mDatas != null) {
                for (Object data : header.mDatas) {
                    mItems.add(new EntityWrapper(header.mIndex, null, null, -1, data, header.getItemViewType(), header));
                }
            }
        }
        if (mAdapter != null && mAdapter.mDatas != null) {
            List<EntityWrapper> contents = new ArrayList<>();
            List datas = mAdapter.mDatas;
            for (int i = 0; i < datas.size(); i++) {
                IndexableEntity entity = (IndexableEntity) datas.get(i);
                String field = entity.getFieldIndexBy() == null ? "" : entity.getFieldIndexBy().trim();
                String pinyin = Pinyin.toPinyin(field, "").toLowerCase();
                entity.setFieldPinyinIndexBy(pinyin);
                char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
                String index = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
                contents.add(new EntityWrapper(index, index, pinyin, i, entity, EntityWrapper.TYPE_CONTENT, null));
            }
            Collections.sort(contents, new Comparator<EntityWrapper>() {
                @Override
                public int compare(EntityWrapper o1, EntityWrapper o2) {
                    if (!o1.index.equals(o2.index)) {
                        return "#".equals(o1.index) ? 1 : "#".equals(o2.index) ? -1 : o1.index.compareTo(o2.index);
                    }
                    return mCompareMode == MODE_ALL_LETTERS ? o1.pinyin.compareTo(o2.pinyin) : 0;
                }
            });
            String lastIndex = null;
            for (EntityWrapper wrapper : contents) {
                if (!wrapper.index.equals(lastIndex)) {
                    lastIndex = wrapper.index;
                    indexes.add(lastIndex);
                    mIndexPositions.add(mItems.size());
                    mItems.add(new EntityWrapper(lastIndex, lastIndex, null, -1, null, EntityWrapper.TYPE_TITLE, null));
                }
                mItems.add(wrapper);
            }
            if (mAdapter.mCallback != null) {
                IndexableAdapter.IndexCallback callback = mAdapter.mCallback;
                mAdapter.mCallback = null;
                callback.onFinished(contents);
            }
        }
        mIndexBar.removeAllViews();
        for (String index : indexes) {
            TextView letter = new TextView(getContext());
            letter.setText(index.length() > 2 ? index.substring(0, 2) : index);
            letter.setTextSize(11);
            letter.setGravity(Gravity.CENTER);
            mIndexBar.addView(letter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mRecy.getAdapter().notifyDataSetChanged();
    }

    private class InnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mItems.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mItems.get(position).itemType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == EntityWrapper.TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            }
            if (viewType == EntityWrapper.TYPE_CONTENT) {
                return mAdapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter header : mHeaders) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no adapter for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final EntityWrapper wrapper = mItems.get(position);
            if (wrapper.itemType == EntityWrapper.TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, wrapper.indexTitle);
            } else if (wrapper.itemType == EntityWrapper.TYPE_CONTENT) {
                mAdapter.onBindContentViewHolder(holder, (IndexableEntity) wrapper.data);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mAdapter.mContentClickListener != null) {
                            mAdapter.mContentClickListener.onItemClick(v, wrapper.originalPosition, holder.getAdapterPosition(), wrapper.data);
                        }
                    }
                });
            } else {
                wrapper.header.onBindContentViewHolder(holder, wrapper.data);
            }
        }
    }
}
