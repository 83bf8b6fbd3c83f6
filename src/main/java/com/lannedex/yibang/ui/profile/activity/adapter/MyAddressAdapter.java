/*
 * Binds each UserAddress row of the address list. It fills in the name, the phone and the area
 * name joined to the address detail. It tags the delete, edit and default controls with the
 * address id and registers them as child-click targets, so one shared handler can tell which row
 * was tapped. It also switches the default-address icon and label on the row's default flag.
 */
package com.lannedex.yibang.ui.profile.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.domain.user.UserAddress;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

public class MyAddressAdapter extends JoyAdapter {

    public MyAddressAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // The cast assumes every item in the adapter's data is a UserAddress; any other type
        // throws ClassCastException here.
        UserAddress address = (UserAddress) item;
        fillAddressView(holder, address);
    }

    protected void fillAddressView(BaseViewHolder holder, UserAddress address) {
        holder.setText(R.id.tv_name, address.getAddressUserName())
                .setText(R.id.tv_phone, address.getAddressUserPhone())
                .setText(R.id.tv_address, address.getAddressAreaName() + address.getAddressDetail())
                .setTag(R.id.tv_delete, address.getAddressId())
                .addOnClickListener(R.id.tv_delete)
                .setTag(R.id.tv_edit, address.getAddressId())
                .addOnClickListener(R.id.tv_edit)
                .setTag(R.id.ll_default, address.getAddressId())
                .addOnClickListener(R.id.ll_default);
        // Only a flag equal to AppConstants.oneStatus shows the default icon and label; any other
        // value shows the set-as-default icon and label.
        if (NumberUtils.isEqual(address.getAddressIsDefault(), AppConstants.oneStatus)) {
            holder.setImageResource(R.id.iv_address_default, R.mipmap.mrdz)
                    .setText(R.id.tv_address_default, "默认地址");
        } else {
            holder.setImageResource(R.id.iv_address_default, R.mipmap.swmr)
                    .setText(R.id.tv_address_default, "设为默认");
        }
    }
}
