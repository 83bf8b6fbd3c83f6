/*
 * Shows one chat topic with its likers and a paged comment list, and lets the user comment, like,
 * follow, report, forward, edit or delete. initParams reads the topic id and scroll flag, and
 * initView wires the comment list and its header view, then asks the presenter for the topic.
 * onTopicLoaded builds the header from either a plain or a reprint item layout, then requests the
 * first comment page and the likers. The presenter's result callbacks update the cached topic, the
 * adapter's user cache and the item bindings, then invalidate those bindings so the views rebind.
 * commentPage is shared by the load-more, comment-success and failure handlers, and it goes back
 * to defaultIndex whenever the list is reloaded from the top.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.app.Activity;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hmy.droppopmenu.DropPopMenu;
import com.hmy.droppopmenu.MenuItem;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.config.AppConfig;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.ActivityChatDetailBinding;
import com.lannedex.yibang.databinding.ItemChatBinding;
import com.lannedex.yibang.databinding.ItemChatDetailUpvoteBinding;
import com.lannedex.yibang.databinding.ItemReprintChatBinding;
import com.lannedex.yibang.databinding.LayoutChatDetailHeaderBinding;
import com.lannedex.yibang.domain.chat.ChatTopicCommentDo;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.VideoActivity;
import com.lannedex.yibang.ui.chat.activity.adapter.ChatDetailAdapter;
import com.lannedex.yibang.ui.chat.activity.contract.ChatDetailContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatDetailPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 畅聊详情
 */
public class ChatDetailActivity extends BaseChatActivity<ChatDetailPresenter, ActivityChatDetailBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, ChatDetailContract.View {

    /**
     * Extra key for the topic id. initParams reads it from a saved bundle or from the launching
     * intent.
     */
    private static final String EXTRA_CHAT_TOPIC_ID = "chatTopicId";
    /**
     * Extra key for the flag that makes the first comment page scroll past the header once it
     * arrives.
     */
    private static final String EXTRA_IS_MOVE = "isMove";
    /**
     * Request code for the edit and forward screens. A RESULT_OK coming back under this code
     * reloads the topic.
     */
    private static final int REQUEST_CODE_REFRESH = 1;
    /**
     * One controller is shared by the activity binding and the header binding, so both layouts
     * call the same toUpvote and toSend handlers.
     */
    private ViewController viewController;
    /**
     * Built lazily the first time a comment's text is tapped, then reused. Only the option list is
     * replaced on later taps.
     */
    private AlertDialog optionDialog;
    /**
     * Adapter inside optionDialog's list. It is created together with the dialog and gets new data
     * and a new click listener on each showing.
     */
    private JoyAdapter<String, BaseViewHolder> optionAdapter;
    /**
     * How many liker avatars fit in the header row. Zero means the row has not been measured yet,
     * and onUpvoteSuccess measures it again in that case.
     */
    private int maxUpvoteAvatars;
    /**
     * Topic id from the extras, or 0 when absent. Every topic, comment and liker request is keyed
     * by it.
     */
    private int chatTopicId;
    private LayoutChatDetailHeaderBinding headerBinding;
    /**
     * When true, each first-page comment load scrolls the list so the first comment sits at the
     * top.
     */
    private boolean scrollToComments;
    private ChatDetailAdapter commentAdapter;
    /**
     * Current comment page. It starts at AppConfig.defaultIndex, goes up on load-more, and comes
     * back down when a load fails.
     */
    private int commentPage;
    /**
     * Kept as a field so the delayed scroll in onCommentsLoaded can reach it after initView has
     * returned.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Builds the launch intent. The two extras it sets are the same keys initParams reads back.
     */
    public static Intent newIntent(Context context, int chatTopicId, boolean isMove) {
        Intent newIntent = new Intent();
        newIntent.setClass(context, ChatDetailActivity.class);
        newIntent.putExtra(EXTRA_CHAT_TOPIC_ID, chatTopicId);
        newIntent.putExtra(EXTRA_IS_MOVE, isMove);
        return newIntent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_detail;
    }

