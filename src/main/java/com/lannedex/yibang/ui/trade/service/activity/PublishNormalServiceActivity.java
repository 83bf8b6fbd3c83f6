/*
 * Screen for creating or editing a service listing or a quick (emergent) request, and for editing
 * a saved draft template. Intent extras pick the mode: a positive serviceId loads the item through
 * the presenter, a positive templateId loads a draft, serialized content or a per-user preference
 * cache restores a local draft, and otherwise the form starts from the last located district. Form
 * values live in ViewController fields bound to the layout, together with albumFiles and
 * uploadedImages, and most edits rewrite the per-user cache through saveDraftCache. On submit the
 * form is validated and pending images are uploaded one at a time, each upload callback starting
 * the next. submitPublish then sends an emergent or service request, or updates the draft, and the
 * presenter's callbacks clear the cache and open the result screen.
 */
package com.lannedex.yibang.ui.trade.service.activity;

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
import android.support.v7.widget.GridLayoutManager;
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
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.databinding.ActivityPublishServiceNewBinding;
import com.lannedex.yibang.databinding.DialogPublishMoneyNormalBinding;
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
import com.lannedex.yibang.ui.nest.activity.adapter.AddPhotoNormalAdapter;
import com.lannedex.yibang.ui.publish.activity.p.PublishServiceContract;
import com.lannedex.yibang.ui.publish.activity.p.PublishServicePresenter;
import com.lannedex.yibang.ui.trade.activity.DraftActivity;
import com.lannedex.yibang.ui.trade.service.api.request.DraftRequest;
import com.lannedex.yibang.ui.trade.service.api.request.EmergentRequest;
import com.lannedex.yibang.ui.trade.service.api.request.ServiceRequest;
import com.lannedex.yibang.ui.user.activity.UserAddressActivity;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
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
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 发布、编辑服务或火线求援
 */
public class PublishNormalServiceActivity extends BaseActivity<PublishServicePresenter, ActivityPublishServiceNewBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OSSUpload.OnFileUploadListener, PublishServiceContract.View {

    /**
     * Key prefixes for the locally cached form. The current user id is appended to each, and quick
     * and normal mode use separate prefixes, so each user keeps one cached draft per mode.
     */
    private static final String PREF_KEY_SERVICE_PREFIX = "preferenceCacheService_";
    private static final String PREF_KEY_QUICK_SERVICE_PREFIX = "preferenceCacheServiceQuick_";
    /**
     * A positive value means an existing item is being edited, and submitPublish then sends an
     * update instead of a publish. The value can also be set later from a loaded service or
     * emergent request, or from a restored cached draft.
     */
    private int serviceId;
    private static final String EXTRA_SERVICE_ID = "serviceId";
    /**
     * Copied into ServiceRequest and into the cached draft. The quick (emergent) request never
     * reads it.
     */
    private int groupId;
    private static final String EXTRA_NEST_GROUP_ID = "nestGroupId";
    /**
     * JSON of a ServiceSaveDo. initView restores the form from it only when neither serviceId nor
     * templateId is positive.
     */
    private String serviceContent;
    private static final String EXTRA_SERVICE_CONTENT = "serviceContent";
    /**
     * A positive value names a server-side draft, which initView loads through loadDraft. When
     * isTemplateEdit is also set, submitting updates that draft instead of publishing, and
     * saveDraftCache stops writing the local cache.
     */
    private int templateId;
    private static final String EXTRA_TEMPLATE_ID = "templateId";
    private boolean isTemplateEdit;
    private static final String EXTRA_TEMPLATE_EDIT = "templateEdit";
    /**
     * Switches the whole screen between emergent and service handling: the presenter calls, the
     * request type, the cache key and the category lookup. It also locks the category picker.
     */
    private boolean isQuick;
    private static final String EXTRA_IS_QUICK = "isQuick";
    /**
     * Preset category from newCategoryIntent. initView copies it into the form only when it is
     * positive.
     */
    private int categoryId;
    private static final String EXTRA_CATEGORY_ID = "categoryId";

    /**
     * REQUEST_CODE_CITY is the code that onActivityResult handles. REQUEST_CODE_RESULT is only
     * passed when the result screen is started.
     */
    private static final int REQUEST_CODE_RESULT = 0x1;
    private static final int REQUEST_CODE_CITY = 0x2;

    /**
     * Holds the layout-bound form values and the click handlers used by both the main layout and
     * the money dialog. As an inner class it reaches the activity's fields directly. The public
     * fields are not observable, so each change must be followed by binding.invalidateAll() before
     * the screen updates.
     */
    public class ViewController {

        public String categoryName;
        public int categoryId;
        /**
         * Empty-string defaults let the request builders and the cache snapshot read these fields
         * before anything is chosen.
         */
        public String cityName = "";
        public String cityCode = "";
        public String districtName = "";
        public String districtCode = "";
        /**
         * Holds the amount as text, for example "12.50". It is parsed with new BigDecimal in
         * checkParams, buildServiceSaveDo, saveDraft and submitPublish, and written only when the
         * money dialog is dismissed or a record is loaded.
         */
        public String price = "";
        /**
         * Either the literal all-day label or "HH:00~HH:00", as produced by showTimePicker.
         * submitPublish and saveDraft split it on "~" and ":" and keep only the hours.
         */
        public String serviceTime = "";
        public String remark = "";

        @CheckLogin
        @SingleClick
        public void toSubmit(View view) {
            // A template being edited skips validation. Otherwise checkParams must pass; its only
            // return value is true, so the submit continues only when every check in it completes.
            if ((NumberUtils.isPositive((Number) templateId) && isTemplateEdit) || checkParams()) {
                // uploadNextPendingImage returns true only when every image already has an entry
                // in uploadedImages, and then the submit runs at once. Otherwise it starts one
                // upload and returns false, and onUploadSuccess carries the chain on to
                // submitPublish.
                if (CollectionUtils.isNotEmpty(albumFiles)) {
                    showMessage("正在上传图片");
                    if (uploadNextPendingImage()) {
                        submitPublish();
                    }
                } else {
                    submitPublish();
                }
            }
        }

