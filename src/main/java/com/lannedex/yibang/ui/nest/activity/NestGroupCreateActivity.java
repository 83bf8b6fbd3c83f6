/*
 * Runs the screen for creating a group: the user picks a cropped square icon, a name, an area, a
 * description and up to five labels, and then confirms creation. The icon comes from the camera or
 * the album and goes through the Durban cropper, and the crop result arrives back in
 * onActivityResult. On confirmation, toCreate validates the fields and then uploads the icon
 * unless a URL is already cached for it. The upload callback then calls submitGroup, which builds
 * the request for the presenter. iconPath, uploadedUrls, areaCode and the label adapter are the
 * state these steps share, and a created group ends with the success screen and closing this one.
 */
package com.lannedex.yibang.ui.nest.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.databinding.ActivityNestGroupCreateBinding;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.ui.base.activity.PickCityActivity;
import com.lannedex.yibang.ui.nest.activity.adapter.LabelGridAdapter;
import com.lannedex.yibang.ui.nest.activity.contract.NestGroupCreateContract;
import com.lannedex.yibang.ui.nest.activity.presenter.NestGroupCreatePresenter;
import com.lannedex.yibang.ui.nest.api.request.NestGroupInfoRequest;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 创建圈子
 */
public class NestGroupCreateActivity extends BaseActivity<NestGroupCreatePresenter, ActivityNestGroupCreateBinding> implements OSSUpload.OnFileUploadListener, NestGroupCreateContract.View{

    /**
     * Request codes for the area picker, the label search and the success screen; the crop uses
     * its own code 100, set in startCrop.
     */
    private static final int REQUEST_CODE_AREA = 0x01;
    private static final int REQUEST_CODE_LABEL = 0x02;
    private static final int REQUEST_CODE_CREATED = 0x03;

