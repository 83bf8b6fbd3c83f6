/*
 * Shows the signed-in user's chat profile page and lets the user replace its background image. On
 * resume the presenter reloads the user's info when the stored token check reports a change, and
 * onMyInfoLoaded binds the result to the layout. A background change runs in order: action sheet,
 * then camera or gallery behind a permission request, then a Durban crop started with request code
 * 100, then onActivityResult uploads the first cropped file through OSSUpload, and the upload
 * callbacks pass the URL to the presenter. onBackgroundImageUpdated then patches the bound
 * UserInfo. ViewController is bound to the layout and routes its clicks to the other chat screens.
 */
package com.lannedex.yibang.ui.chat.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseFragment;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.FragmentChatMineBinding;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.base.activity.NestMessageActivity;
import com.lannedex.yibang.ui.chat.activity.ChatFansActivity;
import com.lannedex.yibang.ui.chat.activity.ChatFollowActivity;
import com.lannedex.yibang.ui.chat.activity.ChatGiftActivity;
import com.lannedex.yibang.ui.chat.activity.MyChatActivity;
import com.lannedex.yibang.ui.chat.activity.contract.ChatMineContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatMinePresenter;
import com.lannedex.yibang.ui.user.activity.UserInfoActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 聊聊,我的
 */

