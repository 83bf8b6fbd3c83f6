/*
 * Lets the user edit a grid of up to six service images and hands the final list back to the
 * caller as an activity result. newIntent wraps the starting list in a DTO under KEY_IMAGES, and
 * initParams unwraps it, or the copy saved in onSaveInstanceState. The grid adapter is built on
 * that list. Paths from the album and camera hooks are appended to the adapter, and delete taps
 * remove them. Both 完成 and the toolbar home button call returnResult before finishing.
 */
package com.lannedex.yibang.ui.publish.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.databinding.ActivityServiceImageBinding;
import com.lannedex.yibang.dto.DTO;
import com.lannedex.yibang.ui.publish.activity.adapter.PublishServiceGridAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServiceImageActivity extends BaseActivity<BasePresenter, ActivityServiceImageBinding> {

    public static final String KEY_IMAGES = "imgs";
    private static final int MODE_NONE = 0;
    private static final int MODE_SINGLE = 1;
    private PublishServiceGridAdapter imageAdapter;
    /**
     * Starting paths unwrapped in initParams and handed to the grid adapter in initViews.
     */
    private ArrayList<String> imageList;
    private ActionSheet.Builder actionSheet;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_image;
    }

    @Override
    public void initViews() {
        setCenterTitle("服务图片");
        setRightText("完成", this);
        // A transparent selector stops the grid from painting its own highlight on pressed cells.
        binding.gridView.setSelector(new ColorDrawable(0));
        imageAdapter = new PublishServiceGridAdapter(
                R.layout.item_image, imageList, 6, this, this);
        binding.gridView.setAdapter(imageAdapter);
        actionSheet = createActionSheet();
    }

    @Override
    protected void openAlbum() {
        Album.image(this) // Image selection.
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.THREE)
                .selectCount(NumberConfig.SIX - imageAdapter.getItems().size())
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (CollectionUtils.allNotEmpty(result)) {
                            // Re-checks the returned count against the remaining room; an oversize
                            // pick is rejected as a whole, so nothing is added.
                            if (result.size() > NumberConfig.SIX - imageAdapter.getItems().size()) {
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
                        // Only a non-blank capture path is appended to the grid.
                        if (StringUtils.allNotBlankObjects(result))
                            imageAdapter.addItem(result);
                    }
                })
                .start();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Both sources hold a Map keyed by KEY_IMAGES, the shape written by newIntent and
            // onSaveInstanceState; the value is cast back to ArrayList<String>.
            imageList = (ArrayList<String>) ((Map) savedInstanceState.getSerializable(KEY_IMAGES)).get(KEY_IMAGES);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                imageList = (ArrayList<String>) ((Map) intent.getSerializableExtra(KEY_IMAGES)).get(KEY_IMAGES);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        DTO<String, ArrayList<String>> dto = new DTO<>();
        // The cast requires the adapter's item list to be an ArrayList.
        dto.put(KEY_IMAGES, (ArrayList<String>) imageAdapter.getItems());
        outState.putSerializable(KEY_IMAGES, dto);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button delivers the current images too, the same as 完成.
            case android.R.id.home:
                returnResult();
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // The delete view's tag must hold the item's position as an Integer; anything else
                // fails the cast.
                int pos = (int) view.getTag();
                String item = (String) imageAdapter.getItem(pos);
                imageAdapter.removeItem(pos);
                break;
            case R.id.tv_title_right:
                returnResult();
                finish();
                break;
            default:
                // Any other clicked view counts as a request to add; the sheet opens only while
                // fewer than 6 images are held.
                if (imageAdapter.size() >= 6) {
                    showError("数量超出限制！");
                } else {
                    actionSheet.show();
                }
                break;
        }
    }

    private void returnResult() {
        // Wraps the items in the same DTO shape newIntent uses, so the caller reads them back
        // under KEY_IMAGES.
        DTO<String, List<String>> dto = new DTO<>();
        dto.put(KEY_IMAGES, imageAdapter.getItems());
        Intent intent = new Intent();
        intent.putExtra(KEY_IMAGES, dto);
        setResult(Activity.RESULT_OK, intent);
    }

    public static Intent newIntent(Context context, List<String> imageList) {
        // A null list becomes empty, so initParams always finds a list to unwrap.
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        Intent intent = new Intent();
        intent.setClass(context, ServiceImageActivity.class);
        DTO<String, List<String>> dto = new DTO<>();
        dto.put(KEY_IMAGES, imageList);
        intent.putExtra(KEY_IMAGES, dto);
        return intent;
    }

}
