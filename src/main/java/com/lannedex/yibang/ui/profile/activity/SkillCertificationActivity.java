/*
 * Collects a certificate name, a real name, a certificate number and two camera photos of an
 * identity card (the front and a hand-held shot), then uploads the photos one at a time before
 * joining the results. Each photo's local path is kept as the tag of its image view, and on commit
 * the two tags are copied into imagePaths in a fixed order. uploadPendingImages starts one upload.
 * onUploadSuccess then records the returned URL in uploadedUrls and calls uploadPendingImages
 * again, so the upload callbacks drive the uploads as a chain. When every path has a URL,
 * submitAuthInfo joins the URLs into comma-separated strings.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.databinding.ActivitySkillErtificationBinding;
import com.lannedex.yibang.ui.profile.activity.p.GoAttestationContract;
import com.lannedex.yibang.ui.profile.activity.p.GoAttestationPresenter;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 去认证
 *
 */
public class SkillCertificationActivity extends BaseActivity<GoAttestationPresenter, ActivitySkillErtificationBinding> implements OSSUpload.OnFileUploadListener, GoAttestationContract.View {

    /**
     * Local file paths in upload order, rebuilt on each commit. Index 0 is the front photo and
     * index 1 the hand-held one, and submitAuthInfo sorts URLs by these positions.
     */
    private List<String> imagePaths;
    private static final int REQUEST_CODE_ID_CARD_POSITIVE = 100;//身份证人像面
    private static final int REQUEST_CODE_SKILL_EXTRA = 101;
    private static final int REQUEST_CODE_ID_CARD_HAND = 102;//手持身份证

    /**
     * Maps a local path to its uploaded URL and is never cleared, so a path already present here
     * is not uploaded again on a later commit.
     */
    private Map<String, String> uploadedUrls;

    @Override
    public int getLayoutId() {
        return R.layout.activity_skill_ertification;
    }

    @Override
    public void initView() {
        imagePaths = new ArrayList<>();
        uploadedUrls = new HashMap<>();
        setupView();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    private void setupView() {
        setToolbarTitle("技能认证");

        binding.setClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.rl_id_card_positive:
                pickImage(REQUEST_CODE_ID_CARD_POSITIVE);
                break;
            case R.id.rl_id_card_hand:
                pickImage(REQUEST_CODE_ID_CARD_HAND);
                break;
            case R.id.bt_jnrz_commit:
                if (checkParams(1)) {
                    // The tags were set in showPickedImage at the same moment the image was made
                    // visible, which onCheckParams requires, so both tags hold picked paths here.
                    imagePaths.clear();
                    imagePaths.add(String.valueOf(binding.idCardPositiveImage.getTag()));
                    imagePaths.add(String.valueOf(binding.idCardHandImage.getTag()));
                    // Returns true only when nothing is left to upload, as on a retry after both
                    // photos already went up; otherwise the chain continues in onUploadSuccess.
                    if (uploadPendingImages()) {
                        submitAuthInfo();
                    }
                }
                break;
        }
    }


    /**
     * Starts the upload of the first image not yet uploaded; returns true once all are uploaded.
     */
    private boolean uploadPendingImages() {
        boolean allUploaded = true;
        showMessage("正在上传图片");
        // Stops at the first path with no URL. For example, with the front photo uploaded and the
        // hand-held one not, index 0 is skipped, index 1 is started and false is returned, and the
        // next step waits for its callback.
        for (int i = 0, j = imagePaths.size(); i < j; i++) {
            String path = imagePaths.get(i);
            if (uploadedUrls.get(path) != null) {
                continue;
            }

            // The text after the last '/' names the compressed copy written to the cache folder.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            Bitmap bitmap = FileUtils.decodeSampledBitmap(path, 1280, 720);
            String cacheDirPath = FileUtils.getCacheDirPath(getContext()) + "/realAuth/";
            FileUtils.saveBitmap(bitmap, cacheDirPath, fileName, 50);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");//设置日期格式
            SimpleDateFormat stampFormat = new SimpleDateFormat("yyMMddHHmmss");//设置日期格式
            String ossPath = sdf.format(Calendar.getInstance().getTime());
            // The key is a date folder (yyyy/MM/dd), a timestamp to the second, the user id and
            // the path's index, with a .png suffix; the index keeps the two keys of one commit
            // apart when they fall in the same second.
            String objectKey = ossPath + "/" + stampFormat.format(Calendar.getInstance().getTime()) + "_" + JoyUtils.getUserId() + "_" + i + ".png";
            String file = cacheDirPath + fileName;
            String uploadFile;
            // When decoding yields no bitmap, the original file is uploaded; otherwise the copy
            // saved at quality 50 under the cache's realAuth folder is uploaded.
            if (bitmap == null) {
                uploadFile = path;
            } else {
                uploadFile = file;
            }
            // onUploadSuccess keys uploadedUrls by its path argument, which must match this
            // original path for the loop to treat it as done.
            OSSUpload.OSSUploadManager.getInstance().upload(objectKey, path, uploadFile, this);
            allUploaded = false;
            break;
        }
        return allUploaded;
    }

