/*
 * Lets a user write a post of up to 3000 counted characters and attach up to nine images (album
 * picks or camera shots) or a video with a generated cover. The same screen edits an existing post
 * when a positive chatId arrives. pathList mirrors the paths shown in the grid, while
 * selectedImages, cameraFiles and selectedVideos record where each one came from. uploadedUrls
 * maps each local path to its remote URL and is the shared record that the upload chain and
 * submitChat both read. Sending runs as a chain: one upload starts, each onUploadSuccess stores
 * its URL and starts the next, and once none is left submitChat joins the URLs and passes them to
 * the presenter. The presenter's callbacks then close the screen.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ActivityPublishChatBinding;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.chat.activity.contract.ChatPublishContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatPublishPresenter;
import com.lannedex.yibang.ui.publish.activity.adapter.PublishServiceGridAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;
import com.yanzhenjie.album.api.widget.Widget;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the upload listener, so every finished upload re-enters the send chain through
 * onUploadSuccess or onUploadFailure. It is also the contract view that the presenter calls after
 * loading, publishing or updating a topic.
 */
public class ChatPublishActivity extends BaseActivity<ChatPublishPresenter, ActivityPublishChatBinding> implements OSSUpload.OnFileUploadListener, ChatPublishContract.View {

    /**
     * The same key is used for the launch intent extra and for the saved instance state, so
     * initParams can read either source.
     */
    private static final String CHAT_ID_KEY = "chatId";
    /**
     * Shared by every launch of the rule screen (first visit, the rule link, and a send attempt
     * before agreeing); onActivityResult only checks this code.
     */
    private static final int REQUEST_CODE_RULE = 1;
    private ActionSheet.Builder actionSheetBuilder;
    /**
     * Gate for sending: read from the "isChatPublishRule" preference in initViews, and set to true
     * in memory when the rule screen returns RESULT_OK.
     */
    private boolean rulesAgreed;
    private PublishServiceGridAdapter gridAdapter;

    /**
     * Bound into the layout through binding.setViewController, so its public methods are reached
     * from layout click bindings rather than from onNoDoubleClick.
     */
    public class ViewController {
        @SingleClick
        public void publishRule(View view) {
            Intent intent = new Intent();
            intent.setClass(getActivity().getContext(), ChatPublishRuleActivity.class);
            getActivity().startActivityForResult(intent, REQUEST_CODE_RULE);
        }

        private ChatPublishActivity getActivity() {
            return ChatPublishActivity.this;
        }
    }

    /**
     * Paths in the same order as the grid items; the delete case removes by index from both, so
     * the two lists must stay aligned. In video mode it holds only the cover image path.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Images picked from the album (in edit mode, also the remote photos of the loaded post), kept
     * separate from camera shots so the publish-mode picker can pre-check them.
     */
    private ArrayList<AlbumFile> selectedImages;
    private ArrayList<AlbumFile> cameraFiles;
    /**
     * Holds the video whose cover is in the grid; being non-empty switches sending, uploading and
     * submitting into video mode.
     */
    private ArrayList<AlbumFile> selectedVideos;
    private ViewController viewController;
    /**
     * Local path to uploaded URL. A path with no entry still needs uploading; remote URLs from a
     * loaded post are mapped to themselves so they are skipped.
     */
    private Map<String, String> uploadedUrls;
    /**
     * Zero means a new post; any positive value means the post with this id is being edited.
     */
    private int chatId;

