/*
 * Edits the user's self-introduction: three text fields plus up to three photos. Photos are taken
 * with the camera or picked from the gallery, cropped with Durban, and received in
 * onActivityResult, which appends each local path to photoPaths and a generated server file name
 * to photoNames. Commit sends the texts and names to the presenter, and when onSubmitResult
 * receives the success text it uploads every file under its name, sets result 333 and finishes.
 * The commit button is enabled while hasContent holds, and the back key asks before discarding
 * edits.
 */
package com.lannedex.yibang.ui.profile.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.baoyz.actionsheet.ActionSheet;
import com.lannedex.baselib.utils.DirUtils;
import com.lannedex.baselib.utils.SharedPrefs;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ActivityIntroduceSelfBinding;
import com.lannedex.yibang.adapter.PhotoAdapter;
import com.lannedex.yibang.base.BaseActivity;
import com.lannedex.yibang.base.ImageUploader;
import com.lannedex.yibang.ui.profile.activity.presenter.IntroduceSelfContract;
import com.lannedex.yibang.ui.profile.activity.presenter.IntroduceSelfPresenter;
import com.lannedex.yibang.widget.HomepageCustomView.helper.MessageHelper;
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
import java.util.List;

/**
 * 编辑自我简介界面
 */

public class IntroduceSelfActivity extends BaseActivity<IntroduceSelfPresenter,
        ActivityIntroduceSelfBinding> implements View.OnClickListener, PhotoAdapter.OnPhotosChangeListener, IntroduceSelfContract.View {

    /**
     * Shows photoPaths as a horizontal strip; it is built on that same list object, so the
     * notifyDataSetChanged calls after list edits refresh it.
     */
    private PhotoAdapter photoAdapter;
    /**
     * Parallel lists: photoNames at index i is the server name for the file at photoPaths index i,
     * so every add and remove must touch both at the same index.
     */
    private ArrayList<String> photoPaths, photoNames;
    /**
     * Holds the most recently built chooser sheet.
     */
    private ActionSheet.Builder actionSheet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intrduce_self;
    }

    @Override
    public void initView() {
        setupViews();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, R.id.rl_toolbar_parent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the screen closes only when the dialog's
        // confirm button calls finish; cancel just dismisses the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            new AlertDialog.Builder(IntroduceSelfActivity.this)
                    .setMessage("确认放弃编辑内容吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private void setupViews() {
        setToolbarTitle("编辑简介");
        photoPaths = new ArrayList<>();
        photoNames = new ArrayList<>();
        binding.llAddPhoto.setOnClickListener(this);
        binding.btCommit.setOnClickListener(this);

        // A horizontal LinearLayoutManager lays the photos out in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(manager);
        // The adapter receives the photoPaths list itself, which is why later in-place edits to it
        // show up after a refresh.
        photoAdapter = new PhotoAdapter(this, photoPaths);
        photoAdapter.setOnPhotosChangeListener(this);
        photoAdapter.setOnItemClickListener(new PhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                //查看图片
                previewPhoto(position);
            }
        });
        binding.recyclerView.setAdapter(photoAdapter);

        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each of the three watchers shows its own field's length and enables commit when that
            // field is non-empty. Commit is disabled only when no field and no photo has content.
            @Override
            public void afterTextChanged(Editable s) {
                binding.etTitle2.setText(String.valueOf(binding.etTitle.getText().length()));

                if (binding.etTitle.getText().length() != 0) {
                    binding.btCommit.setEnabled(true);
                    binding.btCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_border_yellow_deep));
                } else if (!hasContent()) {
                    binding.btCommit.setEnabled(false);
                    binding.btCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_b2b2b2_round_8));
                }

            }
        });

        binding.etWantDoPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.etWantDoPlace2.setText(String.valueOf(binding.etWantDoPlace.getText().length()));

                if (binding.etWantDoPlace.getText().length() != 0) {
                    binding.btCommit.setEnabled(true);
                    binding.btCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_border_yellow_deep));
                } else if (!hasContent()) {
                    binding.btCommit.setEnabled(false);
                    binding.btCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_b2b2b2_round_8));
                }
            }
        });

        binding.etWantDoObject.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.etWantDoObject2.setText(String.valueOf(binding.etWantDoObject.getText().length()));

                if (binding.etWantDoObject.getText().length() != 0) {
                    binding.btCommit.setEnabled(true);
                    binding.btCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_border_yellow_deep));
                } else if (!hasContent()) {
                    binding.btCommit.setEnabled(false);
                    binding.btCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.rectangle_b2b2b2_round_8));
                }
            }
        });
    }


    /**
     * True while any text field or the photo list has content; the watchers use it so that
     * clearing one field leaves commit enabled while another field or a photo still has content.
     */
    private boolean hasContent() {
        return binding.etTitle.getText().length() != 0
                || binding.etWantDoPlace.getText().length() != 0
                || binding.etWantDoObject.getText().length() != 0
                || photoPaths.size() != 0;
    }

    //放大图片
    private void previewPhoto(int position) {
        // Guards against a position at or beyond the end of the list, which would otherwise pass a
        // bad index to the gallery.
        if (position < photoPaths.size()) {
            // Album 2.1 hands the previewed list to onResult instead of onActivityResult.
            Album.gallery(this)
                    .checkedList(photoPaths)
                    .currentPosition(position)
                    .checkable(false)
                    .onResult(new Action<ArrayList<String>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<String> result) {
                            // Photos missing from the preview result are removed from both
                            // lists in place.
                            for (int i = photoPaths.size() - 1; i >= 0; i--) {
                                if (!result.contains(photoPaths.get(i))) {
                                    photoPaths.remove(i);
                                    photoNames.remove(i);
                                }
                            }
                            photoAdapter.notifyDataSetChanged();
                        }
                    })
                    .start();
        }
    }

    @Override
    public void onNoDoubleClick(View v) {

        switch (v.getId()) {
            // Closes directly, without the confirm dialog the back key shows.
            case R.id.title_left:
                finish();
                break;

            case R.id.ll_add_photo:
                // The keyboard is hidden before the chooser is scheduled so the sheet does not
                // open over it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                showPhotoChooser();
                break;

            case R.id.bt_commit:

                String title = binding.etTitle.getText().toString();
                String wantDoPlace = binding.etWantDoPlace.getText().toString();
                String wantDoObject = binding.etWantDoObject.getText().toString();

                // Sends the generated server names, not local paths; the files themselves are
                // uploaded only after the presenter reports success in onSubmitResult.
                presenter.submitIntroduce(title, wantDoPlace, wantDoObject, photoNames);

                break;
        }
    }

    /**
     * Takes the first path and name, uploads that file under that name and removes both, repeating
     * until the lists are empty. The loop ends only through the break on an empty list, so the
     * return value is true once it finishes; onSubmitResult relies on it as the upload outcome.
     */
    private boolean uploadPhotos() {
        for (int size = 0; size <= photoPaths.size(); ) {
            if (photoPaths.size() == 0) {
                break;
            }
            String imagePath = photoPaths.get(0);
            String imageName = photoNames.get(0);

            //初始化ImageUploader
            ImageUploader.Initializer.init();

            ImageUploader.upload(imageName, imagePath, imagePath, null);
            photoPaths.remove(0);
            photoNames.remove(0);
        }

        return photoPaths.size() > 0 ? false : true;
    }

    /**
     * 弹出图片选择器
     */
    public void showPhotoChooser() {
        // The Handler is created on the UI thread, so the sheet is built and shown there 300 ms
        // after the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                actionSheet = ActionSheet
                        .createBuilder(IntroduceSelfActivity.this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles("拍照", "图库")
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                // Index 0 is the camera, which needs camera and external write
                                // permission; index 1 is the gallery, which needs read permission.
                                // If permission is refused, nothing happens.
                                switch (index) {
                                    case 0:
                                        new RxPermissions(IntroduceSelfActivity.this)
                                                .request(Manifest.permission.CAMERA,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                                                        if (aBoolean) {
                                                            // 已授权（Allow）
                                                            openCamera();
                                                        }
                                                    }
                                                });
                                        break;

                                    case 1:
                                        new RxPermissions(IntroduceSelfActivity.this)
                                                .request(Manifest.permission.READ_EXTERNAL_STORAGE)
                                                .subscribe(new Consumer<Boolean>() {
                                                    @Override
                                                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                                                        if (aBoolean) {
                                                            // 已授权（Allow）
                                                            openAlbum();
                                                        }
                                                    }
                                                });


                                        break;
                                }
                            }
                        });
                actionSheet.show();
            }
        }, 300);
    }

    /**
     * 打开拍照界面
     */
    private void openCamera() {
        // The captured path is wrapped in a new ArrayList, so the cast in cropPhotos holds for the
        // camera path as well.
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String path) {
                        //利用durban的cropper来裁剪图片
                        cropPhotos(new ArrayList<>(Collections.singletonList(path)));
                    }
                })
                .start();
    }

    /**
     * 打开图库
     */
    private void openAlbum() {
        // The gallery enforces the three-photo limit; for example with one photo held, selectCount
        // allows up to 2 more.
        if (photoPaths.size() >= 3) {
            MessageHelper.showMessage(IntroduceSelfActivity.this, "最多选择3张图片");
            return;
        }
        Album.image(this)
                .multipleChoice()
                .widget(Widget.newDarkBuilder(this).title("图库").build())
                .selectCount(3 - photoPaths.size())
                .columnCount(3)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> files) {
                        // Only the file paths are kept, collected into an ArrayList so cropPhotos
                        // can cast the list.
                        List<String> pathList = new ArrayList<>();
                        for (AlbumFile file : files) {
                            pathList.add(file.getPath());
                        }
                        cropPhotos(pathList);
                    }
                })
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 comes from cropPhotos.
        switch (requestCode) {
            case 200:
                if (resultCode == RESULT_OK) {
                    // On success the cropped output paths come back from Durban for request code
                    // 200, the same code cropPhotos sets.
                    String imageName = "";
                    ArrayList<String> outputList = Durban.parseResult(data);
                    // Each cropped file gets a name like
                    // yyyy/MM/dd/yyyyMMddHHmmss_<user_id>_<n><ext>. For example, n = 1 and "x.JPG"
                    // end in "_1.jpg". The number n is the count of names already held. Every
                    // path must contain a dot, or substring gets -1 and throws.
                    for (int i = 0; i < outputList.size(); i++) {
                        String pathStr = outputList.get(i);
                        //上传图像服务器命名规则: 日期(yyyy/MM/dd)/日期时间_用户Id_序号+小写文件后缀名
                        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd");
                        SimpleDateFormat sSubFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                        imageName = sDateFormat.format(Calendar.getInstance().getTime()) + "/" +
                                sSubFormat.format(Calendar.getInstance().getTime()) + "_" +
                                SharedPrefs.getInstance().getString("user_id", "") + "_" + photoNames.size() +
                                pathStr.substring(pathStr.lastIndexOf(".")).toLowerCase();

                        // The path and its name are appended together to keep the two lists
                        // aligned.
                        photoPaths.add(pathStr);
                        photoNames.add(imageName);
                    }

                    photoAdapter.notifyDataSetChanged();

                    // Photos alone count as content, so commit is enabled here even if all text
                    // fields are empty.
                    if (photoPaths.size() != 0) {
                        binding.btCommit.setEnabled(true);
                        binding.btCommit.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_border_yellow_deep));
                    }
                }
                break;
        }
    }

    /**
     * 利用durban的cropper来裁剪图片
     *
     * @param pathList 图片路径集合
     */
    private void cropPhotos(List<String> pathList) {

        // Both callers pass an ArrayList, so the raw class cast for inputImagePaths succeeds.
        // Crops are square (1:1), at most 500 by 500, written under the cache temp folder at
        // quality 30, and their result returns to onActivityResult through request code 200.
        Durban.with(this)
                .title("裁剪图片")                  // 标题
                .inputImagePaths(ArrayList.class.cast(pathList))
                .outputDirectory(DirUtils.getCacheDir(this) + File.separator + "temp") // 输出目录
                .maxWidthHeight(500, 500)
                .aspectRatio(1F, 1F)
                .compressFormat(1)
                .compressQuality(30)
                .gesture(3)
                .controller(Controller.newBuilder()
                        .enable(false)
                        .rotation(true)
                        .rotationTitle(true)
                        .scale(true)
                        .scaleTitle(true)
                        .build())
                .requestCode(200)            //请求码 在onActivityResult()里接收
                .start();
    }

    @Override
    public void setPhotos(ArrayList<String> photos) {
        // Replaces the list the photoPaths field refers to with the one the presenter supplies.
        this.photoPaths = photos;
    }

    @Override
    public void onSubmitResult(String result) {

        //上传图片
        boolean uploadSucc = result.equals("处理成功") && uploadPhotos();

        if (uploadSucc && result.equals("处理成功")) {
            MessageHelper.showMessage(IntroduceSelfActivity.this, "修改成功");
            // Result code 333 tells the calling screen that the introduction was saved.
            setResult(333);
            finish();
        }
    }
}
