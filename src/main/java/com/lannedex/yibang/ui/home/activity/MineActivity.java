/*
 * Shows the signed-in user's profile page and routes its many entries to other screens. onResume
 * asks MinePresenter for the chat profile, the user info and the nest groups whenever the user is
 * logged in, and the results arrive through showMinePage, showUserInfo and showNestGroups.
 * Changing the background runs pickBackgroundImage, then uploadBackgroundImage with the OSS
 * upload, then hands the URL to presenter.uploadBackgroundImage; showBackgroundImage applies a new
 * background to the kept profile. The layout calls the ViewController's handlers. Each carries
 * @SingleClick, and all but the help center entry also carry @CheckLogin.
 */
package com.lannedex.yibang.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;

import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.databinding.ActivityMineBinding;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.base.activity.ConversationActivity;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.chat.activity.ChatFansActivity;
import com.lannedex.yibang.ui.chat.activity.ChatFollowActivity;
import com.lannedex.yibang.ui.chat.activity.ChatGiftActivity;
import com.lannedex.yibang.ui.chat.activity.MyChatActivity;
import com.lannedex.yibang.ui.gift.activity.GiftBalanceActivity;
import com.lannedex.yibang.ui.home.activity.contract.MineContract;
import com.lannedex.yibang.ui.home.activity.presenter.MinePresenter;
import com.lannedex.yibang.ui.message.activity.MessagePageActivity;
import com.lannedex.yibang.ui.nest.activity.NestGroupInfoActivity;
import com.lannedex.yibang.ui.nest.activity.NestMineActivity;
import com.lannedex.yibang.ui.profile.activity.CollectServiceActivity;
import com.lannedex.yibang.ui.trade.activity.ApplyActivity;
import com.lannedex.yibang.ui.trade.activity.DraftActivity;
import com.lannedex.yibang.ui.trade.activity.UserEmergentPublishActivity;
import com.lannedex.yibang.ui.trade.order.activity.OrderActivity;
import com.lannedex.yibang.ui.user.activity.RelationalIncomeActivity;
import com.lannedex.yibang.ui.user.activity.SesameCreditActivity;
import com.lannedex.yibang.ui.user.activity.SesameCreditSuccessActivity;
import com.lannedex.yibang.ui.user.activity.UserBalanceActivity;
import com.lannedex.yibang.ui.user.activity.UserInfoActivity;
import com.lannedex.yibang.ui.user.activity.UserInviteActivity;
import com.lannedex.yibang.ui.user.activity.UserPublishActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 个人主页: 头像、昵称、签名、背景图, 关注/粉丝数, 我的喵窝, 以及各个"我的"入口
 */
public class MineActivity extends BaseActivity<MinePresenter, ActivityMineBinding> implements MineContract.View {

    /**
     * Last profile received; showBackgroundImage edits this object, so a background that arrives
     * before any profile is dropped.
     */
    private UserInfo userInfo;
    /**
     * Share settings from the last showMinePage call, replaced even when that call brings no user.
     */
    private ShareOption shareOption;

