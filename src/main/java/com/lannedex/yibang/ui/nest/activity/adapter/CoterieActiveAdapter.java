/*
 * Shows a ranked list of active members, binding each NestUserDo and the user info looked up by
 * its id into the row layout. The row number is the layout position plus one, and the first three
 * rows carry a crown image.
 */
package com.lannedex.yibang.ui.nest.activity.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemCoterieActiveBinding;
import com.lannedex.yibang.domain.nest.NestUserDo;

import java.util.List;

/**
 * 旺圈活跃用户
 */

public class CoterieActiveAdapter extends JoyDataBindingAdapter {

    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindUser((ViewHolder) holder, (NestUserDo) o);
    }

    public CoterieActiveAdapter(int layoutResId, @Nullable List<NestUserDo> data) {
        super(layoutResId, data);
    }

    public CoterieActiveAdapter(@Nullable List<NestUserDo> data) {
        super(data);
    }

    public CoterieActiveAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindUser(ViewHolder<ItemCoterieActiveBinding> holder, NestUserDo item) {
        ItemCoterieActiveBinding binding = holder.getBinding();
        binding.setNestUserDo(item);
        binding.setUserInfo(getUserInfo(item.getUserId()));
        // The rank comes from the row's place in the list, not from a field of NestUserDo:
        // position 0 shows 1 with the first crown, and position 3 shows 4 with no crown.
        int position = holder.getLayoutPosition();
        //序号
        binding.setCount((position + 1));
        if (position < 3) {
            binding.crownView.setVisibility(View.VISIBLE);
            if (position == 0) {
                binding.crownView.setImageResource(R.mipmap.icon_crown_first);
            } else if (position == 1) {
                binding.crownView.setImageResource(R.mipmap.icon_crown_second);
            } else {
                binding.crownView.setImageResource(R.mipmap.icon_crown_third);
            }
        } else {
            // Needed because rows are recycled; a view that once held a crown would otherwise keep
            // it at rank 4 and below.
            binding.crownView.setVisibility(View.GONE);
        }
        // Applies the bindings at once, so a recycled row shows the new user in this pass.
        binding.executePendingBindings();
    }
}
