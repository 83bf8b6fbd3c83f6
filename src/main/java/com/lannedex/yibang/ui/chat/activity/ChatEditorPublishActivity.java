/*
 * Lets the user compose a post of text plus up to nine images and send it through the presenter.
 * Images come from the camera or the album picker, which are reached through an action sheet. Each
 * chosen path is added both to imagePaths and to the grid adapter, so the two stay in the same
 * order, and a delete removes the same index from both. A single click handler routes clicks on
 * the send button, on delete buttons and on any other view. Text length drives a
 * remaining-character counter.
 */
package com.lannedex.yibang.ui.chat.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ActivityPublishChatBinding;
import com.lannedex.yibang.domain.chat.ChatTopicDo;
import com.lannedex.yibang.ui.chat.activity.contract.ChatPublishContract;
import com.lannedex.yibang.ui.chat.activity.presenter.ChatPublishPresenter;
import com.lannedex.yibang.ui.publish.activity.adapter.PublishServiceGridAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>发表畅聊View层代码</p>
 */

public class ChatEditorPublishActivity extends BaseActivity<ChatPublishPresenter, ActivityPublishChatBinding> implements ChatPublishContract.View {
    private ViewController publishRuleController;

    /**
     * Click target for the publish-rules link; it reaches the enclosing activity through
     * ChatEditorPublishActivity.this, so instances must be created from a live activity, as
     * initView does.
     */
    public class ViewController {

        @SingleClick
        public void publishRule(View view) {
            startRuleActivity(view);
        }

        private void startRuleActivity(View view){
            Intent intent = new Intent();
            intent.setClass(view.getContext(), ChatPublishRuleActivity.class);
            // The intent's class is resolved from the clicked view's context, but the launch
            // itself goes through the enclosing activity.
            getActivity().startActivity(intent);
        }

        private ChatEditorPublishActivity getActivity(){
            return ChatEditorPublishActivity.this;
        }
    }

    /**
     * Grid of chosen image paths; its item order must match imagePaths, because deletion removes
     * the same index from both.
     */
    private PublishServiceGridAdapter imageAdapter;
    private ActionSheet.Builder actionSheetBuilder;
    /**
     * Keyed by image path; an entry is dropped here whenever its image is deleted.
     */
    private Map<String, String> itemPathMap = new HashMap<>();

    public static Intent createIntent(Context context){
        Intent intent = new Intent();
        intent.setClass(context, ChatEditorPublishActivity.class);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_chat;
    }

    @Override
    public void initView() {
        setToolbarTitle("发布畅言");
        setRightText("发送",this);
        publishRuleController = new ViewController();

        // Starts with no items; the 9 passed here matches the image cap that onNoDoubleClick and
        // openAlbum check.
        imageAdapter = new PublishServiceGridAdapter(R.layout.item_image, null, 9, this,this);
        // ColorDrawable(0) is fully transparent, so tapping a grid cell shows no selection
        // highlight.
        binding.gridView.setSelector(new ColorDrawable(0));
        binding.gridView.setAdapter(imageAdapter);

        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 3000, e.g. 120 typed gives 2880; the value is
                // not clamped and would go negative past 3000.
                binding.contentNumText.setText(String.valueOf(3000 - s.length()));
            }
        });

    }

    /**
     * Paths sent with the post, kept index-for-index with imageAdapter.
     */
    private List<String> imagePaths = new ArrayList<>();

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null){

        }else if(getIntent() != null){

        }

        return super.initParams(savedInstanceState);

    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect srcRect) {
        applyTopInset(srcRect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()){
            case R.id.tv_title_right: {
                String content = binding.editText.getText().toString();
                // Publishing is refused only when this check finds nothing to send. Otherwise the
                // text goes to publishTopic with no image list.
                if (!StringUtils.isNotEmpty(content) && !CollectionUtils.isNotEmpty(imagePaths)){
                    showError("内容和图片至少选择一项填写");
                    return;
                }
                presenter.publishTopic(content, null);
            }return;
            // Breaks out of the switch into the deletion code below; the other cases return before
            // reaching it.
            case R.id.tv_delete:
                break;
            // Any other clicked view opens the image source sheet, unless nine images are already
            // chosen.
            default:
                if (imageAdapter.size() >= 9) {
                    showError("数量超出限制！");
                    return;
                }
                showActionSheet();
                return;
        }
        //删除操作
        int position = (int) v.getTag();
        // The path is read before removal, since afterwards the same index would point at the next
        // image.
        String path = (String) imageAdapter.getItem(position);
        imageAdapter.removeItem(position);
        // Removing the same index keeps imagePaths aligned with the adapter.
        imagePaths.remove(position);
        itemPathMap.remove(path);
    }

    @CheckParams
    private boolean checkParams(){
        return true;
    }

    @Override
    protected void openCamera() {
        Album.camera(this)
                .image() // Image capture.
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        handleCameraResult(result);
                    }

                    public void handleCameraResult(@NonNull String result) {
                        // An empty result, such as from a cancelled capture, adds nothing.
                        if (StringUtils.isNotEmpty(result)) {
                            // Wrapped in a list so camera and album results go through the same
                            // addItems call.
                            List<String> list = new ArrayList<>();
                            list.add(result);
                            imagePaths.addAll(list);
                            imageAdapter.addItems(list);
                        }
                    }
                })
                .start();
    }

    @Override
    protected void openAlbum() {
        Album.image(this) // Image selection.
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.THREE)
                .selectCount(NumberConfig.NINE - imageAdapter.size())
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        handleAlbumResult(result);
                    }

                    public void handleAlbumResult(@NonNull ArrayList<AlbumFile> result) {
                        if (CollectionUtils.isNotEmpty(result)) {
                            // Checks the count again against imagePaths and rejects the whole
                            // batch, not just the excess, if it would pass nine.
                            if(result.size()>(NumberConfig.NINE - imagePaths.size())){
                                showError("数量超出限制！");
                                return;
                            }
                            List<String> list = new ArrayList<String>();
                            for (AlbumFile in : result) {
                                list.add(in.getPath());
                            }
                            imagePaths.addAll(list);
                            imageAdapter.addItems(list);
                        }
                    }
                })
                .start();
    }

    public void showActionSheet() {
        // Built once on first use and reused for later clicks.
        if (actionSheetBuilder == null) actionSheetBuilder = createActionSheet();
        actionSheetBuilder.show();
    }

    @Override
    public void onTopicPublished() {

    }

    @Override
    public void onPublishFailed() {

    }

    @Override
    public void onTopicLoaded(ChatTopicDo ctd) {

    }

    @Override
    public void onTopicUpdated() {

    }
}