    private ViewController viewController;
    private AreaManager areaManager;
    private ActionSheet.Builder iconSheetBuilder;
    private LabelGridAdapter labelAdapter;
    String iconPath;
    /**
     * Remote URLs stored by the objectKey reported in onUploadSuccess, so a confirmed retry can
     * skip a repeat upload once an entry exists under the icon's path.
     */
    Map<String, String> uploadedUrls;
    /**
     * Code of the chosen area; it is seeded from the saved location and replaced by each area the
     * picker returns.
     */
    private String areaCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nest_group_create;
    }

    @Override
    public void initViews() {
        setToolbarTitle("\u521b\u5efa\u5708\u5b50");

        uploadedUrls = new HashMap<>(3);
        // Falls back to an empty code when no location was saved, and then getAreaByCode decides
        // whether anything is prefilled.
        areaCode = Utils.getPreference().getString("locationDistrictCode", "");
        areaManager = new AreaManager(this);
        Area area = areaManager.getAreaByCode(areaCode);
        if (area != null) {
            // When the stored area is flagged as a city location, the resolved non-city area fills
            // the description and the city's name fills the group name; otherwise only the
            // description is set.
            if (NumberUtils.isEqual(area.getIsCityLocation(), NumberConfig.ONE)) {
                Area districtArea = AreaConfig.resolveNonCityArea(areaManager, area);
                if (districtArea != null) {
                    binding.setGroupDesc(districtArea.getAreaName());
                    binding.setGroupName(area.getAreaName());
                } else {
                    binding.setGroupDesc(area.getAreaName());
                }
            } else {
                binding.setGroupDesc(area.getAreaName());
            }
        }

        // The 5 passed here matches the label maximum enforced in checkParams.
        labelAdapter = new LabelGridAdapter(null, 5, this, this);
        binding.contentGrid.setAdapter(labelAdapter);

        viewController = new NestGroupCreateActivity.ViewController();
        binding.setViewController(viewController);
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from every request code are ignored, so the fields keep
        // their previous values.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_AREA:
                Area area = (Area) data.getSerializableExtra("selectedArea");
                if (area != null) {
                    areaCode = area.getAreaCode();
                    // For area types 131, 132 or 133 the parent area's name becomes the
                    // description and the picked area's name becomes the group name; any other
                    // type clears the name and puts its own name in the description.
                    if (NumberUtils.isOneOf(area.getAreaType(), new Integer[]{131, 132, 133})) {
                        Area countyArea = areaManager.getAreaByCode(area.getParentCode());
                        if (countyArea != null) {
                            binding.setGroupDesc(countyArea.getAreaName());
                            binding.setGroupName(area.getAreaName());
                        }
                    } else {
                        binding.setGroupDesc(area.getAreaName());
                        binding.setGroupName("");
                    }
                }
                break;
            case REQUEST_CODE_LABEL:
                String label = data.getStringExtra("attrName");
                if (StringUtils.isNotEmpty(label)) {
                    labelAdapter.addLabel(label);
                }
                break;
            case REQUEST_CODE_CREATED:
                // Passes success back to this screen's caller before closing, so the caller learns
                // that a group was created.
                setResult(RESULT_OK);
                finish();
                break;
            // result of the crop started in startCrop
            case 100:
                if (data != null) {
                    ArrayList<String> paths = Durban.parseResult(data);
                    if (CollectionUtils.allNotEmpty(new Collection[]{paths})) {
                        String path = paths.get(0);
                        iconPath = "file://" + path;
                        binding.headPhoto.setVisibility(View.VISIBLE);
                        ImageLoaderOptions options = ImageLoaderManager.createOptions(binding.headPhoto, iconPath);
                        ImageLoaderManager.getInstance().loadImage(options);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 裁剪图片
     */
    private void startCrop(List<String> paths) {
        // Both ratio arguments come from the same constant, so the crop box is always square; the
        // output is capped at ICON_MAX_SIZE on each side.
        Controller controller = Controller.newBuilder().enable(false).rotation(true).rotationTitle(true).scale(true).scaleTitle(true).build();
        // The paths are cast to ArrayList, which holds because both callers build an ArrayList.
        Durban.with(this)
            .title("\u88c1\u526a\u56fe\u7247")                                                 //标题。
            .inputImagePaths((ArrayList<String>) paths)                                                  //要剪切的图片。
            .outputDirectory(FileUtils.getAppDirPath(this) + File.separator + "temp")                    //图片切换存放的目录。
            .maxWidthHeight(AppConstants.ICON_MAX_SIZE.intValue(), AppConstants.ICON_MAX_SIZE.intValue())   // 输出图片的宽高。
            .aspectRatio((float) AppConstants.ICON_RATIO.intValue(), (float) AppConstants.ICON_RATIO.intValue()) // 裁剪框的宽高比。
            .compressFormat(1)
            .compressQuality(AppConstants.FIXED_RATION_ACTION)
            .gesture(3)
            .controller(controller)                                                                      // 绑定视图层。
            .requestCode(100)                                                                             // 设置请求码。
            .start();
    }

    @Override
    protected void openCamera() {
        Album.camera(this)
        .image()
        .onResult(new Action<String>() {
            @Override
            public void onAction(@NonNull String result) {
                onCameraResult(result);
            }

            // A non-empty camera path is wrapped in a one-item list so that it takes the same crop
            // route as an album pick.
            public void onCameraResult(@NonNull String result) {
                if (StringUtils.isNotEmpty(result)) {
                    List<String> paths = new ArrayList<>();
                    paths.add(result);
                    startCrop(paths);
                }
            }
        })
        .start();
    }

    @Override
    protected void openAlbum() {
        // Multiple-choice mode is limited to one selection, and the camera tile is disabled
        // because capture has its own entry point.
        Album.image(this)
        .multipleChoice()
        .camera(false)
        .columnCount(3)
        .selectCount(1)
        .widget(getAlbumWidget())
        .onResult(new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                onAlbumResult(result);
            }

            public void onAlbumResult(@NonNull ArrayList<AlbumFile> result) {
                if (CollectionUtils.allNotEmpty(new Collection[]{result})) {
                    List<String> paths = new ArrayList<>();
                    for (AlbumFile file : result) {
                        paths.add(file.getPath());
                    }
                    startCrop(paths);
                }
            }
        })
        .start();
    }

    @CheckParams
    private boolean checkParams() {
        JoyParamsCheck.checkNotEmpty(iconPath, "\u8bf7\u9009\u62e9\u5708\u5b50\u5934\u50cf");
        String name = binding.nameEdit.getText().toString().trim();
        JoyParamsCheck.checkNotEmpty(name, "\u8bf7\u8f93\u5165\u5708\u540d");
        JoyParamsCheck.checkTrue(name.length() < 11, "\u5708\u540d\u4e0d\u80fd\u8d85\u8fc710\u4e2a\u5b57");
        JoyParamsCheck.checkNotEmpty(areaCode, "\u8bf7\u9009\u62e9\u5708\u5b50\u6240\u5c5e\u5730\u70b9");
        ArrayList<String> lids = labelAdapter.getLabels();
        JoyParamsCheck.checkTrue(CollectionUtils.sizeOf(lids) > 0, "\u5708\u5b50\u6807\u7b7e\u81f3\u5c11\u9009\u62e91\u4e2a");
        JoyParamsCheck.checkTrue(CollectionUtils.sizeOf(lids) <= 5, "\u5708\u5b50\u6807\u7b7e\u6700\u591a\u53ea\u80fd\u9009\u62e95\u4e2a");
        return true;
    }

    @Override
    public void onUploadSuccess(String bucketName, String objectKey, String uploadedUrl) {
        hideLoading();
        uploadedUrls.put(objectKey, uploadedUrl);

        if (StringUtils.isNotBlank(iconPath)) {
            String iconPathKey = StringUtils.removeStart(iconPath, "file://");
            if (StringUtils.isNotEmpty(uploadedUrls.get(iconPathKey))) {
                submitGroup();
            }
        }
    }

    @Override
    public void onUploadFailure(String bucketName, String objectKey, String error) {
        // Nothing is cached on failure, so confirming again starts a new upload.
        hideLoading();
        showError("\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u5c1d\u8bd5");
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                // The delete button carries the label position in its tag, and the size guard
                // drops taps whose position has already been removed.
                int position = (Integer) v.getTag();
                if (CollectionUtils.sizeOf(labelAdapter.getLabels()) > position) {
                    labelAdapter.removeLabel(position);
                }
                break;
            default:
                // Any other click opens the label search with the current labels joined with a
                // trailing comma, so ["a","b"] is sent as "a,b,".
                StringBuilder labelIds = new StringBuilder();
                ArrayList<String> labels = labelAdapter.getLabels();
                if (CollectionUtils.allNotEmpty(new Collection[]{labels})) {
                    for (String lid : labels) {
                        labelIds.append(lid).append(",");
                    }
                }
                Intent intent = SearchLabelActivity.createIntent(getContext(), labelIds.toString());
                startActivityForResult(intent, REQUEST_CODE_LABEL);
                break;
        }
    }

    @Override
    public void showCreated(NestGroupDo ngd) {
        // A null result opens nothing and the screen stays as it is.
        if (ngd != null) {
            Intent intent = NestGroupCreateSuccessActivity.createIntent(getContext(), ngd.getGroupName(), ngd.getGroupIcon(), ngd.getGroupId());
            startActivityForResult(intent, REQUEST_CODE_CREATED);
        }
    }

    final void submitGroup() {
        // The name is taken untrimmed here, unlike the trimmed value that checkParams validated.
        String name = binding.nameEdit.getText().toString();
        String desc = binding.descEdit.getText().toString();
        StringBuilder attr = new StringBuilder();
        ArrayList<String> lids = labelAdapter.getLabels();
        for (String lid : lids) {
            attr.append(lid).append(",");
        }
        // Removes the trailing separator so ["a","b"] becomes "a,b"; with no labels the attribute
        // is an empty string.
        if (attr.length() > 0) {
            attr.deleteCharAt(attr.length() - 1);
        }

        NestGroupInfoRequest request = new NestGroupInfoRequest();

        if (StringUtils.isNotBlank(iconPath)) {
            String iconPathKey = StringUtils.removeStart(iconPath, "file://");
            String groupIconUrl = uploadedUrls.get(iconPathKey);
            request.setGroupIcon(groupIconUrl);
        }

        request.setGroupName(name);
        // An empty description is left unset on the request rather than sent as an empty string.
        if (StringUtils.isNotEmpty(desc)) {
            request.setGroupDesc(desc);
        }
        request.setAreaCode(areaCode);
        request.setGroupAttr(attr.toString());

        presenter.createGroup(request);
    }

    final void uploadIcon() {
        showMessage("\u6b63\u5728\u4e0a\u4f20\u56fe\u7247");

        // The stripped local path serves as the file to send and is also passed as the second
        // argument to upload.
        String fileName = StringUtils.removeStart(iconPath, "file://");

        // The object key has the form "<yyyy/MM/dd>/<yyMMddHHmmss>_<userId>_0.png". "HH" is the
        // 24-hour field, so morning and evening times differ.
        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        String dayStr = dayFormat.format(Calendar.getInstance().getTime());
        // For a time of 14:05:09 the time part ends in "140509", and the user id and "_0.png"
        // follow it.
        String timeStr = timeFormat.format(Calendar.getInstance().getTime());

        String userId = JoyUtils.getUserIdString();
        String uploadKey = dayStr + "/" + timeStr + "_" + userId + "_0.png";
        // The result arrives through this activity's OnFileUploadListener methods.
        OSSUpload.OSSUploadManager.getInstance().upload(uploadKey, fileName, fileName, this);
    }

    /**
     * Click handlers bound from the layout.
     */
	public class ViewController {

        @CheckLogin
        @SingleClick
        public void selectIcon(View view){
            // The action sheet is built on the first tap and reused after that.
            if (iconSheetBuilder == null) {
                iconSheetBuilder = createActionSheet();
            }
            iconSheetBuilder.show();
        }

        @CheckLogin
        @SingleClick
        public void toSelectAddress(View view) {
            Intent intent = PickCityActivity.createIntent(getContext());
            startActivityForResult(intent, REQUEST_CODE_AREA);
        }

        @CheckLogin
        @SingleClick
        public void toCreate(View view) {
            if (checkParams()) {
                String name = binding.nameEdit.getText().toString();
                IOSDialogUtils.Builder builder = new IOSDialogUtils.Builder(getContext());
                builder.setTitle("\u5708\u5b50\u63d0\u793a")
                    .setMessage("\u662f\u5426\u786e\u8ba4\u521b\u5efa " + name + "\u5708")
                    .setPositiveText("\u786e\u5b9a")
                    .setNegativeText("\u53d6\u6d88")
                    .setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If a URL is already stored for this icon, for example after an
                            // earlier upload whose submission did not finish, the group is
                            // submitted directly; otherwise the icon is uploaded and
                            // onUploadSuccess submits the group.
                            String key = StringUtils.removeStart(iconPath, "file://");
                            if (StringUtils.isNotEmpty(uploadedUrls.get(key))) {
                                submitGroup();
                            } else {
                                uploadIcon();
                            }
                        }
                    })
                    .create()
                    .show();
            }
        }
    }
}
