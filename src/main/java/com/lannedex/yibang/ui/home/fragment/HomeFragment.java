/*
 * Builds the home screen. It animates a collapsing search bar, resolves the district code, and
 * shows the services list below a large header of banners, applet pages, news and demand tickers,
 * nest cards and hot service categories. initView reads the stored district into areaCode and asks
 * the presenter for home info. showHomeData fills the header and then starts the follow-up loads:
 * service page one, nest topics, top news, demands and service categories. Their results come back
 * through the matching show callbacks. The areaCode field is shared by refresh, load-more, network
 * reload, city picking, search and several navigation handlers, so any change to it changes what
 * every later load fetches.
 */
package com.lannedex.yibang.ui.home.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hdhz.hezisdk.bean.HzSDKBean;
import com.hdhz.hezisdk.listener.HzSDkBannerListener;
import com.huxq17.swipecardsview.SwipeCardsView;
import com.kennyc.view.MultiStateView;
import com.scwang.refreshlayout.widget.TwoLevelHeader;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.lannedex.baselib.base.AppManager;
import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.app.YIApplication;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.config.VendorConfig;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.dao.manager.MessageManager;
import com.lannedex.yibang.databinding.FragmentHomeBinding;
import com.lannedex.yibang.databinding.LayoutHomeDetailBinding;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.base.ServiceCategory;
import com.lannedex.yibang.domain.content.EastdayCategory;
import com.lannedex.yibang.domain.content.News;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.show.Activity;
import com.lannedex.yibang.domain.show.Applet;
import com.lannedex.yibang.domain.show.Banner;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.domain.vendor.DemandCategoryRecordDo;
import com.lannedex.yibang.domain.vendor.NewsDo;
import com.lannedex.yibang.domain.vendor.QrCodeParamsDo;
import com.lannedex.yibang.domain.vendor.QrCodeUrlDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolDensity;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.base.activity.HzWebViewActivity;
import com.lannedex.yibang.ui.base.activity.PickCityActivity;
import com.lannedex.yibang.ui.home.activity.MainActivity;
import com.lannedex.yibang.ui.home.activity.MineActivity;
import com.lannedex.yibang.ui.home.activity.NewsDetailActivity;
import com.lannedex.yibang.ui.home.fragment.adapter.AppletAdapter;
import com.lannedex.yibang.ui.home.fragment.adapter.AppleteAdapter;
import com.lannedex.yibang.ui.home.fragment.adapter.DemandAdapter;
import com.lannedex.yibang.ui.home.fragment.adapter.HomeDemandAdapter;
import com.lannedex.yibang.ui.home.fragment.adapter.HomeDemandLimitAdapter;
import com.lannedex.yibang.ui.home.fragment.adapter.HomeInfoLimitAdapter;
import com.lannedex.yibang.ui.home.fragment.adapter.HomeNestAdapter;
import com.lannedex.yibang.ui.home.fragment.adapter.HomeTabAdapter;
import com.lannedex.yibang.ui.home.fragment.contract.HomeContract;
import com.lannedex.yibang.ui.home.fragment.presenter.HomePresenter;
import com.lannedex.yibang.ui.nest.activity.NestHomeActivity;
import com.lannedex.yibang.ui.nest.activity.NestTopicDetailActivity;
import com.lannedex.yibang.ui.trade.activity.EmergentMapActivity;
import com.lannedex.yibang.ui.trade.demand.activity.DemandDetailsActivity;
import com.lannedex.yibang.ui.trade.demand.activity.DemandListActivity;
import com.lannedex.yibang.ui.trade.service.activity.NewServiceCategoryActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceDetailsActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceListActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceLocalActivity;
import com.lannedex.yibang.ui.trade.service.activity.ServiceSearchActivity;
import com.lannedex.yibang.ui.trade.service.activity.adapter.ServiceAdapter;
import com.lannedex.yibang.ui.vendor.activity.ChatAndMsgActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.vendor.hdhz.HdhzListener;
import com.lannedex.yibang.widget.HorizontalScrollerView;
import com.lannedex.yibang.widget.LimitScrollerView;
import com.lannedex.yibang.widget.SlidingGridScrollView;
import com.lannedex.yibang.widget.banner.HomeBannerImageLoader;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the presenter's view and as listener for list clicks, load-more, the multi-state view,
 * the two-level refresh header, pull-to-refresh and the news ticker. The base class supplies the
 * data binding, the presenter, findView, isLogin and onNoDoubleClick.
 */
