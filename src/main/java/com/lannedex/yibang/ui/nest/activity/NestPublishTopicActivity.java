/*
 * Lets the user write a short text post for a nest group, attach images from the album or camera,
 * and send it. Tapping send checks the text, then uploads images one at a time through the OSS
 * upload manager. Each success callback re-enters the upload loop until every selected path has a
 * remote URL, then submitTopic joins those URLs with commas and passes them, the text and the
 * group id to the presenter. selectedFiles and the adapter data are kept in step, with the adapter
 * holding an extra "add" item at position 0, so adapter position p matches selectedFiles index p -
 * 1. uploadedUrls keeps local-to-remote results across attempts, so a later send only uploads
 * images that have no URL yet.
 */
package com.lannedex.yibang.ui.nest.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ActivityNestPublishTopicBinding;
import com.lannedex.yibang.domain.base.Image;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.nest.activity.adapter.AddPhotoAdapter;
import com.lannedex.yibang.ui.nest.activity.contract.NestPublishTopicContract;
import com.lannedex.yibang.ui.nest.activity.presenter.NestPublishTopicPresenter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * desc: 发表说说
 */
public class NestPublishTopicActivity extends BaseActivity<NestPublishTopicPresenter, ActivityNestPublishTopicBinding> implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        OSSUpload.OnFileUploadListener, NestPublishTopicContract.View {
    /**
     * Used both as the intent extra key in createIntent and as the saved-state key, so initParams
     * reads either source the same way.
     */
    private static final String EXTRA_NEST_GROUP_ID = "nestGroupId";

    /**
     * Item 0 is the "add" entity of type 0; each later item is an Image for the selectedFiles
     * entry at the same index minus one.
     */
    private AddPhotoAdapter photoAdapter;
    private LinearLayoutManager layoutManager;
    private ActionSheet.Builder actionSheetBuilder;
    /**
     * Order here decides upload order, the order of URLs in the picture string and the index used
     * for preview and delete.
     */
    private ArrayList<AlbumFile> selectedFiles;
    /**
     * The send text in the toolbar; it gets a click listener only while the content is not blank.
     */
    private TextView rightTitleView;
    /**
     * Local path to remote path; created lazily in uploadPendingImages, filled in onUploadSuccess,
     * and read by submitTopic for each selected file's path.
     */
    private Map<String, String> uploadedUrls;

