/*
 * Shows the detail screen for one help request ("demand"). It takes the demand id from the extras,
 * a push-click result, an intent extra or a deep-link URI, asks the presenter to load the detail,
 * and fills the data binding through the contract's show callbacks. Once a detail arrives, it
 * requests similar demands by category. For another user's demand it also requests quick-reply
 * topics and that user's online status. The inner ViewController is bound to the layout and turns
 * taps into presenter calls whose success callbacks change the bound DemandDo and re-run
 * updateActionButtons. demandId must be set by initParams before initView starts the load.
 */
package com.lannedex.yibang.ui.trade.demand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.config.DemandConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.config.VendorConfig;
import com.lannedex.yibang.databinding.ActivityDemandDetailBinding;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.message.activity.JChatActivity;
import com.lannedex.yibang.ui.trade.activity.ApplyActivity;
import com.lannedex.yibang.ui.trade.adapter.TradeImageAdapter;
import com.lannedex.yibang.ui.trade.demand.activity.adapter.DemandListAdapter;
import com.lannedex.yibang.ui.trade.demand.activity.p.DemandDetailsContract;
import com.lannedex.yibang.ui.trade.demand.activity.p.DemandDetailsPresenter;
import com.lannedex.yibang.ui.user.activity.SocialAccountBindActivity;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.ShareUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.MultiTextView;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

/**
 * 求助详情
 */
public class DemandDetailsActivity extends BaseActivity<DemandDetailsPresenter, ActivityDemandDetailBinding> implements BaseQuickAdapter.OnItemClickListener, DemandDetailsContract.View, UMShareListener {
    /**
     * Used as the intent-extra key and as the saved-state key, so initParams finds the id under
     * the same name in both cases.
     */
    public static final String EXTRA_DEMAND_ID = "demandId";

    private static final String EXTRA_ORDER_TYPE = "orderType";

    /**
     * 跳转到发布任务的详情页
     */
    public static Intent newIntent(Context activity, Integer demandId) {
        // Builds an explicit intent for this screen; initParams later reads the id back under
        // EXTRA_DEMAND_ID.
        Intent intent = new Intent();
        intent.setClass(activity, DemandDetailsActivity.class);
        intent.putExtra(EXTRA_DEMAND_ID, demandId);
        return intent;
    }

    /**
     * Delegates to newIntent unchanged, so both factory methods produce identical intents.
     */
    public static Intent createIntent(Context context, Integer demandId) {
        return newIntent(context, demandId);
    }

    /**
     * Handlers bound to the layout by binding.setController in initView. Each checks the loaded
     * state first and shows a message instead of acting when the data it needs is not there yet.
     */
    public class ViewController {
        @CheckLogin
        @SingleClick
        public void cancelDemand(View view, DemandDo demand) {
            // The demand comes from the layout binding and stays null until showDemandDetail has
            // run.
            if (demand == null) {
                showError("请等待数据加载完成后进行操作!");
                return;
            }
            if (NumberUtils.compare(demandId, CompareOperator.ELT, 0)) {
                showError("求助id不正确！");
                return;
            }
            // Only the demand's owner may list or delist it; the logged-in id from JoyUtils is
            // compared with the demand's userId.
            if (NumberUtils.isNotEqual(JoyUtils.getUserId(), demand.getUserId())) {
                showError("不能操作别人的求助");
                return;
            }
            // This toggles the listing. Status 7 is sent to recoverDemand, whose success handler
            // sets 1. Status 1 is sent to suspendDemand, whose success handler sets 7. Any other
            // status does nothing.
            Integer status = demand.getStatus();
            if (NumberUtils.isEqual(status, 7)) {//下架
                presenter.recoverDemand(demandId);
            } else if (NumberUtils.isEqual(status, 1)) {//上架
                presenter.suspendDemand(demandId);
            }
        }

        @SingleClick
        public void onQuick(View view) {
            // Taps are ignored while quickText reports it is running. Otherwise it flips between
            // open and closed and swaps the icon and label to match. The same collapse steps
            // appear in startChat and onBackPressed, so keep all three in step.
            if (!binding.quickText.isRuning()) {
                if (binding.quickText.isExpand()) {
                    binding.quickText.close();
                    binding.quickImage.setImageResource(R.mipmap.icon_detail_spread);
                    binding.quickClickText.setText("展开");
                } else {
                    binding.quickText.open();
                    binding.quickImage.setImageResource(R.mipmap.icon_detail_close);
                    binding.quickClickText.setText("关闭");
                }
            }
        }

