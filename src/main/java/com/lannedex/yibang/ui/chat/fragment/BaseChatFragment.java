/*
 * Shared base for fragments that show chat topics through a ChatAdapter. It turns taps on rows and
 * their buttons into presenter calls (upvote, coin gift, follow) or screen launches. It also
 * applies the presenter's success callbacks to the adapter's in-memory items, so the list updates
 * without a reload. Subclasses must create the adapter, and each callback checks it for null
 * first. Callbacks that receive a position confirm that the row there still has the expected id
 * and fall back to onRefresh(null) when it does not. The gift flow runs from the tap through
 * loadCoinCount, onCoinCountLoaded, the dialog and sendGift to onGiftSuccess.
 */
package com.lannedex.yibang.ui.chat.fragment;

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
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.helper.ActivityHelper;
import com.lannedex.yibang.databinding.DialogChatGiftBinding;
import com.lannedex.yibang.domain.chat.ChatGiftDo;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.domain.chat.ChatUserGiftDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.ui.base.activity.VideoActivity;
import com.lannedex.yibang.ui.chat.activity.ChatDetailActivity;
import com.lannedex.yibang.ui.chat.activity.ChatGiftBuyActivity;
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

public abstract class BaseChatFragment<P extends BaseChatContract.Presenter, T extends ViewDataBinding> extends BaseFragment<P, T> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, UMShareListener {

    /**
     * Created and assigned by subclasses; while it is null, each callback below leaves the list
     * untouched.
     */
    protected ChatAdapter adapter;

    public void onUpvoteSuccess(final int topicId, final int position) {
        showToast("点赞成功");
        if (adapter != null) {
            List<ChatTopicDo> data = adapter.getData();
            // Guards against a position that went stale after the list changed; when it is out of
            // range nothing is updated and no refresh happens.
            if (CollectionUtils.sizeOf(data) > position) {
                ChatTopicDo ctd = data.get(position);
                // The row at that position may now hold a different topic, so an id mismatch
                // reloads the whole list instead of patching the wrong row.
                if (NumberUtils.isEqual(ctd.getId(), topicId)) {
                    // setUpvote is overloaded: the boolean call marks the row as upvoted, which
                    // onItemChildClick checks later, and the int call raises the count, e.g. 7
                    // becomes 8.
                    ctd.setUpvote(true);
                    ctd.setUpvote(ctd.getUpvote() + 1);
                    adapter.notifyDataSetChanged();
                } else {
                    onRefresh(null);
                }
            }
        }
    }

    public void onGiftSuccess(final int topicId, final int position) {
        showToast("赠送硬币成功");
        if (giftDialog != null && giftDialog.isShowing()) {
            giftDialog.dismiss();
        }
        if (adapter != null) {
            List<ChatTopicDo> data = adapter.getData();
            if (CollectionUtils.sizeOf(data) > position) {
                ChatTopicDo ctd = data.get(position);
                if (NumberUtils.isEqual(ctd.getId(), topicId)) {
                    // Bumps the gift count in place, e.g. 3 becomes 4, with no reload.
                    ctd.setGiftNum(ctd.getGiftNum() + 1);
                    adapter.notifyDataSetChanged();
                } else {
                    onRefresh(null);
                }
            }
        }
    }

