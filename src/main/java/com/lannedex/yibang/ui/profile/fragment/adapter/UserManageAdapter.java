/*
 * Binds one follow or fan row: nickname, avatar and a follow button whose image reflects isfollow.
 */
package com.lannedex.yibang.ui.profile.fragment.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.UserManagement;

import java.util.List;

public class UserManageAdapter extends BaseAdapter {


    public UserManageAdapter(@LayoutRes int layoutResId, @Nullable List<UserManagement> data, int type) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindUser(helper, (UserManagement) item);
    }

    protected void bindUser(BaseViewHolder helper, UserManagement user){
        Intent intent = new Intent();
        intent.putExtra("isFollow", user.getIsfollow())
                .putExtra("toId", user.getFans_id());

        // Registering the click lets the fragment's onItemChildClick fire. An isfollow of 0 shows
        // the follow image and any other value shows the unfollow image, the same pair that
        // updateFollowRow applies.
        helper.setText(R.id.tv_name, user.getUser_nickname())
                .setTag(R.id.bt_follow, intent)
                .addOnClickListener(R.id.bt_follow)
                .setBackgroundRes(R.id.bt_follow, user.getIsfollow() == 0 ? R.mipmap.home_pressedbtn_follow_pressed_pre :
                        R.mipmap.home_pressedbtn_unfollow_pressed);

        SimpleDraweeView sdv_user_head = helper.getView(R.id.iv_user_head);
        // The avatar URL is the image host followed by the stored head picture name.
        sdv_user_head.setImageURI("http://image.server.example/" + user.getUser_headpic());
    }
}
