/*
 * Shows one topic with its author, photos and vote counts in a list header, and its replies as a
 * paged list below it. Loading is chained: onResume asks the presenter for the topic, showTopic
 * fills the header and then requests the first reply page, and the load-more callback requests
 * each later page. A vote on the topic or on a reply is sent with a row position, where -1 stands
 * for the topic itself. The success callbacks use that position to raise the matching counter in
 * place instead of reloading. The inner ViewController is data-bound to both layouts and handles
 * sending a reply, opening a user page and voting on the topic.
 */
package com.lannedex.yibang.ui.nest.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kennyc.view.MultiStateView;
import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.ActivityNestTopicDetailBinding;
import com.lannedex.yibang.databinding.LayoutNestTopicDetailHeaderBinding;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.nest.NestTopicReplyDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.nest.activity.adapter.NestTopicDetailAdapter;
import com.lannedex.yibang.ui.nest.activity.contract.NestTopicDetailContract;
import com.lannedex.yibang.ui.nest.activity.presenter.NestTopicDetailPresenter;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ImageRadiusAdapter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.SGridView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NestTopicDetailActivity extends BaseActivity<NestTopicDetailPresenter, ActivityNestTopicDetailBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        NestTopicDetailContract.View {

    /**
     * Declared as an inner, non-static class so its handlers can reach the activity's binding,
     * presenter and nestTopicId. The same instance is set on the main layout and on the header
     * layout.
     */
    public class ViewController {

        private NestTopicDetailActivity getActivity() {
            return NestTopicDetailActivity.this;
        }

        @CheckLogin
        @SingleClick
        public void toSend(final View view) {
            // The send button is disabled before the input is checked. Both rejections below
            // (empty text, then sensitive words) re-enable it so the user can edit and try again.
            String content = getActivity().binding.etContent.getText().toString();
            // Disabled at once to block a second send. It is re-enabled here on rejected input,
            // and later by onReplySent or onReplyFailed.
            getActivity().binding.btnSend.setEnabled(false);
            if (StringUtils.isEmpty(content)) {
                getActivity().binding.btnSend.setEnabled(true);
                getActivity().showToast("请输入说说内容");
            } else if (JoyUtils.containsSensitiveWords(content)) {
                getActivity().binding.btnSend.setEnabled(true);
                getActivity().showToast("您输入的内容包含敏感词汇");
            } else {
                // Only input that passes both checks reaches the presenter. The keyboard is hidden
                // after the request is queued.
                getActivity().presenter.sendReply(nestTopicId, content);
                ToolKeyBoard.hideSoftInput(getActivity().binding.etContent, getActivity().getContext());
            }
        }

        @SingleClick
        public void toUserInfo(final View view, final UserInfo userInfo) {
            if (userInfo != null) {
                Intent intent = UserHomepageActivity.newIntent(getActivity().getContext(), userInfo.getUserId());
                getActivity().startActivity(intent);
            }
        }
        
        @CheckLogin
        @SingleClick
        public void toTopicLike(final View view, final NestTopicDo nestTopicDo) {
            if (nestTopicDo != null) {
                if (NumberUtils.isNotEqual(nestTopicDo.getUserLike(), 0)) {
                    if (NumberUtils.isEqual(nestTopicDo.getUserLike(), 2)) {
                        getActivity().showToast("您既然选择了它，就不可以变心哦");
                    }
                } else {
                    getActivity().presenter.likeTopic(nestTopicDo.getTopicId(), 1, -1);
                }
            }
        }

        @CheckLogin
        @SingleClick
        public void toTopicUnLike(final View view, final NestTopicDo nestTopicDo) {
            if (nestTopicDo != null) {
                if (NumberUtils.isNotEqual(nestTopicDo.getUserLike(), 0)) {
                    if (NumberUtils.isEqual(nestTopicDo.getUserLike(), 1)) {
                        getActivity().showToast("您既然选择了它，就不可以变心哦");
                    }
                } else {
                    getActivity().presenter.likeTopic(nestTopicDo.getTopicId(), 2, -1);
                }
            }
        }
    }

    private ViewController viewController;
    /**
     * Inflated once by initHeaderView and held for the life of the activity. The like callbacks
     * and the photo click listener read the current topic back from it.
     */
    private LayoutNestTopicDetailHeaderBinding headerBinding;
    private NestTopicDetailAdapter adapter;
    /**
     * The same key is used for the launch Intent extra and for the saved-instance Bundle.
     */
    private static final String EXTRA_NEST_TOPIC_ID = "nestTopicId";
    private int nestTopicId;
    /**
     * The reply page last requested. It is reset to AppConfig.defaultIndex before each first-page
     * load and incremented by load-more.
     */
    private int pageIndex;
    /**
     * The user id at the last topic load. It stays null until the first onResume, so the first
     * resume always loads.
     */
    private String cachedUserId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nest_topic_detail;
    }

    @Override
    public void initView() {
        setToolbarTitle("说说");
        viewController = new ViewController();
        binding.setController(viewController);
        JoyUtils.bindReloadClick(binding.stateView, this);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NestTopicDetailAdapter(R.layout.item_nest_topic_reply);
        adapter.bindToRecyclerView(binding.rvContent);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.rvContent);
        initHeaderView();
    }

    /**
     * The null guard stops a second call from adding a duplicate header to the adapter.
     */
    public void initHeaderView() {
        if (headerBinding == null) {
            headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_nest_topic_detail_header, null, false);
            headerBinding.setViewController(viewController);
            adapter.addHeaderView(headerBinding.getRoot());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The topic reloads on the first resume and whenever the logged-in user id has changed
        // since the last load, for example after logging in on another screen. Returning with the
        // same user does not reload.
        if (cachedUserId == null || !cachedUserId.equals(JoyUtils.getUserIdString())) {
            cachedUserId = JoyUtils.getUserIdString();
            presenter.loadTopic(nestTopicId);
        }
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    /**
     * Clicks reach here from the reload button wired by bindReloadClick. The state view shows
     * loading until showTopic or showError replaces it.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadTopic(nestTopicId);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            nestTopicId = savedInstanceState.getInt(EXTRA_NEST_TOPIC_ID, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                nestTopicId = intent.getIntExtra(EXTRA_NEST_TOPIC_ID, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_NEST_TOPIC_ID, nestTopicId);
    }

    public static Intent newIntent(Context context, int nestTopicId) {
        Intent intent = new Intent();
        intent.setClass(context, NestTopicDetailActivity.class);
        intent.putExtra(EXTRA_NEST_TOPIC_ID, nestTopicId);
        return intent;
    }

    /**
     * Takes a boxed Integer and unboxes it to call newIntent.
     */
    public static Intent createIntent(Context context, Integer nestTopicId) {
        return newIntent(context, nestTopicId);
    }

    @Override
    public void onLikeSuccess(int position, int type) {
        if (NumberUtils.compare(position, CompareOperator.EGT, NumberUtils.ZERO)) {
            List<NestTopicReplyDo> data = adapter.getData();
            if (CollectionUtils.sizeOf(data) > position) {
                NestTopicReplyDo nestTopicReplyDo = data.get(position);
                nestTopicReplyDo.setLikeCount(NumberUtils.defaultIfNull(nestTopicReplyDo.getLikeCount(), 0) + 1);
                nestTopicReplyDo.setUserLike(1);
            }
            // The adapter is notified even when the position is out of range and no row was
            // changed.
            adapter.notifyDataSetChanged();
        } else if (headerBinding != null) {
            NestTopicDo nestTopicDo = headerBinding.getTopic();
            if (nestTopicDo != null) {
                nestTopicDo.setLikeCount(NumberUtils.defaultIfNull(nestTopicDo.getLikeCount(), 0) + 1);
                nestTopicDo.setUserLike(1);
                // The same topic object is set again so that the header bindings show the changed
                // counts.
                headerBinding.setTopic(nestTopicDo);
            }
        }
    }

    @Override
    public void onLikeFailed(int position, int type) {

    }

    @Override
    public void onUnlikeSuccess(int position, int type) {
        if (NumberUtils.compare(position, CompareOperator.EGT, NumberUtils.ZERO)) {
            List<NestTopicReplyDo> data = adapter.getData();
            if (CollectionUtils.sizeOf(data) > position) {
                NestTopicReplyDo nestTopicReplyDo = data.get(position);
                nestTopicReplyDo.setUnlikeCount(NumberUtils.defaultIfNull(nestTopicReplyDo.getUnlikeCount(), 0) + 1);
                nestTopicReplyDo.setUserLike(2);
            }
            adapter.notifyDataSetChanged();
        } else if (headerBinding != null) {
            NestTopicDo nestTopicDo = headerBinding.getTopic();
            if (nestTopicDo != null) {
                nestTopicDo.setUnlikeCount(NumberUtils.defaultIfNull(nestTopicDo.getUnlikeCount(), 0) + 1);
                nestTopicDo.setUserLike(2);
                headerBinding.setTopic(nestTopicDo);
            }
        }
    }

    @Override
    public void onUnlikeFailed(int position, int type) {

    }

    @Override
    public void onRepliesLoadFailed(int pageIndex) {

    }

    @Override
    public void showTopic(NestTopicDo data, UserInfo userInfo) {
        if (headerBinding != null) {
            headerBinding.setTopic(data);
            headerBinding.setUserInfo(userInfo);
            if (data != null) {
                Long createTime = NumberUtils.defaultIfNull(data.getCreateTime(), 0L);
                String timeStr = DateUtils.formatDate(new Date(createTime));
                headerBinding.timeText.setText(timeStr);
                List<String> images = JoyUtils.splitImages(data.getPhoto());
                int size = CollectionUtils.sizeOf(images);
                SGridView grid;
                headerBinding.photoNoMoreText.setVisibility(View.GONE);
                headerBinding.setItemCount(size);
                // The grids and the no-more text are set up only when the photo field splits into
                // at least one image.
                if (CollectionUtils.allNotEmpty(images)) {
                    final int length = getContext().getResources().getDimensionPixelOffset(R.dimen.px120dp);
                    // Exactly six images go into moveGrid as one horizontal row whose width is
                    // computed by hand. Every other count uses photoGrid.
                    if (size == 6) {
                        grid = headerBinding.moveGrid;
                        // 112px of a 720px-wide design, scaled to the screen width
                        int columnWidth = new BigDecimal("112")
                                .divide(new BigDecimal("720"), 10, RoundingMode.DOWN)
                                .multiply(new BigDecimal(String.valueOf(SysEnv.getInstance().getDisplayMetrics().widthPixels)))
                                .intValue();
                        int padding = getContext().getResources().getDimensionPixelOffset(R.dimen.px8dp);
                        int gridWidth = (padding + columnWidth) * size;
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridWidth, columnWidth);
                        grid.setLayoutParams(params);//设置GirdView布局参数,横向布局的关键
                        grid.setColumnWidth(columnWidth);//设置列表项宽
                        grid.setStretchMode(GridView.NO_STRETCH);
                        grid.setNumColumns(size); // 设置列数
                    } else {
                        grid = headerBinding.photoGrid;
                    }
                    // Each image view's tag holds its index. The listener splits the photos again
                    // from the topic currently in the header and opens the viewer only when the
                    // index is inside that list.
                    grid.setAdapter(new ImageRadiusAdapter(1f, images, getContext(), "nomal", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int index = (int) v.getTag();
                            if (headerBinding != null) {
                                NestTopicDo nestTopicDo = headerBinding.getTopic();
                                if (nestTopicDo != null) {
                                    List<String> images = JoyUtils.splitImages(nestTopicDo.getPhoto());
                                    if (CollectionUtils.sizeOf(images) > index) {
                                        Intent intent = ImageSeeActivity.newIntent(getContext(), images, index);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }
                    }));
                    // With one or two images, the no-more text is shown and pushed right by one
                    // px120dp offset per image. Two images give a left margin of twice that
                    // offset.
                    if (size < 3) {
                        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) headerBinding.photoNoMoreText.getLayoutParams();
                        // A view not yet laid out may have no layout params, so wrap-content
                        // margin params are created.
                        if (p == null) {
                            p = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                        }
                        p.leftMargin = length * size;
                        headerBinding.photoNoMoreText.setLayoutParams(p);
                        headerBinding.photoNoMoreText.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        if (binding != null) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
        // The page is reset so that showReplies treats the response as a first page and replaces
        // the list.
        pageIndex = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadReplies(nestTopicId, pageIndex);
        }
    }

    @Override
    public void showReplies(List<NestTopicReplyDo> datas, List<UserInfo> userInfoList, int pageNo, Integer pageSize) {
        // Empty or null data becomes an empty list, so the adapter calls and the size check below
        // always get a list.
        if (CollectionUtils.isEmpty(datas)) {
            datas = new ArrayList<>();
        }
        if (adapter != null) {
            adapter.addUserInfoList(userInfoList);
            // The first page replaces the list, which covers the refresh after a sent reply. Later
            // pages are appended.
            if (NumberUtils.isEqual(pageNo, AppConfig.defaultIndex)) {
                adapter.setNewData(datas);
            } else {
                adapter.addData(datas);
            }
            // A page holding fewer items than pageSize ends load-more. Otherwise the adapter may
            // request the next page.
            if (NumberUtils.compare(CollectionUtils.sizeOf(datas), CompareOperator.LT, pageSize)) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            List<NestTopicReplyDo> data = adapter.getData();
            if (headerBinding != null) {
                // The header receives the total number of replies loaded so far, across all pages.
                headerBinding.setPosition(CollectionUtils.sizeOf(data));
            }
        }
    }

    @Override
    public void onReplySent() {
        showToast("说说回复成功");
        binding.etContent.setText("");
        binding.btnSend.setEnabled(true);
        pageIndex = AppConfig.defaultIndex;
        if (presenter != null) {
            presenter.loadReplies(nestTopicId, pageIndex);
        }
    }

    @Override
    public void showError() {
        if (binding != null) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onReplyFailed() {
        binding.btnSend.setEnabled(true);
    }

    @Override
    public void onReplyPageLoadFailed(int pageIndex) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        presenter.loadReplies(nestTopicId, pageIndex);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<NestTopicReplyDo> data = this.adapter.getData();
        if (CollectionUtils.sizeOf(data) > position) {
            NestTopicReplyDo item = data.get(position);
            switch (view.getId()) {
                case R.id.ll_topic_reply_like:
                    toReplyLike(item, position);
                    break;
                case R.id.ll_topic_reply_unlike:
                    toReplyUnLike(item, position);
                    break;
                case R.id.cl_user_info:
                    startActivity(UserHomepageActivity.newIntent(getContext(), item.getUserId()));
                    break;
                default:
                    break;
            }
        }
    }

    @CheckLogin
    @SingleClick
    private void toReplyLike(final NestTopicReplyDo nestTopicReplyDo,
                             final int position) {
        if (nestTopicReplyDo != null) {
            if (NumberUtils.isNotEqual(nestTopicReplyDo.getUserLike(), 0)) {
                if (NumberUtils.isEqual(nestTopicReplyDo.getUserLike(), 2)) {
                    showToast("您既然选择了它，就不可以变心哦");
                }
            } else {
                presenter.likeReply(nestTopicReplyDo.getReplyId(), 1, position);
            }
        }
    }

    @CheckLogin
    @SingleClick
    private void toReplyUnLike(final NestTopicReplyDo nestTopicReplyDo,
                               final int position) {
        if (nestTopicReplyDo != null) {
            if (NumberUtils.isNotEqual(nestTopicReplyDo.getUserLike(), 0)) {
                if (NumberUtils.isEqual(nestTopicReplyDo.getUserLike(), 1)) {
                    showToast("您既然选择了它，就不可以变心哦");
                }
            } else {
                presenter.likeReply(nestTopicReplyDo.getReplyId(), 2, position);
            }
        }
    }
}
