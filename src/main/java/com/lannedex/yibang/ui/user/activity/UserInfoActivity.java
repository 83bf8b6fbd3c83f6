/*
 * Shows the signed-in user's profile and lets them change the avatar, sex and resident area here,
 * and the nickname, signature and other details on screens opened from it. initViews asks the
 * presenter to load the profile, and showUserInfo fills the views and keeps the UserInfo for later
 * clicks. Changes go out through the presenter and come back in the on...Updated callbacks, which
 * cache the new value in preferences and refresh the view. The avatar path runs camera or album,
 * then cropImages under request 100, then an OSS upload whose success hands the access URL to the
 * presenter. Screens opened for a result report back through onActivityResult, keyed by request
 * code.
 */
package com.lannedex.yibang.ui.user.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.databinding.ActivityPersonInfoBinding;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.base.activity.PickCityActivity;
import com.lannedex.yibang.ui.profile.activity.SkillCertificationListActivity;
import com.lannedex.yibang.ui.user.activity.p.UserInfoContract;
import com.lannedex.yibang.ui.user.activity.p.UserInfoPresenter;
import com.lannedex.yibang.ui.user.login.activity.LoginActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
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
import java.util.Map;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity<UserInfoPresenter, ActivityPersonInfoBinding>
        implements OSSUpload.OnFileUploadListener, UserInfoContract.View {
    /**
     * Request code for the area picker; onDestroy also passes this same value back as the result
     * code to whoever started this screen.
     */
    private static final int REQUEST_CODE_PICK_CITY = 2;


    /**
     * 性别
     */
    private ArrayList<String> sexOptions;
    /**
     * Built on the first avatar tap by showHeadPhotoSheet and reused after that.
     */
    private ActionSheet.Builder headPhotoSheet;

    /**
     * Last profile given to showUserInfo; it is null until that call, so readers such as the
     * signature click must handle null.
     */
    private UserInfo userInfo;

    public
    @Override
    int getLayoutId() {
        return R.layout.activity_person_info;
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
    public void initViews() {

        setCenterTitle("个人信息");
        // Picker labels: index 0 is male and index 1 is female, and showSexPicker turns the chosen
        // label into a value through sexToValue.
        sexOptions = new ArrayList<>();
        sexOptions.add("男");
        sexOptions.add("女");

        binding.setClickListener(this);

        presenter.loadUserInfo();
        // Registered here and unregistered in onDestroy, so the subscription lasts as long as the
        // screen.
        RxBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        // Result code 2 goes back to the caller on every exit, whether or not anything was changed
        // here.
        setResult(REQUEST_CODE_PICK_CITY);
        RxBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Every row needs a login; without one, any tap opens LoginActivity instead.
        if (isLogin()) {
            switch (v.getId()) {
                case R.id.ll_head_photo://上传头像
                    showHeadPhotoSheet();
                    break;
                case R.id.ll_user_homepage://个人主页
                    Intent homepageIntent = new Intent(UserInfoActivity.this, UserHomepageActivity.class);
                    homepageIntent.putExtra("userId", JoyUtils.getUserId());
                    startActivity(homepageIntent);
                    break;
                case R.id.ll_user_nike_name://修改昵称
                    Intent intent = new Intent(UserInfoActivity.this, UserNameActivity.class);
                    // Request 200: onActivityResult re-reads the nickname that UserNameActivity
                    // stores in preferences before it returns RESULT_OK.
                    startActivityForResult(intent, 200);
                    break;
                case R.id.ll_user_sex://修改性别
                    showSexPicker();
                    break;
                case R.id.ll_user_sign://修改签名
                    // Stays empty when the profile has not loaded yet, so the signature screen
                    // still opens.
                    String userSign = "";
                    if (userInfo != null) {
                        userSign = userInfo.getUserSign();
                    }
                    startActivity(UpdateUserSignActivity.createIntent(getActivityContext(), userSign));
                    break;
                case R.id.ll_user_choose_local://修改常驻地区
                    // The area picker is seeded from the stored district. The district's area
                    // record gives a parent code, and that parent's own code becomes the province.
                    // If the preference is blank or either lookup returns null, provinceCode stays
                    // null and only the district code is passed.
                    String localDistrictCode = Utils.getPreference().getString("locationDistrictCode", "");
                    String provinceCode = null;
                    if (StringUtils.isNotBlankText(localDistrictCode)) {
                        Area localAddr = AreaConfig.getAreaByCode(localDistrictCode);
                        if (localAddr != null) {
                            Area provinceAddr = AreaConfig.getAreaByCode(localAddr.getParentCode());
                            if (provinceAddr != null) {
                                provinceCode = provinceAddr.getAreaCode();
                            }
                        }
                    }
                    Intent pickCityIntent = PickCityActivity.createTypeSixIntent(getActivityContext(), provinceCode, localDistrictCode);
                    startActivityForResult(pickCityIntent, REQUEST_CODE_PICK_CITY);
                    break;
                case R.id.ll_user_be_good://能做什么
                    startActivity(new Intent(UserInfoActivity.this, UserGoodAtActivity.class));
                    break;
                case R.id.ll_account_bind://账号绑定
                    startActivity(new Intent(UserInfoActivity.this, SocialAccountBindActivity.class));
                    break;
                case R.id.ll_user_authentication://身份认证
                    startActivityForResult(new Intent(UserInfoActivity.this, IdentityAuthenticationActivity.class),
                            AppConstants.IDENTITY_REQUEST_CODE);
                    break;
                case R.id.ll_skill_certification:
                    Intent skillIntent = new Intent(UserInfoActivity.this, SkillCertificationListActivity.class);
                    startActivity(skillIntent);
                    break;


            }
        } else {
            startActivity(new Intent(getActivityContext(), LoginActivity.class));
        }
    }

    /**
     * 修改性别
     */
    private void showSexPicker() {
        // A new picker is built on each tap. The listener calls the presenter only when the picked
        // label differs from the one on screen, so picking the current sex again sends nothing.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(UserInfoActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String selected = sexOptions.get(options1);
                if (!selected.equals(binding.sexText.getText())) {

                    presenter.updateSex(sexToValue(selected));
                }
            }

        }).setSubmitText("保存").setCancelText("取消")
                .setSubmitColor(getResources().getColor(R.color.colorTextYellow))
                .setCancelColor(getResources().getColor(R.color.colorText999999))
                .build();
        pvOptions.setPicker(sexOptions);
        pvOptions.show();
    }

    /**
     * Maps 男 to 1 and any other label to 2; onSexUpdated turns these same codes back into text.
     */
    private Integer sexToValue(String sex) {
        return sex.equals("男") ? 1 : 2;
    }

    public void showHeadPhotoSheet() {
        if (headPhotoSheet == null) {
            headPhotoSheet = createActionSheet();
        }
        headPhotoSheet.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // A null intent skips both the label update and the upload.
            case REQUEST_CODE_PICK_CITY://更改地址信息
                if (data != null) {
                    String cityCode = data.getStringExtra("cityCode");
                    String cityName = data.getStringExtra("cityName");
                    String districtCode = data.getStringExtra("districtCode");
                    String districtName = data.getStringExtra("districtName");
                    if (binding != null) {
                        // The labels are set here rather than in onUserInfoUpdated, which only
                        // shows a message.
                        binding.setLeftText(cityName);
                        binding.setRightText(districtName);
                        // invalidateAll makes the binding re-evaluate, so the new city and
                        // district texts appear.
                        binding.invalidateAll();
                    }
                    if (presenter != null) {
                        // Sends the city and district codes under the keys localCity and
                        // localDistrict.
                        Map<String, Object> userInfoMap = RequestData.create().put("localCity", cityCode)
                                .put("localDistrict", districtCode).buildMap();
                        presenter.uploadUserInfo(userInfoMap);
                    }
                }
                break;
            case 100://裁剪后上传头像
                // Only a finished crop (RESULT_OK) starts an upload; any other result code does
                // nothing.
                if (resultCode == RESULT_OK) {
                    showMessage("正在上传图片");
                    ArrayList<String> croppedPaths = Durban.parseResult(data);
                    // The object key has the form "yyyy/MM/dd" folder + "/" + "yyMMddHHmmss" stamp
                    // + "_" + user id + "_0.png". With user 42 it ends in "_42_0.png".
                    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd");
                    // Both formats use the default locale, and the clock is read once for the
                    // folder and again for the stamp.
                    SimpleDateFormat timeFormat = new SimpleDateFormat("yyMMddHHmmss");
                    String objectKey = dayFormat.format(Calendar.getInstance().getTime()) + "/"
                            + timeFormat.format(Calendar.getInstance().getTime()) + "_" + JoyUtils.getUserId() + "_0.png";
                    // Only the first cropped file is uploaded, and its path is passed as both
                    // local-file arguments. This activity is the listener, so the outcome arrives
                    // in onUploadSuccess or onUploadFailure.
                    OSSUpload.OSSUploadManager.getInstance().upload(objectKey, croppedPaths.get(0), croppedPaths.get(0), this);
                }
                break;
            case 200:
                // On RESULT_OK the label takes the userNickName preference; a blank value leaves
                // the old label.
                if (resultCode == RESULT_OK) {
                    String nickName = Utils.getPreference().getString("userNickName");
                    if (StringUtils.isNotBlankText(nickName)) {
                        binding.nickNameText.setText(nickName);
                    }
                }
                break;
        }
    }

    private void cropImages(List<String> uris) {
        // Sends the chosen paths to the crop screen under request code 100, which onActivityResult
        // turns into an upload. The cast needs an ArrayList, and both openCamera and openAlbum
        // pass one. Both aspect-ratio arguments are the same constant, so the crop is square, and
        // the output goes to a temp folder under the app directory.
        Durban.with(UserInfoActivity.this)
                .title("裁剪图片")
                .inputImagePaths((ArrayList<String>) uris)                        //原图集合。
                .outputDirectory(FileUtils.getAppDir(UserInfoActivity.this) + File.separator + "temp")//图片输出文件夹。
                .maxWidthHeight(AppConstants.CROP_OUTPUT_SIZE, AppConstants.CROP_OUTPUT_SIZE)      //图片输出尺寸。
                .aspectRatio((float) AppConstants.IDENTITY_REQUEST_CODE, (float) AppConstants.IDENTITY_REQUEST_CODE) //图片裁剪宽高比。
                .compressFormat(1)
                .compressQuality(AppConstants.CROP_QUALITY)
                .gesture(3)
                .controller(Controller.newBuilder()
                        .enable(false)
                        .rotation(true)
                        .rotationTitle(true)
                        .scale(true)
                        .scaleTitle(true)
                        .build())
                .requestCode(100)
                .start();
    }


    @Override
    public void showUserInfo(UserInfo info) {
        // Kept so the signature click can pass the current sign on.
        userInfo = info;
        // An empty or missing head icon falls back to the bundled default image.
        String icon = JoyUtils.buildImageUrl(info.getUserHeadIcon(), R.mipmap.nomal_user_icon);
        binding.headIcon.setImageURI(icon);
        binding.accountText.setText(info.getUserMobile());
        binding.nickNameText.setText(info.getUserNickName());
        // Only the female constant shows 女; any other value shows 男.
        binding.sexText.setText(NumberUtils.isEqual(info.getUserSex(), AppConstants.SEX_FEMALE) ? "女" : "男");
    }

    @Override
    public void onHeadIconUpdated(String iconUrl) {
        // showError is also used here for success messages.
        showError("修改成功");
        // The new URL is cached under userIcon before the view shows it.
        Utils.getPreference().putValue("userIcon", iconUrl);
        String icon = JoyUtils.buildImageUrl(iconUrl, R.mipmap.nomal_user_icon);
        binding.headIcon.setImageURI(icon);
    }

    @Override
    public void onSexUpdated(Integer sex) {
        showError("修改成功");
        Utils.getPreference().putValue("userSex", sex);
        // 1 shows 男 and anything else shows 女, matching sexToValue.
        binding.sexText.setText(sex == 1 ? "男" : "女");
    }

    @Override
    public void onUserInfoUpdated(Map<String, Object> result) {
        // Only shows a message; onActivityResult has already set the area labels.
        showError("修改成功");
    }

    @Override
    public void openCamera() {
        // Takes one photo; a non-blank path is wrapped in a one-item list and sent to cropImages,
        // and a blank path does nothing.
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        onPicked(result);
                    }

                    public void onPicked(@NonNull String imagePath) {
                        if (StringUtils.isNotBlankText(imagePath)) {
                            List<String> albums = new ArrayList<>();
                            albums.add(imagePath);
                            cropImages(albums);
                        }
                    }
                }).start();
    }

    @Override
    protected void openAlbum() {
        // Lets the user pick up to ALBUM_SELECT_COUNT images and sends all their paths to the crop
        // screen, but the upload after cropping uses only the first result.
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.ALBUM_COLUMN_COUNT)
                .selectCount(NumberConfig.ALBUM_SELECT_COUNT)
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        onAlbumWorkDone(result);
                    }

                    public void onAlbumWorkDone(@NonNull ArrayList<AlbumFile> result) {
                        // An empty result sends nothing to the crop screen.
                        if (CollectionUtils.allNotEmpty(result)) {
                            ArrayList<String> albums = new ArrayList<>();
                            for (AlbumFile album : result) {
                                String path = album.getPath();
                                albums.add(path);
                            }

                            cropImages(albums);
                        }
                    }
                }).start();
    }

    @Override
    public void onUploadSuccess(String objectKey, String localFile, String accessUrl) {
        // The loading indicator is hidden first, on success and on failure alike.
        hideLoading();
        if (presenter != null) {
            // The presenter receives the access URL, not the object key.
            presenter.updateHeadIcon(accessUrl);
        }
    }

    @Override
    public void onUploadFailure(String objectKey, String localFile, String accessUrl) {
        hideLoading();
        showError("上传失败，请重新尝试");
    }
}
