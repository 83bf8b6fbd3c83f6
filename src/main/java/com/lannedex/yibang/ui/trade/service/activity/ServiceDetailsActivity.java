/*
 * Shows the detail page of one service listing and the actions around it. initParams reads the
 * service id from the launch intent or the saved state, and initViews sets up the lists and sends
 * the first detail request. The presenter answers through the show* callbacks, which fill the data
 * binding and the adapters. showServiceDetail also starts the follow-up loads for evaluates,
 * topics, similar services and online state. Button clicks land on the inner ViewController and
 * the quick-topic listeners. They read the service and user info cached in the binding and turn
 * toasts, chat, order, favorite and suspend/recover requests into calls.
 */
package com.lannedex.yibang.ui.trade.service.activity;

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
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ActivityServiceDetailsBinding;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.trade.FrequentTopicDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.trade.TradeInfoDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.message.activity.JChatActivity;
import com.lannedex.yibang.ui.order.FirmOrderActivity;
import com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity;
import com.lannedex.yibang.ui.trade.adapter.TradeImageAdapter;
import com.lannedex.yibang.ui.trade.service.activity.adapter.EvaluatesAdapter;
import com.lannedex.yibang.ui.trade.service.activity.adapter.ServiceListAdapter;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceDetailsContract;
import com.lannedex.yibang.ui.trade.service.activity.presenter.ServiceDetailsPresenter;
import com.lannedex.yibang.ui.user.activity.SocialAccountBindActivity;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.ShareUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.MultiTextView;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailsActivity extends BaseActivity<ServiceDetailsPresenter, ActivityServiceDetailsBinding>
	implements BaseQuickAdapter.OnItemClickListener, ServiceDetailsContract.View, UMShareListener {
	/**
	 * Same key for the launch intent extra and the saved-instance bundle, so a recreated page
	 * reads the id back from where onSaveInstanceState put it.
	 */
	private static final String serviceIdKey = "serviceId";

	/**
	 * Id of the shown service. Every presenter request and every chat, order and edit intent on
	 * this page uses it. It is 0 when the extra or bundle key is missing.
	 */
	private Integer serviceId;

	/**
	 * Puts the id under serviceIdKey; initParams reads it back with getIntExtra.
	 */
	public static Intent newIntent(Context ctx, Integer serviceId) {
		Intent intent = new Intent();
		intent.setClass(ctx, ServiceDetailsActivity.class);
		intent.putExtra(serviceIdKey, serviceId);
		return intent;
	}

	/**
	 * Builds the same intent as newIntent by delegating to it.
	 */
	public static Intent createIntent(Context ctx, Integer serviceId) {
		return newIntent(ctx, serviceId);
	}

	private EvaluatesAdapter evaluatesAdapter;
	private ServiceListAdapter serviceListAdapter;
	private TradeImageAdapter tradeImageAdapter;

	private String areaCode;
	/**
	 * Share settings from the latest detail response; the toolbar share action returns at once
	 * while this is null.
	 */
	private ShareOption shareOption;

	/**
	 * Bound into the layout as the target of its button click expressions.
	 */
	private ViewController viewController;

	@Override
	public int getLayoutId() {
		return R.layout.activity_service_details;
	}

	@Override
	public void initViews() {
		setToolbarTitle("服务详情");
		// Kept for loadSimilarServices, which runs only after the service detail arrives.
		areaCode = JoyUtils.getAppCacheCode();
		viewController = new ViewController();
		binding.setViewController(viewController);

		binding.evaluateList.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.evaluateList.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL, R.color.joy_line, 2));
		// Starts with no data; showEvaluates fills it.
		evaluatesAdapter = new EvaluatesAdapter(R.layout.item_service_evaluation, null);
		evaluatesAdapter.bindToRecyclerView(binding.evaluateList);

		binding.similarList.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.similarList.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
		serviceListAdapter = new ServiceListAdapter(R.layout.item_service_lists, null, getContext());
		serviceListAdapter.bindToRecyclerView(binding.similarList);

		//图片展示区域
		tradeImageAdapter = new TradeImageAdapter(R.layout.item_trade_image);
		// Horizontal photo strip; taps reach onItemClick because this activity is the item
		// listener.
		binding.photoList.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL, R.color.joy_white, 10));
		binding.photoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
		tradeImageAdapter.bindToRecyclerView(binding.photoList);
		tradeImageAdapter.setOnItemClickListener(this);

		// The error view's reload button ends up in onNoDoubleClick as btn_reload.
		JoyUtils.setReloadListener(binding.stateView, this);

		// A tap on a quick-topic label opens chat with that label's own text as the message, so
		// the cast needs the clicked view to be a TextView.
		binding.setQuickClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TextView tv = (TextView) v;
				String content = tv.getText().toString();
				openChat(content);
			}
		});

		// Each topic in the expandable panel opens chat with its own text.
		binding.quickText.setOnMultiViewClickListner(new MultiTextView.OnMultiViewClickListener() {
			@Override
			public void onMultiViewClick(int position, String data) {
				openChat(data);
			}
		});

		// The answer arrives in showServiceDetail or, on failure, showError.
		presenter.loadServiceDetail(serviceId);
		RxBus.getDefault().register(this);
	}

	/**
	 * Needs both the service and its user info from the detail load, or shows a toast and stops.
	 * For auto-data services the chat target is not the listed user but a fixed id chosen from the
	 * stored "type" preference: "dev" in it gives 10152, "beta" gives 172, anything else 185. The
	 * preference value is also written into Config.appToken. The chat is refused when the target
	 * equals the current user.
	 */
	private void openChat(String content) {
		ServiceDo sd = binding.getService();
		if (sd == null) {
			showToast("请等待数据加载完成后进行操作!");
			return;
		}
		UserInfo info = binding.getUserInfo();
		if (info == null) {
			showToast("请等待用户信息加载完成后操作");
			return;
		}
		String userId = String.valueOf(info.getUserId());
		if (sd.isAutoData()) {
			Config.appToken = Utils.getPreference().getString("type", "yingyongbao");
			if (StringUtils.contains(Config.appToken, "dev")) {
				userId = "10152";
			} else if (StringUtils.contains(Config.appToken, "beta")) {
				userId = "172";
			} else {
				userId = "185";
			}
		}
		if (StringUtils.equals(JoyUtils.getUserId().toString(), userId)) {
			showToast("不能和自己聊天");
			return;
		}
		Intent intent = JChatActivity.newTradeIntent(getContext(), userId, null, info.getUserNickName(), content, 110, serviceId, 1, sd.isAutoData());
		startActivity(intent);
		// The topic panel is collapsed after the chat starts, so it shows closed on return.
		if (binding.quickText.isExpand()) {
			binding.quickText.close();
			binding.quickImage.setImageResource(R.mipmap.icon_detail_spread);
			binding.quickClickText.setText("展开");
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters before super so the bus no longer refers to this page once it is destroyed.
		RxBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public int getPageCode() {
		return 61;
	}

	@Override
	public void onConsumeInsets(Rect contentInset) {
		applyTopInset(contentInset, R.id.rl_toolbar_parent);
	}

	@Override public void onNoDoubleClick(View v) {
		switch (v.getId()) {
			case R.id.btn_reload:
				// Shows loading before asking again; showServiceDetail later switches to content,
				// showError to error.
				binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
				presenter.loadServiceDetail(serviceId);
				break;
			case R.id.iv_title_right:
				ServiceDo sd = binding.getService();
				if (shareOption == null || sd == null) {
					return;
				}
				// Image tags in the content are swapped for placeholders and the first photo is
				// the share image. For example, id 42 shares the link viewServerUrl +
				// "/share/service?serviceId=42".
				String content = StringUtils.replaceImgWithPlaceholder(sd.getContent());
				String img = JoyUtils.getImageUrl(sd.getFirstPhoto());
				ShareUtils.showShareBoardWithBind(this, this, sd.getTitle(), content, img, Config.viewServerUrl + "/share/service?serviceId=" + sd.getId(),
					shareOption.getPlatform(), 1, new ShareUtils.OnUnBindListener() {
						@Override
						public void onBindRequired(int platform) {
							// Opens the social account binding screen when the chosen platform
							// asks for a bound account.
							Intent intent = new Intent();
							intent.setClass(getContext(), SocialAccountBindActivity.class);
							getContext().startActivity(intent);
						}
					});
				break;
			default:
				break;
		}
	}

	@Override
	public boolean initParams(@Nullable Bundle savedInstanceState) {
		// A fresh launch takes the id from the intent extra, a recreated page from the saved
		// bundle; both fall back to 0 when the key is absent.
		if (savedInstanceState == null) {
			Intent intent = getIntent();
			if (intent != null) {
				serviceId = intent.getIntExtra(serviceIdKey, 0);
			}
		} else {
			serviceId = savedInstanceState.getInt(serviceIdKey, 0);
		}
		return super.initParams(savedInstanceState);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved so initParams can restore the same service after the activity is recreated.
		outState.putInt(serviceIdKey, serviceId);
	}

	/**
	 * 友盟分享回调
	 */
	@Override public void onStart(SHARE_MEDIA share_media) {
	}

	/**
	 * Result, error and cancel each end in a toast; an error's message is also logged.
	 */
	@Override public void onResult(SHARE_MEDIA share_media) {
		showToast("分享成功");
	}

	@Override public void onError(SHARE_MEDIA share_media, Throwable throwable) {
		ToolLog.logDebug(throwable.getMessage());
		showToast("分享失败");
	}

	@Override public void onCancel(SHARE_MEDIA share_media) {
		showToast("取消分享");
	}

	@Override
	public void showServiceDetail(ServiceDo service, UserInfo userInfo, TradeInfoDo tradeInfo, ShareOption shareOption) {
		if (binding != null) {
			binding.setService(service);
			binding.setUserInfo(userInfo);
			binding.setTradeInfo(tradeInfo);
			binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
		}
		if (service != null) {
			updateActionButtons(service);
			List<String> imgurls = service.getPhotoList();
			if (tradeImageAdapter != null) {
				tradeImageAdapter.setNewData(imgurls);
			}
			// The same favorite flag decides in toCollect whether a tap favorites or cancels.
			if (NumberUtils.isTrue(service.getIsFavorite())) {
				binding.favoriteImage.setImageResource(R.mipmap.collect_pre);
			} else {
				binding.favoriteImage.setImageResource(R.mipmap.collect_nomal);
			}
		}
		this.shareOption = shareOption;
		if (this.shareOption != null) {
		}
		// The evaluates are requested even without a service. Topic, similar-service and
		// online-state loads need the service's category and user id.
		if (presenter != null) {
			presenter.loadEvaluates(serviceId);
			if (service != null) {
				presenter.loadFrequentTopics(service.getCategoryId(), "service", "commonFrequent", "frequentTypeQuick");
				presenter.loadSimilarServices(areaCode, service.getCategoryId());
				presenter.loadUserOnlineState(service.getUserId());
			}
		}
	}

	/**
	 * Hides both bottom areas first, so a status change never leaves the previous state's button
	 * showing. For the owner, bottomContent is shown and the cancel button label follows the
	 * status: 1 gives "下架", 2 "上架", 5 the rejection text. Other statuses keep the old label. For a
	 * visitor, status 1 styles the buy button and statuses 2 and 5 show the "已结束" button. Example:
	 * after a suspend, showSuspended sets status 2, so the owner sees "上架".
	 */
	private void updateActionButtons(ServiceDo service) {
		if (service != null) {
			binding.bottomContent.setVisibility(View.GONE);
			binding.statusButton.setVisibility(View.GONE);
			// A null status falls back to NumberConfig.ZERO, so the switch never unboxes
			// null.
			Integer status = NumberUtils.valueOrDefault(service.getStatus(), NumberConfig.ZERO);
			if (NumberUtils.isEqual(service.getUserId(), JoyUtils.getUserId())) {
				binding.bottomContent.setVisibility(View.VISIBLE);
				switch (status) {
					case 1://待出售
						binding.cancelButton.setText("下架");
						break;
					case 2://已下架
						binding.cancelButton.setText("上架");
						break;
					case 5://审核被拒绝
						binding.cancelButton.setText("审核被拒绝");
						break;
				}
			} else {
				switch (status) {
					case 1://待出售
						binding.buyButton.setBackgroundResource(R.color.joy_yellow);
						binding.buyButton.setText("购买");
						break;
					case 2://已下架
					case 5://审核被拒绝
						binding.statusButton.setText("已结束");
						binding.statusButton.setVisibility(View.VISIBLE);
						break;
				}
			}
		}
	}

	@Override public void showFavorited() {
		showToast("收藏成功！");
		// The cached flag is changed in place so the next toCollect tap cancels; invalidateAll
		// makes the layout expressions read the new value.
		binding.getService().setIsFavorite(NumberConfig.ONE);
		binding.favoriteImage.setImageResource(R.mipmap.collect_pre);
		binding.invalidateAll();
	}

	@Override
	public void showFavoriteCanceled() {
		showToast("取消收藏成功！");
		// Flag set back to zero, so the next toCollect tap favorites again.
		binding.getService().setIsFavorite(NumberConfig.ZERO);
		binding.favoriteImage.setImageResource(R.mipmap.collect_nomal);
		binding.invalidateAll();
	}

	@Override
	public void showEvaluates(List<Evaluate> list, List<UserInfo> userInfoList) {
		// User infos are passed in even when the evaluate list is empty. An empty or null list
		// swaps the list for the no-data text; otherwise the adapter's data is replaced.
		evaluatesAdapter.addUserInfoList(userInfoList);
		if (CollectionUtils.isEmpty(list)) {
			binding.evaluateList.setVisibility(View.GONE);
			binding.evaluateNoDataText.setVisibility(View.VISIBLE);
		} else {
			binding.evaluateList.setVisibility(View.VISIBLE);
			binding.evaluateNoDataText.setVisibility(View.GONE);
			evaluatesAdapter.setNewData(list);
		}
	}

	@Override
	public void showServiceList(List<ServiceDo> serviceDoList, List<UserInfo> userInfos) {
		serviceListAdapter.addUserInfoList(userInfos);
		// An empty result also hides the more layout along with the list.
		if (CollectionUtils.isEmpty(serviceDoList)) {
			binding.similarList.setVisibility(View.GONE);
			binding.similarNoDataText.setVisibility(View.VISIBLE);
			binding.serviceMoreLayout.setVisibility(View.GONE);
		} else {
			binding.similarList.setVisibility(View.VISIBLE);
			binding.similarNoDataText.setVisibility(View.GONE);
			binding.serviceMoreLayout.setVisibility(View.VISIBLE);
			serviceListAdapter.setNewData(serviceDoList);
		}
	}

	@Override
	public void showError() {
		if (binding != null) {
			binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
		}
	}

	@Override
	public void showFrequentTopics(List<FrequentTopicDo> list) {
		// The first topic fills the single quick label and topics 1 to size-1 go into the
		// expandable panel. With three topics, one is shown and two go into the panel; with one
		// topic the panel content is left unchanged.
		if (CollectionUtils.allNotEmpty(list)) {
			FrequentTopicDo item = list.get(0);
			binding.quickContent.tvContent.setText(item.getContent());
			int size = CollectionUtils.sizeOf(list);
			if (size > 1) {
				List<String> frequentTopicDoList = new ArrayList<>();
				for (int i = 1; i < size; i++) {
					frequentTopicDoList.add(list.get(i).getContent());
				}
				binding.quickText.setContent(frequentTopicDoList);
			}
		}
	}

	@Override public void showOnlineState(boolean isOnline) {
		if (binding != null) {
			binding.setOnline(isOnline);
		}
	}

	/**
	 * Called after a suspend succeeds: the cached status becomes 2 and the buttons are redrawn
	 * without reloading. showRecovered does the same with 1.
	 */
	@Override public void showSuspended(Integer serviceId) {
		if (binding != null) {
			ServiceDo service = binding.getService();
			service.setStatus(2);
			updateActionButtons(service);
		}
	}

	@Override public void showRecovered(Integer serviceId) {
		if (binding != null) {
			ServiceDo service = binding.getService();
			service.setStatus(1);
			updateActionButtons(service);
		}
	}

	@Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (adapter instanceof TradeImageAdapter) {
			List<String> photos = tradeImageAdapter.getData();
			int size = CollectionUtils.sizeOf(photos);
			// A position above the photo count is clamped to the last index; the viewer opens at
			// that index over the whole photo list.
			int index = position > size ? size - 1 : position;
			startActivity(ImageSeeActivity.newIntent(getContext(), photos, index));
		}
	}

	/**
	 * Click targets for the layout. Most check that the service or user info has loaded before
	 * acting.
	 */
	public class ViewController {
		@SingleClick
		public void onQuick(View v) {
			// Taps are ignored while the panel is animating; onBackPressed does the same.
			if (binding.quickText.isRuning()) {
				return;
			}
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

		/**
		 * Routes to the same chat target as openChat, including the auto-data fixed ids and the
		 * self-chat check. It sends no prefilled message and leaves the topic panel as it is.
		 */
		@CheckLogin @SingleClick public void toCall(View v) {
			ServiceDo sd = binding.getService();
			if (sd == null) {
				showToast("请等待数据加载完成后进行操作!");
				return;
			}
			UserInfo info = binding.getUserInfo();
			if (info == null) {
				showToast("请等待用户信息加载完成后操作");
				return;
			}
			String userId = String.valueOf(info.getUserId());
			if (sd.isAutoData()) {
				Config.appToken = Utils.getPreference().getString("type", "yingyongbao");
				if (StringUtils.contains(Config.appToken, "dev")) {
					userId = "10152";
				} else if (StringUtils.contains(Config.appToken, "beta")) {
					userId = "172";
				} else {
					userId = "185";
				}
			}
			if (StringUtils.equals(JoyUtils.getUserId().toString(), userId)) {
				showToast("不能和自己聊天");
				return;
			}
			Intent intent = JChatActivity.newTradeIntent(getContext(), userId, null, info.getUserNickName(), null, 110, serviceId, 1, sd.isAutoData());
			startActivity(intent);
		}

		/**
		 * Only status 1 can be bought, and the owner cannot buy. Auto-data services go to
		 * FirmOrderActivity and all others to MakeSureOrderActivity, both with serviceId.
		 */
		@SingleClick public void toBuy(View v) {
			ServiceDo sd = binding.getService();
			if (sd == null) {
				showToast("请等待数据加载完成后进行操作!");
				return;
			}
			if (NumberUtils.isNotEqual(sd.getStatus(), 1)) {
				showToast("该服务已下架");
				return;
			}
			if (NumberUtils.isEqual(JoyUtils.getUserId(), binding.getService().getUserId())) {
				showToast("不能购买自己的服务");
				return;
			}
			if (sd.isAutoData()) {
				Intent intent = FirmOrderActivity.newIntent(getContext(), serviceId);
				startActivity(intent);
			} else {
				Intent intent = MakeSureOrderActivity.createIntent(getContext(), serviceId, false);
				startActivity(intent);
			}
		}

		@CheckLogin @SingleClick public void toEdit(View v) {
			Intent intent = PublishServiceActivity.buildIntentForTemplate(getContext(), serviceId);
			startActivity(intent);
		}

		@SingleClick public void toUserHomepage(View v) {
			UserInfo info = binding.getUserInfo();
			if (info == null) {
				showToast("请等待用户信息加载完成后操作");
				return;
			}
			Intent intent = UserHomepageActivity.newIntent(getContext(), info.getUserId());
			startActivity(intent);
		}

		@SingleClick public void toCollect(View v) {
			ServiceDo sd = binding.getService();
			if (sd == null) {
				showToast("请等待数据加载完成后进行操作!");
				return;
			}
			// ELT with 0 rejects both the 0 default for a missing id and negative ids.
			if (NumberUtils.compareWith(serviceId, CompareOperator.ELT, 0)) {
				showToast("服务id不正确！");
				return;
			}
			if (NumberUtils.isEqual(JoyUtils.getUserId(), sd.getUserId())) {
				showToast("不能收藏自己");
				return;
			}
			// Which presenter call runs depends on the current favorite flag. The flag and icon
			// are updated in showFavorited or showFavoriteCanceled.
			if (NumberUtils.isTrue(sd.getIsFavorite())) {
				presenter.cancelFavoriteService(serviceId);
			} else {
				presenter.favoriteService(serviceId);
			}
		}

		@SingleClick public void toEvaluate(View v) {
			Intent intent = ServiceEvaluateActivity.getStartIntent(getContext(), serviceId);
			startActivity(intent);
		}

		@SingleClick public void toServiceMore(View v) {
			ServiceDo sd = binding.getService();
			if (sd == null) {
				showToast("请等待数据加载完成后进行操作!");
				return;
			}
			Intent intent = ServiceListActivity.newIntent(getContext(), sd.getCategoryId());
			startActivity(intent);
		}

		/**
		 * Works on the service passed in by the layout and not the cached one. Status 2 requests
		 * recovery, status 1 a suspend, and any other status (such as 5) sends nothing. The result
		 * comes back in showRecovered or showSuspended.
		 */
		@CheckLogin @SingleClick public void cancelService(View v, ServiceDo service) {
			if (service == null) {
				showToast("请等待数据加载完成后进行操作!");
				return;
			}
			if (NumberUtils.compareWith(serviceId, CompareOperator.ELT, 0)) {
				showToast("服务id不正确！");
				return;
			}
			if (NumberUtils.isNotEqual(JoyUtils.getUserId(), service.getUserId())) {
				showToast("不能操作别人的服务");
				return;
			}
			Integer status = service.getStatus();
			if (NumberUtils.isEqual(status, 2)) {
				presenter.recoverService(serviceId);
			} else if (NumberUtils.isEqual(status, 1)) {
				presenter.suspendService(serviceId);
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back first collapses an open topic panel, is ignored while the panel animates, and
		// leaves the page only when the panel is closed.
		if (binding.quickText.isRuning()) {
			return;
		}
		if (binding.quickText.isExpand()) {
			binding.quickText.close();
			binding.quickImage.setImageResource(R.mipmap.icon_detail_spread);
			binding.quickClickText.setText("展开");
		} else {
			super.onBackPressed();
		}
	}
}
