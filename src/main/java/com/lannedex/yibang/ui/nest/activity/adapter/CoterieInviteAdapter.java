/*
 * Lists nearby people as invite candidates, binding each NestNearbyPeople together with the user
 * info the base adapter looks up by its user id.
 */
package com.lannedex.yibang.ui.nest.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.databinding.ItemCoterieInviteBinding;
import com.lannedex.yibang.domain.nest.NestNearbyPeople;

import java.util.List;

/**
 * 邀请好友
 */

public class CoterieInviteAdapter extends JoyDataBindingAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        bindPeople((ViewHolder) holder, (NestNearbyPeople) o);
    }

    public CoterieInviteAdapter(int layoutResId, @Nullable List<NestNearbyPeople> data) {
        super(layoutResId, data);
    }

    public CoterieInviteAdapter(@Nullable List<NestNearbyPeople> data) {
        super(data);
    }

    public CoterieInviteAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindPeople(ViewHolder<ItemCoterieInviteBinding> holder, NestNearbyPeople item) {
        ItemCoterieInviteBinding binding = holder.getBinding();
        binding.setNearbyPeople(item);
        binding.setUserInfo(getUserInfo(item.getUserId()));
        // Forces the pending bindings now, so a recycled row does not show the previous person.
        binding.executePendingBindings();
        // Invite taps go to the adapter's OnItemChildClickListener along with the row position.
        holder.addOnClickListener(R.id.btn_invite);
    }
}
