/*
 * Collects a star level, a text review and up to three images for an order, uploads any images not
 * yet uploaded, and sends the review through the presenter. initParams reads the order id, photo,
 * name and type from saved state or the launching intent, and initView binds the form and sets up
 * the image grid and the camera/gallery action sheet. Picked images come back through
 * onActivityResult under request codes 0 and 1. submit validates and starts uploads, and
 * onImageUploaded submits once every grid image maps to a cloud URL in uploadedUrls.
 * onEvaluateSuccess then opens the review detail screen and closes this one.
 */
package com.lannedex.yibang.ui.order.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.utils.DirUtils;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.base.ImageUploader;
import com.lannedex.yibang.databinding.ActivityOrderEvaluateBinding;
import com.lannedex.yibang.ui.order.activity.mvp.EvaluateContract;
import com.lannedex.yibang.ui.order.activity.mvp.EvaluatePresenter;
import com.lannedex.yibang.ui.publish.activity.adapter.ImageAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Album;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论
 */
public class EvaluateActivity extends BaseActivity<EvaluatePresenter, ActivityOrderEvaluateBinding> implements ImageUploader.UploadCallback, EvaluateContract.View {


    /**
     * Form object bound to the layout through binding.setForm. A level of 0 means no star was
     * chosen, which checkInput rejects. submitEvaluate sends only level and content from this
     * form.
     */
    public class EvaluateForm {
        public boolean anonymous = true;
        private String content;
        private int level;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }
    }

    /**
     * These four values are written under the keys "id", "photo", "name" and "type" in
     * onSaveInstanceState and read back in initParams, so they survive recreation.
     */
    private int orderId;
    private int serviceType;
    private String photoUrl;
    private String displayName;
    private EvaluateForm evaluateForm;

    private ImageAdapter imageAdapter;
    private ActionSheet.Builder actionSheet;
    /**
     * Maps a local image path to the cloud URL reported by onImageUploaded. Entries stay after a
     * failed or partial round, so a later submit uploads only the images still missing. Only paths
     * still in the grid are read when the URL list is built.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();


    /**
     * Extra keys here must match those read in initParams; an int extra left out falls back to 0
     * there.
     */
    public static Intent createIntent(Context context, int orderId, String photo, String displayName, int serviceType) {
        Intent intent = new Intent();
        intent.setClass(context, EvaluateActivity.class);
        intent.putExtra("id", orderId);
        intent.putExtra("photo", photo);
        intent.putExtra("name", displayName);
        intent.putExtra("type", serviceType);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluate;
    }


    @Override
    public void initView() {
        setTitle("评价服务");

        // The form must exist before binding.setForm, because submit and checkInput read level and
        // content from this same instance.
        evaluateForm = new EvaluateForm();
        binding.setForm(evaluateForm);
        binding.setActivity(this);

        ((ActivityOrderEvaluateBinding) binding).ivPhoto.setImageURI("http://image.server.example/" + photoUrl);
        ((ActivityOrderEvaluateBinding) binding).tvName.setText(displayName);

        // The limit of 3 matches the cap checked in onNoDoubleClick, the gallery selectCount and
        // onActivityResult.
        imageAdapter = new ImageAdapter(R.layout.item_image, null, 3, this, this);
        ((ActivityOrderEvaluateBinding) binding).gvImages.setAdapter(imageAdapter);

        // Button index 0 launches the camera with request code 0, and index 1 launches the gallery
        // with request code 1. onActivityResult relies on those codes to tell the two results
        // apart. Nothing is launched if permission is denied.
        actionSheet = ActionSheet.createBuilder(this, getSupportFragmentManager())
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
                                new RxPermissions(EvaluateActivity.this)
                                        .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(@NonNull Boolean granted) throws Exception {
                                                if (granted) {
                                                    Album.camera(EvaluateActivity.this).start(0);
                                                }
                                            }
                                        });
                                break;
                            case 1:
                                new RxPermissions(EvaluateActivity.this)
                                        .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(@NonNull Boolean granted) throws Exception {
                                                if (granted) {
                                                    // Only the free slots can be selected. For example,
                                                    // with one image already in the grid, 3 - 1 = 2 more
                                                    // can be picked.
                                                    Album.album(EvaluateActivity.this)
                                                            .title("图库")
                                                            .selectCount(3 - imageAdapter.getImageCount())
                                                            .columnCount(3)
                                                            .camera(false)
                                                            .start(1);
                                                }
                                            }
                                        });
                                break;
                        }
                    }
                });

    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes precedence over the intent. With no intent, the ints stay 0 and the
        // strings stay null.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getInt("id");
            photoUrl = savedInstanceState.getString("photo");
            displayName = savedInstanceState.getString("name");
            serviceType = savedInstanceState.getInt("type");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                orderId = intent.getIntExtra("id", 0);
                photoUrl = intent.getStringExtra("photo");
                displayName = intent.getStringExtra("name");
                serviceType = intent.getIntExtra("type", 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("id", orderId);
        outState.putString("name", displayName);
        outState.putString("photo", photoUrl);
        outState.putInt("type", serviceType);

    }

    @Override
    public void onNoDoubleClick(View v) {
        // The delete view carries its adapter position as a tag. Any click that is neither submit
        // nor delete is treated as the add-image tile.
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_delete:
                int position = (Integer) v.getTag();
                imageAdapter.removeImage(position);
                break;
            default:
                // With three images the action sheet is not shown. For example, count 3 >= 3 shows
                // the limit toast.
                if (imageAdapter.getImageCount() >= 3) {
                    showToast("数量超出限制！");
                } else {
                    actionSheet.show();
                }
        }
    }

    /**
     * Validation comes first. With no images the review is sent right away with an empty image
     * string. Otherwise each image without a cloud URL is compressed and uploaded, and the submit
     * then happens in onImageUploaded.
     */
    private void submit() {
        if (checkInput()) {
            //先判断是否有图片需要上传
            if (imageAdapter.getImageCount() > 0) {
                showLoading("正在上传图片...");
                // This stays true only when every grid image already has a cloud URL, as on a
                // retry after all uploads finished. In that case the review is sent directly here,
                // because no upload callback will arrive to send it.
                boolean uploadImages = true;
                for (int i = 0; i < imageAdapter.getImageCount(); i++) {
                    String imgUrl = (String) imageAdapter.getItem(i);
                    if (uploadedUrls.get(imgUrl) == null) {
                        // Prefixing the loop index keeps two picked files with the same base name
                        // from overwriting each other in the shared output directory.
                        String imgName = i + "_" + imgUrl.substring(imgUrl.lastIndexOf("/") + 1);

                        // A copy is scaled to 1280x720, saved at quality 50 under the app's
                        // img/evaluate directory, and that file is uploaded. The original path
                        // stays the key reported back to onImageUploaded. If the save throws, the
                        // submit stops and a message is shown.
                        Bitmap bmp = DirUtils.decodeBitmap(imgUrl, 1280, 720);
                        String dir = DirUtils.getAppDir(getActivityContext()) + File.separator + "img" + File.separator + "evaluate" + File.separator;
                        try {
                            DirUtils.saveBitmap(bmp, dir, imgName, 50);
                        } catch (IOException e) {
                            e.printStackTrace();
                            dismissLoading();
                            showToast("图片上传失败，请重新尝试！");
                            return;
                        }
                        SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy/MM/dd");
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        // Remote name pattern: yyyy/MM/dd/yyyyMMddHHmmss_<user_id>_<i><ext>, where
                        // the loop index keeps names distinct within
                        // one submit. The extension comes from the last dot and is lowercased, so
                        // the path must contain a dot.
                        String finalName = yearFormat.format(Calendar.getInstance().getTime()) + "/" + dateFormat.format(Calendar.getInstance().getTime()) + "_" + SharedPrefs.getInstance().getString("user_id", "") + "_" + i + imgUrl.substring(imgUrl.lastIndexOf(".")).toLowerCase();
                        ImageUploader.Initializer.init();
                        ImageUploader.upload(finalName, imgUrl, dir + imgName, this);
                        uploadImages = false;
                    }
                }
                if (uploadImages) {
                    dismissLoading();
                    // Builds the list in grid order, for example "u0,u1,u2", with the trailing
                    // comma trimmed below.
                    StringBuffer images = new StringBuffer();
                    for (int i = 0; i < imageAdapter.getImageCount(); i++) {
                        String imgUrl = (String) imageAdapter.getItem(i);
                        if (uploadedUrls.get(imgUrl) != null) {
                            images.append(uploadedUrls.get(imgUrl) + ",");
                        }
                    }
                    if (images.length() > 0) {
                        images.setLength(images.length() - 1);
                    }
                    submitEvaluate(images.toString());
                }
            } else {
                submitEvaluate("");
            }
        }
    }

    /**
     * Sends the order id, star level, content and the comma-joined image URLs; the presenter's
     * answer arrives in onEvaluateSuccess.
     */
    private void submitEvaluate(String images) {
        presenter.submitEvaluate(orderId, evaluateForm.getLevel(), evaluateForm.getContent(), images);
    }

    /**
     * The level is checked before the content, so only one toast shows at a time.
     */
    private boolean checkInput() {
        if (evaluateForm.getLevel() == 0) {
            showToast("请选择服务星级");
            return false;
        } else if (StringUtils.isEmpty(evaluateForm.getContent())) {
            showToast("请输入评价内容");
            return false;
        } else {
            return true;
        }

    }

    @Override
    public int getPageType() {
        return 13;
    }

    @Override
    public void applyToolbarInsets(Rect insets) {
        applyInsets(insets, R.id.rl_toolbar_parent);
    }

    /**
     * A camera result adds its single path. A gallery result is rejected as a whole if it would
     * pass the cap: for example, 2 images plus 2 picked is 4 > 3, so a toast shows and none are
     * added.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<String> pathList;
            switch (requestCode) {
                case 0:
                    pathList = Album.parseResult(data);
                    imageAdapter.addImage(pathList.get(0));
                    break;
                case 1:
                    pathList = Album.parseResult(data);
                    if (imageAdapter.getImageCount() + pathList.size() > 3) {
                        showToast("数量超出限制！");
                    } else {
                        imageAdapter.addImages(pathList);
                    }
                    break;
            }
        }
    }

    /**
     * Each success records its URL and then rescans the grid in order, stopping at the first image
     * still lacking a URL. Only the callback that completes the set submits. The URL list follows
     * grid order, not the order in which uploads finished.
     */
    @Override
    public void onImageUploaded(String name, String localUrl, String cloudUrl) {
        uploadedUrls.put(localUrl, cloudUrl);
        //检查是否所有图片都已上传
        StringBuffer images = new StringBuffer();
        boolean isAllUploaded = true;
        for (int i = 0; i < imageAdapter.getImageCount(); i++) {
            String imgUrl = (String) imageAdapter.getItem(i);
            if (uploadedUrls.get(imgUrl) != null) {
                images.append(uploadedUrls.get(imgUrl) + ",");
            } else {
                isAllUploaded = false;
                break;
            }
        }
        if (isAllUploaded) {
            dismissLoading();
            if (images.length() > 0) {
                images.setLength(images.length() - 1);
            }
            submitEvaluate(images.toString());
        }
    }

    @Override
    public void onImageUploadFailed(String name, String localUrl, String message) {
        dismissLoading();
        showToast("图片上传失败，请重新尝试！");
    }

    @Override
    public void onEvaluateSuccess(int evaluateId) {
        showToast("提交成功！");
        Intent intent = new Intent();
        intent.setClass(this, EvaluateDetActivity.class);
        intent.putExtra("id", evaluateId);
        startActivity(intent);
        RxBus.getInstance().post(65544, "");
        onBackPressed();
    }

}
