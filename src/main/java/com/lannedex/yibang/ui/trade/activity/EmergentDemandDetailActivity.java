/*
 * Shows the detail page of one emergent help request identified by tradeId, and lets a visitor
 * apply or chat while the owner can edit, suspend or restore it. initView wires the photo strip,
 * the quick-reply texts and the data binding, then asks the presenter for the detail. The
 * presenter answers through the Contract.View callbacks, and showDemandDetail stores the
 * EmergentDo, UserInfo and TradeInfoDo in the binding. Later actions read those models back from
 * the binding, so they show an error until the detail has arrived. After the presenter confirms a
 * reply, suspend or recover, the activity edits the bound EmergentDo in place and redraws the
 * buttons with refreshButtons instead of reloading.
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
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.DemandConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ActivityEmergentDemandDetailBinding;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.message.activity.JChatActivity;
import com.lannedex.yibang.ui.trade.activity.contract.EmergentDemandDetailContract;
import com.lannedex.yibang.ui.trade.activity.presenter.EmergentDemandDetailPresenter;
import com.lannedex.yibang.ui.trade.adapter.TradeImageAdapter;
import com.lannedex.yibang.ui.trade.demand.activity.PublishDemandActivity;
import com.lannedex.yibang.ui.trade.demand.activity.adapter.DemandListAdapter;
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

public class EmergentDemandDetailActivity extends BaseActivity<EmergentDemandDetailPresenter, ActivityEmergentDemandDetailBinding>
        implements BaseQuickAdapter.OnItemClickListener, EmergentDemandDetailContract.View, UMShareListener {
    private static final String ORDER_TYPE = "orderType";
    /**
     * Extra and bundle key for the request id, shared by createIntent, initParams and
     * onSaveInstanceState so the id survives both launch and recreation.
     */
    public static final String TRADE_ID = "tradeId";

    private ViewController viewController;
    private DemandListAdapter demandAdapter;
    /**
     * 业务id
     */
    private Integer tradeId;
    private String userId;//用户id

    private TradeImageAdapter imageAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_emergent_demand_detail;
    }

    /**
     * Builds the only launch intent this class offers, carrying the id under TRADE_ID for
     * initParams to read.
     */
    public static Intent createIntent(Context context, Integer tradeId) {
        Intent intent = new Intent();
        intent.setClass(context, EmergentDemandDetailActivity.class);
        intent.putExtra(TRADE_ID, tradeId);
        return intent;
    }

    @Override
    public void initView() {
        userId = JoyUtils.getUserIdString();
        viewController = new ViewController();
        binding.setController(viewController);
        setTitle("求助详情");


        imageAdapter = new TradeImageAdapter(R.layout.item_trade_image);
        // The images scroll horizontally, and each tap reaches onItemClick through this activity
        // as listener.
        binding.photoList.addItemDecoration(new NormaDividerItemDecoration(getContext(), 0, R.color.joy_white, 10));
        binding.photoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        imageAdapter.bindToRecyclerView(binding.photoList);
        imageAdapter.setOnItemClickListener(this);

        JoyUtils.setReloadListener(binding.stateView, this);

        // Layout views bound to this listener must be TextViews, because the cast below fails for
        // any other view; their visible text becomes the chat's first message.
        binding.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView textView = (TextView) v;
                String text = textView.getText().toString();
                startChat(text);
            }
        });

        binding.quickText.setOnMultiViewClickListner(new MultiTextView.OnMultiViewClickListener() {
            @Override
            public void onMultiViewClick(int position, String text) {
                startChat(text);
            }
        });

        // The request is sent last, so imageAdapter and the bound controller already exist when
        // showDemandDetail answers.
        presenter.loadDemandDetail(tradeId);
    }

    /**
     * Shared by the bound click listener and the quick-text list; it repeats toCall's guards and
     * adds the tapped text as content.
     */
    private void startChat(String content) {
        UserInfo userInfo = binding.getUserInfo();
        if (userInfo == null) {
            showError("请等待用户信息加载完成后操作");
            return;
        }
        if (NumberUtils.isEqual(JoyUtils.getUserId(), userInfo.getUserId())) {
            showError("不能和自己聊天");
            return;
        }
        String id = String.valueOf(userInfo.getUserId());
        // Starts a chat seeded with the tapped quick text. toCall passes no content.
        Intent intent = JChatActivity.newTradeIntent(getContext(), id, null, userInfo.getUserNickName(), content, 140, tradeId, 2, false);
        startActivity(intent);

        // After leaving for the chat, an expanded quick list is folded and its label reset, the
        // same pair of steps used in onQuick and onBackPressed.
        if (binding.quickText.isExpand()) {
            binding.quickText.close();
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
        switch (v.getId()) {
            // The reload button first switches the state view to loading; showDemandDetail or
            // showDemandDetailError later moves it to content or error.
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadDemandDetail(tradeId);
                break;
        }
    }

    // 布局中绑定的点击事件
    public class ViewController {
        @CheckLogin
        @SingleClick
        public void cancelEmergent(View view, EmergentDo emergent) {
            if (emergent == null) {
                showError("请等待数据加载完成后进行操作!");
            } else if (NumberUtils.compare(tradeId, CompareOperator.ELT, 0)) {
                showError("求助id不正确！");
            } else if (NumberUtils.isNotEqual(JoyUtils.getUserId(), emergent.getUserId())) {
                showError("不能操作别人的求助");
            } else {
                Integer applyStatus = emergent.getApplyStatus();
                if (NumberUtils.isEqual(applyStatus, 7)) {
                    presenter.recoverDemand(tradeId);
                } else if (NumberUtils.isEqual(applyStatus, 1)) {
                    presenter.suspendDemand(tradeId);
                }
            }
        }

        @SingleClick
        public void onQuick(View view) {
            // Taps are ignored while quickText reports it is still running, so the label and the
            // list state cannot drift apart mid-animation.
            if (!binding.quickText.isRuning()) {
                if (binding.quickText.isExpand()) {
                    binding.quickText.close();
                    binding.quickClickText.setText("展开");
                } else {
                    binding.quickText.open();
                    binding.quickClickText.setText("关闭");
                }
            }
        }

        @CheckLogin
        @SingleClick
        public void toApply(View view) {
            // applyStatus 1 is the value showReplySuccess writes after a successful reply, so a
            // second tap here shows an error instead of sending the reply again.
            EmergentDo emergentDo = binding.getEmergent();
            if (emergentDo == null) {
                showError("请等待数据加载完成后进行操作!");
            } else if (NumberUtils.isEqual(emergentDo.getApplyStatus(), 1)) {
                showError("您已申请过给该求助帮助");
            } else if (DemandConfig.isNotExpired(emergentDo.getEndTime())) {
                presenter.replyDemand(emergentDo.getId(), "emergentDemandOrder");
            } else {
                showError("求助已过期");
            }
        }

        @CheckLogin
        @SingleClick
        public void toCall(View view) {
            UserInfo userInfo = binding.getUserInfo();
            if (userInfo == null) {
                showError("请等待用户信息加载完成后操作");
            } else if (NumberUtils.isEqual(JoyUtils.getUserId(), userInfo.getUserId())) {
                showError("不能和自己聊天");
            } else {
                String id = String.valueOf(userInfo.getUserId());
                Intent intent = JChatActivity.newTradeIntent(getContext(), id, null, userInfo.getUserNickName(), null, 140, tradeId, 2, false);
                startActivity(intent);
            }
        }

        @CheckLogin
        @SingleClick
        public void toCollect(View view) {
        }

        @CheckLogin
        @SingleClick
        public void toEdit(View view) {
            // Opens the publish screen for this id in edit mode; no ownership check is done here.
            Intent intent = PublishDemandActivity.newCategoryIntent(getContext(), tradeId, 0, true);
            startActivity(intent);
        }

        @SingleClick
        public void toUserHomepage(View view) {
            UserInfo userInfo = binding.getUserInfo();
            if (userInfo == null) {
                showError("请等待用户信息加载完成后操作");
            } else {
                Intent intent = UserHomepageActivity.newIntent(getContext(), userInfo.getUserId());
                startActivity(intent);
            }
        }
    }


    /**
     * On first creation the id comes from the intent with 0 as default; after recreation it comes
     * from the bundle written by onSaveInstanceState. A 0 id is later rejected by cancelEmergent's
     * above-zero check.
     */
    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState == null) {//创建
            Intent intent = getIntent();
            if (intent != null) {
                tradeId = intent.getIntExtra(TRADE_ID, 0);
            }
        } else {
            tradeId = savedInstanceState.getInt(TRADE_ID, 0);
        }
        return super.initParams(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TRADE_ID, tradeId);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * These three share callbacks only show a message; onStart does nothing.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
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

    /**
     * The first topic fills the single quickContent line and the rest go to the expandable
     * quickText. For example, three topics put topic 0 in quickContent and topics 1 and 2 in
     * quickText; with only one topic, quickText is not given new content.
     */
    @Override
    public void showTopics(List<FrequentTopicDo> topics) {
        if (CollectionUtils.allNotEmpty(topics)) {
            FrequentTopicDo topicDo = topics.get(0);
            binding.quickContent.tvContent.setText(topicDo.getContent());
            int size = CollectionUtils.sizeOf(topics);
            if (size > 1) {
                List<String> topicList = new ArrayList<>();
                for (int i = 1; i < size; i++) {
                    topicList.add(topics.get(i).getContent());
                }
                binding.quickText.setContent(topicList);
            }
        }
    }

    @Override
    public void showOnlineState(boolean online) {
        if (binding != null) {
            binding.setOnline(online);
        }
    }

    /**
     * Marks the bound model as applied so refreshButtons greys the apply button without reloading
     * the detail.
     */
    @Override
    public void showReplySuccess() {
        if (binding != null) {
            EmergentDo emergentDo = binding.getEmergent();
            emergentDo.setApplyStatus(1);
            refreshButtons(emergentDo);
        }
    }

    @Override
    public void showDemandSuspended() {
        if (binding != null) {
            EmergentDo emergentDo = binding.getEmergent();
            // The model is updated locally instead of re-fetched. applyStatus 7 makes the next
            // cancelEmergent tap call recoverDemand.
            emergentDo.setApplyStatus(7);
            // status is set together with applyStatus because refreshButtons picks labels from
            // status while cancelEmergent branches on applyStatus.
            emergentDo.setStatus(7);
            refreshButtons(emergentDo);
        }
    }

    @Override
    public void showDemandRecovered() {
        if (binding != null) {
            EmergentDo emergentDo = binding.getEmergent();
            // applyStatus 1 makes the next cancelEmergent tap call suspendDemand.
            emergentDo.setApplyStatus(1);
            emergentDo.setStatus(1);
            refreshButtons(emergentDo);
        }
    }

    /**
     * 刷新按钮
     */
    private void refreshButtons(EmergentDo emergentDo) {
        // Both option groups are hidden first so a label from a previous status cannot stay
        // visible. A null status falls back to NumberConfig.ONE.
        if (emergentDo != null) {
            binding.userOptionsLayout.setVisibility(View.GONE);
            binding.statusButton.setVisibility(View.GONE);
            Integer status = NumberUtils.valueOrDefault(emergentDo.getStatus(), NumberConfig.ONE);

            // The owner sees the option layout, whose cancel button gets a different label for
            // status 1, 6 and 7; any other status leaves the old label.
            if (NumberUtils.isEqual(emergentDo.getUserId(), JoyUtils.getUserId())) {//是自己
                binding.userOptionsLayout.setVisibility(View.VISIBLE);

                switch (status) {
                    case 1:
                        binding.cancelButton.setText("下架");
                        break;
                    case 6:
                        binding.cancelButton.setText("已过期");
                        break;
                    case 7:
                        binding.cancelButton.setText("上架");
                        break;
                }
            } else {//不是自己
                // A visitor sees the apply button styled by applyStatus while status is 1, or the
                // status button with a fixed label for 6 and 7; other statuses show neither
                // group's changes.
                switch (status) {
                    case 1:
                        if (NumberUtils.isEqual(emergentDo.getApplyStatus(), 1)) {//预约提交了
                            binding.applyButton.setBackgroundResource(R.color.gray);
                            binding.applyButton.setText("已申请");
                        } else {
                            binding.applyButton.setBackgroundResource(R.color.colorBackgroundYellow);
                            binding.applyButton.setText("申请");
                        }
                        break;
                    case 6:
                        binding.statusButton.setText("已过期");
                        binding.statusButton.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        binding.statusButton.setText("已结束");
                        binding.statusButton.setVisibility(View.VISIBLE);
                        break;
                }

            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof TradeImageAdapter) {
            List<String> data = imageAdapter.getData();
            int size = CollectionUtils.sizeOf(data);
            // Only a position above size is replaced by size - 1; with three images, position 2
            // stays 2 and opens the third image in the viewer.
            int index = position > size ? size - 1 : position;
            startActivity(ImageSeeActivity.newIntent(getContext(), data, index));
        }
    }

    @Override
    public void showDemandDetail(EmergentDo emergentDo, UserInfo userInfo, TradeInfoDo tradeInfoDo) {
        if (binding != null) {
            binding.setEmergent(emergentDo);
            binding.setTradeInfo(tradeInfoDo);
            binding.setUserInfo(userInfo);
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }

        if (emergentDo != null) {
            refreshButtons(emergentDo);
            List<String> photoList = emergentDo.getPhotoList();
            if (imageAdapter != null) {
                imageAdapter.setNewData(photoList);
            }
            if (presenter != null) {
                // Topics and online state are loaded only for a visitor; the owner is marked
                // online directly with no request.
                if (NumberUtils.isNotEqual(emergentDo.getUserId(), JoyUtils.getUserId())) {
                    presenter.loadFrequentTopics(emergentDo.getCategoryId(), "demand", "emergentFrequent", "frequentTypeQuick");
                    presenter.loadUserOnlineState(emergentDo.getUserId());
                } else {
                    binding.setOnline(true);
                }
            }
        }

    }

    @Override
    public void showDemandDetailError() {
        if (binding != null) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onBackPressed() {
        // While quickText is running, back presses are dropped; an expanded list is closed first,
        // and only a collapsed one lets the activity finish.
        if (!binding.quickText.isRuning()) {
            if (binding.quickText.isExpand()) {
                binding.quickText.close();
                binding.quickClickText.setText("展开");
            } else {
                super.onBackPressed();
            }
        }
    }
}
