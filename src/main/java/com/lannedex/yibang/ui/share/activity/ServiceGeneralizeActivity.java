/*
 * Shows a service's details and lets the user build a paid promotion plan for it, either per share
 * (type 110) or per completed deal (type 210). initViews sets up the toolbar, the two fee inputs
 * and two spinners, then asks the presenter for the service; the presenter answers through
 * showServiceInfo, showServiceNotFound or showErrorView. Focusing one plan's input picks planType
 * and clears the other plan's input and count, and text edits or spinner choices recompute the
 * shown total. Submitting validates through onCheckParams, builds a PlanShareOrderRequest, and
 * showSharePlan then opens the pay screen, whose -999 result is passed back to this screen's
 * caller.
 */
package com.lannedex.yibang.ui.share.activity;

import android.animation.AnimatorInflater;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.entities.request.PlanShareOrderRequest;
import com.lannedex.yibang.databinding.ActivityServiceGeneralizeBinding;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.share.ShareUserPlan;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.share.activity.adapter.ServiceGeneralizeSpinnerAdapter;
import com.lannedex.yibang.ui.share.activity.p.ServiceGeneralizeContract;
import com.lannedex.yibang.ui.share.activity.p.ServiceGeneralizePresenter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.ShareUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.MoneyTextWatcher;
import com.lannedex.yibang.widget.banner.BannerImageLoader;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.List;

