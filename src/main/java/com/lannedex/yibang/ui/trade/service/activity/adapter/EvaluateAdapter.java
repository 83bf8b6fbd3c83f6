/*
 * Binds each Evaluate to a review row: it looks up the reviewer through getUserInfo, fills the
 * text, date and star rating, sets an avatar and a name, and shows attached photos in a grid.
 * Tapping a photo in the grid opens ImageSeeActivity. convert casts the item and delegates to
 * convertEvaluate, and every bind reuses one date formatter.
 */
package com.lannedex.yibang.ui.trade.service.activity.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.trade.evaluate.activity.adapter.EvaluateImageAdapter;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EvaluateAdapter extends JoyAdapter{
    /**
     * Built once in the constructor with the device's default locale and reused for every row, so
     * no formatter is allocated per bind.
     */
    private final SimpleDateFormat dateFormat;

    public EvaluateAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list item must be an Evaluate, or this cast throws ClassCastException.
        convertEvaluate(helper, (Evaluate) item);
    }


    protected void convertEvaluate(BaseViewHolder holder, Evaluate evaluate) {
        // When no user info is found, the avatar and name views are cleared in this call.
        UserInfo userInfo = getUserInfo(evaluate.getEvaluateUserId());
        holder.setText(R.id.tv_intro, evaluate.getEvaluateDetail());
        // The create time is read as milliseconds since the epoch and shown as year-month-day
        // only, so the time of day is dropped.
        holder.setText(R.id.tv_time, dateFormat.format(new Date(evaluate.getEvaluateCreateTime())));
        // intValue drops any fractional part of the star value, which must not be null here.
        holder.setRating(R.id.rb_user_score, evaluate.getEvaluateStar().intValue());
        holder.addOnClickListener(R.id.ll_user_info);

        if (userInfo != null) {
            SimpleDraweeView userIconView = holder.getView(R.id.sdv_user_icon);
            userIconView.setImageURI(JoyUtils.buildImageUrl(userInfo.getUserHeadIcon(), R.mipmap.nomal_user_icon));
            // Only the name is replaced when the anonymous flag is 1; the avatar above is still
            // the reviewer's.
            if (NumberUtils.isEqual(evaluate.getEvaluateIsAnonymous(), 1)) {
                holder.setText(R.id.tv_name, "匿名");
            } else {
                holder.setText(R.id.tv_name, userInfo.getUserNickName());
            }

        } else {
            SimpleDraweeView userIconView = holder.getView(R.id.sdv_user_icon);
            // The cast selects the String overload of setImageURI, because a bare null is
            // ambiguous with the Uri overload.
            userIconView.setImageURI((String) null);
            holder.setText(R.id.tv_name, NumberUtils.isEqual(evaluate.getEvaluateIsAnonymous(), 1) ? "匿名" : "");
        }

        String photos = evaluate.getEvaluatePhoto();
        GridView gridView = holder.getView(R.id.gv_content);
        // Both branches set visibility because rows are recycled; without GONE, a row with no
        // photos would keep the previous item's grid.
        if (StringUtils.isNullOrEmpty(photos)) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
            // A new image adapter and listener replace the recycled grid's on each bind; photoList
            // is final so the listener can capture it.
            final List<String> photoList = JoyUtils.getImageUrls(photos);
            EvaluateImageAdapter adapter = new EvaluateImageAdapter(photoList, mContext);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent toImageSee = ImageSeeActivity.newIntent(mContext, photoList, position);
                    mContext.startActivity(toImageSee);
                }
            });
        }
    }
}
