/*
 * Lists gift records: the data binding shows the record and a position-based visibility flag, then
 * the amount is formatted here by direction.
 */
package com.lannedex.yibang.ui.chat.activity.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemChatGiftRecordBinding;
import com.lannedex.yibang.domain.chat.ChatGiftRecordDo;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

public class ChatGiftRecordAdapter extends JoyDataBindingAdapter<ChatGiftRecordDo, ItemChatGiftRecordBinding> {
    public ChatGiftRecordAdapter(int layoutResId, @Nullable List<ChatGiftRecordDo> data) {
        super(layoutResId, data);
    }

    public ChatGiftRecordAdapter(@Nullable List<ChatGiftRecordDo> data) {
        super(data);
    }

    public ChatGiftRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder<ItemChatGiftRecordBinding> helper, ChatGiftRecordDo item) {
        bindGiftRecord(helper, item);
    }

    protected void bindGiftRecord(ViewHolder<ItemChatGiftRecordBinding> holder, ChatGiftRecordDo cfo) {

        int pos = holder.getLayoutPosition();

        ItemChatGiftRecordBinding binding = holder.getBinding();
        binding.setRecord(cfo);
        // The row's layout position is handed to the binding, which decides from it what the
        // layout shows.
        binding.setVisibilityFlag(pos);
        binding.executePendingBindings();

        // 收入
        if (NumberUtils.isEqual(cfo.getDirection(), 1)) {
            // Set after executePendingBindings, so these values are applied after any pending
            // binding updates.
            binding.typeView.setText("+" + cfo.getNum());
            binding.typeView.setTextColor(ContextCompat.getColor(mContext, R.color.joy_yellow_4));
        } else {
            binding.typeView.setText("" + cfo.getNum());
            binding.typeView.setTextColor(ContextCompat.getColor(mContext, R.color.joy_black_4));
        }
    }
}