public class HomeFragment extends BaseFragment<HomePresenter, FragmentHomeBinding> implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, MultiStateView.StateListener, TwoLevelHeader.OnTwoLevelListener,
        OnRefreshListener, HomeContract.View, LimitScrollerView.OnItemClickListener {

    /**
     * Request code for the city picker started by ViewController.selectAddress; onActivityResult
     * only reaches this case when the scan parser returns no result.
     */
    private static final int requestPickCity = 1;
    /**
     * Set from outside through setMainActivity and null-checked before each use. It receives the
     * first home banner and is told to show it when the two-level header opens.
     */
    private MainActivity mainActivity;

    private ViewController viewController;
    /**
     * Copied from the netWorkStatus argument of showHomeData. onNetworkChanged reloads only while
     * this is true.
     */
    private boolean reloadOnNetwork;
    /**
     * District code taken from preferences in initView and replaced by the city picker. It may
     * carry an "_urban" suffix, which toSearch strips before searching.
     */
    private String areaCode;
    private ServiceAdapter serviceAdapter;
    private AppleteAdapter appletAdapter;
    private HomeInfoLimitAdapter infoAdapter;
    private HomeDemandLimitAdapter demandLimitAdapter;
    private HomeNestAdapter nestAdapter;
    private HomeTabAdapter tabAdapter;
    /**
     * Stays null until showHomeData sets it to one. onLoadMoreRequested increments it before each
     * further page request.
     */
    private Integer pageNumber;
    private List<Banner> banners;
    /**
     * True only while the last home data held at least one home banner. It gates the two-level
     * header and the pull-down fade animation.
     */
    boolean hasBanners = false;

    /**
     * Header layout inflated once by initDetailView and attached to the services list. Most show
     * callbacks write into it.
     */
    private LayoutHomeDetailBinding detailBinding;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        findView(R.id.rl_toolbar_parent).setBackgroundColor(Color.parseColor("#FF8D01"));
        // The toolbar parent gets a fixed background color and is then adjusted for the status bar
        // by the base class helper.
        fitStatusBarViews(new int[]{R.id.rl_toolbar_parent});

        // Looks up the platform status bar height by resource name. The lookup yields zero when
        // the resource is missing, and the height then stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llSearch.getLayoutParams();
        int topMargin = layoutParams.topMargin;
        // Pushes the search bar below the status bar. For example, a 20 px margin and a 63 px
        // status bar give a top margin of 83 px.
        layoutParams.topMargin = height + layoutParams.topMargin;

        final AppBarLayout parentLayout = (AppBarLayout) findView(R.id.rl_toolbar_parent);

        // Values captured once for the offset listener. maxWidth is the expanded search bar width:
        // the screen width minus both toolbar paddings, for example 1080 - 24 - 27 = 1029 px.
        final int screenWidth = SysEnv.getInstance().getDisplayMetrics().widthPixels;
        final float searchWidth = getResources().getDimension(R.dimen.m_px234dp);
        final float searchHeight = getResources().getDimension(R.dimen.m_px109dp);
        final float collapseRange = getResources().getDimension(R.dimen.m_px100dp);
        final float eltMargin = getResources().getDimension(R.dimen.m_px84dp);
        final float toolbarPadding = getResources().getDimension(R.dimen.m_px24dp);
        final float toolbarRightPadding = getResources().getDimension(R.dimen.m_px27dp);
        final float maxWidth = screenWidth - toolbarPadding - toolbarRightPadding;

        parentLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the collapse range scrolled so far. An offset of -50 with a 100 px
                // range gives 0.5, the point where the animation stops interpolating. Deeper
                // scrolls give values above 1.
                float gapRate = Math.abs(verticalOffset) * 1.0f / collapseRange;

                // 缩放布局
                int targetTitleWidth = binding.tvTitle.getWidth();
                int targetTitleHeight = binding.tvTitle.getHeight();
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.llSearch.getLayoutParams();
                // Below half the range, alpha, width and horizontal shift are interpolated by
                // gapRate / 0.5. At 0.25 the title alpha is 0.5 and the width lies halfway between
                // maxWidth and the title width. From 0.5 on, those values are held at their end
                // state.
                if (gapRate < 0.5) {
                    // 渐变透明
                    binding.tvTitle.setAlpha(1.0f - gapRate / 0.5f);

                    // 移动位置
                    params.width = (int) (maxWidth - (maxWidth - targetTitleWidth) * gapRate / 0.5f);
                    // Slides the search bar toward the title's x position, less the toolbar
                    // padding, scaled by the same factor as the width.
                    binding.llSearch.setTranslationX((binding.tvTitle.getX() - getResources().getDimension(R.dimen.m_px24dp)) * (gapRate / 0.5f));
                    binding.llSearch.setTranslationY(gapRate / 0.5f * (-1) * searchHeight / 2);
                } else {
                    binding.tvTitle.setAlpha(0);

                    params.width = targetTitleWidth;

                    binding.llSearch.setTranslationX(binding.tvTitle.getX() - getResources().getDimension(R.dimen.m_px24dp));
                    // Unlike the horizontal values, the vertical shift keeps growing past 0.5. At
                    // gapRate 1 it reaches a full searchHeight upward.
                    binding.llSearch.setTranslationY(gapRate / 0.5f * (-1) * searchHeight / 2);
                }
                // The width was changed on the params object; setting it back requests a layout so
                // the new width is applied.
                binding.llSearch.setLayoutParams(params);
            }
        });

        // An empty code is used when no location has been stored. The area lookup then decides
        // whether a title is set at all.
        areaCode = Utils.getPreference().getString("locationDistrictCode", "");
        AreaManager areaManager = new AreaManager(getContext());
        Area extractArea = areaManager.getAreaByCode(areaCode);
        // The cache gets the plain code, before any "_urban" suffix is added below.
        JoyUtils.setAppCacheCode(areaCode);
        if (extractArea != null) {
            // For an area flagged as a city location, the code gets the "_urban" suffix. The title
            // prefers the related non-city area's name and falls back to the area's own name. When
            // no area matches the code, the title is left unset.
            if (NumberUtils.isEqual(extractArea.getIsCityLocation(), NumberConfig.ONE)) {
                areaCode = areaCode + "_urban";
                Area related = AreaConfig.resolveNonCityArea(areaManager, extractArea);
                if (related != null) {
                    binding.setTitle(related.getAreaName());
                } else {
                    binding.setTitle(extractArea.getAreaName());
                }
            } else {
                binding.setTitle(extractArea.getAreaName());
            }
        }
        // Init view controller

        viewController = new ViewController();
        binding.setViewController(viewController);
        binding.multiStateView.setStateListener(this);
        // Wires the multi-state view's reload button to this fragment, which handles it in
        // onNoDoubleClick.
        JoyUtils.setReloadListener(binding.multiStateView, this);

        // Init list view
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        // The service adapter must exist before initDetailView runs, because that method attaches
        // the detail header only when serviceAdapter is non-null.
        serviceAdapter = new ServiceAdapter(R.layout.item_service, null);
        serviceAdapter.bindToRecyclerView(binding.rvContent);
        // Load-more on this adapter calls onLoadMoreRequested. The page size check in
        // showServiceList decides when loading more ends.
        serviceAdapter.setOnLoadMoreListener(this, binding.rvContent);
        serviceAdapter.setOnItemClickListener(this);
        serviceAdapter.setOnItemChildClickListener(this);

        initDetailView();
        binding.smartContent.setOnRefreshListener(this);
        binding.smartContent.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {

            @Override
            public void onHeaderPulling(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight) {
                // Only with home banners does pulling fade the toolbar and search bar, with
                // percent clamped to 1. The second-floor image follows the pull offset, capped so
                // its bottom never passes the refresh layout's bottom.
                if (hasBanners) {
                    parentLayout.setAlpha(1 - Math.min(percent, 1f));
                    binding.llSearch.setAlpha(1 - Math.min(percent, 1f));
                    // The first Math.min argument places the image just above the pulled distance
                    // below the toolbar. The second is the furthest it may move, the layout height
                    // minus the image height.
                    binding.ivSecondFloor.setTranslationY(Math.min(parentLayout.getHeight() + (offset - binding.ivSecondFloor.getHeight()), binding.smartContent.getLayout().getHeight() - binding.ivSecondFloor.getHeight()));
                }
            }

            @Override
            public void onHeaderReleasing(RefreshHeader header, float percent, int offset, int headerHeight, int maxDragHeight) {
                if (hasBanners) {
                    parentLayout.setAlpha(1 - Math.min(percent, 1f));
                    binding.llSearch.setAlpha(1 - Math.min(percent, 1f));
                    binding.ivSecondFloor.setTranslationY(Math.min(parentLayout.getHeight() + (offset - binding.ivSecondFloor.getHeight()), binding.smartContent.getLayout().getHeight() - binding.ivSecondFloor.getHeight()));
                }
            }
        });

        // hasBanners is still false here, so two-level mode starts disabled until showHomeData
        // finds home banners.
        binding.header.setEnableTwoLevel(hasBanners);
        binding.header.setOnTwoLevelListener(this);

        refreshMessageBadge();
        refreshAvatar();
        // Starts the home load. Its success path continues in showHomeData and its failure path in
        // showHomeError.
        presenter.loadHomeInfo(areaCode);
    }

    /**
     * Called by the hosting activity. Without it, banner loading and two-level opening skip the
     * activity calls.
     */
    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * The null check makes repeat calls do nothing, so adapters and listeners are created once per
     * fragment instance.
     */
    private void initDetailView() {
        if (detailBinding == null) {
            // Inflated without a parent because the root is added as the service adapter's header
            // instead of into this layout.
            detailBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_home_detail, null, false);
            detailBinding.setViewController(viewController);

            if (serviceAdapter != null) {
                serviceAdapter.addHeaderView(detailBinding.getRoot());
            }

            // Starts with no pages. showHomeData builds the applet page views and sets them later.
            appletAdapter = new AppleteAdapter(null);

            infoAdapter = new HomeInfoLimitAdapter(getContext(), null);
            detailBinding.lsvInfoHot.setAdapter(infoAdapter);
            detailBinding.lsvInfoHot.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
                @Override
                public void onNewsItemClick(Object o) {
                    // Sends the same broadcast as ViewController.openMainTab, asking the main
                    // screen to move to position 2.
                    Intent intent = new Intent();
                    intent.putExtra("position", 2);
                    intent.setAction("com.lannedex.yibang.ACTION_MAIN_MOVE_AT_POSITION");
                    getContext().sendBroadcast(intent);
                }
            });

            demandAdapter = new HomeDemandAdapter(getContext(), null);
            detailBinding.sgvContent.setAdapter(demandAdapter);
            detailBinding.sgvContent.setOnItemClickListener(new SlidingGridScrollView.OnItemClickListener() {
                @Override
                public void onItemClick(Object item) {
                    // A demand item opens its details only for a logged-in user and otherwise
                    // starts login. The "more" item opens the full demand list. Any other item
                    // type is ignored.
                    if (item instanceof DemandDo) {
                        DemandDo demandDo = (DemandDo) item;

                        if (!isLogin()) {
                            ActivityHelper.startLoginActivity(getActivity());
                        } else {
                            Intent intent = DemandDetailsActivity.newIntent(getContext(), demandDo.getId());
                            startActivity(intent);
                        }
                    } else if (item instanceof DemandAdapter.DemandMoreDo) {
                        Intent intent = DemandListActivity.createIntent(getContext());
                        startActivity(intent);
                    }
                }
            });

            // The demand ticker starts with the fixed preset texts and starts scrolling right
            // away. onPause and onResume cancel and restart it.
            demandLimitAdapter = new HomeDemandLimitAdapter(getContext(), getPresetTexts());
            detailBinding.lsvDemandNew.setAdapter(demandLimitAdapter);
            detailBinding.lsvDemandNew.setOnItemClickListener(new HorizontalScrollerView.OnItemClickListener() {
                @Override
                public void onItemClick(Object o) {
                    Intent intent = DemandListActivity.createIntent(getContext());
                    startActivity(intent);
                }
            });
            detailBinding.lsvDemandNew.startScroll();

            nestAdapter = new HomeNestAdapter(getContext(), null);
            detailBinding.swipeCardsView.setAdapter(nestAdapter);
            detailBinding.swipeCardsView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning true consumes every touch before the card view's own touch
                    // handling runs.
                    return true;
                }
            });
            detailBinding.swipeCardsView.retainLastCard(true);
            detailBinding.swipeCardsView.enableSwipe(true);
            detailBinding.swipeCardsView.setCardsSlideListener(new SwipeCardsView.CardsSlideListener() {
                @Override
                public void onShow(int index) {
                }

                @Override
                public void onCardVanish(int index, SwipeCardsView.SlideType type) {
                    switch (type) {
                        case LEFT: {
                            break;
                        }
                        case RIGHT: {
                            break;
                        }
                    }
                }

                @Override
                public void onItemClick(View view, int position) {
                    List<NestTopicDo> topics = nestAdapter.getTopics();
                    // The modulo wraps the card index onto the topic list. With 5 topics, position
                    // 7 maps to topic 2.
                    NestTopicDo ntd = topics.get(position % CollectionUtils.sizeOf(topics));

                    Intent intent = NestTopicDetailActivity.newIntent(getContext(), ntd.getTopicId());
                    startActivity(intent);
                }
            });

            // Auto-looping SDK banner with 5 dp indicator dots, gray when normal and white when
            // selected, and center-cropped images.
            detailBinding.hzSdkBannerView.setAutoLoop(true);
            detailBinding.hzSdkBannerView.setPointBottomMargin(ToolDensity.dp2px(getContext(), 5));
            detailBinding.hzSdkBannerView.setPointRightMargin(ToolDensity.dp2px(getContext(), 5));
            detailBinding.hzSdkBannerView.setPointSize(ToolDensity.dp2px(getContext(), 5));
            detailBinding.hzSdkBannerView.setNomalPointBgColor(Color.GRAY);
            detailBinding.hzSdkBannerView.setSelectPointBgColor(Color.WHITE);
            detailBinding.hzSdkBannerView.setImgScaleType(ImageView.ScaleType.CENTER_CROP);

            detailBinding.hzSdkBannerView.setBannerListener(new HzSDkBannerListener() {
                @Override
                @CheckLogin
                public boolean onBannerClick(View bannerView, int pos, String targetUrl) {
                    // Logged-out users go to login. Logged-in users get the target URL in a web
                    // view activity. Both branches return false.
                    if (!isLogin()) {
                        ActivityHelper.startLoginActivity(getContext(), false);
                        return false;
                    } else {
                        ToolLog.logDebug(targetUrl);
                        startActivity(new Intent(getContext(), HzWebViewActivity.class).putExtra("url", targetUrl));
                        return false;
                    }
                }

                @Override
                public void onBannerLoaded(View bannerView, boolean hasData) {
                    if (detailBinding != null) {
                        // The showBanner binding flag gets the inverse of hasData, so it is true
                        // only when the SDK reports no data.
                        detailBinding.setShowBanner(!hasData);
                    }
                }
            });
        }
    }

    /**
     * Stops the top banner and both tickers while the fragment is paused. onResume restarts the
     * same three.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (detailBinding != null) {
            if (detailBinding.topBanner != null) {
                detailBinding.topBanner.stopAutoPlay();
            }
            detailBinding.lsvInfoHot.cancel();
            detailBinding.lsvDemandNew.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is recounted on every resume, so counts changed on other screens show up.
        refreshMessageBadge();
        if (detailBinding != null) {
            detailBinding.lsvInfoHot.startScroll();
            detailBinding.lsvDemandNew.startScroll();
            if (detailBinding.topBanner != null) {
                detailBinding.topBanner.startAutoPlay();
            }
            // 首次显示或用户令牌变化时重新加载
            if (!hzBannerShown || StringUtils.notContains(lastToken, JoyUtils.getUserToken())) {
                // Recording the shown flag and current token makes later resumes skip the SDK
                // reload until the token changes.
                hzBannerShown = true;
                lastToken = JoyUtils.getUserToken();
                HzSDKBean hzSDKBean = JoyUtils.buildHzSdkBean(new HdhzListener(), Config.appCode);
                // The SDK bean is rebuilt from the current login state, and the avatar is
                // refreshed with it.
                detailBinding.hzSdkBannerView.disPlayWithBean(hzSDKBean);
                refreshAvatar();
            }
        }
    }

    /**
     * Token seen at the last avatar refresh or banner load, compared in onResume to detect a login
     * change.
     */
    private String lastToken;
    /**
     * False until the first resume with a detail header. onNetworkChanged also sets it when it
     * reloads the banner.
     */
    private boolean hzBannerShown;
    /**
     * Both binding checks let this run safely when called before the view is bound. The helper is
     * given a default drawable for the icon.
     */
    private void refreshAvatar() {
        if (binding != null && binding.sdvIcon != null) {
            lastToken = JoyUtils.getUserToken();
            String userIcon = JoyUtils.getUserIcon(R.drawable.ico_home_user);
            SimpleDraweeViewAdapter.bindImagePath(binding.sdvIcon, userIcon, null, null);
        }
    }

    /**
     * Builds a padded 16sp category label. A tap opens the demand list filtered by that record's
     * id. The click listener keeps a reference to the record.
     */
    private TextView createCategoryView(DemandCategoryRecordDo categoryRecordDo) {
        TextView tv = new TextView(getContext());
        tv.setText(categoryRecordDo.getName());
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.joy_black_1));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        int horizontal = ToolDensity.dp2px(getContext(), 16);
        int vertical = ToolDensity.dp2px(getContext(), 8);
        tv.setPadding(horizontal, vertical, horizontal, vertical);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = DemandListActivity.createIntent(getContext(), categoryRecordDo.getId());
                startActivity(intent);
            }
        });
        return tv;
    }

    /**
     * Uses an empty argument bundle, so the fragment takes all its state from preferences and the
     * presenter.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            // The error view's reload button returns to the loading state and repeats the home
            // load for the current areaCode.
            case R.id.btn_reload: {
                binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadHomeInfo(areaCode);
                break;
            }
        }
    }

    /**
     * Success callback for loadHomeInfo, used on first load, refresh, reload, network change and
     * city change. It shows content, fills the header, and then starts the dependent loads.
     */
    @Override
    public void showHomeData(List<Activity> activities,
                             List<Banner> topBanners,
                             List<Banner> secondBanners,
                             List<Banner> homeBanners,
                             List<Applet> applets,
                             List<EastdayCategory> categories,
                             String secondText,
                             String thirdText,
                             String fourthText,
                             List<DemandCategory> demandCategories,
                             boolean netWorkStatus) {
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        this.reloadOnNetwork = netWorkStatus;

        // The top banner is hidden first and shown again below only when top banners exist, so an
        // empty result clears an earlier banner.
        detailBinding.topBanner.setVisibility(View.GONE);

        if (CollectionUtils.allNotEmpty(categories)) {
            // 保存分类数据
            if (StringUtils.isNullOrBlank(Utils.getPreference().getString("eastdayCategory", ""))) {
                Utils.getPreference().putValue("eastdayCategory", ToolGson.getInstance().toJson(categories));
            }

            YIApplication.putGlobal("eastdayCategory", categories);
            // 发送分类数据
            RxBus.getDefault().post(65557, categories);
        }

        // 处理头图
        banners = homeBanners;
        if (CollectionUtils.allNotEmpty(homeBanners)) {
            binding.ivSecondFloor.setVisibility(View.VISIBLE);
            hasBanners = true;
            Banner banner = homeBanners.get(0);
            String imagePath = JoyUtils.getImageUrl(banner.getImage());
            Glide.with(getContext()).load(imagePath)
                    .error(R.mipmap.nomal_icon)
                    .into(binding.ivSecondFloor);

            if (mainActivity != null) {
                mainActivity.loadBanner(imagePath, banner);
            }
            binding.tvTitle.setText(banner.getTitle());
        } else {
            // Without home banners, the title goes back to a fixed default and two-level mode is
            // turned off below.
            binding.tvTitle.setText("蚁帮");
            binding.ivSecondFloor.setVisibility(View.GONE);
            hasBanners = false;
        }
        binding.header.setEnableTwoLevel(hasBanners);

        if (detailBinding != null) {
            // 处理 top banner
            if (CollectionUtils.allNotEmpty(topBanners)) {
                detailBinding.topBanner.setVisibility(View.VISIBLE);
                setupBanner(detailBinding.topBanner, topBanners, 0);
            }
            // The thirdText argument fills the binding's first text slot, and secondText fills the
            // second.
            detailBinding.setSecondText(secondText);
            detailBinding.setFirstText(thirdText);

            detailBinding.setApplets(applets);

            if (CollectionUtils.allNotEmpty(applets)) {
                // Sorts the caller's list in place, ascending by appletSort. The comparator
                // subtracts the two sort values.
                Collections.sort(applets, new Comparator<Applet>() {
                    @Override
                    public int compare(Applet o1, Applet o2) {
                        return o1.getAppletSort() - o2.getAppletSort();
                    }
                });

                // Pages hold 2 rows of 5 applets. For 13 applets, ceil(13 / 10) gives 2 pages.
                // Four applets fit one page and one row.
                int pageRowCount = 2;
                int pageColumnCount = 5;
                int pageAppCount = pageRowCount * pageColumnCount;
                int pageCount = (int) Math.ceil(applets.size() * 1.0 / pageAppCount);
                if (pageCount <= 1 && applets.size() <= pageColumnCount) {
                    // 1页且1行
                    pageRowCount = 1;
                }
                List<View> views = new ArrayList<>();
                int totalSize = 0;
                for (int i = 0; i < pageCount; i++) {
                    RecyclerView rv = new RecyclerView(getContext());
                    rv.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT));
                    rv.setLayoutManager(new GridLayoutManager(getContext(), pageColumnCount));
                    AppletAdapter appleAdapter = new AppletAdapter(R.layout.item_home_applet, null);
                    List<Applet> subList = new ArrayList<>();
                    // Page i takes indices i*10 to i*10+9, and the size check drops indices past
                    // the end. For 13 applets, page 1 holds indices 10 to 12.
                    for (int k = i * pageAppCount; k < i * pageAppCount + pageAppCount; k++) {
                        if (CollectionUtils.sizeOf(applets) > k) {
                            subList.add(applets.get(k));
                        }
                    }
                    appleAdapter.addData(subList);
                    appleAdapter.bindToRecyclerView(rv);
                    // Applet clicks from every page go to onItemClick, which handles them in its
                    // AppletAdapter branch.
                    appleAdapter.setOnItemClickListener(this);
                    views.add(rv);

                    if (i == 0) {
                        // Only the first page is measured. Its height becomes the pager height, so
                        // a shorter last page keeps the first page's height.
                        rv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        totalSize += rv.getMeasuredHeight();
                    }
                }
                appletAdapter.setPageViews(views);
                detailBinding.vpApplet.setAdapter(appletAdapter);
                detailBinding.indicatorView.bindWithViewPager(detailBinding.vpApplet);

                ViewGroup.LayoutParams params = detailBinding.vpApplet.getLayoutParams();
                // A ViewPager does not size itself to its pages, so the first page's measured
                // height is set explicitly.
                params.height = totalSize;
                ToolLog.logDebug("test --- > %d", totalSize);
                detailBinding.vpApplet.setLayoutParams(params);
            }
        }

        if (presenter != null) {
            // Home data resets paging to page one. The service list reloads from the start, and
            // the refresh indicator closes even while the follow-up loads are still running.
            pageNumber = NumberConfig.ONE;
            presenter.loadServiceList(areaCode, pageNumber);
            binding.smartContent.finishRefresh();

            presenter.loadNestList();
            presenter.loadTopNews();
            presenter.loadDemandList(areaCode);
            presenter.loadServiceCategories();
        }
    }

    /**
     * Shared banner setup, also usable outside this fragment. An empty or null list leaves the
     * banner untouched. The banner list is sorted and its items are changed in place, so the
     * caller's objects end up holding full image URLs.
     */
    public static void setupBanner(com.youth.banner.Banner banner, final List<Banner> banners, long delay) {
        if (!CollectionUtils.isEmpty(banners)) {
            // The click listener indexes into this same sorted list, so positions match the image
            // order given to the banner.
            Collections.sort(banners, new Comparator<Banner>() {
                @Override
                public int compare(Banner o1, Banner o2) {
                    return o1.getSort() - o2.getSort();
                }
            });
            List<String> imageUrls = new ArrayList<>();
            for (Banner item : banners) {
                item.setImage(JoyUtils.getImageUrl(item.getImage()));
                imageUrls.add(item.getImage());
            }
            int screenWidth = SysEnv.getInstance().getDisplayMetrics().widthPixels;
            // The height is a fixed fraction of the screen width. A 1080 px screen gives
            // (int)(1080 * 0.34985) = 377 px.
            banner.getLayoutParams().height = (int) (screenWidth * 0.34985);

            banner.setImageLoader(new HomeBannerImageLoader(banner.getContext()));
            banner.setImages(imageUrls);
            banner.setDelayTime(3000);
            // Keeps every banner page alive offscreen, and pages advance every 3000 ms.
            banner.setOffscreenPageLimit(imageUrls.size());

            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Each banner's URL opens from the current top activity, with its share option
                    // passed as an extra.
                    Banner targetBanner = banners.get(position);
                    ShareOption shareOption = targetBanner.getShareOption();
                    String url = targetBanner.getUrl();
                    AppConfig.openUrl(AppManager.getInstance().currentActivity(), url,
                            "shareOption", shareOption);
                }
            });

            // The caller's delay, 0 from showHomeData, postpones start until the banner's message
            // queue runs.
            banner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    banner.start();
                }
            }, delay);
        }
    }

    @Override
    public void showUrl(String url) {
        // Presenter callback that opens a URL from this fragment. Applet entry types 2 and 3 ask
        // the presenter for such a URL.
        AppConfig.openUrl(this, url);
    }

    @Override
    public void showNewsList(List<News> list) {

    }

    /**
     * Page one replaces the list and later pages append. A page shorter than AppConfig.maxCount
     * ends load-more. With a limit of 10, a 7-item page calls loadMoreEnd and a 10-item page calls
     * loadMoreComplete.
     */
    @Override
    public void showServiceList(List<ServiceDo> serviceDos, List<UserInfo> userInfos, Integer pageNumber, Integer pageSize) {
        serviceAdapter.addUserInfoList(userInfos);
        // A null page becomes an empty list, so page one clears the list and the size check ends
        // loading.
        if (CollectionUtils.isEmpty(serviceDos)) {
            serviceDos = new ArrayList<>();
        }
        if (NumberUtils.isEqual(pageNumber, NumberConfig.ONE)) {
            serviceAdapter.setNewData(serviceDos);
        } else {
            serviceAdapter.addData(serviceDos);
        }
        if (NumberUtils.compareWith(serviceDos.size(), CompareOperator.LT, AppConfig.maxCount)) {
            serviceAdapter.loadMoreEnd();
        } else {
            serviceAdapter.loadMoreComplete();
        }
    }

    @Override
    public void showLoadError() {

    }

    @Override
    public void showHomeError() {
        // Shows the error state, whose reload button is handled in onNoDoubleClick, and closes any
        // running pull-to-refresh.
        binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        binding.smartContent.finishRefresh();
    }

    @Override
    public void showNestList(List<NestGroupDo> groups, List<NestTopicDo> topics, List<UserInfo> userInfos) {
        nestAdapter.setTopics(topics);
        nestAdapter.setGroups(groups);
        nestAdapter.setUserInfos(userInfos);

        // Setting the adapter again makes the card view rebuild its cards from the new topics.
        detailBinding.swipeCardsView.setAdapter(nestAdapter);
    }

    @Override
    public void showTopNews(List<NewsDo> infoTops, List<NewsDo> infoBottoms) {
        infoAdapter.setNewsLists(infoTops, infoBottoms);
        // The ticker is notified of the new lists and restarted so it scrolls the fresh news.
        infoAdapter.notifyDataChanged();
        detailBinding.lsvInfoHot.startScroll();
    }

    /**
     * Created in initDetailView and filled by showDemandList.
     */
    HomeDemandAdapter demandAdapter;

    @Override
    public void showDemandList(List<DemandDo> demands, List<UserInfo> userInfos) {
        // A list of more than four demands gets an empty DemandDo inserted at index 4, in the
        // caller's list. Six demands become seven with the blank fifth. Exactly four get no
        // insert.
        if (CollectionUtils.sizeOf(demands) > 4) {
            demands.add(4, new DemandDo());
        }
        demandAdapter.addUserInfoList(userInfos);
        demandAdapter.setData(demands);
        demandAdapter.notifyDataSetChanged();
    }

    @Override
    public void showServiceCategories(List<ServiceCategoryDo> categoryDos) {
        // Needs at least six categories. Fewer hide the whole section. The list is sorted in place
        // by sort value, and only the first six are shown.
        if (CollectionUtils.sizeOf(categoryDos) >= 6) {
            detailBinding.llHotServiceCategoryRoot.setVisibility(View.VISIBLE);
            Collections.sort(categoryDos, new Comparator<ServiceCategoryDo>() {
                @Override
                public int compare(ServiceCategoryDo o1, ServiceCategoryDo o2) {
                    return o1.getSort() - o2.getSort();
                }
            });

            // Only the even-indexed children are bound: 0 and 2 in the top row, 0, 2, 4 and 6 in
            // the bottom row. The rows must keep that child layout.
            bindTopCategory((RelativeLayout)detailBinding.llHotServiceCategoryTop.getChildAt(0), categoryDos.get(0));
            bindTopCategory((RelativeLayout)detailBinding.llHotServiceCategoryTop.getChildAt(2), categoryDos.get(1));

            bindBottomCategory((RelativeLayout)detailBinding.llHotServiceCategoryBottom.getChildAt(0), categoryDos.get(2));
            bindBottomCategory((RelativeLayout)detailBinding.llHotServiceCategoryBottom.getChildAt(2), categoryDos.get(3));
            bindBottomCategory((RelativeLayout)detailBinding.llHotServiceCategoryBottom.getChildAt(4), categoryDos.get(4));
            bindBottomCategory((RelativeLayout)detailBinding.llHotServiceCategoryBottom.getChildAt(6), categoryDos.get(5));
        } else {
            detailBinding.llHotServiceCategoryRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Same body as showServiceCategories, writing into the same views, so whichever callback runs
     * last decides the section's contents.
     */
    @Override
    public void showHotServiceCategories(List<ServiceCategoryDo> categoryDos) {
        if (CollectionUtils.sizeOf(categoryDos) >= 6) {
            detailBinding.llHotServiceCategoryRoot.setVisibility(View.VISIBLE);
            Collections.sort(categoryDos, new Comparator<ServiceCategoryDo>() {
                @Override
                public int compare(ServiceCategoryDo o1, ServiceCategoryDo o2) {
                    return o1.getSort() - o2.getSort();
                }
            });

            bindTopCategory((RelativeLayout)detailBinding.llHotServiceCategoryTop.getChildAt(0), categoryDos.get(0));
            bindTopCategory((RelativeLayout)detailBinding.llHotServiceCategoryTop.getChildAt(2), categoryDos.get(1));

            bindBottomCategory((RelativeLayout)detailBinding.llHotServiceCategoryBottom.getChildAt(0), categoryDos.get(2));
            bindBottomCategory((RelativeLayout)detailBinding.llHotServiceCategoryBottom.getChildAt(2), categoryDos.get(3));
            bindBottomCategory((RelativeLayout)detailBinding.llHotServiceCategoryBottom.getChildAt(4), categoryDos.get(4));
            bindBottomCategory((RelativeLayout)detailBinding.llHotServiceCategoryBottom.getChildAt(6), categoryDos.get(5));
        } else {
            detailBinding.llHotServiceCategoryRoot.setVisibility(View.GONE);
        }
    }

    /**
     * The layout's children must be an icon, a name and a description, in that order. The large
     * icon URL is used.
     */
    private void bindTopCategory(RelativeLayout layout, final ServiceCategoryDo category) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Opens the service list for this category with a translucent status bar and the
                // category name as an extra.
                Intent intent = ServiceListActivity.newIntent(getContext(), category.getId());
                intent.putExtra(ServiceListActivity.INTENT_TRANSLUCENT_STATUS, true);
                intent.putExtra("HotServiceCategories", category.getName());
                startActivity(intent);
            }
        });

        ImageView iconImageView = (ImageView) layout.getChildAt(0);
        TextView nameTextView = (TextView) layout.getChildAt(1);
        TextView descTextView = (TextView) layout.getChildAt(2);
        nameTextView.setText(category.getName());
        descTextView.setText(category.getDesc());
        // Glide is bound to the application context, so the load is not tied to this fragment's
        // lifecycle.
        Glide.with(getContext().getApplicationContext())
                .load(category.getIconL())
                .dontAnimate()
                .into(iconImageView);

    }

    /**
     * Bottom cells hold the name first and then the icon, the reverse of top cells, and use the
     * small icon URL.
     */
    private void bindBottomCategory(RelativeLayout layout, final ServiceCategoryDo category) {
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                Intent intent = ServiceListActivity.newIntent(getContext(), category.getId());
                intent.putExtra(ServiceListActivity.INTENT_TRANSLUCENT_STATUS, true);
                intent.putExtra("HotServiceCategories", category.getName());
                startActivity(intent);
            }
        });
        TextView nameTextView = (TextView) layout.getChildAt(0);
        ImageView iconImageView = (ImageView) layout.getChildAt(1);
        nameTextView.setText(category.getName());
        Glide.with(getContext().getApplicationContext())
                .load(category.getIconS())
                .dontAnimate()
                .into(iconImageView);
    }

    /**
     * The hasNetwork argument is not checked. The reload depends only on reloadOnNetwork from the
     * last home data. The SDK banner is reloaded and the login token recorded, but the avatar is
     * not refreshed.
     */
    @Override
    public void onNetworkChanged(boolean hasNetwork) {
        if (reloadOnNetwork && presenter != null) {
            binding.multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            presenter.loadHomeInfo(areaCode);

            if (detailBinding != null) {
                ToolLog.logDebug("netWrokStatusUpdate -- > onResume");
                hzBannerShown = true;
                lastToken = JoyUtils.getUserToken();
                HzSDKBean hzSDKBean = JoyUtils.buildHzSdkBean(new HdhzListener(), Config.appCode);
                detailBinding.hzSdkBannerView.disPlayWithBean(hzSDKBean);
            }
        }
    }

    /**
     * Every result is first offered to the QR scan parser. A non-null parse is handled as a scan.
     * Only a null parse reaches the base handling and the city picker case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 二维码扫描结果
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result != null) {
            if (result.getContents() != null) {
                String content = result.getContents();
                // Known QR URL patterns come from local storage. Scanned content with no stored
                // patterns falls through and nothing happens.
                List<QrCodeUrlDo> qrCodeUrlDos = VendorConfig.qrCodeUrlManager.get().loadAll(QrCodeUrlDo.class);
                if (CollectionUtils.allNotEmpty(qrCodeUrlDos)) {
                    QrCodeUrlDo urlDo = null;
                    String prefix = "";
                    if (StringUtils.containsText(content, "http://")) {
                        prefix = "http://";
                    } else if (StringUtils.containsText(content, "https://")) {
                        prefix = "https://";
                    }
                    for (QrCodeUrlDo item : qrCodeUrlDos) {
                        String url = item.getLink();
                        if (StringUtils.containsText(url, "www.") && !StringUtils.containsText(url, prefix)) {
                            url = prefix + url;
                        }
                        // The first pattern found inside the scanned text wins, so the order of
                        // stored patterns matters when several match.
                        if (StringUtils.containsText(content, url)) {
                            urlDo = item;
                            break;
                        }
                    }
                    // Only a matched pattern of type 1 leads anywhere. Other types and no match
                    // return without action.
                    if (urlDo != null && urlDo.getType() == 1) {
                        Uri uri = Uri.parse(content);

                        List<QrCodeParamsDo> qrCodeParamsDos = VendorConfig.qrCodeParamsManager.get().loadAll(QrCodeParamsDo.class);
                        StringBuilder stringBuilder = new StringBuilder();
                        if (CollectionUtils.allNotEmpty(qrCodeParamsDos)) {
                            for (QrCodeParamsDo item : qrCodeParamsDos) {
                                String paramsName = item.getParams();
                                // Only stored parameter names present in the scanned URL are
                                // copied, with values encoded and each pair followed by "&". Names
                                // a and b, with only a=1 in the URL, give "a=1&".
                                String queryValue = uri.getQueryParameter(paramsName);
                                if (StringUtils.allNotBlankObjects(queryValue)) {
                                    stringBuilder.append(paramsName).append("=").append(Uri.encode(queryValue)).append("&");
                                }
                            }
                        }

                        String targetUrl = Config.viewServerUrl + "/yfpaper/qrcode";
                        // The query mark is always added, so the token follows a trailing "&" or
                        // "?". A logged-in user gets, for example, "/yfpaper/qrcode?a=1&token=T".
                        // A logged-out user's URL ends in "&" or "?".
                        if (stringBuilder.length() > 0) {
                            targetUrl += "?" + stringBuilder.toString();
                        } else {
                            targetUrl += "?";
                        }
                        if (JoyUtils.isLoggedIn()) {
                            targetUrl += "token=" + JoyUtils.getUserToken();
                        }
                        startActivity(H5PageActivity.createActionIntent(getContext(), "", targetUrl));
                    }

                    // Once patterns exist, every scan result returns here, whether or not it
                    // opened a page.
                    return;
                }

            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            if (resultCode == android.app.Activity.RESULT_OK) {
                switch (requestCode) {
                    case requestPickCity: {
                        // A picked area replaces areaCode without the "_urban" suffix, sets the
                        // title, reloads home data and updates the cached code.
                        Area targetArea = (Area) data.getSerializableExtra("selectedArea");
                        if (targetArea != null) {
                            areaCode = targetArea.getAreaCode();
                            binding.setTitle(targetArea.getAreaName());

                            presenter.loadHomeInfo(areaCode);

                            // 存储到缓存
                            JoyUtils.setAppCacheCode(areaCode);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * News ticker callback. Only News items open a detail page, and other item types are ignored.
     */
    @Override
    public void onNewsItemClick(Object item) {
        if (item instanceof News) {
            News news = (News) item;
            startActivity(NewsDetailActivity.newIntent(getContext(), news.getNewsId()));
        }
    }

    @Override
    public void onStateChanged(int viewState) {
        ToolLog.logDebug("onStateChanged; viewState: " + viewState);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (presenter != null) {
            // Pull-to-refresh reloads all home data. showHomeData then closes the indicator and
            // reloads service page one.
            presenter.loadHomeInfo(areaCode);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is incremented before the request, and showServiceList appends the
        // results because the page is not one.
        pageNumber++;
        if (presenter != null) {
            presenter.loadServiceList(areaCode, pageNumber);
        }
    }

    /**
     * Dispatches by adapter type. Service items open their details after a bounds check. Tab items
     * with id -1 are ignored. Applets are routed by their entry value.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof ServiceAdapter) {
            List<ServiceDo> services = serviceAdapter.getData();
            if (CollectionUtils.sizeOf(services) > position) {
                ServiceDo serviceDo = services.get(position);

                Intent intent = ServiceDetailsActivity.newIntent(getContext(), serviceDo.getId());
                startActivity(intent);
            }
        } else if (adapter instanceof DemandAdapter) {

        } else if (adapter instanceof HomeTabAdapter) {
            List<ServiceCategory> categories = tabAdapter.getData();
            if (CollectionUtils.allNotEmpty(categories) && CollectionUtils.sizeOf(categories) > position) {
                ServiceCategory category = categories.get(position);
                if (!NumberUtils.isEqual(category.getServiceCategoryId(), -1)) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), NewServiceCategoryActivity.class);
                    intent.putExtra("areaCode", areaCode);
                    intent.putExtra("categoryId", category.getServiceCategoryId());
                    startActivity(intent);
                }
            }
        } else {
            if (adapter instanceof AppletAdapter) {
                Applet applet = (Applet) adapter.getItem(position);
                if (applet != null) {
                    Integer appletEntry = applet.getAppletEntry();
                    // Entry 0 opens the applet URL directly. Entry 1 needs login first. Entries 2
                    // and 3 need login, and then the presenter fetches a URL by applet id. Any
                    // other entry value does nothing.
                    if (NumberUtils.matchesAny(appletEntry, 0)) {
                        AppConfig.openUrl(HomeFragment.this, applet.getAppletUrl());
                    } else if (NumberUtils.matchesAny(appletEntry, 1)) {
                        if (!isLogin()) {
                            ActivityHelper.startLoginActivity(getActivity());
                        } else {
                            AppConfig.openUrl(this, applet.getAppletUrl());
                        }
                    } else if (NumberUtils.matchesAny(applet.getAppletEntry(), 2, 3)) {
                        if (!isLogin()) {
                            ActivityHelper.startLoginActivity(getActivity());
                        } else {
                            Integer appletId = applet.getAppletId();
                            presenter.loadAppletUrl(appletId);
                        }
                    }
                }
            }
        }
    }

    @Override
    @SingleClick
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {

        }
    }

    @Override
    public boolean onTwoLevel(RefreshLayout refreshLayout) {
        // Opening the second floor asks the main activity to show its banner. Returning true lets
        // the header stay open until closeTwoLevelHeader.
        if (mainActivity != null) {
            mainActivity.showBanner();
        }
        return true;
    }

    /**
     * Called from outside to close the second floor. The null check allows calls before the view
     * exists.
     */
    public void closeTwoLevelHeader() {
        if (binding != null) {
            binding.header.finishTwoLevel();
        }
    }

    /**
     * The total is local unread messages, counted only when logged in, plus the messaging client's
     * unread count. Zero or less hides the badge. Counts from 1 to 99 show as they are, and 100 or
     * more show "99", so 150 reads "99".
     */
    private void refreshMessageBadge() {
        if (binding != null) {
            binding.tvSecondary.setVisibility(View.GONE);
            int localMessageCount = 0;
            if (JoyUtils.isLoggedIn()) {
                localMessageCount = new MessageManager(getContext()).countUnread(null, null);
            }
            int count = localMessageCount + JMessageClient.getAllUnReadMsgCount();
            if (NumberUtils.compareWith(count, CompareOperator.ELT, NumberConfig.ZERO)) {
                binding.setSubtitle(String.valueOf(0));
                binding.tvSecondary.setVisibility(View.GONE);
            } else if (NumberUtils.compareWith(count, CompareOperator.GT, NumberConfig.ZERO)
                    && NumberUtils.compareWith(count, CompareOperator.LT, NumberConfig.ONE_HUNDRED)) {
                binding.setSubtitle(String.valueOf(count));
                binding.tvSecondary.setVisibility(View.VISIBLE);
            } else if (NumberUtils.compareWith(count, CompareOperator.EGT, NumberConfig.ONE_HUNDRED)) {
                binding.setSubtitle(String.valueOf(99));
                binding.tvSecondary.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Bus subscriber that ignores the event text and recounts the badge.
     */
    @Subscribe(tag = 266240)
    public void updateNestData(String event) {
        refreshMessageBadge();
    }

    /**
     * Second bus subscriber on another tag, also recounting the badge whatever the event text is.
     */
    @Subscribe(tag = 4259841)
    public void updateMessageData(String event) {
        refreshMessageBadge();
    }

    /**
     * Fixed list of preset strings used as the demand ticker's first data in initDetailView. A new
     * list is built on each call.
     */
    private List<String> getPresetTexts() {
        List<String> texts = new ArrayList<>();
        texts.add("\u91cd\u697c\u753b\u9edb");
        texts.add("\u8f7b\u5f71\u6620\u7ea2\u7a97");
        texts.add("\u6b32\u5c06\u5fc3\u4e8b\u4ed8\u7476\u7434");
        texts.add("\u4f34\u68a6\u957f\u4e45");
        texts.add("\u7b19\u6b4c\u5341\u91cc");
        texts.add("\u7b11\u770b\u7ea2\u5c18");
        texts.add("\u53ea\u4e3a\u7ea2\u989c");
        texts.add("\u6708\u4e0b\u5f04\u4eba\u9189");
        texts.add("\u7b19\u6b4c\u54cd\u8d77");
        texts.add("\u65e7\u6979");
        texts.add("\u4e00\u5f80\u60c5");
        texts.add("\u4e5d\u6708\u68a6");
        texts.add("\u82e5\u8fc8\u98ce");
        texts.add("\u537f\u672c\u4f73\u4eba");
        texts.add("\u904e\u5ba2");
        texts.add("\u6301\u9152\u529d\u659c\u9633");
        texts.add("\u5e38\u5b58\u62b1\u67f1\u4fe1");
        texts.add("\u9752\u6885\u753b\u76cf");
        texts.add("\u6de1\u8336\u4e00\u676f");
        texts.add("\u78a7\u6d77\u6f6e\u751f");
        texts.add("\u65e7\u4eba");
        texts.add("\u7ea4\u6307\u5341\u4e09\u7384");
        texts.add("\u53ea\u4e3a\u60f9\u7ea2\u989c\u4e00\u7b11");
        texts.add("\u7e41\u534e\u843d\u5c3d");
        texts.add("\u707f\u82e5\u6625\u82b1");
        texts.add("\u83ab\u8f9e\u9152\u5473\u8584");
        texts.add("\u5343\u57ce\u58a8\u767d");
        texts.add("\u4e00\u6a3d\u82b3\u9152");
        texts.add("\u76db\u590f\u7684\u9633\u5149");
        texts.add("\u6e05\u6545\u5bb8\u51c9");
        texts.add("\u5fc6\u8776\u68a6\u5bd2");
        texts.add("\u6325\u6beb\u5199\u610f\u7ed5\u6307");
        texts.add("\u5343\u5806\u96ea");
        texts.add("\u60f9\u5c18\u57c3");
        texts.add("\u4f60\u60ca\u8273\u4e86\u6211\u65f3\u65f6\u5149");
        texts.add("\u56e0\u70ba\u4e86\u89e3\u800c\u6de1\u7136");
        texts.add("\u68a8\u82b1\u6e85\u96e8\u610f\u7b19\u6b4c");
        texts.add("\u6e29\u6696\u4f60\u534a\u4e16\u5bb9\u989c");
        texts.add("\u7275\u7740\u4f60\u7684\u624b\u966a\u4f60\u770b\u65e5\u843d");
        texts.add("\u51c9\u8584\u7b11\u503e\u57ce");
        texts.add("\u82b1\u5f00\u4f3c\u82b1\u843d");
        texts.add("\u7d20\u8863\u767d\u88d9");
        texts.add("\u672b\u51c9\u6b8b\u5ff5\u6d6e\u751f\u82e5\u68a6");
        texts.add("\u9526\u5e74");
        texts.add("\u96ea\u843d\u82cd\u5c71\u8fdc");
        texts.add("\u5bf9\u9152\u5f53\u6b4c");
        texts.add("\u503e\u5929\u4e0b");
        texts.add("\u8f7b\u60c5\u503e\u57ce");
        texts.add("\u4e00\u9635\u98ce\u4e00\u573a\u68a6");
        texts.add("\u9759\u82e5\u7e41\u82b1");
        texts.add("\u606c\u6de1\u6210\u8bd7");
        texts.add("\u9759\u4e34\u70df\u6e1a");
        texts.add("\u6ce0\u6ce0\u4e03\u5f26\u4e0a");
        texts.add("\u60c6\u6005\u66ae\u70df");
        texts.add("\u6e05\u98ce\u4e0d\u95ee\u70df\u96e8");
        texts.add("\u555c\u6ce3");
        texts.add("\u5341\u9a79");
        texts.add("\u5b64\u5e7d");
        texts.add("\u8d77\u822a");
        texts.add("\u65b9\u7ec3");
        texts.add("\u5356\u840c\u662f\u4f60\u5f3a\u9879");
        texts.add("\u5fc3\u5b89");
        return texts;
    }

    /**
     * Click handlers reached from the layouts through data binding. Each one opens a screen, and
     * several pass the current areaCode.
     */
    public class ViewController {
        @SingleClick
        public void selectAddress(View v) {
            // Passes the current title and areaCode, possibly with its suffix, to the picker. The
            // chosen area returns through onActivityResult under requestPickCity.
            Intent intent = PickCityActivity.createIntent(getContext(),
                    binding.getTitle(), areaCode);
            startActivityForResult(intent, requestPickCity);
        }

        @CheckLogin
        @SingleClick
        public void message(View view) {
            // Opens the chat and message screen with argument 1.
            Intent intent = ChatAndMsgActivity.newIntent(getContext(), 1);
            startActivity(intent);
        }

        @SingleClick
        public void toDemand(View view) {
            Intent intent = DemandListActivity.createIntent(getContext(), null);
            startActivity(intent);
        }

        @SingleClick
        public void toDemandList(View view, DemandCategory demandDo) {
            // A null category opens the demand list unfiltered, with a null id.
            Integer demandCategoryId = null;
            if (demandDo != null) {
                demandCategoryId = demandDo.getDemandCategoryId();
            }
            Intent intent = DemandListActivity.createIntent(getContext(), demandCategoryId);
            startActivity(intent);
        }

        @SingleClick
        public void toNestHome(View view) {
            Intent intent = NestHomeActivity.createIntent(getContext());
            startActivity(intent);
        }

        @SingleClick
        public void localService(View view) {
            // Local services, emergent map and service categories all receive the raw areaCode,
            // suffix included, as an "areaCode" extra.
            Intent intent = new Intent();
            intent.setClass(getContext(), ServiceLocalActivity.class);
            intent.putExtra("areaCode", areaCode);
            startActivity(intent);
        }

        @SingleClick
        public void emergent(View view) {
            Intent intent = new Intent();
            intent.setClass(getContext(), EmergentMapActivity.class);
            intent.putExtra("areaCode", areaCode);
            startActivity(intent);
        }

        @SingleClick
        public void toServiceCategory(View view) {
            Intent intent = new Intent();
            intent.setClass(getContext(), NewServiceCategoryActivity.class);
            intent.putExtra("areaCode", areaCode);
            startActivity(intent);
        }

        @SingleClick
        public void toService(View view, ServiceCategory category) {
            // A null category gives a null id, opening the service list unfiltered.
            Integer categoryId = null;
            if (category != null) {
                categoryId = category.getServiceCategoryId();
            }
            Intent intent = ServiceListActivity.newIntent(getContext(), categoryId);
            startActivity(intent);
        }

        @SingleClick
        public void toSearch(View view) {
            String appCode = null;
            // The "_urban" suffix is cut off before searching. A code "X_urban" becomes "X", and a
            // code without it passes unchanged.
            if (areaCode.contains("_urban")) {
                appCode = areaCode.substring(0, areaCode.indexOf("_urban"));
            } else {
                appCode = areaCode;
            }
            ToolLog.logDebug(appCode);
            Intent intent = ServiceSearchActivity.createIntent(getContext(), 0, appCode);
            startActivity(intent);
        }

        @SingleClick
        public void toMine(View view) {
            Intent intent = MineActivity.intentFor(getContext());
            startActivity(intent);
        }

        public void openMainTab(View view) {
            // Broadcasts the main-screen move to position 2, the same as a tap on the news ticker.
            Intent intent = new Intent();
            intent.putExtra("position", 2);
            intent.setAction("com.lannedex.yibang.ACTION_MAIN_MOVE_AT_POSITION");
            getContext().sendBroadcast(intent);
        }
    }
}
