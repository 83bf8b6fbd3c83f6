/*
 * Collects a real-name verification: a name, an ID number and three camera photos, namely the
 * front and back of the ID card and a handheld photo. Each capture lands in a fixed slot of
 * slotPaths, and the three lists are rebuilt from those slots, so retaking a photo replaces it. On
 * submit, each photo not yet uploaded is compressed into a copy and handed to ImageUploader. Every
 * success callback records its URL, and once every captured path has one the form is sent through
 * presenter.submitAttestation. Previously saved attestation data prefills the name and ID fields.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.support.annotation.NonNull;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

import com.lannedex.baselib.utils.DirUtils;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.baselib.utils.ValidationUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivitySmrzBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.base.ImageUploader;
import com.lannedex.yibang.library.network.entities.base.AttestationStatus;
import com.lannedex.yibang.ui.profile.activity.mvp.JNRZContract;
import com.lannedex.yibang.ui.profile.activity.mvp.JNRZPresenter;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMRZActivity extends BaseActivity<JNRZPresenter, ActivitySmrzBinding> implements ImageUploader.UploadCallback, JNRZContract.JNRZView {
    /**
     * Together with cardSide this picks the slot: true means a card side chosen by cardSide, false
     * means the handheld slot.
     */
    private boolean isIdCardSide = true;
    /**
     * Rebuilt after every capture from slotPaths, with card sides from slots 0 and 1 and the
     * handheld photo from slot 2; validateInput needs two of the first and one of the second.
     */
    private List<String> idCardImages,handheldImages;
    /**
     * All non-null slots in slot order; when it holds three entries, the list index equals the
     * slot index, which the upload key and onImageUploaded rely on.
     */
    private List<String> allImagePaths;
    //按位置保存照片：0正面，1反面，2手持
    private String[] slotPaths = new String[3];
    /**
     * A handheld capture also sets this to 1, which showImagePreview checks before showing the
     * handheld preview.
     */
    private int cardSide;//1是正面，2是反面
    //上传图片之后，自动保存进入这个集合
    private Map<String, String> uploadedUrls = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_smrz;
    }

    @Override
    public void initData() {
        setupViews();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect mInsetsMain) {
        super.applyTopInset(mInsetsMain, R.id.rl_toolbar_parent);
    }

    private void setupViews() {
        setToolbarTitle("实名认证");
        // Its result arrives in showAttestationStatus.
        presenter.loadAttestationStatus("1");//获取实名认证信息
        idCardImages = new ArrayList<>();
        handheldImages = new ArrayList<>();
        allImagePaths = new ArrayList<>();
        binding.setListener(this);//set data binding variables
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.rl_id_card_positive://正面身份证照片
                isIdCardSide = true;
                cardSide=1;
                openCamera();
                break;
            case R.id.rl_id_card_opposite://反面身份证照片
                isIdCardSide = true;
                cardSide=2;
                openCamera();
                break;
            case R.id.rl_id_card_hand://手持身份证照片
                isIdCardSide = false;
                cardSide=1;
                openCamera();
                break;
            case R.id.bt_smrz_commit:
                if(validateInput()){
                    // Exactly three captured paths are required. Each slot keeps only its latest
                    // capture, in the order front, back, handheld.
                    if (allImagePaths.size()==3) {
                        showLoadingDialog("正在上传图片", false);
                        for (int i = 0; i < allImagePaths.size(); i++) {
                            String path = allImagePaths.get(i);
                            if (uploadedUrls.get(path) == null) {//判断上传之前，是否上传过图片，不必重复上传(uploadedUrls是成功之后的图片集合，key=本地的url，value=返回的url)
                                // The compressed copy keeps the original file name under the app
                                // root's service folder; decoding is bounded to 1280 by 720 and
                                // the copy is saved at quality 50.
                                String fileName = path.substring(path.lastIndexOf("/") + 1);
                                Bitmap rBitmap = DirUtils.decodeBitmap(path, 1280, 720);//图片地址，设定按多长宽来显示图片
                                String filePath = DirUtils.getRootDir(getActivityContext()) + "/service/";
                                try {//保存压缩后的图片文件
                                    DirUtils.saveBitmap(rBitmap, filePath, fileName, 50);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
//                        图片上传规则：yyyy/MM/dd/yyyyMMddHHmmss_userid_n.png
//                        userid: 当前用户的id
//                        n：表示顺序，0，1，2 ……
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                                SimpleDateFormat stampFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                                String folderName = sdf.format(Calendar.getInstance().getTime());
                                String userId = SharedPrefs.getInstance().getString("user_id", "");
                                // i is the slot index, giving names like
                                // "<folder>/<stamp>_<userId>_2.png" for the handheld photo.
                                String uploadKey = folderName + "/" + stampFormat.format(Calendar.getInstance().getTime()) + "_" + userId + "_" + i + ".png";
                                // The service is started before each upload; results come back to
                                // this activity through onImageUploaded or onImageUploadFailed.
                                ImageUploader.Initializer.start();//启动上传服务
                                ImageUploader.upload(uploadKey,path,filePath+fileName,this);
                            }
                        }
                    } else {
                        showMessage("请上传证件照片");
                    }
                }
                break;
        }
    }

    /**
     * 表单校验
     * @return
     */
    private boolean validateInput() {
        // Checks run in the order name, ID number, two card photos, handheld photo, ID format,
        // then ID content, and stop at the first failure with its message.
        String realName = binding.etRealName.getText().toString();//真实姓名
        String idNumber = binding.etIdNumber.getText().toString();//证件号码
        if(StringUtils.isEmpty(realName)){
            showMessage("请填写真实姓名");
            return false;
        }else if(StringUtils.isEmpty(idNumber)){
            showMessage("请填写证件号码");
            return false;
        }else if(idCardImages.size()<2){
            showMessage("请添加证件照片");
            return false;
        }else if(handheldImages.size()<1){
            showMessage("请添加手持身份证照");
            return false;
        }
        // The number must pass isIdCard15 or isIdCard18 before checkIdCard runs.
        if (!ValidationUtils.isIdCard15(idNumber)&&!ValidationUtils.isIdCard18(idNumber)) {
            showMessage("请填写正确的证件号码");
            return false;
        }
        try {
            // A non-empty returned message means the number was rejected and is shown to the user;
            // if a ParseException is thrown, its trace is printed and validation returns true.
            String msg=ValidationUtils.checkIdCard(idNumber);
            if(msg!=null&&msg.length()>0){
                showMessage(msg);
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return true;
    }

    // 打开相机拍照
    private void openCamera() {
        // Album 2.1 hands the picture to onResult instead of onActivityResult.
        Album.camera(this).image().onResult(new Action<String>() {
            //拍照返回结果
            @Override
            public void onAction(@NonNull String path) {
                // Example: the back side has isIdCardSide true and cardSide 2, giving slot 1; the
                // handheld photo ignores cardSide and uses slot 2.
                slotPaths[isIdCardSide ? cardSide - 1 : 2] = path;
                // The lists are cleared and refilled from all slots, so a retake overwrites its
                // slot instead of adding a fourth path.
                idCardImages.clear();
                handheldImages.clear();
                allImagePaths.clear();
                for (int i = 0; i < slotPaths.length; i++) {
                    if (slotPaths[i] == null) {
                        continue;
                    }
                    if (i < 2) {//身份证照片
                        idCardImages.add(slotPaths[i]);
                    } else {//手持身份证照片
                        handheldImages.add(slotPaths[i]);
                    }
                    allImagePaths.add(slotPaths[i]);
                }
                showImagePreview("file://"+path); //显示预览
            }
        }).start();
    }

    private void showImagePreview(String path) {
        // The same isIdCardSide and cardSide values that chose the slot decide which placeholder
        // to hide and which image view to fill.
        if(isIdCardSide){//身份证照片
            if(cardSide==1){//正面
                binding.layoutPositiveHint.setVisibility(View.GONE);
                binding.ivPositive.setVisibility(View.VISIBLE);
                binding.ivPositive.setImageURI(path);
            }else {
                binding.layoutOppositeHint.setVisibility(View.GONE);
                binding.ivOpposite.setVisibility(View.VISIBLE);
                binding.ivOpposite.setImageURI(path);
            }
        }else if(cardSide==1){//手持身份证照片
            binding.layoutHandHint.setVisibility(View.GONE);
            binding.ivHand.setVisibility(View.VISIBLE);
            binding.ivHand.setImageURI(path);
        }
    }

    @Override
    public void onSubmitSuccess(String msg) {
        showMessage(msg);
        // Returns result code 111 to the launching screen before closing.
        setResult(111);
        finish();
    }

    @Override
    public void showAttestationStatus(AttestationStatus attestationStatus) {
        // Only non-empty saved values overwrite the inputs.
        if(!attestationStatus.getAuth_truename().equals("")){
            binding.etRealName.setText(attestationStatus.getAuth_truename());
        }
        if(!attestationStatus.getAuth_accountno().equals("")){
            binding.etIdNumber.setText(attestationStatus.getAuth_accountno());
        }
    }

    @Override
    public void onImageUploaded(String fileName, String localUrl, String url) {
        uploadedUrls.put(localUrl, url);//将返回来的图片地址存入集合
        StringBuffer idCardStrBuf =new StringBuffer();//正反面身份证照
        StringBuffer handheldStrBuf =new StringBuffer();//手持身份证照
        boolean allPicUploaded = true;
        // Walks the paths in slot order and stops at the first one still lacking a URL, so the
        // form is sent only from the callback that completes the set.
        for (int i = 0; i < allImagePaths.size(); i++) {
            String path = allImagePaths.get(i);
            if (uploadedUrls.get(path) == null) {//有一张照片没有上传成功，停止判断
                allPicUploaded = false;
                break;
            }else{
                // Split by slot: front and back become "u0,u1" and the handheld photo
                // becomes "u2".
                if(i<2){//在身份证正反面之间加逗号
                    idCardStrBuf.append(uploadedUrls.get(path)+",");
                }else{//手持身份证照片
                    handheldStrBuf.append(uploadedUrls.get(path)+",");
                }
            }
        }
        if (allPicUploaded) {//所有图片已全部上传，可以开始提交表单了。
            hideLoading();
            // Drops the trailing comma left by the last append; the length check keeps an empty
            // buffer untouched.
            if(idCardStrBuf.length()> 0) {
                idCardStrBuf.setLength(idCardStrBuf.length() - 1);
            }
            if(handheldStrBuf.length()>0){
                handheldStrBuf.setLength(handheldStrBuf.length()-1);
            }
            String name = binding.etRealName.getText().toString();
            String code = binding.etIdNumber.getText().toString();
            // Name and number are read from the inputs at this moment, so any edits made during
            // upload are what gets submitted.
            presenter.submitAttestation("1",name,"身份证",code,idCardStrBuf.toString(),handheldStrBuf.toString(),"");
        }
    }

    @Override
    public void onImageUploadFailed(String fileName, String localUrl, String error) {
        // Photos already uploaded stay in uploadedUrls, so pressing submit again resends only the
        // missing ones.
        hideLoading();
        showMessage("图片上传失败，请重新上传");
    }
}
