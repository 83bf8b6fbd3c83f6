package com.lannedex.yibang.ui.nest.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.kennyc.view.MultiStateView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.databinding.ActivityNestSettingsBinding;
import com.lannedex.yibang.domain.nest.NestAttrDo;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestUserDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.ui.base.activity.PickCityActivity;
import com.lannedex.yibang.ui.nest.activity.adapter.NestGroupAttrAdapter;
import com.lannedex.yibang.ui.nest.activity.contract.NestSettingsContract;
import com.lannedex.yibang.ui.nest.activity.presenter.NestSettingsPresenter;
import com.lannedex.yibang.ui.nest.api.request.NestGroupInfoRequest;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NestAttrGridItemDecoration;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p/>
 * <p>修改圈子信息</p>
 */
public class NestSettingsActivity extends BaseActivity<NestSettingsPresenter, ActivityNestSettingsBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, OSSUpload.OnFileUploadListener,
        NestSettingsContract.View {

    /**
     * Request code used by onActivityResult to recognise the result of the city picker started
     * from toSelectAddress.
     */
    private static final int REQUEST_AREA_REQUEST = 3;

    /**
     * Request code used by onActivityResult to recognise a tag name returned from
     * SearchLabelActivity.
     */
    private static final int REQUEST_ATTR_NAME = 4;

    /**
     * Key for the group id, used both in the launch intent and in the saved instance state.
     */
    private static final String EXTRA_NEST_GROUP_ID = "nestGroupId";

    /**
     * Server id of the group being shown, from the intent or restored state; it is 0 when neither
     * holds it.
     */
    private int groupId;

    /**
     * view相关操作的交互逻辑实现
     */
    private ViewController viewController;

    private Map<String, String> uploadedImages;

    /**
     * Built on the first icon tap and reused after that.
     */
    private ActionSheet.Builder actionSheetBuilder;

    private NestGroupAttrAdapter attrAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nest_settings;
    }

    @Override
    public void initViews() {

        // Created before any load, so showSettings and the pickers can always write into it.
        uploadedImages = new HashMap<>(3);
        viewController = new ViewController();
        binding.setController(viewController);

        JoyUtils.setReloadListener(binding.stateView, this);

        // Tag grid in read-only mode; the add button is only appended when edit mode starts.
        attrAdapter = new NestGroupAttrAdapter(null, 5, false);
        attrAdapter.setOnItemChildClickListener(this);

        // Three columns, the same span count that the item decoration is given below.
        binding.rvAttr.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvAttr.addItemDecoration(new NestAttrGridItemDecoration(3,
                getResources().getDimensionPixelOffset(R.dimen.px12dp),
                getResources().getDimensionPixelOffset(R.dimen.px20dp),
                true));

        binding.rvAttr.setAdapter(attrAdapter);

        // The first load; its result arrives in showSettings or showLoadFailed.
        presenter.loadSettings(groupId);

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
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reload:
                // A reload shows the loading state again before asking the presenter.
                binding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                presenter.loadSettings(groupId);
                break;
            case R.id.tv_title_right:
                // The first tap turns on edit mode: fields become editable, tags can be removed,
                // and the add tile is appended.
                if (!binding.isEditable()){
                    binding.setEditable(true);
                    attrAdapter.setEditMode(true);
                    attrAdapter.addAddItem();

                    setRightText("保存",this);

                }else {
                    // The save button stays disabled while saving. It is enabled again when
                    // validation fails, when the upload fails, and in showError.
                    findView(R.id.tv_title_right).setEnabled(false);

                    //先检测参数
                    if (!checkGroupInfo()){
                        findView(R.id.tv_title_right).setEnabled(true);
                        return;//get out
                    }

                    String localIcon = StringUtils.removeStart(viewController.iconUrl, "file://");
                    String uploadedIcon = uploadedImages.get(localIcon);
                    // A non-empty value means this exact icon already has a server path: either
                    // the original icon or an earlier successful upload.
                    if (StringUtils.isNotEmpty(uploadedIcon)){//已上传过，则直接提交
                        submitGroupInfo();
                    }else {//无上传，则先上传图片
                        uploadIcon();
                    }
                }
                break;
        }
    }

    @CheckParams
    @CheckLogin
    public boolean checkGroupInfo(){

        // Each JoyParamsCheck call carries the message for the condition it tests; all checks must
        // pass before true is returned.
        JoyParamsCheck.checkNotNull(viewController,"数据异常，请重新进入页面!");
        JoyParamsCheck.checkNotEmpty(viewController.iconUrl,"请选择圈子图片");

        String name = binding.etName.getText().toString();
        JoyParamsCheck.checkNotEmpty(name, "请输入圈名");
        // The length is counted by StringUtils.length, so "abcdefghij" (10) passes and an
        // 11-character name does not.
        JoyParamsCheck.checkTrue(StringUtils.length(name) <= 10,"圈名不能超过10个字");

        Area area = binding.getArea();
        // binding.getArea() is only set for the area types handled in onActivityResult, or from
        // the district code in showSettings.
        JoyParamsCheck.checkNotNull(area,"请选择圈子所属地点");

        List<MultiItemEntity> attrs = attrAdapter.getData();
        // Counts only ordinary tags (item type 0), not the add button. The accepted range is 1 to 5.
        int attrCount = 0;
        for (MultiItemEntity multiItemEntity : attrs) {
            if (multiItemEntity.getItemType() == 0){//不是添加按钮
                attrCount++;
            }
        }
        JoyParamsCheck.checkTrue(attrCount > 0,"圈子标签至少选择1个");
        JoyParamsCheck.checkTrue(attrCount < 6,"圈子标签最多只能选择5个");
        return true;
    }

    /**
     * Called only after checkGroupInfo has passed and the icon has a server path in
     * uploadedImages; it sends the request, and the presenter answers with showSaveSuccess or
     * showError.
     */
    private void submitGroupInfo(){

        Area area = binding.getArea();
        String name = binding.etName.getText().toString();
        String desc = binding.etDesc.getText().toString();
        String localIcon = StringUtils.removeStart(viewController.iconUrl, "file://");
        String uploadedIcon = uploadedImages.get(localIcon);

        List<MultiItemEntity> attrs = attrAdapter.getData();
        // Joins ordinary tag names with commas and drops the last comma, e.g. tags "a" and "b"
        // give "a,b," and then "a,b"; no tags give "".
        StringBuilder builder = new StringBuilder();
        for (MultiItemEntity multiItemEntity : attrs) {
            if (multiItemEntity.getItemType() == 0){//不是添加按钮
                builder.append(((NestAttrDo)multiItemEntity).getAttrName()).append(",");
            }
        }
        if (builder.length() > 0){
            builder.deleteCharAt(builder.length() - 1);
        }

        NestGroupInfoRequest request = new NestGroupInfoRequest();
        request.setGroupId(groupId);
        request.setAreaCode(area.getAreaCode());
        request.setGroupName(name);
        request.setGroupDesc(desc);
        // This is the server path from uploadedImages, never the local file path.
        request.setGroupIcon(uploadedIcon);
        request.setGroupAttr(builder.toString());

        presenter.saveSettings(request);
    }

    /**
     * The picked file is sent to OSS. Its local path is passed as both the path and the source, so
     * onUploadSuccess can store the result under the key the save step looks up.
     */
    private void uploadIcon(){
        showMessage("正在上传图片");

        String localIcon = StringUtils.removeStart(viewController.iconUrl, "file://");
        // The date in the pattern forms the folder, and the time plus the user id form a file name
        // that is unique to each second and user.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss", Locale.getDefault());
        String dir = dateFormat.format(Calendar.getInstance().getTime());
        String date = sdf.format(Calendar.getInstance().getTime());
        // The object key follows the pattern yyyy/MM/dd/yyMMddHHmmss_<userId>_0.png.
        String fileName = dir + "/" + date + "_" + JoyUtils.getUserId() + "_0.png";
        OSSUpload.OSSUploadManager.getInstance().uploadFile(fileName, localIcon, localIcon, this);
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // On restore, the saved id wins over the intent, which can be stale.
            groupId = savedInstanceState.getInt(EXTRA_NEST_GROUP_ID, 0);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                groupId = intent.getIntExtra(EXTRA_NEST_GROUP_ID, 0);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_NEST_GROUP_ID, groupId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_AREA_REQUEST:
                    // The picker returns its choice under "selectedArea"; both bound areas are
                    // cleared first, so an old choice is never left behind.
                    Area area = (Area) data.getSerializableExtra("selectedArea");
                    AreaManager areaManager = new AreaManager(getContext());

                    binding.setArea(null);//重置
                    binding.setGroupArea(null);
                    if (area == null){
                        //nothing to do
                    }else {
                        // 区县级地区需同时设置其上级城市
                        if (NumberUtils.equalsAny(Integer.valueOf(area.getAreaType()),
                                new Integer[]{Integer.valueOf(131), Integer.valueOf(132), Integer.valueOf(133)})){
                            // If the parent city cannot be found, both areas stay null and
                            // validation later asks for a place again.
                            Area city = areaManager.getAreaByCode(area.getParentCode());
                            if (city != null){
                                binding.setGroupArea(city);
                                binding.setArea(area);
                            }
                        }else {
                            // For other area types, only the group area is set and getArea stays
                            // null.
                            binding.setGroupArea(area);
                        }
                    }
                    break;
                case REQUEST_ATTR_NAME:
                    // The new tag is appended, then refreshAddItem is called on the adapter.
                    String attrName = data.getStringExtra("attrName");
                    NestAttrDo attr = new NestAttrDo();
                    attr.setAttrName(attrName);
                    attrAdapter.addData(attr);//添加列表项
                    attrAdapter.refreshAddItem();//刷新列表
                    break;
            }
        }
    }

    /**
     * 打开
     * @param context
     * @return
     */
    public static Intent newIntent(Context context,int groupId) {
        // Callers start this with the group id that initParams reads back.
        Intent intent = new Intent();
        intent.setClass(context, NestSettingsActivity.class);
        intent.putExtra(EXTRA_NEST_GROUP_ID, groupId);
        return intent;
    }

    @Override
    public void showSettings(NestGroupDo nestGroup, NestUserDo nestUser, UserInfo nestCreator) {

        // Bound even when null, so the layout reflects a missing group.
        binding.setGroup(nestGroup);

        if (nestGroup != null){

            setToolbarTitle(nestGroup.getGroupName());

            AreaManager areaManager = new AreaManager(getContext());
            // The city code and the district code fill the two bound areas that onActivityResult
            // sets when the user picks a place.
            if (StringUtils.isNotEmpty(nestGroup.getCityCode())){
                Area city = areaManager.getAreaByCode(nestGroup.getCityCode());
                binding.setGroupArea(city);
            }
            if (StringUtils.isNotEmpty(nestGroup.getDistrictCode())){
                Area street = areaManager.getAreaByCode(nestGroup.getDistrictCode());
                binding.setArea(street);
            }

            // The remote icon is shown first and stored as a key with its server path as the
            // value, so saving without a new icon skips the upload.
            viewController.iconUrl = JoyUtils.getImageUrl(nestGroup.getGroupIcon());
            ImageLoaderOptions options = ImageLoaderManager.createOptions(binding.sdvCover, viewController.iconUrl);
            ImageLoaderManager.getInstance().loadImage(options);
            //将图片放入本地，为了提交时可以直接使用服务器路径
            uploadedImages.put(viewController.iconUrl, nestGroup.getGroupIcon());

            String attrs = nestGroup.getGroupAttr();
            if (StringUtils.isNotEmpty(attrs)){
                List<MultiItemEntity> attrList = new ArrayList<>();
                // The stored tags are one comma-separated string, e.g. "a,b" becomes two tags; the
                // add tile is not included here.
                String[] attrArray = StringUtils.split(attrs, ",");
                for (String attrName : attrArray) {
                    NestAttrDo attr = new NestAttrDo();
                    attr.setAttrName(attrName);
                    attrList.add(attr);
                }
                attrAdapter.setNewData(attrList);
            }

            binding.invalidateAll();
        }

        if (nestCreator != null){
            //是否创建者
            if (NumberUtils.isEqual(nestCreator.getUserId(),JoyUtils.getUserId())){
                binding.setManager(true);
                setRightText("修改", this);
            }else {
                binding.setManager(false);
            }
        }

        // The content state is shown even if nestGroup is null.
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

    }

    @Override
    public void showLoadFailed() {
        binding.stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    @Override
    public void showSaveSuccess() {

        showToast("修改成功");

        setResult(Activity.RESULT_OK);

        finish();
    }

    @Override
    public void showError() {
        // Re-enables the save button that onNoDoubleClick disabled, so the user can try again
        // after a failed save.
        findView(R.id.tv_title_right).setEnabled(true);
    }

    public class ViewController {

        public String iconUrl;

        //图片选择
        @SingleClick
        public void selectIcon(View view) {

            // Taps are ignored until edit mode is on.
            if (binding.isEditable()){
                if (actionSheetBuilder == null)
                    actionSheetBuilder = createActionSheet();
                actionSheetBuilder.show();
            }
        }

        @SingleClick
        public void toSelectAddress(View view) {
            // The result comes back as REQUEST_AREA_REQUEST in onActivityResult.
            Intent intent = PickCityActivity.createIntent(getContext());
            startActivityForResult(intent, REQUEST_AREA_REQUEST);
        }

        @CheckLogin
        @SingleClick
        public void toNestGroupUserManager(final View view) {
            showToast("该功能正在建设中~");
        }

        @CheckLogin
        @SingleClick
        public void toNestGroupContentManager(final View view) {
            showToast("该功能正在建设中~");
        }

        @CheckLogin
        @SingleClick
        public void toNestDataManager(final View view) {
            showToast("该功能正在建设中~");
        }

        @CheckLogin
        @SingleClick
        public void toMineNestTopicManager(final View view) {
            showToast("该功能正在建设中~");
        }
    }

    @Override
    public void onUploadSuccess(String fileName, String source, String uploadedUrl) {

        // Recorded under the source path, which uploadIcon sets to the prefix-free local path.
        uploadedImages.put(source, uploadedUrl);

        hideLoading();

        //检测图片是否已经上传完成
        String localIcon = StringUtils.removeStart(viewController.iconUrl, "file://");
        String uploadedIcon = uploadedImages.get(localIcon);
        // Submits only if the icon shown now is the one just uploaded; if the user picked another
        // image meanwhile, its key is still null and nothing is sent.
        if (StringUtils.isNotEmpty(uploadedIcon)){
            submitGroupInfo();
        }
    }

    @Override
    public void onUploadFailure(String fileName, String source, String error) {
        // After a failure the map still holds null for this path, so the next save tap uploads
        // again.
        findView(R.id.tv_title_right).setEnabled(true);

        hideLoading();
        showToast("图片上传失败，请重新尝试！");
    }

    @Override
    public void openAlbum() {
        // Only one gallery image is accepted, and only the first result is used.
        Album
                .image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(3)
                .selectCount(1)
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (CollectionUtils.allNotEmpty(result)){
                            String imagePath = result.get(0).getPath();
                            if (StringUtils.isNotEmpty(imagePath)){
                                //1.图片先不进行上传，在提交时再进行上传
                                //先将本地地址赋给视图显示
                                viewController.iconUrl = "file://" + imagePath;
                                // A null value marks the new path as not uploaded, so the next
                                // save runs uploadIcon.
                                uploadedImages.put(imagePath, null);

                                //加载显示
                                ImageLoaderOptions options = ImageLoaderManager.createOptions(binding.sdvCover, viewController.iconUrl);
                                ImageLoaderManager.getInstance().loadImage(options);
                            }
                        }
                    }
                })
                .start();
    }

    @Override
    public void openCamera() {
        Album
                .camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        // The camera gives back a path to the photo, which is handled the same way
                        // as an album pick.
                        if (StringUtils.isNotEmpty(result)){
                            //先将本地地址赋给视图显示
                            uploadedImages.put(result, null);
                            viewController.iconUrl = "file://" + result;
                            uploadedImages.put(result, null);

                            //加载显示
                            ImageLoaderOptions options = ImageLoaderManager.createOptions(binding.sdvCover, viewController.iconUrl);
                            ImageLoaderManager.getInstance().loadImage(options);
                        }
                    }
                })
                .start();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        List<MultiItemEntity> attrs = attrAdapter.getData();
        // Guards against a position past the end of the list, for example after an item was
        // removed.
        if (CollectionUtils.sizeOf(attrs) > position){
            NestAttrDo attr = (NestAttrDo) attrs.get(position);

            switch (attr.getItemType()){
                case 1://添加项
                    // Passes the current tags to the search screen as "a,b," style text, with its
                    // trailing comma kept, and expects the new name back under "attrName".
                    StringBuilder builder = new StringBuilder();
                    for (MultiItemEntity multiItemEntity : attrs) {
                        NestAttrDo one = (NestAttrDo) multiItemEntity;
                        if (one.getItemType() == 0){//不是添加按钮
                            builder.append(one.getAttrName()).append(",");
                        }
                    }
                    startActivityForResult(SearchLabelActivity.createIntent(getContext(), builder.toString()), REQUEST_ATTR_NAME);
                    break;
                case 0://普通项
                    // Removing a tag frees a slot, and refreshAddItem is then called on the
                    // adapter.
                    attrAdapter.remove(position);
                    attrAdapter.refreshAddItem();
                    break;
            }
        }
    }
}
