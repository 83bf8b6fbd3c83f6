/*
 * Lets a user rate an order: pick a star level, write optional text, choose anonymity and attach
 * up to three photos from the album or camera. Submitting validates input, then uploads photos one
 * at a time, each success recording its remote path and starting the next upload. Once every photo
 * has a remote path, the comma-joined paths go to the presenter with the order id. On success it
 * broadcasts an order update, returns RESULT_OK and closes.
 */
package com.lannedex.yibang.ui.trade.evaluate.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.databinding.ActivityOrderEvaluateBinding;
import com.lannedex.yibang.ui.publish.activity.adapter.PublishServiceGridAdapter;
import com.lannedex.yibang.ui.trade.evaluate.activity.p.EvaluateContract;
import com.lannedex.yibang.ui.trade.evaluate.activity.p.EvaluatePresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class EvaluateActivity extends BaseActivity<EvaluatePresenter, ActivityOrderEvaluateBinding> implements OSSUpload.OnFileUploadListener, EvaluateContract.View {

    public static final int REQUEST_ALBUM = 100;
    public static final int REQUEST_CAMERA = 101;
    public static final int RESULT_ALBUM = 200;
    public static final int RESULT_CAMERA = 201;
    public static final String EXTRA_ORDER_ID = "orderId";
    public static final String EXTRA_PHOTO = "photo";
    public static final String EXTRA_NAME = "name";
    private static final int PHOTO_TYPE_ALBUM = 0;
    private static final int PHOTO_TYPE_CAMERA = 1;
    private int orderId;
    private String photoUrl, userName;
    private PublishServiceGridAdapter photoAdapter;
    private ActionSheet.Builder actionSheetBuilder;
    /**
     * Maps each local photo path to its uploaded OSS path; a photo counts as uploaded only with an
     * entry, and entries outlive a failed upload, so a retry skips photos already sent.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();
    /**
     * Holds the star level, text and anonymity flag; it is handed to the layout binding, and
     * submit reads the values from it.
     */
    private ViewController viewController;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    public void initView() {
        setToolbarTitle("评价服务");
        viewController = new ViewController();
        binding.setViewController(viewController);
        binding.setClickListener(this);
        photoUrl = JoyUtils.buildImageUrl(photoUrl, R.mipmap.nomal_user_icon);
        binding.iconView.setImageURI(photoUrl);
        binding.nameView.setText(userName);
        // this is passed as the adapter's listeners, so its clicks come back through
        // onNoDoubleClick.
        photoAdapter = new PublishServiceGridAdapter(R.layout.item_image, null, AppConstants.threeStatus, this, this);
        binding.contentGrid.setAdapter(photoAdapter);
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200, as 37/200 for 37 characters; no length limit
                // is enforced here.
                binding.textNumView.setText(String.format("%d/200",binding.contentEdit.getText().length()));
            }
        });
        actionSheetBuilder = createActionSheet();
    }






    @Override
    protected void openAlbum() {
        // The picker is capped to the remaining slots: with one photo already added, at most two
        // can be chosen.
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.THREE)
                .selectCount(NumberConfig.THREE - photoAdapter.getItems().size())
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (CollectionUtils.allNotEmpty(result)){
                            // The total is checked again on return; an over-limit result adds none
                            // of its photos.
                            if (result.size() + photoAdapter.size() > NumberConfig.THREE) {
                                showError("数量超出限制！");
                            } else {
                                for (AlbumFile imgUrl : result) {
                                        photoAdapter.addItem(imgUrl.getPath());
                                }
                            }
                        }
                    }
                })
                .start();
    }

    @Override
    protected void openCamera() {
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        if (StringUtils.isNotEmpty(result)){
                            // Same limit check as the album path, adding NumberConfig.ONE_ALT to
                            // the current count instead of a result size.
                            if (NumberConfig.ONE_ALT + photoAdapter.size() > NumberConfig.THREE) {
                                showError("数量超出限制！");
                            } else {
                                    photoAdapter.addItem(result);
                            }
                        }
                    }
                })
                .start();
    }


    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state takes precedence over the Intent; on the Intent path a missing order id
        // becomes 0.
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getInt(EXTRA_ORDER_ID);
            photoUrl = savedInstanceState.getString(EXTRA_PHOTO);
            userName = savedInstanceState.getString(EXTRA_NAME);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                orderId = intent.getIntExtra(EXTRA_ORDER_ID, 0);
                photoUrl = intent.getStringExtra(EXTRA_PHOTO);
                userName = intent.getStringExtra(EXTRA_NAME);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_ORDER_ID, orderId);
        outState.putString(EXTRA_NAME, userName);
        outState.putString(EXTRA_PHOTO, photoUrl);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_delete:
                // The delete button's tag must hold the photo's position as an Integer.
                int pos = (int) v.getTag();
                photoAdapter.removeItem(pos);
                break;
            default:
                // Any other clicked view opens the photo source sheet, unless three photos are
                // already attached.
                if (photoAdapter.size() >= 3) {
                    showError("数量超出限制！");
                } else {
                    actionSheetBuilder.show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void submit() {
        // When every photo already has an uploaded path, uploadNextPhoto starts nothing and
        // returns true, so submission happens at once; otherwise it continues from
        // onUploadSuccess.
        if (checkInput()) {
            // 有图片时先逐张上传，全部上传完成后再提交
            if (photoAdapter.size()>0) {
                showMessage("正在上传图片");
                if (uploadNextPhoto()) {
                    submitEvaluate();
                }
            }else{
                submitEvaluate();
            }
        }
    }



    @CheckParams
    private boolean checkInput() {
        JoyParamsCheck.checkValidNumber(viewController.getStarLevel(), "请选择服务星级");
        // Content is optional and is checked for sensitive words only when present; the body
        // returns true on every path it completes, so rejecting input is left to JoyParamsCheck
        // and @CheckParams.
        if (StringUtils.isNotEmpty(viewController.getContent())){
            JoyParamsCheck.checkTrue(!JoyUtils.containsSensitiveWord(viewController.getContent()), "您输入评价内容包含敏感词汇");
        }
        return true;
    }



    // 上传第一张未上传的图片，全部已上传时返回true
    private boolean uploadNextPhoto() {
        // Starts at most one upload per call, at the first photo without an uploaded path; the
        // chain advances only through onUploadSuccess.
        boolean allUploaded = true;
        for (int i = 0; i < photoAdapter.size(); i++) {
            String key = (String) photoAdapter.getItem(i);
            if (uploadedUrls.get(key) == null) {
                // 上传到OSS
                String filePathShortName = key.substring(key.lastIndexOf("/") + 1);
                // The photo is decoded with bounds 1280 and 720 and saved with 50 under the app's
                // img/evaluate folder, keeping its short name.
                Bitmap bitmap = FileUtils.decodeScaledBitmap(key, 1280, 720);
                String folder = FileUtils.getAppDir(getContext()) + File.separator + "img" + File.separator + "evaluate" + File.separator;
                FileUtils.saveBitmap(bitmap,
                        folder,
                        filePathShortName,
                        50);
                // The object key is the date folder, a timestamp, the user id, the photo index and
                // the local file's lowercased extension. The first photo gives
                // "<yyyy/MM/dd>/<yyMMddHHmmss>_<userId>_0.jpg".
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
                // The extension in the key is the substring from the last dot of the local path,
                // so that path must contain a dot.
                SimpleDateFormat stampFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
                // 保存到oss上的文件路径名称
                String objectKey = dayFormat.format(Calendar.getInstance().getTime()) + "/" + stampFormat.format(Calendar.getInstance().getTime()) + "_" + JoyUtils.getUserId() + "_" + i + key.substring(key.lastIndexOf(".")).toLowerCase();
                String path = folder + filePathShortName;
                // A null bitmap means the scaled copy was not made, so the original file is
                // uploaded instead.
                if (bitmap == null) {
                    path = key;
                }
                // key goes in as the second argument; onUploadSuccess stores the result under the
                // localFilePath it receives, which must equal this key for the photo to count as
                // uploaded.
                OSSUpload.OSSUploadManager.getInstance().uploadFile(objectKey, key, path, this);
                allUploaded = false;
                break;
            }
        }
        return allUploaded;
    }


    private void submitEvaluate() {
        // Submits only when every photo has an uploaded path; one gap ends the call with nothing
        // sent. Paths u1 and u2 build u1,u2, and trimming gives u1,u2; with no photos an empty
        // string is sent.
        StringBuffer buffer = new StringBuffer();
        boolean okay = true;
        for (int i = 0; i < photoAdapter.size(); i++) {
            String key = (String) photoAdapter.getItem(i);
            if (uploadedUrls.get(key) == null) {
                okay = false;
                buffer = null;
                break;
            }
            buffer.append(uploadedUrls.get(key));
            buffer.append(",");
        }
        if (okay) {
            hideLoading();
            // 删除多余","
            if (NumberUtils.isPositive(buffer.length())) {
                buffer.setLength(buffer.length() - 1);
            }
            BigDecimal starLevel = new BigDecimal(Integer.toString(viewController.getStarLevel()));
            // 评价内容
            String contentStr = viewController.getContent();
            if (StringUtils.isEmpty(contentStr)){
                contentStr = "好评";
            }
            // isAnonymous starts true, so the request sends 1 unless the flag was cleared.
            presenter.submitEvaluation(orderId, starLevel, buffer.toString(), contentStr, viewController.isAnonymous?1:0);
        }
    }

    @Override
    public void onUploadSuccess(String objectKey, String localFilePath, String ossFilePath) {
        // Each success records the path and tries the next photo; after the last one,
        // uploadNextPhoto returns true and the evaluation is submitted.
        uploadedUrls.put(localFilePath, ossFilePath);
        if (uploadNextPhoto()) {
            submitEvaluate();
        }
    }

    @Override
    public void onUploadFailure(String objectKey, String localFilePath, String errorInfo) {
        // A failure ends the chain; uploaded photos keep their entries, so the next submit resumes
        // at the first one still missing.
        hideLoading();
        showError("图片上传失败，请重新尝试！");
    }

    public static Intent newIntent(Context context, int orderId, String photoUrl, String userName) {
        Intent intent = new Intent();
        intent.setClass(context, EvaluateActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_PHOTO, photoUrl);
        intent.putExtra(EXTRA_NAME, userName);
        return intent;
    }

    @Override
    public void onEvaluateSucceeded() {
        showError("提交成功！");
        // 广播通知订单更新
        Intent intent = new Intent();
        intent.setAction("push_notify_order");
        sendBroadcast(intent);
        setResult(RESULT_OK);
        finish();
    }


    public class ViewController {
        /**
         * Starts at 0 until setStarLevel is called; checkInput checks it with checkValidNumber.
         */
        private int starLevel;
        public boolean isAnonymous = true;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStarLevel() {
            return starLevel;
        }

        public void setStarLevel(int starLevel) {
            this.starLevel = starLevel;
        }
    }
}
