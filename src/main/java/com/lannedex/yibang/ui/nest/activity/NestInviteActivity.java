/*
 * Lists nearby people who can be invited into the group given by groupId, and sends invites for
 * them. groupId and title come from saved state or the launching intent; initView uses them to set
 * up the list and request the first page from the presenter. The presenter replies through
 * showInviteCandidates, onLoadNearbyFailed, onUserInvited and onInviteFailed. The page field is
 * shared by the first load, the reload button and the ViewController's change action, which each
 * choose the next page to request. finish plays the theme's close exit animation.
 */
package com.lannedex.yibang.ui.nest.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.NestConfig;
import com.lannedex.yibang.databinding.ActivityNestInviteBinding;
import com.lannedex.yibang.domain.nest.NestNearbyPeople;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.nest.activity.adapter.CoterieInviteAdapter;
import com.lannedex.yibang.ui.nest.activity.contract.NestInviteContract;
import com.lannedex.yibang.ui.nest.activity.presenter.NestInvitePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请成员
 */
public class NestInviteActivity
        extends BaseActivity<NestInvitePresenter, ActivityNestInviteBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        NestInviteContract.View {

    /**
     * These keys are shared by newIntent, initParams and onSaveInstanceState, so renaming one
     * breaks the round trip of extras and saved state.
     */
    private static final String KEY_GROUP_ID = "groupId";
    private static final String KEY_TITLE = "title";

    private int groupId;
    private String title;

    private CoterieInviteAdapter adapter;

    /**
     * Page index passed to presenter.loadNearby. It is set to AppConfig.defaultIndex on the first
     * load and on reload, and is reset to 0 or incremented by toChangeData.
     */
    private int page;

    /**
     * Animation resource ids read from the current theme in initView. Each is 0 when the theme's
     * animation style does not define it.
     */
    private int closeEnterAnimation;
    private int closeExitAnimation;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nest_invite;
    }

    @Override
    public void initView() {
        if (StringUtils.isNotBlank(title)) {
            binding.tvTitle.setText(title);
            binding.tvTitle.setVisibility(View.VISIBLE);
        }
        // This is a two-step lookup: windowAnimationStyle yields a style resource id, and that
        // style is then queried for the close animations. Each TypedArray is recycled straight
        // after reading.
        TypedArray themAnimAttrTypedArray =
                getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowAnimationStyle});
        int resourceId = themAnimAttrTypedArray.getResourceId(0, 0);
        themAnimAttrTypedArray.recycle();
        themAnimAttrTypedArray =
                getTheme().obtainStyledAttributes(resourceId,
                        new int[]{android.R.attr.activityCloseEnterAnimation,
                                android.R.attr.activityCloseExitAnimation});
        closeEnterAnimation = themAnimAttrTypedArray.getResourceId(0, 0);
        closeExitAnimation = themAnimAttrTypedArray.getResourceId(1, 0);
        themAnimAttrTypedArray.recycle();
        // Set on the binding before any data loads, so the layout's click bindings (finish,
        // toChangeData) have a target.
        viewController = new ViewController();
        binding.setViewController(viewController);
        JoyUtils.setReloadListener(binding.loadingLayout, this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; rows arrive later through showInviteCandidates.
        adapter = new CoterieInviteAdapter(R.layout.item_coterie_invite, null);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.bindToRecyclerView(binding.recyclerView);
        page = AppConfig.defaultIndex;
        presenter.loadNearby(groupId, page);
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.btn_reload:
                // A reload shows the loading state again and restarts from the default page
                // instead of the last requested one.
                binding.loadingLayout.setViewState(MultiStateView.VIEW_STATE_LOADING);
                page = AppConfig.defaultIndex;
                presenter.loadNearby(groupId, page);
                break;
        }
    }

    @Override
    public int getPageCode() {
        return 12;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.ll_coterie_invite});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes precedence over the intent, so a recreated activity keeps its values.
        // A missing groupId reads as 0, and a missing title leaves tvTitle in its layout state.
        if (savedInstanceState != null) {
            groupId = savedInstanceState.getInt(KEY_GROUP_ID, 0);
            title = savedInstanceState.getString(KEY_TITLE);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                groupId = intent.getIntExtra(KEY_GROUP_ID, 0);
                title = intent.getStringExtra(KEY_TITLE);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_GROUP_ID, groupId);
        outState.putString(KEY_TITLE, title);
    }

    private ViewController viewController;

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.btn_invite:
                List<NestNearbyPeople> data = this.adapter.getData();
                // The position is checked against the current data size before data.get, so a
                // stale position cannot index past the end.
                if (CollectionUtils.sizeOf(data) > position) {
                    NestNearbyPeople nestNearbyPeople = data.get(position);
                    // An invite is sent only when getInGroup() equals NestConfig.ZERO (not yet in the group); other values
                    // leave the tap without effect.
                    if (NumberUtils.isEqual(nestNearbyPeople.getInGroup(), NestConfig.ZERO)) {
                        // The position is passed along so that onUserInvited can update the same
                        // row.
                        presenter.inviteUsers(groupId, nestNearbyPeople.getUserId(), position);
                    }
                }
                break;
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void showInviteCandidates(List<NestNearbyPeople> nearbyPeople, List<UserInfo> userInfos, Integer pageIndex,
            Integer pageCount) {
        // An empty result becomes a new empty list, so setNewData clears the old rows instead of
        // keeping them.
        if (CollectionUtils.isEmpty(nearbyPeople)) {
            nearbyPeople = new ArrayList<>();
        }
        // User infos are added before setNewData, so the rows bound by the new data can find them.
        if (adapter != null) {
            binding.loadingLayout.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            adapter.addUserInfoList(userInfos);
            adapter.setNewData(nearbyPeople);
        }
    }

    @Override
    public void onLoadNearbyFailed() {
        binding.loadingLayout.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void onUserInvited(int position) {
        // The row is marked NestConfig.ONE, so later taps on its invite button no longer match
        // ZERO and send nothing. The whole list is then redrawn.
        List<NestNearbyPeople> data = this.adapter.getData();
        if (CollectionUtils.sizeOf(data) > position) {
            NestNearbyPeople nestNearbyPeople = data.get(position);
            nestNearbyPeople.setInGroup(NestConfig.ONE);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onInviteFailed() {
        showToast("邀请失败");
    }

    public class ViewController {
        @SingleClick
        public void finish(View view) {
            getOuterActivity().finish();
        }

        @SingleClick
        @CheckLogin()
        public void toChangeData(View view) {
            // When the current list holds fewer rows than AppConfig.maxCount, the next request
            // goes back to page 0; a full list moves on to page + 1. For example, a full page 0
            // leads to page 1, and a short page 1 then sends the next tap back to page 0.
            if (NumberUtils.compare(CollectionUtils.sizeOf(adapter.getData()), CompareOperator.LT, AppConfig.maxCount)){
                page = 0;
            } else {
                page++;
            }
            presenter.loadNearby(groupId, page);
        }


        /**
         * Gives the inner controller the outer instance, so finish runs the activity's override
         * with its exit animation.
         */
        private NestInviteActivity getOuterActivity() {
            return NestInviteActivity.this;
        }
    }

    public static Intent newIntent(Context context, Integer groupId, String title) {
        Intent intent = new Intent();
        intent.setClass(context, NestInviteActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_TITLE, title);
        return intent;
    }

    @Override
    public void finish() {
        super.finish();
        // 0 means no animation for the activity being revealed; the closing one plays the theme's
        // close exit animation, or none if that was 0.
        overridePendingTransition(0, closeExitAnimation);
    }
}
