/*
 * Shows a service and its owner in the map's bottom card, and opens the service detail when the
 * card is clicked. newInstance puts both objects into the arguments. initData reads them back,
 * binds them, picks an avatar URI and then reveals the card. initData dereferences getArguments()
 * without a check, so the fragment must be created through newInstance.
 */
package com.lannedex.yibang.ui.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.databinding.FragmentServiceMapBinding;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailActivity;
import com.lannedex.yibang.utils.JoyUtils;

public class ServiceMapFragment extends BaseFragment<BasePresenter, FragmentServiceMapBinding> {

    private static final String KEY_SERVICE = "service";
    private static final String KEY_USER_INFO = "userInfo";

    private Service service;
    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_map;
    }

    @Override
    public void initData() {
        Bundle arguments = getArguments();
        service = (Service) arguments.getSerializable(KEY_SERVICE);
        userInfo = (UserInfo) arguments.getSerializable(KEY_USER_INFO);
        binding.setService(service);
        binding.setUserInfo(userInfo);
        binding.setClickListener(this);

        String avatarUrl;
        if (userInfo != null) {
            avatarUrl = JoyUtils.getImageUri(userInfo.getUserHeadIcon(), R.mipmap.nomal_user_icon);
        } else {
            // Without user info, the default icon is addressed as an app resource URI. It is built
            // from the package name followed by the resource id.
            avatarUrl = "res://com.lannedex.yibang/" + R.mipmap.nomal_user_icon;
        }
        binding.avatarView.setImageURI(avatarUrl);
        // The card is made visible only after its data and avatar have been set.
        binding.bottomLayout.setVisibility(View.VISIBLE);
    }


    public static Fragment newInstance(Service service, UserInfo userInfo) {
        Bundle bundle = new Bundle();
        ServiceMapFragment fragment = new ServiceMapFragment();
        bundle.putSerializable(KEY_SERVICE, service);
        bundle.putSerializable(KEY_USER_INFO, userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Every click routed here opens the detail page, since v is not inspected. The id comes
        // from the service read out of the arguments and is passed under the extra key
        // "serviceId".
        Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
        intent.putExtra("serviceId", service.getServiceId());
        startActivity(intent);
    }
}
