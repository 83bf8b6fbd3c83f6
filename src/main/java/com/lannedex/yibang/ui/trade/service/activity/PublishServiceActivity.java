/*
 * Drives a form for composing, editing and publishing a service listing, or a quick "emergent"
 * listing when isQuick is set, and for editing a draft template kept by the presenter. The static
 * intent builders put extras that initParams reads back, and initView then takes one of four start
 * paths: load a service or emergent by id, load a draft by template id, restore a JSON snapshot,
 * or offer the locally cached draft. Form state lives in the two EditTexts plus the ViewController
 * fields bound into the layouts, and most edits call saveDraft to cache a JSON snapshot under a
 * per-user preference key. Submitting uploads pending photos one at a time: onUploadSuccess
 * re-enters uploadNextPending until none remain, and then submitPublish builds a request for the
 * presenter. albumFiles and uploadedImages are shared by all of these paths: albumFiles fixes the
 * photo order, and uploadedImages maps each photo path to its uploaded URL.
 */
package com.lannedex.yibang.ui.trade.service.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.EmergentCategoryConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.databinding.ActivityPublishNewServiceBinding;
import com.lannedex.yibang.databinding.DialogPublishMoneyBinding;
import com.lannedex.yibang.domain.base.DraftDo;
import com.lannedex.yibang.domain.base.EmergentCategoryDo;
import com.lannedex.yibang.domain.base.Image;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.domain.trade.ServiceDo;
import com.lannedex.yibang.domain.trade.ServiceSaveDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.base.activity.PickCityActivity;
import com.lannedex.yibang.ui.nest.activity.adapter.AddPhotoAdapter;
import com.lannedex.yibang.ui.publish.activity.p.PublishServiceContract;
import com.lannedex.yibang.ui.publish.activity.p.PublishServicePresenter;
import com.lannedex.yibang.ui.trade.activity.DraftActivity;
import com.lannedex.yibang.ui.trade.service.api.request.DraftRequest;
import com.lannedex.yibang.ui.trade.service.api.request.EmergentRequest;
import com.lannedex.yibang.ui.trade.service.api.request.ServiceRequest;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.Filter;

import java.io.File;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The activity listens to the photo strip's item and child clicks, receives OSSUpload results, and
 * implements the presenter's view callbacks, all of which report back into the same form state.
 */
