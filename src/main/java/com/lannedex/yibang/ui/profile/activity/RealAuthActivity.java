/*
 * Collects a real name, an ID number and three ID card photos (front, back, and the user holding
 * the card), uploads the photos one at a time, then submits everything through the presenter. A
 * submit click validates the form, fills imagePaths from the image views' tags and calls
 * uploadPendingImages, which starts the upload of the first photo not yet in uploadedUrls. Each
 * onUploadSuccess records the result and calls it again, so the uploads form a chain. Once no
 * photo is missing, submitAuth sends the request, and the presenter answers through
 * onAttestationSuccess or onAttestationError.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;

import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.entities.request.auth.RealAuthRequest;
import com.lannedex.yibang.databinding.ActivityRealAuthBinding;
import com.lannedex.yibang.ui.profile.activity.p.GoAttestationContract;
import com.lannedex.yibang.ui.profile.activity.p.GoAttestationPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.MatchUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实名认证
 */
public class RealAuthActivity extends BaseActivity<GoAttestationPresenter,ActivityRealAuthBinding> implements OSSUpload.OnFileUploadListener, GoAttestationContract.View {

    /**
     * Slot identifiers used only inside pickImage's callback to choose which card view receives
     * the photo.
     */
    private static final int REQUEST_CODE_CARD_FRONT = 100;
    private static final int REQUEST_CODE_CARD_BACK = 101;
    private static final int REQUEST_CODE_CARD_HOLD = 102;
    /**
     * Maps a local photo path to the id reported by its successful upload. It is never cleared, so
     * a retry after a failure skips photos that already uploaded, and one path picked for two
     * slots is uploaded once.
     */
    private Map<String, String> uploadedUrls;
    //待上传图片
    private List<String> imagePaths;

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_auth;
    }

    @Override
    public void initView() {
        uploadedUrls = new HashMap<>();
        imagePaths = new ArrayList<>();
        setupView();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect visibleRect) {
        applyTopInset(visibleRect, new int[]{R.id.rl_toolbar_parent});
    }

    private void setupView() {
        setTitle("实名认证");
        binding.setClickListener(this);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.bt_smrz_commit:
                if (checkParams(1)){
                    // Order matters: index 0 is the front, 1 the back and 2 the hand-held photo,
                    // and submitAuth reads them back by these indices. Each tag holds the raw file
                    // path stored by pickImage.
                    imagePaths.clear();
                    imagePaths.add(String.valueOf(binding.positiveCardImage.getTag()));
                    imagePaths.add(String.valueOf(binding.oppositeCardImage.getTag()));
                    imagePaths.add(String.valueOf(binding.handCardImage.getTag()));
                    showMessage("正在上传图片");
                    // The button stays disabled until the chain ends in an attestation result or
                    // an upload failure.
                    binding.submitButton.setEnabled(false);
                    // True only when every path is already uploaded, as on a retry after all three
                    // finished earlier; otherwise the first upload has started and onUploadSuccess
                    // carries on.
                    boolean start = uploadPendingImages();
                    if (start) {
                        submitAuth();
                    }
                }
                break;
            case R.id.rl_id_card_positive:
                pickImage(REQUEST_CODE_CARD_FRONT);
                break;
            case R.id.rl_id_card_opposite:
                pickImage(REQUEST_CODE_CARD_BACK);
                break;
            case R.id.rl_id_card_hand:
                pickImage(REQUEST_CODE_CARD_HOLD);
                break;
        }
    }

    /**
     * Starts at most one upload per call. It scans imagePaths in order, compresses and uploads the
     * first path missing from uploadedUrls, and returns false; it returns true only when every
     * path has an entry. Example: with the front already uploaded, a call uploads index 1 and
     * returns false, and after the hold photo succeeds the next call returns true.
     */
    private boolean uploadPendingImages() {
        boolean start = true;
        for (int index = 0; index < imagePaths.size(); index++) {
            String filePath = imagePaths.get(index);
            if (uploadedUrls.get(filePath) == null) {
                start = false;
                int mark = filePath.lastIndexOf("/");
                //图片名
                String fileName = filePath.substring(mark + 1);
                //压缩图片
                Bitmap bitmap = FileUtils.decodeSampledBitmap(filePath, 1280, 720);
                // The compressed copy goes to realAuth/ in the cache directory under the original
                // file name, which is where uploadFile points.
                String cacheDirPath = FileUtils.getCacheDirPath(getContext());
                String saveDir = cacheDirPath + "/realAuth/";
                //保存图片到存储器
                FileUtils.saveBitmap(bitmap, saveDir, fileName, 100);
                SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd");
                SimpleDateFormat stampFormat = new SimpleDateFormat("yyMMddHHmmss");
                // Remote key pattern "idcard/yy/MM/dd/yyMMddHHmmss_<userId>_<index>.png"; the
                // index keeps the three images apart when they share the same second.
                String uploadKey = "idcard/" + sdf.format(Calendar.getInstance().getTime()) + "/" + stampFormat.format(Calendar.getInstance().getTime()) + "_" + JoyUtils.getUserId() + "_" + index + ".png";
                String uploadFile = saveDir + fileName;
                // If decoding failed and bitmap is null, the original file is uploaded instead of
                // the compressed copy.
                uploadFile = bitmap == null ? filePath : uploadFile;
                // onUploadSuccess stores its result under the path it receives, and this loop only
                // moves on if that path equals the imagePaths entry.
                OSSUpload.OSSUploadManager.getInstance().upload(uploadKey, filePath, uploadFile, this);
                break;
            }
        }
        return start;
    }

    @Override
    protected void onCheckParams(int checkCode, Object... params) throws Exception {
        String name = binding.nameInput.getText().toString();
        String id = binding.accountInput.getText().toString();
        JoyParamsCheck.checkNotEmpty(name, "请填写真实姓名");
        JoyParamsCheck.checkNotEmpty(id, "请填写证件号码");
        String errorMessage = MatchUtils.validateIdCard(id);
        JoyParamsCheck.checkTrue(errorMessage.length() == 0, errorMessage);
        JoyParamsCheck.checkTrue(binding.positiveCardImage.getVisibility() == View.VISIBLE, "请添加身份证正面");
        JoyParamsCheck.checkTrue(binding.oppositeCardImage.getVisibility() == View.VISIBLE, "请添加身份证反面");
        JoyParamsCheck.checkTrue(binding.handCardImage.getVisibility() == View.VISIBLE, "请添加本人手持身份证");
    }

    /**
     * The cardType captured by the callback decides which slot is filled. For that slot, the
     * placeholder layout is hidden, the image view shows the photo, and the raw path is stored as
     * the view's tag, which is what submit uploads. An empty result or a null binding is ignored.
     */
    private void pickImage(int cardType) {
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        onImageSelected(result);
                    }

                    public void onImageSelected(@NonNull String result) {
                        if (StringUtils.isNotEmpty(result) && binding != null) {
                            switch (cardType) {
                                case REQUEST_CODE_CARD_FRONT:
                                    if (binding.positiveCardLayout != null && binding.positiveCardImage != null) {
                                        binding.positiveCardLayout.setVisibility(View.GONE);
                                        binding.positiveCardImage.setVisibility(View.VISIBLE);
                                        binding.positiveCardImage.setImageURI("file://" + result);
                                        binding.positiveCardImage.setTag(result);
                                    }
                                    break;

                                case REQUEST_CODE_CARD_BACK:
                                    if (binding.oppositeCardLayout != null && binding.oppositeCardImage != null) {
                                        binding.oppositeCardLayout.setVisibility(View.GONE);
                                        binding.oppositeCardImage.setVisibility(View.VISIBLE);
                                        binding.oppositeCardImage.setImageURI("file://" + result);
                                        binding.oppositeCardImage.setTag(result);
                                    }
                                    break;

                                case REQUEST_CODE_CARD_HOLD:
                                    if (binding.handCardLayout != null && binding.handCardImage != null) {
                                        binding.handCardLayout.setVisibility(View.GONE);
                                        binding.handCardImage.setVisibility(View.VISIBLE);
                                        binding.handCardImage.setImageURI("file://" + result);
                                        binding.handCardImage.setTag(result);
                                    }
                                    break;
                            }
                        }
                    }
                })
                .start();
    }

    @Override
    public void onAttestationSuccess() {
        // Records real-name status locally as 1 before returning RESULT_OK to the caller.
        JoyUtils.setUserRealAuth(1);
        binding.submitButton.setEnabled(true);
        showError("提交成功");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAttestationError() {
        // Only the button is restored; uploadedUrls keeps its entries, so another submit with
        // unchanged photos goes straight to submitAuth.
        binding.submitButton.setEnabled(true);
    }


    @Override
    public void onUploadSuccess(String endpoint, String path, String requestId) {
        // The stored value is the requestId, which submitAuth later sends as the card image
        // fields.
        uploadedUrls.put(path, requestId);
        boolean start = uploadPendingImages();
        if (start) {
            submitAuth();
        }
    }

    /**
     * Builds the request from the current inputs; the ID number is upper-cased, so a trailing x
     * becomes X. The image fields are set only when uploadedUrls holds at least three entries, and
     * each one only when its path maps to a non-empty value.
     */
    private void submitAuth() {
        hideLoading();
        if (binding != null) {
            RealAuthRequest request = new RealAuthRequest();
            if (binding != null) {
                if (binding.nameInput != null) {
                    request.setUserRealName(binding.nameInput.getText().toString());
                }
                if (binding.accountInput != null) {
                    request.setCardNo(binding.accountInput.getText().toString().toUpperCase());
                }
            }
            if (CollectionUtils.allMapsNotEmpty(uploadedUrls) && CollectionUtils.sizeOf(uploadedUrls) >=3) {
                if (StringUtils.isNotEmpty(uploadedUrls.get(imagePaths.get(0)))) {
                    request.setCardFace(uploadedUrls.get(imagePaths.get(0)));
                }
                if (StringUtils.isNotEmpty(uploadedUrls.get(imagePaths.get(1)))) {
                    request.setCardBack(uploadedUrls.get(imagePaths.get(1)));
                }
                if (StringUtils.isNotEmpty(uploadedUrls.get(imagePaths.get(2)))) {
                    request.setCardHold(uploadedUrls.get(imagePaths.get(2)));
                }
            }
            if (presenter != null){
                presenter.submitAttestation(request);
            }
        }
    }

    @Override
    public void onUploadFailure(String endpoint, String path, String id) {
        // Successful uploads stay in uploadedUrls, so the next submit resumes with the photo that
        // failed.
        binding.submitButton.setEnabled(true);
        hideLoading();
        showError("图片上传失败，请重新上传");
    }
}
