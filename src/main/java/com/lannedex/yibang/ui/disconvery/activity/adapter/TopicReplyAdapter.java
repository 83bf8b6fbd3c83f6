/*
 * Binds one reply per list row: the author's nickname and avatar looked up by user id through
 * getUserInfo, the reply text, and a creation time formatted according to its calendar year.
 * convert casts each item and delegates to bindReply; one Calendar and two date formats are
 * created lazily and reused by every later bind.
 */
package com.lannedex.yibang.ui.disconvery.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.domain.content.CommentReply;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TopicReplyAdapter extends JoyAdapter {

    public TopicReplyAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public TopicReplyAdapter(@Nullable List data) {
        super(data);
    }

    public TopicReplyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a CommentReply, or the cast throws ClassCastException.
        CommentReply commentReply = (CommentReply) item;
        bindReply(helper, commentReply);
    }

    /**
     * Captured on the first bind and never refreshed, so the current year is fixed for the
     * adapter's lifetime.
     */
    private Calendar nowCalendar;
    private SimpleDateFormat fullDateFormat;
    private SimpleDateFormat shortDateFormat;

    protected void bindReply(BaseViewHolder helper, CommentReply commentReply) {
        UserInfo userInfo = getUserInfo(commentReply.getUserId());
        String iconUrl;
        if (userInfo != null) {
            helper.setText(R.id.tv_name, userInfo.getUserNickName());
            iconUrl = JoyUtils.buildImageUrl(userInfo.getUserHeadIcon(), R.mipmap.nomal_user_icon);
        } else {
            helper.setText(R.id.tv_name, "");
            // Without user data the name is blank and the avatar comes from the bundled default
            // icon resource.
            iconUrl = JoyUtils.getResIconUrl(R.mipmap.nomal_user_icon);
        }
        SimpleDraweeView userIcon = helper.getView(R.id.sdv_user_icon);
        ImageLoaderOptions options = ImageLoaderManager
                .createOptions(userIcon, iconUrl);
        ImageLoaderManager.getInstance().loadImage(options);

        helper.addOnClickListener(R.id.ll_user_info);
        // The divider is made visible on every bind, so a recycled row never keeps it hidden.
        helper.setGone(R.id.v_line, true);

        helper.setText(R.id.tv_content, commentReply.getReplyContent());
        if (nowCalendar == null) {
            nowCalendar = Calendar.getInstance();
        }
        Calendar createTime = Calendar.getInstance();
        createTime.setTimeInMillis(commentReply.getCreateTime());
        String timeText = "";
        // Same year as now shows month, day and time; an earlier year adds the year; a later year
        // matches neither branch and leaves the time text empty.
        if (NumberUtils.isEqual(nowCalendar.get(Calendar.YEAR), createTime.get(Calendar.YEAR))) {
            if (shortDateFormat == null) {
                shortDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
            }
            timeText = shortDateFormat.format(createTime.getTime());
        } else if (NumberUtils.isGreaterThan(nowCalendar.get(Calendar.YEAR), createTime.get(Calendar.YEAR))) {
            if (fullDateFormat == null) {
                fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            }
            timeText = fullDateFormat.format(createTime.getTime());
        }
        helper.setText(R.id.tv_time, timeText);

    }
}