public class ChatHomeMineFragment
        extends BaseFragment<ChatMinePresenter, FragmentChatMineBinding>
        implements OSSUpload.OnFileUploadListener, ChatMineContract.View {
    private ViewController viewController;
    private ActionSheet.Builder actionSheetBuilder;

    /**
     * Holds the token (from JoyUtils.getUserToken, not the user id) that the info was last loaded
     * for; null until the first onResume, and compared there to decide whether to reload.
     */
    private String lastUserId;

    /**
     * Builds the fragment with an empty arguments Bundle, so nothing is passed in and initView
     * needs no arguments.
     */
    public static ChatHomeMineFragment newInstance() {

        Bundle args = new Bundle();

        ChatHomeMineFragment fragment = new ChatHomeMineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_mine;
    }

    @Override
    public void initView() {
        // The layout's click expressions call methods on this controller, so it must be set on the
        // binding before any click can arrive.
        viewController = new ViewController();
        binding.setViewController(viewController);
    }

    @Override
    public void onResume() {
        super.onResume();
        String userId = JoyUtils.getUserToken();
        // Reloads only when StringUtils.notContains reports the current token against lastUserId,
        // so returning to the page under the same login skips the request; the load itself is
        // keyed by JoyUtils.getUserId().
        if (StringUtils.notContains(userId, lastUserId)) {
            lastUserId = userId;
            presenter.loadMyInfo(JoyUtils.getUserId());
        }
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onMyInfoLoaded(UserInfo userInfo, ShareOption shareOption) {
        // Skips the update when no binding exists, so a result that arrives without a view does
        // nothing.
        if (binding != null) {
            binding.setUserInfo(userInfo);
        }
    }

    @Override
    public void onMyChatsEmpty() {

    }

    @Override
    public void onBackgroundImageUpdated(String imgUrl) {
        if (binding != null) {
            UserInfo userInfo = binding.getUserInfo();
            if (userInfo != null) {
                // The image URL is written into the already bound UserInfo in place; invalidateAll
                // below makes the binding re-read every expression so the new image shows without
                // calling setUserInfo again.
                userInfo.setBackgroudImage(imgUrl);
            }

            binding.invalidateAll();
        }
    }

    /**
     * Button index 0 is the camera and 1 the gallery; any other index falls through the switch and
     * does nothing.
     */
    protected ActionSheet.Builder createActionSheet() {
        return ActionSheet.createBuilder(getContext(), getFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "图库")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        switch (index) {
                            case 0:
                                // With rxpermissions2, request emits one true only when every
                                // listed permission is granted, so the camera opens only if both
                                // camera and storage write access are allowed; a denial ends
                                // silently.
                                RxPermissions cameraPermissions = new RxPermissions(getActivity());
                                cameraPermissions
                                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(@NonNull Boolean granted) throws Exception {
                                                onPermissionResult(granted);
                                            }

                                            public void onPermissionResult(@NonNull Boolean granted)
                                                    throws Exception {
                                                if (granted) {
                                                    openCamera();
                                                }
                                            }
                                        });

                                break;
                            case 1:
                                // Only read access is requested here since the gallery picks
                                // existing files.
                                RxPermissions galleryPermissions = new RxPermissions(getActivity());
                                galleryPermissions
                                        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(@NonNull Boolean granted) throws Exception {
                                                onPermissionResult(granted);
                                            }

                                            public void onPermissionResult(@NonNull Boolean granted)
                                                    throws Exception {
                                                if (granted) {
                                                    openGallery();
                                                }
                                            }
                                        });
                                // 图库选择
                                break;
                        }
                    }
                });
    }


    protected void openCamera() {
        // The camera hands back one file path; it is wrapped in a one-element ArrayList because
        // startCrop takes a list and casts it to ArrayList.
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@android.support.annotation.NonNull String s) {
                        onPhotoResult(s);
                    }

                    public void onPhotoResult(@android.support.annotation.NonNull String result) {
                        if (StringUtils.allNotBlankObjects(result)) {
                            List<String> list = new ArrayList<>();
                            list.add(result);
                            startCrop(list);
                        }
                    }
                })
                .start();
    }

    protected void openGallery() {
        // The built-in camera entry is hidden, and paths are collected in selection order; an
        // empty result starts no crop.
        Album.image(this) // 选择图片。
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.THREE)
                .selectCount(NumberConfig.ONE_ALT)
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@android.support.annotation.NonNull ArrayList<AlbumFile> result) {
                        onImagesSelected(result);
                    }

                    public void onImagesSelected(
                            @android.support.annotation.NonNull ArrayList<AlbumFile> result) {
                        if (CollectionUtils.allNotEmpty(result)) {
                            ArrayList<String> list = new ArrayList<>();
                            for (AlbumFile file : result) {
                                list.add(file.getPath());
                            }
                            startCrop(list);
                        }
                    }
                })
                .start();
    }

    /**
     * Launches the Durban crop screen and returns at once; the cropped paths arrive in
     * onActivityResult under request code 100. The list must be an ArrayList, as both callers
     * build, or the raw cast throws ClassCastException. The limits 750 by 260 match the ratio: 750
     * / 260 = 2.8846, so a full-size crop fills both bounds. Cropped files go to a temp folder
     * under FileUtils.getStoragePath.
     */
    private void startCrop(List<String> list) {

        Durban.with(this)
                .title("裁剪图片") // Title.
                .inputImagePaths((ArrayList) list) // Image path list/array.
                .outputDirectory(FileUtils.getStoragePath(getContext()) + File.separator + "temp") // Image output directory.
                .maxWidthHeight(750, 260) // Image width x height.
                .aspectRatio(2.8846F, 1F) // Image aspect ratio, width X height.
                .compressFormat(1)
                .compressQuality(AppConstants.thirtyCode)
                .gesture(3)
                .controller(Controller.newBuilder()
                        .enable(false)
                        .rotation(true)
                        .rotationTitle(true)
                        .scale(true)
                        .scaleTitle(true)
                        .build())
                .requestCode(100)
                .start(); // Start a Activity.
    }

    public void showActionSheet() {
        // The builder is made once and reused, so later taps show the same sheet.
        if (actionSheetBuilder == null) {
            actionSheetBuilder = createActionSheet();
        }
        actionSheetBuilder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 100, set in startCrop, is handled; a cancelled crop returns another
        // result code and uploads nothing.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    showMessage("正在上传图片");
                    // Only the first cropped path is uploaded, and the same local path is passed
                    // as both file arguments; this fragment is the listener that receives
                    // onUploadSuccess or onUploadFailure.
                    ArrayList<String> imageList = Durban.parseResult(data);
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                    // yyMMddHHmmss gives a 12-digit stamp at one-second resolution, and the user
                    // id in the key keeps two users' uploads in the same second apart.
                    SimpleDateFormat sft =
                            new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
                    // The object key is a yyyy/MM/dd folder plus a time stamp, the user id and
                    // "_0.png".
                    String fileName =
                            sf.format(Calendar.getInstance().getTime()) + "/" +
                                    sft.format(Calendar.getInstance().getTime()) + "_" +
                                    JoyUtils.getUserId() + "_0.png";
                    OSSUpload.OSSUploadManager.getInstance().upload(fileName, imageList.get(0), imageList.get(0), this);
                }
                break;
        }
    }

    @Override
    public void onUploadSuccess(String objectKey, String localPath, String url) {
        hideLoading();
        //上传成功
        if (presenter != null) {
            presenter.updateBackgroundImage(url);
        }
    }

    @Override
    public void onUploadFailure(String objectKey, String localPath, String url) {
        hideLoading();
        //上传失败
        showError("上传失败，请重新尝试");
    }

    /**
     * Click handlers bound from the layout; login and double-click checks come from the annotations.
     */
    public class ViewController {
        @CheckLogin
        @SingleClick
        public void toChangeImage(View view) {
            openChangeImage();
        }

        @CheckLogin
        @SingleClick
        public void toSetting(View view) {
            openSetting(view);
        }

        @CheckLogin
        @SingleClick
        public void toMyFollow(View view) {
            openMyFollow();
        }

        @CheckLogin
        @SingleClick
        public void toMyCoin(View view) {
            openMyCoin();
        }

        @CheckLogin
        @SingleClick
        public void toMessageList(View view) {
            openMessageList();
        }

        @CheckLogin
        @SingleClick
        public void toMyFans(View view) {
            openMyFans();
        }

        @CheckLogin
        @SingleClick
        public void toMyChat(View view) {
            openMyChat();
        }

        /**
         * Delegates to the fragment so the action sheet builder is created and cached in one
         * place.
         */
        private void openChangeImage() {
            getFragment().showActionSheet();
        }

        private void openSetting(View view) {
            // The activity is started through the fragment, but the intent's class is resolved
            // with the clicked view's context.
            Intent intent = new Intent();
            intent.setClass(view.getContext(), UserInfoActivity.class);
            getFragment().startActivity(intent);
        }

        private void openMyFollow() {
            Intent intent = ChatFollowActivity.newIntent(getFragment().getContext());
            getFragment().startActivity(intent);
        }

        private void openMyCoin() {
            Intent intent = ChatGiftActivity.createIntent(getFragment().getContext());
            getFragment().startActivity(intent);
        }

        private void openMessageList() {
            Intent intent = NestMessageActivity.newIntent(getFragment().getContext());
            getFragment().startActivity(intent);
        }

        private void openMyFans() {
            Intent intent = ChatFansActivity.newIntent(getFragment().getContext());
            getFragment().startActivity(intent);
        }

        private void openMyChat() {
            // Opens the chat list for the current user id read at click time, not the id stored on
            // the page.
            Intent intent = MyChatActivity.createIntent(getFragment().getContext(), JoyUtils.getUserId());
            getFragment().startActivity(intent);
        }

        /**
         * Inner-class methods need the outer fragment for startActivity and getContext; this
         * returns that enclosing instance.
         */
        private ChatHomeMineFragment getFragment() {
            return ChatHomeMineFragment.this;
        }
    }
}
