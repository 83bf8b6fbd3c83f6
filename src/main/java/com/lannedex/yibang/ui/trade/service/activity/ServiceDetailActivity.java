/*
 * Shows one service's detail page. The service text, images, owner and rating sit in a separately
 * inflated header above a list of evaluations, with favourite, share, chat, call, booking and
 * pause/resume actions around them. initParams finds the service id in saved state, a decrypted
 * push payload, an intent extra or a link's id query parameter. initView then builds the list and
 * header and asks the presenter for the detail; the presenter answers through showDetail, which
 * binds the header and bottom buttons and then requests the evaluations that arrive in
 * showEvaluates. The header binding starts with an empty Service, while the activity binding gets
 * a service only after a successful load.
 */
package com.lannedex.yibang.ui.trade.service.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ActivityServiceDetailBinding;
import com.lannedex.yibang.databinding.LayoutServiceDetailBinding;
import com.lannedex.yibang.domain.evaluate.Evaluate;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.tools.ToolPhone;
import com.lannedex.yibang.ui.base.activity.ConversationActivity;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.order.service.activity.MakeSureOrderActivity;
import com.lannedex.yibang.ui.publish.activity.PublishServiceActivity;
import com.lannedex.yibang.ui.trade.service.activity.adapter.EvaluateAdapter;
import com.lannedex.yibang.ui.trade.service.activity.contract.ServiceDetailContract;
import com.lannedex.yibang.ui.trade.service.activity.presenter.ServiceDetailPresenter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.ShareUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;
import com.stone.richeditor.RichShowAllView;
import com.tencent.android.tpush.encrypt.Rijndael;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceDetailActivity extends BaseActivity<ServiceDetailPresenter, ActivityServiceDetailBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, OnRefreshListener, ServiceDetailContract.View, RichShowAllView.OnClickListener, UMShareListener {

    /**
     * Adapter for the evaluation rows; the service detail header is attached to it as a header
     * view, so header and evaluations scroll as one list.
     */
    private EvaluateAdapter evaluateAdapter;
    /**
     * Resolved in initParams and passed to every presenter call; it stays null if the push payload
     * is present but its JSON cannot be read.
     */
    private Integer serviceId;
    /**
     * Header layout binding, inflated on its own rather than through the activity layout; it holds
     * the displayed Service and the owner's UserInfo, and onDestroy sets it to null.
     */
    private LayoutServiceDetailBinding detailBinding;
    /**
     * Subscription of the latest content render, kept so onDestroy can dispose it while the
     * background split is still running.
     */
    private Disposable contentDisposable;
    /**
     * Same key that createIntent, initParams and onSaveInstanceState use as a literal.
     */
    public static final String serviceIdKey = "serviceId";

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_detail;
    }

    @Override
    public void initView() {
        // The adapter must exist before addDetailHeader runs, so initContent comes first; the
        // detail request is sent only after both list and header are ready to be bound.
        initContent();
        initDetailBinding();
        addDetailHeader();
        JoyUtils.setReloadListener(binding.stateView, this);
        presenter.loadDetail(serviceId);
        // Registers for the two @Subscribe handlers at the end of this class, which close the
        // page; onDestroy unregisters.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Stops any content split still in progress so its results are not delivered to the header
        // binding after destruction.
        if (contentDisposable != null) {
            contentDisposable.dispose();
        }
        detailBinding = null;
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void addDetailHeader() {
        evaluateAdapter.addHeaderView(detailBinding.getRoot());
    }

    private void initDetailBinding() {
        // Inflated with no parent because addDetailHeader hands the root to the adapter, which
        // owns its placement.
        detailBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_service_detail, null, false);
        // An empty Service here means detailBinding.getService() is not null before loading, so
        // onNoDoubleClick can read its status without a null check.
        detailBinding.setService(new Service());
        detailBinding.setClickListener(this);
        detailBinding.contentView.setImageClickListener(this);
        detailBinding.realAuthView.setClick(this);
    }

    private void initContent() {
        setToolbarTitle("服务详情");
        // Starts with no data; showEvaluates supplies the list later.
        evaluateAdapter = new EvaluateAdapter(R.layout.item_evaluate_detail, null);
        evaluateAdapter.enableLoadMoreEndClick(true);
        evaluateAdapter.setOnItemChildClickListener(this);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        binding.rvContent.addItemDecoration(new NormaDividerItemDecoration(getActivityContext(), LinearLayoutManager.VERTICAL));
        binding.rvContent.setAdapter(evaluateAdapter);
        binding.setClickListener(this);
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    /**
     * 判断是否需要登录和是否执行方法
     *
     * @param v 控件
     */
    @Override
    public void onNoDoubleClick(View v) {
        Integer userId = JoyUtils.getUserId();
        UserInfo serviceUserInfo = detailBinding.getUserInfo();
        // The first gate sends a user who is not logged in to login for call, share, evaluations,
        // owner page and reload; other buttons skip this check.
        if (NumberUtils.isOneOf(v.getId(), R.id.bt_call, R.id.iv_title_right,
                R.id.ll_evaluate, R.id.ll_user_info, R.id.btn_reload) && !isLogin()) {
            toLogin();
            return;
        }
        // Call, booking, the owner's page and favourite also need the service on the outer binding,
        // which is set only once showDetail gets a non-null service.
        if (NumberUtils.isOneOf(v.getId(), R.id.bt_call, R.id.btn_submit, R.id.ll_user_info, R.id.ll_favorite) && binding.getService() == null) {
            showToast("请等待数据加载完成后进行操作！");
            return;
        }
        Service service = detailBinding.getService();
        // A missing status counts as zeroStatus, so before loading the status button acts as for
        // an active service.
        Integer serviceStatus = NumberUtils.defaultIfNull(service.getServiceStatus(), AppConstants.zeroStatus);
        switch (v.getId()) {
            case R.id.btn_status:
                // Statuses zero and one offer pausing, status two offers resuming, and any other
                // status opens no dialog; a confirmed choice reaches showSuspended or
                // showRecovered, which close the page.
                if (NumberUtils.isIn(serviceStatus, AppConstants.zeroStatus, AppConstants.oneStatus)) {
                    new IOSDialogUtils.Builder(getActivityContext())
                            .setTitle("确认暂停服务吗？")
                            .setMessage("服务暂停后，在服务列表中将无法找到您发布的内容，您也可以“恢复服务”。")
                            .useDefaultNegativeTextColor()
                            .setPositiveButton("确定", view -> presenter.suspendService(serviceId))
                            .setNegativeButton("取消", null)
                            .create().show();
                } else if (NumberUtils.isEqual(serviceStatus, AppConstants.twoStatus)) {
                    new IOSDialogUtils.Builder(getActivityContext())
                            .setTitle("确认恢复服务吗？")
                            .setMessage("恢复服务后，他人就可以在服务中看到你的服务内容。")
                            .useDefaultNegativeTextColor()
                            .setPositiveButton("确定", view -> presenter.recoverService(serviceId))
                            .setNegativeButton("取消", null)
                            .create().show();
                }
                break;
            //预约服务
            case R.id.btn_submit:
                // Booking is refused for a service in status two and for the viewer's own service;
                // only then is the order confirmation page opened with serviceId.
                if (NumberUtils.equalsInteger(binding.getService().getServiceStatus(), AppConstants.twoStatus)) {
                    showToast("该服务已下架");
                    return;
                }
                boolean isMyService = NumberUtils.isEqual(userId, binding.getService().getServiceUserId());
                if (isMyService) {
                    showToast("不能预约自己的服务");
                    return;
                }
                startActivity(MakeSureOrderActivity.createIntent(getActivityContext(), serviceId, false));
                break;
            case R.id.btn_edit:
                startActivity(PublishServiceActivity.createIntent(getActivityContext(), serviceId));
                break;
            case R.id.ll_user_info:
                startActivity(UserHomepageActivity.newIntent(this, binding.getService().getServiceUserId()));
                break;
            case R.id.ll_user_message:
                // Reads the header binding's service, which is the empty placeholder until a
                // detail has been loaded.
                boolean isSelf = NumberUtils.isEqual(userId, service.getServiceUserId());
                if (isSelf) {
                    showToast("不能和自己聊天");
                    return;
                }
                if (serviceUserInfo == null) {
                    showToast("请等待用户信息加载完成后操作");
                    return;
                }
                String senderId = String.valueOf(service.getServiceUserId());
                // The chat partner is the service owner, identified by the owner id as a string
                // plus the nickname and client type from the loaded owner info.
                startActivity(ConversationActivity.newIntent(this, senderId, serviceUserInfo.getUserNickName(), serviceUserInfo.getClientType(), null, null));
                break;
            case R.id.ll_evaluate:
                startActivity(ServiceEvaluateActivity.getStartIntent(getActivityContext(), serviceId));
                break;
            case R.id.ll_favorite:
                if (NumberUtils.compare(serviceId, CompareOperator.ELT, 0)) {
                    showToast("服务id不正确！");
                    return;
                }
                // The favourite flag on the outer binding's service decides the action: positive
                // removes, anything else adds; showFavoriteAdded and showFavoriteRemoved then flip
                // that flag for the next tap.
                if (NumberUtils.isEqual(userId, binding.getService().getServiceUserId())) {
                    showToast("不能收藏自己");
                } else if (NumberUtils.isPositive(binding.getService().getServiceIsFavorite())) {
                    presenter.removeFavorite(serviceId);
                } else {
                    presenter.addFavorite(serviceId);
                }
                break;
            case R.id.bt_call:
                if (serviceUserInfo == null) {
                    showToast("请等待用户信息加载完成后操作");
                    return;
                }
                ToolPhone.dial(getActivityContext(), serviceUserInfo.getUserMobile());
                break;
            case R.id.iv_title_right:
                // Shares the title, plain text of the content, head photo URL and id; this
                // activity is also the share listener, so the outcome arrives in onResult, onError
                // or onCancel.
                String content = StringUtils.getTextContent(service.getServiceContent());
                String imgUrl = JoyUtils.getImageUrl(service.getServiceHeadPhoto());
                ShareUtils.shareDemandOrService(this, this, service.getServiceTitle(), imgUrl, service.getServiceId(), content, AppConstants.oneStatus);
                break;
            case R.id.btn_reload:
                presenter.loadDetail(serviceId);
                break;
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Order of precedence: saved state first, then a decrypted push payload, then the plain
        // intent extra, which a non-empty "id" query parameter of the intent data overrides.
        if (savedInstanceState != null) {
            // Falls back to 0 when onSaveInstanceState had no id to store.
            serviceId = savedInstanceState.getInt("serviceId", 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                String pushBundle = Rijndael.decrypt(intent.getStringExtra("custom_content"));
                if (StringUtils.isNotEmpty(pushBundle)) {
                    try {
                        // A push payload without a readable serviceId leaves the id unset; the
                        // exception is only printed.
                        serviceId = new JSONObject(pushBundle).getInt("serviceId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ToolLog.logDebug(pushBundle);
                } else {
                    serviceId = intent.getIntExtra("serviceId", 0);
                    Uri uri = intent.getData();
                    // For example, intent data whose query carries id=12 replaces whatever the
                    // serviceId extra held with 12.
                    if (uri != null && StringUtils.isNotEmpty(uri.getQueryParameter("id"))) {
                        serviceId = NumberUtils.parseInteger(uri.getQueryParameter("id"));
                    }
                }
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null id is not written, so a restore then reads the default 0.
        if (serviceId != null) {
            outState.putInt("serviceId", serviceId);
        }
    }

    @Override
    public void showSuspended() {
        // Both outcomes return RESULT_OK to the caller and close the page instead of rebinding the
        // new status here.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showRecovered() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showDetail(Service service, UserInfo userInfo, Integer commentCount, BigDecimal averageScore) {
        // With a null service the header keeps its last content, but the page still switches to
        // the content state and evaluations are still requested.
        if (service != null) {
            String content = service.getServiceContent();
            // Null content becomes an empty string before the placeholder replacement, so
            // bindServiceInfo always starts from the replaced text.
            content = JoyUtils.replaceImagePathPlaceholder(StringUtils.isEmpty(content) ? "" : content);
            service.setServiceContent(content);
            // The score passed on is the service's own star average.
            bindServiceInfo(service, userInfo, service.getServiceEvaluateStarAvg());
            binding.setService(service);
            // The owner gets the expanded state of the activity binding; other viewers do not.
            boolean visibility = NumberUtils.isEqual(service.getServiceUserId(), JoyUtils.getUserId());
            binding.setExpanded(visibility);
        }
        // 设置分享按钮
        setRightIcon(R.mipmap.iv_share_black, this);
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        // Evaluations are requested only after a detail response, so they are loaded again on
        // every reload and pull-to-refresh.
        presenter.loadEvaluates(serviceId);
    }

    @Override
    public void showFavoriteAdded() {
        showToast("收藏成功！");
        // Updating the model flag as well as the icon makes the next favourite tap take the remove
        // branch without reloading.
        binding.getService().setServiceIsFavorite(AppConstants.oneCode);
        binding.ivFavorite.setImageResource(R.mipmap.collect_pre);
        binding.invalidateAll();
    }

    @Override
    public void showFavoriteRemoved() {
        showToast("取消收藏成功！");
        binding.getService().setServiceIsFavorite(AppConstants.zeroCode);
        binding.ivFavorite.setImageResource(R.mipmap.collect_nomal);
        binding.invalidateAll();
    }

    @Override
    public void showEvaluates(List<Evaluate> evaluateList, List<UserInfo> userInfos) {
        // Null or empty lists become empty lists; user infos are added before replaceData so that
        // rows rebound by replaceData can find their evaluator through the adapter's lookup.
        List<UserInfo> evaluateUserList = CollectionUtils.isEmpty(userInfos) ? new ArrayList<>() : userInfos;
        evaluateAdapter.addUserInfoList(evaluateUserList);
        List<Evaluate> mEvaluateList = CollectionUtils.isEmpty(evaluateList) ? new ArrayList<>() : evaluateList;
        evaluateAdapter.replaceData(mEvaluateList);
    }

    @Override
    public void showApiError() {

    }

    @Override
    public void showServiceNotFound() {
        // Both failure states also switch the toolbar to the back icon and dark title colour.
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        setLeftIcon(R.mipmap.back);
        setTitleColor(R.color.colorText333333);
    }

    @Override
    public void showLoadError() {
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        setLeftIcon(R.mipmap.back);
        setTitleColor(R.color.colorText333333);
    }

    private void bindServiceInfo(Service service, UserInfo userInfo, BigDecimal averageScore) {
        // Owner info is set only when present; a null userInfo keeps what the header had, which
        // for the first load is nothing, and chat and call then ask the user to wait.
        if (userInfo != null) {
            detailBinding.setUserInfo(userInfo);
            detailBinding.realAuthView.setUserInfo(userInfo);
        }
        // A viewer's own service is always shown as not favourited, whatever the server reported.
        if (NumberUtils.isEqual(JoyUtils.getUserId(), service.getServiceUserId())) {
            service.setServiceIsFavorite(AppConstants.zeroCode);
        }
        if (NumberUtils.isPositive(service.getServiceIsFavorite())) {
            binding.ivFavorite.setImageResource(R.mipmap.collect_pre);
        } else {
            binding.ivFavorite.setImageResource(R.mipmap.collect_nomal);
        }
        // Counts that are not positive display as zeroStatus.
        if (NumberUtils.isPositive(service.getServiceEvaluateCount())) {
            detailBinding.setCommentCount(service.getServiceEvaluateCount());
        } else {
            detailBinding.setCommentCount(AppConstants.zeroStatus);
        }
        // A score that is not positive hides the score layout and clears the rating bar. From five
        // up it is clamped to "5.0", for example 7 shows "5.0". Above one it is truncated with
        // RoundingMode.DOWN to NumberConfig.ONE_ALT decimal places. Up to one, for example 0.5, it
        // shows "1.0".
        if (NumberUtils.isPositive(averageScore)) {
            detailBinding.homeScoreLayout.setVisibility(View.VISIBLE);
            if (NumberUtils.compare(averageScore, CompareOperator.EGT, new BigDecimal(NumberConfig.FIVE.toString()))) {
                detailBinding.homeScoreText.setText("5.0");
                detailBinding.ratingBar.setRating(NumberConfig.FIVE);
            } else if (NumberUtils.compare(averageScore, CompareOperator.GT, BigDecimal.ONE)) {
                detailBinding.homeScoreText.setText(averageScore.setScale(NumberConfig.ONE_ALT, RoundingMode.DOWN).toString());
                detailBinding.ratingBar.setRating(averageScore.setScale(NumberConfig.ONE_ALT, RoundingMode.DOWN).floatValue());
            } else {
                detailBinding.homeScoreText.setText("1.0");
                detailBinding.ratingBar.setRating(NumberConfig.ONE_ALT);
            }
        } else {
            detailBinding.homeScoreLayout.setVisibility(View.GONE);
            detailBinding.ratingBar.setRating(NumberConfig.ZERO_ALT);
        }
        Integer serviceStatus = NumberUtils.defaultIfNull(service.getServiceStatus(), AppConstants.zeroStatus);
        // 根据状态改变下方按钮
        LinearLayout layout = (LinearLayout) binding.btnThird.getParent();
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.btnThird.getLayoutParams();
        layout.getChildAt(AppConstants.zeroStatus).setVisibility(View.VISIBLE);
        layoutParams.weight = AppConstants.zeroStatus;

        binding.btnThird.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.colorBackgroundYellow));
        // This label stays for any status except zero and one, which replace it with the booking
        // text.
        binding.btnThird.setText("服务已下架");
        if (NumberUtils.isEqual(serviceStatus, AppConstants.zeroStatus)) {
            binding.btnSecond.setText("暂停服务");
            binding.btnThird.setText("立即预约");
        } else if (NumberUtils.isEqual(serviceStatus, AppConstants.oneStatus)) {
            binding.btnSecond.setText("暂停服务");
            binding.btnThird.setText("立即预约");
        } else if (NumberUtils.isEqual(serviceStatus, AppConstants.twoStatus)) {
            binding.btnSecond.setText("恢复服务");
            // Status two hides the first button and gives btnThird weight and a grey background
            // instead.
            layout.getChildAt(AppConstants.zeroStatus).setVisibility(View.GONE);
            layoutParams.weight = AppConstants.oneStatus;
            binding.btnThird.setBackgroundColor(ContextCompat.getColor(getActivityContext(), R.color.gray));
        } else if (NumberUtils.isEqual(serviceStatus, -1)) {
            binding.btnSecond.setText("已删除");
        } else if (NumberUtils.isEqual(serviceStatus, AppConstants.fourStatus)) {
            binding.btnSecond.setText("审核中");
        } else if (NumberUtils.isEqual(serviceStatus, AppConstants.fiveStatus)) {
            binding.btnSecond.setText("审核未通过");
        }
        String mainText = service.getServiceContent();
        String servicePhoto = service.getServicePhoto();
        // The content is followed by one img tag per comma-separated photo; entries not starting
        // with "http" get Config.imageServerUrl in front. For example "a.jpg,b.jpg" appends two
        // tags whose src values are the server URL followed by each name.
        StringBuffer combinedText = new StringBuffer();
        combinedText.append(mainText);
        if (StringUtils.isNotEmpty((CharSequence) servicePhoto)) {
            String[] imageUrls = servicePhoto.split(",");
            for (String imageUrl : imageUrls) {
                combinedText.append("<img src=\"");
                imageUrl = imageUrl.startsWith("http") ? imageUrl : Config.imageServerUrl + imageUrl;
                combinedText.append(imageUrl);
                combinedText.append("\">");
            }
        }
        renderContent(combinedText.toString());
        detailBinding.setLocation(service.getServiceScopeDistrictName());
        // Setting the service last means the header binds the replaced content and the adjusted
        // favourite flag.
        detailBinding.setService(service);
    }

    private void renderContent(final String html) {
        // Posting to the content view defers the work until queued layout passes have run, so
        // getMeasuredWidth can size images; clearAllLayout first removes parts from an earlier
        // render so reloads do not duplicate them.
        detailBinding.contentView.post(new Runnable() {
            @Override
            public void run() {
                detailBinding.contentView.clearAllLayout();
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        if (StringUtils.isNotEmpty(html)) {
                            emitHtmlParts(emitter, html);
                        }
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<String>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                contentDisposable = d;
                            }

                            @Override
                            public void onNext(String value) {
                                renderPart(value);
                            }

                            public void renderPart(String html) {
                                // A part containing an img tag becomes an image view at the end,
                                // sized to the view's measured width; any other part becomes a
                                // trimmed text view.
                                if (html.contains("<img")) {
                                    String url = StringUtils.getImgSrc(html);
                                    detailBinding.contentView.addImageViewAtIndex(detailBinding.contentView.getLastIndex(), url, detailBinding.contentView.getMeasuredWidth());
                                } else {
                                    detailBinding.contentView.addTextViewAtIndex(detailBinding.contentView.getLastIndex(), html.trim());
                                }
                            }

                            // A split failure reaches this empty handler, leaving the content area
                            // empty.
                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        });
    }

    private void emitHtmlParts(ObservableEmitter<String> emitter, String html) {
        try {
            // The whole html, including image URLs, is split with its case kept.
            List<String> emitterList = StringUtils.splitHtml(html);
            // Parts are emitted only when CollectionUtils.allNotEmpty accepts the list; otherwise
            // the stream completes and nothing is rendered.
            if (CollectionUtils.allNotEmpty(emitterList)) {
                for (int i = 0; i < emitterList.size(); i++) {
                    emitter.onNext(emitterList.get(i));
                }
            }
            emitter.onComplete();
        } catch (Exception e) {
            e.printStackTrace();
            emitter.onError(e);
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh runs the same load as the first open, which ends in showDetail again.
        presenter.loadDetail(serviceId);
    }

    public static Intent createIntent(Context context, Integer serviceId) {
        Intent intent = new Intent();
        intent.setClass(context, ServiceDetailActivity.class);
        // The id goes in under the serviceIdKey value, which initParams reads back with
        // getIntExtra.
        intent.putExtra("serviceId", serviceId);
        return intent;
    }

    @Subscribe(tag = 65792)
    public void PaySuccess(String orderId) {
        finish();
    }

    @Subscribe(tag = 65538)
    public void publishServiceSuccess(String orderId) {
        finish();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.ll_user_info:
                Evaluate evaluate = (Evaluate) adapter.getItem(position);
                // Evaluator info comes from the user infos that showEvaluates passed to the
                // adapter; with no match the tap does nothing.
                UserInfo userInfoMap = evaluateAdapter.getUserInfo(evaluate.getEvaluateUserId());
                if (userInfoMap != null) {
                    startActivity(UserHomepageActivity.newIntent(this, userInfoMap.getUserId()));
                }
                break;
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        ToolLog.logDebug(throwable.getMessage());
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showToast("取消分享");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onImageClick(List<String> imageList, int index) {
        // Opens the image viewer on the image list provided by the content view, starting at the
        // tapped index.
        startActivity(ImageSeeActivity.newIntent(getActivityContext(), imageList, index));
    }
}
