/*
 * Shows a user's homepage: a header with profile, verification badges and counts, above a paged
 * list of that user's services. The user id comes from saved state, the "userId" extra, or an "id"
 * query parameter on the launching URI. initView builds the header and list and calls
 * presenter.loadHomepage. showHomepage fills the header and then starts loadServices.
 * showServices, onLoadMoreRequested, onRefresh and showServicesError share pageIndex for paging.
 * Tapping a service opens its details, and the all-evaluations area opens UserEvaluateActivity for
 * the same id.
 */
package com.lannedex.yibang.ui.user.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.LayoutTitleRefreshListBaseBinding;
import com.lannedex.yibang.databinding.LayoutUserHomepageHeadBinding;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ServiceHomeAdapter;
import com.lannedex.yibang.ui.user.activity.p.UserHomepageContract;
import com.lannedex.yibang.ui.user.activity.p.UserHomepagePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class UserHomepageActivity extends BaseActivity<UserHomepagePresenter, LayoutTitleRefreshListBaseBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, UserHomepageContract.View {
    /**
     * The same key is used by newIntent, initParams and onSaveInstanceState.
     */
    private final static String EXTRA_USER_ID = "userId";
    private Integer userId;
    private ServiceHomeAdapter adapter;
    private LayoutUserHomepageHeadBinding headBinding;
    /**
     * Stays 0 until showHomepage sets the first page.
     */
    private int pageIndex;

    @Override
    public int getLayoutId() {
        return R.layout.layout_title_refresh_list_base;
    }

    @Override
    public void initView() {
        Integer meId = JoyUtils.getUserId();
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_user_homepage_head, null, false);
        // When the shown id equals JoyUtils.getUserId, both the title and the list heading change.
        // Otherwise the heading keeps its layout text.
        if (NumberUtils.isEqual(userId, meId)) {
            setToolbarTitle("我的主页");
            headBinding.tvListTitle.setText("我的服务");
        } else {
            setToolbarTitle("TA的主页");
        }
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        binding.recyclerView.addItemDecoration(new NormaDividerItemDecoration(getActivityContext(), LinearLayoutManager.VERTICAL));
        // Starts with an empty list. The header added below carries the profile views and the
        // all-evaluations click target.
        adapter = new ServiceHomeAdapter(new ArrayList<Service>(), null);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.addHeaderView(headBinding.getRoot());
        binding.recyclerView.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(this);

        JoyUtils.setReloadListener(binding.stateLayout, this);

        // Only the header is requested here. Services are loaded once showHomepage succeeds.
        presenter.loadHomepage(userId);
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        if (bundle != null) {
            // Restored state takes priority. For a fresh launch, a URI "id" parameter replaces the
            // extra's value.
            userId = bundle.getInt(EXTRA_USER_ID, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                userId = intent.getIntExtra(EXTRA_USER_ID, 0);
                Uri data = intent.getData();
                if (data != null && data.getQueryParameter("id") != null) {
                    userId = NumberUtils.parseInteger(data.getQueryParameter("id"));
                }
            }
        }
        return super.initParams(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // putInt unboxes userId, so it must be non-null here.
        outState.putInt(EXTRA_USER_ID, userId);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadHomepage(userId);
                break;
            case R.id.ll_all_eval: {
                Intent intent = new Intent(this, UserEvaluateActivity.class);
                // The "userId" key matches the one UserEvaluateActivity reads in initParams.
                intent.putExtra("userId", userId);
                startActivity(intent);
                break;
            }
        }
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    //创建标签样式的TextView
    private TextView createTagView(String tag) {
        TextView tv = new TextView(this);
        tv.setText(tag);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setPadding(8, 4, 8, 4);
        tv.setMinHeight(getResources().getDimensionPixelOffset(R.dimen.px40dp));
        tv.setMinWidth(getResources().getDimensionPixelOffset(R.dimen.px110dp));
        tv.setTextColor(getResources().getColor(R.color.colorTextYellow));
        tv.setBackgroundResource(R.drawable.rectangle_ffffff_round_8_stroke_f08519);
        return tv;
    }

    @Override
    public void showServices(List<Service> serviceList, Integer index, Integer pageSize) {
        // An empty first page hides the service hint and placeholder in the header, and any empty
        // result still goes through the normal page handling.
        if (CollectionUtils.isEmpty(serviceList)) {
            serviceList = new ArrayList<>();
            if (NumberUtils.isEqual(AppConstants.oneStatus, index)) {
                headBinding.tvListTitle.setVisibility(View.GONE);
                headBinding.llServiceList.setVisibility(View.GONE);
            }
        } else if (NumberUtils.isEqual(AppConstants.oneStatus, index)) {
            headBinding.tvListTitle.setVisibility(View.VISIBLE);
            headBinding.llServiceList.setVisibility(View.VISIBLE);
        }
        // The first page replaces the rows. Later pages append.
        if (NumberUtils.isEqual(AppConstants.oneStatus, index)) {
            adapter.setNewData(serviceList);
        } else {
            adapter.addData(serviceList);
        }
        binding.refreshLayout.finishRefresh();
        // Same last-page rule as the evaluation list: fewer rows than AppConfig.maxCount ends
        // loading, and a full page allows another request.
        if(NumberUtils.compare(serviceList.size(),CompareOperator.LT,AppConfig.maxCount)){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showHomepageError() {
        // Reached when the header load fails. The error view's reload button calls loadHomepage
        // again.
        if (binding != null) {
            binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void showServicesError() {
        if (binding != null) {
            binding.refreshLayout.finishRefresh();
        }
        // The footer is reset rather than marked failed. The page goes back only above oneStatus:
        // a failed page 3 sets pageIndex to 2, so the next load-more asks for 3 again, while a
        // failed first page stays at one.
        adapter.loadMoreComplete();
        if (pageIndex > AppConstants.oneStatus) {
            pageIndex--;
        }
    }

    /**
     * Fills the header and then starts the service list. evaluateCount must not be null because
     * it is unboxed below.
     */
    @Override
    public void showHomepage(UserInfo userInfo, Integer serviceCount, BigDecimal evaluateAvgStar, Integer evaluateCount) {
        if (userInfo != null) {
            // Only a female user changes the icon. Any other value keeps the layout's default.
            if (NumberUtils.isEqual(userInfo.getUserSex(), AppConstants.SEX_FEMALE)) {
                headBinding.ivUserSex.setImageResource(R.mipmap.icon_identity_women);
            }
            // Only a status of 2 shows the verified label. Null or any other value shows the
            // unverified one.
            if (NumberUtils.isEqual(userInfo.getRealAuthStatus(), 2)) {
                headBinding.tvAuth.setText("实名认证");
            } else{
                headBinding.tvAuth.setText("未认证");
            }

            // The badge shows only when the status equals NumberConfig.TWO, and is hidden
            // otherwise.
            if(NumberUtils.isEqual(NumberConfig.TWO, userInfo.getZmxyAuthStatus())){
                headBinding.ivSesameCredit.setVisibility(View.VISIBLE);
            }else {
                headBinding.ivSesameCredit.setVisibility(View.GONE);
            }
            // Gives the service adapter this user's record for its rows.
            adapter.addUser(userInfo);

            // NumberUtils-free fallback: buildImageUrl receives a default icon resource for when
            // the head icon is missing.
            String imgUrl = JoyUtils.buildImageUrl(userInfo.getUserHeadIcon(),R.mipmap.nomal_user_icon);
            headBinding.sdvUserHead.setImageURI(imgUrl);
            headBinding.setUserInfo(userInfo);
        }
        // Set even when userInfo is null, so header clicks such as the all-evaluations area still
        // reach onNoDoubleClick.
        headBinding.setClickListener(this);
        headBinding.setOrderCount(serviceCount);
        headBinding.setReviewCount(evaluateCount.intValue());
        headBinding.setCreditScore(evaluateAvgStar);

        binding.invalidateAll();
        binding.stateLayout.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        // showServices treats a page as first only when it equals AppConstants.oneStatus. This
        // starting value must match it for the header visibility and setNewData branches to run.
        pageIndex = NumberConfig.ONE_ALT;
        presenter.loadServices(userId, pageIndex);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<Service> serviceList = adapter.getData();
        // The size check keeps get within the list's bounds.
        if (CollectionUtils.sizeOf(serviceList) > position) {
            Service service = serviceList.get(position);
            startActivity(ServiceDetailsActivity.newIntent(getActivityContext(), service.getServiceId()));
        }
    }

    public static Intent newIntent(Context context, Integer userId) {
        Intent intent = new Intent();
        intent.setClass(context, UserHomepageActivity.class);
        // Read back by initParams under the same key.
        intent.putExtra(EXTRA_USER_ID, userId);
        return intent;
    }

    @Override
    public void onLoadMoreRequested() {
        if (presenter != null) {
            // Raised before the request. showServicesError lowers it again on failure.
            pageIndex++;
            presenter.loadServices(userId, pageIndex);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (presenter != null) {
            // Refresh reloads only the services from page one. The header data is not requested
            // again.
            pageIndex = AppConstants.oneStatus;
            presenter.loadServices(userId, pageIndex);
        }
    }
}