public class ServiceGeneralizeActivity extends BaseActivity<ServiceGeneralizePresenter, ActivityServiceGeneralizeBinding> implements NestedScrollView.OnScrollChangeListener,
        TextWatcher, View.OnFocusChangeListener, AdapterView.OnItemSelectedListener, ServiceGeneralizeContract.View {
    /**
     * One key serves both the launch extra written by createIntent and the saved-state entry
     * written by onSaveInstanceState, so initParams finds the id under the same name in either
     * source.
     */
    private static String serviceIdKey = "serviceId";
    /**
     * Falls back to AppConstants.DEFAULT_CODE when the key is absent, and is used both to load the
     * detail and as the request's goods id.
     */
    private Integer serviceId;
    private ViewController viewController;
    private AppBarLayout appBarLayout;
    /**
     * Inflated on the first scroll past 125 and then reused on every later scroll past that point.
     */
    private StateListAnimator elevationAnimator;

    /**
     * Stays null until a plan input gains focus; totals, checks and the request all branch on it.
     */
    private Integer planType;//类型：110 按次分享，210 成单分享
    /**
     * Holds the commission spinner's position index itself, so choosing the third entry gives a
     * ratio of 2.
     */
    private BigDecimal tradeRatio;//佣金比例

    /**
     * Set to null whenever the deal plan is chosen, so only the active plan's count remains set.
     */
    private Integer shareCount;//分享次数
    /**
     * Set to null whenever the share plan is chosen, for the same reason.
     */
    private Integer dealCount;//成单次数

    /**
     * Replaced by a new adapter each time the plan type changes.
     */
    private ServiceGeneralizeSpinnerAdapter shareCountAdapter;//次数数据适配器
    private ServiceGeneralizeSpinnerAdapter commissionAdapter;//佣金数据适配器
    /**
     * Loaded on first use and indexed by spinner position, so position 1 yields the second value
     * in array_share_size as the share count.
     */
    private int[] shareSizes;
    /**
     * Loaded lazily like shareSizes, and read only while the deal plan is active.
     */
    private int[] dealSizes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_generalize;
    }

    @Override
    public void initViews() {
        setTitle("推广服务");
        // 使用view控制需要设置背景颜色的view.如果只是ToolBar则无需使用
        appBarLayout = (AppBarLayout) findView(R.id.rl_toolbar_parent);
        // Starts transparent because the page opens scrolled to the top, matching the scrollY <= 0
        // branch of onScrollChange.
        setTransparentToolbar();
        setRightIcon(R.mipmap.iv_share_white, this);
        viewController = new ViewController();
        binding.setViewController(viewController);
        binding.setClickListener(this);
        binding.nsvContent.setOnScrollChangeListener(this);
        binding.etLimit.setOnFocusChangeListener(this);
        binding.etFee.setOnFocusChangeListener(this);
        // Each fee field is wrapped in a MoneyTextWatcher that is given this activity as its
        // TextWatcher, which is how text edits reach onTextChanged.
        binding.etLimit.addTextChangedListener(new MoneyTextWatcher(binding.etLimit, this));
        binding.etFee.addTextChangedListener(new MoneyTextWatcher(binding.etFee, this));
        shareCountAdapter = new ServiceGeneralizeSpinnerAdapter(getContext(), R.layout.spinner_stytle, R.id.tv_title,true);
        shareCountAdapter.setDropDownViewResource(R.layout.spinner_dropdown_stytle);
        shareCountAdapter.addAll(getResources().getStringArray(R.array.array_share_count));
        binding.acsShareCount.setAdapter(shareCountAdapter);
        // Selects the position equal to the adapter's count, which lies past the size arrays, so
        // onItemSelected leaves the count unset until the user picks an entry.
        binding.acsShareCount.setSelection(shareCountAdapter.getCount());
        commissionAdapter = new ServiceGeneralizeSpinnerAdapter(getContext(), R.layout.spinner_stytle, R.id.tv_title,false);
        commissionAdapter.setDropDownViewResource(R.layout.spinner_dropdown_stytle);
        commissionAdapter.addAll(getResources().getStringArray(R.array.array_commission));
        binding.acsCommission.setAdapter(commissionAdapter);
        // Starting at position 0 means tradeRatio is 0 once that selection is reported.
        binding.acsCommission.setSelection(0);
        binding.acsShareCount.setOnItemSelectedListener(this);
        binding.acsCommission.setOnItemSelectedListener(this);
        //服务详情
        presenter.loadServiceDetail(serviceId);
    }


    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        // The toolbar sits over the content, so only its parent receives the status-bar inset.
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle arguments) {
        // A non-null bundle takes priority over the launching intent.
        if (arguments != null) {
            serviceId = arguments.getInt(serviceIdKey, AppConstants.DEFAULT_CODE);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                serviceId = intent.getIntExtra(serviceIdKey, AppConstants.DEFAULT_CODE);
            }
        }
        return super.initParams(arguments);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //页面恢复时候用此方法。
        super.onSaveInstanceState(outState);
        // Stores the id under serviceIdKey so a bundle handed back to initParams carries it under
        // the key that method reads.
        outState.putInt(serviceIdKey, serviceId);
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Three bands: at or above the top the bar is transparent with a white share icon; from 1
        // to 125 the primary colour fades in; past 125 it is opaque with dark icons and elevation.
        if (scrollY <= 0) {
            setTransparentToolbar();
            setRightIcon(R.mipmap.iv_share_white, this);
        } else if (scrollY > 0 && scrollY <= 125) {
            //做渐变处理效果
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //去除阴影
                appBarLayout.setElevation(0);
                // Clears the animator as well as the elevation, because an attached
                // StateListAnimator would set the elevation again.
                appBarLayout.setStateListAnimator(null);
            }
            appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            // mutate keeps the alpha change from reaching other users of the drawable. Alpha is
            // scrollY times 2, so scrollY 60 gives 120 and 125 gives 250, just under the 255 used
            // past the band.
            appBarLayout.getBackground().mutate().setAlpha(scrollY * 2);
        } else if (scrollY > 125) {
            setRightIcon(R.mipmap.iv_share_black, this);
            setLeftIcon(R.mipmap.back);
            setLeftTitleColorRes(R.color.colorText333333);
            //所有常用属性：背景和标题
            appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            appBarLayout.getBackground().mutate().setAlpha(255);
            setTitleColor(R.color.colorText333333);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                appBarLayout.setElevation(getResources().getDimension(R.dimen.design_appbar_elevation));
                // Loaded once here and reapplied on every later scroll in this band.
                if (elevationAnimator == null) {
                    elevationAnimator = AnimatorInflater.loadStateListAnimator(getContext(), R.animator.appbar_elevation);
                }
                appBarLayout.setStateListAnimator(elevationAnimator);
            }
        }
    }

    public static Intent createIntent(Context context, Integer serviceId) {
        Intent intent = new Intent();
        intent.setClass(context, ServiceGeneralizeActivity.class);
        // Written under serviceIdKey so initParams reads it back through getIntExtra.
        intent.putExtra(serviceIdKey, serviceId);
        return intent;
    }

    @Override
    public void showServiceInfo(Service service, UserInfo userInfo) {
        //set data
        if (service != null) {
            String servicePhoto = service.getServicePhoto();
            // The banner is set up only when the photo field is non-empty; splitImageUrls turns it
            // into the URL list shared by the banner and the full-screen viewer.
            if (StringUtils.isNotEmpty(servicePhoto)) {
                final List<String> imageUrls = JoyUtils.splitImageUrls(servicePhoto);
                binding.banner.setImageLoader(new BannerImageLoader(getContext()));
                binding.banner.setImages(imageUrls);
                binding.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Opens the viewer at the tapped index over the same URL list the banner
                        // shows.
                        Intent intent = ImageSeeActivity.newIntent(getContext(), imageUrls, position);
                        startActivity(intent);
                    }
                });
                binding.banner.setDelayTime(4000);
                binding.banner.start();
            }
            // The bound service also marks the detail as loaded: onNoDoubleClick rejects actions
            // while it is null.
            binding.setService(service);
            if (userInfo != null) {
                binding.setUserInfo(userInfo);
            }
            binding.setServiceRange(service.getServiceScopeDistrictName());
        }
        // getRoot is non-null only after the stub was inflated, so this hides a not-found or error
        // view left from an earlier load and resets the flags those views set.
        if (binding.vsNotFound.getRoot() != null) {
            binding.vsNotFound.getRoot().setVisibility(View.GONE);
            binding.setSharing(false);
        }
        if (binding.vsLoadError.getRoot() != null) {
            binding.vsLoadError.getRoot().setVisibility(View.GONE);
            binding.setHidden(false);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Every click except reload waits for the service detail to load, including share and submit.
        if (v.getId() == R.id.btn_reload) {
            presenter.loadServiceDetail(serviceId);
            return;
        }
        Service service = binding.getService();
        if (service == null) {
            showError("请等待数据加载完成后进行操作！");
            return;
        }
        switch (v.getId()) {
            case R.id.iv_title_right:
                String content = StringUtils.formatContent(service.getServiceContent());
                // Falls back to the nomal_icon resource when the service has no head photo.
                String headPhotoUrl = JoyUtils.getImageUrl(service.getServiceHeadPhoto(), R.mipmap.nomal_icon);
                ShareUtils.shareDemandOrService(this, null, service.getServiceTitle(), headPhotoUrl,service.getServiceId(), content, AppConstants.SERVICE_CODE);
                break;
            case R.id.btn_submit:
                submitPlan();
                break;
            case R.id.tv_deal:
                binding.etFee.requestFocus();
                ToolKeyBoard.showSoftInput(binding.etFee, getContext());
                break;
            case R.id.tv_share:
                binding.etLimit.requestFocus();
                ToolKeyBoard.showSoftInput(binding.etLimit, getContext());
                break;
            case R.id.ll_user_info:
                // Viewing the provider's homepage requires a login, otherwise the user is sent to
                // log in first.
                if (!isLogin()) {
                    toLogin();
                } else {
                    startActivity(UserHomepageActivity.newIntent(this, service.getServiceUserId()));
                }
                break;
        }
    }

    @Override
    public void showServiceNotFound() {
        // A null root means the stub has not been inflated yet. The listener is set before inflate
        // so that the first inflation sets the sharing flag and makes the toolbar opaque; later
        // calls only show the view again.
        View view = binding.vsNotFound.getRoot();
        if (view == null) {
            binding.vsNotFound.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    binding.setSharing(true);
                    setLeftIcon(R.mipmap.back);
                    setLeftTitleColorRes(R.color.colorText333333);
                    //所有常用属性：背景和标题
                    appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    appBarLayout.getBackground().mutate().setAlpha(255);
                    setTitleColor(R.color.colorText333333);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        appBarLayout.setElevation(getResources().getDimension(R.dimen.design_appbar_elevation));
                    }
                }
            });
            binding.vsNotFound.getViewStub().inflate();
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showApiError() {

    }

    @Override
    public void showErrorView() {
        View view = binding.vsLoadError.getRoot();
        if (view == null) {
            binding.vsLoadError.setOnInflateListener(new ViewStub.OnInflateListener() {
                @Override
                public void onInflate(ViewStub stub, View inflated) {
                    // The reload button can be wired only after inflation, and that inflation
                    // happens once, so it is wired here a single time.
                    inflated.findViewById(R.id.btn_reload).setOnClickListener(ServiceGeneralizeActivity.this);
                    binding.setHidden(true);
                    setLeftIcon(R.mipmap.back);
                    setLeftTitleColorRes(R.color.colorText333333);
                    //所有常用属性：背景和标题
                    appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    appBarLayout.getBackground().mutate().setAlpha(255);
                    setTitleColor(R.color.colorText333333);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        appBarLayout.setElevation(getResources().getDimension(R.dimen.design_appbar_elevation));
                    }
                }
            });
            binding.vsLoadError.getViewStub().inflate();
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSharePlan(ShareUserPlan sharePlan) {
        // Re-enables the button that submitPlan disabled. The pay screen receives the order
        // amount, the plan name and the plan id, and its result comes back to onActivityResult
        // under DEFAULT_CODE.
        binding.btnAction.setEnabled(true);
        //支付回单
        startActivityForResult(ServiceGeneralizePayActivity.createIntent(getContext(),
                ServiceGeneralizePayActivity.class,
                sharePlan.getPlanOrderAmount(),
                binding.detName.getText().toString(),
                sharePlan.getSharePlanId()), AppConstants.DEFAULT_CODE);
    }

    @Override
    public void resetSubmitButton() {
        // Restores the button disabled at the start of submitPlan when no plan is returned.
        binding.btnAction.setEnabled(true);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only gaining focus acts, so planType keeps the last plan whose input was focused.
        switch (v.getId()) {
            case R.id.et_share:
                ToolLog.logDebug("按次分享：" + hasFocus);
                if (hasFocus) {
                    // planType is set before the other input is cleared, so the text callback from
                    // that clearing recomputes the total for the new type.
                    planType = 110;
                    binding.etFee.setText("");
                    dealCount = null;
                    binding.tvShareToFriend.setBackgroundResource(R.drawable.rectangle_ffd4a7_round_8);
                    binding.tvShareToFriend.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.colorText333333));
                    binding.tvShare.setBackgroundResource(R.drawable.rectangle_ff8000_ffa30b_round_8);
                    binding.tvShare.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.white));
                    // A fresh adapter filled from the share-count strings resets the count
                    // spinner, and its later selection is mapped through shareSizes.
                    shareCountAdapter = new ServiceGeneralizeSpinnerAdapter(getContext(), R.layout.spinner_stytle, R.id.tv_title, true);
                    shareCountAdapter.setDropDownViewResource(R.layout.spinner_dropdown_stytle);
                    shareCountAdapter.addAll(getResources().getStringArray(R.array.array_share_count));
                    binding.acsShareCount.setAdapter(shareCountAdapter);
                    binding.acsShareCount.setSelection(shareCountAdapter.getCount());
                    // Passes the type to the layout so it can show the matching limit text.
                    binding.setShareLimit(planType);
                }
                break;
            case R.id.et_deal:
                ToolLog.logDebug("成单分享：" + hasFocus);
                if (hasFocus) {
                    planType = 210;
                    binding.etLimit.setText("");
                    // Clearing the share count keeps an earlier choice from reaching a deal-plan
                    // request.
                    shareCount = null;
                    binding.tvShare.setBackgroundResource(R.drawable.rectangle_ffd4a7_round_8);
                    binding.tvShare.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.colorText333333));
                    binding.tvShareToFriend.setBackgroundResource(R.drawable.rectangle_ff8000_ffa30b_round_8);
                    binding.tvShareToFriend.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.white));
                    shareCountAdapter = new ServiceGeneralizeSpinnerAdapter(getContext(), R.layout.spinner_stytle, R.id.tv_title, true);
                    shareCountAdapter.setDropDownViewResource(R.layout.spinner_dropdown_stytle);
                    // Same reset as the share case but filled from array_deal_count, so selections
                    // are mapped through dealSizes.
                    shareCountAdapter.addAll(getResources().getStringArray(R.array.array_deal_count));
                    binding.acsShareCount.setAdapter(shareCountAdapter);
                    binding.acsShareCount.setSelection(shareCountAdapter.getCount());
                    binding.setShareLimit(planType);
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Whichever input changed, the total is recomputed from the input and count of the current
        // plan type.
        if (NumberUtils.isEqual(planType, 110)) {//按次分享
            updateShareTotal();
        } else if (NumberUtils.isEqual(planType, 210)) {//成单分享
            updateDealTotal();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both spinners report here and are told apart by the parent's view id.
        if (NumberUtils.isEqual(parent.getId(), binding.acsShareCount.getId())) {
            if (NumberUtils.isEqual(planType, 110)) {//分享
                if (shareSizes == null) {
                    shareSizes = getResources().getIntArray(R.array.array_share_size);
                }
                // Positions past the array, such as the initial selection at the adapter count,
                // keep the previous count, but the total is still recomputed.
                if (position < shareSizes.length) {
                    shareCount = shareSizes[position];
                }
                updateShareTotal();
            } else if (NumberUtils.isEqual(planType, 210)) {//成单
                if (dealSizes == null) {
                    dealSizes = getResources().getIntArray(R.array.array_deal_size);
                }
                if (position < dealSizes.length) {
                    dealCount = dealSizes[position];
                }
                updateDealTotal();
            }
        } else if (NumberUtils.isEqual(parent.getId(), binding.acsCommission.getId())) {
            // The ratio becomes the position index, for example 0 for the first entry.
            tradeRatio = new BigDecimal(position);
        }
    }

    /**
     * Total is fee times dealCount, truncated to MONEY_SCALE places with ROUND_DOWN. Example:
     * "1.5" and 20 give 30.0 before scaling. It shows blank when the fee is empty or the count is
     * null or not above zero.
     */
    private void updateDealTotal() {
        String text = binding.etFee.getText().toString();
        if (StringUtils.isEmpty(text)) {
            binding.tvAmount.setText("");
            return;
        }
        if (this.dealCount != null && !NumberUtils.compare(this.dealCount, CompareOperator.ELT, 0)) {
            String price = new BigDecimal(text).multiply(new BigDecimal(dealCount)).setScale(AppConstants.MONEY_SCALE, BigDecimal.ROUND_DOWN).toString();
            binding.tvAmount.setText(price);
        } else {
            binding.tvAmount.setText("");
        }
    }

    /**
     * Same calculation as updateDealTotal, using etLimit and shareCount: "2" with 10 shares gives
     * 20 before scaling.
     */
    private void updateShareTotal() {
        String text = binding.etLimit.getText().toString();
        if (StringUtils.isEmpty(text)) {
            binding.tvAmount.setText("");
            return;
        }
        if (this.shareCount != null && !NumberUtils.compare(this.shareCount, CompareOperator.ELT, 0)) {
            String price = new BigDecimal(text).multiply(new BigDecimal(this.shareCount)).setScale(AppConstants.MONEY_SCALE, BigDecimal.ROUND_DOWN).toString();
            binding.tvAmount.setText(price);
        } else {
            binding.tvAmount.setText("");
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void submitPlan() {
        // Disabled first so repeated taps cannot send twice. It is re-enabled only on a failed
        // check, by showSharePlan or by resetSubmitButton.
        binding.btnAction.setEnabled(false);
        //校验入参是不是满足要求
        if (!checkParams(AppConstants.SERVICE_CODE)) {
            binding.btnAction.setEnabled(true);
            return;
        }
        PlanShareOrderRequest request = new PlanShareOrderRequest();
        request.setPlanGoodsId(serviceId);
        request.setPlanType(planType);
        request.setPlanName(binding.detName.getText().toString());
        if (NumberUtils.isEqual(planType, 110)) {//分享
            request.setPlanTotalNum(shareCount);
            // The order amount is the per-reward times the count with no rounding: "2.50" times 10
            // gives 25.00.
            BigDecimal planPerReward = new BigDecimal(viewController.sharePrice);
            BigDecimal planTotalNum = new BigDecimal(shareCount);
            request.setPlanPerReward(planPerReward);
            request.setPlanOrderAmount(planPerReward.multiply(planTotalNum));
        } else if (NumberUtils.isEqual(planType, 210)) {//成单
            request.setPlanTotalNum(dealCount);
            BigDecimal planPerReward = new BigDecimal(viewController.dealPrice);
            BigDecimal planTotalNum = new BigDecimal(dealCount);
            request.setPlanPerReward(planPerReward);
            request.setPlanOrderAmount(planPerReward.multiply(planTotalNum));
        }
        // Falls back to 0 when no commission selection was ever reported.
        if (tradeRatio == null) {
            tradeRatio = new BigDecimal(0);
        }
        request.setPlanTradeRatio(tradeRatio);
        presenter.createShareOrder(request);
    }

    @Override
    protected void onCheckParams(int commitCode, Object... parameter) throws Exception {
        // Checks run in order (name, plan type, price present, price above zero, count chosen),
        // and the first failure stops with its message. A price of exactly 0 fails the
        // greater-than test.
        if (NumberUtils.isEqual(commitCode, AppConstants.SERVICE_CODE)) {
            JoyParamsCheck.checkNotEmpty(binding.detName.getText().toString(), "请为此次推广起个名字！");
            JoyParamsCheck.checkNotNull(planType, "请输入价格");// 类型
            if (NumberUtils.isEqual(planType, 110)) {// 分享
                JoyParamsCheck.checkNotNull(viewController.sharePrice, "请输入价格");
                JoyParamsCheck.checkTrue(NumberUtils.compare(new BigDecimal(viewController.sharePrice), CompareOperator.GT, BigDecimal.ZERO), "价格不能低于0元");
                JoyParamsCheck.checkNotNull(shareCount, "请选择次数");
            } else if (NumberUtils.isEqual(planType, 210)) {// 成单
                JoyParamsCheck.checkNotNull(viewController.dealPrice, "请输入价格");
                JoyParamsCheck.checkTrue(NumberUtils.compare(new BigDecimal(viewController.dealPrice), CompareOperator.GT, BigDecimal.ZERO), "价格不能低于0元");
                JoyParamsCheck.checkNotNull(dealCount, "请选择次数");
            }
        }
        // The parent's checks run after the SERVICE_CODE ones, for every commit code.
        super.onCheckParams(commitCode, parameter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pay screen's -999 result is passed on to this screen's caller; any other result
        // code sets no result here.
        if (requestCode == AppConstants.DEFAULT_CODE) {
            if (resultCode == -999) {
                setResult(-999);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Holds the two price strings that the layout binding receives, which submitPlan and
     * onCheckParams parse with new BigDecimal.
     */
    public class ViewController {
        public String sharePrice;//单次分享价格
        public String dealPrice;//单次成单 价格

        public void onViewClick(View v) {
            // Routes layout clicks through the bound click listener, and calls submitPlan directly
            // only when none is set.
            if (binding.getClickListener() != null) {
                binding.getClickListener().onClick(v);
            } else {
                submitPlan();
            }
        }
    }
}
