// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served: IndexableHeaderAdapter, rows shown
// above the indexed items under their own index. The callers use its ProGuard names: a() view type,
// a(ViewGroup) holder, a(holder, T) bind, f() notifyDataSetChanged.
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

    public abstract int a();

    public abstract RecyclerView.ViewHolder a(ViewGroup parent);

    public abstract void a(RecyclerView.ViewHolder holder, T entity);

    public void f() {
        if (mObserver != null) {
            mObserver.run();
        }
    }
}
