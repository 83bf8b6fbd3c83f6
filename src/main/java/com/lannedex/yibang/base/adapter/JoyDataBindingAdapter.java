/*
 * Adapter base whose item views are inflated through data binding. The binding is stored as the
 * root view's tag so that ViewHolder.getBinding can return it typed as K. Layouts without a
 * binding fall back to the parent's ordinary inflation.
 */
package com.lannedex.yibang.base.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * Description: DataBinding，自定义基类
 */
public abstract class JoyDataBindingAdapter<T,K extends ViewDataBinding> extends JoyAdapter<T, JoyDataBindingAdapter.ViewHolder<K>> {

    public JoyDataBindingAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public JoyDataBindingAdapter(@Nullable List<T> data) {
        super(data);
    }

    public JoyDataBindingAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {View view;
        // Inflated without attaching to the parent, because the list attaches item views itself.
        ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        if (binding == null) {
            view = super.getItemView(layoutResId, parent);
        } else {
            view = binding.getRoot();
            // The tag is the only link from holder to binding, so setting another tag on the root
            // view breaks getBinding.
            view.setTag(binding);
        }
        return view;
    }

    public static class ViewHolder<K extends ViewDataBinding> extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        public K getBinding() {
            // The cast is unchecked; a binding of another type fails with ClassCastException only
            // where the result is used.
            return (K) itemView.getTag();
        }

    }

}