    /**
     * Ignores position and marks every row by the followed user, since one user can author several
     * topics in the list.
     */
    public void onFollowSuccess(final int userId, final int position) {
        showToast("关注成功");
        if (adapter != null) {
            List<ChatTopicDo> data = adapter.getData();
            int size = CollectionUtils.sizeOf(data);
            if (size > 0) {
                for (ChatTopicDo ctd : data) {
                    if (NumberUtils.isEqual(ctd.getUserId(), userId)) {
                        ctd.setFollow(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        // Broadcasts the followed user's id as a string on RxBus under event code 16384.
        RxBus.getInstance().post(16384, String.valueOf(userId));
    }

    public void onUnfollowSuccess(int userId, int position) {
        showToast("取消关注成功");
        if (adapter != null) {
            List<ChatTopicDo> data = adapter.getData();
            int size = CollectionUtils.sizeOf(data);
            if (size > 0) {
                for (ChatTopicDo ctd : data) {
                    if (NumberUtils.isEqual(ctd.getUserId(), userId)) {
                        ctd.setFollow(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
        // Broadcasts event code 16385 with an empty payload, so the event carries no user id.
        RxBus.getInstance().post(16385, "");
    }

    /**
     * Finds the topic by id rather than by position, removes only the first match and stops; when
     * no row matches, the list is left as it is.
     */
    public void onDeleteSuccess(int topicId, int position) {
        showToast("删除畅言成功");
        if (adapter != null) {
            List<ChatTopicDo> data = adapter.getData();
            int size = CollectionUtils.sizeOf(data);
            if (size > 0) {
                for (int index = 0; index < size; index++) {
                    ChatTopicDo ctd = data.get(index);
                    if (NumberUtils.isEqual(ctd.getId(), topicId)) {
                        adapter.remove(index);
                        size--;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Must be non-null for sharing to work, because both the share button and share() check it.
     * setShareOption below only forwards the option to the adapter and does not assign this field,
     * so subclasses set the field themselves.
     */
    protected ShareOption shareOption;

    public void setShareOption(ShareOption option) {
        if (adapter != null) {
            adapter.setShareOption(option);
        }
    }

    /**
     * The dialog and its binding are built together on first use in showGiftDialog and reused for
     * later gifts.
     */
    private DialogChatGiftBinding giftDialogBinding;
    private AlertDialog giftDialog;

    /**
     * A null result does nothing. A positive coin balance opens the gift dialog, and any other
     * balance, e.g. 0, opens ChatGiftBuyActivity instead.
     */
    public void onCoinCountLoaded(ChatUserGiftDo cugd, ChatTopicDo ctd, int position) {
        if (cugd != null) {
            int num = cugd.getNum();
            if (NumberUtils.isPositive(num)) {
                showGiftDialog(ctd, num, position);
            } else {
                Intent intent = ChatGiftBuyActivity.createIntent(getContext());
                startActivity(intent);
            }
        }
    }

    public void onGiftInfoLoaded(ChatGiftDo cgd, ChatTopicDo ctd, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // Child clicks from any other adapter type are ignored, and so are positions beyond the
        // current data.
        if (adapter instanceof ChatAdapter) {
            List<ChatTopicDo> ctds = ((ChatAdapter) adapter).getData();
            if (CollectionUtils.sizeOf(ctds) > position) {
                ChatTopicDo ctd = ctds.get(position);
                switch (view.getId()) {
                    case R.id.ll_reprint:
                        //分享
                        if (shareOption == null) {
                            showToast("分享暂时不可用");
                        } else {
                            share(ctd);
                        }
                        break;
                    case R.id.ll_gift:
                        //礼物
                        if (!isLogin()) {
                            ActivityHelper.startLoginActivity(getContext(), false);
                            return;
                        }
                        // Compares user ids so that users cannot give coins to their own topics.
                        if (NumberUtils.isEqual(ctd.getUserId(), JoyUtils.getUserId())) {
                            showToast("不能给与自己硬币");
                            return;
                        }
                        // The coin balance is loaded first, and the result comes back through
                        // onCoinCountLoaded.
                        presenter.loadCoinCount(ctd, position);
                        break;
                    case R.id.ll_comment:
                        //评论详情
                        Intent intent = ChatDetailActivity.newIntent(getContext(), ctd.getId(), true);
                        startActivity(intent);
                        break;
                    case R.id.ll_upvote:
                        //点赞
                        if (!isLogin()) {
                            ActivityHelper.startLoginActivity(getContext(), false);
                            return;
                        }
                        // Local guard against double upvotes, based on the flag that
                        // onUpvoteSuccess sets.
                        if (ctd.isUpvote()) {
                            showToast("您已点赞过了");
                            return;
                        }
                        presenter.upvoteChat(ctd.getId(), position);
                        break;
                    case R.id.tv_follow:
                        //关注
                        if (!isLogin()) {
                            ActivityHelper.startLoginActivity(getContext(), false);
                            return;
                        }
                        // Only follows: tapping a user who is already followed does nothing here.
                        if (!ctd.isFollow()) {
                            presenter.followUser(ctd.getUserId(), position);
                        }
                        break;
                    case R.id.rl_video:
                        //播放视频
                        Intent intentVideo = new Intent();
                        // The address travels under the "videoUrl" extra key, and the receiving
                        // screen must read that same key.
                        intentVideo.putExtra("videoUrl", ctd.getVideo());
                        intentVideo.setClass(getContext(), VideoActivity.class);
                        startActivity(intentVideo);
                        break;
                }
            }
        }
    }

    /**
     * Builds the dialog once, then on each call refreshes the shown coin balance and rebinds the
     * confirm button to this topic and position.
     */
    public void showGiftDialog(final ChatTopicDo chatTopic, int coinCount, final int position) {
        if (giftDialog == null) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialogStyle);
            giftDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_chat_gift, null, false);
            giftDialog = builder.setView(giftDialogBinding.getRoot()).create();
            // The cancel handler needs nothing from a given call, so it is attached only when the
            // dialog is built.
            giftDialogBinding.btnNeg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    giftDialog.dismiss();
                }
            });
        }
        giftDialogBinding.setCoinCount(coinCount);
        // Replaced on every call because it captures chatTopic and position; wiring it only once
        // would keep sending gifts to the first topic that was shown.
        giftDialogBinding.btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                giftDialog.dismiss();
                presenter.sendGift(chatTopic.getUserId(), chatTopic.getId(), position);
            }
        });
        // If the dialog is already open, the balance and the confirm target still change, but the
        // dialog is not shown again or resized.
        if (giftDialog != null && !giftDialog.isShowing()) {
            giftDialog.show();
            Window window = giftDialog.getWindow();//得到dialog的窗体
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                DisplayMetrics sysDis = SysEnv.getInstance().getDisplayMetrics();
                // Sets the width to 80% of the screen width, e.g. a 1080-pixel-wide screen gives
                // 864.
                params.width = (int) (sysDis.widthPixels * 0.8);
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof ChatAdapter) {
            List<ChatTopicDo> ctds = ((ChatAdapter) adapter).getData();
            if (CollectionUtils.sizeOf(ctds) > position) {
                ChatTopicDo ctd = ctds.get(position);
                Intent intent = ChatDetailActivity.newIntent(getContext(), ctd.getId(), false);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    /**
     * These toasts fire because share() passes this fragment as the share listener.
     */
    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        showToast("取消分享");
    }

    public void share(ChatTopicDo ctd) {
        if (ctd != null && shareOption != null) {
            List<String> photos = ctd.getPhotoList();
            // The first photo, if there is one, becomes the thumbnail; a topic without photos is
            // shared with a null thumbnail.
            String thumb = (CollectionUtils.sizeOf(photos) > 0) ? photos.get(0) : null;
            // The link is the option's base URL plus the topic id, e.g. id 42 appends ?chatId=42.
            String url = shareOption.getUrl() + "?chatId=" + ctd.getId();
            ShareUtils.showShareBoardWithBind(getActivity(), this, shareOption.getTitle(), ctd.getContent(), thumb, url, shareOption.getPlatform(), 1, new ShareUtils.OnUnBindListener() {
                @Override
                public void onBindRequired(int platform) {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), SocialAccountBindActivity.class);
                    getContext().startActivity(intent);
                }
            });
        }
    }
}
