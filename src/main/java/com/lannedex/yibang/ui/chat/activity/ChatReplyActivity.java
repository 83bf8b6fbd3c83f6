/*
 * Shows one topic comment as a list header above a paged list of its replies, and lets the user
 * reply, like the comment, follow a replier or copy a reply's text. initViews builds the list and
 * header and asks the presenter for the comment; onCommentInfoLoaded fills the header and calls
 * onRefresh, which loads the first reply page. Later pages come through onLoadMoreRequested, and
 * onRepliesLoaded either replaces or appends rows depending on the page number. currentPage and
 * replyToId are shared by the list callbacks, the option dialog, the text watcher and the send
 * handler.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.ActivityChatReplyBinding;
import com.lannedex.yibang.databinding.LayoutChatReplyHeadBinding;
import com.lannedex.yibang.domain.chat.ChatTopicCommentDo;
import com.lannedex.yibang.domain.chat.ChatTopicReplyDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.chat.activity.adapter.ChatReplyAdapter;
import com.lannedex.yibang.ui.chat.activity.contract.ChatReplyContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatReplyPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatReplyActivity extends BaseActivity<ChatReplyPresenter, ActivityChatReplyBinding>
    implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        OnRefreshListener, ChatReplyContract.View {
    /**
     * Both extra keys are written by createIntent and read back in initParams, so the two must
     * stay in step.
     */
    private static final String IS_OPEN_KEY = "isOpen";
    private static final String COMMENT_ID_KEY = "mCommentId";

    private LayoutChatReplyHeadBinding headBinding;
    private ViewController viewController;

    private ChatReplyAdapter adapter;

    /**
     * Id of the comment shown in the header; every presenter call on this screen is keyed by it,
     * and it is 0 when neither the bundle nor the intent carries it.
     */
    private int commentId;
    /**
     * Id of the reply being answered. It is set only by the option dialog's reply choice and reset
     * to 0 whenever the input becomes empty, and it is passed to sendReply as is.
     */
    private int replyToId;

    /**
     * Page of replies last requested. It starts at AppConfig.defaultIndex on refresh, rises by one
     * per load-more, and drops back by one when a later page fails.
     */
    private int currentPage;

    /**
     * When true, initViews raises the soft keyboard on the input after a 500 ms delay.
     */
    private boolean isOpen;

    /**
     * Option dialog and its list adapter are created once, on the first long view of a reply, and
     * reused after that; only the option rows and the click listener are replaced on each opening.
     */
    private AlertDialog dialog;
    private JoyAdapter<String, BaseViewHolder> optionAdapter;

    // 打开带回复信息的界面
    public static Intent createIntent(Context context, int commentId) {
        return createIntent(context, commentId, false);
    }

    public static Intent createIntent(Context context, int commentId, boolean isOpen) {
        Intent intent = new Intent();
        intent.setClass(context, ChatReplyActivity.class);
        intent.putExtra(COMMENT_ID_KEY, commentId);
        intent.putExtra(IS_OPEN_KEY, isOpen);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_reply;
    }

    @Override
    public void initViews() {
        viewController = new ViewController();
        binding.setViewController(viewController);

        JoyUtils.setReloadListener(binding.stateView, this);
        binding.contentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts with no data; rows arrive only through onRepliesLoaded.
        adapter = new ChatReplyAdapter(R.layout.item_chat_reply, null);
        adapter.bindToRecyclerView(binding.contentRecyclerView);

        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, binding.contentRecyclerView);

        binding.smartContentLayout.setOnRefreshListener(this);
        
        // A logged-out user cannot type: gaining focus clears it again, hides the keyboard and
        // opens login.
        binding.replyEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus && !isLogin()) {
                    binding.replyEditText.clearFocus();
                    ToolKeyBoard.hideSoftInputFromView(binding.replyEditText);
                    ActivityHelper.startLoginActivity(getContext(), false);
                }
            }
        });

        binding.replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Emptying the input clears replyToId and restores the default hint, so the next
            // message is no longer aimed at the reply picked earlier. onReplySent empties the
            // field, so it triggers this reset too.
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.lengthOf(s) > 0) {
                    binding.sendTextView.setTextColor(Color.parseColor("#FF9D34"));
                } else {
                    replyToId = 0;
                    binding.replyEditText.setHint("说点什么吧...");
                    binding.sendTextView.setTextColor(Color.parseColor("#E7E7E7"));
                }
            }
        });

        if (isOpen) {
            binding.replyEditText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ToolKeyBoard.showSoftInput(binding.replyEditText, getContext());
                }
            }, 500);
        }

        // Must run after the adapter is created, because it attaches the header to that adapter.
        initHeadView();

        // If the comment fails to load, onCommentInfoLoadFailed only completes load-more, so no
        // reply page is requested.
        presenter.loadCommentInfo(commentId);
        //读回复列表处理逻辑放在读帖子接口之后
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            // Reloads currentPage. The error state is only shown when the first page fails, so at
            // that point this is defaultIndex.
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadReplies(commentId, currentPage);
                break;

            // Liking needs login and a loaded comment, and is refused when the header's comment is
            // already marked as liked.
            case R.id.ll_upvote:
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getContext(), false);
                } else {
                    ChatTopicCommentDo ctDo = headBinding.getTopicComment();
                    if (ctDo == null) {
                        break;
                    }
                    if (ctDo.isUpvote()) {
                        showToast("您已点赞过了");
                    } else {
                        presenter.likeComment(ctDo.getId());
                    }
                }
                break;

            default:
                break;
        }
    }

    // region ChatReplyContract
    @Override
    public void onRepliesLoaded(List<ChatTopicReplyDo> replyDoList, List<UserInfo>  userInfoList, int page) {
        // User infos are merged into the adapter's lookup before the rows are set, and getUserInfo
        // reads that lookup later for names, follow state and profile links.
        adapter.addUserInfoList(userInfoList);

        if (binding != null) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            binding.smartContentLayout.finishRefresh();
        }

        // A null or empty result becomes an empty list, so a first page clears old rows and the
        // size check below still works.
        if (CollectionUtils.isEmpty(replyDoList)) {
            replyDoList = new ArrayList<>();
        }

        // Page defaultIndex replaces all rows, as on refresh or after a new reply; any other page
        // appends.
        if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
            adapter.setNewData(replyDoList);
        } else {
            adapter.addData(replyDoList);
        }

        // A page with fewer rows than AppConfig.maxCount is treated as the last one and ends
        // load-more; a full page leaves load-more open for the next page.
        if (NumberUtils.compare(replyDoList.size(), CompareOperator.LT, AppConfig.maxCount)) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onReplySent() {
        showMessage("回复成功");
        if (binding != null) {
            binding.replyEditText.setText("");
            binding.replyEditText.clearFocus();
            ToolKeyBoard.hideSoftInput(binding.replyEditText, getContext());
        }

        // Bumps the reply count held in the header and updates the title to match: a count of 4
        // becomes 5 and the title becomes "5条回复". The refresh below then reloads the first page so
        // the new reply shows up.
        if (headBinding != null) {
            ChatTopicCommentDo topicComment = headBinding.getTopicComment();
            if (topicComment != null) {
                int replyNum = topicComment.getReplyNum() + 1;
                topicComment.setReplyNum(replyNum);
                setToolbarTitle(replyNum + "条回复");
                headBinding.setTopicComment(topicComment);
            }
        }
        onRefresh(null);
    }

    @Override
    public void onUserFollowed(int userId, int position) {
        showMessage("关注成功");
        // The lookup entry is flagged as followed, so showReplyOptions stops offering the follow
        // option for that user. The position argument is not used.
        UserInfo userInfo = adapter.getUserInfo(userId);
        if (userInfo != null) {
            userInfo.setFollow(true);
        }
        adapter.addUserInfo(userInfo);
    }

    @Override
    public void onCommentLiked(int commentId) {
        showMessage("点赞成功");
        if (headBinding !=null) {
            ChatTopicCommentDo topicComment = headBinding.getTopicComment();
            // Marks the comment as liked and raises its like count by one. invalidateAll then
            // makes the header re-read the object that was changed in place.
            topicComment.setUpvote(true);
            topicComment.setUpvote(topicComment.getUpvote() + 1);
            headBinding.invalidateAll();
        }
    }

    @Override
    public void onCommentInfoLoaded(ChatTopicCommentDo topicComment, UserInfo upInfo) {
        if (topicComment != null) {
            setToolbarTitle(topicComment.getReplyNum() + "条回复");
        }

        if (headBinding != null) {
            headBinding.setUserInfo(upInfo);
            headBinding.setTopicComment(topicComment);

            // The upvote icon gets a right margin of m_px40dp when the count is 0 or there is no
            // comment, and none otherwise, so the count text has room only when it is shown.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) headBinding.upvoteIcon.getLayoutParams();
            if (topicComment == null || topicComment.getUpvote() == 0) {
                layoutParams.rightMargin = getResources().getDimensionPixelOffset(R.dimen.m_px40dp);
            } else {
                layoutParams.rightMargin = 0;
            }
        }

        // Reply loading is chained here, so it only starts once the comment request has succeeded.
        onRefresh(null);
    }

    @Override
    public void onRepliesLoadFailed(int page) {
        if (binding != null) {
            binding.smartContentLayout.finishRefresh();

            if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }
        }

        // A failed first page only closes load-more. A failed later page steps currentPage back:
        // going from defaultIndex + 1 back to defaultIndex means the next load-more asks for the
        // same page again.
        if (adapter != null) {
            if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
                adapter.loadMoreComplete();
            } else {
                currentPage--;
                adapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onCommentInfoLoadFailed() {
        adapter.loadMoreComplete();
    }
    // endregion ChatReplyContract

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * The null guard keeps the header from being inflated and added more than once. The upvote
     * area's clicks go to this activity's listener.
     */
    private void initHeadView() {
        if (headBinding == null) {
            headBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_chat_reply_head, null, false);
            headBinding.upvoteLayout.setOnClickListener(this);
            adapter.addHeaderView(headBinding.getRoot());
        }
    }

    /**
     * A non-null bundle takes precedence and the intent is then ignored. A missing key gives
     * commentId 0 and isOpen false.
     */
    @Override
    public boolean initParams(@Nullable Bundle glocalBundle) {
        if (glocalBundle != null) {
            commentId = glocalBundle.getInt(COMMENT_ID_KEY, 0);
            isOpen = glocalBundle.getBoolean(IS_OPEN_KEY, false);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                commentId = intent.getIntExtra(COMMENT_ID_KEY, 0);
                isOpen = intent.getBooleanExtra(IS_OPEN_KEY, false);
            }
        }

        return super.initParams(glocalBundle);
    }

    /**
     * Bound to the layout through binding.setViewController, so the layout invokes toSend.
     */
    public class ViewController {

        @CheckLogin
        @SingleClick
        public void toSend(View v) {
            // Login is checked again inside the method, and blank input is refused with a toast
            // before anything is sent.
            if (!isLogin()) {
                ActivityHelper.startLoginActivity(getContext(), false);
            } else {
                String content = binding.replyEditText.getText().toString();
                if (StringUtils.isNullOrBlank(content)) {
                    showToast("请输入回复内容");
                } else {
                    if (NumberUtils.isUnset(replyToId)) {
                    }

                    // replyToId is still 0 unless a reply was chosen from the option dialog and
                    // the input has not been emptied since.
                    presenter.sendReply(commentId, replyToId, content);
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request. onRepliesLoadFailed undoes this step if the
        // request fails.
        currentPage++;
        presenter.loadReplies(commentId, currentPage);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets paging, and onRepliesLoaded then replaces every row with the first page. It is
        // also called directly with null after the comment loads or a reply is sent.
        currentPage = AppConfig.defaultIndex;
        presenter.loadReplies(commentId, currentPage);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is used as an index into this adapter's data. A position at or beyond the
        // data size is ignored: with 3 rows, position 3 returns early.
        if (!(adapter instanceof ChatReplyAdapter)) {
            return;
        }
        List<ChatTopicReplyDo> replyDoList = this.adapter.getData();
        if (CollectionUtils.sizeOf(replyDoList) <= position) {
            return;
        }

        ChatTopicReplyDo replyDo = replyDoList.get(position);

        // Does nothing until the header comment has loaded, even for avatar or name taps.
        ChatTopicCommentDo topicComment = headBinding.getTopicComment();
        if (topicComment == null) {
            return;
        }
        UserInfo userInfo = this.adapter.getUserInfo(replyDo.getUserId());
        switch (view.getId()) {
            case R.id.ll_content:
                showReplyOptions(replyDo, position);
                break;

            // Opens the replier's home page, but only when that user's info is in the adapter's
            // lookup.
            case R.id.sdv_user_icon:
            case R.id.tv_user_name:
                if (userInfo != null) {
                    Integer userId = userInfo.getUserId();
                    startActivity(ChatHomePageActivity.createIntent(getContext(), userId));
                }
                break;

            default:
                break;
        }
    }

    /**
     * Rebuilds the option list on every call. The reply option is always present and the copy
     * option always comes last. The follow option appears only when the replier is not the current
     * user, their info is known and they are not yet followed.
     */
    private void showReplyOptions(final ChatTopicReplyDo replyDo , final int position) {
        final List<String> options = new ArrayList<>();
        options.add("回复");

        UserInfo userInfo = adapter.getUserInfo(replyDo.getUserId());

        if (!NumberUtils.isEqual(replyDo.getUserId(), JoyUtils.getUserId())
                && userInfo != null && !userInfo.isFollow()) {
            options.add("关注");
        }
        options.add("复制");

        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle);
            View contentView = getLayoutInflater().inflate(R.layout.dialog_chat_option, null);
            dialog = builder.setView(contentView).create();

            optionAdapter = new JoyAdapter<String, BaseViewHolder>(R.layout.item_text) {
                @Override
                protected void convert(BaseViewHolder helper, String data) {
                    bindText(helper, data);
                }

                protected void bindText(BaseViewHolder helper, String data) {
                    helper.setText(R.id.tv_title, data);
                }
            };
            RecyclerView contentRV = (RecyclerView) contentView.findViewById(R.id.rv_content);
            contentRV.setLayoutManager(new LinearLayoutManager(getContext()));
            optionAdapter.bindToRecyclerView(contentRV);
        }

        // The width is applied after show() on each opening, and a dialog that is already showing
        // is left as it is.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();

            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.m_px442dp);
            dialog.getWindow().setAttributes(layoutParams);
        }

        if (optionAdapter != null) {
            optionAdapter.setNewData(options);

            // The listener is replaced on every call, so it captures this call's reply, position
            // and option list. The click position p indexes that same list.
            optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int p) {
                    dialog.dismiss();
                    String option = options.get(p);

                    // Copying needs no login; the reply and follow options both send a logged-out
                    // user to login.
                    if (StringUtils.isSameText(option, "复制")) {
                        ClipboardManager clipboardManager = (ClipboardManager)getContext().getSystemService(CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("text", replyDo.getContent());
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(clipData);
                            showToast("复制成功");
                        }
                    } else {
                        if (!isLogin()) {
                            ActivityHelper.startLoginActivity(getContext(), false);
                        } else {
                            if (StringUtils.isSameText(option, "回复")) {

                                UserInfo userInfo = ChatReplyActivity.this.adapter.getUserInfo(replyDo.getUserId());
                                // Sets the reply target and shows the replier's nickname in the
                                // hint. Typing keeps the target; clearing the field drops it
                                // through the text watcher.
                                replyToId = replyDo.getId();
                                if (userInfo != null) {
                                    binding.replyEditText.setHint(("回复 " + userInfo.getUserNickName() + " :"));
                                }
                                binding.replyEditText.requestFocus();
                                ToolKeyBoard.showSoftInput(binding.replyEditText, getContext());
                            } else if (StringUtils.isSameText(option, "关注") && presenter != null){
                                presenter.followUser(replyDo.getUserId(), position);
                            }
                        }
                    }
                }
            });
        }
    }
}
