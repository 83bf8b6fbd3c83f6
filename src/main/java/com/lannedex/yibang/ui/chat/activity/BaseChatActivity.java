/*
 * Shared screen logic for chat topics: it turns taps on a list of topics (via ChatAdapter) or on a
 * single topic (chatTopic, through onNoDoubleClick) into presenter requests, and applies the
 * presenter's success callbacks by patching the adapter's items in place. Callbacks carry the
 * topic or user id plus the position the request came from; the item at that position is checked
 * against the id and a full refresh runs on mismatch. Gifting runs loadCoinCount, then
 * onCoinCountLoaded, which opens either the gift dialog or the buy screen; sendGift then leads to
 * onGiftSuccess. Sharing goes through ShareUtils with this activity as the share listener, and
 * chatTopic, chatAdapter and shareOption are not assigned here except through setShareOption.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.DialogChatGiftBinding;
import com.lannedex.yibang.databinding.ItemChatBinding;
import com.lannedex.yibang.databinding.ItemReprintChatBinding;
import com.lannedex.yibang.domain.chat.ChatGiftDo;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.chat.ChatUserGiftDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.ui.base.activity.VideoActivity;
import com.lannedex.yibang.ui.chat.activity.adapter.ChatAdapter;
import com.lannedex.yibang.ui.chat.activity.contract.BaseChatContract;
import com.lannedex.yibang.ui.user.activity.SocialAccountBindActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.ShareUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 畅言基类
 */

