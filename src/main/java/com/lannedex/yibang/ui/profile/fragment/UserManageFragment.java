/*
 * Lists followed users (type 1) or fans (any other type) a page at a time and lets each row toggle
 * following. A tap on the follow button stores the row's user id and an action code in fields,
 * then sends both to the presenter. The presenter's answer arrives in onFollowResult, which uses
 * the stored id to find and restyle the matching row. A refresh resets to page 1, which replaces
 * the list, and other pages append.
 */
package com.lannedex.yibang.ui.profile.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.UserManageBinding;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.library.network.entities.base.UserManagement;
import com.lannedex.yibang.ui.profile.fragment.presenter.UserManageContract;
import com.lannedex.yibang.ui.profile.fragment.presenter.UserManagePresenter;
import com.lannedex.yibang.ui.profile.fragment.adapter.UserManageAdapter;

import java.util.Date;
import java.util.List;

/**
 * <P>@description 账号管理</P>
 *
 */
public class UserManageFragment extends BaseFragment<UserManagePresenter, UserManageBinding> implements
        BaseQuickAdapter.OnItemChildClickListener,
        OnRefreshListener, UserManageContract.View{

    /**
     * Also matches the 10-row threshold in showUsers. A full page of 10 calls loadMoreComplete and
     * a shorter one calls loadMoreEnd.
     */
    private int pageSize = 10;
    private int page = 1;
    /**
     * From the arguments; decides which id field of a row names the other user.
     */
    private int type;
    private UserManageAdapter adapter;
    private int position;
    /**
     * 1 to follow, 2 to unfollow, chosen from the tapped row's current isfollow.
     */
    private int followAction;
    private Intent intent;
    /**
     * Id of the user last tapped. onFollowResult matches rows against it, so a second tap before
     * the first answer arrives changes which row gets updated.
     */
    private String targetUserId;

    /**
     * Creates a new instance showing the users of the given type.
     */
    public static UserManageFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        UserManageFragment f = new UserManageFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_manage;
    }

    @Override
    public void initView() {
        type = getArguments().getInt("type");
        // Stays -1 until a follow button is tapped. onFollowResult updates the row of targetUserId.
        position = -1;
        intent = new Intent();

        presenter.loadUsers(pageSize, page, type);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(manager);
        adapter = new UserManageAdapter(R.layout.item_user_management, null, type);
        adapter.setOnItemChildClickListener(this);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void showUsers(List<UserManagement> users, int page) {
        ((ClassicsHeader)binding.refreshLayout.getRefreshHeader()).setLastUpdateTime(new Date());
        // Page 1 replaces the rows; later pages are appended.
        if (page == 1) {
            adapter.setNewData(users);
        } else {
            adapter.addData(users);
        }
        binding.refreshLayout.finishRefresh();
        if(users.size()<10) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onFollowResult(String result) {
        // A result of "1" marks the user as followed and shows the unfollow image; any other
        // result marks them as not followed.
        if (result.equals("1")) {
            updateFollowRow(1, R.mipmap.home_pressedbtn_unfollow_pressed);
            showToast("添加关注成功");
        } else {
            updateFollowRow(0, R.mipmap.home_pressedbtn_follow_pressed_pre);
            showToast("取消关注成功");
        }
    }

    /**
     * Scans the rows in order and updates only the first row whose id matches targetUserId,
     * reading the id field by type as onItemChildClick does. The model is changed even when the
     * button view is off screen and getViewByPosition gives null. The adapter then draws the image
     * from isfollow when the row is bound again.
     */
    private void updateFollowRow(int isfollow, int backgroundRes) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            UserManagement item = (UserManagement) adapter.getItem(i);
            String id = type == 1 ? item.getFans_objuserid() : item.getFans_userid();
            if (targetUserId != null && targetUserId.equals(id)) {
                item.setIsfollow(isfollow);
                View button = adapter.getViewByPosition(binding.recyclerView, i, R.id.bt_follow);
                if (button != null) {
                    button.setBackgroundResource(backgroundRes);
                }
                return;
            }
        }
    }

    /**
     * 刷新监听
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        presenter.loadUsers(pageSize, page, type);
    }

    /**
     * 点击item child监听
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.bt_follow:
                // Records the row that was tapped.
                this.position = position;
                // An isfollow of 0 gives 1 (follow); any other value gives 2 (unfollow).
                followAction = ((UserManagement) this.adapter.getItem(position)).getIsfollow() == 0 ? 1 : 2;
                if (type == 1) { //我的关注
                    targetUserId = ((UserManagement) this.adapter.getItem(position)).getFans_objuserid();
                } else { //我的粉丝
                    targetUserId = ((UserManagement) this.adapter.getItem(position)).getFans_userid();
                }
                // The action code is sent as text, for example "1", and the reply comes back in
                // onFollowResult.
                presenter.follow(String.valueOf(followAction), targetUserId);
                break;
        }
    }
}