    /**
     * Stays 0 when neither the saved bundle nor the intent carries the extra.
     */
    private int nestGroupId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nest_publish_topic;
    }

    @Override
    public void initViews() {
        // Created here because openAlbum, onItemClick and the upload loop all read it.
        selectedFiles = new ArrayList<>();

        rightTitleView = (TextView) findView(R.id.tv_title_right);
        // 设置右边标题为：发送
        setRightText("发送", null);
        setRightTextSize(getResources().getDimension(R.dimen.px26sp));
        rightTitleView.setTextColor(ContextCompat.getColor(getActivityContext(), R.color.joy_black_3));
        setToolbarTitle("发表说说");
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text leaves send grey with no click listener; non-blank text
                // turns it yellow and routes its clicks to this activity.
                if (StringUtils.isNotBlank(s)) {
                    rightTitleView.setTextColor(getResources().getColor(R.color.joy_yellow));
                    rightTitleView.setOnClickListener(NestPublishTopicActivity.this);
                } else {
                    rightTitleView.setTextColor(getResources().getColor(R.color.joy_black_3));
                    rightTitleView.setOnClickListener(null);
                }

                // The counter uses the raw length, spaces included, against a limit of 300.
                showCount(s.length(), binding.contentNumText, 300);
            }
        });

        layoutManager = new LinearLayoutManager(getActivityContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.photoList.addItemDecoration(new NormaDividerItemDecoration(getActivityContext(), LinearLayoutManager.HORIZONTAL, getActivityContext().getResources().getDimensionPixelSize(R.dimen.px20dp)));
        binding.photoList.setLayoutManager(layoutManager);

        // Starts empty so the "add" entity appended next stays at position 0 ahead of every photo
        // added later.
        photoAdapter = new AddPhotoAdapter(null);
        photoAdapter.bindToRecyclerView(binding.photoList);
        // “添加”按钮
        photoAdapter.addData(new MultiItemEntity() {
            @Override
            public int getItemType() {
                return 0;
            }
        });

        photoAdapter.setOnItemChildClickListener(this);
        photoAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right: {
                // Disabled to block a second send while checks, uploads or the request are in
                // flight. Every early return, onPublishSuccess, onPublishFailure and
                // onUploadFailure enable it again.
                rightTitleView.setEnabled(false);
                // Checks run in order: blank, shorter than 2, sensitive words; each failure shows
                // a toast and returns before any upload starts.
                String content = binding.contentEdit.getText().toString();
                if (StringUtils.isBlank(content)) {
                    rightTitleView.setEnabled(true);
                    showToast("请输入说说内容");
                    return;
                }
                // For example, the single character "a" passes the blank check but fails here.
                if (StringUtils.length(content) < 2) {
                    rightTitleView.setEnabled(true);
                    showToast("说说内容最低2个字");
                    return;
                }

                if (JoyUtils.containsSensitiveWords(content)) {
                    rightTitleView.setEnabled(true);
                    showToast("您输入的内容包含敏感词汇");
                    return;
                }

                // 包含图片
                if (CollectionUtils.isNotEmpty(selectedFiles)) {
                    showMessage("正在上传图片");
                    // True when every image already has a URL, for example when sending again
                    // after onPublishFailure, so the post goes out at once; otherwise
                    // onUploadSuccess calls submitTopic after the last upload.
                    boolean finished = uploadPendingImages();
                    if (finished) {
                        // 没有需要上传的图片
                        submitTopic();
                    }
                } else {
                    submitTopic();
                }
                break;
            }
            default:
                break;
        }
    }

    private void submitTopic() {
        String content = binding.contentEdit.getText().toString();
        StringBuilder picture = new StringBuilder();
        if (CollectionUtils.isNotEmpty(selectedFiles)) {
            for (AlbumFile file : selectedFiles) {
                // Two images with remote paths a and b build "a,b," here, and the trim below turns
                // that into "a,b".
                picture.append(uploadedUrls.get(file.getPath()));
                picture.append(",");
            }
        }

        // With no images the builder stays empty, nothing is trimmed, and an empty picture string
        // is sent.
        if (NumberUtils.isPositive(picture.length())) {
            picture.setLength(picture.length() - 1);
        }

        // The presenter answers through onPublishSuccess or onPublishFailure, which both re-enable
        // the send view.
        presenter.publishTopic(nestGroupId, content, picture.toString());
    }

    /**
     * Starts at most one upload per call and returns false while it runs. onUploadSuccess
     * calls this again, so images go up one at a time in list order. Returns true only when every
     * selected path already has a remote URL, which includes an empty selection.
     */
    private boolean uploadPendingImages() {
        // 找到需要上传的图片
        if (CollectionUtils.isEmpty(uploadedUrls)) {
            // 说明还没有上传过图片
            uploadedUrls = new HashMap<>(6);
        }

        // An empty list is swapped for a fresh one, so the loop below runs zero times and the
        // method returns true.
        if (CollectionUtils.isEmpty(selectedFiles)) {
            selectedFiles = new ArrayList<>();
        }

        // 上传图片
        for (int i = 0; i < selectedFiles.size(); i++) {
            AlbumFile file = selectedFiles.get(i);
            // Null entries are treated as done and never block submission.
            if (file == null) {
                continue;
            }

            String path = file.getPath();
            // Paths that already have a URL are skipped, so the first path without one is the one
            // uploaded on this call.
            if (uploadedUrls.get(path) == null) {
                // For example, "/sdcard/DCIM/IMG.JPG" gives the name "IMG.JPG".
                String name = path.substring(path.lastIndexOf("/") + 1);
                // The image is decoded at reduced size and re-saved under the same name in the
                // cache directory's publish/nest folder, and that copy is what gets uploaded.
                Bitmap bitmap = FileUtils.decodeScaledBitmap(path, 1280, 720);
                String outDir = FileUtils.getDiskCacheDir(getActivityContext()) + File.separator + "publish" + File.separator + "nest" + File.separator;
                FileUtils.saveBitmap(bitmap, outDir, name, 50);

                // yyyy/MM/dd/yyMMddHHmmss_id_index.ext
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
                StringBuilder ossPath = new StringBuilder();
                ossPath.append(dateFormat.format(Calendar.getInstance().getTime()));
                ossPath.append("/");
                ossPath.append(timeFormat.format(Calendar.getInstance().getTime()));
                ossPath.append("_");
                ossPath.append(JoyUtils.getUniqueId());
                ossPath.append("_");
                // The list index keeps names apart for files uploaded within the same second. A
                // second photo "IMG.JPG" becomes "yyyy/MM/dd/yyMMddHHmmss_<id>_1.jpg", because the
                // extension is lower-cased.
                ossPath.append(i);
                ossPath.append(path.substring(path.lastIndexOf(".")).toLowerCase());

                // 本地文件路径
                StringBuilder localPath = new StringBuilder();
                localPath.append(outDir);
                localPath.append(name);

                // If decoding returned null, the original file is uploaded instead of the cache
                // copy.
                if (bitmap == null) {
                    localPath = new StringBuilder(path);
                }
                // The original path goes in as the second argument; onUploadSuccess stores the
                // returned URL under the local path it reports.
                OSSUpload.OSSUploadManager.getInstance().upload(ossPath.toString(), path, localPath.toString(), this);

                // Only one upload is started per call; the loop continues from onUploadSuccess.
                return false;
            }
        }
        // 所有图片上传完成：发送说说
        return true;
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // A restored bundle takes precedence over the launching intent, so recreation keeps the
        // same group id.
        if (savedInstanceState != null) {
            nestGroupId = savedInstanceState.getInt(EXTRA_NEST_GROUP_ID, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                nestGroupId = intent.getIntExtra(EXTRA_NEST_GROUP_ID, 0);
            }
        }

        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written after super so initParams can read it back when the activity is recreated.
        outState.putInt(EXTRA_NEST_GROUP_ID, nestGroupId);
    }

    /**
     * Builds the launch intent; the group id is its only extra, read back in initParams.
     */
    public static Intent createIntent(Context context, int nestGroupId) {
        Intent intent = new Intent();
        intent.setClass(context, NestPublishTopicActivity.class);
        intent.putExtra(EXTRA_NEST_GROUP_ID, nestGroupId);
        return intent;
    }

    @Override
    public void onPublishSuccess() {
        rightTitleView.setEnabled(true);
        showToast("提交成功");
        // RESULT_OK tells the caller a post was published before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPublishFailure() {
        // Selected images and uploadedUrls are kept, so another tap reuses the URLs already
        // uploaded.
        rightTitleView.setEnabled(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Position p maps to selectedFiles index p - 1; removing the photo at position 1 drops
        // selectedFiles[0], so both lists shrink in step. Its uploadedUrls entry is left in place.
        int size = CollectionUtils.size(photoAdapter.getData());
        // Positions outside the adapter data are ignored.
        if (size > position) {
            // “添加”按钮不响应该事件
            selectedFiles.remove(position - 1);
            photoAdapter.remove(position);
            showCount(CollectionUtils.size(selectedFiles), binding.photoNumText, 6);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int size = CollectionUtils.size(photoAdapter.getData());
        if (size > position) {
            // 第一项为“添加”按钮
            if (position == 0) {
                int selectedCount = CollectionUtils.size(selectedFiles);

                // 已选个数小于6时显示操作表，否则提示数量超出限制
                if (selectedCount >= 6) {
                    showToast("数量超出限制！");
                } else {
                    // 操作表
                    if (actionSheetBuilder == null) {
                        // Built once on first use and reused for later taps.
                        actionSheetBuilder = createActionSheet();
                    }

                    actionSheetBuilder.show();
                }
            } else {
                if (CollectionUtils.size(selectedFiles) > 0) {
                    // 显示图片
                    List<String> list = new ArrayList<>();
                    for (AlbumFile file : selectedFiles) {
                        String path = file.getPath();
                        if (!StringUtils.startsWith(path, "https://") && !StringUtils.startsWith(path, "http://")) {
                            path = "file://" + path;
                        }
                        list.add(path);
                    }

                    // The index p - 1 opens the viewer on the tapped photo in the list of all
                    // selected images.
                    startActivity(ImageSeeActivity.newIntent(getActivityContext(), list, position - 1));
                }
            }
        }
    }

    @Override
    public void openAlbum() {
        // 没有缩略图的文件（拍照所得）不计入相册可选数量
        int placeholderCount = 0;
        // Files with no thumbnail come from the camera; with two of them the album lets the user
        // pick only 6 - 2 = 4.
        for (AlbumFile file : selectedFiles) {
            if (StringUtils.isEmpty(file.getThumbPath())) {
                placeholderCount += 1;
            }
        }

        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.ALBUM_COLUMN_COUNT)
                .selectCount(NumberConfig.SIX.intValue() - placeholderCount)
                .checkedList(selectedFiles)
                .filterMimeType(new Filter<String>() {
                    @Override
                    public boolean filter(String attach) {
                        // 只允许 jpeg、jpg、png 格式
                        if (StringUtils.containsAnyOf(attach, new String[]{"jpeg", "jpg", "png"})) {
                            return false;
                        }

                        return true;
                    }
                })
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // Files whose path is already selected are skipped, so each path appears
                        // once and the list and adapter grow together.
                        if (CollectionUtils.isNotEmpty(result)) {
                            // 过滤重复的文件
                            for (AlbumFile file : result) {
                                boolean isDuplicate = false;
                                for (AlbumFile selectedFile : selectedFiles) {
                                    if (StringUtils.equals(file.getPath(), selectedFile.getPath())) {
                                        // 文件已经存在
                                        isDuplicate = true;
                                        break;
                                    }
                                }

                                if (!isDuplicate) {
                                    selectedFiles.add(file);
                                    // Album files are shown by their thumbnail path, not the full
                                    // image.
                                    photoAdapter.addData(new Image(file.getThumbPath()));
                                }
                            }
                            showCount(CollectionUtils.size(selectedFiles), binding.photoNumText, 6);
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
                        // An empty result, as when the camera is cancelled, changes nothing.
                        if (StringUtils.isNotEmpty(result)) {
                            // 超出总量限制
                            if (CollectionUtils.size(selectedFiles) + 1 > NumberConfig.SIX.intValue()) {
                                showToast("数量超出限制！");
                            } else {
                                AlbumFile file = new AlbumFile();
                                file.setMediaType(AlbumFile.TYPE_IMAGE);
                                file.setPath(result);
                                selectedFiles.add(file);
                                // Camera files have no thumbnail, so the image path itself is
                                // shown. This file then counts toward the placeholder total in
                                // openAlbum.
                                photoAdapter.addData(new Image(file.getPath()));
                                showCount(CollectionUtils.size(selectedFiles), binding.photoNumText, 6);
                            }
                        }
                    }
                })
                .start();
    }

    /* OSS上传文件回调 Start */
    @Override
    public void onUploadSuccess(String taskId, String localPath, String remotePath) {
        // 上传完成后，检索是否还有图片没有上传
        uploadedUrls.put(localPath, remotePath);
        // Starts the next pending upload, or submits once no image is left without a URL.
        boolean finished = uploadPendingImages();
        if (finished) {
            // 说明所有图片已上传完毕
            submitTopic();
        }
    }

    @Override
    public void onUploadFailure(String taskId, String localPath, String remotePath) {
        // Ends the upload chain; URLs stored so far stay in uploadedUrls, so the next send uploads
        // only the remaining images.
        rightTitleView.setEnabled(true);
        hideLoading();
        showToast("图片上传失败，请重新尝试！");
    }
    /* OSS上传文件回调 End */
}