        @SingleClick
        public void toUserHomepage(View view) {
            // The user is bound by showDemandDetail, so this is null until the detail has loaded.
            UserInfo userInfo = binding.getUser();
            if (userInfo == null) {
                showError("请等待用户信息加载完成后操作");
                return;
            }
            Intent intent = UserHomepageActivity.newIntent(getContext(), userInfo.getUserId());
            startActivity(intent);
        }

        @CheckLogin
        @SingleClick
        public void toCall(View view) {
            UserInfo userInfo = binding.getUser();
            if (userInfo == null) {
                showError("请等待用户信息加载完成后操作");
                return;
            }

            // Stops a chat with oneself when the viewer is the demand's publisher.
            if (NumberUtils.isEqual(JoyUtils.getUserId(), userInfo.getUserId())) {
                showError("不能和自己聊天");
                return;
            }
            String targetId = String.valueOf(userInfo.getUserId());
            // Passes no preset message; startChat passes the same arguments but with the tapped
            // text.
            Intent intent = JChatActivity.newTradeIntent(getContext(), targetId, null,
                    userInfo.getUserNickName(), null, 120, demandId, 2, false);
            startActivity(intent);
        }

        @CheckLogin
        @SingleClick
        public void toApply(View view) {
            DemandDo demand = binding.getDemand();
            if (demand == null) {
                showError("请等待数据加载完成后进行操作!");
                return;
            }
            // An applyStatus of 1 means the viewer has already applied; showApplySuccess sets this
            // value after a successful apply.
            if (NumberUtils.isEqual(demand.getApplyStatus(), 1)) {
                showError("您已申请过给该求助帮助");
                return;
            }
            // A missing expiry date becomes 0L before DemandConfig.isNotExpired decides. The
            // presenter is called only when that check says the demand has not expired.
            Long expiredDate = NumberUtils.defaultIfNull(demand.getExpireDate(), 0L);
            if (!DemandConfig.isNotExpired(expiredDate)) {
                showError("求助已过期");
            } else {
                presenter.sellerApply(demandId, "demandOrder");
            }
        }

        @CheckLogin
        @SingleClick
        public void toEdit(View view) {
            // Reopens the publish screen with the current id so the demand can be edited.
            Intent demandIntent = PublishDemandActivity.newIntent(getContext(), demandId);
            startActivity(demandIntent);
        }

        @CheckLogin
        @SingleClick
        public void toCollect(View view) {
            DemandDo demand = binding.getDemand();
            if (demand == null) {
                showError("请等待数据加载完成后进行操作!");
                return;
            }
            if (NumberUtils.compare(demandId, CompareOperator.ELT, 0)) {
                showError("求助id不正确！");
                return;
            }
            // A user cannot favorite their own demand.
            if (NumberUtils.isEqual(JoyUtils.getUserId(), demand.getUserId())) {
                showError("不能收藏自己");
                return;
            }

            // This toggles the favorite. A followed demand goes to unfollowDemand, handled by
            // showUnfollowSuccess, which clears isFollow. An unfollowed one goes to followDemand,
            // handled by showFollowSuccess, which sets it.
            if (NumberUtils.isTrue(demand.getIsFollow())) {
                presenter.unfollowDemand(demandId);
            } else {
                presenter.followDemand(demandId);
            }
        }

        @SingleClick
        public void toDemandMore(View view) {
            // Works even before the detail loads: categoryId then stays null and
            // DemandListActivity receives null.
            DemandDo demand = binding.getDemand();
            Integer categoryId = null;
            if (demand != null) {
                categoryId = demand.getCategoryId();
            }
            Intent intent = DemandListActivity.createIntent(getContext(), categoryId);
            startActivity(intent);
        }
    }

    /**
     * Created in initView and bound to the layout; it holds no state of its own.
     */
    private ViewController viewController;

    /**
     * Set in initParams, written to the saved state in onSaveInstanceState, and passed to every
     * presenter call on this screen.
     */
    private Integer demandId;

    private DemandListAdapter demandListAdapter;

    private TradeImageAdapter imageAdapter;

    /**
     * Read once in initView and passed to loadDemandsByCategory when the similar-demand list is
     * requested.
     */
    private String areaCode;

