/*
 * Binds gift tasks as rows whose title and receive button depend on the task's completion status.
 * One status offers the reward, a second shows the task as done for the day in grey, and every
 * other value shows progress and the task's own hint.
 */
package com.lannedex.yibang.ui.gift.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.gift.GiftTask;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

public class GiftTaskAdapter extends JoyAdapter {
    public GiftTaskAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public GiftTaskAdapter(@Nullable List data) {
        super(data);
    }

    public GiftTaskAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        GiftTask giftTask = (GiftTask) item;
        bindTask(helper, giftTask);
    }

    protected void bindTask(final BaseViewHolder helper, final GiftTask giftTask) {
        helper.setText(R.id.tv_desc, giftTask.getTaskDesc());

        Integer taskCompleteStatus = giftTask.getTaskCompleteStatus();
        helper.addOnClickListener(R.id.btn_receive);
        // The yellow background is set on every bind before the branch, because only the
        // done-today branch switches it to grey and a recycled row would otherwise stay grey.
        helper.setBackgroundRes(R.id.btn_receive, R.drawable.round_button_border_yellow_deep);
        helper.setText(R.id.tv_subtitle, giftTask.getTaskSubtitle());
        if (NumberUtils.isEqual(AppConstants.oneStatus, taskCompleteStatus)) {
            helper.setText(R.id.tv_title, giftTask.getTaskName());
            helper.setText(R.id.btn_receive, "领取奖励");
        } else if (NumberUtils.isEqual(AppConstants.twoStatus, taskCompleteStatus)) {
            helper.setText(R.id.tv_title, giftTask.getTaskName());
            helper.setText(R.id.btn_receive, "今日已完成");
            helper.setBackgroundRes(R.id.btn_receive, R.drawable.round_button_border_gray2);
        } else {
            // For example, a task name "Sign in" with 2 of 5 steps done gives the title "Sign
            // in(2/5)".
            helper.setText(R.id.tv_title, giftTask.getTaskName()+"("+giftTask.getTaskDone()+"/"+giftTask.getTaskStep()+")");
            helper.setText(R.id.btn_receive, giftTask.getTaskHint());
        }
    }
}
