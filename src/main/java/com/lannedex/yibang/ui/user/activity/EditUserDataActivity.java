/*
 * Profile-editing screen for nickname, gender and avatar. Gender buttons refill one shared list of
 * preset avatar drawables shown in a grid, and a tapped position selects the matching preset path.
 * Alternatively a camera or album image is cropped with Durban and its local path becomes the
 * selection. On submit a preset path goes straight to the presenter, while a cropped file is
 * uploaded first and its URL is sent instead. onUserDataUpdated caches the saved values and closes
 * with RESULT_OK.
 */
package com.lannedex.yibang.ui.user.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.databinding.ActivityEditUserDataBinding;
import com.lannedex.yibang.ui.user.activity.adapter.UserSexImageAdapter;
import com.lannedex.yibang.ui.user.activity.p.EditUserDataContract;
import com.lannedex.yibang.ui.user.activity.p.EditUserDataPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaGridItemDecoration;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EditUserDataActivity extends BaseActivity<EditUserDataPresenter, ActivityEditUserDataBinding> implements RadioGroup.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener, OSSUpload.OnFileUploadListener, EditUserDataContract.View {

    private UserSexImageAdapter sexAdapter;
    /**
     * Drawable ids backing the avatar grid. The same list instance is given to sexAdapter, so it
     * is cleared and refilled in place, and index i must match index i of the current gender's
     * path list.
     */
    private List<Integer> avatarResIds;
    private ActionSheet.Builder actionSheet;
    /**
     * Either a preset path starting with /system, which is sent as is, or a local cropped-file
     * path that must be uploaded first; it is null after a gender change that finds no presets.
     */
    private String selectedAvatarPath;
    /**
     * Preset avatar paths, three per gender, kept in the same order as the drawables that
     * addBoyAvatars and addGirlAvatars add.
     */
    private List<String> manAvatarPaths;
    private List<String> womanAvatarPaths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_data;
    }

    @Override
    public void initView() {
        setToolbarTitle("编辑资料");
        // The back arrow is hidden and the right-hand action skips editing, so the user leaves
        // only by submitting or skipping.
        findView(R.id.title_left).setVisibility(View.GONE);
        setRightText("跳过", this);
        setToolbarColor(R.color.joy_yellow);
        avatarResIds = new ArrayList<>();
        manAvatarPaths = new ArrayList<>();
        manAvatarPaths.add("/system/head/mr_1.png");
        manAvatarPaths.add("/system/head/mr_2.png");
        manAvatarPaths.add("/system/head/mr_3.png");
        womanAvatarPaths = new ArrayList<>();
        womanAvatarPaths.add("/system/head/ms_1.png");
        womanAvatarPaths.add("/system/head/ms_2.png");
        womanAvatarPaths.add("/system/head/ms_3.png");

        // The grid starts with the male presets and the first male path is preselected to match.
        addBoyAvatars();
        binding.setClickListener(this);
        if (CollectionUtils.allNotEmpty(manAvatarPaths)) {
            selectedAvatarPath = manAvatarPaths.get(0);
        }
        if (CollectionUtils.allNotEmpty(avatarResIds)) {
            // The header image is loaded through a res URI built from the app package and the
            // drawable id, falling back to the default user icon when the list is empty.
            binding.sdvUserHeadIcon.setImageURI("res://com.lannedex.yibang/" + String.valueOf(avatarResIds.get(0)));
        } else {
            binding.sdvUserHeadIcon.setImageURI("res://com.lannedex.yibang/" + R.mipmap.nomal_user_icon);
        }
        sexAdapter = new UserSexImageAdapter(R.layout.item_user_sex_image, avatarResIds);

        sexAdapter.setOnItemClickListener(this);
        // Three columns match the three presets per gender.
        binding.rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        binding.rvContent.addItemDecoration(new NormaGridItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.px60dp), false));
        binding.rvContent.setAdapter(sexAdapter);
        binding.rgGender.setOnCheckedChangeListener(this);
    }

    /**
     * Every key other than back falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //屏蔽返回键
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    private void addBoyAvatars() {
        avatarResIds.add(R.mipmap.def_headportrait_boy1);
        avatarResIds.add(R.mipmap.def_headportrait_boy2);
        avatarResIds.add(R.mipmap.def_headportrait_boy3);
    }

    private void addGirlAvatars() {
        avatarResIds.add(R.mipmap.def_headportrait_girl1);
        avatarResIds.add(R.mipmap.def_headportrait_girl2);
        avatarResIds.add(R.mipmap.def_headportrait_girl3);
    }


    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect r) {
        applyTopInset(r, new int[]{R.id.rl_toolbar_parent});
    }
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_submit:
                if (checkParams(1)) {
                    // Preset paths start with /system and are sent directly; anything else is a
                    // cropped local file, which goes through uploadAvatar and reaches
                    // updateUserData from onUploadSuccess.
                    if (!selectedAvatarPath.startsWith("/system")) {
                        uploadAvatar();
                    } else {
                        if (presenter != null) {
                            // Gender maps to oneStatus for male, twoStatus for female and null
                            // otherwise; onUploadSuccess repeats this mapping, and the two must
                            // stay in sync.
                            Integer userSex = null;
                            if (NumberUtils.isEqual(binding.rgGender.getCheckedRadioButtonId(), R.id.rb_man)) {
                                userSex = AppConstants.oneStatus;
                            } else if (NumberUtils.isEqual(binding.rgGender.getCheckedRadioButtonId(), R.id.rb_woman)){
                                userSex = AppConstants.twoStatus;
                            }
                            presenter.updateUserData(binding.etNickName.getText().toString(), selectedAvatarPath, userSex);
                        }
                    }
                }
                break;
            case R.id.tv_choose_icon:
                showAvatarChooser();
                break;
            case R.id.tv_title_right:
                // Skipping reports RESULT_OK, the same result as a successful save.
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCheckParams(int authorType, Object... objects) throws Exception {
        // Each check throws with the message to show; the gender check receives the checked button
        // id, which RadioGroup reports as -1 when nothing is checked.
        JoyParamsCheck.checkNotEmpty(binding.etNickName.getText().toString(), "请输入昵称");
        JoyParamsCheck.checkValidNumber(binding.rgGender.getCheckedRadioButtonId(), "请选择性别");
        JoyParamsCheck.checkNotEmpty(selectedAvatarPath, "请设置一张头像");
    }

    private void uploadAvatar() {
        showMessage("正在上传图片");
        // The object key has the shape yyyy/MM/dd/yyMMddHHmmss_<userId>_0.png. The first format
        // gives the date folders, and the second gives the file prefix.
        SimpleDateFormat folderFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        SimpleDateFormat stampFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        String objectKey = folderFormat.format(Calendar.getInstance().getTime()) + "/" + stampFormat.format(Calendar.getInstance().getTime()) + "_" + JoyUtils.getUserId() + "_0.png";
        // The local path is passed as both file arguments; the outcome returns through
        // onUploadSuccess or onUploadFailure, which both call hideLoading.
        OSSUpload.OSSUploadManager.getInstance().uploadFile(objectKey, selectedAvatarPath, selectedAvatarPath, this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any previous selection, including a cropped photo, is discarded before the new gender's
        // presets load.
        avatarResIds.clear();
        selectedAvatarPath = null;
        switch (group.getCheckedRadioButtonId()) {
            case R.id.rb_man:
                addBoyAvatars();
                if (CollectionUtils.allNotEmpty(manAvatarPaths)) {
                    selectedAvatarPath = manAvatarPaths.get(0);
                }
                break;
            case R.id.rb_woman:
                addGirlAvatars();
                if (CollectionUtils.allNotEmpty(womanAvatarPaths)) {
                    selectedAvatarPath = womanAvatarPaths.get(0);
                }
                break;
            // With no gender checked the grid stays empty, selectedAvatarPath stays null and the
            // default icon is shown.
            default:
                break;
        }
        if (CollectionUtils.allNotEmpty(avatarResIds)) {
            binding.sdvUserHeadIcon.setImageURI("res://com.lannedex.yibang/" + String.valueOf(avatarResIds.get(0)));
        } else {
            binding.sdvUserHeadIcon.setImageURI("res://com.lannedex.yibang/" + R.mipmap.nomal_user_icon);
        }
        // The adapter holds avatarResIds itself, so a notify is enough to redraw the grid.
        sexAdapter.notifyDataSetChanged();
    }


    public void showAvatarChooser() {
        // The action sheet is built on first use and reused on later taps.
        if (actionSheet == null) {
            actionSheet = createActionSheet();
        }
        actionSheet.show();
    }



    @Override
    protected void openCamera() {
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        handleCapturedPath(result);
                    }

                    public void handleCapturedPath(@NonNull String capturePath) {
                        // A blank path means no usable capture came back, so cropping is skipped.
                        if (StringUtils.isNotBlank(capturePath)) {
                            List<String> paths = new ArrayList<String>();
                            paths.add(capturePath);
                            startCrop(paths);
                        }
                    }
                }).start();
    }

    @Override
    protected void openAlbum() {
        // The album's own camera is turned off, the selection count comes from
        // NumberConfig.ONE_ALT, and every picked file's path goes to startCrop.
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.THREE)
                .selectCount(NumberConfig.ONE_ALT)
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        handleSelectedFiles(result);
                    }

                    public void handleSelectedFiles(@NonNull ArrayList<AlbumFile> result) {
                        if (CollectionUtils.allNotEmpty(result)) {
                            ArrayList<String> pathList = new ArrayList<String>();
                            for (AlbumFile albumFile : result) {
                                pathList.add(albumFile.getPath());
                            }
                            startCrop(pathList);
                        }
                    }
                }).start();
    }

    /**
     * pathList is cast to ArrayList, so callers must pass an ArrayList, as both callers here do.
     */
    private void startCrop(List<String> pathList) {
        // Both aspect values use the same constant, which gives a square crop; request code 100 is
        // the value onActivityResult checks for.
        Durban.with(this)
                .title("裁剪图片")
                // 要裁剪的图片路径。
                .inputImagePaths((ArrayList<String>) pathList)
                // 裁剪后的保存路径。
                .outputDirectory(FileUtils.getCacheDir(this) + File.separator + "temp")
                // 裁剪区域的宽高，单位px。
                .maxWidthHeight(AppConstants.fiveHundredCode.intValue(), AppConstants.fiveHundredCode.intValue())
                // 裁剪区域的宽高比。
                .aspectRatio((float) AppConstants.oneStatus.intValue(), (float) AppConstants.oneStatus.intValue())
                .compressFormat(1)
                // 压缩质量。
                .compressQuality(AppConstants.thirtyCode)
                .gesture(3)
                .controller(Controller.newBuilder()
                        .enable(false)
                        .rotation(true)
                        .rotationTitle(true)
                        .scale(true)
                        .scaleTitle(true)
                        .build())
                // 请求码，结果在 onActivityResult 中处理。
                .requestCode(100)
                // 开始执行。
                .start();
    }




    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped drawable id is shown, with zeroStatus as fallback, and the path comes from
        // the same position in the current gender's list; this needs both lists to have the same
        // length and order.
        List<Integer> dataList = adapter.getData();
        Integer avatarResId = AppConstants.zeroStatus;
        if (CollectionUtils.allNotEmpty(dataList)) {
            avatarResId = NumberUtils.valueOrDefault(dataList.get(position), AppConstants.zeroStatus);
        }
        if (binding != null) {
            binding.sdvUserHeadIcon.setImageResource(avatarResId);
            if (NumberUtils.isEqual(binding.rgGender.getCheckedRadioButtonId(), R.id.rb_man)) {
                selectedAvatarPath = manAvatarPaths.get(position);
            } else if (NumberUtils.isEqual(binding.rgGender.getCheckedRadioButtonId(), R.id.rb_woman)){
                selectedAvatarPath = womanAvatarPaths.get(position);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful crop with request code 100 changes the avatar; any other result leaves
        // the current selection as it was.
        if (NumberUtils.isEqual(requestCode, 100) && resultCode == RESULT_OK) {
            ArrayList<String> resultUri = Durban.parseResult(data);
            if (CollectionUtils.allNotEmpty(resultUri)) {
                // The first cropped path becomes the selection, and on submit it goes through
                // uploadAvatar rather than being sent as a preset.
                selectedAvatarPath = resultUri.get(AppConstants.zeroStatus);
                File cropFile = FileUtils.toFile(selectedAvatarPath);
                if (cropFile != null) {
                    Uri uri = Uri.fromFile(cropFile);
                    binding.sdvUserHeadIcon.setImageURI(uri);
                }
            }
        }
    }

    @Override
    public void onUploadSuccess(String objectKey, String uploadFilePath, String uploadedFileUrl) {
        // The uploaded URL, not the local path, is saved as the icon.
        hideLoading();
        if (presenter != null) {
            Integer userSex = null;
            if (NumberUtils.isEqual(binding.rgGender.getCheckedRadioButtonId(), R.id.rb_man)) {
                userSex = AppConstants.oneStatus;
            } else if (NumberUtils.isEqual(binding.rgGender.getCheckedRadioButtonId(), R.id.rb_woman)){
                userSex = AppConstants.twoStatus;
            }
            presenter.updateUserData(binding.etNickName.getText().toString(), uploadedFileUrl, userSex);
        }
    }

    @Override
    public void onUploadFailure(String objectKey, String uploadFilePath, String uploadedFileUrl) {
        // selectedAvatarPath is kept, so submitting again retries the upload.
        hideLoading();
        showToast("上传失败，请重新尝试");
    }

    @Override
    public void onUserDataUpdated(String requestNickName, String requestIcon, Integer requestSex) {
        // The saved values are cached under userNickName, userIcon and userSex, with a null sex
        // stored as 0.
        Utils.getPreference().put("userNickName", requestNickName);
        Utils.getPreference().put("userIcon", requestIcon);
        Utils.getPreference().put("userSex", (requestSex == null ? 0 : requestSex));
        setResult(RESULT_OK);
        finish();
    }
}
