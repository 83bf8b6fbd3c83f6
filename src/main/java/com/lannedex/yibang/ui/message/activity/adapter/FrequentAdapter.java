/*
 * Binds each FrequentTopicDo into its row's ItemFrequentBinding as topic.
 */
package com.lannedex.yibang.ui.message.activity.adapter;

import android.support.annotation.Nullable;

import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemFrequentBinding;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;

import java.util.List;

/**
 * 常用语列表，点击整行即发送该常用语
 */
public class FrequentAdapter extends JoyDataBindingAdapter<FrequentTopicDo, ItemFrequentBinding> {

    public FrequentAdapter(int layoutResId, @Nullable List<FrequentTopicDo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder<ItemFrequentBinding> helper, FrequentTopicDo item) {
        ItemFrequentBinding binding = helper.getBinding();
        binding.setTopic(item);
        // Applies the new values at once rather than on the next frame, so a recycled row does not
        // show the previous topic when drawn.
        binding.executePendingBindings();
    }
}
