/*
 * Binds each message row of a single-layout list. convert casts the holder and item and passes
 * them to bindMessage, which sets the message on the data binding, formats its time into the time
 * text and picks the notify icon by category. The layout's own icon is kept in the icon view's tag
 * as a one-element Drawable array, so a recycled view that showed the category icon can be
 * restored.
 */
package com.lannedex.yibang.ui.nest.activity.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemCoterieInfomationBinding;
import com.lannedex.yibang.domain.base.YiBangMessage;
import com.lannedex.yibang.utils.DateUtils;

import java.util.Calendar;
import java.util.List;

/**
 * 私团资讯Adapter
 */
public class MessageInfoAdapter extends JoyDataBindingAdapter {

    public MessageInfoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public MessageInfoAdapter(@Nullable List data) {
        super(data);
    }

    public MessageInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindMessage(( ViewHolder<ItemCoterieInfomationBinding>) helper, ( YiBangMessage) item);
    }


    protected void bindMessage(ViewHolder<ItemCoterieInfomationBinding> holder, YiBangMessage yiBangMessage) {
        ItemCoterieInfomationBinding binding = holder.getBinding();
        binding.setMessage(yiBangMessage);
        Calendar calendar = Calendar.getInstance();
        // getTime is read as epoch milliseconds; the Calendar only turns it into a Date for
        // DateUtils.formatDate.
        calendar.setTimeInMillis(yiBangMessage.getTime());
        String time = DateUtils.formatDate(calendar.getTime());
        binding.timeText.setText(time);
        // A null category throws NullPointerException at this string switch. Any category other
        // than "nestNotify" gets back the icon the layout set, kept on the view's first bind.
        Object defaultIcon = binding.notifyIcon.getTag();
        // A tag holding anything other than a Drawable array is overwritten with the current
        // drawable.
        if (!(defaultIcon instanceof Drawable[])) {
            defaultIcon = new Drawable[]{binding.notifyIcon.getDrawable()};
            binding.notifyIcon.setTag(defaultIcon);
        }
        switch (yiBangMessage.getNotifyCategory()) {
            case "nestNotify":
                binding.notifyIcon.setImageResource(R.mipmap.image_coterie_infomation);
                break;
            default:
                binding.notifyIcon.setImageDrawable(((Drawable[]) defaultIcon)[0]);
                break;
        }
        // Applies the binding now rather than on the next frame, so a recycled row doesn't briefly
        // show the previous message.
        binding.executePendingBindings();
    }
}
