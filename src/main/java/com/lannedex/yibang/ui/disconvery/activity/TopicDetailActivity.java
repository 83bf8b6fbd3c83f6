/*
 * Shows one topic with its comments below and a box for posting a new comment, acting as the view
 * for TopicDetailPresenter. The topic id comes from the saved state or the intent, and initView
 * requests the topic and the first comment page together. The header binding shows the topic and
 * handles like and comment taps, while the CommentAdapter holds the rows and drives paging through
 * onLoadMoreRequested. pageIndex is shared by load-more, load failure and send success, which move
 * it forward, back one step, or back to the first page.
 */
package com.lannedex.yibang.ui.disconvery.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.databinding.ActivityBaseCommentBinding;
import com.lannedex.yibang.databinding.LayoutTopicDetailVideoBinding;
import com.lannedex.yibang.domain.content.Comment;
import com.lannedex.yibang.domain.content.Topic;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.ui.disconvery.activity.adapter.CommentAdapter;
import com.lannedex.yibang.ui.disconvery.activity.contract.TopicDetailContract;
import com.lannedex.yibang.ui.disconvery.activity.presenter.TopicDetailPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 话题详情：话题头部(标题、浏览、评论、点赞)，其下为分页评论，底部可发表评论
 */
public class TopicDetailActivity extends BaseActivity<TopicDetailPresenter, ActivityBaseCommentBinding>
        implements BaseQuickAdapter.RequestLoadMoreListener, TopicDetailContract.View {

    /**
     * Key used both for the intent extra and for the saved-state entry.
     */
    private static final String EXTRA_TOPIC_ID = "topicId";

    private int topicId;
    private Topic topic;
    private int pageIndex;
    private CommentAdapter adapter;
    private LayoutTopicDetailVideoBinding headerBinding;

    public static Intent newIntent(Context context, int topicId) {
        Intent intent = new Intent();
        intent.setClass(context, TopicDetailActivity.class);
        intent.putExtra(EXTRA_TOPIC_ID, topicId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_comment;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent so a recreated screen keeps its topic; with neither,
        // the id stays 0.
        if (savedInstanceState != null) {
            topicId = savedInstanceState.getInt(EXTRA_TOPIC_ID, 0);
        } else if (getIntent() != null) {
            topicId = getIntent().getIntExtra(EXTRA_TOPIC_ID, 0);
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this the id would be lost on recreation, since initParams reads the bundle
        // first.
        outState.putInt(EXTRA_TOPIC_ID, topicId);
    }

    @Override
    public void initView() {
        setToolbarTitle("话题详情");
        binding.setClickListener(this);

        adapter = new CommentAdapter(R.layout.item_topic_detail);
        adapter.setOnLoadMoreListener(this, binding.rvComment);
        binding.rvComment.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.rvComment.setAdapter(adapter);

        headerBinding = LayoutTopicDetailVideoBinding.inflate(getLayoutInflater());
        headerBinding.setClickListener(this);
        // The topic header sits as the first row of the comment list, so it scrolls with the
        // comments.
        adapter.addHeaderView(headerBinding.getRoot());

        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled only for non-blank text; clearing the box after a send disables
                // it again through this watcher.
                binding.btnSend.setEnabled(StringUtils.isNotBlank(s.toString()));
            }
        });

        // The topic and the first comment page load together; they fill different parts of the
        // screen, so the order of their answers does not matter.
        presenter.loadTopicDetail(topicId);
        pageIndex = AppConfig.FIRST_PAGE;
        presenter.loadComments(pageIndex, topicId);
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
        if (v.getId() == R.id.btn_send) {
            // Disabled before sending so a second tap cannot post twice. onSendFailed re-enables
            // it, and on success the cleared text keeps it off.
            binding.btnSend.setEnabled(false);
            presenter.sendComment(topicId, binding.etComment.getText().toString());
        } else if (headerBinding != null && v == headerBinding.layoutUpvote) {
            presenter.likeTopic(topicId);
        } else if (headerBinding != null && v == headerBinding.layoutComment) {
            // The comment count area only moves focus to the input.
            binding.etComment.requestFocus();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request; onLoadFailed steps it back.
        pageIndex++;
        presenter.loadComments(pageIndex, topicId);
    }

    @Override
    public void showTopic(Topic topic) {
        this.topic = topic;
        headerBinding.setTopic(topic);
        TextView contentView = headerBinding.getRoot().findViewById(R.id.tv_content);
        if (topic != null && StringUtils.isNotEmpty(topic.getTopicContent())) {
            // Content is HTML whose image path placeholders JoyUtils resolves before parsing;
            // empty content leaves the view as inflated.
            contentView.setText(Html.fromHtml(JoyUtils.replaceImagePathPlaceholder(topic.getTopicContent())));
        }
    }

    @Override
    public void showComments(List<Comment> comments, List<UserInfo> userInfos, Integer pageNum) {
        // User infos are added on every page, including pages with no comments.
        adapter.addUserInfoList(userInfos);
        if (CollectionUtils.isEmpty(comments)) {
            comments = new ArrayList<>();
        }
        // A missing page number counts as the first page.
        if (pageNum == null || NumberUtils.isEqual(pageNum, AppConfig.FIRST_PAGE)) {
            // The first page replaces all rows, and later pages append.
            adapter.setNewData(comments);
        } else {
            adapter.addData(comments);
        }
        // A page shorter than AppConfig.pageSize ends paging; a full page keeps load-more open.
        if (NumberUtils.compare(comments.size(), CompareOperator.LT, AppConfig.pageSize)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onCommentDeleted(int position) {
        adapter.remove(position);
    }

    @Override
    public void onDeleteFailed() {
    }

    @Override
    public void onSendSuccess() {
        binding.etComment.setText("");
        // Reloading from the first page replaces the list, so the new comment shows up without
        // duplicating rows already loaded.
        pageIndex = AppConfig.FIRST_PAGE;
        presenter.loadComments(pageIndex, topicId);
    }

    @Override
    public void onSendFailed() {
        binding.btnSend.setEnabled(true);
    }

    @Override
    public void onLoadFailed() {
        // Only pages after the first are rolled back, so a retry asks for the same page. For
        // example, a failure on page 3 leaves pageIndex at 2, and the next load-more requests 3
        // again.
        if (pageIndex > AppConfig.FIRST_PAGE) {
            pageIndex--;
        }
        adapter.loadMoreFail();
    }

    @Override
    public void showLoading2() {
        showLoading();
    }

    @Override
    public void hideLoading2() {
        hideLoading();
    }

    @Override
    public void onLikeSuccess() {
        if (topic != null) {
            // The like is applied locally: the count goes up by one, the user's like is marked and
            // the header is rebound. A topic not yet loaded is left alone.
            topic.setUpvote(topic.getUpvote() + 1);
            topic.setUserUpvote(1);
            headerBinding.setTopic(topic);
        }
    }

    @Override
    public void onLikeFailed() {
    }

    /**
     * The presenter reports a sent comment through this call.
     */
    @Override
    public void onCommentSent(boolean redGiftTaskDone) {
        // Handled like any sent comment: the box is cleared and comments reload from the first
        // page, whatever the flag says.
        onSendSuccess();
    }
}