        @SingleClick
        public void toServiceAddress(View view) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), UserAddressActivity.class);
            PublishNormalServiceActivity.this.startActivity(intent);
        }

        @SingleClick
        public void toInputPrice(View view) {
            PublishNormalServiceActivity.this.showMoneyDialog();
        }

        @SingleClick
        public void toSelectAddress(View view) {
            // Opens the city picker with the current codes preselected. Its answer comes back in
            // onActivityResult under REQUEST_CODE_CITY.
            Intent intent = PickCityActivity.createTypeFourIntent(PublishNormalServiceActivity.this.getContext(), cityCode, districtCode);
            PublishNormalServiceActivity.this.startActivityForResult(intent, REQUEST_CODE_CITY);
        }

        @SingleClick
        public void toSelectCategory(View view) {
            // A quick request keeps the category it was opened with; only a toast is shown.
            if (PublishNormalServiceActivity.this.isQuick) {
                PublishNormalServiceActivity.this.showToast("火线求援不允许修改分类");
            } else {
                PublishNormalServiceActivity.this.showCategoryPicker();
            }
        }

        @SingleClick
        public void toSelectTime(View view) {
            PublishNormalServiceActivity.this.showTimePicker();
        }

        /**
         * Handles the money dialog's keypad buttons. A button's label is appended as it stands, so
         * digits and the decimal point all pass through the formatting rules in appendMoneyInput.
         */
        public void onDigitClick(View view) {
            if (view instanceof Button) {
                CharSequence c = ((Button) view).getText();
                PublishNormalServiceActivity.this.appendMoneyInput(c);
            }
        }

        /**
         * moneyBinding is null until showMoneyDialog first runs, so a delete before that does
         * nothing. The price field itself changes only when the dialog is dismissed.
         */
        public void onDeleteClick(View view) {
            if (moneyBinding != null) {
                String inputValue = moneyBinding.moneyEditText.getText().toString();
                int length = StringUtils.length(inputValue);
                // Drops the last character, for example "12.5" becomes "12.". An empty field is
                // written back unchanged.
                if (length > 0) {
                    length--;
                    inputValue = inputValue.substring(0, length);
                }
                moneyBinding.moneyEditText.setText(inputValue);
            }
        }

        /**
         * Only closes the dialog. The dismiss listener set in showMoneyDialog commits the entered
         * amount.
         */
        @SingleClick
        public void enter(View view) {
            if (moneyDialog != null && moneyDialog.isShowing()) {
                moneyDialog.dismiss();
            }
        }
    }

    private ViewController viewController;
    private GridLayoutManager layoutManager;
    /**
     * Shows a placeholder add tile at position 0 followed by the images, so adapter position p
     * matches albumFiles index p - 1.
     */
    private AddPhotoNormalAdapter photoAdapter;
    /**
     * The selected images in display order, capped at six by onItemClick, openAlbum and
     * openCamera. Paths are local files, or http(s) URLs for images loaded from a draft or an
     * existing record.
     */
    private ArrayList<AlbumFile> albumFiles;
    private ActionSheet.Builder actionSheetBuilder;
    private AreaManager areaManager;
    private BottomSheetDialog moneyDialog;
    /**
     * Parallel to subCategories: subCategories.get(i) holds the children of
     * serviceCategories.get(i). Both are filled lazily by showCategoryPicker.
     */
    private List<ServiceCategoryDo> serviceCategories;
    private List<List<ServiceCategoryDo>> subCategories;
    /**
     * Built once, on first use, from whatever category data was loaded then.
     */
    private OptionsPickerView categoryPicker;
    private OptionsPickerView timePicker;
    /**
     * Twenty-four labels each, one per hour, built on first use by showTimePicker.
     */
    private List<String> startTimes;
    private List<String> endTimes;
    /**
     * Null until the money dialog is first created. onDeleteClick and appendMoneyInput check for
     * that.
     */
    private DialogPublishMoneyNormalBinding moneyBinding;
    /**
     * Maps an image path to its uploaded value. Images loaded from the server map their URL to
     * itself, so they are never uploaded again and their URL is what gets submitted.
     */
    private Map<String, String> uploadedImages;

    public static Intent newTemplateIntent(Context context, int templateId, boolean isEdit) {
        return newTemplateIntent(context, templateId, isEdit, false);
    }

    /**
     * Opens the screen on a draft template. isEdit selects saving back into that draft, and
     * isQuick selects emergent mode.
     */
    public static Intent newTemplateIntent(Context context, int templateId, boolean isEdit, boolean isQuick) {
        Intent intent = new Intent();
        intent.setClass(context, PublishNormalServiceActivity.class);
        intent.putExtra(EXTRA_TEMPLATE_ID, templateId);
        intent.putExtra(EXTRA_TEMPLATE_EDIT, isEdit);
        intent.putExtra(EXTRA_IS_QUICK, isQuick);
        return intent;
    }

    public static Intent newIntent(Context context) {
        return newIntent(context, 0);
    }

    public static Intent newIntent(Context context, int templateId) {
        return newIntent(context, templateId, 0);
    }

    public static Intent newIntent(Context context, int serviceId, int groupId) {
        return newIntent(context, serviceId, groupId, 0, false, false, null);
    }

    public static Intent newIntent(Context context, String content) {
        return newIntent(context, 0, 0, 0, false, false, content);
    }

    /**
     * Full form of the factories. Any id left at 0 counts as absent, because initParams defaults
     * missing extras to 0 and initView tests each id for a positive value.
     */
    public static Intent newIntent(Context context, int serviceId, int groupId, int templateId, boolean isEdit, boolean isQuick, String content) {
        Intent intent = new Intent();
        intent.setClass(context, PublishNormalServiceActivity.class);
        intent.putExtra(EXTRA_SERVICE_ID, serviceId);
        intent.putExtra(EXTRA_NEST_GROUP_ID, groupId);
        intent.putExtra(EXTRA_SERVICE_CONTENT, content);
        intent.putExtra(EXTRA_TEMPLATE_ID, templateId);
        intent.putExtra(EXTRA_TEMPLATE_EDIT, isEdit);
        intent.putExtra(EXTRA_IS_QUICK, isQuick);
        return intent;
    }

    /**
     * Opens the form with a preset category, which initView resolves to a name from the emergent
     * or service category config depending on isQuick.
     */
    public static Intent newCategoryIntent(Context context, int serviceId, int categoryId, boolean isQuick) {
        Intent intent = new Intent();
        intent.setClass(context, PublishNormalServiceActivity.class);
        intent.putExtra(EXTRA_SERVICE_ID, serviceId);
        intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
        intent.putExtra(EXTRA_IS_QUICK, isQuick);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_service_new;
    }

    /**
     * Order matters here. setupListeners creates photoAdapter before any restore path adds images
     * to it, and albumFiles and uploadedImages exist before the presenter's callbacks append to
     * them.
     */
    @Override
    public void initView() {
        areaManager = new AreaManager(getContext());
        setupListeners();
        viewController = new ViewController();
        // If no matching category is found, categoryName stays null, and checkParams then asks the
        // user to choose a category.
        if (NumberUtils.isPositive((Number) categoryId)) {
            viewController.categoryId = categoryId;
            if (isQuick) {
                EmergentCategoryDo emergentCategoryDo = EmergentCategoryConfig.findCategory(categoryId);
                if (emergentCategoryDo != null) {
                    viewController.categoryName = emergentCategoryDo.getName();
                }
            } else {
                ServiceCategoryDo serviceCategoryDo = ServiceCategoryConfig.getCachedCategory(categoryId);
                if (serviceCategoryDo != null) {
                    viewController.categoryName = serviceCategoryDo.getName();
                }
            }
        }
        // The binding keeps this same ViewController object. Later writes to its fields are pushed
        // to the screen through invalidateAll.
        binding.setViewController(viewController);
        /**
         * 初始化图片数据
         */
        albumFiles = new ArrayList<>();
        uploadedImages = new HashMap<>(6);

        // Priority of the modes: an existing item, then a draft template, then passed-in content,
        // then the local cache, then the located default.
        if (NumberUtils.isPositive((Number) serviceId)) {
            if (isQuick) {
                presenter.loadEmergent(serviceId);
            } else {
                presenter.loadService(serviceId);
            }
            setToolbarTitle("编辑服务");
        } else if (NumberUtils.isPositive((Number) templateId)) {
            presenter.loadDraft(templateId);
            // While editing a template, the submit button reads as a save, because submitPublish
            // routes to saveDraft(false) instead of publishing.
            if (isTemplateEdit) {
                setToolbarTitle("编辑草稿箱");
                binding.btnSubmit.setText("保存");
            } else {
                setToolbarTitle("发布服务");
            }
        } else if (StringUtils.isNotEmpty((CharSequence) serviceContent)) {
            setToolbarTitle("发布服务");
            // Deserializes the passed-in snapshot. restoreFromSaveDo ignores a null result.
            ServiceSaveDo ssd = ToolGson.getInstance().fromJson(serviceContent, ServiceSaveDo.class);
            restoreFromSaveDo(ssd);
        } else {
            setToolbarTitle("发布服务");
            // A non-empty cached draft makes the user choose between restoring it and discarding
            // it; the default location is loaded only when the user discards.
            String jsonString = getCachedDraftJson();
            if (StringUtils.isNotEmpty((CharSequence) jsonString)) {
                //可能会改变cache
                showDraftDialog();
            } else {
                loadDefaultLocation();
            }
        }
    }

    /**
     * 加载默认定位地址
     */
    private void loadDefaultLocation() {
        // The service area defaults to the last located district and the city it stands for (a
        // district's city, or a whole city itself).
        viewController.districtCode = Utils.getPreference().getString("locationDistrictCode", "");
        // An empty stored code shows a prompt in the district slot and clears the city.
        // districtCode stays empty in that case, so no code is sent.
        if (StringUtils.isNotEmpty((CharSequence) viewController.districtCode)) {
            Area district = areaManager.getAreaByCode(viewController.districtCode);
            if (district != null) {
                viewController.districtName = district.getAreaName();
                // The city comes from AreaConfig.resolveNonCityArea. If either lookup finds
                // nothing, the city fields keep their empty defaults.
                Area city = AreaConfig.resolveNonCityArea(areaManager, district);
                if (city != null) {
                    viewController.cityCode = city.getAreaCode();
                    viewController.cityName = city.getAreaName();
                }
            }
        } else {
            viewController.districtName = "请选择服务地址";
            viewController.cityName = "";
        }
        // The public fields are not observable, so the bound views are refreshed by hand.
        binding.invalidateAll();
    }

    /**
     * 选择是否使用缓存的草稿
     */
    private void showDraftDialog() {
        // Discarding deletes the cached draft before the default location is loaded. Using it
        // reads the cache again at click time instead of reusing the copy read in initView.
        new IOSDialogUtils.Builder(getContext()).setMessage("您有快捷草稿，是否使用之前的草稿？").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearDraftCache();
                loadDefaultLocation();
            }
        }).setPositiveButton("使用", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String jsonString = getCachedDraftJson();
                ServiceSaveDo ssd = ToolGson.getInstance().fromJson(jsonString, ServiceSaveDo.class);
                restoreFromSaveDo(ssd);
            }
        }).create().show();
    }

    /**
     * Restores the whole form from a snapshot. A null snapshot is ignored. Empty image containers
     * are replaced with fresh ones, and the restored images are appended to the adapter after the
     * placeholder tile.
     */
    private void restoreFromSaveDo(ServiceSaveDo ssd) {
        if (ssd != null) {
            albumFiles = ssd.getAlbumFileList();
            if (CollectionUtils.isEmpty((Collection) albumFiles)) {
                //防空指针
                albumFiles = new ArrayList<>();
            }
            // Keeping the restored upload map means images already uploaded before the snapshot
            // are skipped by uploadNextPendingImage.
            uploadedImages = ssd.getImgUploads();
            if (CollectionUtils.isEmpty(uploadedImages)) {
                //防空指针
                uploadedImages = new HashMap<>(6);
            }
            // A missing id falls back to NumberConfig.ZERO_ALT, so a snapshot taken before
            // anything was published leaves the form in publish mode only as long as that value is
            // not positive.
            serviceId = (Integer) NumberUtils.defaultIfNull((Number) ssd.getId(), (Number) NumberConfig.ZERO_ALT);
            groupId = ssd.getGroupId();
            // photoAdapter is null only if setupListeners has not run. Neither initView path that
            // reaches this method allows that.
            if (photoAdapter != null) {
                if (CollectionUtils.isNotEmpty(albumFiles)) {
                    for (AlbumFile albumFile : albumFiles) {
                        photoAdapter.addData(new Image(albumFile.getPath()));
                    }
                }
                showCount(CollectionUtils.size(albumFiles), binding.tvPhotoNum, 6);
            }
            if (viewController != null) {
                // Copied as stored, so a snapshot taken before a location was chosen brings back
                // the empty or prompt text of that time.
                viewController.cityName = ssd.getServiceScopeCity();
                viewController.cityCode = ssd.getServiceScopeCityCode();
                viewController.districtName = ssd.getServiceScopeDistrict();
                viewController.districtCode = ssd.getServiceScopeDistrictCode();
                viewController.categoryId = ssd.getCategoryId();
                viewController.categoryName = ssd.getCategoryName();
                viewController.serviceTime = ssd.getServiceTime();
                BigDecimal price = ssd.getServicePrice();
                // A zero or missing price leaves the field as it was, which is empty on a fresh
                // form.
                if (NumberUtils.isPositive((Number) price)) {
                    viewController.price = price.toString();
                }
            }
            if (binding != null) {
                // setText fires the text watchers, which call saveDraftCache. Because the form
                // fields are already filled by this point, the cache is rewritten with the
                // restored content.
                binding.etServiceTitle.setText(ssd.getServiceTitle());
                binding.etServiceDesc.setText(ssd.getServiceContent());
            }
            binding.invalidateAll();
        }
    }

    /**
     * Wires the draft-box link, both text watchers and the photo grid. initView calls it before
     * anything is restored.
     */
    private void setupListeners() {
        // Passes this activity as the click handler; onNoDoubleClick handles tv_title_right.
        setRightText("草稿箱", this);
        binding.etServiceTitle.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence str, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the characters left out of 30, the same maximum checkParams enforces. For
                // example, 25 characters show 5, and exactly 30 shows 0 in red.
                int num = 30 - StringUtils.length(s);
                binding.tvServiceTitleSize.setText(String.valueOf(num));
                if (StringUtils.isEmpty(s)) {
                    binding.tvServiceTitleSize.setVisibility(View.GONE);
                    binding.tvServiceTitleSize.setTextColor(ContextCompat.getColor(getContext(), R.color.joy_black_2));
                } else {
                    binding.tvServiceTitleSize.setVisibility(View.VISIBLE);
                    // Red appears only at exactly 30. Longer text shows a negative count in the
                    // normal colour.
                    if (StringUtils.length(s) == 30) {
                        binding.tvServiceTitleSize.setTextColor(ContextCompat.getColor(getContext(), R.color.joy_red));
                    } else {
                        binding.tvServiceTitleSize.setTextColor(ContextCompat.getColor(getContext(), R.color.joy_black_2));
                    }
                }
                // Every title edit rewrites the local draft. saveDraftCache does nothing while a
                // template is being edited.
                saveDraftCache();
            }
        });
        binding.etServiceDesc.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence str, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                saveDraftCache();
                // The description counter uses 1000, the checkParams maximum.
                showCount(s.length(), binding.tvContentNum, 1000);
            }
        });
        /**
         * 图片
         */
        layoutManager = new GridLayoutManager(getContext(), 3);
        // Three columns; with the add tile, six images fill two full rows plus one tile.
        binding.rvContent.setLayoutManager(layoutManager);
        // Starts with no data, so the placeholder added below is always at position 0.
        photoAdapter = new AddPhotoNormalAdapter(null);
        photoAdapter.bindToRecyclerView(binding.rvContent);
        //增加一个占位符
        photoAdapter.addData(new MultiItemEntity() {

            @Override
            public int getItemType() {
                return 0;
            }
        });
        // Child clicks, such as a tile's delete control, remove an image; item clicks add or
        // preview images.
        photoAdapter.setOnItemChildClickListener(this);
        photoAdapter.setOnItemClickListener(this);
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
     * The only handled id is the right toolbar text, which opens the draft list.
     */
    @Override
    public void onNoDoubleClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_right:
                startActivity(DraftActivity.getStartIntent(getContext()));
                break;
        }
    }


    /**
     * 获取传递过来的条件
     *
     * @param savedInstanceState
     * @return
     */
    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        // Saved state wins over the intent, so values changed after launch, such as a serviceId
        // set by showService, survive recreation. onSaveInstanceState writes the same keys.
        if (savedInstanceState != null) {
            serviceId = savedInstanceState.getInt(EXTRA_SERVICE_ID, 0);
            groupId = savedInstanceState.getInt(EXTRA_NEST_GROUP_ID, 0);
            serviceContent = savedInstanceState.getString(EXTRA_SERVICE_CONTENT);
            templateId = savedInstanceState.getInt(EXTRA_TEMPLATE_ID, 0);
            categoryId = savedInstanceState.getInt(EXTRA_CATEGORY_ID, 0);
            isTemplateEdit = savedInstanceState.getBoolean(EXTRA_TEMPLATE_EDIT, false);
            isQuick = savedInstanceState.getBoolean(EXTRA_IS_QUICK, false);
        } else {
            // With no intent, every id stays 0 and both flags stay false, which leads to the plain
            // publish mode.
            Intent intent = getIntent();
            if (intent != null) {
                serviceId = intent.getIntExtra(EXTRA_SERVICE_ID, 0);
                groupId = intent.getIntExtra(EXTRA_NEST_GROUP_ID, 0);
                serviceContent = intent.getStringExtra(EXTRA_SERVICE_CONTENT);
                templateId = intent.getIntExtra(EXTRA_TEMPLATE_ID, 0);
                categoryId = intent.getIntExtra(EXTRA_CATEGORY_ID, 0);
                isTemplateEdit = intent.getBooleanExtra(EXTRA_TEMPLATE_EDIT, false);
                isQuick = intent.getBooleanExtra(EXTRA_IS_QUICK, false);
            }
        }
        return super.initParams(savedInstanceState);
    }

    /**
     * Mirrors initParams key for key; a field added to one must be added to the other.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_SERVICE_ID, serviceId);
        outState.putInt(EXTRA_NEST_GROUP_ID, groupId);
        outState.putString(EXTRA_SERVICE_CONTENT, serviceContent);
        outState.putInt(EXTRA_TEMPLATE_ID, templateId);
        outState.putInt(EXTRA_CATEGORY_ID, categoryId);
        outState.putBoolean(EXTRA_TEMPLATE_EDIT, isTemplateEdit);
        outState.putBoolean(EXTRA_IS_QUICK, isQuick);
    }

    /**
     * Returns "" when nothing is stored, which initView treats as no cached draft.
     */
    private String getCachedDraftJson() {
        if (isQuick) {
            return Utils.getPreference().getString(PREF_KEY_QUICK_SERVICE_PREFIX + JoyUtils.getUserId(), "");
        } else {
            return Utils.getPreference().getString(PREF_KEY_SERVICE_PREFIX + JoyUtils.getUserId(), "");
        }
    }

    /**
     * Removes only the current mode's entry for the current user.
     */
    private void clearDraftCache() {
        if (isQuick) {
            Utils.getPreference().remove(PREF_KEY_QUICK_SERVICE_PREFIX + JoyUtils.getUserId());
        } else {
            Utils.getPreference().remove(PREF_KEY_SERVICE_PREFIX + JoyUtils.getUserId());
        }
    }

    /**
     * Called after most form edits: text changes, picker selections, image additions, city results
     * and money dialog dismissal.
     */
    public void saveDraftCache() {
        // Skipped only while editing a template, whose changes go to the server draft through
        // saveDraft instead.
        if (!NumberUtils.isPositive((Number) templateId) || !isTemplateEdit) {
            ServiceSaveDo ssd = buildServiceSaveDo();
            String jsonString = ToolGson.getInstance().toJson(ssd);
            if (isQuick) {
                Utils.getPreference().putValue(PREF_KEY_QUICK_SERVICE_PREFIX + JoyUtils.getUserId(), (Object) jsonString);
            } else {
                Utils.getPreference().putValue(PREF_KEY_SERVICE_PREFIX + JoyUtils.getUserId(), (Object) jsonString);
            }
        }
    }

    /**
     * Snapshot of the whole form, used both for the local cache and for the result screen opened
     * after a submit.
     */
    private ServiceSaveDo buildServiceSaveDo() {
        ServiceSaveDo ssd = new ServiceSaveDo();
        ssd.setServiceTitle(binding.etServiceTitle.getText().toString());
        ssd.setServiceContent(binding.etServiceDesc.getText().toString());
        ssd.setGroupId(groupId);
        // albumFiles and uploadedImages are both stored, so a restored snapshot knows which images
        // are already uploaded.
        ssd.setAlbumFileList(albumFiles);
        ssd.setImgUploads(uploadedImages);
        if (viewController != null) {
            ssd.setCategoryId(viewController.categoryId);
            ssd.setCategoryName(viewController.categoryName);
            ssd.setServiceScopeCity(viewController.cityName);
            ssd.setServiceScopeCityCode(viewController.cityCode);
            ssd.setServiceScopeDistrict(viewController.districtName);
            ssd.setServiceScopeDistrictCode(viewController.districtCode);
            if (StringUtils.isNotEmpty((CharSequence) viewController.price)) {
                // new BigDecimal throws on text that is not numeric, so price must hold a plain
                // decimal such as "12.50" or stay empty.
                ssd.setServicePrice(new BigDecimal(viewController.price));
            }
            ssd.setServiceTime(viewController.serviceTime);
        }
        return ssd;
    }

    /**
     * Records the finished upload and starts the next one. When none is left, submitPublish runs.
     */
    @Override
    public void onUploadSuccess(String bucketName, String objectKey, String uploadFilePath) {
        // submitPublish and uploadNextPendingImage look entries up by the image's local path, so
        // the chain advances only when objectKey arrives as that path.
        uploadedImages.put(objectKey, uploadFilePath);
        if (uploadNextPendingImage()) {
            submitPublish();
        }
    }

    /**
     * The chain stops here. Entries already recorded stay in uploadedImages, so the next submit
     * starts with the first image still missing.
     */
    @Override
    public void onUploadFailure(String bucketName, String objectKey, String uploadFilePath) {
        hideLoading();
        showToast("图片上传失败，请重新尝试！");
    }

    /**
     * 处理上传图片
     *
     * @return
     */
    private boolean uploadNextPendingImage() {
        // Starts the upload of the first image that has no entry in uploadedImages and returns
        // false. It returns true when every image has one, including when there are no images.
        if (CollectionUtils.isEmpty(uploadedImages)) {
            //防空指针
            uploadedImages = new HashMap<>(6);
        }
        if (CollectionUtils.isEmpty((Collection) albumFiles)) {
            //防空指针
            albumFiles = new ArrayList<>();
        }
        // Returns right after starting one upload, so at most one upload is running and the images
        // go up in list order.
        for (int i = 0; i < albumFiles.size(); i++) {
            String imagePath = albumFiles.get(i).getPath();
            String objectUrl = uploadedImages.get(imagePath);
            if (objectUrl != null) {
                continue;
            }
            //压缩图片路径
            String name = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            // Scales the image down toward 1280x720 and saves it at quality 50 under the cache
            // directory, keeping the source file name. Two sources with the same file name write
            // the same compressed file.
            Bitmap bitmap = FileUtils.decodeSampledBitmap(imagePath, 1280, 720);
            String compressPath = FileUtils.getCacheRoot(getContext()) + File.separator + "publish" + File.separator
                    + "service" + File.separator;
            FileUtils.saveBitmap(bitmap, compressPath, name, 50);
            // Locale.US keeps the date digits ASCII whatever the device locale.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd"
                    , Locale.US);
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyMMddHHmmss"
                    , Locale.US);
            // The object name is the date path, a yyMMddHHmmss stamp, the user id, the image index
            // and the lower-cased extension, for example ".../<stamp>_<userId>_2.jpg". The path
            // must contain a "."; otherwise lastIndexOf returns -1 and substring throws.
            String timeStr = formatter.format(Calendar.getInstance().getTime())
                    + "/" + formatter2.format(Calendar.getInstance().getTime())
                    + "_" + JoyUtils.getUserId() + "_" + i
                    + imagePath.substring(imagePath.lastIndexOf(".")).toLowerCase();
            String compressFilePath = compressPath + name;
            // If decoding fails the bitmap is null, and the original file is uploaded instead of a
            // compressed copy.
            String finalUploadFilePath = bitmap != null ? compressFilePath : imagePath;
            // The second argument is the local path used as the key in uploadedImages; the third
            // is the file actually sent.
            OSSUpload.OSSUploadManager.getInstance().upload(timeStr, imagePath, finalUploadFilePath, this);
            return false;
        }
        return true;
    }

    /**
     * Called both from toSubmit and from the upload callback. It returns silently until every
     * image has an entry in uploadedImages, so an early call does nothing.
     */
    private synchronized void submitPublish() {
        //检测图片是否都已上传
        boolean flag = true;
        for (int i = 0; i < albumFiles.size(); i++) {
            String imagePath = albumFiles.get(i).getPath();
            String objectUrl = uploadedImages.get(imagePath);
            if (StringUtils.isEmpty((CharSequence) objectUrl)) {
                flag = false;
                break;
            }
        }
        if (!flag) {
            return;
        }
        // The loading state shown while images were uploading is cleared once all of them are
        // done.
        hideLoading();
        StringBuilder sb = new StringBuilder();
        // The photo field is the uploaded value of each image in albumFiles, in that order, joined
        // by commas, with the trailing comma removed. For example, values a and b give "a,b".
        for (AlbumFile albumFile : albumFiles) {
            sb.append(uploadedImages.get(albumFile.getPath())).append(",");
        }
        if (NumberUtils.isPositive((Number) sb.length())) {
            sb.setLength(sb.length() - 1);
        }
        // While editing a template, the collected photo string is not used; saveDraft builds its
        // own from the same map.
        if (presenter != null) {
            //上传服务之前判断是不是草稿箱保存
            if (NumberUtils.isPositive((Number) templateId) && isTemplateEdit) {
                saveDraft(false);
            } else {
                String titleStr = binding.etServiceTitle.getText().toString();
                String contentStr = binding.etServiceDesc.getText().toString();
                // When JoyUtils.isDuplicate flags the title or the content, no request is sent.
                // The result screen is opened through the matching non-success callback instead:
                // showDuplicateRequest for quick requests, onUpdateConflict for edits and
                // onSubmitConflict for new items.
                if (JoyUtils.isDuplicate(titleStr) || JoyUtils.isDuplicate(contentStr)) {
                    if (isQuick) {
                        showDuplicateRequest(null);
                    } else {
                        if (NumberUtils.isPositive((Number) serviceId)) {
                            onUpdateConflict();
                        } else {
                            onSubmitConflict();
                        }
                    }
                } else {
                    // The emergent request takes the device location from preferences, and the
                    // service scope from the form.
                    if (isQuick) {
                        EmergentRequest pr = new EmergentRequest();
                        pr.setEmergentPhoto(sb.toString());
                        pr.setEmergentTitle(binding.etServiceTitle.getText().toString());
                        pr.setEmergentContent(binding.etServiceDesc.getText().toString());
                        pr.setAppTradeType("itemEmergentService");
                        // Missing or unparseable coordinates fall back to 0.
                        pr.setEmergentCity(Utils.getPreference().getStringValue("locationCityCode"));
                        pr.setEmergentDistrict(Utils.getPreference().getStringValue("locationDistrictCode"));
                        String lngString = Utils.getPreference().getStringValue("locationLongitude");
                        pr.setEmergentLat((Double) NumberUtils.parse(Utils.getPreference().getStringValue("locationLatitude"), (Number) 0D));
                        pr.setEmergentLng((Double) NumberUtils.parse(lngString, (Number) 0D));
                        if (viewController != null) {
                            if (NumberUtils.isPositive((Number) viewController.categoryId)) {
                                pr.setEmergentCategory(viewController.categoryId);
                            }
                            pr.setEmergentScopeCity(viewController.cityCode);
                            pr.setEmergentScopeDistrict(viewController.districtCode);
                            if (StringUtils.isNotEmpty((CharSequence) viewController.price)) {
                                pr.setEmergentPrice(new BigDecimal(viewController.price));
                            }
                            // This branch is reached only after checkParams passed, so serviceTime
                            // is not empty. The all-day label keeps hours 0 and 23; otherwise
                            // "09:00~18:00" gives 9 and 18, and the minutes are dropped.
                            int beginVaule = 0;
                            int endValue = 23;
                            if (StringUtils.notEquals((CharSequence) viewController.serviceTime, (CharSequence) "全天")) {
                                String[] timeData = viewController.serviceTime.split("~");
                                String beginTime = timeData[0];
                                String endTime = timeData[1];
                                String[] begins = beginTime.split(":");
                                String[] ends = endTime.split(":");
                                beginVaule = Integer.valueOf(begins[0]);
                                endValue = Integer.valueOf(ends[0]);
                            }
                            // Both times are placed on the current date with minutes, seconds and
                            // milliseconds zeroed. For example, 9 becomes 09:00:00.000 today in
                            // epoch milliseconds.
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, beginVaule);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            Calendar calendarEnd = Calendar.getInstance();
                            calendarEnd.set(Calendar.HOUR_OF_DAY, endValue);
                            calendarEnd.set(Calendar.MINUTE, 0);
                            calendarEnd.set(Calendar.SECOND, 0);
                            calendarEnd.set(Calendar.MILLISECOND, 0);
                            pr.setEmergentStartTime(calendar.getTimeInMillis());
                            pr.setEmergentEndTime(calendarEnd.getTimeInMillis());
                        }
                        // The same serviceId decides between update and publish; for a quick
                        // request it holds the emergent id.
                        if (NumberUtils.isPositive((Number) serviceId)) {
                            pr.setEmergentId(serviceId);
                            presenter.updateEmergent(pr);
                        } else {
                            presenter.publishEmergent(pr);
                        }
                    } else {
                        // Built like the emergent request, with service field names and the
                        // additional groupId.
                        ServiceRequest pr = new ServiceRequest();
                        pr.setServicePhoto(sb.toString());
                        pr.setServiceTitle(binding.etServiceTitle.getText().toString());
                        pr.setServiceContent(binding.etServiceDesc.getText().toString());
                        pr.setGroupId(groupId);
                        pr.setServiceCity(Utils.getPreference().getStringValue("locationCityCode"));
                        pr.setServiceDistrict(Utils.getPreference().getStringValue("locationDistrictCode"));
                        String lngString = Utils.getPreference().getStringValue("locationLongitude");
                        pr.setServiceLat((Double) NumberUtils.parse(Utils.getPreference().getStringValue("locationLatitude"), (Number) 0D));
                        pr.setServiceLng((Double) NumberUtils.parse(lngString, (Number) 0D));
                        if (viewController != null) {
                            if (NumberUtils.isPositive((Number) viewController.categoryId)) {
                                pr.setServiceCategory(viewController.categoryId);
                            }
                            pr.setServiceScopeCity(viewController.cityCode);
                            pr.setServiceScopeDistrict(viewController.districtCode);
                            if (StringUtils.isNotEmpty((CharSequence) viewController.price)) {
                                pr.setServicePrice(new BigDecimal(viewController.price));
                            }
                            // Same hour-only conversion as the emergent branch, with the same
                            // all-day default of 0 and 23.
                            int beginVaule = 0;
                            int endValue = 23;
                            if (StringUtils.notEquals((CharSequence) viewController.serviceTime, (CharSequence) "全天")) {
                                String[] timeData = viewController.serviceTime.split("~");
                                String beginTime = timeData[0];
                                String endTime = timeData[1];
                                String[] begins = beginTime.split(":");
                                String[] ends = endTime.split(":");
                                beginVaule = Integer.valueOf(begins[0]);
                                endValue = Integer.valueOf(ends[0]);
                            }
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(Calendar.HOUR_OF_DAY, beginVaule);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            Calendar calendarEnd = Calendar.getInstance();
                            calendarEnd.set(Calendar.HOUR_OF_DAY, endValue);
                            calendarEnd.set(Calendar.MINUTE, 0);
                            calendarEnd.set(Calendar.SECOND, 0);
                            calendarEnd.set(Calendar.MILLISECOND, 0);
                            pr.setServiceStartTime(calendar.getTimeInMillis());
                            pr.setServiceEndTime(calendarEnd.getTimeInMillis());
                        }
                        if (NumberUtils.isPositive((Number) serviceId)) {
                            pr.setServiceId(serviceId);
                            presenter.updateService(pr);
                        } else {
                            presenter.submitService(pr);
                        }
                    }
                }
            }
        }
    }


    /**
     * 保存草稿箱
     */
    private void saveDraft(boolean save) {
        // Builds a draft request from the current form. save true creates a new draft, and false
        // updates the draft named by templateId.
        DraftRequest draftRequest = new DraftRequest();
        draftRequest.setDraftTitle(binding.etServiceTitle.getText().toString());
        draftRequest.setDraftContent(binding.etServiceDesc.getText().toString());
        // The item type tells emergent and service drafts apart.
        if (isQuick) {
            draftRequest.setItemType("itemEmergentService");
        } else {
            draftRequest.setItemType("itemService");
        }
        // Each image is sent as its uploaded value when one exists and as its local path
        // otherwise, comma-joined in display order, with empty paths skipped.
        StringBuilder sb = new StringBuilder();
        if (CollectionUtils.isNotEmpty(albumFiles)) {
            for (AlbumFile albumFile : albumFiles) {
                String path = albumFile.getPath();
                // 已上传的图片取上传后的地址
                if (CollectionUtils.isNotEmpty(uploadedImages) && uploadedImages.get(path) != null) {
                    path = uploadedImages.get(path);
                }
                if (StringUtils.isNotEmpty((CharSequence) path)) {
                    sb.append(path);
                    sb.append(",");
                }
            }
        }
        // Drops the trailing comma; an empty builder stays empty.
        if (NumberUtils.isPositive((Number) sb.length())) {
            sb.setLength(sb.length() - 1);
        }
        draftRequest.setItemPhoto(sb.toString());
        // Coordinates come from the stored device location and default to 0.
        String lngString = Utils.getPreference().getStringValue("locationLongitude");
        draftRequest.setItemLat((Double) NumberUtils.parse(Utils.getPreference().getStringValue("locationLatitude"), (Number) 0D));
        draftRequest.setItemLng((Double) NumberUtils.parse(lngString, (Number) 0D));
        // Category, scope, price and time are taken from the form only when it exists, and the
        // category only when it is positive.
        if (viewController != null) {
            if (NumberUtils.isPositive((Number) viewController.categoryId)) {
                draftRequest.setAppCategory(viewController.categoryId);
            }
            draftRequest.setItemCity(viewController.cityCode);
            draftRequest.setItemDistrinct(viewController.districtCode);
            if (StringUtils.isNotEmpty((CharSequence) viewController.price)) {
                draftRequest.setItemPrice(new BigDecimal(viewController.price));
            }
            // An empty service time sends no times. The all-day label also sends none here, while
            // a publish sends hours 0 and 23 for it.
            if (StringUtils.isNotEmpty((CharSequence) viewController.serviceTime)) {
                if (StringUtils.notEquals((CharSequence) viewController.serviceTime, (CharSequence) "全天")) {
                    String[] timeData = viewController.serviceTime.split("~");
                    String beginTime = timeData[0];
                    String endTime = timeData[1];
                    String[] begins = beginTime.split(":");
                    String[] ends = endTime.split(":");
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, Integer.valueOf(begins[0]));
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    calendar.set(Calendar.MILLISECOND, 0);
                    Calendar calendarEnd = Calendar.getInstance();
                    calendarEnd.set(Calendar.HOUR_OF_DAY, Integer.valueOf(ends[0]));
                    calendarEnd.set(Calendar.MINUTE, 0);
                    calendarEnd.set(Calendar.SECOND, 0);
                    calendarEnd.set(Calendar.MILLISECOND, 0);
                    draftRequest.setItemSatrtTime(calendar.getTimeInMillis());
                    draftRequest.setItemEndTime(calendarEnd.getTimeInMillis());
                }
            }
        }
        // true creates a new draft through saveDraft. false updates the draft given by templateId
        // through updateDraft, which is also the path a submit takes while editing a template.
        if (save) {
            presenter.saveDraft(draftRequest);
        } else {
            draftRequest.setDraftId(templateId);
            presenter.updateDraft(draftRequest);
        }
    }

    /**
     * Rules: title 2 to 30 characters, description 30 to 1000, a chosen category, a non-blank
     * price that is a valid number and at most 999, and a chosen service time. Its only return
     * value is true, so the caller continues only when every check completes.
     */
    @CheckParams
    private boolean checkParams() {
        String title = binding.etServiceTitle.getText().toString();
        JoyParamsCheck.checkNotEmpty(title, "标题最少也要2个字哦~");
        JoyParamsCheck.checkNotLess(StringUtils.length(title), 2, "标题最少也要2个字哦~");
        JoyParamsCheck.checkCompare(StringUtils.length(title), CompareOperator.ELT, 30, "标题最多不超过30个字哦~");
        String desc = binding.etServiceDesc.getText().toString();
        JoyParamsCheck.checkNotEmpty(desc, "描述最少也要30个字哦~");
        JoyParamsCheck.checkNotLess(StringUtils.length(desc), 30, "描述最少也要30个字哦~");
        JoyParamsCheck.checkCompare(StringUtils.length(desc), CompareOperator.ELT, 1000, "描述最多不超过1000个字哦~");
        // Tests the name, not the id, so a category whose name could not be resolved counts as
        // unchosen.
        JoyParamsCheck.checkNotNull((Object) viewController.categoryName, "请选择服务类别");
        JoyParamsCheck.checkTrue(StringUtils.isNotBlank((CharSequence) viewController.price), "请输入服务价格");
        // Parsed only after the non-blank check, so an empty price never reaches new BigDecimal
        // here.
        BigDecimal price = new BigDecimal(viewController.price);
        JoyParamsCheck.checkValidNumber(price, "服务价格必须大于0元");
        // Compares the price with 999 using CompareOperator.ELT.
        JoyParamsCheck.checkTrue(NumberUtils.compare(price, CompareOperator.ELT, new BigDecimal(999)), "服务价格不能大于999元钱");
        JoyParamsCheck.checkTrue(StringUtils.isNotEmpty((CharSequence) viewController.serviceTime), "请选择服务时间");
        return true;
    }

    /**
     * Offers to save before leaving. The save buttons do not close the screen themselves;
     * showDraftSaved and showDraftSaveSuccess finish it.
     */
    @Override
    public void onBackPressed() {
        // While editing a template, the offer updates that draft through saveDraft(false).
        if (NumberUtils.isPositive((Number) templateId) && isTemplateEdit) {
            new IOSDialogUtils.Builder(getContext())
                    .setMessage("是否保存草稿？")
                    .setNegativeButton("返回", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PublishNormalServiceActivity.super.onBackPressed();
                        }
                    })
                    .setPositiveButton("保存", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            saveDraft(false);
                        }
                    })
                    .create().show();
        } else {
            // Otherwise the offer creates a new draft through saveDraft(true). It appears only
            // once the title has at least 2 characters, the minimum checkParams accepts; shorter
            // titles leave at once.
            String title = binding.etServiceTitle.getText().toString();
            if (StringUtils.length(title) >= 2) {
                new IOSDialogUtils.Builder(getContext())
                        .setMessage("是否保存为模板？")
                        .setNegativeButton("返回", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                PublishNormalServiceActivity.super.onBackPressed();
                            }
                        })
                        .setPositiveButton("保存", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                /**
                                 * 保存草稿
                                 */
                                saveDraft(true);
                            }
                        })
                        .create().show();
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Only results with RESULT_OK are handled, and only the city picker's code is acted on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (NumberUtils.isEqual((Comparable) resultCode, (Comparable) RESULT_OK)) {
            switch (requestCode) {
                case REQUEST_CODE_CITY:
                    if (data != null) {
                        String cityCode = data.getStringExtra("cityCode");
                        String cityName = data.getStringExtra("cityName");
                        String areaCode = data.getStringExtra("districtCode");
                        String areaName = data.getStringExtra("districtName");
                        // The picker returns four extras. Any that are absent arrive as null and
                        // replace the current values.
                        if (viewController != null) {
                            viewController.cityName = cityName;
                            viewController.cityCode = cityCode;
                            viewController.districtName = areaName;
                            viewController.districtCode = areaCode;
                        }
                        if (binding != null) {
                            binding.invalidateAll();
                        }
                        // The new scope is written to the local cache like every other edit.
                        saveDraftCache();
                    }
                    break;
            }
        }
    }

    /**
     * Every outcome callback from here to showDuplicateRequest follows the same steps: clear the
     * cache, set result code -999, finish, then open the result screen with a fresh form snapshot.
     * The flag passed to createResultIntent is true for the success outcomes and false for
     * conflicts and duplicates.
     */
    @Override
    public void onUpdateSuccess() {
        /**
         * 清除缓存
         */
        clearDraftCache();
        // -999 is the result code reported to the screen that opened this one.
        setResult(-999);
        finish();
        ServiceSaveDo ssd = buildServiceSaveDo();
        ssd.setId(serviceId);
        startActivityForResult(PublishServiceResultActivity.createResultIntent(this, ssd, isQuick, true), REQUEST_CODE_RESULT);
    }

    @Override
    public void onUpdateConflict() {
        /**
         * 清除缓存
         */
        clearDraftCache();
        //启动结果页面
        setResult(-999);
        finish();
        ServiceSaveDo ssd = buildServiceSaveDo();
        ssd.setId(serviceId);
        startActivityForResult(PublishServiceResultActivity.createResultIntent(this, ssd, isQuick, false), REQUEST_CODE_RESULT);
    }

    /**
     * The id passed in is the one returned for the new item, so the result screen gets it instead
     * of serviceId, which is still 0 for a new item.
     */
    @Override
    public void onServicePublished(Integer id) {
        /**
         * 清除缓存
         */
        clearDraftCache();
        setResult(-999);
        finish();
        // The snapshot is built from the form after finish, whose fields are still filled.
        ServiceSaveDo ssd = buildServiceSaveDo();
        ssd.setId(id);
        startActivityForResult(PublishServiceResultActivity.createResultIntent(this, ssd, isQuick, true), REQUEST_CODE_RESULT);
    }

    /**
     * Also reached directly from submitPublish when the duplicate check flags a new item.
     */
    @Override
    public void onSubmitConflict() {
        /**
         * 清除缓存
         */
        clearDraftCache();
        setResult(-999);
        finish();
        ServiceSaveDo ssd = buildServiceSaveDo();
        ssd.setId(serviceId);
        startActivityForResult(PublishServiceResultActivity.createResultIntent(this, ssd, isQuick, false), REQUEST_CODE_RESULT);
    }

    @Override
    public void showPublishSuccess(Integer id) {
        /**
         * 清除缓存
         */
        clearDraftCache();
        setResult(-999);
        finish();
        ServiceSaveDo ssd = buildServiceSaveDo();
        ssd.setId(id);
        startActivityForResult(PublishServiceResultActivity.createResultIntent(this, ssd, isQuick, true), REQUEST_CODE_RESULT);
    }

    /**
     * No id is set on the snapshot. The message argument is not used, and submitPublish passes
     * null.
     */
    @Override
    public void showDuplicateRequest(String msg) {
        /**
         * 清除缓存
         */
        clearDraftCache();
        setResult(-999);
        finish();
        ServiceSaveDo ssd = buildServiceSaveDo();
        startActivityForResult(PublishServiceResultActivity.createResultIntent(this, ssd, isQuick, false), REQUEST_CODE_RESULT);
    }

    /**
     * Finishes without clearing the local cache or opening the result screen.
     */
    @Override
    public void showUpdateSuccess() {
        showMessage("修改模板成功");
        finish();
    }

    /**
     * The isFinishing guard keeps a second callback from finishing the screen again.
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

    @Override
    public void showSaveError() {

    }

    @Override
    public void onRequestFailed() {

    }

    @Override
    public void showDraftLoadError() {

    }

    @Override
    public void hideProgress() {

    }

    /**
     * Fills the form from a server draft. Its photos are server URLs, each mapped to itself in
     * uploadedImages, so they are not uploaded again and their URLs are resubmitted as they are.
     */
    @Override
    public void showDraft(DraftDo draft) {
        if (draft != null) {
            List<String> photos = draft.getPhotoList();
            if (CollectionUtils.isNotEmpty(photos)) {
                for (String photoUrl : photos) {
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setMediaType(1);
                    albumFile.setPath(photoUrl);
                    albumFiles.add(albumFile);
                    photoAdapter.addData(new Image(photoUrl));
                    uploadedImages.put(photoUrl, photoUrl);
                }
                showCount(CollectionUtils.size(albumFiles), binding.tvPhotoNum, 6);
            }
            if (viewController != null) {
                // Only the city code is stored in the draft. The name is looked up locally, and an
                // unknown code shows an empty name.
                String CITY = draft.getCityCode();
                if (StringUtils.isNotEmpty((CharSequence) CITY)) {
                    Area areaCity = areaManager.getAreaByCode(CITY);
                    viewController.cityCode = CITY;
                    viewController.cityName = areaCity != null ? areaCity.getAreaName() : "";
                }
                // District code and name are taken as given, even when empty.
                viewController.districtCode = draft.getDistrictCode();
                viewController.districtName = draft.getDistrictName();
                int categoryId = draft.getCategoryId();
                viewController.categoryId = categoryId;
                String categoryName = draft.getCategoryName();
                viewController.categoryName = categoryName;
                // A zero or missing price leaves the price field unchanged. The draft also
                // supplies no service time, so serviceTime keeps its previous value.
                BigDecimal price = draft.getPrice();
                if (NumberUtils.isPositive((Number) price)) {
                    viewController.price = price.toString();
                }
            }
            if (binding != null) {
                binding.etServiceTitle.setText(draft.getTitle());
                binding.etServiceDesc.setText(draft.getContent());
            }
            binding.invalidateAll();
        }
    }

    /**
     * 显示详情
     *
     * @param service
     */
    @Override
    public void showService(ServiceDo service) {
        // Fills the form from an existing service and overwrites serviceId and groupId with the
        // loaded values, so submitPublish sends an update.
        if (service != null) {
            serviceId = service.getId();
            groupId = service.getGroupId();
            List<String> photos = service.getPhotoList();
            if (CollectionUtils.isNotEmpty(photos)) {
                for (String photoUrl : photos) {
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setMediaType(1);
                    albumFile.setPath(photoUrl);
                    albumFiles.add(albumFile);
                    photoAdapter.addData(new Image(photoUrl));
                    uploadedImages.put(photoUrl, photoUrl);
                }
                showCount(CollectionUtils.size(albumFiles), binding.tvPhotoNum, 6);
            }
            if (viewController != null) {
                String scopeCity = service.getScopeCity();
                if (StringUtils.isNotEmpty((CharSequence) scopeCity)) {
                    Area areaCity = areaManager.getAreaByCode(scopeCity);
                    viewController.cityCode = scopeCity;
                    viewController.cityName = areaCity != null ? areaCity.getAreaName() : "";
                }
                // The district scope can be a comma-separated list of codes. Each code found
                // locally contributes its name, for example codes "a,b" give "NameA,NameB"; codes
                // that are not found are left out of the names but kept in districtCode.
                String scopeDistrict = service.getScopeDistrict();
                if (StringUtils.isNotEmpty((CharSequence) scopeDistrict)) {
                    viewController.districtCode = scopeDistrict;
                    List<Area> areaList = areaManager.getAreasByCodes(scopeDistrict.split(","));
                    if (CollectionUtils.isNotEmpty(areaList)) {
                        StringBuilder sb = new StringBuilder();
                        for (Area area : areaList) {
                            sb.append(area.getAreaName()).append(",");
                        }
                        if (sb.length() > 0) {
                            sb.setLength(sb.length() - 1);
                        }
                        viewController.districtName = sb.toString();
                    }
                }
                // The category name comes from the cached service config. If nothing is found
                // there, the previous name remains.
                int categoryId = service.getCategoryId();
                viewController.categoryId = categoryId;
                if (NumberUtils.isPositive((Number) categoryId)) {
                    ServiceCategoryDo category = ServiceCategoryConfig.getCachedCategory(categoryId);
                    if (category != null) {
                        viewController.categoryName = category.getName();
                    }
                }
                viewController.serviceTime = service.getServiceTime();
                BigDecimal price = service.getPrice();
                if (NumberUtils.isPositive((Number) price)) {
                    viewController.price = price.toString();
                }
            }
            if (binding != null) {
                binding.etServiceTitle.setText(service.getTitle());
                binding.etServiceDesc.setText(service.getContent());
            }
            binding.invalidateAll();
        }
    }


    /**
     * 显示详情
     *
     * @param emergent
     */
    @Override
    public void showEmergent(EmergentDo emergent) {
        // Fills the form from an existing emergent request. All scope and category values come
        // from the record itself, with no local lookups, and groupId is not touched.
        if (emergent != null) {
            serviceId = emergent.getId();
            List<String> photos = emergent.getPhotoList();
            if (CollectionUtils.isNotEmpty(photos)) {
                for (String photoUrl : photos) {
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setMediaType(1);
                    albumFile.setPath(photoUrl);
                    albumFiles.add(albumFile);
                    photoAdapter.addData(new Image(photoUrl));
                    uploadedImages.put(photoUrl, photoUrl);
                }
                showCount(CollectionUtils.size(albumFiles), binding.tvPhotoNum, 6);
            }
            if (viewController != null) {
                viewController.categoryId = emergent.getCategoryId();
                viewController.categoryName = emergent.getCategoryName();
                viewController.cityCode = emergent.getScopeCityCode();
                viewController.cityName = emergent.getScopeCity();
                viewController.districtCode = emergent.getScopeDistrictCode();
                viewController.districtName = emergent.getScopeDistrict();
                viewController.serviceTime = emergent.getServiceTime();
                // The price is taken as the record's string form, unlike the other loaders, which
                // copy it only when it is positive.
                viewController.price = emergent.getPriceStr();
            }
            if (binding != null) {
                binding.etServiceTitle.setText(emergent.getTitle());
                binding.etServiceDesc.setText(emergent.getContent());
            }
            binding.invalidateAll();
        }
    }

    @Override
    protected void openAlbum() {
        /**
         * 缩略图为空的图片个数
         */
        int selectCount = 0;
        // Counts images with no thumbnail path. Server photos and camera shots are created here
        // without one.
        for (AlbumFile file : albumFiles) {
            selectCount = StringUtils.isEmpty((CharSequence) file.getThumbPath()) ? selectCount + 1 : selectCount;
        }
        // The album's limit is six minus that count, for example two server photos leave 4. Images
        // already picked from the album are passed as the checked list.
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.THREE)
                .selectCount(NumberConfig.SIX - selectCount)
                .checkedList(albumFiles)
                .filterMimeType(new Filter<String>() {
                    @Override
                    public boolean filter(String attributes) {
                        // Returns true for MIME types containing none of jpeg, jpg or png.
                        return isUnsupported(attributes);
                    }

                    public boolean isUnsupported(String mimeType) {
                        return !StringUtils.containsAny(mimeType, new String[]{"jpeg", "jpg", "png"});
                    }
                })
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        addSelectedFiles(result);
                    }

                    // The returned list can hold files already in albumFiles, so each one is
                    // matched by path and only new files are added.
                    public void addSelectedFiles(@NonNull ArrayList<AlbumFile> result) {
                        if (CollectionUtils.isNotEmpty(result)) {
                            for (AlbumFile file : result) {
                                boolean flag = false;
                                //去重操作
                                for (AlbumFile albumFile : albumFiles) {
                                    if (StringUtils.isEquals((CharSequence) file.getPath(), (CharSequence) albumFile.getPath())) {
                                        flag = true;
                                        break;
                                    }
                                }
                                if (!flag) {
                                    albumFiles.add(file);
                                    // Album picks are displayed by thumbnail path, while the
                                    // upload uses getPath.
                                    photoAdapter.addData(new Image(file.getThumbPath()));
                                }
                            }
                            showCount(CollectionUtils.size(albumFiles), binding.tvPhotoNum, 6);
                            saveDraftCache();
                        }
                    }
                })
                .start();
    }

    /**
     * Adds one captured photo at a time, refusing it once six images are already selected.
     */
    @Override
    protected void openCamera() {
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        addCapturedFile(result);
                    }

                    public void addCapturedFile(@NonNull String result) {
                        if (StringUtils.isNotEmpty((CharSequence) result)) {
                            /**
                             * 限制最多张数
                             */
                            if ((CollectionUtils.size(albumFiles) + 1) > NumberConfig.SIX) {
                                showToast("数量超出限制！");
                            } else {
                                // The captured path serves both as the upload source and as the
                                // displayed image.
                                AlbumFile albumFile = new AlbumFile();
                                albumFile.setMediaType(1);
                                albumFile.setPath(result);
                                albumFiles.add(albumFile);
                                photoAdapter.addData(new Image(result));
                                showCount(CollectionUtils.size(albumFiles), binding.tvPhotoNum, 6);
                                saveDraftCache();
                            }
                        }
                    }
                })
                .start();
    }

    /**
     * Loads the two category levels on first use, synchronously, between showLoading and
     * hideLoading. The picker is then built once, so categories loaded later do not reach it.
     */
    private void showCategoryPicker() {
        ToolKeyBoard.hideSoftInput(getContentView(), getContext());
        //Load data
        if (CollectionUtils.isEmpty((Collection) serviceCategories) || CollectionUtils.isEmpty((Collection) subCategories)) {
            showLoading();
            // Each top-level category adds one sub-list, so index i of subCategories always lines
            // up with serviceCategories.
            ServiceCategoryManager manager = ServiceCategoryConfig.serviceCategoryManager.get();
            if (CollectionUtils.isEmpty((Collection) serviceCategories)) {
                serviceCategories = manager.loadTopCategories();
            }
            if (CollectionUtils.isEmpty((Collection) subCategories)) {
                subCategories = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(serviceCategories)) {
                    for (ServiceCategoryDo category : serviceCategories) {
                        List<ServiceCategoryDo> subList = manager.loadSubCategories(category.getId());
                        subCategories.add(subList);
                    }
                }
            }
            hideLoading();
        }
        if (categoryPicker == null) {
            categoryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // Only a second-level entry can be chosen. If the selected column has no entry
                    // at options2, nothing changes.
                    ServiceCategoryDo selected = null;
                    if (CollectionUtils.size((Collection) subCategories) > options1) {
                        List<ServiceCategoryDo> subList = subCategories.get(options1);
                        if (CollectionUtils.size((Collection) subList) > options2) {
                            selected = subList.get(options2);
                        }
                    }
                    if (selected != null) {
                        viewController.categoryId = selected.getId();
                        viewController.categoryName = selected.getName();
                        binding.invalidateAll();
                        saveDraftCache();
                    }
                }
            })
                    .setSubmitText("完成")
                    .setCancelText("取消")
                    .setTitleText("服务类别")
                    .setSubCalSize(18)
                    .setTitleSize(18)
                    .setCyclic(false, false, false)
                    .setOutSideCancelable(true)
                    .build();
            categoryPicker.setPicker(serviceCategories, subCategories);
        }
        categoryPicker.show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bound check uses the adapter size, which includes the placeholder tile, so the
        // matching index in albumFiles is one less than the position.
        if (CollectionUtils.size((Collection) photoAdapter.getData()) > position) {
            albumFiles.remove(position - 1);
            photoAdapter.remove(position);
            showCount(CollectionUtils.size(albumFiles), binding.tvPhotoNum, 6);
        }
    }

    /**
     * Position 0 is the add tile; it opens the photo source sheet unless six images are already
     * selected. Any other position previews the images starting at the tapped one.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (CollectionUtils.size((Collection) photoAdapter.getData()) > position) {
            if (position == 0) {
                if (CollectionUtils.size(albumFiles) >= 6) {
                    showToast("数量超出限制！");
                } else {
                    if (actionSheetBuilder == null) {
                        actionSheetBuilder = createActionSheet();
                    }
                    actionSheetBuilder.show();
                }
            } else {
                if (CollectionUtils.size(albumFiles) > 0) {
                    List<String> imgList = new ArrayList<>();
                    for (AlbumFile file : albumFiles) {
                        String path = file.getPath();
                        if (!StringUtils.startsWith((CharSequence) path, (CharSequence) "https://") &&
                                !StringUtils.startsWith((CharSequence) path, (CharSequence) "http://")) {
                            path = "file://" + path;
                        }
                        imgList.add(path);
                    }
                    // Adapter position minus one, because of the add tile, for example tapping the
                    // second image (position 2) opens index 1.
                    startActivity(ImageSeeActivity.newIntent(getContext(), imgList, position - 1));
                }
            }
        }
    }

    /**
     * ================================================== MoneyDialog ================================================================
     */
    private void showMoneyDialog() {
        // The dialog is created once and reused. Its field is filled from the current price only
        // at creation.
        if (moneyDialog == null) {
            moneyDialog = new BottomSheetDialog(this);
            moneyDialog.setCancelable(true);
            moneyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_publish_money_normal, null, false);
            moneyBinding.setViewController(viewController);
            View view = moneyBinding.getRoot();
            moneyDialog.setContentView(view);
            EditText moneyEditText = (EditText) view.findViewById(R.id.et_money);
            // TYPE_NULL keeps the soft keyboard away, so input comes only from the dialog's own
            // buttons.
            moneyEditText.setInputType(InputType.TYPE_NULL);
            if (StringUtils.isNotEmpty((CharSequence) viewController.price)) {
                moneyEditText.setText(viewController.price);
            }
            // Dismissal is where the amount is committed. A trailing point is completed, for
            // example "12." becomes "12.00", and an empty field commits an empty price.
            moneyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    EditText moneyEditText = (EditText) moneyDialog.findViewById(R.id.et_money);
                    if (moneyEditText != null) {
                        String data = moneyEditText.getText().toString();
                        if (data.endsWith(".")) {
                            data = data + "00";
                            moneyEditText.setText(data);
                        }
                        viewController.price = data;
                        binding.invalidateAll();
                        saveDraftCache();
                    }
                }
            });
        }
        if (moneyDialog != null && !moneyDialog.isShowing()) {
            moneyDialog.show();
        }
    }

    /**
     * Appends a typed character, then fixes the text in three steps: at most two decimals, a
     * leading point becomes "0.", and a leading zero followed by anything other than a point
     * collapses to "0".
     */
    private void appendMoneyInput(CharSequence charSequence) {
        if (moneyBinding != null) {
            moneyBinding.moneyEditText.append(charSequence);
            CharSequence editable = moneyBinding.moneyEditText.getText();
            //小数点后最多保留两位
            if (editable.toString().contains(".")) {
                // Characters after the point equal length - 1 - the point's index. "3.456" has 3,
                // so it is cut to the point's index + 3, giving "3.45".
                if (editable.length() - 1 - editable.toString().indexOf(".") > 2) {
                    editable = editable.toString().subSequence(0, editable.toString().indexOf(".") + 3);
                    moneyBinding.moneyEditText.setText(editable);
                }
            }

            //第一位输入是.的情况
            if (editable.toString().trim().substring(0).equals(".")) {
                editable = "0" + editable;
                moneyBinding.moneyEditText.setText(editable);
            }

            // For example "0" followed by "5" gives "05", which is reset to "0"; "0." is kept.
            if (editable.toString().startsWith("0") && editable.toString().trim().length() > 1) {
                if (!editable.toString().substring(1, 2).equals(".")) {
                    // subSequence(0, 1) is always the leading "0" here.
                    moneyBinding.moneyEditText.setText(editable.subSequence(0, 1));
                }
            }
        }
    }


    /**
     * Offers a start hour and an end hour from 00:00 to 23:00. Choosing 00:00 to 23:00 is stored
     * as the all-day label, and any other valid pair as "HH:00~HH:00".
     */
    private void showTimePicker() {
        //选项1
        if (CollectionUtils.isEmpty((Collection) startTimes)) {
            startTimes = new ArrayList<>();
            // Labels carry a prefix that is stripped before parsing, for example the start label
            // for hour 9 becomes "09:00".
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    startTimes.add("自" + "0" + i + ":00");
                } else {
                    startTimes.add("自" + i + ":00");
                }
            }
        }
        //选项2
        if (CollectionUtils.isEmpty((Collection) endTimes)) {
            endTimes = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    endTimes.add("至" + "0" + i + ":00");
                } else {
                    endTimes.add("至" + i + ":00");
                }
            }
        }
        // Built once; the two wheels are independent because setNPicker is used.
        if (timePicker == null) {
            timePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (options1 == 0 && options2 == CollectionUtils.size(endTimes) - 1) {
                        viewController.serviceTime = "全天";
                        binding.invalidateAll();
                        saveDraftCache();
                    } else {
                        // Out-of-range positions leave the time null, and parse then fails.
                        String beginTime = null;
                        if (CollectionUtils.size(startTimes) > options1) {
                            beginTime = startTimes.get(options1);
                            if (StringUtils.isNotEmpty((CharSequence) beginTime)) {
                                beginTime = beginTime.replace("自", "");
                            }
                        }
                        String endTime = null;
                        if (CollectionUtils.size(endTimes) > options2) {
                            endTime = endTimes.get(options2);
                            if (StringUtils.isNotEmpty((CharSequence) endTime)) {
                                endTime = endTime.replace("至", "");
                            }
                        }
                        // The format comes from DateUtils.timeFormatHolder and must accept
                        // "HH:00".
                        DateFormat format = DateUtils.timeFormatHolder.get();
                        try {
                            Date beginDate = format.parse(beginTime);
                            Date endDate = format.parse(endTime);
                            // A start after the end is refused with a toast. Equal hours are
                            // accepted, for example "10:00~10:00".
                            if (NumberUtils.compare(beginDate.getTime(), CompareOperator.GT, endDate.getTime())) {
                                showToast("开始时间不能大于截止时间");
                            } else {
                                viewController.serviceTime = beginTime + "~" + endTime;
                                binding.invalidateAll();
                                saveDraftCache();
                            }
                        } catch (ParseException e) {
                            // A parse failure is only printed, and the previous service time
                            // stays.
                            e.printStackTrace();
                        }
                    }
                }
            })
                    .setSubmitText("完成")
                    .setCancelText("取消")
                    .setTitleText("服务时间")
                    .setSubCalSize(18)
                    .setTitleSize(18)
                    .isDialog(true)
                    .setCyclic(false, false, false)
                    .setOutSideCancelable(true)
                    .build();
            // The third wheel is passed as null, so only two columns are shown.
            timePicker.setNPicker(startTimes, endTimes, null);
        }
        timePicker.show();
    }
}
