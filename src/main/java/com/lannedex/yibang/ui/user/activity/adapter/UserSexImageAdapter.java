/*
 * Binds a list of drawable resource ids to list cells, showing each id in the cell's
 * SimpleDraweeView found by R.id.sdv_icon.
 */
package com.lannedex.yibang.ui.user.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;

import java.util.List;

/**
 * The default avatars of the checked gender, one drawable resource id per cell.
 */
public class UserSexImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public UserSexImageAdapter(@LayoutRes int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        SimpleDraweeView icon = helper.getView(R.id.sdv_icon);
        icon.setImageURI("res://com.lannedex.yibang/" + item);
    }
}
