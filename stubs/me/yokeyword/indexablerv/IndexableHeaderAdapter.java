// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served: IndexableHeaderAdapter, rows shown
// above the indexed items under their own index.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableHeaderAdapter<T> {
    final String mIndex;
    final String mIndexTitle;
    final List<T> mDatas;
    Runnable mObserver;

    public IndexableHeaderAdapter(String index, String indexTitle, List<T> datas) {
        mIndex = index;
        mIndexTitle = indexTitle;
        mDatas = datas;
    }

    public abstract int getItemViewType();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void notifyDataSetChanged() {
        if (mObserver != null) {
            mObserver.run();
        }
    }
}