    public static Intent intentFor(Context context) {
        return new Intent(context, MineActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine;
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
    public void initView() {
        setCenterTitle("我的");
        // The layout's click bindings go to this ViewController instance.
        binding.setViewController(new ViewController());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads run on every resume, not only on creation, so data changed on screens opened from
        // here shows on return. When logged out nothing loads and the last bound values stay.
        if (JoyUtils.isLoggedIn() && presenter != null) {
            presenter.loadChatUserInfo(JoyUtils.getUserId());
            presenter.loadUserInfo();
            presenter.loadNestGroups();
        }
    }

    @Override
    public void showMinePage(UserInfo userInfo, ShareOption shareOption) {
        this.shareOption = shareOption;
        // A null user keeps the previously bound profile on screen.
        if (userInfo != null) {
            this.userInfo = userInfo;
            binding.setUserInfo(userInfo);
            // A missing sex binds as 0.
            binding.setSex(NumberUtils.defaultIfNull(userInfo.getUserSex(), 0));
        }
    }

    @Override
    public void showBackgroundImage(String backgroundImage) {
        // Updates the kept profile's background and rebinds the whole object so the layout picks
        // up the new image.
        if (userInfo != null) {
            userInfo.setBackgroudImage(backgroundImage);
            binding.setUserInfo(userInfo);
        }
    }

    @Override
    public void showUserInfo(UserInfo info) {
        // Both counts show 0 when the server leaves them null.
        binding.followUserText.setText(String.valueOf(NumberUtils.defaultIfNull(info.getUserFollowNum(), 0)));
        binding.userFollowText.setText(String.valueOf(NumberUtils.defaultIfNull(info.getFollowUserNum(), 0)));
    }

    @Override
    public void showNestGroups(NestGroupDo ownNestGroup, List<NestGroupDo> memberNestGroup) {
        // The user's own group wins; otherwise the first group the user belongs to is shown, and
        // with neither the empty layout appears. For example, no own group and member groups [A,
        // B] shows A.
        NestGroupDo shown = ownNestGroup;
        if (shown == null && CollectionUtils.allNotEmpty(memberNestGroup)) {
            shown = memberNestGroup.get(0);
        }
        // Bound even when null, since toNestPage reads it back to choose where to go.
        binding.setNestGroup(shown);
        if (shown != null) {
            binding.midText.setText(shown.getGroupName());
            SimpleDraweeViewAdapter.bindImagePath(binding.midImage, shown.getGroupIcon(), null, null);
        }
        // Exactly one of the two layouts is visible at a time.
        binding.mineNestLayout.setVisibility(shown != null ? View.VISIBLE : View.GONE);
        binding.mineNestEmptyLayout.setVisibility(shown != null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUploading() {
        showLoadingDialog("上传中", false);
    }

    /**
     * 选一张图片上传后设为背景图
     */
    private void pickBackgroundImage() {
        // Opens the album picker for one image with the camera allowed. Only the first returned
        // file is uploaded, and an empty result does nothing.
        Album.image(this)
                .singleChoice()
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (CollectionUtils.allNotEmpty(result)) {
                            uploadBackgroundImage(result.get(0).getPath());
                        }
                    }
                }).start();
    }

    private void uploadBackgroundImage(String path) {
        // The upload dialog stays until one of the listener callbacks hides it.
        showUploading();
        // The key is a date folder plus a second-precision timestamp, the user id and _bg.png, in
        // the shape yyyy/MM/dd/yyMMddHHmmss_<userId>_bg.png; for user id 42 the file name ends in
        // _42_bg.png.
        String objectKey = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Calendar.getInstance().getTime()) + "/"
                + new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault()).format(Calendar.getInstance().getTime())
                + "_" + JoyUtils.getUserId() + "_bg.png";
        OSSUpload.OSSUploadManager.getInstance().upload(objectKey, path, path, new OSSUpload.OnFileUploadListener() {
            public void onUploadSuccess(String objectKey, String localFile, String accessUrl) {
                // On success the dialog closes first, then the returned access URL goes to
                // presenter.uploadBackgroundImage.
                hideLoading();
                presenter.uploadBackgroundImage(accessUrl);
            }

            public void onUploadFailure(String objectKey, String localFile, String accessUrl) {
                // Both failure callbacks end in the same handling: the dialog is hidden and a
                // retry message is shown.
                onUploadFailed(objectKey, localFile, accessUrl);
            }

            public void onUploadFailed(String objectKey, String localFile, String accessUrl) {
                hideLoading();
                showError("上传失败，请重新尝试");
            }
        });
    }

    /**
     * Click handlers bound from the layout, one per entry. Each opens a screen, except
     * toChangeImage, which starts the background picker.
     */
    public class ViewController {

        @CheckLogin
        @SingleClick
        public void toChangeImage(View view) {
            pickBackgroundImage();
        }

        @CheckLogin
        @SingleClick
        public void toUserInfo(View view) {
            startActivity(new Intent(getContext(), UserInfoActivity.class));
        }

        @SingleClick
        public void toQuestion(View view) {
            // The help center is a web page under Config.viewServerUrl, and it is the only entry
            // open without @CheckLogin.
            startActivity(H5PageActivity.createActionIntent(getContext(), "帮助中心", Config.viewServerUrl + "/static/faqlists"));
        }

        @CheckLogin
        @SingleClick
        public void toFans(View view) {
            startActivity(ChatFansActivity.newIntent(getContext()));
        }

        @CheckLogin
        @SingleClick
        public void toFollow(View view) {
            startActivity(ChatFollowActivity.newIntent(getContext()));
        }

        @CheckLogin
        @SingleClick
        public void toMyChat(View view) {
            // Opens the chat page for the signed-in user's own id.
            startActivity(MyChatActivity.createIntent(getContext(), JoyUtils.getUserId()));
        }

        @CheckLogin
        @SingleClick
        public void toMyCoin(View view) {
            startActivity(ChatGiftActivity.createIntent(getContext()));
        }

        @CheckLogin
        @SingleClick
        public void toNestPage(View view) {
            // Uses the group last bound by showNestGroups: a shown group opens its info page, and
            // none opens NestMineActivity.
            NestGroupDo nestGroup = binding.getNestGroup();
            if (nestGroup != null) {
                startActivity(NestGroupInfoActivity.newIntent(getContext(), nestGroup.getGroupId()));
            } else {
                startActivity(NestMineActivity.newIntent(getContext()));
            }
        }

        @CheckLogin
        @SingleClick
        public void toPublish(View view) {
            startActivity(UserPublishActivity.createIntent(getContext(), 110, false));
        }

        @CheckLogin
        @SingleClick
        public void toEmergent(View view) {
            startActivity(UserEmergentPublishActivity.createIntent(getContext()));
        }

        @CheckLogin
        @SingleClick
        public void toOrder(View view) {
            startActivity(OrderActivity.getStartIntent(getContext()));
        }

        @CheckLogin
        @SingleClick
        public void toApply(View view) {
            startActivity(ApplyActivity.getStartIntent(getContext()));
        }

        @CheckLogin
        @SingleClick
        public void toDraft(View view) {
            startActivity(DraftActivity.getStartIntent(getContext()));
        }

        @CheckLogin
        @SingleClick
        public void toCollect(View view) {
            startActivity(new Intent(getContext(), CollectServiceActivity.class));
        }

        @CheckLogin
        @SingleClick
        public void toEnvelope(View view) {
            startActivity(new Intent(getContext(), GiftBalanceActivity.class));
        }

        @CheckLogin
        @SingleClick
        public void toWallet(View view) {
            startActivity(new Intent(getContext(), UserBalanceActivity.class));
        }

        @CheckLogin
        @SingleClick
        public void toUserInvite(View view) {
            startActivity(new Intent(getContext(), UserInviteActivity.class));
        }

        @CheckLogin
        @SingleClick
        public void toUserRelationIncome(View view) {
            startActivity(new Intent(getContext(), RelationalIncomeActivity.class));
        }

        @CheckLogin
        @SingleClick
        public void toSesameCredit(View view) {
            // The auth state is read from preferences, defaulting to zeroStatus when unset. Only a
            // value equal to twoStatus opens the success screen; any other value opens
            // SesameCreditActivity.
            Integer userZMXYAuth = Utils.getPreference().getInt("userZMXYAuth", AppConstants.zeroStatus);
            if (NumberUtils.isEqual(AppConstants.twoStatus, userZMXYAuth)) {
                startActivity(new Intent(getContext(), SesameCreditSuccessActivity.class));
            } else {
                startActivity(new Intent(getContext(), SesameCreditActivity.class));
            }
        }

        @CheckLogin
        @SingleClick
        public void toMessage(View view) {
            startActivity(new Intent(getContext(), MessagePageActivity.class));
        }

        @CheckLogin
        @SingleClick
        public void toLine(View view) {
            // Starts a conversation with a fixed target id under the title 客服, with null for the
            // last argument.
            startActivity(ConversationActivity.newIntent(getContext(), "蚁帮cs01", "客服", null));
        }
    }
}
