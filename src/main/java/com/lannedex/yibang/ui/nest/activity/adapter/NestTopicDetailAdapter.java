/*
 * Binds each reply of a topic. The replier's user info, looked up with getUserInfo from the
 * reply's user id, goes on the binding together with the reply. The create time is formatted into
 * the reply time text. Clicks on the like, unlike and user info views are registered as child
 * clicks for the hosting screen.
 */
package com.lannedex.yibang.ui.nest.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemNestTopicReplyBinding;
import com.lannedex.yibang.domain.nest.NestTopicReplyDo;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.Date;
import java.util.List;

/**
 * 话题详情回复列表
 */
public class NestTopicDetailAdapter extends JoyDataBindingAdapter {

    public NestTopicDetailAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public NestTopicDetailAdapter(@Nullable List data) {
        super(data);
    }

    public NestTopicDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindReply((ViewHolder<ItemNestTopicReplyBinding>) helper, (NestTopicReplyDo) item);
    }

    protected void bindReply(ViewHolder<ItemNestTopicReplyBinding> holder, NestTopicReplyDo ntrd) {
        ItemNestTopicReplyBinding binding = holder.getBinding();
        binding.setUserInfo(getUserInfo(ntrd.getUserId()));
        binding.setNestTopicReply(ntrd);
        holder.addOnClickListener(R.id.ll_topic_reply_like);
        holder.addOnClickListener(R.id.ll_topic_reply_unlike);
        // A null create time becomes 0, so it formats as the epoch start instead of throwing on
        // unboxing.
        Long receiveMillis = NumberUtils.defaultIfNull(ntrd.getCreateTime(), 0L);
        String time = DateUtils.formatDate(new Date(receiveMillis));
        binding.replyTime.setText(time);
        binding.executePendingBindings();
        holder.addOnClickListener(R.id.cl_user_info);
    }
}