    @Override
    protected void onCheckParams(int type, Object... args) throws ParseException {

        String skillCertif = binding.titleEdit.getText().toString();
        String trueName = binding.nameEdit.getText().toString();
        String certifNumber = binding.certificateCodeEdit.getText().toString();

        // The three text fields are checked first, then the photos; a photo counts as added only
        // once showPickedImage has made its image view visible.
        JoyParamsCheck.checkNotEmpty(skillCertif, "请填写证书名称");
        JoyParamsCheck.checkNotEmpty(trueName, "请填写真实姓名");
        JoyParamsCheck.checkNotEmpty(certifNumber, "请填写证件号码");

        JoyParamsCheck.checkTrue(binding.idCardPositiveImage.getVisibility() == View.VISIBLE, "请添加证件照正面");
        JoyParamsCheck.checkTrue(binding.idCardHandImage.getVisibility() == View.VISIBLE, "请添加本人手持证件照");

    }

    /**
     * Opens the camera through the Album library. The photo's path goes to showPickedImage, and
     * imageType, captured by the anonymous Action, decides which card slot receives it.
     */
    private void pickImage(final int imageType) {
        Action<String> actionA = new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
                // 照片路径。
                showPickedImage(result);

            }

            public void showPickedImage(@NonNull String imagePath) {
                if (StringUtils.isNotEmpty((CharSequence) imagePath)) {
                    switch (imageType) {
                        case REQUEST_CODE_ID_CARD_POSITIVE:
                            binding.idCardPositiveLayout.setVisibility(View.GONE);
                            binding.idCardPositiveImage.setVisibility(View.VISIBLE);
                            binding.idCardPositiveImage.setImageURI("file://" + imagePath);
                            binding.idCardPositiveImage.setTag(imagePath);
                            break;
                        case REQUEST_CODE_ID_CARD_HAND:
                            binding.idCardHandLayout.setVisibility(View.GONE);
                            binding.idCardHandImage.setVisibility(View.VISIBLE);
                            binding.idCardHandImage.setImageURI("file://" + imagePath);
                            binding.idCardHandImage.setTag(imagePath);
                            break;
                    }
                }
            }


        };
        Album.camera(this)
                .image()
                .onResult(actionA).start();
    }


    /**
     * Draws an opaque black rounded rectangle with radius 14, then draws the bitmap with SRC_IN,
     * so only pixels inside the rounded shape survive and the corners become transparent. Any
     * exception returns the input as it was; a null bitmap comes back as null.
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap) {
        try {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            final int color = 0xff000000;
            final Paint paint = new Paint();

            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
            final float roundPx = 14;//此处为圆角的角度
            paint.setAntiAlias(true);
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(color);
            canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        } catch (Exception e) {
        }
        return bitmap;

    }


    @Override
    public void onAttestationSuccess() {
        // On success the page closes and returns result code 222 to its caller.
        showError("修改成功");
        setResult(222);
        finish();
    }

    @Override
    public void onAttestationError() {

    }

    @Override
    public void onUploadSuccess(final String file, final String path, final String url) {

        // Records the URL, then either starts the next pending upload or, when none is left,
        // assembles the result.
        uploadedUrls.put(path, url);
        if (uploadPendingImages()) {
            submitAuthInfo();
        }
    }

    private void submitAuthInfo() {
        boolean allUploaded = true;
        StringBuffer citizenCard = new StringBuffer();
        StringBuffer skillCertification = new StringBuffer();
        // Rechecks that every path has a URL and stops at the first gap, assembling nothing.
        // Indices 0 and 1 go to citizenCard and later ones to skillCertification; with the two
        // paths added on commit, citizenCard becomes "url0,url1" and skillCertification stays
        // empty.
        for (int i = 0, j = imagePaths.size(); i < j; i++) {
            String path = imagePaths.get(i);
            String url = uploadedUrls.get(path);
            if (url == null) {
                allUploaded = false;
                break;
            } else {
                if (i < 2) {
                    citizenCard.append(uploadedUrls.get(path) + ",");
                } else {
                    skillCertification.append(uploadedUrls.get(path) + ",");
                }

            }
        }
        if (allUploaded) {
            hideLoading();

            // Drops the trailing comma that each append leaves; the length check matters because
            // setLength(-1) on an empty buffer would throw.
            if (citizenCard.length() > 0) {
                citizenCard.setLength(citizenCard.length() - 1);
            }
            if (skillCertification.length() > 0) {
                skillCertification.setLength(skillCertification.length() - 1);
            }
            String trueName = binding.nameEdit.getText().toString();
            String certifNumber = binding.certificateCodeEdit.getText().toString();

        }
    }

    @Override
    public void onUploadFailure(final String file, final String path, final String url) {
        // uploadedUrls keeps the earlier successes, so pressing commit again resumes from the
        // photo that failed.
        hideLoading();
        showError("图片上传失败，请重新上传");
    }
}