    @Override
    public void initView() {
        // The comment adapter is created before initHeaderView, which adds the header to it, so
        // this order must stay. The topic load at the end comes last because its callback uses
        // headerBinding.
        setToolbarTitle("畅言详情");
        viewController = new ViewController();
        binding.setViewController(viewController);
        // Lets the reload button inside the state view reach onNoDoubleClick, where btn_reload
        // restarts the topic load.
        JoyUtils.setReloadListener(binding.stateView, this);
        commentAdapter = new ChatDetailAdapter(R.layout.item_chat_detail);
        layoutManager = new LinearLayoutManager(getContext());
        binding.contentRecyclerView.setLayoutManager(layoutManager);
        commentAdapter.bindToRecyclerView(binding.contentRecyclerView);
        commentAdapter.setOnItemClickListener(this);
        // Child clicks on comment rows go to onItemChildClick, which handles avatar, name, more,
        // upvote, reply and content taps.
        commentAdapter.setOnItemChildClickListener(this);
        // Load-more is tied to the same recycler view. Reaching the end calls onLoadMoreRequested.
        commentAdapter.setOnLoadMoreListener(this, binding.contentRecyclerView);
        binding.contentEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A logged-out user cannot type a comment: the field gives up focus, the keyboard
                // is hidden, and the login screen opens.
                if (hasFocus && !isLogin()) {
                    binding.contentEditText.clearFocus();
                    ToolKeyBoard.hideSoftInputFromView(binding.contentEditText);
                    ActivityHelper.startLoginActivity(getContext(), false);
                }
            }
        });
        binding.contentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Colors the send button orange once any text is typed and grey when the field is
                // empty again. Sending itself is still checked in toSend.
                if (StringUtils.textLength(s) > 0) {
                    binding.sendButton.setTextColor(Color.parseColor("#FF9D34"));
                } else {
                    binding.sendButton.setTextColor(Color.parseColor("#E7E7E7"));
                }
            }
        });
        initHeaderView();
        presenter.loadTopic(chatTopicId);
    }

    /**
     * Inflates the header once and adds it as the adapter's header view. The null check keeps
     * repeated calls from stacking a second header. The "more likers" icon starts hidden until
     * onLikersLoaded decides.
     */
    private void initHeaderView() {
        if (headerBinding == null) {
            headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_chat_detail_header, null, false);
            headerBinding.setViewController(viewController);
            headerBinding.ivUpvoteMore.setVisibility(View.GONE);
            commentAdapter.addHeaderView(headerBinding.getRoot());
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        if (bundle != null) {
            chatTopicId = bundle.getInt(EXTRA_CHAT_TOPIC_ID, 0);
            scrollToComments = bundle.getBoolean(EXTRA_IS_MOVE, false);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                chatTopicId = intent.getIntExtra(EXTRA_CHAT_TOPIC_ID, 0);
                scrollToComments = intent.getBooleanExtra(EXTRA_IS_MOVE, false);
            }
        }
        return super.initParams(bundle);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        // The topic is taken from whichever item binding onTopicLoaded created. The plain binding
        // is checked before the reprint binding, and ctd stays null until a topic has been shown.
        super.onNoDoubleClick(v);
        ChatTopicDo ctd = null;
        if (chatItemBinding != null) {
            ctd = chatItemBinding.getTopic();
        } else if (reprintItemBinding != null) {
            ctd = reprintItemBinding.getChatTopic();
        }
        switch (v.getId()) {
            // Retry from the error state: shows loading and requests the topic again with the same
            // id.
            case R.id.btn_reload:
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadTopic(chatTopicId);
                break;
            case R.id.sdv_user_icon:
            case R.id.tv_user_name:
                UserInfo userInfo = commentAdapter.getUserInfo(ctd.getUserId());
                if (userInfo != null) {
                    Integer otherUserId = userInfo.getUserId();
                    startActivity(ChatHomePageActivity.createIntent(getContext(), otherUserId));
                }
                break;
            // The menu anchors on the more icon of the current item layout, and its entries come
            // from buildTopicMenuItems for this topic.
            case R.id.ll_more:
                View anchorView = null;
                if (reprintItemBinding != null) {
                    anchorView = reprintItemBinding.contentBinding.chatHead.ivMore;
                } else if (chatItemBinding != null) {
                    anchorView = chatItemBinding.contentBinding.chatHead.ivMore;
                }
                showMoreMenu(anchorView, ctd, buildTopicMenuItems(ctd), 0);
                break;
            // Focuses the comment field and opens the keyboard. The focus listener still sends
            // logged-out users to login.
            case R.id.ll_comment:
                binding.contentEditText.requestFocus();
                ToolKeyBoard.showSoftInput(binding.contentEditText, getContext());
                break;
            // Opens a new detail screen for the reprinted topic's id, without the
            // scroll-to-comments flag.
            case R.id.ll_reprint_content:
                Intent intent = ChatDetailActivity.newIntent(getContext(), ctd.getReprintTopicId(), false);
                startActivity(intent);
                break;
            case R.id.rl_video:
                // Passes the topic's video address to VideoActivity under the "videoUrl" extra.
                Intent newIntent = new Intent();
                newIntent.putExtra("videoUrl", ctd.getVideo());
                newIntent.setClass(getContext(), VideoActivity.class);
                startActivity(newIntent);
                break;
        }
    }

    /**
     * Shows the topic menu and dispatches on item id: 1 forward, 2 report, 3 unfollow, 4 edit, 5
     * delete. Every branch except edit checks login first. The position argument is not used
     * inside the listener.
     */
    private void showMoreMenu(View anchorView, ChatTopicDo topic, List<MenuItem> menuItems, int position) {
        DropPopMenu dropPopMenu = new DropPopMenu(getContext());
        dropPopMenu.setTriangleIndicatorViewColor(Color.WHITE);
        dropPopMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropPopMenu.setItemTextColor(Color.BLACK);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem item) {
                // Forwarding a reprint targets the reprinted topic id and its binding's user. A
                // plain topic forwards its own id with its author.
                if (NumberUtils.isEqual(item.getItemId(), 1)) {
                    if (!isLogin()) {
                        ActivityHelper.startLoginActivity(getContext(), false);
                    } else {
                        UserInfo userInfo;
                        int topicId;
                        if (chatTopic.isReprint()) {
                            userInfo = reprintItemBinding.getUserInfo();
                            topicId = chatTopic.getReprintTopicId();
                        } else {
                            userInfo = chatItemBinding.getUser();
                            topicId = chatTopic.getId();
                        }
                        String userNickName = "";
                        if (userInfo != null) {
                            userNickName = userInfo.getUserNickName();
                        }
                        Intent intent = ChatForwardActivity.newIntent(getContext(), 0, topicId, chatTopic.getContent(), userNickName);
                        startActivity(intent);
                    }
                } else if (NumberUtils.isEqual(item.getItemId(), 2)) {
                    if (!isLogin()) {
                        ActivityHelper.startLoginActivity(getContext(), false);
                    } else {
                        UserInfo userInfo = commentAdapter.getUserInfo(topic.getUserId());
                        String nickName = userInfo != null ? userInfo.getUserNickName() : "";
                        String message = topic.isReprint() ? topic.getReprintDesc() : topic.getContent();
                        Intent intent = ChatExposeActivity.createIntent(getContext(), "exposeChat",
                                topic.getId(), nickName, message);
                        startActivity(intent);
                    }
                } else if (NumberUtils.isEqual(item.getItemId(), 3)) {
                    if (!isLogin()) {
                        ActivityHelper.startLoginActivity(getContext(), false);
                    } else {
                        if (presenter != null) {
                            presenter.unfollowUser(topic.getUserId(), 0);
                        }
                    }
                } else if (NumberUtils.isEqual(item.getItemId(), 4)) {
                    // Editing a reprint reopens the forward screen with this topic's id and a zero
                    // target id. A plain topic opens the publish screen instead. Both expect a
                    // result so the topic can reload.
                    if (topic.isReprint()) {
                        int userId = topic.getReprintUserId();
                        UserInfo userInfo = commentAdapter.getUserInfo(userId);
                        String nickName = "";
                        if (userInfo != null) {
                            nickName = userInfo.getUserNickName();
                        }
                        Intent intent = ChatForwardActivity.newIntent(getContext(), topic.getId(), 0, topic.getContent(), nickName);
                        startActivityForResult(intent, REQUEST_CODE_REFRESH);
                    } else {
                        Intent intent = ChatPublishActivity.createIntent(getContext(), topic.getId());
                        startActivityForResult(intent, REQUEST_CODE_REFRESH);
                    }
                } else if (NumberUtils.isEqual(item.getItemId(), 5)) {
                    if (!isLogin()) {
                        ActivityHelper.startLoginActivity(getContext(), false);
                    } else {
                        // Position 0 is passed along. onDeleteSuccess ignores it and closes the
                        // screen.
                        if (presenter != null) {
                            presenter.deleteChat(topic.getId(), 0);
                        }
                    }
                }
            }
        });
        dropPopMenu.setMenuList(menuItems);
        dropPopMenu.show(anchorView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled edit, leaves the screen as it is.
        if (requestCode == REQUEST_CODE_REFRESH && resultCode == Activity.RESULT_OK) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
            presenter.loadTopic(chatTopicId);
        }
    }

    /**
     * Forward is always present. Report is added when logged out, or when logged in and the topic
     * is not the user's own; the contains check keeps that same item from being added twice. Edit
     * and delete are added only for the user's own topic. Examples: logged in and viewing someone
     * else's topic gives forward and report; logged in and viewing one's own gives forward, edit
     * and delete.
     */
    private List<MenuItem> buildTopicMenuItems(ChatTopicDo ctd) {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(1, "转发"));

        MenuItem exposeIm = new MenuItem(2, "举报");
        if (!JoyUtils.isLoggedIn()) {
            menuItems.add(exposeIm);
        }
        if (ctd != null) {
            if (JoyUtils.isLoggedIn() && !ctd.isMe()) {
                if (!menuItems.contains(exposeIm)) {
                    menuItems.add(exposeIm);
                }
            }
            if (ctd.isMe()) {
                menuItems.add(new MenuItem(4, "编辑"));
            }
            if (ctd.isMe()) {
                menuItems.add(new MenuItem(5, "删除"));
            }
        }
        return menuItems;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The base handler runs first, then this one handles comment rows only. The size check
        // skips any position outside the current data.
        super.onItemChildClick(adapter, view, position);
        if (adapter instanceof ChatDetailAdapter) {
            List<ChatTopicCommentDo> comments = commentAdapter.getData();
            if (CollectionUtils.sizeOf(comments) > position) {
                ChatTopicCommentDo ctd = comments.get(position);
                UserInfo userInfo = commentAdapter.getUserInfo(ctd.getUserId());
                switch (view.getId()) {
                    case R.id.sdv_user_icon:
                    case R.id.tv_user_name:
                        if (userInfo != null) {
                            Integer userId = userInfo.getUserId();
                            startActivity(ChatHomePageActivity.createIntent(getContext(), userId));
                        }
                        break;
                    // The clicked view is the more container, so its first child, the icon,
                    // becomes the menu's anchor.
                    case R.id.ll_more:
                        LinearLayout layout = (LinearLayout) view;
                        view = layout.getChildAt(0);
                        showCommentMoreMenu(view, ctd, buildCommentMenuItems(ctd), position);
                        break;
                    // A comment already liked only shows a message. Otherwise likeComment carries
                    // the row position so onCommentLiked can find the row.
                    case R.id.ll_upvote:
                        if (!isLogin()) {
                            ActivityHelper.startLoginActivity(getContext(), false);
                        } else {
                            if (ctd.isUpvote()) {
                                showError("您已点赞过了");
                            } else {
                                presenter.likeComment(ctd.getId(), position);
                            }
                        }
                        break;
                    // Opens the reply list for this comment. The content option "回复" opens the
                    // same screen with an extra true flag.
                    case R.id.ll_reply:
                        startActivity(ChatReplyActivity.createIntent(getContext(), ctd.getId()));
                        break;
                    case R.id.tv_content:
                        showCommentOptions(ctd, position);
                        break;
                }
            }
        }
    }

    /**
     * Options are rebuilt on every call from who wrote the comment. Another user's unfollowed
     * comment gives reply, follow, copy and report. One's own comment gives reply, copy and
     * delete. Copy works without login; every other option first checks login.
     */
    private void showCommentOptions(ChatTopicCommentDo comment, int position) {
        final List<String> options = new ArrayList<>();
        options.add("回复");
        UserInfo commentUserInfo = commentAdapter.getUserInfo(comment.getUserId());
        if (!NumberUtils.isEqual(comment.getUserId(), JoyUtils.getUserId())
                && commentUserInfo != null && !commentUserInfo.isFollow()) {
            // 不是评论作者，并且没有关注
            options.add("关注");
        }
        options.add("复制");
        if (!NumberUtils.isEqual(comment.getUserId(), JoyUtils.getUserId())) {
            // 不是评论作者
            options.add("举报");
        }
        if (NumberUtils.isEqual(comment.getUserId(), JoyUtils.getUserId())) {
            // 评论需要添加删除
            options.add("删除");
        }
        // The dialog, its view and its adapter are made once, on the first call, and reused
        // afterwards.
        if (optionDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle);
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_chat_option, null);
            optionDialog = builder.setView(dialogView)
                    .create();
            optionAdapter = new JoyAdapter<String, BaseViewHolder>(R.layout.item_text) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.setText(R.id.tv_title, item);
                }
            };
            final RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.rv_content);
            final RecyclerView.LayoutManager contentLayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(contentLayoutManager);
            optionAdapter.bindToRecyclerView(recyclerView);
        }
        // Shows the dialog if it is not already up, then sets its window width to m_px442dp on
        // each showing.
        if (optionDialog != null && !optionDialog.isShowing()) {
            optionDialog.show();
            WindowManager.LayoutParams layoutParams = optionDialog.getWindow().getAttributes();
            layoutParams.width = getResources().getDimensionPixelOffset(R.dimen.m_px442dp);
            optionDialog.getWindow().setAttributes(layoutParams);
        }
        if (optionAdapter != null) {
            optionAdapter.setNewData(options);
            // The listener is replaced on every call so that it captures this call's options,
            // comment and position, not those of an earlier tap.
            optionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    optionDialog.dismiss();
                    String option = options.get(pos);
                    // Options are matched by their label text, so these strings must stay the same
                    // as the labels added above.
                    if (StringUtils.containsText(option, "复制")) {
                        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = ClipData.newPlainText("text", comment.getContent());
                        if (cm != null) {
                            cm.setPrimaryClip(clipData);
                            showError("复制成功");
                        }
                    } else if (!isLogin()) {
                        ActivityHelper.startLoginActivity(getContext(), false);
                    } else {
                        if (StringUtils.containsText(option, "回复")) {
                            Intent intent = ChatReplyActivity.createIntent(getContext(), comment.getId(), true);
                            startActivity(intent);
                        } else if (StringUtils.containsText(option, "关注")) {
                            if (presenter != null) {
                                presenter.followUser(comment.getUserId(), position);
                            }
                        } else if (StringUtils.containsText(option, "举报")) {
                            UserInfo userInfo = commentAdapter.getUserInfo(comment.getUserId());
                            String nickName = "";
                            if (userInfo != null) {
                                nickName = userInfo.getUserNickName();
                            }
                            Intent intent = ChatExposeActivity.createIntent(getContext(), "exposeComment",
                                    comment.getId(), nickName, comment.getContent());
                            startActivity(intent);
                        } else if (StringUtils.containsText(option, "删除")) {
                            if (presenter != null) {
                                presenter.deleteComment(comment.getId(), position);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Report is always offered. Unfollow is added only when the comment's follow flag is set. Both
     * actions need login.
     */
    private List<MenuItem> buildCommentMenuItems(ChatTopicCommentDo ctcd) {
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(1, "举报"));
        if (ctcd != null) {
            if (ctcd.isFollow()) {
                menuItems.add(new MenuItem(2, "取消关注"));
            }
        }
        return menuItems;
    }

    @Override
    public void onUpvoteSuccess(int id, int position) {
        // The topic is flagged as upvoted, its count goes up by one, and the header count and item
        // binding are refreshed.
        showError("点赞成功");
        if (chatTopic != null) {
            chatTopic.setUpvote(true);
            chatTopic.setUpvote(chatTopic.getUpvote() + 1);
            headerBinding.setUpvoteCount(chatTopic.getUpvote());
        }
        if (chatItemBinding != null) {
            chatItemBinding.invalidateAll();
        } else if (reprintItemBinding != null) {
            reprintItemBinding.invalidateAll();
        }
        // Adds a placeholder avatar with the default icon in front of the row, since the current
        // user's own info is not looked up here.
        UserInfo userInfo = new UserInfo();
        userInfo.setUserHeadIcon(JoyUtils.getDefaultUserIcon());
        ItemChatDetailUpvoteBinding upvoteBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_chat_detail_upvote, null, false);
        upvoteBinding.setUser(userInfo);
        headerBinding.llUpvoteButton.setVisibility(View.VISIBLE);
        headerBinding.llUpvote.addView(upvoteBinding.getRoot(), 0);
        int size = headerBinding.llUpvote.getChildCount();
        // Measures again only when no limit is known yet. An unmeasured row has width 0, so it is
        // measured with unspecified specs first.
        if (maxUpvoteAvatars == 0) {
            int width = headerBinding.llUpvote.getWidth();
            if (width == 0) {
                headerBinding.llUpvote.measure(0, 0);
                width = headerBinding.llUpvote.getMeasuredWidth();
            }
            // Avatars that fit, rounded up. For example, a 700 px row with a 142 px avatar size
            // gives ceil(4.93) = 5.
            maxUpvoteAvatars = (int) Math.ceil(width * 1.0 / getResources().getDimensionPixelOffset(R.dimen.m_px71dp));
        }
        ToolLog.logDebug("data:" + maxUpvoteAvatars);
        // With a limit of 5, a sixth child triggers removal of the child at index 4, leaving five.
        // A limit of 0 never removes anything.
        if (size > maxUpvoteAvatars && maxUpvoteAvatars != 0) {
            headerBinding.llUpvote.removeViewAt(maxUpvoteAvatars - 1);
        }
    }

    @Override
    public void onGiftSuccess(int id, int position) {
        showError("赠送硬币成功");
        if (chatTopic != null) {
            // Only the gift count and the item binding change here. The header is not touched.
            chatTopic.setGiftNum(chatTopic.getGiftNum() + 1);
        }
        if (chatItemBinding != null) {
            chatItemBinding.invalidateAll();
        } else if (reprintItemBinding != null) {
            reprintItemBinding.invalidateAll();
        }
    }

    @Override
    public void onFollowSuccess(int userId, int position) {
        showError("关注成功");
        // The topic's follow flag changes only when the followed user is the topic's author. The
        // cached user info is updated for any user the adapter knows.
        if (chatTopic != null && NumberUtils.isEqual(chatTopic.getUserId(), userId)) {
            chatTopic.setFollow(true);
        }
        if (commentAdapter.getUserInfo(userId) != null) {
            commentAdapter.getUserInfo(userId).setFollow(true);
        }
        if (chatItemBinding != null) {
            chatItemBinding.invalidateAll();
        } else if (reprintItemBinding != null) {
            reprintItemBinding.invalidateAll();
        }
    }

    @Override
    public void onUnfollowSuccess(int userId, int position) {
        showError("取消关注成功");
        // Only non-zero positions clear the topic's follow flag, and only when the unfollowed user
        // wrote the topic. The topic menu passes 0, so that path only shows the message.
        if (!NumberUtils.isZero(position)) {
            if (chatTopic != null && NumberUtils.isEqual(chatTopic.getUserId(), userId)) {
                chatTopic.setFollow(false);
            }
            if (commentAdapter.getUserInfo(userId) != null) {
                commentAdapter.getUserInfo(userId).setFollow(false);
            }
            if (chatItemBinding != null) {
                chatItemBinding.invalidateAll();
            } else if (reprintItemBinding != null) {
                reprintItemBinding.invalidateAll();
            }
        }
    }

    @Override
    public void onDeleteSuccess(int topicId, int pos) {
        // A topic delete closes the screen, since there is nothing left to show.
        showError("删除畅言成功");
        onBackPressed();
    }

    /**
     * Both menu items need login. Item 1 reports the comment; item 2 unfollows its author, passing
     * the menu's item position on to onUnfollowSuccess.
     */
    private void showCommentMoreMenu(View anchorView, ChatTopicCommentDo ctcd, List<MenuItem> menuItems, int position) {
        DropPopMenu dropPopMenu = new DropPopMenu(getContext());
        dropPopMenu.setTriangleIndicatorViewColor(Color.WHITE);
        dropPopMenu.setBackgroundResource(R.drawable.bg_drop_pop_menu_white_shap);
        dropPopMenu.setItemTextColor(Color.BLACK);
        dropPopMenu.setOnItemClickListener(new DropPopMenu.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id, MenuItem item) {
                if (!isLogin()) {
                    ActivityHelper.startLoginActivity(getContext(), false);
                } else {
                    if (NumberUtils.isEqual(item.getItemId(), 1)) {
                        UserInfo userInfo = commentAdapter.getUserInfo(ctcd.getUserId());
                        String nickName = "";
                        if (userInfo != null) {
                            nickName = userInfo.getUserNickName();
                        }
                        Intent intent = ChatExposeActivity.createIntent(getContext(), "exposeComment",
                                ctcd.getId(), nickName, ctcd.getContent());
                        startActivity(intent);
                    } else if (NumberUtils.isEqual(item.getItemId(), 2)) {
                        if (presenter != null) {
                            presenter.unfollowUser(ctcd.getUserId(), pos);
                        }
                    }
                }
            }
        });
        dropPopMenu.setMenuList(menuItems);
        dropPopMenu.show(anchorView);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is advanced before the request goes out. A failure ends in onCommentsLoadFailed,
        // which rolls it back.
        commentPage++;
        if (presenter != null) {
            presenter.loadComments(chatTopicId, commentPage);
        }
    }

    @Override
    public void onTopicLoaded(ChatTopicDo chatTopicDo, List<UserInfo> userInfoList, ShareOption shareOption) {
        // User infos are merged into the adapter's cache before any getUserInfo lookup below, so
        // the header bindings find the authors.
        this.shareOption = shareOption;
        commentAdapter.addUserInfoList(userInfoList);
        this.chatTopic = chatTopicDo;
        // With a null topic the content state is not set, but comments and likers are still
        // requested below.
        if (chatTopicDo != null) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            headerBinding.setUpvoteCount(chatTopicDo.getUpvote());
            boolean isReprint = chatTopicDo.isReprint();
            int userId = chatTopicDo.getUserId();
            UserInfo userInfo = commentAdapter.getUserInfo(userId);
            // Old item views are removed first, so a reload after an edit replaces the header item
            // instead of adding a second one.
            headerBinding.llHeader.removeAllViews();
            if (isReprint) {
                int reprintUserId = chatTopicDo.getReprintUserId();
                UserInfo reprintUserInfo = commentAdapter.getUserInfo(reprintUserId);
                // The reprint layout gets the topic author as other user info and the reprinted
                // topic's author as user info.
                reprintItemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_reprint_chat, null, false);
                reprintItemBinding.setClickListener(this);
                reprintItemBinding.setChatTopic(chatTopicDo);
                reprintItemBinding.setOtherUserInfo(userInfo);
                reprintItemBinding.setUserInfo(reprintUserInfo);
                headerBinding.llHeader.addView(reprintItemBinding.getRoot());
                // Both text views drop ellipsizing and line limits so the full text shows on this
                // detail screen.
                reprintItemBinding.contentBinding.reprintDescText.setEllipsize(null);
                reprintItemBinding.contentBinding.reprintDescText.setMaxLines(Integer.MAX_VALUE);
                reprintItemBinding.contentBinding.contentText.setEllipsize(null);
                reprintItemBinding.contentBinding.contentText.setMaxLines(Integer.MAX_VALUE);
                reprintItemBinding.getRoot().findViewById(R.id.ll_more).setOnClickListener(this);
                reprintItemBinding.contentBinding.nineGridLayout.setIsShowAll(false);
                // The photo grid is filled only for topics that are not videos.
                if (!chatTopicDo.isVideo()) {
                    reprintItemBinding.contentBinding.nineGridLayout.setUrlList(chatTopicDo.getPhotoList());
                }
                reprintItemBinding.footerBinding.llReprint.setOnClickListener(this);
                reprintItemBinding.footerBinding.llComment.setOnClickListener(this);
                reprintItemBinding.footerBinding.llUpvote.setOnClickListener(this);
                reprintItemBinding.footerBinding.llGift.setOnClickListener(this);
                // The reprinted-content area opens the reprinted topic through onNoDoubleClick.
                reprintItemBinding.getRoot().findViewById(R.id.ll_reprint_content).setOnClickListener(this);
            } else {
                chatItemBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_chat, null, false);
                chatItemBinding.setUser(userInfo);
                chatItemBinding.setTopic(chatTopicDo);
                chatItemBinding.setClickListener(this);
                headerBinding.llHeader.addView(chatItemBinding.getRoot());
                chatItemBinding.contentBinding.contentText.setEllipsize(null);
                chatItemBinding.contentBinding.contentText.setMaxLines(Integer.MAX_VALUE);
                chatItemBinding.getRoot().findViewById(R.id.ll_more).setOnClickListener(this);
                chatItemBinding.contentBinding.imageGrid.setIsShowAll(false);
                if (!chatTopicDo.isVideo()) {
                    chatItemBinding.contentBinding.imageGrid.setUrlList(chatTopicDo.getPhotoList());
                }
                chatItemBinding.footerBinding.llReprint.setOnClickListener(this);
                chatItemBinding.footerBinding.llComment.setOnClickListener(this);
                chatItemBinding.footerBinding.llUpvote.setOnClickListener(this);
                chatItemBinding.footerBinding.llGift.setOnClickListener(this);
                // Only the plain layout wires the video area. Its click opens VideoActivity with
                // the topic's video.
                chatItemBinding.getRoot().findViewById(R.id.rl_video).setOnClickListener(this);
            }
        }
        // Runs even when the topic is null. It resets comments to the first page, then measures
        // the likers row so loadLikers asks for only as many likers as fit.
        if (presenter != null) {
            commentPage = AppConfig.defaultIndex;
            presenter.loadComments(chatTopicId, commentPage);
            int width = headerBinding.llUpvote.getWidth();
            if (width == 0) {
                headerBinding.llUpvote.measure(0, 0);
                width = headerBinding.llUpvote.getMeasuredWidth();
            }
            maxUpvoteAvatars = (int) Math.ceil(width * 1.0 / getResources().getDimensionPixelOffset(R.dimen.m_px71dp));
            // The computed limit is sent as the request size, and onLikersLoaded gets it back as
            // maxSize to decide on the more icon.
            presenter.loadLikers(chatTopicId, maxUpvoteAvatars);
        }
    }

    @Override
    public void onTopicLoadFailed() {
        // The view binding is null-checked before the error state is shown.
        if (binding != null) {
            binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void onCommentsLoaded(List<ChatTopicCommentDo> topicCommentDoList, List<UserInfo> userInfoList, int page) {
        commentAdapter.addUserInfoList(userInfoList);
        // An empty or missing result becomes an empty list, so the size check below still runs and
        // ends loading.
        if (CollectionUtils.isEmpty(topicCommentDoList)) {
            topicCommentDoList = new ArrayList<>();
        }
        // The first page replaces the list, and any later page is appended. A reload after a new
        // comment also arrives here as the first page.
        if (NumberUtils.isEqual(page, AppConfig.defaultIndex)) {
            commentAdapter.setNewData(topicCommentDoList);
            if (scrollToComments) {
                new android.os.Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The header is adapter position 0, so position 1 puts the first comment
                        // at the top. The 400 ms delay gives the list time to lay out the new data
                        // first.
                        layoutManager.scrollToPositionWithOffset(1, 0);
                    }
                }, 400);
            }
        } else {
            commentAdapter.addData(topicCommentDoList);
        }
        // A page shorter than AppConfig.maxCount is taken as the last one. With a page size of 20,
        // a page of 7 ends loading, and a full page of 20 allows another request.
        if (NumberUtils.compare(topicCommentDoList.size(), CompareOperator.LT, AppConfig.maxCount)) {
            commentAdapter.loadMoreEnd();
        } else {
            commentAdapter.loadMoreComplete();
        }
    }

    @Override
    public void onCommentsLoadFailed(int page) {
        if (commentAdapter != null) {
            commentAdapter.loadMoreFail();
        }
        // Rolls back the page advanced in onLoadMoreRequested, but never below the first page. A
        // failed first-page load leaves it unchanged.
        if (commentPage > AppConfig.defaultIndex) {
            commentPage--;
        }
    }

    @Override
    public void onCommentSuccess(String message) {
        // Clears and unfocuses the input and hides the keyboard, bumps the topic's comment count,
        // then reloads comments from the first page so the new one shows.
        showError("评论成功");
        if (binding != null) {
            binding.contentEditText.setText("");
            binding.contentEditText.clearFocus();
            ToolKeyBoard.hideSoftInput(binding.contentEditText, getContext());
        }
        if (chatTopic != null) {
            chatTopic.setCommentNum(chatTopic.getCommentNum() + 1);
        }
        if (chatItemBinding != null) {
            chatItemBinding.invalidateAll();
        } else if (reprintItemBinding != null) {
            reprintItemBinding.invalidateAll();
        }
        if (presenter != null) {
            commentPage = AppConfig.defaultIndex;
            presenter.loadComments(chatTopicId, commentPage);
        }
    }

    @Override
    public void onCommentLiked(int commentId, int position) {
        showError("点赞成功");
        if (commentAdapter != null) {
            List<ChatTopicCommentDo> commentDos = commentAdapter.getData();
            // The position is checked against the current data, and the row's id must match
            // commentId. This stops a list that changed during the request from updating the wrong
            // row.
            if (CollectionUtils.sizeOf(commentDos) > position) {
                ChatTopicCommentDo ctcd = commentDos.get(position);
                if (NumberUtils.isEqual(ctcd.getId(), commentId)) {
                    ctcd.setUpvote(true);
                    ctcd.setUpvote(ctcd.getUpvote() + 1);
                    commentAdapter.notifyDataSetChanged();
                } else {
                    onRefresh(null);
                }
            }
        }
    }

    @Override
    public void onCommentDeleted(int commentId, int position) {
        showError("删除成功");
        if (commentAdapter != null) {
            List<ChatTopicCommentDo> commentDos = commentAdapter.getData();
            // Removes the row only when its id still matches. Otherwise onRefresh is called
            // instead of touching the list.
            if (CollectionUtils.sizeOf(commentDos) > position) {
                ChatTopicCommentDo ctcd = commentDos.get(position);
                if (NumberUtils.isEqual(ctcd.getId(), commentId)) {
                    commentAdapter.remove(position);
                } else {
                    onRefresh(null);
                }
            }
        }
    }

    @Override
    public void onCommentDeleteFailed(int commentId, int position) {
        // Only a message is shown. The list is left unchanged.
        showError("删除失败");
    }

    @Override
    public void onLikersLoaded(List<UserInfo> userInfoList, int maxSize) {
        // 显示点赞用户
        headerBinding.llUpvote.removeAllViews();
        // The old avatars are cleared first, so repeated loads never add to stale ones. An empty
        // or null list hides the whole likers row.
        if (CollectionUtils.allNotEmpty(new Collection[]{userInfoList})) {
            headerBinding.llUpvoteButton.setVisibility(View.VISIBLE);
            for (UserInfo userInfo : userInfoList) {
                ItemChatDetailUpvoteBinding upvoteBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_chat_detail_upvote, null, false);
                upvoteBinding.setUser(userInfo);
                headerBinding.llUpvote.addView(upvoteBinding.getRoot());
            }
            // maxSize is the limit passed to loadLikers. A full list means there may be more
            // likers, so the more icon is shown.
            if (CollectionUtils.sizeOf(userInfoList) < maxSize) {
                // 隐藏更多图标
                headerBinding.ivUpvoteMore.setVisibility(View.GONE);
            } else {
                // 显示更多图标
                headerBinding.ivUpvoteMore.setVisibility(View.VISIBLE);
            }
        } else {
            headerBinding.llUpvoteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLikersLoadFailed() {
        // Hides the likers row when the likers request fails.
        if (headerBinding != null) {
            headerBinding.llUpvoteButton.setVisibility(View.GONE);
        }
    }

    public class ViewController {
        @SingleClick
        public void toUpvote(View view) {
            // Opens the full likers list for this topic. No login check is made here.
            Intent intent = ChatLikeActivity.getStartIntent(getContext(), chatTopicId);
            startActivity(intent);
        }

        @CheckLogin
        @SingleClick
        public void toSend(View view) {
            // Login is also checked in code. A logged-out user is sent to login and nothing is
            // sent.
            if (!isLogin()) {
                ActivityHelper.startLoginActivity(getContext(), false);
            } else {
                String comment = binding.contentEditText.getText().toString();
                // Blank or whitespace-only text shows a prompt instead of sending. A successful
                // send ends in onCommentSuccess, which clears the field.
                if (StringUtils.isNullOrBlank(comment)) {
                    showError("请输入回复内容");
                } else {
                    presenter.sendComment(chatTopicId, comment);
                }
            }
        }
    }
}
