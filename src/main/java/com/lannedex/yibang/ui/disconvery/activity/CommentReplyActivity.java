/*
 * Shows one comment as a header above a paged list of its replies, with an input box for posting a
 * new reply. The type passed in picks which pair of presenter load, send and delete calls is used,
 * and that pairing is repeated in every branch below. Parameters are read in initParams from the
 * saved-state bundle or the launching intent, and initView then builds the adapter and header and
 * asks for page 1. Presenter callbacks feed rows into the adapter and move pageIndex back and
 * forth. A successful send or delete sets RESULT_OK so the caller can refresh.
 */
package com.lannedex.yibang.ui.disconvery.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.databinding.ActivityBaseCommentBinding;
import com.lannedex.yibang.domain.content.Comment;
import com.lannedex.yibang.domain.content.CommentReply;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.disconvery.activity.adapter.TopicReplyAdapter;
import com.lannedex.yibang.ui.disconvery.activity.contract.CommentReplyContract;
import com.lannedex.yibang.ui.disconvery.activity.presenter.CommentReplyPresenter;
import com.lannedex.yibang.ui.user.activity.UserHomepageActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CommentReplyActivity extends BaseActivity<CommentReplyPresenter, ActivityBaseCommentBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, CommentReplyContract.View {

    /**
     * These keys are used both for the launching intent and for reading the saved-state bundle in
     * initParams.
     */
    private static final String EXTRA_COMMENT_ID = "commentId";
    private static final String EXTRA_TOPIC = "topic";
    private static final String EXTRA_USER_INFO = "userInfo";
    private static final String EXTRA_TYPE = "type";
    public static final String TAG = CommentReplyActivity.class.getSimpleName();
    /**
     * type selects the presenter calls everywhere; a value other than these two loads, sends and
     * deletes nothing. A missing extra reads as 0, which is TYPE_REPLY_COMMENT.
     */
    public static final int TYPE_REPLY_COMMENT = 0;
    public static final int TYPE_REPLY_REPLY = 1;

    /**
     * Taken from comment.getCommentId() in newIntent; it is 0 when no comment was passed.
     */
    private int commentId;
    private Comment comment;
    private UserInfo userInfo;
    private int type;
    private TopicReplyAdapter adapter;
    /**
     * The page most recently requested. onLoadMoreRequested raises it before asking, and
     * onLoadFailed lowers it again.
     */
    private int pageIndex;
    private LinearLayoutManager layoutManager;

    /**
     * A null comment or userInfo simply leaves those extras out of the intent.
     */
    public static Intent newIntent(Context context, Comment comment, UserInfo userInfo, int type) {
        Intent intent = new Intent();
        intent.setClass(context, CommentReplyActivity.class);
        if (comment != null) {
            intent.putExtra(EXTRA_COMMENT_ID, comment.getCommentId());
            intent.putExtra(EXTRA_TOPIC, comment);
        }
        if (userInfo != null) {
            intent.putExtra(EXTRA_USER_INFO, userInfo);
        }
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_comment;
    }

    @Override
    public void initView() {
        setToolbarTitle("评论详情");
        binding.setClickListener(this);
        binding.tvReplyTo.setVisibility(View.VISIBLE);
        binding.llInput.setVisibility(View.VISIBLE);

        // The header is inflated from the same item layout as the replies, so it looks like one of
        // the rows.
        adapter = new TopicReplyAdapter(R.layout.item_topic_detail);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.rvComment);

        layoutManager = new LinearLayoutManager(getContext());
        binding.rvComment.setLayoutManager(layoutManager);
        binding.rvComment.setAdapter(adapter);

        // 添加头部
        addCommentHeader();

        // The send button is enabled, with the orange text color, only while the input is not
        // blank; otherwise it is disabled and grey.
        binding.etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int color;
                if (StringUtils.allBlankObjects(s)) {
                    color = ContextCompat.getColor(getContext(), R.color.colorText999999);
                    binding.btnSend.setEnabled(false);
                } else {
                    color = ContextCompat.getColor(getContext(), R.color.colorTextEF8200);
                    binding.btnSend.setEnabled(true);
                }
                binding.btnSend.setTextColor(color);
            }
        });

        // This depends on type and commentId having already been filled in by initParams.
        pageIndex = 1;
        if (NumberUtils.isEqual(type, TYPE_REPLY_COMMENT)) {
            presenter.loadDisconveryReplies(pageIndex, commentId);
        } else if (NumberUtils.isEqual(type, TYPE_REPLY_REPLY)) {
            presenter.loadGiftReplies(pageIndex, commentId);
        }
    }

    /**
     * Builds the header from comment and userInfo. It reads comment directly, so it needs a
     * non-null comment.
     */
    private void addCommentHeader() {
        // 添加评论头部信息
        View commentHeaderView = getLayoutInflater().inflate(R.layout.item_topic_detail, null);
        TextView nameView = commentHeaderView.findViewById(R.id.tv_name);
        String userIcon;
        if (userInfo != null) {
            binding.tvReplyTo.setText("正在回复:" + userInfo.getUserNickName());
            nameView.setText(userInfo.getUserNickName());
            // buildImageUrl is given the default icon resource to fall back on.
            userIcon = JoyUtils.buildImageUrl(userInfo.getUserHeadIcon(), R.mipmap.nomal_user_icon);
        } else {
            binding.tvReplyTo.setText("正在回复:");
            // With no user, the default user icon resource is shown and the name is left blank.
            userIcon = "res://" + getPackageName() + "/" + R.mipmap.nomal_user_icon;
            nameView.setText("");
        }

        SimpleDraweeView sdvUserIcon = commentHeaderView.findViewById(R.id.sdv_user_icon);
        ImageLoaderOptions options = ImageLoaderManager.createOptions(sdvUserIcon, userIcon);
        ImageLoaderManager.getInstance().loadImage(options);

        LinearLayout userInfoLayout = commentHeaderView.findViewById(R.id.ll_user_info);
        // These calls change the shared item layout so it reads as a header: white background, a
        // click selector on the user row, and a hidden divider.
        commentHeaderView.setBackgroundColor(Color.WHITE);
        userInfoLayout.setBackgroundResource(R.drawable.selector_line_click);
        commentHeaderView.findViewById(R.id.v_line).setVisibility(View.INVISIBLE);

        TextView contentView = commentHeaderView.findViewById(R.id.tv_content);
        contentView.setText(comment.getCommentContent());

        // A comment from the current year is shown without the year (MM-dd HH:mm:ss); an older one
        // is shown with it (yyyy-MM-dd HH:mm:ss).
        Calendar current = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(comment.getCreateTime());

        String time = "";
        if (NumberUtils.isEqual(current.get(Calendar.YEAR), calendar.get(Calendar.YEAR))) {
            time = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
        } else if (NumberUtils.isNotEqual(current.get(Calendar.YEAR), calendar.get(Calendar.YEAR))) {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(calendar.getTime());
        }

        TextView timeView = commentHeaderView.findViewById(R.id.tv_time);
        timeView.setText(time);

        adapter.addHeaderView(commentHeaderView);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        // The top inset is applied to the toolbar's parent view.
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes precedence over the intent. Any value missing from both reads as 0 or
        // null.
        if (savedInstanceState != null) {
            commentId = savedInstanceState.getInt(EXTRA_COMMENT_ID, 0);
            comment = (Comment) savedInstanceState.getSerializable(EXTRA_TOPIC);
            userInfo = (UserInfo) savedInstanceState.getSerializable(EXTRA_USER_INFO);
            type = savedInstanceState.getInt(EXTRA_TYPE, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                commentId = intent.getIntExtra(EXTRA_COMMENT_ID, 0);
                comment = (Comment) intent.getSerializableExtra(EXTRA_TOPIC);
                userInfo = (UserInfo) intent.getSerializableExtra(EXTRA_USER_INFO);
                type = intent.getIntExtra(EXTRA_TYPE, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send: {
                // The button is disabled first so repeated taps can't send twice. It is turned
                // back on when the check fails, when sending fails, or in onReplySent.
                binding.btnSend.setEnabled(false);
                // When checkParams passes, onCheckParams below has run without raising a check
                // error.
                if (this.checkParams(AppConstants.oneStatus)) {
                    String replyContent = binding.etComment.getText().toString();
                    if (NumberUtils.isEqual(type, TYPE_REPLY_COMMENT)) {
                        presenter.sendTopicReply(commentId, replyContent);
                    } else if (NumberUtils.isEqual(type, TYPE_REPLY_REPLY)) {
                        presenter.sendGiftReply(commentId, replyContent);
                    }
                } else {
                    binding.btnSend.setEnabled(true);
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    protected void onCheckParams(int type, Object... params) throws Exception {
        String comment = this.binding.etComment.getText().toString();
        JoyParamsCheck.checkNotNull(comment, "请输入评论内容！");
        JoyParamsCheck.checkNotEmpty(comment.trim(), "请输入评论内容！");
        // Length is measured on the untrimmed text, so leading and trailing spaces count toward
        // the minimum.
        JoyParamsCheck.checkNotLess(comment.length(), AppConstants.twoStatus, "至少输入两个字");
    }

    @Override
    public void showReplies(List<CommentReply> replies, List<UserInfo> userInfos, Integer pageIndex) {
        // User infos reach the adapter before the rows that refer to them.
        adapter.addUserInfoList(userInfos);

        // A null list is replaced with an empty one so that size() below works.
        if (CollectionUtils.isEmpty(replies)) {
            replies = new ArrayList<>();
        }
        // Page 1 replaces all rows and scrolls to the top; any later page appends its rows.
        if (NumberUtils.isEqual(AppConstants.oneStatus, pageIndex)) {
            adapter.setNewData(replies);
            if (layoutManager != null) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        } else {
            adapter.addData(replies);
        }

        // A short page means there is nothing more to load. For example, with a page size of 10, a
        // page of 7 rows ends loading, while 10 rows lets another request happen.
        if (NumberUtils.compare(replies.size(), CompareOperator.LT, AppConfig.pageSize)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onReplySent() {
        binding.btnSend.setEnabled(true);
        // Clearing the text fires the watcher, which disables the button again. So after this the
        // button ends up disabled and grey, even though it was just enabled.
        binding.etComment.setText("");
        ToolKeyBoard.hideSoftInput(binding.etComment, getContext());
        showToast("回复评论成功");
        // 刷新数据
        // Reloads from page 1 so the new reply appears, then marks the result OK so the caller can
        // refresh.
        pageIndex = 1;

        if (NumberUtils.isEqual(type, TYPE_REPLY_COMMENT)) {
            presenter.loadDisconveryReplies(pageIndex, commentId);
        } else if (NumberUtils.isEqual(type, TYPE_REPLY_REPLY)) {
            presenter.loadGiftReplies(pageIndex, commentId);
        }
        // 设置回复成功的设置
        this.setResult(RESULT_OK);
    }

    @Override
    public void onReplyFailed() {
        binding.btnSend.setEnabled(true);
    }

    @Override
    public void onReplyDeleted(int position) {
        showToast("删除成功");

        // Removes the row locally instead of reloading, and sets RESULT_OK so the caller
        // refreshes.
        adapter.remove(position);
        this.setResult(RESULT_OK);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDeleteFailed() {
        showToast("删除失败");
    }

    @Override
    public void onLoadFailed() {
        // The counter is rolled back so the next load-more asks for the same page again; it never
        // drops below 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
        adapter.loadMoreComplete();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the activity's adapter field; the parameter of the same name is not used. A child
        // click opens the home page of the reply's author.
        List<CommentReply> data = this.adapter.getData();
        if (CollectionUtils.allNotEmpty(data)) {
            CommentReply reply = data.get(position);
            if (reply != null) {
                int replyUserId = reply.getUserId();
                startActivity(UserHomepageActivity.newIntent(getContext(), replyUserId));
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<CommentReply> data = this.adapter.getData();
        if (CollectionUtils.allNotEmpty(data)) {
            CommentReply reply = data.get(position);
            // The delete dialog is offered only for replies whose author is the current user.
            if (reply != null && NumberUtils.isEqual(JoyUtils.getUserId(), reply.getUserId())) {
                new IOSDialogUtils.Builder(getContext()).setTitle("删除我发布的评论？")
                        .setNegativeButton("删除", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (NumberUtils.isEqual(type, TYPE_REPLY_COMMENT)) {
                                    presenter.deleteTopicReply(reply.getReplyId(), position);
                                } else if (NumberUtils.isEqual(type, TYPE_REPLY_REPLY)) {
                                    presenter.deleteEnvelopeReply(reply.getReplyId(), position);
                                }
                            }
                        }).setPositiveText("取消")
                        .useDefaultPositiveTextColor().create().show();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request; onLoadFailed undoes this if the request fails.
        pageIndex++;

        if (NumberUtils.isEqual(type, TYPE_REPLY_COMMENT)) {
            presenter.loadDisconveryReplies(pageIndex, commentId);
        } else if (NumberUtils.isEqual(type, TYPE_REPLY_REPLY)) {
            presenter.loadGiftReplies(pageIndex, commentId);
        }
    }

}
