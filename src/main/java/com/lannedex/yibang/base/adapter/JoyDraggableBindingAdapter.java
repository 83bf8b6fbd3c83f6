/*
 * Base adapter for draggable items that inflates item layouts through data binding and stores the
 * binding in the root view's tag. ViewHolder.getBinding returns the binding cast to the type the
 * caller chooses. Layouts without a binding use the parent's normal inflation.
 */
package com.lannedex.yibang.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description: DataBinding 自定义基类
 */
public abstract class JoyDraggableBindingAdapter<T> extends BaseItemDraggableAdapter<T, JoyDraggableBindingAdapter.ViewHolder> {

    public JoyDraggableBindingAdapter(List<T> data) {
        super(data);
    }

    public JoyDraggableBindingAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {View view;
        // Inflated without attaching to the parent, because the list attaches item views itself.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            // The stored tag is what getBinding reads back, so the root view's tag must not be
            // reused for anything else.
            view.setTag(binding);
        }
        return view;
    }

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        /**
         * The caller picks the binding type; a mismatch surfaces as ClassCastException where the
         * result is assigned.
         */
        public <K extends ViewDataBinding> K getBinding() {
            return (K) itemView.getTag();
        }

    }

}