    /**
     * Callers should start this for a result, since both finishing callbacks set RESULT_OK.
     */
    public static Intent createIntent(Context context, int chatId) {
        Intent intent = new Intent();
        intent.setClass(context, ChatPublishActivity.class);
        intent.putExtra(CHAT_ID_KEY, chatId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_chat;
    }

    @Override
    public void initViews() {
        setToolbarTitle("发布畅言");
        // initParams has already run by this point, so chatId is set and the title can switch to
        // edit mode.
        if (NumberUtils.isPositive(chatId)) {
            setToolbarTitle("编辑畅言");
        }
        // The right-hand text view (found later by R.id.tv_title_right) reports its clicks to
        // onNoDoubleClick.
        setRightText("发送", this);
        setToolbarColor(R.color.white);

        selectedImages = new ArrayList<>();
        cameraFiles = new ArrayList<>();
        selectedVideos = new ArrayList<>();
        // Sized for the nine media slots.
        uploadedUrls = new HashMap<>(9);
        viewController = new ViewController();
        binding.setViewController(viewController);

        // Starts with no items and a limit of 9; the adapter's size is what the add-tile check in
        // onNoDoubleClick compares against.
        gridAdapter = new PublishServiceGridAdapter(R.layout.item_image, null, 9, this, this);
        // A transparent drawable removes the grid's default press highlight.
        binding.gridView.setSelector(new ColorDrawable(0));
        binding.gridView.setAdapter(gridAdapter);

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 3000; for example, 120 typed characters show
                // 2880. The send button state is refreshed on every edit.
                binding.contentNumText.setText(String.valueOf(3000 - s.length()));
                updateSendButton();
            }
        });

        // The loaded content arrives asynchronously in onTopicLoaded, which fills the text, the
        // grid and uploadedUrls.
        if (NumberUtils.isPositive(chatId)) {
            presenter.loadTopic(chatId);
        }

        rulesAgreed = Utils.getPreference().getBoolean("isChatPublishRule", false);
        // Only the first visit ever opens the rule screen automatically. The flag is cleared
        // before launching, so a user who backs out is not sent there again on the next visit.
        if (Utils.getPreference().getBoolean("isChatFirstPublish", true)) {
            Utils.getPreference().put("isChatFirstPublish", false);
            Intent intent = new Intent();
            intent.setClass(getContext(), ChatPublishRuleActivity.class);
            startActivityForResult(intent, REQUEST_CODE_RULE);
        }
    }

    private void updateSendButton() {
        // The button looks active when there is any text or at least one attachment. This only
        // changes the background; the real checks happen on click.
        if (StringUtils.length(binding.editText.getText().toString()) > 0 || pathList.size() > 0) {
            findView(R.id.tv_title_right).setBackgroundResource(R.drawable.btn_chat_pressed);
        } else {
            findView(R.id.tv_title_right).setBackgroundResource(R.drawable.btn_chat_nomal);
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent, so a recreated activity keeps the id that
        // onSaveInstanceState stored.
        if (savedInstanceState != null) {
            chatId = savedInstanceState.getInt(CHAT_ID_KEY, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                chatId = intent.getIntExtra(CHAT_ID_KEY, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, a recreated activity would fall back to the intent extra or 0.
        outState.putInt(CHAT_ID_KEY, chatId);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        // Pads only the toolbar container by the top inset.
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                // Sending is blocked until the rules are agreed; the rule screen is reopened, and
                // its RESULT_OK sets the flag.
                if (!rulesAgreed) {
                    showToast("请先阅读并同意协议");
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ChatPublishRuleActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_RULE);
                    break;
                }
                // Whitespace-only text counts as content if StringUtils.isEmpty treats it so; an
                // attachment alone is enough.
                if (StringUtils.isEmpty(binding.editText.getText().toString()) && pathList.isEmpty()) {
                    showToast("内容和文件至少选择一项填写");
                    break;
                }
                // Video mode takes priority, because picking a video clears the image lists, while
                // picking images or using the camera clears the video.
                if (CollectionUtils.allNotEmpty(selectedVideos)) {
                    showMessage("正在上传视频");
                    // The upload methods return true only when no file is left without a URL,
                    // which happens right away when every path was already uploaded or came from a
                    // loaded post. Otherwise one upload has started, and onUploadSuccess continues
                    // the chain.
                    boolean uploadPending = uploadVideoFiles();
                    if (uploadPending) {
                        submitChat();
                    }
                } else if (CollectionUtils.allNotEmpty(selectedImages) || CollectionUtils.allNotEmpty(cameraFiles)) {
                    showMessage("正在上传图片");
                    boolean uploadPending = uploadImageFiles();
                    if (uploadPending) {
                        submitChat();
                    }
                } else {
                    // Text-only post: no files, so it is submitted straight away with an empty
                    // photo string.
                    submitChat();
                }
                break;
            case R.id.tv_delete:
                // The delete view's tag must hold the grid position as an Integer; the cast fails
                // otherwise.
                int index = (int) view.getTag();
                // The bounds checks keep a stale or out-of-range tag from throwing when pathList
                // and the adapter have different sizes.
                if (CollectionUtils.sizeOf(pathList) > index) {
                    pathList.remove(index);
                }
                if (CollectionUtils.sizeOf(gridAdapter.getItems()) > index) {
                    String path = (String) gridAdapter.getItem(index);
                    gridAdapter.removeItem(index);

                    // With no images of either kind, the removed item can only have been the video
                    // cover, so the video is dropped too. Otherwise the path is matched against
                    // both image lists, and the first match in each is removed.
                    if (CollectionUtils.isEmpty(selectedImages) && CollectionUtils.isEmpty(cameraFiles)) {
                        selectedVideos.clear();
                    } else {
                        for (int i = 0; i < selectedImages.size(); i++) {
                            if (StringUtils.isEqual(path, selectedImages.get(i).getPath())) {
                                selectedImages.remove(i);
                                break;
                            }
                        }
                        for (int i = 0; i < cameraFiles.size(); i++) {
                            if (StringUtils.isEqual(path, cameraFiles.get(i).getPath())) {
                                cameraFiles.remove(i);
                                break;
                            }
                        }
                    }
                }
                updateSendButton();
                break;
            default:
                // Any other clicked view is treated as the add tile. A video blocks more
                // attachments, and a full grid of 9 shows a limit toast instead of the media
                // sheet.
                if (CollectionUtils.allNotEmpty(selectedVideos)) {
                    showToast("视频只能添加1个");
                    break;
                }
                if (gridAdapter.size() >= 9) {
                    showToast("数量超出限制！");
                    break;
                }
                showMediaSheet();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed rule screen leaves rulesAgreed unchanged.
        if (requestCode == REQUEST_CODE_RULE && resultCode == RESULT_OK) {
            rulesAgreed = true;
        }
    }

    @Override
    protected void openCamera() {
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String fresult) {
                        // Taking a photo leaves video mode, so the video is no longer sent,
                        // although any cover already in the grid stays there.
                        selectedVideos.clear();
                        if (StringUtils.isNotEmpty(fresult)) {
                            List<String> result = new ArrayList<>();
                            result.add(fresult);
                            AlbumFile file = new AlbumFile();
                            // Media type 1 marks photos here and in onTopicLoaded, while loaded
                            // videos use 2.
                            file.setMediaType(1);
                            file.setPath(fresult);
                            cameraFiles.add(file);

                            // A camera shot is appended to the grid and pathList rather than
                            // replacing them, so earlier picks stay.
                            pathList.addAll(result);
                            gridAdapter.addItems(result);
                        }
                        updateSendButton();
                    }
                })
                .start();
    }

    /**
     * The picker is given size, MIME-type and duration filters. Each filter returns true for files
     * above 20971520 bytes (20 MiB), files whose type does not match mp4 or 3gp in either case,
     * and clips longer than 60000 ms (60 s).
     */
    protected void openVideoPicker() {
        Album.video(this)
                .multipleChoice()
                .camera(true)
                .columnCount(NumberConfig.THREE)
                .filterSize(new Filter<Long>() {
                    @Override
                    public boolean filter(Long attributes) {
                        return attributes > 20971520L;
                    }
                })
                .filterMimeType(new Filter<String>() {
                    @Override
                    public boolean filter(String attributes) {
                        return !StringUtils.matchesAny(attributes, "mp4", "MP4", "3gp", "3GP");
                    }
                })
                .filterDuration(new Filter<Long>() {
                    @Override
                    public boolean filter(Long attributes) {
                        return attributes > 60000L;
                    }
                })
                .selectCount(NumberConfig.ONE_ALT)
                .widget(Widget.newLightBuilder(this)
                        .title("视频")
                        .statusBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                        .toolBarColor(ContextCompat.getColor(getContext(), R.color.colorPrimary))
                        .build()
                )
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // pathList is cleared even if nothing was returned, while the grid is only
                        // replaced when a video was picked, so an empty result can leave the two
                        // out of step.
                        pathList.clear();
                        if (CollectionUtils.allNotEmpty(result)) {
                            // Only the first picked video is used, whatever selectCount allows.
                            AlbumFile selectedVideo = result.get(0);
                            String videoPath = selectedVideo.getPath();
                            // The cover is written to local storage, and its local path becomes
                            // the only grid and pathList entry; it gets uploaded along with the
                            // video.
                            String coverPath = extractVideoCover(videoPath);
                            List<String> data = new ArrayList<>();
                            data.add(coverPath);
                            gridAdapter.setItems(data);

                            pathList.add(coverPath);
                            selectedVideos.clear();
                            selectedVideos.add(selectedVideo);
                            // Video mode replaces any image picks, so both image lists are
                            // emptied.
                            selectedImages.clear();
                            cameraFiles.clear();
                        }
                        updateSendButton();
                    }
                })
                .start();
    }

    /**
     * Takes a frame with MediaMetadataRetriever and saves it as a JPEG (passing quality 70) under
     * the app's publish/chat folder, returning the full saved path.
     */
    public String extractVideoCover(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap bmp;
        try {
            retriever.setDataSource(videoPath);
            bmp = retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                ToolLog.logDebug(String.valueOf(e.getMessage()));
            }
        }
        // Example: "/sdcard/DCIM/clip.v2.mp4" gives "clip.v2.mp4", then cutting at the first dot
        // gives "clip.jpg". Two videos with the same base name therefore share one cover file.
        String fileNamea = videoPath.substring(videoPath.lastIndexOf('/') + 1);
        String fileName = fileNamea.substring(0, fileNamea.indexOf(".")) + ".jpg";
        String pathName = FileUtils.getStoragePath(getContext()) + File.separator + "publish" + File.separator + "chat" + File.separator;
        FileUtils.saveBitmap(bmp, pathName, fileName, 70);
        return pathName + fileName;
    }

    @Override
    public void openAlbum() {
        // 畅言编辑
        if (NumberUtils.isPositive(chatId)) {
            // Edit mode appends to what is already shown, which includes remote photos of the
            // loaded post, so the picker limit is the remaining grid capacity and no prior picks
            // are pre-checked.
            Album.image(this)
                    .multipleChoice()
                    .camera(false)
                    .columnCount(NumberConfig.THREE)
                    .selectCount(NumberConfig.NINE - gridAdapter.size())
                    .widget(getAlbumWidget())
                    .onResult(new Action<ArrayList<AlbumFile>>() {
                        @Override
                        public void onAction(@NonNull ArrayList<AlbumFile> result) {
                            selectedVideos.clear();
                            if (CollectionUtils.allNotEmpty(result)) {
                                // A second guard against pathList: when the pick exceeds the
                                // remaining slots, it is discarded entirely with a toast rather
                                // than trimmed.
                                if (result.size() > NumberConfig.NINE - pathList.size()) {
                                    showToast("数量超出限制！");
                                    return;
                                }
                                ArrayList<String> paths = new ArrayList<>();
                                for (AlbumFile item : result) {
                                    paths.add(item.getPath());
                                }
                                ToolLog.logDebug(ToolGson.getInstance().toJson(paths));
                                // New picks are appended after the existing items, keeping
                                // selectedImages, pathList and the grid in the same order.
                                selectedImages.addAll(result);
                                pathList.addAll(paths);
                                gridAdapter.addItems(paths);
                            }
                            updateSendButton();
                        }
                    })
                    .start();
            return;
        }
        // 畅言发布
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.THREE)
                .selectCount(NumberConfig.NINE - cameraFiles.size())
                .checkedList(selectedImages)
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        selectedVideos.clear();
                        if (CollectionUtils.allNotEmpty(result)) {
                            // Publish mode: the picker was pre-checked with the previous album
                            // picks, so its result is the complete new album selection and
                            // replaces the old one. The limit leaves room for the camera shots.
                            selectedImages = result;
                            ArrayList<String> paths = new ArrayList<>();

                            for (AlbumFile item : result) {
                                paths.add(item.getPath());
                            }
                            // Camera shots are listed after album picks, matching the order
                            // uploadImageFiles and submitChat use.
                            for (AlbumFile item : cameraFiles) {
                                paths.add(item.getPath());
                            }

                            ToolLog.logDebug(ToolGson.getInstance().toJson(paths));
                            // pathList and the grid are rebuilt rather than appended to, which
                            // also drops a video cover that was shown before.
                            pathList.clear();
                            pathList.addAll(paths);
                            gridAdapter.setItems(paths);
                        }
                        updateSendButton();
                    }
                })
                .start();
    }

    // Starts the upload of the next file without a URL; returns true once every file is uploaded.
    private boolean uploadVideoFiles() {
        // Despite the name, true means no upload was started: every video and cover already has a
        // URL.
        boolean uploadPending = true;
        for (int i = 0; i < selectedVideos.size(); i++) {
            AlbumFile selectedVideo = selectedVideos.get(i);
            if (selectedVideo != null) {
                String videoPath = selectedVideo.getPath();
                // A null lookup is the only sign that a path still needs uploading; failed uploads
                // leave no entry, so a later send retries them.
                String url = uploadedUrls.get(videoPath);
                if (url == null) {
                    String videoName = videoPath.substring(videoPath.lastIndexOf('/') + 1);

                    // Date and time are read with separate getInstance calls, so the folder and
                    // the timestamp can straddle midnight.
                    SimpleDateFormat dataSdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                    SimpleDateFormat fileSdf = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
                    // Object key layout: "<yyyy/MM/dd>/<yyMMddHHmmss>_<name
                    // tag>_<index><extension>". The index keeps keys apart for files started
                    // within the same second, and the extension is lowercased, so ".MP4" becomes
                    // ".mp4". The local file name itself is not part of the key.
                    String object = dataSdf.format(Calendar.getInstance().getTime()) + "/" + fileSdf.format(Calendar.getInstance().getTime()) + "_" + JoyUtils.getNameTag() + "_" + i + videoName.substring(videoName.lastIndexOf(".")).toLowerCase();
                    // onUploadSuccess keys uploadedUrls by the source path it reports, so the path
                    // given here must match the path stored in selectedVideos.
                    OSSUpload.OSSUploadManager.getInstance().uploadFile(object, videoPath, videoPath, this);
                    uploadPending = false;
                    // Only one upload runs at a time; the chain resumes from onUploadSuccess,
                    // which calls this method again.
                    break;
                }
            }

        }

        // After the video, the entries in pathList (in video mode, the local cover) are uploaded.
        // Each index i restarts at 0, so the cover key also ends in _0.
        if (uploadPending) {
            for (int i = 0; i < pathList.size(); i++) {
                String cameraPath = pathList.get(i);
                String url = uploadedUrls.get(cameraPath);
                if (url == null) {
                    String fileName = cameraPath.substring(cameraPath.lastIndexOf('/') + 1);

                    SimpleDateFormat dataSdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                    SimpleDateFormat fileSdf = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
                    String object = dataSdf.format(Calendar.getInstance().getTime()) + "/" + fileSdf.format(Calendar.getInstance().getTime()) + "_" + JoyUtils.getNameTag() + "_" + i + cameraPath.substring(cameraPath.lastIndexOf(".")).toLowerCase();
                    OSSUpload.OSSUploadManager.getInstance().uploadFile(object, cameraPath, cameraPath, this);
                    uploadPending = false;
                    break;
                }
            }
        }
        return uploadPending;
    }

    // Starts the upload of the next image without a URL; returns true once every image is uploaded.
    private boolean uploadImageFiles() {
        boolean uploadPending = true;
        // Album picks are uploaded first, in list order, one per call.
        for (int i = 0; i < selectedImages.size(); i++) {
            AlbumFile selectedFile = selectedImages.get(i);
            if (selectedFile != null) {
                String selectedPath = selectedFile.getPath();
                String url = uploadedUrls.get(selectedPath);
                if (url == null) {
                    String fileName = selectedPath.substring(selectedPath.lastIndexOf('/') + 1);

                    SimpleDateFormat dataSdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                    SimpleDateFormat fileSdf = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
                    String object = dataSdf.format(Calendar.getInstance().getTime()) + "/" + fileSdf.format(Calendar.getInstance().getTime()) + "_" + JoyUtils.getNameTag() + "_" + i + selectedPath.substring(selectedPath.lastIndexOf(".")).toLowerCase();
                    OSSUpload.OSSUploadManager.getInstance().uploadFile(object, selectedPath, selectedPath, this);
                    uploadPending = false;
                    break;
                }
            }
        }

        // Camera shots go next, only after every album pick has a URL.
        if (uploadPending) {
            for (int i = 0; i < cameraFiles.size(); i++) {
                AlbumFile cameraFile = cameraFiles.get(i);
                if (cameraFile != null) {
                    String cameraPath = cameraFile.getPath();
                    String url = uploadedUrls.get(cameraPath);
                    if (url == null) {
                        String fileName = cameraPath.substring(cameraPath.lastIndexOf('/') + 1);

                        SimpleDateFormat dataSdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                        SimpleDateFormat fileSdf = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
                        // The index continues after the album picks so keys stay apart; with 3
                        // album images, the first camera shot gets index 3.
                        String object = dataSdf.format(Calendar.getInstance().getTime()) + "/" + fileSdf.format(Calendar.getInstance().getTime()) + "_" + JoyUtils.getNameTag() + "_" + (selectedImages.size() + i) + cameraPath.substring(cameraPath.lastIndexOf(".")).toLowerCase();
                        OSSUpload.OSSUploadManager.getInstance().uploadFile(object, cameraPath, cameraPath, this);
                        uploadPending = false;
                        break;
                    }
                }
            }
        }
        return uploadPending;
    }

    public void showMediaSheet() {
        // Built once and reused, so later taps show the same sheet.
        if (actionSheetBuilder == null) {
            actionSheetBuilder = createActionSheet();
        }
        actionSheetBuilder.show();
    }

    @Override
    protected ActionSheet.Builder createActionSheet() {
        return ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "图库", "视频")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Button indexes follow setOtherButtonTitles: 0 is the camera, 1 the
                        // gallery and 2 video. Each path asks for permissions first and does
                        // nothing when they are refused.
                        switch (index) {
                            case 0:
                                // The camera path needs write access too, since the shot is stored
                                // as a file whose path is added to the lists.
                                new RxPermissions(ChatPublishActivity.this)
                                        .request(
                                                "android.permission.CAMERA",
                                                "android.permission.WRITE_EXTERNAL_STORAGE"
                                        )
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    openCamera();
                                                }
                                            }
                                        });
                                break;
                            case 1:
                                new RxPermissions(ChatPublishActivity.this)
                                        .request(
                                                "android.permission.READ_EXTERNAL_STORAGE"
                                        )
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    openAlbum();
                                                }
                                            }
                                        });
                                break;
                            case 2:
                                new RxPermissions(ChatPublishActivity.this)
                                        .request(
                                                "android.permission.READ_EXTERNAL_STORAGE"
                                        )
                                        .subscribe(new Consumer<Boolean>() {
                                            @Override
                                            public void accept(@io.reactivex.annotations.NonNull Boolean aBoolean) throws Exception {
                                                if (aBoolean) {
                                                    openVideoPicker();
                                                }
                                            }
                                        });
                                break;
                        }
                    }
                });
    }

    @Override
    public void onTopicPublished() {
        showToast("提交成功");
        // RESULT_OK lets the calling screen know a post was created.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPublishFailed() {

    }

    @Override
    public void onTopicLoaded(ChatTopicDo topic) {
        // binding is checked because the load can finish after the view is gone.
        if (topic != null && binding != null) {
            binding.editText.setText(topic.getContent());

            String video = topic.getVideo();
            String image = topic.getVideoImage();
            // A loaded post counts as video only when it has both a video URL and a cover URL;
            // otherwise its photo list is used.
            if (StringUtils.allNotEmpty(video, image)) {
                if (CollectionUtils.isEmpty(selectedVideos)) {
                    selectedVideos = new ArrayList<>();
                }
                AlbumFile videoFile = new AlbumFile();
                videoFile.setMediaType(2);
                videoFile.setPath(video);
                selectedVideos.add(videoFile);
                // Self-mapped remote URLs make the upload methods skip these entries, and let
                // submitChat send them unchanged.
                uploadedUrls.put(video, video);
                uploadedUrls.put(image, image);
                // The cover is the only grid entry, so a later delete with no images clears the
                // video, as in the delete case.
                gridAdapter.addItem(image);
                pathList.add(image);
            } else {
                // Photos are appended in server order to selectedImages, uploadedUrls, the grid
                // and pathList, keeping all four aligned.
                List<String> photos = topic.getPhotoList();
                if (CollectionUtils.allNotEmpty(photos)) {
                    if (CollectionUtils.isEmpty(selectedImages)) {
                        selectedImages = new ArrayList<>();
                    }
                    for (String item : photos) {
                        AlbumFile file = new AlbumFile();
                        file.setMediaType(1);
                        file.setPath(item);
                        selectedImages.add(file);
                        uploadedUrls.put(item, item);
                        gridAdapter.addItem(item);
                        pathList.add(item);
                    }
                }
            }
        }
        updateSendButton();
    }

    @Override
    public void onTopicUpdated() {
        showToast("修改成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Joins the uploaded URLs into one comma-separated string. Video mode sends the cover URLs
     * from pathList first and then the video URLs; otherwise it sends album picks and then camera
     * shots.
     */
    private void submitChat() {
        String content = binding.editText.getText().toString();
        StringBuilder photoBuilder = new StringBuilder();
        if (CollectionUtils.allNotEmpty(selectedVideos)) {
            // Example: pathList ["/x/clip.jpg"] and a video "/x/clip.mp4" give
            // "coverUrl,videoUrl,", trimmed below to "coverUrl,videoUrl".
            for (String item : pathList) {
                photoBuilder.append(JoyUtils.safeString(uploadedUrls.get(item)));
                photoBuilder.append(",");
            }
            for (AlbumFile item : selectedVideos) {
                photoBuilder.append(JoyUtils.safeString(uploadedUrls.get(item.getPath())));
                photoBuilder.append(",");
            }
        } else {
            if (CollectionUtils.allNotEmpty(selectedImages)) {
                for (AlbumFile item : selectedImages) {
                    photoBuilder.append(JoyUtils.safeString(uploadedUrls.get(item.getPath())));
                    photoBuilder.append(",");
                }
            }
            if (CollectionUtils.allNotEmpty(cameraFiles)) {
                for (AlbumFile item : cameraFiles) {
                    photoBuilder.append(JoyUtils.safeString(uploadedUrls.get(item.getPath())));
                    photoBuilder.append(",");
                }
            }
        }

        // Removes the trailing comma; an empty builder (text-only post) is left as the empty
        // string.
        if (NumberUtils.isPositive(photoBuilder.length())) {
            photoBuilder.setLength(photoBuilder.length() - 1);
        }

        String photo = photoBuilder.toString();
        // The chatId decides the call: updateTopic leads to onTopicUpdated, and publishTopic leads
        // to onTopicPublished.
        if (NumberUtils.isPositive(chatId)) {
            presenter.updateTopic(chatId, content, photo);
        } else {
            presenter.publishTopic(content, photo);
        }
    }

    @Override
    public void onUploadSuccess(String objectKey, String srcPath, String uploadPath) {
        // Records the URL before continuing, so the next call to the upload method skips this path
        // and starts the following file.
        uploadedUrls.put(srcPath, uploadPath);
        // Video mode is chosen again here, the same way as on the send click, so a chain that
        // started in video mode continues in it.
        if (CollectionUtils.allNotEmpty(selectedVideos)) {
            boolean uploadPending = uploadVideoFiles();
            if (uploadPending) {
                submitChat();
            }
        } else {
            boolean uploadPending = uploadImageFiles();
            if (uploadPending) {
                submitChat();
            }
        }
    }

    @Override
    public void onUploadFailure(String objectKey, String srcPath, String uploadPath) {
        // The chain stops here: the loading indicator is hidden and a toast is shown. URLs already
        // stored are kept, so the next send click resumes with the files that are still missing.
        hideLoading();
        if (CollectionUtils.allNotEmpty(selectedVideos)) {
            showToast("视频上传失败，请重新尝试！");
        } else {
            showToast("图片上传失败，请重新尝试！");
        }
    }

}
