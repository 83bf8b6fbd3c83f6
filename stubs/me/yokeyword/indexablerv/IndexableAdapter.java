// Stand-in for IndexableRecyclerView (me.yokeyword.indexablerv), not served: IndexableAdapter, which makes and
// binds the index title rows and the item rows of an IndexableLayout.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    List<T> mDatas;
    IndexCallback<T> mCallback;
    OnItemContentClickListener<T> mContentClickListener;
    Runnable mObserver;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        mDatas = datas;
        mCallback = callback;
        if (mObserver != null) {
            mObserver.run();
        }
    }

    /**
     * Only the content click listener exists in this stub; the library's adapter also offers title
     * click and long-click listeners.
     */
    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        mContentClickListener = listener;
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }

    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