public class PublishServiceActivity extends BaseActivity<PublishServicePresenter, ActivityPublishNewServiceBinding>
        implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener,
        OSSUpload.OnFileUploadListener, PublishServiceContract.View {

    /**
     * Prefix of the preference key for the normal flow's cached draft; the current user id is
     * appended, so each user keeps one cached draft per flow.
     */
    private static final String cacheKeyService = "preferenceCacheService_";
    /**
     * Quick-mode counterpart of cacheKeyService, so a quick draft and a normal draft never
     * overwrite each other.
     */
    private static final String cacheKeyQuickService = "preferenceCacheServiceQuick_";

    /**
     * Extra keys shared by the intent builders and initParams; initParams reads the same keys from
     * a restored bundle as well.
     */
    private static final String KEY_SERVICE_ID = "serviceId";
    private static final String KEY_NEST_GROUP_ID = "nestGroupId";
    private static final String KEY_SERVICE_CONTENT = "serviceContent";
    private static final String KEY_TEMPLATE_ID = "templateId";
    private static final String KEY_TEMPLATE_EDIT = "templateEdit";
    private static final String KEY_IS_QUICK = "isQuick";
    private static final String KEY_CATEGORY_ID = "categoryId";

    /**
     * Passed when opening the result screen; onActivityResult has no case for it.
     */
    private static final int REQUEST_PUBLISH_RESULT = 1;
    /**
     * Request code for the address picker, handled in onActivityResult.
     */
    private static final int REQUEST_PICK_CITY = 2;

    /**
     * A positive id means an existing listing is being edited, so submitPublish sends an update
     * instead of a new submission; showService, showEmergent and restoreDraft overwrite it.
     */
    private int serviceId;
    /**
     * Sent as the group id of a ServiceRequest and kept in the cached snapshot.
     */
    private int groupId;
    /**
     * Category preset from buildCategoryIntent; it is read only in initView, where it seeds
     * viewController.categoryId.
     */
    private int categoryIdArg;
    /**
     * JSON of a ServiceSaveDo; when non-empty and no id is given, initView restores the form from
     * it.
     */
    private String serviceContent;
    /**
     * A positive templateId together with templateEdit true means a draft template is being
     * edited: saveDraft skips the local cache, toSubmit skips checkParams, and submit or back
     * updates that draft.
     */
    private int templateId;
    private boolean templateEdit;
    /**
     * Chooses the emergent flow: emergent load and requests, the quick cache key, a fixed category
     * and the emergent item type in drafts.
     */
    private boolean isQuick;

    /**
     * Top-level categories; categoryGroups holds, at index i, the sub-categories of
     * categoryList[i]. Both are filled lazily by showCategoryPicker.
     */
    private List<ServiceCategoryDo> categoryList;
    private List<List<ServiceCategoryDo>> categoryGroups;

    /**
     * Bound to both the main layout and the price dialog. Its fields are plain, so every change
     * must be followed by binding.invalidateAll to show up.
     */
    private ViewController viewController;
    private LinearLayoutManager linearLayoutManager;
    private AddPhotoAdapter addPhotoAdapter;

    /**
     * Chosen photos in display order. Adapter position p (p >= 1) shows albumFiles[p - 1], because
     * position 0 is the add-photo tile.
     */
    private ArrayList<AlbumFile> albumFiles;
    /**
     * Built on first use by onItemClick and kept for later taps.
     */
    private ActionSheet.Builder photoActionSheet;
    private AreaManager areaManager;

    /**
     * Built once by showPriceDialog; its dismiss listener commits the typed price.
     */
    private BottomSheetDialog priceDialog;
    private OptionsPickerView categoryPicker;
    private OptionsPickerView timePicker;
    /**
     * Hour labels for the two wheels of the time picker, built on first use by showTimePicker.
     */
    private List<String> startTimeOptions;
    private List<String> endTimeOptions;
    private DialogPublishMoneyBinding priceBinding;

    /**
     * Maps a photo path to its uploaded URL. Photos loaded from the server use their URL as the
     * path and map it to itself, so they are never uploaded again; submitPublish treats a photo as
     * ready only when its entry is non-empty.
     */
    private Map<String, String> uploadedImages;

    /**
     * Opens a draft template with isQuick false; no service id is put, so initParams reads it as 0
     * and the template branch of initView runs.
     */
    public static Intent buildTemplateIntent(Context context, int templateId, boolean templateEdit) {
        return buildTemplateIntentQuick(context, templateId, templateEdit, false);
    }

    /**
     * Puts only the template and quick extras, so serviceId, group id, category and content fall
     * back to their defaults in initParams.
     */
    public static Intent buildTemplateIntentQuick(Context context, int templateId, boolean templateEdit, boolean isQuick) {
        Intent intent = new Intent();
        intent.setClass(context, PublishServiceActivity.class);
        intent.putExtra(KEY_TEMPLATE_ID, templateId);
        intent.putExtra(KEY_TEMPLATE_EDIT, templateEdit);
        intent.putExtra(KEY_IS_QUICK, isQuick);
        return intent;
    }

    /**
     * Puts only zero and default extras, so initView starts a fresh form with the cached-draft
     * prompt or the location address.
     */
    public static Intent buildIntent(Context context) {
        return buildIntentForTemplate(context, 0);
    }

    /**
     * Puts the given id as serviceId with no group, so initView loads that listing for editing
     * when the id is positive.
     */
    public static Intent buildIntentForTemplate(Context context, int serviceId) {
        return buildServiceIntent(context, serviceId, 0);
    }

    /**
     * Like buildIntentForTemplate but also carries the nest group id, which becomes groupId in a
     * ServiceRequest.
     */
    public static Intent buildServiceIntent(Context context, int serviceId, int nestGroupId) {
        return buildFullIntent(context, serviceId, nestGroupId, 0, false, false, null);
    }

    /**
     * Carries a JSON snapshot; with every id at 0, initView restores the form from it.
     */
    public static Intent buildContentIntent(Context context, String serviceContent) {
        return buildFullIntent(context, 0, 0, 0, false, false, serviceContent);
    }

    /**
     * Writes every extra except the category id; the builders above all delegate here with zeros
     * and falses filled in.
     */
    public static Intent buildFullIntent(Context context, int serviceId, int nestGroupId,
                                         int templateId, boolean templateEdit, boolean isQuick, String serviceContent) {
        Intent intent = new Intent();
        intent.setClass(context, PublishServiceActivity.class);
        intent.putExtra(KEY_SERVICE_ID, serviceId);
        intent.putExtra(KEY_NEST_GROUP_ID, nestGroupId);
        intent.putExtra(KEY_SERVICE_CONTENT, serviceContent);
        intent.putExtra(KEY_TEMPLATE_ID, templateId);
        intent.putExtra(KEY_TEMPLATE_EDIT, templateEdit);
        intent.putExtra(KEY_IS_QUICK, isQuick);
        return intent;
    }

    /**
     * Presets the category and may open an existing listing; the category name is looked up in
     * initView from the emergent config or the service category cache, depending on isQuick.
     */
    public static Intent buildCategoryIntent(Context context, int serviceId, int categoryId, boolean isQuick) {
        Intent intent = new Intent();
        intent.setClass(context, PublishServiceActivity.class);
        intent.putExtra(KEY_SERVICE_ID, serviceId);
        intent.putExtra(KEY_CATEGORY_ID, categoryId);
        intent.putExtra(KEY_IS_QUICK, isQuick);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_new_service;
    }

    /**
     * Runs after initParams has filled the argument fields. It builds the controller, seeds the
     * category, and then picks the start path in priority order: serviceId, then templateId, then
     * serviceContent, and otherwise the cached draft or the location address.
     */
    @Override
    public void initView() {
        areaManager = new AreaManager(getContext());
        // initListeners runs before viewController exists; any saveDraft fired meanwhile still
        // works because buildServiceSaveDo skips a null controller.
        initListeners();
        viewController = new ViewController();
        if (NumberUtils.isPositive(categoryIdArg)) {
            viewController.categoryId = categoryIdArg;

            // If the preset id is not found, categoryName stays null and checkParams later asks
            // for a category even though categoryId is set.
            if (isQuick) {
                EmergentCategoryDo ecd = EmergentCategoryConfig.findCategory(categoryIdArg);
                if (ecd != null) {
                    viewController.categoryName = ecd.getName();
                }
            } else {
                ServiceCategoryDo scd = ServiceCategoryConfig.getCachedCategory(categoryIdArg);
                if (scd != null) {
                    viewController.categoryName = scd.getName();
                }
            }
        }
        // The controller is bound before any loader fills it; the show methods and restoreDraft
        // then refresh the views with invalidateAll.
        binding.setViewController(viewController);
        albumFiles = new ArrayList<>();
        // Initial capacity 6 matches the six-photo limit enforced in onItemClick and openCamera.
        uploadedImages = new HashMap<>(6);
        if (NumberUtils.isPositive(serviceId)) {
            // The same id loads an emergent or a service, depending on isQuick; the presenter
            // reports back through showEmergent or showService.
            if (isQuick) {
                presenter.loadEmergent(serviceId);
            } else {
                presenter.loadService(serviceId);
            }
            setToolbarTitle("编辑服务");
        } else if (NumberUtils.isPositive(templateId)) {
            presenter.loadDraft(templateId);
            // When editing a draft, the submit button text changes to a save label, because
            // submitPublish routes to saveAsDraft(false) instead of publishing.
            if (templateEdit) {
                setToolbarTitle("编辑草稿箱");
                binding.submitButton.setText("保存");
            } else {
                setToolbarTitle("发布服务");
            }
        } else if (StringUtils.isNotEmpty(serviceContent)) {
            setToolbarTitle("发布服务");
            // Gson turns the passed JSON into the same snapshot type that saveDraft writes, so
            // restoreDraft can use it directly.
            ServiceSaveDo ssd = ToolGson.getInstance().fromJson(serviceContent, ServiceSaveDo.class);
            restoreDraft(ssd);
        } else {
            setToolbarTitle("发布服务");
            // A non-empty cached JSON for the current user and mode triggers the reuse prompt;
            // otherwise the scope defaults to the device location.
            if (StringUtils.isNotEmpty(getDraftJson())) {
                showDraftDialog();
            } else {
                initAddress();
            }
        }
    }

    /**
     * Fills the service scope from the stored location district code. The city is taken from that
     * district's parent area. If the district code is present but not found, the code is kept
     * while the names stay ""; if no code is stored, the district label shows a prompt text and
     * the city is blank.
     */
    private void initAddress() {
        viewController.scopeDistrictCode = Utils.getPreference().getString("locationDistrictCode", "");
        if (StringUtils.isNotEmpty(viewController.scopeDistrictCode)) {
            Area area = areaManager.getAreaByCode(viewController.scopeDistrictCode);
            if (area != null) {
                viewController.scopeDistrict = area.getAreaName();
                Area parentArea = areaManager.getAreaByCode(area.getParentCode());
                if (parentArea != null) {
                    viewController.scopeCityCode = parentArea.getAreaCode();
                    viewController.scopeCity = parentArea.getAreaName();
                }
            }
        } else {
            viewController.scopeDistrict = "请选择服务地址";
            viewController.scopeCity = "";
        }
        // Needed because ViewController fields are plain fields that data binding does not
        // observe.
        binding.invalidateAll();
    }

    /**
     * Cancelling deletes the cached draft and falls back to the location address; using it parses
     * the cached JSON and restores the form.
     */
    private void showDraftDialog() {
        new IOSDialogUtils.Builder(getContext())
                .setTitle("您有快捷草稿，是否使用之前的草稿？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearDraftCache();
                        initAddress();
                    }
                })
                .setPositiveButton("使用", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = getDraftJson();
                        ServiceSaveDo ssd = ToolGson.getInstance().fromJson(s, ServiceSaveDo.class);
                        restoreDraft(ssd);
                    }
                }).create().show();
    }

    /**
     * Loads a snapshot into the form. albumFiles and uploadedImages are replaced as a whole, so
     * photos that were already uploaded when the snapshot was taken keep their URLs and are
     * skipped by uploadNextPending. It is called only while the strip holds just the add tile, so
     * appending keeps adapter positions aligned with albumFiles.
     */
    private void restoreDraft(ServiceSaveDo ssd) {
        if (ssd != null) {
            albumFiles = ssd.getAlbumFileList();
            if (CollectionUtils.isEmpty(albumFiles)) {
                albumFiles = new ArrayList<>();
            }
            uploadedImages = ssd.getImgUploads();
            if (CollectionUtils.isEmpty(uploadedImages)) {
                uploadedImages = new HashMap<>(6);
            }
            // A null id falls back to NumberConfig.ZERO_ALT.
            serviceId = NumberUtils.defaultIfNull(ssd.getId(), NumberConfig.ZERO_ALT);
            groupId = ssd.getGroupId();
            if (addPhotoAdapter != null) {
                if (CollectionUtils.allNotEmpty(albumFiles)) {
                    for (AlbumFile file : albumFiles) {
                        addPhotoAdapter.addData(new Image(file.getPath()));
                    }
                }
                showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
            }

            if (viewController != null) {
                viewController.scopeCity = ssd.getServiceScopeCity();
                viewController.scopeCityCode = ssd.getServiceScopeCityCode();
                viewController.scopeDistrict = ssd.getServiceScopeDistrict();
                viewController.scopeDistrictCode = ssd.getServiceScopeDistrictCode();
                viewController.categoryId = ssd.getCategoryId();
                viewController.categoryName = ssd.getCategoryName();
                viewController.serviceTime = ssd.getServiceTime();
                // A zero or missing price leaves priceText empty, so the price field stays blank.
                BigDecimal servicePrice = ssd.getServicePrice();
                if (NumberUtils.isPositive(servicePrice)) {
                    viewController.priceText = servicePrice.toString();
                }
            }
            // setText fires the text watchers, which call saveDraft; because the controller fields
            // were set first, the recached snapshot already holds the restored values.
            if (binding != null) {
                binding.serviceTitle.setText(ssd.getServiceTitle());
                binding.serviceDesc.setText(ssd.getServiceContent());
            }
            binding.invalidateAll();
        }
    }

    /**
     * Sets up the draft-box button, the title and description watchers, and the horizontal photo
     * strip with its leading add tile.
     */
    private void initListeners() {
        setRightText("草稿箱", this);
        binding.serviceTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows how many of the 30 title characters remain: 28 characters show "2", an
                // empty title hides the counter, and exactly 30 turns it red.
                int remaining = 30 - StringUtils.length(s);
                binding.titleSizeText.setText(String.valueOf(remaining));
                if (StringUtils.isEmpty(s)) {
                    binding.titleSizeText.setVisibility(View.GONE);
                    binding.titleSizeText.setTextColor(ContextCompat.getColor(getContext(), R.color.joy_black_2));
                } else {
                    binding.titleSizeText.setVisibility(View.VISIBLE);
                    if (StringUtils.length(s) == 30) {
                        binding.titleSizeText.setTextColor(ContextCompat.getColor(getContext(), R.color.joy_red));
                    } else {
                        binding.titleSizeText.setTextColor(ContextCompat.getColor(getContext(), R.color.joy_black_2));
                    }
                }
                // Every title edit recaches the form snapshot.
                saveDraft();
            }
        });
        binding.serviceDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caches the form, then shows the description length against its 1000 limit.
                saveDraft();
                showCount(s.length(), binding.contentNumText, 1000);
            }
        });
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.contentList.addItemDecoration(new NormaDividerItemDecoration(getContext(),
                LinearLayoutManager.HORIZONTAL, getContext().getResources().getDimensionPixelSize(R.dimen.px20dp)));
        binding.contentList.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; the anonymous item of type 0 added next becomes position 0,
        // which onItemClick treats as the add button.
        addPhotoAdapter = new AddPhotoAdapter(null);
        addPhotoAdapter.bindToRecyclerView(binding.contentList);
        // leading "add photo" item
        addPhotoAdapter.addData(new MultiItemEntity() {
            @Override
            public int getItemType() {
                return 0;
            }
        });
        // A child click deletes a photo; an item click either adds photos (position 0) or opens
        // the preview.
        addPhotoAdapter.setOnItemChildClickListener(this);
        addPhotoAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getPageCode() {
        return 61;
    }

    @Override
    public void onConsumeInsets(Rect rect) {
        applyTopInset(rect, new int[]{R.id.rl_toolbar_parent});
    }

    /**
     * The right toolbar text opens the draft list.
     */
    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                startActivity(DraftActivity.getStartIntent(getContext()));
                break;
        }
    }

    /**
     * Reads the bundle when present, otherwise the launching intent; absent keys default to 0,
     * false or null. An intent with no extras therefore leads to the fresh-form path in initView.
     */
    @Override
    public boolean initParams(@Nullable Bundle bundle) {
        if (bundle != null) {
            serviceId = bundle.getInt(KEY_SERVICE_ID, 0);
            groupId = bundle.getInt(KEY_NEST_GROUP_ID, 0);
            serviceContent = bundle.getString(KEY_SERVICE_CONTENT);
            templateId = bundle.getInt(KEY_TEMPLATE_ID, 0);
            categoryIdArg = bundle.getInt(KEY_CATEGORY_ID, 0);
            templateEdit = bundle.getBoolean(KEY_TEMPLATE_EDIT, false);
            isQuick = bundle.getBoolean(KEY_IS_QUICK, false);
        } else {
            Intent intent = this.getIntent();
            if (intent != null) {
                serviceId = intent.getIntExtra(KEY_SERVICE_ID, 0);
                groupId = intent.getIntExtra(KEY_NEST_GROUP_ID, 0);
                serviceContent = intent.getStringExtra(KEY_SERVICE_CONTENT);
                templateId = intent.getIntExtra(KEY_TEMPLATE_ID, 0);
                categoryIdArg = intent.getIntExtra(KEY_CATEGORY_ID, 0);
                templateEdit = intent.getBooleanExtra(KEY_TEMPLATE_EDIT, false);
                isQuick = intent.getBooleanExtra(KEY_IS_QUICK, false);
            }
        }
        return super.initParams(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns "" when nothing is cached for this user and mode, and initView checks for that
     * before showing the prompt.
     */
    private String getDraftJson() {
        return isQuick ? Utils.getPreference().getString(cacheKeyQuickService + JoyUtils.getUserId(), "")
                : Utils.getPreference().getString(cacheKeyService + JoyUtils.getUserId(), "");
    }

    private void clearDraftCache() {
        if (isQuick) {
            Utils.getPreference().remove(cacheKeyQuickService + JoyUtils.getUserId());
        } else {
            Utils.getPreference().remove(cacheKeyService + JoyUtils.getUserId());
        }
    }

    /**
     * Serializes the whole form to the per-user, per-mode preference key, overwriting what was
     * there. It is skipped while a draft template is being edited, so that editing never touches
     * the local cache.
     */
    public void saveDraft() {
        if (!NumberUtils.isPositive(templateId) || !templateEdit) {
            ServiceSaveDo ssd = buildServiceSaveDo();
            String json = ToolGson.getInstance().toJson(ssd);
            if (isQuick) {
                Utils.getPreference().putValue(cacheKeyQuickService + JoyUtils.getUserId(), json);
            } else {
                Utils.getPreference().putValue(cacheKeyService + JoyUtils.getUserId(), json);
            }
        }
    }

    /**
     * Builds a snapshot from the EditTexts, the shared photo collections and the controller
     * fields. A non-empty priceText goes through BigDecimal, so it must be numeric text, which the
     * price pad produces.
     */
    private ServiceSaveDo buildServiceSaveDo() {
        ServiceSaveDo ssd = new ServiceSaveDo();
        ssd.setServiceTitle(binding.serviceTitle.getText().toString());
        ssd.setServiceContent(binding.serviceDesc.getText().toString());
        ssd.setGroupId(groupId);
        ssd.setAlbumFileList(albumFiles);
        ssd.setImgUploads(uploadedImages);
        if (viewController != null) {
            ssd.setCategoryId(viewController.categoryId);
            ssd.setCategoryName(viewController.categoryName);
            ssd.setServiceScopeCity(viewController.scopeCity);
            ssd.setServiceScopeCityCode(viewController.scopeCityCode);
            ssd.setServiceScopeDistrict(viewController.scopeDistrict);
            ssd.setServiceScopeDistrictCode(viewController.scopeDistrictCode);
            if (StringUtils.isNotEmpty(viewController.priceText)) {
                ssd.setServicePrice(new BigDecimal(viewController.priceText));
            }
            ssd.setServiceTime(viewController.serviceTime);
        }
        return ssd;
    }

    /**
     * submitPublish looks each photo up by its path, so the key reported here has to match the
     * path handed to upload. After recording it, the next pending upload starts; once none remain,
     * the form is submitted.
     */
    @Override
    public void onUploadSuccess(String bucket, String key, String url) {
        uploadedImages.put(key, url);
        if (uploadNextPending()) {
            submitPublish();
        }
    }

    /**
     * The chain stops here. URLs recorded before the failure stay in uploadedImages, so submitting
     * again uploads only the remaining photos.
     */
    @Override
    public void onUploadFailure(String bucket, String key, String url) {
        hideLoading();
        showToast("图片上传失败，请重新尝试！");
    }

    /**
     * Every success callback follows the same steps: clear the cached draft, set the result,
     * finish, and open the result screen with a snapshot carrying the listing id and a success
     * flag of true.
     */
    @Override
    public void onServicePublished(Integer integer) {
        clearDraftCache();
        setResult(-999);
        finish();
        ServiceSaveDo ssd = buildServiceSaveDo();
        ssd.setId(integer);
        startActivityForResult(PublishServiceResultActivity.createResultIntent(this, ssd, isQuick, true), REQUEST_PUBLISH_RESULT);
    }

    /**
     * Like onServicePublished but keeps the current serviceId, since an update produces no new id.
     */
    @Override
    public void onUpdateSuccess() {
        clearDraftCache();
        setResult(-999);
        finish();
        ServiceSaveDo ssd = buildServiceSaveDo();
        ssd.setId(serviceId);
        startActivityForResult(PublishServiceResultActivity.createResultIntent(this, ssd, isQuick, true), REQUEST_PUBLISH_RESULT);
    }

    /**
     * Fills the form from a loaded service. Each server photo becomes an AlbumFile whose path is
     * its URL and is mapped to itself, so it is never uploaded again and is sent back unchanged.
     */
    @Override
    public void showService(ServiceDo sd) {
        if (sd != null) {
            serviceId = sd.getId();
            groupId = sd.getGroupId();
            List<String> photoList = sd.getPhotoList();
            if (CollectionUtils.allNotEmpty(photoList)) {
                for (String s : photoList) {
                    AlbumFile file = new AlbumFile();
                    file.setMediaType(1);
                    file.setPath(s);
                    albumFiles.add(file);
                    addPhotoAdapter.addData(new Image(s));
                    uploadedImages.put(s, s);
                }
                showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
            }

            if (viewController != null) {
                String scopeCity = sd.getScopeCity();
                if (StringUtils.isNotEmpty(scopeCity)) {
                    Area area = areaManager.getAreaByCode(scopeCity);
                    viewController.scopeCityCode = scopeCity;
                    viewController.scopeCity = area != null ? area.getAreaName() : "";
                }
                String scopeDistrict = sd.getScopeDistrict();
                // The district field may hold several codes separated by commas; their names are
                // joined the same way. For example, codes "a,b" that resolve to areas A and B give
                // "A,B" once the trailing comma is cut.
                if (StringUtils.isNotEmpty(scopeDistrict)) {
                    viewController.scopeDistrictCode = scopeDistrict;
                    List<Area> list = areaManager.getAreasByCodes(scopeDistrict.split(","));
                    if (CollectionUtils.allNotEmpty(list)) {
                        StringBuilder builder = new StringBuilder();
                        for (Area area : list) {
                            builder.append(area.getAreaName()).append(",");
                        }
                        if (builder.length() > 0) {
                            builder.setLength(builder.length() - 1);
                        }
                        viewController.scopeDistrict = builder.toString();
                    }
                }
                // The category name comes from the local cache; if the id is not cached, the name
                // stays unset and checkParams asks for a category.
                int categoryId = sd.getCategoryId();
                viewController.categoryId = categoryId;
                if (NumberUtils.isPositive(categoryId)) {
                    ServiceCategoryDo scd = ServiceCategoryConfig.getCachedCategory(categoryId);
                    if (scd != null) {
                        viewController.categoryName = scd.getName();
                    }
                }
                viewController.serviceTime = sd.getServiceTime();
                BigDecimal price = sd.getPrice();
                if (NumberUtils.isPositive(price)) {
                    viewController.priceText = price.toString();
                }
            }
            if (binding != null) {
                binding.serviceTitle.setText(sd.getTitle());
                binding.serviceDesc.setText(sd.getContent());
            }
            binding.invalidateAll();
        }
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Reached from submitPublish when the title or description fails JoyUtils.isIllegalText for a
     * new service. It opens the result screen with a success flag of false.
     */
    @Override
    public void onSubmitConflict() {
        clearDraftCache();
        setResult(-999);
        finish();
        ServiceSaveDo ssd = buildServiceSaveDo();
        ssd.setId(serviceId);
        startActivityForResult(PublishServiceResultActivity.createResultIntent(this, ssd, isQuick, false), REQUEST_PUBLISH_RESULT);
    }

    @Override
    public void onRequestFailed() {
    }

    /**
     * Update counterpart of onSubmitConflict, used when serviceId is positive.
     */
    @Override
    public void onUpdateConflict() {
        clearDraftCache();
        setResult(-999);
        finish();
        ServiceSaveDo ssd = buildServiceSaveDo();
        ssd.setId(serviceId);
        startActivityForResult(PublishServiceResultActivity.createResultIntent(this, ssd, isQuick, false), REQUEST_PUBLISH_RESULT);
    }

    /**
     * Like showService for an emergent listing, except that the names and the price text are taken
     * straight from the response instead of being looked up.
     */
    @Override
    public void showEmergent(EmergentDo ed) {
        if (ed != null) {
            serviceId = ed.getId();
            List<String> photoList = ed.getPhotoList();
            if (CollectionUtils.allNotEmpty(photoList)) {
                for (String s : photoList) {
                    AlbumFile file = new AlbumFile();
                    file.setMediaType(1);
                    file.setPath(s);
                    albumFiles.add(file);
                    addPhotoAdapter.addData(new Image(s));
                    uploadedImages.put(s, s);
                }
                showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
            }
            if (viewController != null) {
                viewController.categoryId = ed.getCategoryId();
                viewController.categoryName = ed.getCategoryName();
                viewController.scopeCityCode = ed.getScopeCityCode();
                viewController.scopeCity = ed.getScopeCity();
                viewController.scopeDistrictCode = ed.getScopeDistrictCode();
                viewController.scopeDistrict = ed.getScopeDistrict();
                viewController.serviceTime = ed.getServiceTime();
                viewController.priceText = ed.getPriceStr();
            }
            if (binding != null) {
                binding.serviceTitle.setText(ed.getTitle());
                binding.serviceDesc.setText(ed.getContent());
            }
            binding.invalidateAll();
        }
    }

    /**
     * Fills the form from a draft template. The scope city name is looked up from its code, while
     * the district and category names come from the draft; the service time is not set here.
     */
    @Override
    public void showDraft(DraftDo dd) {
        if (dd != null) {
            List<String> photoList = dd.getPhotoList();
            if (CollectionUtils.allNotEmpty(photoList)) {
                for (String s : photoList) {
                    AlbumFile file = new AlbumFile();
                    file.setMediaType(1);
                    file.setPath(s);
                    albumFiles.add(file);
                    addPhotoAdapter.addData(new Image(s));
                    uploadedImages.put(s, s);
                }
                showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
            }

            if (viewController != null) {
                String cityCode = dd.getCityCode();
                if (StringUtils.isNotEmpty(cityCode)) {
                    Area area = areaManager.getAreaByCode(cityCode);
                    viewController.scopeCityCode = cityCode;
                    viewController.scopeCity = area != null ? area.getAreaName() : "";
                }
                viewController.scopeDistrictCode = dd.getDistrictCode();
                viewController.scopeDistrict = dd.getDistrictName();
                int categoryId = dd.getCategoryId();
                viewController.categoryId = categoryId;
                String categoryName = dd.getCategoryName();
                viewController.categoryName = categoryName;
                BigDecimal price = dd.getPrice();
                if (NumberUtils.isPositive(price)) {
                    viewController.priceText = price.toString();
                }
            }
            if (binding != null) {
                binding.serviceTitle.setText(dd.getTitle());
                binding.serviceDesc.setText(dd.getContent());
            }
            binding.invalidateAll();
        }
    }

    @Override
    public void showDraftLoadError() {
    }

    /**
     * Finishes without opening the result screen.
     */
    @Override
    public void showUpdateSuccess() {
        showToast("修改模板成功");
        finish();
    }

    @Override
    public void showSaveError() {
    }

    /**
     * Used for quick mode when the text fails isIllegalText. The snapshot carries no id.
     */
    @Override
    public void showDuplicateRequest(String errorMsg) {
        clearDraftCache();
        setResult(-999);
        finish();
        startActivityForResult(PublishServiceResultActivity.createResultIntent(this, buildServiceSaveDo(), isQuick, false), REQUEST_PUBLISH_RESULT);
    }

    @Override
    public void showPublishSuccess(Integer integer) {
        clearDraftCache();
        setResult(-999);
        finish();
        ServiceSaveDo ssd = buildServiceSaveDo();
        ssd.setId(integer);
        startActivityForResult(PublishServiceResultActivity.createResultIntent(this, ssd, isQuick, true), REQUEST_PUBLISH_RESULT);
    }

    /**
     * The isFinishing check stops a second finish call when a save result arrives after the screen
     * is already closing.
     */
    @Override
    public void showDraftSaved() {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void showDraftSaveSuccess() {
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * Hides the keyboard, loads the category lists on first use, and builds the two-level picker
     * once. Later calls reuse that picker, and with it the lists it was given.
     */
    private void showCategoryPicker() {
        ToolKeyBoard.hideSoftInputFromFocus(getActivityContext());
        if (CollectionUtils.isEmpty(categoryList) || CollectionUtils.isEmpty(categoryGroups)) {
            showLoading();
            ServiceCategoryManager manager = ServiceCategoryConfig.serviceCategoryManager.get();
            if (CollectionUtils.isEmpty(categoryList)) {
                categoryList = manager.loadTopCategories();
            }
            if (CollectionUtils.isEmpty(categoryGroups)) {
                categoryGroups = new ArrayList<>();
                // Index alignment matters: categoryGroups.get(i) must hold the children of
                // categoryList.get(i) for the picker's second wheel to match the first.
                if (CollectionUtils.allNotEmpty(categoryList)) {
                    for (ServiceCategoryDo scd : categoryList) {
                        List<ServiceCategoryDo> list = manager.loadSubCategories(scd.getId());
                        categoryGroups.add(list);
                    }
                }
            }
            hideLoading();
        }
        if (categoryPicker == null) {
            categoryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only a second-level category is stored. The size checks guard the indices,
                    // so an empty sub-list under the chosen top category changes nothing. For
                    // example, options1 = 2 and options2 = 0 store the first child of the third
                    // top category.
                    ServiceCategoryDo scd = null;
                    List<ServiceCategoryDo> list;
                    if (CollectionUtils.sizeOf(categoryGroups) > options1
                            && CollectionUtils.sizeOf(list = categoryGroups.get(options1)) > options2) {
                        scd = list.get(options2);
                    }
                    if (scd != null) {
                        viewController.categoryId = scd.getId();
                        viewController.categoryName = scd.getName();
                        binding.invalidateAll();
                        saveDraft();
                    }
                }
            }).setSubmitText("完成").setCancelText("取消").setTitleText("服务类别")
                    .setSubCalSize(18).setTitleSize(18).setCyclic(false, false, false)
                    .setOutSideCancelable(true).build();

            categoryPicker.setPicker(categoryList, categoryGroups);
        }
        categoryPicker.show();
    }

    /**
     * Deletes the photo at adapter position p and albumFiles[p - 1]; for example, position 2
     * removes albumFiles[1]. Its uploadedImages entry stays, but submitPublish reads only paths
     * still in albumFiles.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (CollectionUtils.sizeOf(addPhotoAdapter.getData()) > position) {
            if (CollectionUtils.sizeOf(albumFiles) > position - 1) {
                albumFiles.remove(position - 1);
            }
            addPhotoAdapter.remove(position);
            showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
        }
    }

    /**
     * Position 0 opens the add sheet unless six photos are already chosen. Any other position
     * previews all photos starting at index position - 1.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (CollectionUtils.sizeOf(addPhotoAdapter.getData()) > position) {
            if (position == 0) {
                if (CollectionUtils.sizeOf(albumFiles) >= 6) {
                    showToast("数量超出限制！");
                } else {
                    if (photoActionSheet == null) {
                        photoActionSheet = createActionSheet();
                    }
                    photoActionSheet.show();
                }
            } else {
                if (CollectionUtils.sizeOf(albumFiles) > 0) {
                    List<String> list = new ArrayList<>();
                    for (AlbumFile file : albumFiles) {
                        String path = file.getPath();
                        // local files need a file:// scheme for the viewer
                        if (!StringUtils.startsWith(path, "https://")
                                && !StringUtils.startsWith(path, "http://")) {
                            path = "file://" + path;
                        }
                        list.add(path);
                    }
                    startActivity(ImageSeeActivity.newIntent(getContext(), list, position - 1));
                }
            }
        }
    }

    /**
     * Opens the gallery for multiple images. Files without a thumb path (server or camera photos)
     * count against the six-photo limit, while album picks are passed as checkedList; for example,
     * two such files leave a select count of 4.
     */
    @Override
    protected void openAlbum() {
        int selectedCount = 0;
        for (AlbumFile file : albumFiles) {
            selectedCount = StringUtils.isEmpty(file.getThumbPath()) ? selectedCount + 1 : selectedCount;
        }
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.THREE)
                .selectCount(NumberConfig.SIX - selectedCount)
                .checkedList(albumFiles)
                .filterMimeType(new Filter<String>() {
                    @Override
                    public boolean filter(String attributes) {
                        return !StringUtils.containsAny(attributes, new String[]{"jpeg", "jpg", "png"});
                    }
                })
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // Adds only files whose path is not already in albumFiles, so reselected
                        // album items are not added twice. The strip shows the thumb path, and the
                        // form is recached afterwards.
                        if (CollectionUtils.allNotEmpty(result)) {
                            for (AlbumFile file : result) {
                                boolean isExist = false;
                                for (AlbumFile file1 : albumFiles) {
                                    if (StringUtils.isEquals(file.getPath(), file1.getPath())) {
                                        isExist = true;
                                        break;
                                    }
                                }
                                if (!isExist) {
                                    albumFiles.add(file);
                                    addPhotoAdapter.addData(new Image(file.getThumbPath()));
                                }
                            }
                            showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
                            saveDraft();
                        }
                    }
                })
                .start();
    }

    /**
     * Camera shots skip the gallery limit, so the six-photo cap is checked here again. They are
     * stored without a thumb path, which is why openAlbum counts them against the limit.
     */
    @Override
    protected void openCamera() {
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        if (StringUtils.isNotEmpty(result)) {
                            if (CollectionUtils.sizeOf(albumFiles) + 1 > NumberConfig.SIX) {
                                showToast("数量超出限制！");
                            } else {
                                AlbumFile file = new AlbumFile();
                                file.setMediaType(1);
                                file.setPath(result);
                                albumFiles.add(file);
                                addPhotoAdapter.addData(new Image(result));
                                showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
                                saveDraft();
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * Holds the form fields that the layouts read and the click handlers they call. Scope codes
     * and names, price text and service time default to "", while the category id starts at 0 and
     * its name at null until one is chosen.
     */
    public class ViewController {

        public int categoryId;
        public String categoryName;
        public String scopeCity = "";
        public String scopeCityCode = "";
        public String scopeDistrict = "";
        public String scopeDistrictCode = "";
        public String priceText = "";
        public String serviceTime = "";

        @SingleClick
        public void toSelectCategory(View view) {
            // Quick mode keeps the preset category and only shows a toast.
            if (isQuick) {
                showToast("火线求援不允许修改分类");
            } else {
                showCategoryPicker();
            }
        }

        @SingleClick
        public void toSelectAddress(View view) {
            // Opens the picker with the current city and district codes; onActivityResult stores
            // whatever it returns.
            Intent intent = PickCityActivity.createTypeThreeIntent(getContext(), scopeCityCode, scopeDistrictCode);
            startActivityForResult(intent, REQUEST_PICK_CITY);
        }

        @SingleClick
        public void toInputPrice(View view) {
            showPriceDialog();
        }

        @SingleClick
        public void toSelectTime(View view) {
            showTimePicker();
        }

        /**
         * Because of the short-circuit, a draft template being edited never runs checkParams. With
         * photos, the upload chain starts, and if every photo already has a URL, uploadNextPending
         * returns true at once and the form is submitted right away.
         */
        @CheckLogin
        @SingleClick
        public void toSubmit(View view) {
            // an edited template is saved without the publish checks
            if (NumberUtils.isPositive(templateId) && templateEdit || checkParams()) {
                if (CollectionUtils.allNotEmpty(albumFiles)) {
                    showMessage("正在上传图片");
                    if (uploadNextPending()) {
                        submitPublish();
                    }
                } else {
                    submitPublish();
                }
            }
        }

        /**
         * Dismissing the dialog runs its dismiss listener, which commits the price.
         */
        @SingleClick
        public void enter(View view) {
            if (priceDialog != null && priceDialog.isShowing()) {
                priceDialog.dismiss();
            }
        }

        /**
         * Each digit or dot button appends its own label through appendPriceInput, which enforces
         * the number format.
         */
        public void inputNumber(View view) {
            if (view instanceof Button) {
                CharSequence text = ((Button) view).getText();
                appendPriceInput(text);
            }
        }

        /**
         * Removes the last character; an empty input stays empty.
         */
        public void deleteNumber(View view) {
            if (priceBinding != null) {
                String s = priceBinding.moneyInput.getText().toString();
                int length = StringUtils.length(s);
                if (length > 0) {
                    s = s.substring(0, length - 1);
                }
                priceBinding.moneyInput.setText(s);
            }
        }
    }

    /**
     * Builds the bottom-sheet price pad once and shows it when it is hidden. InputType.TYPE_NULL
     * keeps the system keyboard away, so only the pad buttons edit the value.
     */
    private void showPriceDialog() {
        if (priceDialog == null) {
            priceDialog = new BottomSheetDialog(this);
            priceDialog.setCancelable(true);
            priceBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_publish_money, null, false);
            priceBinding.setViewController(viewController);
            View root = priceBinding.getRoot();
            priceDialog.setContentView(root);
            EditText text = (EditText) root.findViewById(R.id.et_money);
            text.setInputType(InputType.TYPE_NULL);
            if (StringUtils.isNotEmpty(viewController.priceText)) {
                text.setText(viewController.priceText);
            }
            priceDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // On dismiss, a trailing dot is completed ("12." becomes "12.00"), and the
                    // text, even if empty, becomes priceText before the view refresh and the
                    // recache.
                    EditText text = (EditText) priceDialog.findViewById(R.id.et_money);
                    if (text != null) {
                        String s = text.getText().toString();
                        if (s.endsWith(".")) {
                            s = s + "00";
                            text.setText(s);
                        }
                        viewController.priceText = s;
                        binding.invalidateAll();
                        saveDraft();
                    }
                }
            });
        }
        if (priceDialog != null && !priceDialog.isShowing()) {
            priceDialog.show();
        }
    }

    /**
     * Both wheels list the 24 whole hours with two digits, such as 08:00, behind a prefix marking
     * "from" or "to". The picker is built once.
     */
    private void showTimePicker() {
        if (CollectionUtils.isEmpty(startTimeOptions)) {
            startTimeOptions = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    startTimeOptions.add("自0" + i + ":00");
                } else {
                    startTimeOptions.add("自" + i + ":00");
                }
            }
        }
        if (CollectionUtils.isEmpty(endTimeOptions)) {
            endTimeOptions = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    endTimeOptions.add("至0" + i + ":00");
                } else {
                    endTimeOptions.add("至" + i + ":00");
                }
            }
        }
        if (timePicker == null) {
            timePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // first start option with last end option means the whole day
                    if (options1 == 0 && options2 == CollectionUtils.sizeOf(endTimeOptions) - 1) {
                        viewController.serviceTime = "全天";
                        binding.invalidateAll();
                        saveDraft();
                    } else {
                        // The prefixes are stripped before parsing. An end time before the start
                        // time is rejected, while equal times are accepted; for example, 09 and 18
                        // store "09:00~18:00".
                        String startTime = null;
                        String endTime = null;
                        if (CollectionUtils.sizeOf(startTimeOptions) > options1) {
                            startTime = startTimeOptions.get(options1);
                            if (StringUtils.isNotEmpty(startTime)) {
                                startTime = startTime.replace("自", "");
                            }
                        }
                        if (CollectionUtils.sizeOf(endTimeOptions) > options2) {
                            endTime = endTimeOptions.get(options2);
                            if (StringUtils.isNotEmpty(endTime)) {
                                endTime = endTime.replace("至", "");
                            }
                        }
                        DateFormat df = DateUtils.timeFormatHolder.get();
                        try {
                            Date date = df.parse(startTime);
                            Date date1 = df.parse(endTime);
                            if (NumberUtils.compare(date.getTime(), CompareOperator.GT, date1.getTime())) {
                                showToast("开始时间不能大于截止时间");
                            } else {
                                viewController.serviceTime = startTime + "~" + endTime;
                                binding.invalidateAll();
                                saveDraft();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).setSubmitText("完成").setCancelText("取消")
                    .setTitleText("服务时间").setSubCalSize(18).setTitleSize(18).isDialog(true)
                    .setCyclic(false, false, false)
                    .setOutSideCancelable(true).build();
            // setNPicker gives two independent wheels, so any start can be paired with any end
            // before the check above.
            timePicker.setNPicker(startTimeOptions, endTimeOptions, null);
        }
        timePicker.show();
    }

    /**
     * Keeps the pad input a valid amount after each append. More than two decimals are cut
     * ("12.345" becomes "12.34"), a leading dot becomes "0.", and a leading zero not followed by a
     * dot collapses to "0" (typing 5 after 0 leaves "0").
     */
    private void appendPriceInput(CharSequence sequence) {
        if (priceBinding != null) {
            priceBinding.moneyInput.append(sequence);
            CharSequence text = priceBinding.moneyInput.getText();
            if (text.toString().contains(".")) {
                if (text.length() - 1 - text.toString().indexOf(".") > 2) {
                    text = text.toString().subSequence(0, text.toString().indexOf(".") + 3);
                    priceBinding.moneyInput.setText(text);
                }
            }
            //首位输入小数点默认补0
            if (text.toString().trim().substring(0).equals(".")) {
                text = "0" + text;
                priceBinding.moneyInput.setText(text);
            }

            if (text.toString().startsWith("0")
                    && text.toString().trim().length() > 1) {
                if (!text.toString().substring(1, 2).equals(".")) {
                    priceBinding.moneyInput.setText(text.subSequence(0, 1));
                }
            }
        }
    }

    // Starts the upload of the next image not uploaded yet; returns true once all images are uploaded.
    private boolean uploadNextPending() {
        // Uploads happen one at a time: this starts the first photo without a URL and returns
        // false, and onUploadSuccess calls back in for the next one.
        boolean result = false;
        if (CollectionUtils.isEmpty(uploadedImages)) {
            // These resets make a null collection left by a restored snapshot safe before the
            // loop.
            uploadedImages = new HashMap<>(6);
        }
        if (CollectionUtils.isEmpty(albumFiles)) {
            albumFiles = new ArrayList<>();
        }
        for (int i = 0; i < albumFiles.size(); i++) {
            String path = albumFiles.get(i).getPath();
            if (uploadedImages.get(path) != null) {
                continue;
            }
            // The photo is scaled to fit 1280x720 and saved at quality 50 under the cache dir's
            // publish/service folder, keeping its file name.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            Bitmap bitmap = FileUtils.compressBitmap(path, 1280, 720);
            String dirPath = FileUtils.getCacheDirPath(getContext()) + File.separator + "publish" + File.separator + "service" + File.separator;
            FileUtils.saveBitmap(bitmap, dirPath, fileName, 50);
            SimpleDateFormat commonFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            SimpleDateFormat fileNameTimeStampFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
            // The remote name is a date folder, a second-level timestamp, the user id, the photo
            // index and the lowercased extension. For example, index 2 of "/x/IMG.JPG" ends in
            // "_2.jpg" under the current yyyy/MM/dd folder.
            String remoteName = commonFormat.format(Calendar.getInstance().getTime()) + "/"
                    + fileNameTimeStampFormat.format(Calendar.getInstance().getTime()) + "_"
                    + JoyUtils.getUserId() + "_" + i + path.substring(path.lastIndexOf(".")).toLowerCase();
            String localPath = dirPath + fileName;
            // Falls back to the original file when compression yields no bitmap.
            String uploadPath = bitmap == null ? path : localPath;
            OSSUpload.OSSUploadManager.getInstance().upload(remoteName, path, uploadPath, this);
            return result;
        }
        result = true;
        return result;
    }

    /**
     * Does nothing until every photo in albumFiles has a non-empty URL, which lets both toSubmit
     * and the last upload callback call it. It then joins the URLs in photo order and either
     * updates the draft, routes flagged text to the conflict callbacks, or sends an emergent or
     * service request.
     */
    private synchronized void submitPublish() {
        boolean imagesUploaded = true;
        for (int i = 0; i < albumFiles.size(); i++) {
            String path = albumFiles.get(i).getPath();
            if (StringUtils.isEmpty(uploadedImages.get(path))) {
                imagesUploaded = false;
                break;
            }
        }
        if (imagesUploaded) {
            hideLoading();
            StringBuilder builder = new StringBuilder();
            for (AlbumFile file : albumFiles) {
                builder.append(uploadedImages.get(file.getPath())).append(",");
            }
            // Cuts the trailing comma; with no photos the list stays "".
            if (NumberUtils.isPositive(builder.length())) {
                builder.setLength(builder.length() - 1);
            }
            if (presenter != null) {
                if (NumberUtils.isPositive(templateId) && templateEdit) {
                    saveAsDraft(false);
                } else {
                    String title = binding.serviceTitle.getText().toString();
                    String desc = binding.serviceDesc.getText().toString();
                    // Text flagged by JoyUtils.isIllegalText sends no request; the matching
                    // conflict or duplicate callback opens the result screen with a success flag
                    // of false.
                    if (JoyUtils.isIllegalText(title) || JoyUtils.isIllegalText(desc)) {
                        if (isQuick) {
                            showDuplicateRequest(null);
                        } else {
                            if (NumberUtils.isPositive(serviceId)) {
                                onUpdateConflict();
                            } else {
                                onSubmitConflict();
                            }
                        }
                    } else {
                        if (isQuick) {
                            EmergentRequest request = new EmergentRequest();
                            request.setEmergentPhoto(builder.toString());
                            request.setEmergentTitle(binding.serviceTitle.getText().toString());
                            request.setEmergentContent(binding.serviceDesc.getText().toString());
                            request.setAppTradeType("itemEmergentService");
                            // Location and coordinates come from preferences, not from the chosen
                            // scope; unparsable coordinates become 0.0.
                            request.setEmergentCity(Utils.getPreference().getString("locationCityCode"));
                            request.setEmergentDistrict(Utils.getPreference().getString("locationDistrictCode"));
                            String longitude = Utils.getPreference().getString("locationLongitude");
                            request.setEmergentLat((Double) NumberUtils.parseOrDefault(Utils.getPreference().getString("locationLatitude"), 0.0));
                            request.setEmergentLng((Double) NumberUtils.parseOrDefault(longitude, 0.0));
                            if (viewController != null) {
                                if (NumberUtils.isPositive(viewController.categoryId)) {
                                    request.setEmergentCategory(viewController.categoryId);
                                }
                                request.setEmergentScopeCity(viewController.scopeCityCode);
                                request.setEmergentScopeDistrict(viewController.scopeDistrictCode);
                                if (StringUtils.isNotEmpty(viewController.priceText)) {
                                    request.setEmergentPrice(new BigDecimal(viewController.priceText));
                                }
                                // By default, the whole day maps to hours 0 and 23. Otherwise the
                                // hour before the colon on each side of "~" is used, so
                                // "09:00~18:00" gives 9 and 18, both on today's date with zero
                                // minutes.
                                String beginTime = "0";
                                String endTime = "23";
                                if (StringUtils.notContains(viewController.serviceTime, "全天")) {
                                    String[] timeArray = viewController.serviceTime.split("~");
                                    String beginTimeText = timeArray[0];
                                    String endTimeText = timeArray[1];
                                    String[] beginTimeTextArray = beginTimeText.split(":");
                                    String[] endTimeTextArray = endTimeText.split(":");
                                    beginTime = beginTimeTextArray[0];
                                    endTime = endTimeTextArray[0];
                                }
                                Calendar beginCalendar = Calendar.getInstance();
                                beginCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(beginTime));
                                beginCalendar.set(Calendar.MINUTE, 0);
                                beginCalendar.set(Calendar.SECOND, 0);
                                beginCalendar.set(Calendar.MILLISECOND, 0);
                                Calendar endCalendar = Calendar.getInstance();
                                endCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(endTime));
                                endCalendar.set(Calendar.MINUTE, 0);
                                endCalendar.set(Calendar.SECOND, 0);
                                endCalendar.set(Calendar.MILLISECOND, 0);
                                request.setEmergentStartTime(beginCalendar.getTimeInMillis());
                                request.setEmergentEndTime(endCalendar.getTimeInMillis());
                            }
                            // A positive serviceId makes this an update carrying that id;
                            // otherwise a new listing is published.
                            if (NumberUtils.isPositive(serviceId)) {
                                request.setEmergentId(serviceId);
                                presenter.updateEmergent(request);
                            } else {
                                presenter.publishEmergent(request);
                            }
                        } else {
                            // Mirrors the emergent request for the normal flow and also sends
                            // groupId.
                            ServiceRequest request = new ServiceRequest();
                            request.setServicePhoto(builder.toString());
                            request.setServiceTitle(binding.serviceTitle.getText().toString());
                            request.setServiceContent(binding.serviceDesc.getText().toString());
                            request.setGroupId(groupId);
                            request.setServiceCity(Utils.getPreference().getString("locationCityCode"));
                            request.setServiceDistrict(Utils.getPreference().getString("locationDistrictCode"));
                            String longitude = Utils.getPreference().getString("locationLongitude");
                            request.setServiceLat((Double) NumberUtils.parseOrDefault(Utils.getPreference().getString("locationLatitude"), 0.0));
                            request.setServiceLng((Double) NumberUtils.parseOrDefault(longitude, 0.0));
                            if (viewController != null) {
                                if (NumberUtils.isPositive(viewController.categoryId)) {
                                    request.setServiceCategory(viewController.categoryId);
                                }
                                request.setServiceScopeCity(viewController.scopeCityCode);
                                request.setServiceScopeDistrict(viewController.scopeDistrictCode);
                                if (StringUtils.isNotEmpty(viewController.priceText)) {
                                    request.setServicePrice(new BigDecimal(viewController.priceText));
                                }
                                String beginTime = "0";
                                String endTime = "23";
                                if (StringUtils.notContains(viewController.serviceTime, "全天")) {
                                    String[] timeArray = viewController.serviceTime.split("~");
                                    String beginTimeText = timeArray[0];
                                    String endTimeText = timeArray[1];
                                    String[] beginTimeTextArray = beginTimeText.split(":");
                                    String[] endTimeTextArray = endTimeText.split(":");
                                    beginTime = beginTimeTextArray[0];
                                    endTime = endTimeTextArray[0];
                                }
                                Calendar beginCalendar = Calendar.getInstance();
                                beginCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(beginTime));
                                beginCalendar.set(Calendar.MINUTE, 0);
                                beginCalendar.set(Calendar.SECOND, 0);
                                beginCalendar.set(Calendar.MILLISECOND, 0);
                                Calendar endCalendar = Calendar.getInstance();
                                endCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(endTime));
                                endCalendar.set(Calendar.MINUTE, 0);
                                endCalendar.set(Calendar.SECOND, 0);
                                endCalendar.set(Calendar.MILLISECOND, 0);
                                request.setServiceStartTime(beginCalendar.getTimeInMillis());
                                request.setServiceEndTime(endCalendar.getTimeInMillis());
                            }
                            if (NumberUtils.isPositive(serviceId)) {
                                request.setServiceId(serviceId);
                                presenter.updateService(request);
                            } else {
                                presenter.submitService(request);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a draft request from the form. createNew true asks the presenter to create a draft;
     * false updates the draft with templateId. The save callbacks close the screen.
     */
    private void saveAsDraft(boolean createNew) {
        DraftRequest request = new DraftRequest();
        request.setDraftTitle(binding.serviceTitle.getText().toString());
        request.setDraftContent(binding.serviceDesc.getText().toString());
        if (isQuick) {
            request.setItemType("itemEmergentService");
        } else {
            request.setItemType("itemService");
        }
        StringBuilder builder = new StringBuilder();
        if (CollectionUtils.allNotEmpty(albumFiles)) {
            for (AlbumFile file : albumFiles) {
                String path = file.getPath();
                // Photos with a known URL are stored as that URL; the rest keep their local path.
                if (CollectionUtils.allMapsNotEmpty(uploadedImages) && uploadedImages.get(path) != null) {
                    path = uploadedImages.get(path);
                }
                if (StringUtils.isNotEmpty(path)) {
                    builder.append(path).append(",");
                }
            }
        }
        if (NumberUtils.isPositive(builder.length())) {
            builder.setLength(builder.length() - 1);
        }
        request.setItemPhoto(builder.toString());
        String longitude = Utils.getPreference().getString("locationLongitude");
        request.setItemLat((Double) NumberUtils.parseOrDefault(Utils.getPreference().getString("locationLatitude"), 0.0));
        request.setItemLng((Double) NumberUtils.parseOrDefault(longitude, 0.0));
        if (viewController != null) {
            if (NumberUtils.isPositive(viewController.categoryId)) {
                request.setAppCategory(viewController.categoryId);
            }
            request.setItemCity(viewController.scopeCityCode);
            request.setItemDistrinct(viewController.scopeDistrictCode);
            if (StringUtils.isNotEmpty(viewController.priceText)) {
                request.setItemPrice(new BigDecimal(viewController.priceText));
            }
            // Times are sent only for an explicit range; an empty or whole-day time leaves both
            // unset, unlike submitPublish, which sends hours 0 and 23.
            if (StringUtils.isNotEmpty(viewController.serviceTime) && StringUtils.notContains(viewController.serviceTime, "全天")) {
                String[] timeArray = viewController.serviceTime.split("~");
                String beginTimeText = timeArray[0];
                String endTimeText = timeArray[1];
                String[] beginTimeTextArray = beginTimeText.split(":");
                String[] endTimeTextArray = endTimeText.split(":");
                Calendar beginCalendar = Calendar.getInstance();
                beginCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(beginTimeTextArray[0]));
                beginCalendar.set(Calendar.MINUTE, 0);
                beginCalendar.set(Calendar.SECOND, 0);
                beginCalendar.set(Calendar.MILLISECOND, 0);
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(endTimeTextArray[0]));
                endCalendar.set(Calendar.MINUTE, 0);
                endCalendar.set(Calendar.SECOND, 0);
                endCalendar.set(Calendar.MILLISECOND, 0);
                request.setItemSatrtTime(beginCalendar.getTimeInMillis());
                request.setItemEndTime(endCalendar.getTimeInMillis());
            }
        }
        if (createNew) {
            presenter.saveDraft(request);
        } else {
            request.setDraftId(templateId);
            presenter.updateDraft(request);
        }
    }

    /**
     * Checks, in order: a title of 2 to 30 characters, a description of 30 to 1000, a chosen
     * category name, and a price above 0 and at most 999, and a chosen service time. Each check
     * carries the message shown to the user.
     */
    @CheckParams
    private boolean checkParams() {
        String title = binding.serviceTitle.getText().toString();
        JoyParamsCheck.checkNotEmpty(title, "标题最少也要2个字哦~");
        JoyParamsCheck.checkNotLess(StringUtils.length(title), 2, "标题最少也要2个字哦~");
        JoyParamsCheck.checkCompare(StringUtils.length(title), CompareOperator.ELT, 30, "标题最多不超过30个字哦~");
        String desc = binding.serviceDesc.getText().toString();
        JoyParamsCheck.checkNotEmpty(desc, "描述最少也要30个字哦~");
        JoyParamsCheck.checkNotLess(StringUtils.length(desc), 30, "描述最少也要30个字哦~");
        JoyParamsCheck.checkCompare(StringUtils.length(desc), CompareOperator.ELT, 1000, "描述最多不超过1000个字哦~");
        JoyParamsCheck.checkNotNull((Object) viewController.categoryName, "请选择服务类别");
        JoyParamsCheck.checkTrue(StringUtils.allNotEmptyObjects(viewController.priceText), "请输入服务价格");
        // Runs only after the non-empty price check, since BigDecimal cannot parse "".
        BigDecimal decimal = new BigDecimal(viewController.priceText);
        JoyParamsCheck.checkTrue(NumberUtils.isPositive(decimal), "服务价格必须大于0元");
        JoyParamsCheck.checkTrue(NumberUtils.compare(decimal, CompareOperator.ELT, new BigDecimal(999)), "服务价格不能大于999元钱");
        JoyParamsCheck.checkTrue(StringUtils.isNotEmpty(viewController.serviceTime), "请选择服务时间");
        return true;
    }

    /**
     * Editing a draft template asks whether to update it. Otherwise, a title of at least 2
     * characters asks whether to save a new template, and anything shorter just leaves. Choosing
     * save stays on screen until a save callback finishes it.
     */
    @Override
    public void onBackPressed() {
        if (NumberUtils.isPositive(templateId) && templateEdit) {
            new IOSDialogUtils.Builder(getContext())
                    .setTitle("是否保存草稿？")
                    .setNegativeButton("返回", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PublishServiceActivity.super.onBackPressed();
                        }
                    })
                    .setPositiveButton("保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveAsDraft(false);
                        }
                    }).create().show();
        } else if (StringUtils.length(binding.serviceTitle.getText().toString()) >= 2) {
            new IOSDialogUtils.Builder(getContext())
                    .setTitle("是否保存为模板？")
                    .setNegativeButton("返回", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PublishServiceActivity.super.onBackPressed();
                        }
                    })
                    .setPositiveButton("保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveAsDraft(true);
                        }
                    }).create().show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Handles only RESULT_OK from the address picker. The four extras replace the whole scope
     * (missing extras become null), then the view refreshes and the form is recached.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (NumberUtils.isEqual(resultCode, Activity.RESULT_OK)) {
            switch (requestCode) {
                case REQUEST_PICK_CITY:
                    if (data != null) {
                        String cityCode = data.getStringExtra("cityCode");
                        String cityName = data.getStringExtra("cityName");
                        String districtCode = data.getStringExtra("districtCode");
                        String districtName = data.getStringExtra("districtName");
                        if (viewController != null) {
                            viewController.scopeCity = cityName;
                            viewController.scopeCityCode = cityCode;
                            viewController.scopeDistrict = districtName;
                            viewController.scopeDistrictCode = districtCode;
                        }
                        if (binding != null) {
                            binding.invalidateAll();
                        }
                        saveDraft();
                    }
                    break;
            }
        }
    }
}
