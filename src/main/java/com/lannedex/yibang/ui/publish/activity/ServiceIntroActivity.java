/*
 * Edits a service's description: two text fields plus a capped set of images, returned to the
 * caller as an activity result. The caller passes the content, the notice and a JSON array of
 * image paths; initParams restores them from saved state or the intent and parses the JSON with
 * Gson. Text lives in the bound ViewController and images in the grid adapter. Both are written
 * back to saved state and, on 完成, into the result intent. Back asks for confirmation and then
 * closes without a result.
 */
package com.lannedex.yibang.ui.publish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.google.gson.reflect.TypeToken;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ActivityServiceIntroBinding;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.publish.activity.adapter.PublishServiceGridAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

public class ServiceIntroActivity extends BaseActivity<BasePresenter, ActivityServiceIntroBinding> {

    public static final String KEY_CONTENT = "content";
    public static final String KEY_NOTICE = "notice";
    public static final String KEY_IMAGE = "image";

    private PublishServiceGridAdapter imageAdapter;
    private ActionSheet.Builder actionSheet;

    private List<String> imageList;
    private String content;
    private String notice;

    /**
     * Data-binding holder for the two texts; saving and 完成 read from it, so the layout binding has
     * to keep it in step with what the user types.
     */
    public class ViewController {

        private String notice;

        private String content;

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Created in initViews, so onSaveInstanceState and the 完成 branch rely on initViews having run.
     */
    private ViewController viewController;
    @Override
    public int getLayoutId() {
        return R.layout.activity_service_intro;
    }

    @Override
    public void initViews() {
        viewController = new ViewController();
        // Seeds the holder with the values read in initParams before binding, so the fields open
        // with the caller's text.
        viewController.setNotice(notice);
        viewController.setContent(content);
        binding.setViewController(viewController);
        setCenterTitle("服务描述");
        setRightText("完成", this);

        // Each watcher reacts after the edit is applied and passes the new length to showCount:
        // the etTitle length goes to tvContentNum against thousandCode, and the etDescription
        // length to tvNoticeNum against twoHundredCode.
        binding.etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount(s.length(), binding.tvContentNum, AppConstants.thousandCode);
            }
        });

        binding.etDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount(s.length(), binding.tvNoticeNum, AppConstants.twoHundredCode);
            }
        });

        // Covers both a null list (no image extra) and an empty one; either way the grid starts
        // from a fresh ArrayList.
        if (CollectionUtils.isEmpty(imageList)) {
            imageList = new ArrayList<>();
        }
        imageAdapter = new PublishServiceGridAdapter(R.layout.item_image,
                imageList, AppConstants.sixStatus, this, this);

        binding.gridContent.setAdapter(imageAdapter);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect inset) {
        applyTopInset(inset, R.id.rl_toolbar_parent);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Images travel as a JSON string rather than a list extra; the value stays null when
        // neither source provides one.
        String images = null;
        if (savedInstanceState != null) {
            content = savedInstanceState.getString(KEY_CONTENT);
            notice = savedInstanceState.getString(KEY_NOTICE);
            images = savedInstanceState.getString(KEY_IMAGE);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                content = intent.getStringExtra(KEY_CONTENT);
                notice = intent.getStringExtra(KEY_NOTICE);
                images = intent.getStringExtra(KEY_IMAGE);
            }
        }
        // Only a non-blank string is parsed, so a JSON array of two paths becomes a two-item
        // List<String>; otherwise imageList keeps its earlier value, which is null on first
        // launch.
        if (StringUtils.allNotBlankObjects(images)) {
            imageList = ToolGson.getInstance().fromJsonList(images, new TypeToken<List<String>>(){}.getType());
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        List<String> list = imageAdapter.getItems();
        // Saves the current grid as JSON, the same form initParams parses, together with the
        // holder's texts.
        outState.putString(KEY_IMAGE, ToolGson.getInstance().toJson(list));
        outState.putString(KEY_CONTENT, viewController.getContent());
        outState.putString(KEY_NOTICE, viewController.getNotice());
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // The delete view's tag must carry the item's position as an Integer.
                int position = (int) view.getTag();
                imageAdapter.removeItem(position);
                break;
            case R.id.tv_title_right:
                // Result keys match newIntent's extras, so the caller reads back the images as a
                // JSON string in the form it passed in, plus the edited content and notice.
                Intent intent = new Intent();
                List<String> list = imageAdapter.getItems();
                String images = ToolGson.getInstance().toJson(list);
                intent.putExtra(KEY_IMAGE, images);
                intent.putExtra(KEY_CONTENT, viewController.getContent());
                intent.putExtra(KEY_NOTICE, viewController.getNotice());
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            default:
                // Other views count as an add request; the sheet is built on first need and shown
                // only while the grid holds fewer than AppConstants.sixStatus images.
                if (imageAdapter.size() >= AppConstants.sixStatus) {
                    showError("数量超出限制！");
                } else {
                    if (actionSheet == null) {
                        actionSheet = createActionSheet();
                    }
                    actionSheet.show();
                }
                break;
        }
    }

    /**
     * description is stored under KEY_CONTENT; img must be a JSON array of path strings, or null
     * or blank, since initParams parses it with Gson.
     */
    public static Intent newIntent(Context context, String description, String notice, String img) {
        Intent intent = new Intent();
        intent.setClass(context, ServiceIntroActivity.class);
        intent.putExtra(KEY_CONTENT, description);
        intent.putExtra(KEY_NOTICE, notice);
        intent.putExtra(KEY_IMAGE, img);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // The positive button only finishes; no setResult is called on this path, so the caller
        // receives RESULT_CANCELED and the edits are dropped.
        new IOSDialogUtils.Builder(getContext())
                .setTitle("确认退出编辑？")
                .setMessage("退出后无法保存当前填写的内容")
                .setNegativeText("取消")
                .setPositiveText("退出")
                .useDefaultNegativeTextColor()
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ServiceIntroActivity.this.finish();
                    }
                })
                .create()
                .show();
    }

    @Override
    protected void openAlbum() {
        Album.image(this) // Image selection.
                .multipleChoice()
                .camera(false)
                .selectCount(NumberConfig.SIX - imageAdapter.getItems().size())
                .columnCount(NumberConfig.THREE)
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (CollectionUtils.allNotEmpty(result)) {
                            // The sum check rejects the whole pick when held plus picked would
                            // exceed NumberConfig.SIX; nothing is trimmed or partly added.
                            if (result.size() + imageAdapter.size()
                                    > NumberConfig.SIX) {
                                showError("数量超出限制！");
                            } else {
                                for (AlbumFile file : result) {
                                    imageAdapter.addItem(file.getPath());
                                }
                            }
                        }
                    }
                })
                .start();
    }

    @Override
    public void openCamera() {
        Album.camera(this) // Image capture.
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        if (StringUtils.allNotBlankObjects(result)) {
                            // A capture counts as NumberConfig.ONE_ALT toward the limit and is
                            // added only while that plus the held count stays within
                            // NumberConfig.SIX.
                            if (NumberConfig.ONE_ALT + imageAdapter.size()
                                    > NumberConfig.SIX) {
                                showError("数量超出限制！");
                            } else {
                                imageAdapter.addItem(result);
                            }
                        }
                    }
                })
                .start();
    }
}
