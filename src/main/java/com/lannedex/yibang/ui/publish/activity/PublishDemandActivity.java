/*
 * Form for publishing or editing a help request (Demand) with up to three photos. Form values live
 * in ViewController, which layout click handlers call into. Category and address come back from
 * ChooseClassIdActivity and UserAddressActivity through onActivityResult. On submit, the form is
 * validated and the photos are uploaded one at a time. uploadNextImage starts the first path with
 * no URL yet, onUploadSuccess records that URL and starts the next, and once every path has a URL
 * submitDemand writes the URLs into the Demand. demandId and nestGroupId come from saved state or
 * the launch Intent; a nonzero demandId means editing.
 */
package com.lannedex.yibang.ui.publish.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.baoyz.actionsheet.ActionSheet;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.databinding.ActivityPublishDemandBinding;
import com.lannedex.yibang.domain.base.DraftDo;
import com.lannedex.yibang.domain.demand.Demand;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.user.UserAddress;
import com.lannedex.yibang.ui.publish.activity.adapter.PublishServiceGridAdapter;
import com.lannedex.yibang.ui.publish.activity.p.PublishDemandContract;
import com.lannedex.yibang.ui.publish.activity.p.PublishDemandPresenter;
import com.lannedex.yibang.ui.user.activity.UserAddressActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PublishDemandActivity
        extends BaseActivity<PublishDemandPresenter, ActivityPublishDemandBinding>
        implements OSSUpload.OnFileUploadListener, PublishDemandContract.View{

    /**
     * Used both as an Intent extra key and as the saved-state key, so createIntent, initParams and
     * onSaveInstanceState must all agree on it.
     */
    public static final String EXTRA_DEMAND_ID = "demandId";

    private static final String EXTRA_NEST_GROUP_ID = "nestGroupId";

    private static final int REQUEST_NONE = 0;

    private static final int REQUEST_PHOTO = 1;

    private static final int REQUEST_ADDRESS = 2;

    private static final int REQUEST_CATEGORY = 4;

    /**
     * 0 for a new request and nonzero when editing. It stays null when neither a bundle nor an
     * Intent supplied it.
     */
    private Integer demandId;

    private Integer nestGroupId;

    private ViewController viewController;

    private PublishServiceGridAdapter imageAdapter;

    private ActionSheet.Builder actionSheetBuilder;

    /**
     * Local path to uploaded URL. A path counts as uploaded once it has an entry here. Entries
     * survive a failed upload, so a retry sends only the paths still missing.
     */
    private Map<String, String> uploadedUrls = new HashMap<>();

    /**
     * Selected local paths in display order, kept parallel to imageAdapter's items. The first one
     * becomes the head photo.
     */
    private List<String> selectedPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_demand;
    }

    @Override
    public void initViews() {
        viewController = new ViewController();
        initAdapter();
    }

    public static Intent createIntent(Context context, int demandId, int nestGroupId){
        Intent intent = new Intent();
        intent.setClass(context,PublishDemandActivity.class);
        intent.putExtra(EXTRA_DEMAND_ID, demandId);
        intent.putExtra(EXTRA_NEST_GROUP_ID, nestGroupId);
        return intent;
    }

    private void initAdapter() {
        imageAdapter = new PublishServiceGridAdapter(R.layout.item_image, null,
                3,this, this);
    }

    @Override
    public void onBackPressed() {
        // Only the positive button finishes the screen, discarding the form; cancelling keeps
        // editing.
        new IOSDialogUtils.Builder(getContext())
                .setTitle("确认退出编辑？")
                .setMessage("退出后无法保存当前填写的内容")
                .setNegativeText("取消")
                .setPositiveText("退出")
                .useDefaultNegativeTextColor()
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .create().show();
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect bars) {
        applyTopInset(bars, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_right:

                break;
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.tv_delete:
                //删除
                int pos = (int) v.getTag();
                String imagePath = (String) imageAdapter.getItem(pos);
                imageAdapter.removeItem(pos);
                selectedPaths.remove(pos);
                uploadedUrls.remove(imagePath);
                break;
            default:
                //添加图片
                if(imageAdapter.size() >= 3){
                    showToast("数量超出限制！");
                }else{
                    showActionSheet();
                }
                break;
        }
    }

    @Override
    protected void openCamera() {
        //拍照
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        addPhoto(result);
                    }

                    public void addPhoto(@NonNull String photoPath){
                        // Blank camera results are ignored; the path is appended to both lists so
                        // they stay parallel.
                        if(StringUtils.isNotBlank(photoPath)) {
                            List<String> photos = new ArrayList<>();
                            photos.add(photoPath);
                            PublishDemandActivity.this.selectedPaths.addAll(photos);
                            PublishDemandActivity.this.imageAdapter.addItems(photos);
                        }
                    }
                }).start();
    }

    @Override
    public void openAlbum() {
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.THREE)
                .selectCount(NumberConfig.THREE - imageAdapter.size())
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        addPhotos(result);
                    }

                    public void addPhotos(@NonNull ArrayList<AlbumFile> result) {
                        if(CollectionUtils.allNotEmpty(result)){
                            // When the album returns more than NumberConfig.SIX minus the selected
                            // count, none are added and a toast is shown.
                            if(result.size() > (NumberConfig.SIX - selectedPaths.size())){
                                showToast("数量超出限制！");
                            }else{
                                ArrayList<String> photos = new ArrayList<>();
                                for(AlbumFile file : result){
                                    photos.add(file.getPath());
                                }
                                PublishDemandActivity.this.selectedPaths.addAll(photos);
                                PublishDemandActivity.this.imageAdapter.addItems(photos);
                            }
                        }
                    }
                }).start();
    }

    public void showActionSheet() {
        // Built once on first use and reused on later taps.
        if(actionSheetBuilder == null)
            actionSheetBuilder = createActionSheet();
        actionSheetBuilder.show();
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        // On recreation the saved bundle wins over the launch Intent; a missing key reads as 0 in
        // both cases.
        if(bundle != null){
            demandId = bundle.getInt(EXTRA_DEMAND_ID,0);
            nestGroupId = bundle.getInt(EXTRA_NEST_GROUP_ID, 0);
        }else {
            Intent intent = getIntent();
            if(intent != null){
                demandId = intent.getIntExtra(EXTRA_DEMAND_ID,0);
                nestGroupId = intent.getIntExtra(EXTRA_NEST_GROUP_ID, 0);
            }
        }
        return super.initParams(bundle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Needed because both fields are Integers that can still be null, and putInt would unbox
        // them.
        if(demandId != null)
            outState.putInt(EXTRA_DEMAND_ID, demandId);
        if(nestGroupId != null)
            outState.putInt(EXTRA_NEST_GROUP_ID, nestGroupId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; for RESULT_OK the returned Intent is read without a null
        // check.
        if(resultCode == RESULT_OK){
            switch (requestCode){
                case REQUEST_CATEGORY:
                    String categoryName = data.getStringExtra("categoryName");
                    // Becomes -1 if the picker returned no categoryId.
                    int categoryId = data.getIntExtra("categoryId",-1);
                    viewController.demand.setDemandCategory(categoryId);
                    viewController.categoryName = categoryName;
                    // ViewController's plain fields raise no change events, so the whole binding
                    // is told to re-read them.
                    binding.invalidateAll();
                    break;
                case REQUEST_ADDRESS:
                    UserAddress userAddress = (UserAddress) data.getSerializableExtra("userAddress");
                    if (userAddress != null) {
                        applyAddress(userAddress);
                    }
                    break;
            }
        }
    }

    public void applyAddress(UserAddress model){
        // Coordinates are set even when the area lookup fails. Address, city and district are set
        // only when the area code resolves.
        viewController.demand.setDemandLat(model.getAddressLat());
        viewController.demand.setDemandLng(model.getAddressLng());

        AreaManager areaManager = new AreaManager(getContext());
        Area area = areaManager.getAreaByCode(model.getAddressAreaCode());

        if(area != null){
            Area city = areaManager.getAreaByCode(area.getParentCode());
            // When the parent area has area type 4, the text is parent name + area name + detail.
            // Otherwise it uses the address's own stored area name + detail.
            if(city != null && NumberUtils.isEqual(city.getAreaType(),4)){
                viewController.address = city.getAreaName() + area.getAreaName() + model.getAddressDetail();
            }else{
                viewController.address = model.getAddressAreaName() + model.getAddressDetail();
            }
            viewController.demand.setDemandAddress(viewController.address);
            // City is stored as the area's parent code, and district as the area's own code.
            viewController.demand.setDemandCity(area.getParentCode());
            viewController.demand.setDemandDistrict(area.getAreaCode());
        }

        binding.invalidateAll();
    }


    @Override
    public void onUploadSuccess(String taskId, String filePath, String fileUrl) {
        // Records this URL and starts the next upload. uploadNextImage returns true only when
        // every selected path has a URL, so submitDemand runs once, at the end of the chain.
        uploadedUrls.put(filePath, fileUrl);
        if(uploadNextImage()){
            submitDemand();
        }
    }
    private boolean isUploadPending(){
        return false;
    }

    @Override
    public void onUploadFailure(String taskId, String filePath, String fileUrl) {
        // A failure stops the chain. Submit is re-enabled so the user can retry, and URLs already
        // stored are kept.
        binding.submitButton.setEnabled(true);
        hideLoading();
        showToast("图片上传失败，请重新尝试！");
    }

    public void fillDemand(Demand demand) {

    }

    @Override
    public void hideProgress() {
        if(binding != null)
            binding.submitButton.setEnabled(true);
    }

    @Override
    public void onUpdateFailed() {
        if(binding != null)
            binding.submitButton.setEnabled(true);
    }

    @Override
    public void showDemand(DemandDo demandDo) {

    }

    @Override
    public void showEmergent(EmergentDo emergentDo) {

    }

    @Override
    public void onDemandPublished(Integer demandId) {
        // Re-enables submit, posts tag 65539 with an empty payload to RxBus subscribers, then
        // closes the form.
        binding.submitButton.setEnabled(true);
        RxBus.getInstance().post(65539,"");
        finish();
    }

    @Override
    public void showRequestJson(String requestJson) {

    }

    @Override
    public void onUpdateSuccess() {
        binding.submitButton.setEnabled(true);
        RxBus.getInstance().post(65539,"");
        finish();
    }

    @Override
    public void showDraft(DraftDo draftDo) {

    }

    @Override
    public void showDraftLoadError() {

    }

    @Override
    public void showUpdateSuccess() {

    }

    @Override
    public void showSaveError() {

    }

    @Override
    public void showDuplicateRequest(String requestJson) {

    }

    @Override
    public void showPublishSuccess(Integer emergentId) {

    }

    @Override
    public void showDraftSaved() {

    }

    @Override
    public void showDraftSaveSuccess() {

    }



    /**
     * Joins the uploaded URLs in selectedPaths order, and does nothing if any path still lacks a
     * URL. Example: paths with URLs u1 and u2 give "u1,u2," trimmed to "u1,u2", with u1 as the
     * head photo. With no photos the photo field becomes "" and the head photo is left alone.
     */
    private synchronized void submitDemand(){
        String photoUrl = null;
        boolean isAllUploaded = true;
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < selectedPaths.size(); i++){
            String selectedPath = selectedPaths.get(i);
            if(uploadedUrls.get(selectedPath) == null){
                isAllUploaded = false;
                break;
            }
            sb.append(uploadedUrls.get(selectedPath)+",");
            if(i == 0)
                photoUrl = uploadedUrls.get(selectedPath);
        }
        if(isAllUploaded){
            hideLoading();
            // Strips the trailing comma only when at least one URL was appended.
            if(NumberUtils.isPositive(sb.length())){
                sb.setLength(sb.length() - 1);
            }
            if(!StringUtils.isNullOrBlank(photoUrl)){
                viewController.demand.setDemandHeadPhoto(photoUrl);
            }
            viewController.demand.setDemandPhoto(sb.toString());

            // The group id is applied only when nestGroupId is positive.
            if(NumberUtils.isPositive(nestGroupId)){
                viewController.demand.setGroupId(nestGroupId);
            }

            if(NumberUtils.isEqual(0, demandId)){
            }

        }
    }

    /**
     * Scans in selection order. It compresses and starts an upload for the first path without a
     * URL, then returns false at once. It returns true when none are missing, which includes an
     * empty list.
     */
    private boolean uploadNextImage() {
        boolean isAllUploaded = true;
        for (int index = 0; index < selectedPaths.size(); index++) {
            String filePath = selectedPaths.get(index);
            if (uploadedUrls.get(filePath) == null) {
                // The cached copy is named after the last path segment, so paths sharing a file
                // name map to the same cache file.
                String cacheImageName = filePath.substring(filePath.lastIndexOf("/") + 1);
                Bitmap bm = FileUtils.loadBitmap(filePath, 1280, 720);
                //压缩文件夹
                String cacheImageDir = FileUtils.getCacheDirectory(getContext()) + File.separator + "publish" + File.separator + "demand" +File.separator;
                // The re-encoded copy goes in the app cache under publish/demand. When loadBitmap
                // yields null, the original file is uploaded instead.
                FileUtils.saveBitmap(bm, cacheImageDir, cacheImageName, 50);

                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.US);

                //图片上传路径
                String suffix = ".jpg";
                // Example: ".../IMG_1.PNG" gives ".png", and a path with no dot keeps ".jpg".
                int suffixIndex = filePath.contains(".") ? filePath.lastIndexOf(".") : -1;
                if (suffixIndex != -1){
                    suffix = filePath.substring(suffixIndex).toLowerCase();
                }

                // Key shape: yyyy/MM/dd/yyMMddHHmmss_userId_index+suffix.
                // The user id and index are what keep keys distinct within one submit.
                String objectKey =
                        dayFormat.format(Calendar.getInstance().getTime())
                                + "/"
                                + timeFormat.format(Calendar.getInstance().getTime())
                                + "_" + JoyUtils.getUserId()
                                + "_" + index
                                + suffix;

                //优先取压缩文件
                String cacheImagePath = cacheImageDir + cacheImageName;
                // Passes the original path along with the file to send, so onUploadSuccess can key
                // uploadedUrls by the original path.
                OSSUpload.OSSUploadManager.getInstance().upload(objectKey, filePath, bm == null ? filePath : cacheImagePath, this);
                isAllUploaded = false;
                break;
            }
        }
        return isAllUploaded;
    }

    @Override
    protected void onCheckParams(int positiveId, Object... objects) throws Exception {
        // Checks run in order: title, then description, then address, then category. Each text
        // field is checked for emptiness, then sensitive words, then a mobile number.
        JoyParamsCheck.checkNotEmpty(viewController.demand.getDemandTitle(), "请输入求助标题");
        JoyParamsCheck.checkTrue(!JoyUtils.containsSensitiveWord(viewController.demand.getDemandTitle()),"您输入标题包含敏感词汇");
        JoyParamsCheck.checkTrue(!StringUtils.containsMobileNumber(viewController.demand.getDemandTitle()), "标题中含有联系方式，请删除后再发布");

        JoyParamsCheck.checkNotEmpty(viewController.demand.getDemandDesc(), "请输入求助描述");
        JoyParamsCheck.checkTrue(!JoyUtils.containsSensitiveWord(viewController.demand.getDemandDesc()),"您输入求助描述包含敏感词汇");
        JoyParamsCheck.checkTrue(!StringUtils.containsMobileNumber(viewController.demand.getDemandDesc()), "求助描述中存在联系方式，请删除后再发布");

        JoyParamsCheck.checkNotEmpty(viewController.demand.getDemandAddress(), "请选择您的位置");
        JoyParamsCheck.checkNotNull(viewController.demand.getDemandCategory(), "请选择求助分类");
    }

    /**
     * Data-binding target for the form. It owns the Demand being built, plus the display strings
     * for the address and category, which onActivityResult and applyAddress fill in.
     */
    public class ViewController {

        public Demand demand;

        public String address;

        public String categoryName;

        public ViewController(){
            demand = new Demand();
        }

        public void onCategoryClick(View v){
            // When editing an existing request, the category is locked.
            if(NumberUtils.isNotEqual(0,PublishDemandActivity.this.demandId)){
                showToast("编辑求助不能更改分类");
                return;
            }
            startActivityForResult(new Intent(PublishDemandActivity.this, ChooseClassIdActivity.class), REQUEST_CATEGORY);
        }

        public void onAddressClick(View v){
            Intent intent = new Intent();
            intent.setClass(getContext(), UserAddressActivity.class);
            intent.putExtra("isChoose",true);
            // The chosen address comes back under REQUEST_ADDRESS as the Serializable
            // "userAddress" extra.
            startActivityForResult(intent, REQUEST_ADDRESS);
        }

        public void onSubmitClick(View v){
            if(checkParams(1)){
                // Submit stays disabled until an upload failure or a presenter callback re-enables
                // it, which blocks a second concurrent upload chain.
                binding.submitButton.setEnabled(false);
                if(selectedPaths.size() > 0){
                    showMessage("正在上传图片");
                    // Returns true only when every photo already has a URL, for example on a retry
                    // after all uploads succeeded; then it submits at once.
                    boolean isAllUploaded = uploadNextImage();
                    if(isAllUploaded){
                        submitDemand();
                    }
                }else{
                    submitDemand();
                }
            }
        }
    }
}
