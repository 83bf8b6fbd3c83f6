/*
 * Shows the user's profile fields saved in SharedPrefs and lets each row be changed, either in
 * place or through another screen. Clicks are dispatched in onNoDoubleClick. Sex and birthday use
 * in-page pickers and send the change straight to the presenter. Name, intro, phone, city and
 * attestation open other activities, and their answers come back through onActivityResult. A new
 * head picture goes from camera or album to a Durban crop under request code 200, then to an
 * upload and presenter.updateHeadPic. isChangingHead and headBitmap carry that flow until
 * onHeadSaved draws the picture, and nickname changes arrive over RxBus while the activity is
 * registered.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.baselib.utils.BitmapUtils;
import com.lannedex.baselib.utils.DirUtils;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.PersonInfoBinding;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.base.ImageUploader;
import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.ui.home.activity.FixPositionActivity;
import com.lannedex.yibang.ui.user.activity.UserNameActivity;
import com.lannedex.yibang.ui.profile.activity.presenter.PersonInfoContract;
import com.lannedex.yibang.ui.profile.activity.presenter.PersonInfoPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter,PersonInfoBinding> implements PersonInfoContract.View2{

    /**
     * Decoded from the cropped file in onActivityResult, and drawn, rounded, only when onHeadSaved
     * reports the save.
     */
    private Bitmap headBitmap;
    /**
     * Picker rows whose order matters: the index chosen in showSexPicker is read back from this
     * list, so index 0 is 男 and index 1 is 女.
     */
    private ArrayList<String> sexOptions;

    /*标志正在修改用户头像*/
    private boolean isChangingHead = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public int getPageCode() {
        return 12;
    }

    @Override
    public void initView() {
        String sex=SharedPrefs.getInstance().getString("user_sex");
        String birthday=SharedPrefs.getInstance().getString("user_birthday");
        String headPic=SharedPrefs.getInstance().getString("user_headpic");
        // Each row and the head image use this activity as their click listener, and the view-id
        // switch in onNoDoubleClick handles them.
        binding.llUserAttestation.setOnClickListener(this);
        binding.llUserIntroduce.setOnClickListener(this);
        binding.llUserPhone.setOnClickListener(this);
        binding.llUserBir.setOnClickListener(this);
        binding.llUserCity.setOnClickListener(this);
        binding.llUserName.setOnClickListener(this);
        binding.llUserHead.setOnClickListener(this);
        binding.ivUserHead.setOnClickListener(this);
        binding.llUserSex.setOnClickListener(this);

        sexOptions=new ArrayList<>();
        sexOptions.add("男");
        sexOptions.add("女");


        //初始化个人信息
        binding.tvUserIntroduce.setText(SharedPrefs.getInstance().getString("user_intro"));
        binding.tvRegMobile.setText(SharedPrefs.getInstance().getString("user_regmobile"));
        binding.tvNickname.setText(SharedPrefs.getInstance().getString("user_nickname"));
        binding.tvTitleName.setText(SharedPrefs.getInstance().getString("user_nickname"));
        binding.tvUserCity.setText(SharedPrefs.getInstance().getString("user_city"));
        // Sex and birthday are written only when a non-empty value is saved, so the layout's own
        // text stays for users who never set them.
        if(!StringUtils.isEmpty((CharSequence) sex)){
            binding.tvUserSex.setText(sex);
        }
        if(!StringUtils.isEmpty((CharSequence) birthday)){
            binding.tvUserBir.setText(birthday);
        }
        binding.tvUserPhone.setText(SharedPrefs.getInstance().getString("user_workmobile"));
        if(!StringUtils.isEmpty((CharSequence) headPic)){
            // headPic is appended to the image host prefix, so it holds a relative key rather than
            // a full URL; onActivityResult sends the same kind of key for a new head picture.
            binding.ivUserHead.setImageURI("http://images.example/"+headPic);
        }

        //初始化toolbar
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.icon_back); //添加自定义的
        //设置监听
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        //设置滚动监听
        binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The title appears once the app bar has scrolled up by at least half the header
                // height; for example, with a 400px header it shows at offset -200 or below, and
                // otherwise a blank title is set.
                if (verticalOffset <= - binding.headerLayout.getHeight()/2){
                    binding.collapsingToolbar.setTitle(SharedPrefs.getInstance().getString("user_nickname"));
                } else {
                    binding.collapsingToolbar.setTitle(" ");
                }
            }
        });

        // Registration lets nameChanged receive tag 20006 events, and onDestroy removes it so the
        // destroyed activity no longer gets them.
        RxBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onNoDoubleClick(View view) {
        // Each launched screen has its own request code: 111 name, 333 intro, 444 city, 222 phone
        // and 888 attestation. onActivityResult matches 444 and 200 by requestCode, and matches
        // 222 and 333 against resultCode.
        switch (view.getId()){
            case R.id.ll_user_head:
            case R.id.iv_user_head:
                // Set before the picker so that a crop result reaching onActivityResult is treated
                // as a head change; only onHeadSaved clears it.
                isChangingHead=true;
                showPhotoPicker();
                break;
            case R.id.ll_user_name:
                Intent nameIntent=new Intent(this,UserNameActivity.class);
                startActivityForResult(nameIntent,111);
                break;
            case R.id.ll_user_sex:
                showSexPicker();
                break;
            case R.id.ll_user_introduce:
                Intent introduceIntent=new Intent(this,IntroduceSelfActivity.class);
                startActivityForResult(introduceIntent,333);
                break;
            case R.id.ll_user_city:
                Intent locationIntent = new Intent(this, FixPositionActivity.class);
                startActivityForResult(locationIntent, 444);
                break;
            case R.id.ll_user_bir:
                showBirthdayPicker();
                break;
            case R.id.ll_user_phone:
                Intent changeTelIntent=new Intent(this,ChangeTelActivity.class);
                startActivityForResult(changeTelIntent,222);
                break;
            case R.id.ll_user_attestation:
                // Attestation opens directly when user_authen is unset or 1. Any other stored
                // value first shows a dialog whose go button opens the same screen with the same
                // request code.
                boolean isAttestation= "1".equals(SharedPrefs.getInstance().getString("user_authen"));
                if(StringUtils.isEmpty((CharSequence) SharedPrefs.getInstance().getString("user_authen"))||isAttestation){
                    Intent attestation = new Intent(this, AttestationActivity.class);
                    startActivityForResult(attestation,888);
                }else {
                    showAttestationDialog();
                }
                break;
        }
    }

    /**
     * 弹出相机相册选择框
     */
    public void showPhotoPicker(){
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "图库")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Index 0 is 拍照 and 1 is 图库, in the order given to setOtherButtonTitles.
                        // Each branch requests its permissions first and opens the source only
                        // when all of them are granted, so a denial does nothing.
                        switch (index) {
                            case 0:
                                //拍照
                                RxPermissions rxPermissions = new RxPermissions(PersonInfoActivity.this);
                                rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(@NonNull Boolean granted) throws Exception {
                                                if (granted) {
                                                    openCamera();
                                                }
                                            }
                                        });
                                break;
                            case 1:
                                //相册
                                RxPermissions rxPermissions1 = new RxPermissions(PersonInfoActivity.this);
                                rxPermissions1.request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(@NonNull Boolean granted) throws Exception {
                                                if (granted) {
                                                    openAlbum();
                                                }
                                            }
                                        });

                                break;
                        }
                    }
                }).show();
    }

    /**
     * 弹出性别选择框
     */
    private void showSexPicker(){
        OptionsPickerView pvOptions=new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the row index in sexOptions. The label is shown at once and its code
                // is sent without waiting for the presenter's answer.
                String sex=sexOptions.get(options1);
                binding.tvUserSex.setText(sex);
                presenter.updateSex(toSexCode(sex));
            }
        }).setSubmitText("保存").setCancelText("取消").setSubmitColor(getResources().getColor(R.color.colorTextYellow)).setCancelColor(getResources().getColor(R.color.colorText999999)).build();
        pvOptions.setPicker(sexOptions);
        pvOptions.show();
    }

    /**
     * Maps 男 to 1, and every other string, including 女, to 2; the picker only passes items from
     * sexOptions.
     */
    private String toSexCode(String sex){
        if(sex.equals("男")){
            return "1";
        }else{
            return "2";
        }
    }

    /**
     * 弹出日期选择框
     */
    private void showBirthdayPicker(){
        //时间戳转化为DATE对象(系统当前时间)
        long datetime = System.currentTimeMillis();
        // This calendar, set to now, is the upper bound in setRangDate, so a birthday in the
        // future cannot be picked; setType keeps only the year, month and day columns.
        Calendar calendar = new GregorianCalendar();
        calendar.setTime(new Date(datetime));
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The label and the request both use the yyyy-MM-dd text from formatDate.
                binding.tvUserBir.setText(formatDate(date));
                presenter.updateBirthday(formatDate(date));
            }
        }).setType(new boolean[]{true,true,true,false,false,false}).setCancelText("取消").setCancelColor(getResources().getColor(R.color.colorText999999)).setSubmitText("保存").setRangDate(null,calendar).setSubmitColor(getResources().getColor(R.color.colorTextYellow)).build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * Builds a dialog with a custom view. Both buttons dismiss it, and the go button first starts
     * AttestationActivity with request code 888, as the direct path does.
     */
    private void showAttestationDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //自定义View
        View view = View.inflate(this, R.layout.dialog_attestation, null);
        builder.setView(view);
        builder.setCancelable(true);
        //获取控件
        Button dialog_cancel= (Button) view.findViewById(R.id.dialog_cancel);//取消
        Button dialog_go= (Button) view.findViewById(R.id.dialog_go);//确定
        final AlertDialog dialog = builder.create();
        //点击事件
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent attestation = new Intent(PersonInfoActivity.this, AttestationActivity.class);
                startActivityForResult(attestation,888);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 处理返回的数据
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data  返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Camera and album picks go to cropping from their callbacks. The cropped result returns
        // here as 200.
        switch (requestCode){
            case 0://城市选择
                String city = data.getStringExtra("city");
                binding.tvUserCity.setText(city);
                break;
            // The city from FixPositionActivity is not shown here; the label changes in
            // onCityUpdated only when the server result is 1.
            case 444:
                if (data != null) {
                    String position = data.getStringExtra("picked_city");
                    presenter.updateCity(position);
                }
                break;
            case 200: //裁剪返回
                if (resultCode == Activity.RESULT_OK) {
                    // Only the first cropped path is used, which matches selectCount(1) in the
                    // album and the single camera path.
                    ArrayList<String> mPath = Durban.parseResult(data); //裁剪以后的图片路径
                    headBitmap= BitmapFactory.decodeFile(mPath.get(0));
                    // When isChangingHead is false, the decoded bitmap is kept but nothing is
                    // uploaded.
                    if(isChangingHead){

                        SimpleDateFormat folderFormat = new SimpleDateFormat("yyyy/MM/dd");
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        // The key has the form "<yyyy/MM/dd>/<yyyyMMddHHmmss>_<user_id>_0.png". If
                        // no user_id is saved, the id part is empty.
                        String key = folderFormat.format(Calendar.getInstance().getTime())+"/" +simpleDateFormat.format(Calendar.getInstance().getTime())+"_"+SharedPrefs.getInstance().getStringOrDefault("user_id", "")+"_0"+".png";
                        // The uploader is initialised before each upload. updateHeadPic sends the
                        // same key that upload received, not the local file path.
                        ImageUploader.Initializer.init();
                        ImageUploader.upload(key,mPath.get(0),mPath.get(0),null);
                        presenter.updateHeadPic(key);
                    }
                }
                break;
        }

        // This second switch reads resultCode. 222 sets the phone label and then falls through to
        // 333, so a 222 result refreshes both phone and intro from SharedPrefs.
        switch (resultCode){
            case 222:
                binding.tvUserPhone.setText(SharedPrefs.getInstance().getString("user_workmobile"));
            case 333:
                binding.tvUserIntroduce.setText(SharedPrefs.getInstance().getString("user_intro"));
                break;
        }
    }

    /**
     * The payload is ignored and both nickname labels are reloaded from SharedPrefs, so the new
     * user_nickname has to be saved before the event is posted.
     */
    @Subscribe(tag = 20006)
    public void nameChanged(Object para){
        binding.tvNickname.setText(SharedPrefs.getInstance().getString("user_nickname"));
        binding.tvTitleName.setText(SharedPrefs.getInstance().getString("user_nickname"));
    }
    /**
     * 打开相机
     */
    private void openCamera() {
        // Album 2.1 hands the picture to onResult instead of onActivityResult.
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String path) {
                        // Wraps the single path in a mutable ArrayList because startCrop casts its
                        // argument to ArrayList.
                        startCrop(new ArrayList<>(Collections.singletonList(path)));
                    }
                })
                .start();
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // multipleChoice is set, but selectCount(1) caps the pick at one file, and camera(true)
        // also allows taking a photo from inside the gallery.
        Album.image(this)
                .multipleChoice()
                .widget(Widget.newDarkBuilder(this).title("图库").build())
                .selectCount(1)
                .columnCount(3)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> files) {
                        // Collected into an ArrayList so that the cast in startCrop holds.
                        List<String> paths = new ArrayList<>();
                        for (AlbumFile file : files) {
                            paths.add(file.getPath());
                        }
                        startCrop(paths);
                    }
                })
                .start();
    }
    /**
     * 开始裁剪
     */
    private void startCrop( List<String> mPathList) {
        // The crop is written to the temp folder under the app directory as a square image of at
        // most 500x500 at quality 30, and requestCode(200) routes the result to case 200 in
        // onActivityResult.
        Durban.with(this)
                .title("裁剪图片")
                .inputImagePaths((ArrayList<String>) mPathList)
                .outputDirectory(DirUtils.getAppDir(this)+ File.separator + "temp")
                .maxWidthHeight(500, 500)
                .aspectRatio(1f, 1f)
                .compressFormat(1)
                .compressQuality(30)
                .gesture(3)
                .controller(
                        Controller.newBuilder()
                                .enable(false)
                                .rotation(true)
                                .rotationTitle(true)
                                .scale(true)
                                .scaleTitle(true)
                                .build())
                .requestCode(200)
                .start();
    }

    private String formatDate(Date date){
        // A new formatter is made on each call and uses the device's default time zone, so the day
        // shown is the local day of the picked date.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showSaveError(String message) {
        showToast(message);
    }

    @Override
    public void onHeadSaved(String message) {
        // Draws the bitmap decoded in onActivityResult as a circle, and ends the head-change flow
        // by clearing isChangingHead.
        showToast(message);
        binding.ivUserHead.setImageBitmap(BitmapUtils.toRoundBitmap(headBitmap));
        isChangingHead=false;
    }

    @Override
    public void onCityUpdated(ResponseData response,String city) {
        // The server message is shown whatever the outcome. The label changes only when getResult
        // is 1, and it uses the city the caller passed rather than one taken from the response.
        showToast(response.getRetmsg());
        if(response.getResult()==1){
            binding.tvUserCity.setText(city);
        }
    }
}
