/*
 * Shows one emergent service, chosen by an integer id, and lets the viewer chat with, buy from or
 * view its owner, while the owner can edit it or take it off and back on shelf. initParams stores
 * the id, and initView wires the data binding, the photo strip and the chat listeners, then asks
 * the presenter for the detail. The contract callbacks (showServiceDetail, showTopics,
 * showOnlineState and the shelf callbacks) fill the binding, and the rest of the screen reads its
 * data back from the binding. Layout clicks go through the inner ViewController, whose handlers
 * forward to private methods that check the bound data first. RxBus registration in initView is
 * paired with unregistering in onDestroy.
 */
package com.lannedex.yibang.ui.trade.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ActivityEnergentServiceDetailBinding;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.message.activity.JChatActivity;
import com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity;
import com.lannedex.yibang.ui.trade.activity.contract.EmergentServiceDetailContract;
import com.lannedex.yibang.ui.trade.activity.presenter.EmergentServiceDetailPresenter;
import com.lannedex.yibang.ui.trade.adapter.TradeImageAdapter;
import com.lannedex.yibang.ui.trade.service.activity.PublishServiceActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceEvaluateActivity;
import com.lannedex.yibang.ui.trade.service.activity.adapter.EvaluatesAdapter;
import com.lannedex.yibang.ui.trade.service.activity.adapter.ServiceListAdapter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.MultiTextView;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class EmergentServiceDetailActivity extends BaseActivity<EmergentServiceDetailPresenter, ActivityEnergentServiceDetailBinding>
        implements BaseQuickAdapter.OnItemClickListener
        , EmergentServiceDetailContract.View, UMShareListener {

    /**
     * One key is used for the launch intent extra and for the saved-instance Bundle, so newIntent,
     * initParams and onSaveInstanceState must all read and write the same name.
     */
    private static final String EXTRA_EMERGENT_ID = "emergentId";

    private TradeImageAdapter tradeImageAdapter;

    private EvaluatesAdapter evaluatesAdapter;

    private ServiceListAdapter serviceListAdapter;

    /**
     * Text form of the current user id, captured once in initView; the ownership checks below ask
     * JoyUtils again instead of reading this.
     */
    private String currentUserId;

    //服务id
    private Integer emergentId;

    /**
     * Builds the explicit launch intent with the service id stored under EXTRA_EMERGENT_ID, where
     * initParams reads it back.
     */
    public static Intent newIntent(Context context, Integer emergentId) {
        Intent intent = new Intent();
        intent.setClass(context, EmergentServiceDetailActivity.class);
        intent.putExtra(EXTRA_EMERGENT_ID, emergentId);
        return intent;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_energent_service_detail;
    }


    @Override
    public void initView() {
        setToolbarTitle("服务详情");
        currentUserId = JoyUtils.getCurrentUserIdText();

        // The layout binds its click attributes to this ViewController's methods, so it must be
        // set before any of those clicks can work.
        viewController = new ViewController();
        binding.setViewController(viewController);

        // Horizontal photo strip; taps on it reach onItemClick because this activity is the
        // adapter's item listener.
        tradeImageAdapter = new TradeImageAdapter(R.layout.item_trade_image);
        binding.photoList.addItemDecoration(new NormaDividerItemDecoration(getContext(), 0, R.color.joy_white, 10));
        binding.photoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tradeImageAdapter.bindToRecyclerView(binding.photoList);
        tradeImageAdapter.setOnItemClickListener(this);

        // The state view's reload control reports to this activity, and onNoDoubleClick handles it
        // as btn_reload.
        JoyUtils.setReloadListener(binding.stateView, this);

        // The generic click listener casts the clicked view to TextView and uses its text as the
        // chat topic, so the layout may bind it only to TextViews.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String topic = ((TextView) view).getText().toString();
                startChat(topic);
            }
        });
        // Taps in the expandable topic list pass their topic text straight to startChat.
        binding.quickText.setOnMultiViewClickListner(new MultiTextView.OnMultiViewClickListener() {
            @Override
            public void onMultiViewClick(int position, String topic) {
                startChat(topic);
            }
        });

        // First detail request; its answer arrives in showServiceDetail, or in
        // showServiceDetailError on failure.
        presenter.loadServiceDetail(emergentId);

        RxBus.getDefault().register(this);
    }


    /**
     * Opens a trade chat with the service owner that carries the tapped topic. It needs the owner
     * info set by showServiceDetail and refuses when the owner is the current user; afterwards an
     * open topic list is collapsed and its label reset, the same way onBackPressed does.
     */
    private void startChat(String topic) {
        UserInfo userInfo = binding.getUserInfo();
        if (userInfo == null) {
            showError("请等待用户信息加载完成后操作");
            return;
        }
        if (NumberUtils.isEqual(JoyUtils.getCurrentUserId(), userInfo.getUserId())) {
            showError("不能和自己聊天");
            return;
        }

        String targetId = String.valueOf(userInfo.getUserId());
        startActivity(JChatActivity.newTradeIntent(getContext(), targetId, null, userInfo.getUserNickName(),
                topic, 130, emergentId, 1, false));

        if (binding.quickText.isExpand()) {
            binding.quickText.close();
            binding.quickClickText.setText("展开");
        }
    }


    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public int getPageCode() {
        return 13;
    }


    @Override
    public void onConsumeInsets(Rect rect) {
        // Only the toolbar container receives the top system inset.
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }


    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload:
                // The state view shows loading before the request goes out again, so the error
                // view is replaced at once.
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadServiceDetail(emergentId);
                break;
            default:
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle args) {
        // A non-null Bundle means the activity is being recreated, so the saved id wins over the
        // launch intent; a missing value becomes 0, which cancelService rejects.
        if (args == null) {
            Intent intent = getIntent();
            if (intent != null) {
                emergentId = intent.getIntExtra(EXTRA_EMERGENT_ID, 0);
            }
        } else {
            emergentId = args.getInt(EXTRA_EMERGENT_ID, 0);
        }
        return super.initParams(args);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the id lets a recreated activity reload the same service.
        outState.putInt(EXTRA_EMERGENT_ID, emergentId);
    }




    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }


    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // All share outcomes, success included, are reported through showError as a short message.
        showError("分享成功");
    }


    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToolLog.logDebug(throwable.getMessage());
        showError("分享失败");
    }


    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showError("取消分享");
    }

    @Override
    public void showServiceDetail(EmergentDo emergent, UserInfo tradeOwner, TradeInfoDo tradeInfo) {
        // The binding is checked because this can be called back after the view is gone; the state
        // view switches to content even when emergent is null.
        if (binding != null) {
            binding.setEmergentDo(emergent);
            binding.setUserInfo(tradeOwner);
            binding.setTradeInfo(tradeInfo);
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

        // Buttons and photos are only refreshed when a service came back; with a null emergent the
        // previous photos stay.
        if (emergent != null) {
            refreshActionButtons(emergent);

            List<String> photoList = emergent.getPhotoList();
            if (tradeImageAdapter != null) {
                tradeImageAdapter.setNewData(photoList);
            }
        }
        if (presenter != null && emergent != null) {
            // Requests the category's frequent topics with fixed type keys, answered in
            // showTopics, and the owner's online state, answered in showOnlineState.
            presenter.loadFrequentTopics(emergent.getCategoryId(), "service", "emergentFrequent", "frequentTypeQuick");
            presenter.loadUserOnlineState(emergent.getUserId());
        }
    }

    /**
     * Both views are hidden first so each call starts from a clean state, since this runs again
     * after shelf changes. A null status is replaced by NumberConfig.ZERO before the
     * switch. btnBuy is never reset here, so a status outside the listed cases leaves it as it
     * was.
     */
    private void refreshActionButtons(EmergentDo emergent) {
        if (emergent != null) {
            binding.bottomCollectContainer.setVisibility(View.GONE);
            binding.statusButton.setVisibility(View.GONE);

            Integer statusInt = NumberUtils.nullToDefault(emergent.getStatus(), NumberConfig.ZERO);
            // Owner and visitor get different controls: the owner sees the collect container with
            // cancelButton labelled by status, and a visitor sees the buy button or an ended
            // label. For example, a visitor looking at status 5 gets statusButton showing 已结束.
            if (NumberUtils.isEqual(emergent.getUserId(), JoyUtils.getCurrentUserId())) {
                binding.bottomCollectContainer.setVisibility(View.VISIBLE);
                switch (statusInt) {
                    case 1:
                        binding.cancelButton.setText("下架");
                        break;
                    case 2:
                        binding.cancelButton.setText("上架");
                        break;
                    case 5:
                        binding.cancelButton.setText("审核被拒绝");
                        break;
                    default:
                }
            } else {
                switch (statusInt) {
                    case 1:
                        binding.buyButton.setBackgroundResource(R.color.joy_yellow);
                        binding.buyButton.setText("购买");
                        break;
                    case 2:
                    case 5:
                        binding.statusButton.setText("已结束");
                        binding.statusButton.setVisibility(View.VISIBLE);
                        break;
                    default:
                }
            }
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showServiceDetailError() {
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showOnlineState(boolean online) {
        if (binding != null) {
            binding.setOnline(online);
        }
    }

    @Override
    public void showTopics(List<FrequentTopicDo> topicList) {
        // The first topic fills the single quick line and the rest, in order, fill the expandable
        // list: with three topics, topic 0 is shown and topics 1 and 2 go to quickText. With
        // exactly one topic, quickText keeps whatever content it had.
        if (CollectionUtils.isNotEmpty(topicList)) {
            FrequentTopicDo quickTopic = topicList.get(0);
            binding.quickContent.tvContent.setText(quickTopic.getContent());

            int topicLength = CollectionUtils.size(topicList);
            if (topicLength > 1) {
                List<String> otherList = new ArrayList<>();
                for (int i = 1; i < topicLength; i++) {
                    otherList.add(topicList.get(i).getContent());
                }
                binding.quickText.setContent(otherList);
            }
        }
    }


    @Override
    public void showServiceOffShelf() {
        // The bound EmergentDo is edited in place instead of being reloaded; status 2 makes the
        // next cancelService tap call recoverService, and refreshActionButtons relabels the owner
        // button 上架.
        if (binding != null) {
            EmergentDo emergent = binding.getEmergentDo();
            emergent.setStatus(2);
            refreshActionButtons(emergent);
        }
    }


    @Override
    public void showServiceRecovered() {
        // Status 1 is written locally, so the next cancelService tap suspends again and visitors
        // would see the buy button.
        if (binding != null) {
            EmergentDo emergent = binding.getEmergentDo();
            emergent.setStatus(1);
            refreshActionButtons(emergent);
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the photo adapter is handled, and the viewer gets the whole URL list so it can page
        // through every photo starting at the tapped one.
        if (adapter instanceof TradeImageAdapter) {
            List<String> photoUrlList = tradeImageAdapter.getData();
            int photoSize = CollectionUtils.size(photoUrlList);
            if (position > photoSize) {
                position = photoSize - 1;
            }
            startActivity(ImageSeeActivity.newIntent(getContext(), photoUrlList, position));
        }
    }


    @Override
    public void onBackPressed() {
        // Back is ignored while the topic list is animating; an open list is closed first, and
        // only a closed list lets back leave the screen.
        if (binding.quickText.isRuning()) {
            return;
        }
        if (binding.quickText.isExpand()) {
            binding.quickText.close();
            binding.quickClickText.setText("展开");
        } else {
            super.onBackPressed();
        }
    }


    private ViewController viewController;

    public class ViewController {



        @SingleClick
        public void onQuick(View view) {
            toggleExpand();
        }

        @SingleClick
        public void toCall(View view) {
            startCallChat();
        }


        @SingleClick
        public void toBuy(View view) {
            startBuy();
        }

        @CheckLogin
        @SingleClick
        public void toEdit(View view) {
            startEdit();
        }

        @SingleClick
        public void toUserHomepage(View view) {
            openUserHomepage();
        }

        @SingleClick
        public void toCollect(View view) {
            collect();
        }

        @SingleClick
        public void toEvaluate(View view) {
            openEvaluate();
        }

        @SingleClick
        public void toServiceMore(View view) {
            showServiceMore();
        }

        @CheckLogin
        @SingleClick
        public void cancelService(View view, EmergentDo emergent) {
            // The outer class is named so that this calls the activity's private cancelService
            // rather than this handler itself.
            EmergentServiceDetailActivity.this.cancelService(emergent);
        }
    }


    /**
     * Taps during the open or close animation are ignored, and the label switches between 展开 and
     * 关闭 to match the new state.
     */
    private void toggleExpand() {
        if (binding.quickText.isRuning()) {
            return;
        }
        if (binding.quickText.isExpand()) {
            binding.quickText.close();
            binding.quickClickText.setText("展开");
        } else {
            binding.quickText.open();
            binding.quickClickText.setText("关闭");
        }
    }



    /**
     * Same owner checks as startChat, but the chat opens with a null topic and the topic list is
     * left as it is.
     */
    private void startCallChat() {
        UserInfo userInfo = binding.getUserInfo();
        if (userInfo == null) {
            showError("请等待用户信息加载完成后操作");
            return;
        }
        if (NumberUtils.isEqual(JoyUtils.getCurrentUserId(), userInfo.getUserId())) {
            showError("不能和自己聊天");
            return;
        }

        String targetId = String.valueOf(userInfo.getUserId());
        Intent intent = JChatActivity.newTradeIntent(getContext(), targetId, null
                , userInfo.getUserNickName(), null, 130
                , emergentId, 1, false);
        startActivity(intent);
    }


    /**
     * Buying needs loaded data, status exactly 1, the on-shelf value that shows the buy button,
     * and a service the current user does not own; a null status also fails the status check.
     */
    private void startBuy() {
        EmergentDo emergent = binding.getEmergentDo();
        if (emergent == null) {
            showError("请等待数据加载完成后进行操作!");
            return;
        }
        if (NumberUtils.isNotEqual(emergent.getStatus(), 1)) {
            showError("该服务已下架");
            return;
        }
        if (NumberUtils.isEqual(JoyUtils.getCurrentUserId(), emergent.getUserId())) {
            showError("不能购买自己的服务");
            return;
        }
        // The order screen is built from the emergentId field, not from the loaded object's own
        // id.
        Intent intent = MakeSureOrderActivity.createIntent(getContext(), emergentId, true);
        startActivity(intent);
    }


    private void startEdit() {
        Intent intent = PublishServiceActivity.buildCategoryIntent(getContext(), emergentId
                , 0, true);
        startActivity(intent);
    }

    /**
     * Needs the owner info from showServiceDetail; opening one's own homepage is allowed.
     */
    private void openUserHomepage() {
        UserInfo userInfo = binding.getUserInfo();
        if (userInfo == null) {
            showError("请等待用户信息加载完成后操作");
            return;
        }

        Intent intent = UserHomepageActivity.newIntent(getContext(), userInfo.getUserId());
        startActivity(intent);
    }

    private void collect() {
    }



    /**
     * Uses only the id, so it works before the detail has loaded.
     */
    private void openEvaluate() {
        Intent intent = ServiceEvaluateActivity.getStartIntent(getContext(), emergentId);
        startActivity(intent);
    }

    private void showServiceMore() {

    }

    /**
     * Checks run in this order: data loaded, id positive, caller owns the service. An id of 0 is
     * what readArguments stores when the extra is absent. Only status 2 puts the service on
     * shelf and only 1 takes it off; any other value does nothing.
     */
    private void cancelService(EmergentDo emergent) {
        if (emergent == null) {
            showError("请等待数据加载完成后进行操作!");
            return;
        }
        if (NumberUtils.compare(emergentId, CompareOperator.ELT, 0)) {
            showError("服务id不正确！");
            return;
        }
        if (NumberUtils.isNotEqual(JoyUtils.getCurrentUserId(), emergent.getUserId())) {
            showError("不能操作别人的服务");
            return;
        }
        Integer status = emergent.getStatus();
        if (NumberUtils.isEqual(status, 2)) {
            presenter.recoverService(emergentId);
        } else if (NumberUtils.isEqual(status, 1)) {
            presenter.suspendService(emergentId);
        }
    }
}