public abstract class BaseChatActivity<P extends BaseChatContract.Presenter, T extends ViewDataBinding> extends BaseActivity<P, T>
        implements BaseChatContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, UMShareListener {
    /**
     * When null, share buttons only show a "share unavailable" message.
     */
    protected ShareOption shareOption;
    /**
     * May be null; every callback checks it before touching items.
     */
    protected ChatAdapter chatAdapter;
    /**
     * Built lazily on the first showGiftDialog call and reused afterwards, together with its
     * binding.
     */
    private AlertDialog giftDialog;
    private DialogChatGiftBinding giftDialogBinding;
    protected ItemChatBinding chatItemBinding;
    protected ItemReprintChatBinding reprintItemBinding;
    /**
     * Topic acted on by onNoDoubleClick; its requests always use position 0.
     */
    protected ChatTopicDo chatTopic;

    @Override
    public void onUpvoteSuccess(int chatId, int position) {
        // showError serves as the toast for success messages too.
        showError("点赞成功");
        if (chatAdapter != null) {
            List<ChatTopicDo> data = chatAdapter.getData();
            int count = CollectionUtils.sizeOf(data);
            // Guards against a stale position; e.g. position 5 with 3 loaded items does nothing.
            if (count > position) {
                ChatTopicDo ctd = data.get(position);
                // The list may have changed since the request was sent, so the id at that position
                // is verified; a mismatch reloads via onRefresh instead of patching the wrong
                // item.
                if (NumberUtils.isEqual(ctd.getId(), chatId)) {
                    // Two setUpvote overloads: the boolean one marks the topic as liked, the int
                    // one below stores the incremented like count.
                    ctd.setUpvote(true);
                    ctd.setUpvote(ctd.getUpvote() + 1);
                    chatAdapter.notifyDataSetChanged();
                } else {
                    onRefresh(null);
                }
            }
        }
    }

    @Override
    public void onGiftSuccess(int chatId, int position) {
        showError("赠送硬币成功");
        // The dialog is normally already dismissed by its confirm button; this covers it still
        // being open.
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
        if (chatAdapter != null) {
            List<ChatTopicDo> data = chatAdapter.getData();
            int count = CollectionUtils.sizeOf(data);
            if (count > position) {
                ChatTopicDo ctd = data.get(position);
                if (NumberUtils.isEqual(ctd.getId(), chatId)) {
                    // Adds one to the gift count shown; no coin amount is passed back, so the
                    // count goes up by one per send.
                    ctd.setGiftNum(ctd.getGiftNum() + 1);
                    chatAdapter.notifyDataSetChanged();
                } else {
                    onRefresh(null);
                }
            }
        }
    }

    @Override
    public void onFollowSuccess(int userId, int position) {
        showError("关注成功");
        if (chatAdapter != null) {
            List<ChatTopicDo> data = chatAdapter.getData();
            int count = CollectionUtils.sizeOf(data);
            // Every topic by that user is marked, not just the one at position, so the follow
            // state stays consistent across the list.
            if (count > 0) {
                for (ChatTopicDo ctd : data) {
                    if (NumberUtils.isEqual(ctd.getUserId(), userId)) {
                        ctd.setFollow(true);
                    }
                }
                chatAdapter.notifyDataSetChanged();
            }
        }
        // Broadcasts the follow on RxBus under code 16384 with an empty payload so other
        // subscribers can react; unfollow uses 16385.
        RxBus.getDefault().post(16384, "");
    }

    @Override
    public void onUnfollowSuccess(int userId, int position) {
        showError("取消关注成功");
        if (chatAdapter != null) {
            List<ChatTopicDo> data = chatAdapter.getData();
            int count = CollectionUtils.sizeOf(data);
            if (count > 0) {
                for (ChatTopicDo ctd : data) {
                    if (NumberUtils.isEqual(ctd.getUserId(), userId)) {
                        ctd.setFollow(false);
                    }
                }
                chatAdapter.notifyDataSetChanged();
            }
        }
        RxBus.getDefault().post(16385, "");
    }

    @Override
    public void onDeleteSuccess(int chatId, int position) {
        showError("删除畅言成功");
        if (chatAdapter != null) {
            List<ChatTopicDo> data = chatAdapter.getData();
            int size = CollectionUtils.sizeOf(data);
            if (size > 0) {
                // Searches by id rather than trusting position, and removes only the first match;
                // break stops the loop right after remove, so it never indexes past the shortened
                // list.
                for (int i = 0; i < size; i++) {
                    if (NumberUtils.isEqual(data.get(i).getId(), chatId)) {
                        chatAdapter.remove(i);
                        size -= 1;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onCoinCountLoaded(ChatUserGiftDo data, ChatTopicDo ctd, int position) {
        // A null result does nothing: no dialog and no navigation.
        if (data != null) {
            int coinCount = data.getNum();
            // Coins that pass NumberUtils.isPositive open the gift dialog; otherwise the user is
            // sent to buy coins.
            if (NumberUtils.isPositive(coinCount)) {
                showGiftDialog(ctd, coinCount, position);
            } else {
                startActivity(ChatGiftBuyActivity.createIntent(getContext()));
            }
        }
    }

    @Override
    public void onGiftInfoLoaded(ChatGiftDo gift, ChatTopicDo ctd, int topicPos) {
    }

    public void setShareOption(ShareOption shareOption) {
        this.shareOption = shareOption;
        // Keeps the adapter's copy in step so list items share with the same option.
        if (chatAdapter != null) {
            chatAdapter.setShareOption(shareOption);
        }
    }


    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        // Every action requires login; a guest is sent to login and nothing else runs.
        if (!isLogin()) {
            ActivityHelper.startLoginActivity(getContext(), false);
            return;
        }
        switch (v.getId()) {
            case R.id.ll_upvote://点赞
                if (!chatTopic.isUpvote()) {
                    // Position 0 here means the callback patches adapter item 0 only if its id
                    // equals this topic's id, otherwise it triggers a refresh.
                    presenter.upvoteChat(chatTopic.getId(), 0);
                } else {
                    showError("您已点赞过了");
                }
                break;
            case R.id.ll_reprint://转发
                if (shareOption == null) {
                    showError("分享暂时不可用");
                } else {
                    shareChat(chatTopic);
                }
                break;
            case R.id.ll_gift://赠送
                // Self-gifting is blocked by comparing the topic author with the current user's
                // id.
                if (NumberUtils.isEqual(chatTopic.getUserId(), JoyUtils.getUserId())) {
                    showError("不能给与自己硬币");
                } else {
                    if (presenter != null) {
                        presenter.loadCoinCount(chatTopic, 0);
                    }
                }
                break;
            case R.id.tv_follow://关注
                // An already-followed author produces no request and no message; there is no
                // unfollow path here.
                if (!chatTopic.isFollow()) {
                    presenter.followUser(chatTopic.getUserId(), 0);
                }
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Child clicks from any other adapter are ignored.
        if (adapter instanceof ChatAdapter) {
            if (!isLogin()) {
                ActivityHelper.startLoginActivity(getContext(), false);
                return;
            }
            List<ChatTopicDo> data = ((ChatAdapter) adapter).getData();
            int count = CollectionUtils.sizeOf(data);
            // Stale positions beyond the current list are ignored.
            if (count > position) {
                final ChatTopicDo ctd = data.get(position);
                switch (view.getId()) {
                    case R.id.rl_video://播放视频
                        Intent intent = new Intent();
                        // The video address reaches VideoActivity under the "videoUrl" extra.
                        intent.putExtra("videoUrl", ctd.getVideo());
                        intent.setClass(getContext(), VideoActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.ll_upvote://点赞
                        if (!ctd.isUpvote()) {
                            presenter.upvoteChat(ctd.getId(), position);
                        } else {
                            showError("您已点赞过了");
                        }
                        break;
                    case R.id.ll_reprint://转发
                        if (shareOption == null) {
                            showError("分享暂时不可用");
                        } else {
                            shareChat(ctd);
                        }
                        break;
                    case R.id.ll_comment://评论
                        startActivity(ChatDetailActivity.newIntent(getContext(), ctd.getId(), false));
                        break;
                    case R.id.ll_gift://赠送
                        if (NumberUtils.isEqual(ctd.getUserId(), JoyUtils.getUserId())) {
                            showError("不能给与自己硬币");
                        } else {
                            if (presenter != null) {
                                presenter.loadCoinCount(ctd, position);
                            }
                        }
                        break;
                    case R.id.tv_follow://关注
                        if (!ctd.isFollow()) {
                            presenter.followUser(ctd.getUserId(), position);
                        }
                        break;
                }
            }
        }
    }

    public void showGiftDialog(final ChatTopicDo ctd, int coinCount, final int chatPos) {
        // Dialog, binding and cancel listener are created once, since cancelling only dismisses.
        if (giftDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle);
            giftDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_chat_gift, null, false);
            giftDialog = builder.setView(giftDialogBinding.getRoot()).create();
            giftDialogBinding.btnNeg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    giftDialog.dismiss();
                }
            });
        }
        giftDialogBinding.setCoinCount(coinCount);
        // The confirm listener is replaced on every call because it captures the current topic and
        // position; reusing the first one would send gifts for the wrong topic.
        giftDialogBinding.btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before sending, so a second tap cannot send twice from the same
                // dialog.
                giftDialog.dismiss();
                presenter.sendGift(ctd.getUserId(), ctd.getId(), chatPos);
            }
        });

        // Skips show and resize when the dialog is already open, though the coin count and confirm
        // target above were still updated.
        if (giftDialog != null && !giftDialog.isShowing()) {
            giftDialog.show();
            Window dialogWindow = giftDialog.getWindow();
            if (dialogWindow != null) {
                WindowManager.LayoutParams p = dialogWindow.getAttributes();
                DisplayMetrics dm = SysEnv.getInstance().getDisplayMetrics();
                // Dialog width is 80% of the screen width; e.g. 1080 px wide gives 864 px. It is
                // set after show() so it applies to the window being displayed.
                p.width = (int) (dm.widthPixels * 0.8);
                dialogWindow.setAttributes(p);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Unlike child clicks, opening a topic's detail needs no login.
        if (adapter instanceof ChatAdapter) {
            List<ChatTopicDo> data = ((ChatAdapter) adapter).getData();
            int count = CollectionUtils.sizeOf(data);
            if (count > position) {
                ChatTopicDo ctd = data.get(position);
                startActivity(ChatDetailActivity.newIntent(getContext(), ctd.getId(), false));
            }
        }

    }


    /**
     * 分享畅言
     */
    public void shareChat(ChatTopicDo ctd) {
        if (ctd == null || shareOption == null) {
            return;
        }
        // The first photo, if any, becomes the share image; a topic with no photos shares with a
        // null image.
        List<String> pics = ctd.getPhotoList();
        String imageUrl = null;
        int size = CollectionUtils.sizeOf(pics);
        if (size > 0) {
            imageUrl = pics.get(0);
        }
        // Link is the option's base URL with the topic id as query; e.g. id 42 yields
        // "<url>?chatId=42".
        String shareUrl = shareOption.getUrl() + "?chatId=" + ctd.getId();

        // This activity is both the host and the UMShareListener receiving onResult, onError and
        // onCancel below.
        ShareUtils.showShareBoardWithBind(this, this, shareOption.getTitle(), ctd.getContent(), imageUrl, shareUrl, shareOption.getPlatform(), 1, new ShareUtils.OnUnBindListener() {
            @Override
            public void onBindRequired(int platform) {
                Intent intent = new Intent();
                intent.setClass(getContext(), SocialAccountBindActivity.class);
                getContext().startActivity(intent);
            }
        });
    }


    /**
     * Share start is ignored; only the outcome is reported to the user.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showError("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showError("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showError("取消分享");
    }
}