    /**
     * Stays null until showDemandDetail stores it; while it is null, the share button in
     * onNoDoubleClick does nothing.
     */
    private ShareOption shareOption;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_detail;
    }

    @Override
    public void initView() {
        areaCode = JoyUtils.getAppCacheCode();
        viewController = new ViewController();
        binding.setController(viewController);
        setToolbarTitle("求助详情");
        binding.similarDemandList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.similarDemandList.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // Starts with no data; showDemandList fills it or hides the list.
        demandListAdapter = new DemandListAdapter(R.layout.item_demand_lists, null);
        demandListAdapter.bindToRecyclerView(binding.similarDemandList);

        imageAdapter = new TradeImageAdapter(R.layout.item_trade_image);
        // Sets up the horizontal photo strip. Taps go to this activity's onItemClick, which opens
        // the image viewer.
        binding.photoList.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL, R.color.joy_white, 10));
        binding.photoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        imageAdapter.bindToRecyclerView(binding.photoList);
        imageAdapter.setOnItemClickListener(this);

        // The btn_reload case in onNoDoubleClick sets the state view back to loading and repeats
        // the detail request.
        JoyUtils.setReloadListener(binding.stateView, this);
        // Uses the tapped view's text as a prefilled chat message. The cast means this listener
        // must only be bound to TextViews.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = ((TextView) v).getText().toString();
                startChat(text);
            }
        });
        // A tapped quick topic in quickText also starts a chat with that topic's text.
        binding.quickText.setOnMultiViewClickListner(new MultiTextView.OnMultiViewClickListener() {
            @Override
            public void onMultiViewClick(int position, String text) {
                startChat(text);
            }
        });
        // The detail request runs last, after the adapters and listeners are wired, so the show
        // callbacks can use them; it relies on demandId already being set by initParams.
        presenter.loadDemandDetail(demandId);
    }

    /**
     * Runs the same checks as toCall and opens the chat with the given text. After starting the
     * chat, it collapses quickText if it was expanded so the panel is closed on return.
     */
    private void startChat(String text) {
        UserInfo userInfo = binding.getUser();
        if (userInfo == null) {
            showError("请等待用户信息加载完成后操作");
            return;
        }
        if (NumberUtils.isEqual(JoyUtils.getUserId(), userInfo.getUserId())) {
            showError("不能和自己聊天");
            return;
        }
        String targetId = String.valueOf(userInfo.getUserId());
        Intent intent = JChatActivity.newTradeIntent(getContext(), targetId, null,
                userInfo.getUserNickName(), text, 120, demandId, 2, false);
        startActivity(intent);
        if (binding.quickText.isExpand()) {
            binding.quickText.close();
            binding.quickImage.setImageResource(R.mipmap.icon_detail_spread);
            binding.quickClickText.setText("展开");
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

    @Override
    public void onNoDoubleClick(View v) {
        // The demand is read once here; sharing goes ahead only when both it and shareOption are
        // present.
        DemandDo demand = binding.getDemand();
        switch (v.getId()) {
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadDemandDetail(demandId);
                break;
            case R.id.iv_title_right:
                if (shareOption != null && demand != null) {
                    // Image tags in the content are replaced by a placeholder before sharing. The
                    // link is Config.BASE_URL plus the demand id, so id 42 gives BASE_URL +
                    // "/share/demand?demandId=42".
                    String content = StringUtils.replaceImgWithPlaceholder(demand.getContent());
                    String imageUrl = JoyUtils.getImageUrl("");
                    String shareDemandUrl = Config.BASE_URL + "/share/demand?demandId=" + demand.getId();
                    // When the share utility reports that a platform needs an account binding,
                    // this opens SocialAccountBindActivity; the platform argument is not used.
                    ShareUtils.OnUnBindListener listener = new ShareUtils.OnUnBindListener() {
                        @Override
                        public void onBindRequired(int platform) {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), SocialAccountBindActivity.class);
                            getContext().startActivity(intent);
                        }
                    };
                    ShareUtils.showShareBoardWithBind(this, this, demand.getTitle(), content, imageUrl, shareDemandUrl, shareOption.getPlatform(), 1, listener);
                }
                break;
        }
    }

    /**
     * Hides the owner options and the status button first, then shows what fits the viewer and
     * status. Owner: the options layout appears and cancelButton reads expired for 6, "上架" for 7
     * and "下架" for 1; any other status keeps the earlier label. Others: 7 and 6 show the status
     * button as ended or expired, and 1 sets editButton to gray "已申请" or yellow "申请" based on
     * applyStatus. A null status is replaced by NumberConfig.ZERO_ALT because a switch on a null
     * Integer would throw when unboxing.
     */
    private void updateActionButtons(DemandDo demand) {
        if (demand != null) {
            binding.userOptionsLayout.setVisibility(View.GONE);
            binding.statusButton.setVisibility(View.GONE);
            Integer demandStatus = NumberUtils.defaultIfNull(demand.getStatus(), NumberConfig.ZERO_ALT);
            if (NumberUtils.isEqual(demand.getUserId(), JoyUtils.getUserId())) {
                binding.userOptionsLayout.setVisibility(View.VISIBLE);
                switch (demandStatus) {
                    case 6:
                        binding.cancelButton.setText("已过期");
                        break;
                    case 7:
                        binding.cancelButton.setText("上架");
                        break;
                    case 1:
                        binding.cancelButton.setText("下架");
                        break;

                }
            } else {
                switch (demandStatus) {
                    case 7:
                        binding.statusButton.setText("已结束");
                        binding.statusButton.setVisibility(View.VISIBLE);
                        break;
                    case 6:
                        binding.statusButton.setText("已过期");
                        binding.statusButton.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        if (NumberUtils.isEqual(demand.getApplyStatus(), 1)) {
                            binding.editButton.setBackgroundResource(R.color.gray);
                            binding.editButton.setText("已申请");
                        } else {
                            binding.editButton.setBackgroundResource(R.color.joy_yellow);
                            binding.editButton.setText("申请");
                        }
                        break;
                }
            }


        }
    }

    @Override
    public boolean initParams(@Nullable Bundle extras) {
        // Non-null extras supply the id directly, with 0 when the key is absent.
        if (extras != null) {
            demandId = extras.getInt(EXTRA_DEMAND_ID, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                // Without extras, a push-click result comes first, and handlePushClick's result is
                // returned without calling super. Otherwise the intent extra is read and then
                // overridden by a non-empty "id" query parameter, so a URI with ?id=15 yields 15
                // even if the extra holds 3.
                XGPushClickedResult click = XGPushManager.onActivityStarted(this);
                if (click != null) {
                    return handlePushClick(click);
                } else {
                    demandId = intent.getIntExtra(EXTRA_DEMAND_ID, 0);
                    Uri data = intent.getData();
                    if (data != null && StringUtils.isNotEmpty(data.getQueryParameter("id"))) {
                        demandId = NumberUtils.toInteger(data.getQueryParameter("id"));
                    }
                }
            }
        }
        return super.initParams(extras);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // demandId is an Integer, so it is checked for null before being unboxed by putInt.
        if (demandId != null) {
            outState.putInt(EXTRA_DEMAND_ID, demandId);
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Share results are reported to the user through showError, including success and cancel.
        showError("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        // Logs the failure message before telling the user the share failed.
        ToolLog.logDebug(throwable.getMessage());
        showError("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showError("取消分享");
    }


    @Override
    public void showDemandDetail(DemandDo demand, UserInfo user, TradeInfoDo tradeInfo, ShareOption shareOption) {
        // Binding updates are skipped if the binding is null; the state view switches to content
        // at the same time.
        if (binding != null) {
            binding.setDemand(demand);
            binding.setTradeInfo(tradeInfo);
            binding.setUser(user);
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        if (demand != null) {

            // Hands the demand to VendorConfig.saveDemand, then updates the buttons and the photo
            // strip from it.
            VendorConfig.saveDemand(demand);
            updateActionButtons(demand);
            List<String> photos = demand.getPhotoList();
            if (imageAdapter != null) {
                imageAdapter.setNewData(photos);
            }
            // The favorite icon follows isFollow here and in the follow and unfollow success
            // callbacks.
            if (NumberUtils.isTrue(demand.getIsFollow())) {
                binding.favoriteImage.setImageResource(R.mipmap.collect_pre);
            } else {
                binding.favoriteImage.setImageResource(R.mipmap.collect_nomal);
            }
            if (presenter != null) {
                // Similar demands are requested for every viewer. Topics and online status are
                // requested only when someone else owns the demand; an owner is simply shown as
                // online.
                presenter.loadDemandsByCategory(demand.getCategoryId(), areaCode);
                if (NumberUtils.isNotEqual(demand.getUserId(), JoyUtils.getUserId())) {
                    presenter.loadFrequentTopics(demand.getCategoryId(), "demand", "commonFrequent", "frequentTypeQuick");
                    presenter.checkOnlineStatus(demand.getUserId());
                } else {
                    binding.setOnline(true);
                }

            }
        }
        // Stored even when null, which leaves the share button inactive for this detail.
        this.shareOption = shareOption;
        if (this.shareOption != null) {
        }

    }

    @Override
    public void showDemandList(List<DemandDo> list, List<UserInfo> users) {
        // Users go to the adapter before the list data is set.
        demandListAdapter.addUserInfoList(users);
        // An empty or null list hides the list and the "more" link and shows the no-data text
        // instead.
        if (CollectionUtils.isEmpty(list)) {
            binding.similarDemandList.setVisibility(View.GONE);
            binding.similarNoDataText.setVisibility(View.VISIBLE);
            binding.demandMoreLayout.setVisibility(View.GONE);
        } else {
            binding.similarDemandList.setVisibility(View.VISIBLE);
            binding.similarNoDataText.setVisibility(View.GONE);
            binding.demandMoreLayout.setVisibility(View.VISIBLE);
            demandListAdapter.setNewData(list);
        }
    }

    @Override
    public void showListError() {

    }

    @Override
    public void showDetailError() {
        // Shows the error state; the reload button there triggers a new detail request through
        // onNoDoubleClick.
        if (binding != null) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }

    }

    @Override
    public void showFrequentTopics(List<FrequentTopicDo> topics) {
        // The first topic fills the fixed quick-reply text, and topics from index 1 onward go into
        // the expandable quickText. With 3 topics, the first is shown and 2 go into quickText;
        // with 1 topic, quickText is left unchanged.
        if (CollectionUtils.allNotEmpty(topics)) {

            FrequentTopicDo topicDo = topics.get(0);
            binding.quickContent.tvContent.setText(topicDo.getContent());
            int len = CollectionUtils.sizeOf(topics);
            if (len > 1) {
                List<String> contentList = new ArrayList<>();
                for (int i = 1; i < len; i++) {
                    contentList.add(topics.get(i).getContent());
                }
                binding.quickText.setContent(contentList);
            }
        }
    }

    @Override
    public void showOnlineStatus(boolean online) {
        if (binding != null) {
            binding.setOnline(online);
        }
    }

    @Override
    public void showFollowSuccess() {
        // Sets isFollow to ONE on the bound demand so the next toCollect tap unfollows.
        // invalidateAll refreshes the expressions bound to the demand.
        showError("收藏成功！");
        binding.favoriteImage.setImageResource(R.mipmap.collect_pre);
        DemandDo demand = binding.getDemand();
        if (demand != null) {
            demand.setIsFollow(NumberConfig.ONE);
            binding.invalidateAll();
        }

    }

    @Override
    public void showUnfollowSuccess() {
        // Mirrors showFollowSuccess: isFollow becomes ZERO and the icon returns to the unfilled
        // state.
        showError("取消收藏成功！");
        DemandDo demand = binding.getDemand();
        if (demand != null) {
            demand.setIsFollow(NumberConfig.ZERO);
            binding.invalidateAll();
        }
        binding.favoriteImage.setImageResource(R.mipmap.collect_nomal);
        binding.invalidateAll();
    }

    @Override
    public void showApplySuccess() {
        // Setting applyStatus to 1 makes toApply refuse a second apply and makes
        // updateActionButtons show the applied label, before ApplyActivity opens.
        DemandDo demand = binding.getDemand();
        demand.setApplyStatus(1);
        updateActionButtons(demand);
        Intent intent = ApplyActivity.getStartIntent(getContext());
        startActivity(intent);
    }

    @Override
    public void showSuspendSuccess() {
        // Status 7 makes the owner's button offer relisting, so the next cancelDemand tap calls
        // recoverDemand.
        if (binding != null) {
            DemandDo demand = binding.getDemand();
            demand.setStatus(7);
            updateActionButtons(demand);
        }
    }

    @Override
    public void showRecoverSuccess() {
        // Status 1 makes the owner's button offer delisting again, closing the toggle that
        // cancelDemand starts.
        if (binding != null) {
            DemandDo demand = binding.getDemand();
            demand.setStatus(1);
            updateActionButtons(demand);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the photo strip are handled; the viewer gets the full photo list and starts
        // at the tapped position.
        if (adapter instanceof TradeImageAdapter) {
            List<String> photos = imageAdapter.getData();
            int len = CollectionUtils.sizeOf(photos);
            if (position > len) position = len - 1;
            startActivity(ImageSeeActivity.newIntent(getContext(), photos, position));
        }
    }

    @Override
    public void onBackPressed() {
        // Back collapses an expanded quickText instead of leaving the screen, and is ignored
        // entirely while quickText reports it is running.
        if (!binding.quickText.isRuning()) {
            if (binding.quickText.isExpand()) {
                binding.quickText.close();
                binding.quickImage.setImageResource(R.mipmap.icon_detail_spread);
                binding.quickClickText.setText("展开");
            } else {
                super.onBackPressed();
            }
        }

    }
}
