/*
 * Runs the form for composing a help request, either a regular demand or a quick emergent one,
 * with title, description, photos, category, address, reward and deadline. Launch extras choose
 * the start: load an existing demand or emergent through the presenter, load a server draft by
 * template id, restore a serialized DemandSaveDo, or start fresh and offer the locally cached
 * draft. Most edits serialize the whole form into a per-user, per-mode preference entry through
 * saveDraftToCache. Submitting validates, then uploads pending photos one at a time, each success
 * re-entering uploadPendingImages until submitDemand can build and send the request. Presenter
 * callbacks then clear the cache, finish and open the result screen.
 */
package com.lannedex.yibang.ui.trade.demand.activity;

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
import android.widget.TextView;

import com.baoyz.actionsheet.ActionSheet;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.contrarywind.view.WheelView;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.aspectj.CheckLogin;
import com.lannedex.yibang.aspectj.CheckParams;
import com.lannedex.yibang.aspectj.SingleClick;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.config.DemandCategoryConfig;
import com.lannedex.yibang.base.config.DemandConfig;
import com.lannedex.yibang.base.config.EmergentCategoryConfig;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.databinding.ActivityPublishDemandBinding;
import com.lannedex.yibang.databinding.DialogPublishDemandMoneyBinding;
import com.lannedex.yibang.domain.base.DemandCategory;
import com.lannedex.yibang.domain.base.DraftDo;
import com.lannedex.yibang.domain.base.EmergentCategoryDo;
import com.lannedex.yibang.domain.base.Image;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.trade.DemandSaveDo;
import com.lannedex.yibang.domain.trade.EmergentDo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolKeyBoard;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.base.activity.PickCityActivity;
import com.lannedex.yibang.ui.nest.activity.adapter.AddPhotoAdapter;
import com.lannedex.yibang.ui.publish.activity.p.PublishDemandContract;
import com.lannedex.yibang.ui.publish.activity.p.PublishDemandPresenter;
import com.lannedex.yibang.ui.trade.activity.DraftActivity;
import com.lannedex.yibang.ui.trade.api.request.DemandRequest;
import com.lannedex.yibang.ui.trade.service.api.request.DraftRequest;
import com.lannedex.yibang.ui.trade.service.api.request.EmergentRequest;
import com.lannedex.yibang.utils.CollectionUtils;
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
 * Besides being the presenter's view, the activity is the photo adapter's click listener and the
 * upload listener whose callbacks continue the photo upload chain.
 */
public class PublishDemandActivity extends BaseActivity<PublishDemandPresenter, ActivityPublishDemandBinding> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, OSSUpload.OnFileUploadListener, PublishDemandContract.View {

    /**
     * Prefixes for the preference key of the locally cached form; the current user id is appended,
     * and quick and regular forms use separate prefixes so each keeps its own draft.
     */
    private static final String CACHE_KEY_DEMAND = "preferenceCacheDemand_";
    private static final String CACHE_KEY_DEMAND_QUICK = "preferenceCacheDemandQuick_";

    /**
     * Extra keys shared by the intent factories, initParams and onSaveInstanceState, which copies
     * the launching extras back under the same names.
     */
    private static final String DEMAND_ID_KEY = "demandId";
    private static final String CATEGORY_ID_KEY = "categoryId";
    private static final String NEST_GROUP_ID_KEY = "nestGroupId";
    private static final String DEMAND_CONTENT_KEY = "demandContent";
    private static final String TEMPLATE_ID_KEY = "templateId";
    private static final String TEMPLATE_EDIT_KEY = "templateEdit";
    private static final String IS_QUICK_KEY = "isQuick";
    private static final String IS_PUBLISH_NEW_KEY = "isPublishNew";

    /**
     * Request codes passed to startActivityForResult; onActivityResult acts only on
     * REQUEST_PICK_CITY with RESULT_OK.
     */
    private static final int REQUEST_PUBLISH_RESULT = 0x01;
    private static final int REQUEST_PICK_CITY = 0x02;

    /**
     * Shorthand for a regular, non-quick template launch.
     */
    public static Intent newTemplateIntent(Context context, int templateId, boolean templateEdit) {
        return newTemplateIntent(context, templateId, templateEdit, false);
    }

    /**
     * A positive templateId makes initData load that server draft; templateEdit true turns the
     * screen into draft editing, which skips validation, relabels the submit button and asks
     * before leaving.
     */
    public static Intent newTemplateIntent(Context context, int templateId, boolean templateEdit, boolean quick) {
        Intent intent = new Intent();
        intent.setClass(context, PublishDemandActivity.class);
        intent.putExtra(TEMPLATE_ID_KEY, templateId);
        intent.putExtra(TEMPLATE_EDIT_KEY, templateEdit);
        intent.putExtra(IS_QUICK_KEY, quick);
        return intent;
    }

    /**
     * demandId 0 means a fresh form, so initData goes to the cached-draft prompt or the stored
     * location.
     */
    public static Intent newIntent(Context context) {
        return newIntent(context, 0);
    }

    /**
     * A positive demandId makes initData load the existing demand so a later submit updates it.
     */
    public static Intent newIntent(Context context, int demandId) {
        return newIntent(context, demandId, 0);
    }

    /**
     * quick is not set here, so the demand is loaded with loadDemand; publishNew true later makes
     * showDemand reset demandId to 0, so the loaded content is published as a new demand instead
     * of updating the old one.
     */
    public static Intent newEditIntent(Context context, int demandId, boolean publishNew) {
        Intent intent = new Intent();
        intent.setClass(context, PublishDemandActivity.class);
        intent.putExtra(DEMAND_ID_KEY, demandId);
        intent.putExtra(IS_PUBLISH_NEW_KEY, publishNew);
        return intent;
    }

    /**
     * nestGroupId travels into the DemandRequest group id and into the cached draft.
     */
    public static Intent newIntent(Context context, int demandId, int nestGroupId) {
        return newIntent(context, demandId, nestGroupId, 0, false, false, null);
    }

    /**
     * demandContent is a DemandSaveDo in JSON that initData hands straight to restoreDraft when no
     * demand or template id is given.
     */
    public static Intent newContentIntent(Context context, String demandContent) {
        return newIntent(context, 0, 0, 0, false, false, demandContent);
    }

    /**
     * Writes every extra, including a null demandContent; initParams reads missing or null values
     * back as 0, false or null.
     */
    public static Intent newIntent(Context context, int demandId, int nestGroupId, int templateId, boolean templateEdit, boolean quick, String demandContent) {
        Intent intent = new Intent();
        intent.setClass(context, PublishDemandActivity.class);
        intent.putExtra(DEMAND_ID_KEY, demandId);
        intent.putExtra(NEST_GROUP_ID_KEY, nestGroupId);
        intent.putExtra(DEMAND_CONTENT_KEY, demandContent);
        intent.putExtra(TEMPLATE_ID_KEY, templateId);
        intent.putExtra(TEMPLATE_EDIT_KEY, templateEdit);
        intent.putExtra(IS_QUICK_KEY, quick);
        return intent;
    }

    /**
     * A positive categoryId preselects the category; initData looks its display name up in the
     * emergent config when quick is set and in the demand config otherwise.
     */
    public static Intent newCategoryIntent(Context context, int demandId, int categoryId, boolean quick) {
        Intent intent = new Intent();
        intent.setClass(context, PublishDemandActivity.class);
        intent.putExtra(DEMAND_ID_KEY, demandId);
        intent.putExtra(IS_QUICK_KEY, quick);
        intent.putExtra(CATEGORY_ID_KEY, categoryId);
        return intent;
    }

    /**
     * Data-binding target for the form: holds the picked values as plain fields and receives the
     * layout's click handlers. Its fields are not observable, so every change is followed by
     * binding.invalidateAll() to redraw. As an inner class it reads and calls the activity's state
     * and methods directly.
     */
    public class ViewController {
        /**
         * 0 means no category; requests only carry it when positive.
         */
        public int categoryId;

        /**
         * Codes go into requests and the cache, names are what the form shows.
         */
        public String city = "";
        public String cityCode = "";

        public String district = "";
        public String districtCode = "";

        public String categoryName;

        /**
         * Decimal text or "" when unset; it is parsed with new BigDecimal in buildDemandSaveDo,
         * checkParams and the request builders.
         */
        public String price = "";

        /**
         * Text the time picker builds as month.day hour:00, for example "3.15 9:00"; it is parsed
         * with DemandConfig.dateFormat when a request is built.
         */
        public String endTime = "";

        @SingleClick
        public void toSelectCategory(View view) {
            // In quick mode the category is kept as launched or loaded, so the picker is not
            // opened and a toast explains why.
            if (quick) {
                showToast("火线求援不允许修改分类");
            } else {
                showCategoryPicker();
            }
        }

        @SingleClick
        public void toSelectAddress(View view) {
            // The current codes go along to the city picker; its answer returns through
            // onActivityResult under REQUEST_PICK_CITY.
            Intent intent = PickCityActivity.createTypeSixIntent(getContext(), cityCode, districtCode);
            startActivityForResult(intent, REQUEST_PICK_CITY);
        }

        @SingleClick
        public void toInputPrice(View view) {
            // The price is entered only through the keypad dialog, which commits it when
            // dismissed.
            showMoneyDialog();
        }

        @SingleClick
        public void toSelectTime(View view) {
            showTimePicker();
        }

        @CheckLogin
        @SingleClick
        public void toSubmit(View view) {
            // 编辑草稿时不做参数校验
            if (NumberUtils.isPositive(templateId) && templateEdit || checkParams()) {
                // With photos, uploadPendingImages returns true only when nothing is left to
                // upload; otherwise it has started one upload and onUploadSuccess continues the
                // chain until submitDemand is reached.
                if (CollectionUtils.allNotEmpty(albumFiles)) {
                    showMessage("正在上传图片");
                    if (uploadPendingImages()) {
                        submitDemand();
                    }
                } else {
                    submitDemand();
                }
            }
        }

        @SingleClick
        public void enter(View view) {
            // Dismissing runs the dialog's OnDismissListener, which validates the typed text and
            // stores it as the price.
            if (moneyDialog != null && moneyDialog.isShowing()) {
                moneyDialog.dismiss();
            }
        }

        /**
         * Keypad buttons append their own label, so a "7" button adds "7" and a "." button adds a
         * dot; appendMoneyInput then normalizes the text.
         */
        public void onMoneyKeyPressed(View view) {
            if (view instanceof Button) {
                CharSequence text = ((Button) view).getText();
                appendMoneyInput(text);
            }
        }

        public void onMoneyDeletePressed(View view) {
            if (moneyBinding != null) {
                // Drops the last character, so "12.5" becomes "12."; an empty field stays empty.
                String text = moneyBinding.moneyInput.getText().toString();
                int length = StringUtils.length((CharSequence) text);
                if (length > 0) {
                    text = text.substring(0, length-1);
                }
                moneyBinding.moneyInput.setText(text);
            }
        }
    }

    /**
     * Category id from the launch extras, copied into the view controller in initData when
     * positive.
     */
    private int categoryId;
    private ViewController viewController;

    /**
     * Positive means a submit updates that demand or emergent; 0 means it publishes a new one.
     * showDemand, showEmergent and restoreDraft overwrite it.
     */
    private int demandId;
    private String demandContent;
    private int nestGroupId;

    private AddPhotoAdapter photoAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Photos in display order; album entry i sits at adapter position i + 1 because position 0
     * holds the add tile.
     */
    private ArrayList<AlbumFile> albumFiles;
    /**
     * Photos loaded from the server are stored mapping their URL to itself, so the upload chain
     * treats them as already uploaded.
     */
    private Map<String, String> uploadedUrls; // 本地图片路径 -> 上传后的地址
    private ActionSheet.Builder actionSheetBuilder;
    /**
     * The money dialog and its binding are built on first use and reused, so the dismiss listener
     * is attached once.
     */
    private BottomSheetDialog moneyDialog;
    private DialogPublishDemandMoneyBinding moneyBinding;
    private BottomSheetDialog templateDialog;

    /**
     * Server draft id; together with templateEdit it decides draft editing in toSubmit,
     * saveDraftToCache, submitDemand and onBackPressed.
     */
    private int templateId;
    private boolean templateEdit;
    /**
     * quick selects the emergent flow: emergent loading, EmergentRequest, the quick cache key and
     * the emergent draft item type.
     */
    private boolean quick;
    private boolean publishNew;

    /**
     * Category list fetched from the config on first use; the picker is built once with it.
     */
    private List<DemandCategory> categories;
    private OptionsPickerView categoryPicker;

    /**
     * The time picker and its wheel data are built once; timeView is the picker's custom layout
     * root, kept so the day wheel can be swapped when the month changes.
     */
    private OptionsPickerView timePicker;
    private List<String> months;
    private List<String> hours;
    private View timeView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_demand;
    }

    @Override
    public void initData() {
        // setupViews runs before viewController exists; a text watcher fired in between still
        // works, because buildDemandSaveDo skips the controller fields while it is null.
        setupViews();
        viewController = new ViewController();

        // 当指定分类Id的时候，显示分类名称
        if (NumberUtils.isPositive(categoryId)) {
            viewController.categoryId = categoryId;
            if (quick) {
                EmergentCategoryDo emergentCategoryDo = EmergentCategoryConfig.findCategory(categoryId);
                if (emergentCategoryDo != null) {
                    viewController.categoryName = emergentCategoryDo.getName();
                }
            } else {
                DemandCategory demandCategory = DemandCategoryConfig.getCategory(categoryId);
                if (demandCategory != null) {
                    viewController.categoryName = demandCategory.getCategoryName();
                }
            }
        }

        // Bound only after any preselected category name is set, so the first draw shows it.
        binding.setViewController(viewController);

        // Fresh collections for every start; restoreDraft, showDemand, showEmergent and showDraft
        // then fill or replace them.
        albumFiles = new ArrayList<>();
        uploadedUrls = new HashMap<>(6);

        // Launch modes are checked in this order: existing demand or emergent, then server draft,
        // then serialized content, then a fresh form.
        if (NumberUtils.isPositive(demandId)) {
            if (quick) {
                presenter.loadEmergent(demandId);
            } else {
                presenter.loadDemand(demandId);
            }

            // publishNew keeps the publish title even though an existing demand is loaded, since
            // it will be submitted as new.
            setToolbarTitle(publishNew ? "发布求助" : "编辑求助");
        } else if (NumberUtils.isPositive(templateId)) {
            // The draft arrives later in showDraft; the title and button text are set right away.
            presenter.loadDraft(templateId);
            if (templateEdit) {
                setToolbarTitle("编辑草稿箱");
                binding.submitButton.setText("保存");
            } else {
                setToolbarTitle("发布求助");
            }
        } else if (StringUtils.isNotEmpty((CharSequence) demandContent)) {
            setToolbarTitle("发布求助");

            // Serialized content is restored synchronously, without loading the stored location.
            DemandSaveDo demandSaveDo = ToolGson.getInstance().fromJson(demandContent, DemandSaveDo.class);
            restoreDraft(demandSaveDo);
        } else {
            setToolbarTitle("发布求助");

            // A cached draft for this user and mode is offered first; only without one is the
            // address filled from the stored location.
            if (StringUtils.isNotEmpty((CharSequence) getDraftJson())) {
                showDraftDialog();
            } else {
                loadLocationArea();
            }
        }
    }

    /**
     * Fills city and district from the stored location district code. The city is the one that
     * area stands for (a district's city, or a whole city itself). With no stored code, the district field shows a prompt and the city is
     * blank.
     */
    private void loadLocationArea() {

        // Missing preference falls back to "", which leads to the prompt branch.
        viewController.districtCode = Utils.getPreference().getString("locationDistrictCode", "");
        if (StringUtils.isNotEmpty((CharSequence) viewController.districtCode)) {
            Area areaByCode = AreaConfig.getAreaByCode(viewController.districtCode);
            if (areaByCode != null) {
                viewController.district = areaByCode.getAreaName();
                Area area = AreaConfig.resolveNonCityArea(AreaConfig.areaManagerHolder.get(), areaByCode);
                if (area != null) {
                    viewController.cityCode = area.getAreaCode();
                    viewController.city = area.getAreaName();
                }
            }
        } else {
            viewController.district = "请选择求助地址";
            viewController.city = "";
        }

        // Redraws the bound fields, which are plain fields that binding cannot observe.
        binding.invalidateAll();
    }

    private void showDraftDialog() {
        // Cancel deletes the cached draft and fills the address from the stored location; Use
        // restores the draft, whose address then replaces the location lookup.
        new IOSDialogUtils.Builder(getContext()).setTitle("您有快捷草稿，是否使用之前的草稿？")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearDraftCache();
                        loadLocationArea();
                    }
                })
                .setPositiveButton("使用", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String draftJson = getDraftJson();
                        DemandSaveDo demandSaveDo = ToolGson.getInstance().fromJson(draftJson, DemandSaveDo.class);
                        restoreDraft(demandSaveDo);
                    }
                }).create().show();
    }

    /**
     * Copies a cached or passed-in form back into the screen. A null snapshot is ignored, and null
     * or empty photo lists and maps are replaced by new empty ones so later adds and lookups work.
     * Setting the title and description fires the text watchers, which write the cache again.
     */
    private void restoreDraft(DemandSaveDo demandSaveDo) {
        if (demandSaveDo != null) {
            albumFiles = demandSaveDo.getAlbumFileList();
            if (CollectionUtils.isEmpty(albumFiles)) {
                albumFiles = new ArrayList<>();
            }

            uploadedUrls = demandSaveDo.getImgUploads();
            if (CollectionUtils.isEmpty(uploadedUrls)) {
                uploadedUrls = new HashMap<>(6);
            }

            // Keeps the snapshot's ids, so a cached form for an existing demand still updates it
            // on submit.
            demandId = demandSaveDo.getId();
            nestGroupId = demandSaveDo.getGroupId();

            if (photoAdapter != null) {
                if (CollectionUtils.allNotEmpty(albumFiles)) {
                    for (AlbumFile albumFile : albumFiles) {
                        // Photos go in after the add tile, keeping adapter position i + 1 in step
                        // with album index i.
                        photoAdapter.addData(new Image(albumFile.getPath()));
                    }
                }

                showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
            }

            if (viewController != null) {
                viewController.city = demandSaveDo.getDemandScopeCity();
                viewController.cityCode = demandSaveDo.getDemandScopeCityCode();
                viewController.district = demandSaveDo.getDemandScopeDistrict();
                viewController.districtCode = demandSaveDo.getDemandScopeDistrictCode();

                viewController.categoryId = demandSaveDo.getCategoryId();
                viewController.categoryName = demandSaveDo.getCategoryName();

                viewController.endTime = demandSaveDo.getEndTime();
                BigDecimal price = demandSaveDo.getPrice();
                // Only positive prices are shown; a zero or missing price leaves the field "".
                if (NumberUtils.isPositive(price)) {
                    viewController.price = price.toString();
                }
            }

            if (binding != null) {
                binding.titleEditText.setText(demandSaveDo.getTitle());
                binding.descEditText.setText(demandSaveDo.getContent());

                binding.invalidateAll();
            }
        }
    }

    private void setupViews() {
        setRightText("草稿箱", this);

        // 设置标题输入
        binding.titleEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining characters out of 30: a 12-character title shows "18".
                int remainInt = 30 - StringUtils.length(s);

                binding.titleSizeText.setText(String.valueOf(remainInt));

                // The counter is hidden on an empty title and turns red at exactly 30 characters.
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

                // Every title change rewrites the cached form.
                saveDraftToCache();
            }
        });

        // 设置描述输入
        binding.descEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The description counter works against 1000, the upper bound checkParams
                // enforces.
                showCount(s.length(), binding.contentNumText, 1000);

                saveDraftToCache();
            }
        });

        // 初始化图片列表
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.photoList.addItemDecoration(new NormaDividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL, getContext().getResources().getDimensionPixelSize(R.dimen.px20dp)));
        binding.photoList.setLayoutManager(layoutManager);

        photoAdapter = new AddPhotoAdapter(null);
        photoAdapter.bindToRecyclerView(binding.photoList);
        // Placeholder entity of item type 0 at position 0, which onItemClick treats as the
        // add-photo tile.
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
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:
                // The right toolbar text registered in setupViews opens the draft list.
                startActivity(DraftActivity.getStartIntent(getContext()));
                break;
        }
    }

    @Override
    public boolean initParams(@Nullable Bundle bundle) {

        // Reads the same keys from the given bundle or, when none is given, from the launching
        // intent; missing keys fall back to 0, false or null.
        if (bundle != null) {
            demandId = bundle.getInt(DEMAND_ID_KEY, 0);
            nestGroupId = bundle.getInt(NEST_GROUP_ID_KEY, 0);
            demandContent = bundle.getString(DEMAND_CONTENT_KEY);
            templateId = bundle.getInt(TEMPLATE_ID_KEY, 0);
            templateEdit = bundle.getBoolean(TEMPLATE_EDIT_KEY, false);
            quick = bundle.getBoolean(IS_QUICK_KEY, false);
            publishNew = bundle.getBoolean(IS_PUBLISH_NEW_KEY, false);
            categoryId = bundle.getInt(CATEGORY_ID_KEY, 0);
        } else {
            Intent intent = getIntent();

            if (intent != null) {
                demandId = intent.getIntExtra(DEMAND_ID_KEY, 0);
                nestGroupId = intent.getIntExtra(NEST_GROUP_ID_KEY, 0);
                demandContent = intent.getStringExtra(DEMAND_CONTENT_KEY);
                templateId = intent.getIntExtra(TEMPLATE_ID_KEY, 0);
                templateEdit = intent.getBooleanExtra(TEMPLATE_EDIT_KEY, false);
                quick = intent.getBooleanExtra(IS_QUICK_KEY, false);
                publishNew = intent.getBooleanExtra(IS_PUBLISH_NEW_KEY, false);
                categoryId = intent.getIntExtra(CATEGORY_ID_KEY, 0);
            }
        }

        return super.initParams(bundle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the launch extras are saved, so a recreated activity restarts in the same mode;
        // typed content survives through the preference cache instead.
        super.onSaveInstanceState(outState);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            outState.putAll(intent.getExtras());
        }
    }

    private String getDraftJson() {
        // Returns "" when no draft is cached for this user in the current mode.
        return quick ? Utils.getPreference().getString(CACHE_KEY_DEMAND_QUICK + JoyUtils.getUserId(), "") : Utils.getPreference().getString(CACHE_KEY_DEMAND + JoyUtils.getUserId(), "");
    }

    private void clearDraftCache() {
        if (quick){
            Utils.getPreference().remove(CACHE_KEY_DEMAND_QUICK + JoyUtils.getUserId());
        } else {
            Utils.getPreference().remove(CACHE_KEY_DEMAND + JoyUtils.getUserId());
        }
    }

    /**
     * Serializes the whole form into the user's cache entry, overwriting the previous one. Skipped
     * while editing a server draft, since that draft is saved through the presenter instead.
     */
    public void saveDraftToCache() {
        if (!NumberUtils.isPositive(templateId) || !templateEdit) {
            DemandSaveDo demandSaveDo = buildDemandSaveDo();
            String demandSaveContent = ToolGson.getInstance().toJson(demandSaveDo);
            if (quick) {
                Utils.getPreference().putValue(CACHE_KEY_DEMAND_QUICK + JoyUtils.getUserId(), demandSaveContent);
            }else {
                Utils.getPreference().putValue(CACHE_KEY_DEMAND + JoyUtils.getUserId(), demandSaveContent);
            }
        }
    }

    /**
     * Snapshot of the current form, used for the cache and for the result screen. It shares
     * albumFiles and uploadedUrls rather than copying them, and leaves price unset when the price
     * text is "".
     */
    private DemandSaveDo buildDemandSaveDo() {
        DemandSaveDo demandSaveDo = new DemandSaveDo();
        demandSaveDo.setTitle(binding.titleEditText.getText().toString());
        demandSaveDo.setContent(binding.descEditText.getText().toString());
        demandSaveDo.setGroupId(nestGroupId);

        demandSaveDo.setAlbumFileList(albumFiles);
        demandSaveDo.setImgUploads(uploadedUrls);

        if (viewController != null) {
            demandSaveDo.setCategoryId(viewController.categoryId);
            demandSaveDo.setCategoryName(viewController.categoryName);

            demandSaveDo.setDemandScopeCity(viewController.city);
            demandSaveDo.setDemandScopeCityCode(viewController.cityCode);
            demandSaveDo.setDemandScopeDistrict(viewController.district);
            demandSaveDo.setDemandScopeDistrictCode(viewController.districtCode);

            if (StringUtils.isNotEmpty((CharSequence) viewController.price)) {
                demandSaveDo.setPrice(new BigDecimal(viewController.price));
            }
            demandSaveDo.setEndTime(viewController.endTime);
        }

        return demandSaveDo;
    }

    @Override
    public void onUploadSuccess(String bucket, String objectKey, String uploadedFilePath) {
        // Records the finished upload, then either starts the next pending photo or, when none is
        // left, submits.
        uploadedUrls.put(objectKey, uploadedFilePath);

        if (uploadPendingImages()) {
            submitDemand();
        }
    }

    @Override
    public void onUploadFailure(String bucket, String objectKey, String uploadedFilePath) {
        // Stops the chain; on the next submit, uploads resume at the first photo still missing
        // from uploadedUrls.
        hideLoading();
        showToast("图片上传失败，请重新尝试！");
    }

    @Override
    public void onDemandPublished(Integer demandId) {
        // The cached form is cleared only after a successful publish or update, not on the
        // sensitive-word or duplicate paths.
        clearDraftCache();

        setResult(-999);
        finish();

        // The snapshot is read from views that still exist after finish() is requested and carries
        // the new id.
        DemandSaveDo demandSaveDo = buildDemandSaveDo();
        demandSaveDo.setId(demandId);

        // Passes true as the last argument, unlike showRequestJson and showDuplicateRequest, which
        // pass false.
        startActivityForResult(PublishDemandResultActivity.newIntent(this, demandSaveDo, quick, true), REQUEST_PUBLISH_RESULT);
    }

    @Override
    public void showRequestJson(String json) {
        setResult(-999);
        finish();

        startActivity(PublishDemandResultActivity.newIntent(this, buildDemandSaveDo(), quick,false));
    }

    @Override
    public void onUpdateSuccess() {
        // Same ending as a publish, with the id held from loading.
        clearDraftCache();

        setResult(-999);
        finish();

        DemandSaveDo demandSaveDo = buildDemandSaveDo();
        demandSaveDo.setId(demandId);

        startActivityForResult(PublishDemandResultActivity.newIntent(this, demandSaveDo, quick, true), REQUEST_PUBLISH_RESULT);
    }

    @Override
    public void showDemand(DemandDo demandDo) {
        if (demandDo != null) {
            // With publishNew the id is reset to 0, so submitDemand publishes instead of updating.
            demandId = publishNew ? 0 : demandDo.getId();
            nestGroupId = demandDo.getGroupId();

            List<String> photos = demandDo.getPhotoList();
            // Each remote photo becomes an AlbumFile whose path is its URL, mapped to itself in
            // uploadedUrls so no upload is attempted; the viewer keeps http and https paths as
            // they are.
            if (CollectionUtils.allNotEmpty(photos)) {
                for (String photo : photos) {
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
                    albumFile.setPath(photo);
                    albumFiles.add(albumFile);

                    photoAdapter.addData(new Image(photo));

                    uploadedUrls.put(photo, photo);
                }

                showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
            }

            if (viewController != null) {
                String city = demandDo.getCity();
                String cityName = demandDo.getCityName();
                viewController.cityCode = city;
                viewController.city = cityName;

                String district = demandDo.getDistrict();
                String districtName = demandDo.getDistrictName();
                viewController.districtCode = district;
                viewController.district = districtName;

                int categoryId = demandDo.getCategoryId();
                viewController.categoryId = categoryId;
                viewController.categoryName = demandDo.getCategoryName();

                viewController.endTime = demandDo.getEndTime();
                BigDecimal price = demandDo.getPrice();
                // Only a positive price fills the field.
                if (NumberUtils.isPositive(price)) {
                    viewController.price = price.toString();
                }
            }

            if (binding != null) {
                binding.titleEditText.setText(demandDo.getTitle());
                binding.descEditText.setText(demandDo.getContent());
            }

            binding.invalidateAll();
        }
    }

    @Override
    public void showEmergent(EmergentDo emergentDo) {
        if (emergentDo != null) {
            // Unlike showDemand, the loaded id is always kept, so the emergent is updated on
            // submit.
            demandId = emergentDo.getId();

            List<String> photos = emergentDo.getPhotoList();
            if (CollectionUtils.allNotEmpty(photos)) {
                for (String photo : photos) {
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
                    albumFile.setPath(photo);
                    albumFiles.add(albumFile);

                    photoAdapter.addData(new Image(photo));

                    uploadedUrls.put(photo, photo);
                }

                showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
            }

            if (viewController != null) {
                String scopeCityCode = emergentDo.getScopeCityCode();
                String scopeCity = emergentDo.getScopeCity();
                viewController.cityCode = scopeCityCode;
                viewController.city = scopeCity;

                String scopeDistrictCode = emergentDo.getScopeDistrictCode();
                String scopeDistrict = emergentDo.getScopeDistrict();
                viewController.districtCode = scopeDistrictCode;
                viewController.district = scopeDistrict;

                viewController.categoryId = emergentDo.getCategoryId();
                viewController.categoryName = emergentDo.getCategoryName();

                viewController.endTime = emergentDo.getEndTimeStr();
                // The positive check is made on the numeric price, but the field takes the
                // entity's own price text.
                if (NumberUtils.isPositive(emergentDo.getPrice())) {
                    viewController.price = emergentDo.getPriceStr();
                }
            }

            if (binding != null) {
                binding.titleEditText.setText(emergentDo.getTitle());
                binding.descEditText.setText(emergentDo.getContent());
            }

            binding.invalidateAll();
        }
    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onUpdateFailed() {

    }

    @Override
    public void showDraft(DraftDo draftDo) {
        if (draftDo != null) {
            List<String> photos = draftDo.getPhotoList();
            if (CollectionUtils.allNotEmpty(photos)) {
                for (String photo : photos) {
                    AlbumFile albumFile = new AlbumFile();
                    albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
                    albumFile.setPath(photo);
                    albumFiles.add(albumFile);

                    photoAdapter.addData(new Image(photo));
                    uploadedUrls.put(photo, photo);
                }

                showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
            }

            if (viewController != null) {
                String cityCode = draftDo.getCityCode();
                // Only the city code is stored in the draft; its name comes from AreaConfig and is
                // blank when the code is unknown.
                if (StringUtils.isNotEmpty((CharSequence) cityCode)) {
                    Area areaByCode = AreaConfig.getAreaByCode(cityCode);
                    viewController.cityCode = cityCode;
                    viewController.city = areaByCode != null ? areaByCode.getAreaName() : "";
                }

                String districtCode = draftDo.getDistrictCode();
                String districtName = draftDo.getDistrictName();
                viewController.districtCode = districtCode;
                viewController.district = districtName;

                int categoryId = draftDo.getCategoryId();
                viewController.categoryId = categoryId;
                viewController.categoryName = draftDo.getCategoryName();

                BigDecimal price = draftDo.getPrice();
                if (NumberUtils.isPositive(price)) {
                    viewController.price = price.toString();
                }

                Long endTime = draftDo.getEndTime();
                // A positive epoch-millis end time is turned back into the form's text with
                // DemandConfig.dateFormat.
                if (NumberUtils.isPositive(endTime)) {
                    SimpleDateFormat dateFormat = DemandConfig.dateFormat.get();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(endTime);
                    viewController.endTime = dateFormat.format(calendar.getTime());
                }
            }

            if (binding != null) {
                binding.titleEditText.setText(draftDo.getTitle());
                binding.descEditText.setText(draftDo.getContent());
            }

            binding.invalidateAll();
        }
    }

    @Override
    public void showDraftLoadError() {

    }

    @Override
    public void showUpdateSuccess() {
        clearDraftCache();

        setResult(-999);
        finish();

        DemandSaveDo demandSaveDo = buildDemandSaveDo();
        demandSaveDo.setId(demandId);

        startActivityForResult(PublishDemandResultActivity.newIntent(this, demandSaveDo, quick, true), REQUEST_PUBLISH_RESULT);
    }

    @Override
    public void showSaveError() {

    }

    @Override
    public void showDuplicateRequest(String duplicateRequest) {
        setResult(-999);
        finish();

        DemandSaveDo demandSaveDo = buildDemandSaveDo();
        demandSaveDo.setId(demandId);

        startActivityForResult(PublishDemandResultActivity.newIntent(this, demandSaveDo, quick, false), REQUEST_PUBLISH_RESULT);
    }

    @Override
    public void showPublishSuccess(Integer demandId) {
        // Same ending as onDemandPublished for a newly published demand.
        clearDraftCache();

        setResult(-999);
        finish();

        DemandSaveDo demandSaveDo = buildDemandSaveDo();
        demandSaveDo.setId(demandId);

        startActivityForResult(PublishDemandResultActivity.newIntent(this, demandSaveDo, quick, true), REQUEST_PUBLISH_RESULT);
    }

    @Override
    public void showDraftSaved() {
        // Guarded so a screen already finishing is not finished again.
        if (!isFinishing()) {
            setResult(-999);
            finish();
        }
    }

    @Override
    public void showDraftSaveSuccess() {

        if (!isFinishing()) {
            setResult(-999);
            finish();
        }
    }

    private void showCategoryPicker() {
        // Closes the keyboard first so the bottom picker is not covered.
        ToolKeyBoard.hideSoftInputFromFocus(getActivityContext());

        // Categories are read synchronously from DemandCategoryConfig on first use, with the
        // loading indicator shown around the read.
        if (CollectionUtils.isEmpty(categories)) {
            showLoading();

            if (CollectionUtils.isEmpty(categories)) {
                categories = DemandCategoryConfig.managerHolder.get().getDemandCategoriesSorted();
            }

            hideLoading();
        }

        if (categoryPicker == null) {
            // Built only once, so later changes to categories do not reach the picker's list.
            categoryPicker = new OptionsPickerBuilder(PublishDemandActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    DemandCategory demandCategory = null;
                    // Bounds check against the list, so an out-of-range index selects nothing.
                    if (CollectionUtils.sizeOf(categories) > options1) {
                        demandCategory = categories.get(options1);
                    }

                    if (demandCategory != null) {
                        viewController.categoryId = demandCategory.getDemandCategoryId();
                        viewController.categoryName = demandCategory.getCategoryName();

                        binding.invalidateAll();

                        saveDraftToCache();
                    }
                }
            }).setSubmitText("完成").setCancelText("取消").setTitleText("求助类别")
                    .setSubCalSize(18).setTitleSize(18)
                    .setCyclic(false, false, false).setOutSideCancelable(true)
                    .build();

            // Picker entries follow the list order, so options1 is the index into categories.
            categoryPicker.setPicker(categories);
        }

        categoryPicker.show();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A child click at adapter position p removes album entry p - 1, because position 0 is the
        // add tile; for example position 2 removes albumFiles index 1 and adapter item 2 together.
        if (CollectionUtils.sizeOf(photoAdapter.getData()) > position) {
            albumFiles.remove(position - 1);
            photoAdapter.remove(position);

            showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (CollectionUtils.sizeOf(photoAdapter.getData()) > position) {
            // Position 0 adds a photo, up to six.
            if (position == 0) {
                // Six photos is the limit; at six the sheet is not shown.
                if (CollectionUtils.sizeOf(albumFiles) >= 6) {
                    showToast("数量超出限制！");
                } else {
                    if (actionSheetBuilder == null) {
                        // The action sheet is created on the first add and reused.
                        actionSheetBuilder = createActionSheet();
                    }
                    actionSheetBuilder.show();
                }
            } else {
                if (CollectionUtils.sizeOf(albumFiles) > 0) {
                    List<String> images = new ArrayList<>();
                    for (AlbumFile albumFile : albumFiles) {
                        String path = albumFile.getPath();

                        if (!StringUtils.startsWith((CharSequence) path, (CharSequence) "https://") && !StringUtils.startsWith((CharSequence) path, (CharSequence) "http://")) {
                            path = "file://" + path;
                        }

                        images.add(path);
                    }

                    // 查看大图
                    startActivity(ImageSeeActivity.newIntent(getContext(), images, position - 1));
                }
            }
        }
    }

    @Override
    public void openAlbum() {
        // Counts album entries with no thumbnail path, which are the ones added by the camera or
        // loaded as URLs. They are not picker items, so they reduce the selection limit: with 2 of
        // them the picker allows 4 choices.
        int thumbSize = 0;

        for (AlbumFile albumFile : albumFiles) {
            thumbSize = StringUtils.isEmpty((CharSequence) albumFile.getThumbPath()) ? thumbSize + 1 : thumbSize;
        }

        Album.image(PublishDemandActivity.this)
                .multipleChoice()
                .camera(false)
                .columnCount(NumberConfig.THREE)
                .selectCount(NumberConfig.SIX.intValue() - thumbSize)
                .checkedList(albumFiles)
                .filterMimeType(new Filter<String>() {
                    @Override
                    public boolean filter(String attributes) {
                        // Returns true for MIME types containing none of "jpeg", "jpg" or "png".
                        return !StringUtils.containsAny(attributes, "jpeg", "jpg", "png");
                    }
                })
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        if (CollectionUtils.allNotEmpty(result)) {
                            // Only paths not already in albumFiles are appended; entries already
                            // present are left in place.
                            for (AlbumFile albumFile : result) {
                                boolean exists = false;
                                for (AlbumFile inUse : albumFiles) {
                                    if (StringUtils.isEqual((CharSequence) albumFile.getPath(), (CharSequence) inUse.getPath())) {
                                        exists = true;
                                        break;
                                    }
                                }

                                if (!exists) {
                                    albumFiles.add(albumFile);

                                    // Album picks are shown by thumbnail path, while camera shots
                                    // are shown by full path.
                                    photoAdapter.addData(new Image(albumFile.getThumbPath()));
                                }
                            }

                            showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
                            saveDraftToCache();
                        }
                    }
                }).start();
    }

    @Override
    protected void openCamera() {
        Album.camera(PublishDemandActivity.this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        if (StringUtils.isNotEmpty((CharSequence) result)) {
                            // With six photos already present the shot is refused; with five it
                            // becomes the sixth.
                            if (CollectionUtils.sizeOf(albumFiles) + 1 > NumberConfig.SIX.intValue()) {
                                showToast("数量超出限制！");
                            } else {
                                // Camera files get no thumbnail path, which is what openAlbum
                                // counts when lowering its limit.
                                AlbumFile albumFile = new AlbumFile();
                                albumFile.setMediaType(AlbumFile.TYPE_IMAGE);
                                albumFile.setPath(result);
                                albumFiles.add(albumFile);

                                photoAdapter.addData(new Image(result));

                                showCount(CollectionUtils.sizeOf(albumFiles), binding.photoNumText, 6);
                                saveDraftToCache();
                            }
                        }
                    }
                }).start();
    }

    private void showMoneyDialog() {
        if (moneyDialog == null) {
            moneyDialog = new BottomSheetDialog(this);
            moneyDialog.setCancelable(true);

            moneyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_publish_demand_money, null, false);
            moneyBinding.setViewController(viewController);

            View contentView = moneyBinding.getRoot();
            moneyDialog.setContentView(contentView);

            EditText editText = (EditText) contentView.findViewById(R.id.et_money);
            // TYPE_NULL keeps the system keyboard closed, so the field is filled through the
            // dialog's keypad.
            editText.setInputType(InputType.TYPE_NULL);

            // Prefilled only when the dialog is first built; later openings keep whatever the
            // field already holds.
            if (StringUtils.isNotEmpty((CharSequence) viewController.price)) {
                editText.setText(viewController.price);
            }

            moneyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    BottomSheetDialog dialog2 = PublishDemandActivity.this.moneyDialog;
                    EditText editText = (EditText) dialog2.findViewById(R.id.et_money);

                    if (editText != null) {
                        String text = editText.getText().toString();
                        // A trailing dot is completed: "12." becomes "12.00".
                        if (text.endsWith(".")) {
                            text += "00";
                        }

                        if (NumberUtils.isNumber(text)) {
                            // Amounts above 999 are clamped: "1500" becomes "999", both in the
                            // field and in the price.
                            if (NumberUtils.compare(new BigDecimal(text), CompareOperator.GT, new BigDecimal("999"))) {
                                text = "999";

                                editText.setText(text);
                            }

                            // Text that is not a number, such as "", leaves the previous price
                            // unchanged.
                            viewController.price = text;
                            binding.invalidateAll();

                            saveDraftToCache();
                        }
                    }
                }
            });
        }

        if (moneyDialog != null && !moneyDialog.isShowing()) {
            moneyDialog.show();
        }
    }

    private void showTimePicker() {
        // Month labels "1" to "12", so the month wheel index equals Calendar.MONTH.
        if (CollectionUtils.isEmpty(months)) {
            months = new ArrayList<>();
            for (int m = 0; m < 12; m++) {
                months.add(String.valueOf(m + 1));
            }
        }

        if (CollectionUtils.isEmpty(hours)) {
            hours = new ArrayList<>();
            for (int i = 0; i < 24; i++) {
                if (i < 10) {
                    // Hour labels padded to two digits: "00:00" to "23:00"; index i is hour i.
                    hours.add("0" + i + ":" + "00");
                } else {
                    hours.add(i + ":" + "00");
                }
            }
        }

        if (timePicker == null) {

            timePicker = new OptionsPickerBuilder(PublishDemandActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String tx = "options1:" + options1 + "-options2:" + options2 + "-options3:" + options3;

                    // The wheel indexes are a 0-based month, a 0-based day and an hour, compared
                    // with the current month, day and hour.
                    int monthCurr = Calendar.getInstance().get(Calendar.MONTH);
                    int dayCurr = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
                    int hourCurr = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);

                    String tx2 = "month:" + monthCurr + "-day:" + dayCurr + "-hour:" + hourCurr;
                    ToolLog.logDebug(tx+"\n"+tx2);

                    ToolLog.logDebug("options1:" + options1 + "-options2:"
                            + options2 + "-options3:" + options3);

                    // Accepted when the month is later; or the same month and a later day; or the
                    // same day and a later hour. For a current time of March 15, 10:20: March 15
                    // at hour 11 gives "3.15 11:00", March 15 at 10 is refused, and any February
                    // date is refused, since no year is chosen.
                    if (NumberUtils.compare(options1, CompareOperator.GT, monthCurr)) {
                        viewController.endTime = (options1 + 1) + "." + (options2 + 1) + " " + options3 + ":" + "00";
                        binding.invalidateAll();

                        saveDraftToCache();
                    } else if (options1 == monthCurr && NumberUtils.compare((options2 + 1), CompareOperator.GT, dayCurr)) {
                        viewController.endTime = (options1 + 1) + "." + (options2 + 1) + " " + options3 + ":" + "00";
                        binding.invalidateAll();

                        saveDraftToCache();
                    } else if (options1 == monthCurr && (options2 + 1) == dayCurr && NumberUtils.compare(options3, CompareOperator.GT, hourCurr)) {
                        viewController.endTime = (options1 + 1) + "." + (options2 + 1) + " " + options3 + ":" + "00";
                        binding.invalidateAll();

                        saveDraftToCache();
                    } else {
                        showToast("选择的时间不能低于当前时间");
                    }
                }
            })
                    .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {

                        // Starts at the current month, matching the wheel's initial position, so
                        // the day wheel is rebuilt only when the month actually changes.
                        int lastSelected = Calendar.getInstance().get(Calendar.MONTH);

                        @Override
                        public void onOptionsSelectChanged(int options1, int options2, int options3) {
                            if (lastSelected != options1 && timeView != null) {
                                lastSelected = options1;
                                String month = months.get(options1);
                                WheelView days = (WheelView) timeView.findViewById(R.id.options2);
                                // Refills the day wheel with the chosen month's length, for
                                // example 30 entries for April.
                                days.setAdapter(new ArrayWheelAdapter<String>(getDaysOfMonth(month)));
                            }
                        }
                    })
                    .setLayoutRes(R.layout.dialog_publish_demand_time, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            // Kept so the change listener can reach the day wheel later.
                            timeView = v;

                            final TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
                            final Button submit = (Button) v.findViewById(R.id.btnSubmit);
                            final Button cancel = (Button) v.findViewById(R.id.btnCancel);
                            final WheelView options1 = (WheelView) v.findViewById(R.id.options1);
                            final WheelView options2 = (WheelView) v.findViewById(R.id.options2);
                            final WheelView options3 = (WheelView) v.findViewById(R.id.options3);

                            // Initial day list comes from the current month, since months.get with
                            // the 0-based month yields its label.
                            String month = months.get(Calendar.getInstance().get(Calendar.MONTH));
                            options1.setAdapter(new ArrayWheelAdapter<>(months));
                            List<String> days = getDaysOfMonth(month);
                            options2.setAdapter(new ArrayWheelAdapter<String>(days));
                            options3.setAdapter(new ArrayWheelAdapter<>(hours));

                            // Starts at the current month, day and hour; the day index is day - 1.
                            options1.setCurrentItem(Calendar.getInstance().get(Calendar.MONTH));
                            options2.setCurrentItem(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
                            options3.setCurrentItem(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));

                            submit.setText("完成");
                            cancel.setText("取消");
                            tvTitle.setText("求助截止时间");
                            submit.setTextSize(18);
                            cancel.setTextSize(18);
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    timePicker.dismiss();
                                }
                            });
                            submit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData delivers the wheel positions to onOptionsSelect,
                                    // where they are checked against the current time.
                                    timePicker.returnData();
                                    timePicker.dismiss();
                                }
                            });
                        }
                    })
                    .build();
        }

        timePicker.show();
    }

    private List<String> getDaysOfMonth(String month) {
        // Empty input gives null.
        if (StringUtils.isEmpty((CharSequence) month)) {
            return null;
        } else {
            List<String> dates = new ArrayList<>();

            int i = NumberUtils.toInt(month);

            Calendar a = Calendar.getInstance();
            // Day 1 is set before the month so the month change cannot roll over: on January 31,
            // setting February with day 31 kept would move the date into March.
            a.set(Calendar.DAY_OF_MONTH, 1);
            a.set(Calendar.MONTH, i - 1);// 注意，月份是从0开始的

            // Day count of that month in the current year: "2" gives 29 entries in a leap year and
            // 28 otherwise.
            int actualMaximum = a.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (i = 0; i < actualMaximum; i++) {
                dates.add(String.valueOf(i + 1));
            }

            return dates;
        }
    }

    private void appendMoneyInput(CharSequence text) {
        if (moneyBinding != null) {
            // Appends first, then corrects the whole text in three passes.
            moneyBinding.moneyInput.append(text);

            CharSequence inputText = moneyBinding.moneyInput.getText();

            if (StringUtils.isNotEmpty(inputText)) {
                if (inputText.toString().contains(".")) {
                    // More than two decimals are cut: "1.234" becomes "1.23".
                    if (inputText.length() - 1 - inputText.toString().indexOf(".") > 2) {
                        inputText = inputText.toString().subSequence(0, inputText.toString().indexOf(".") + 3);
                        moneyBinding.moneyInput.setText(inputText);
                    }
                }
                // A leading dot gets a zero: "." becomes "0.", and inputText is updated so the
                // next pass sees it.
                if (inputText.toString().startsWith(".")) {
                    inputText = "0" + inputText;
                    moneyBinding.moneyInput.setText(inputText);
                }
                if (inputText.toString().startsWith("0")
                        && inputText.toString().trim().length() > 1) {
                    // A leading zero may only be followed by a dot: "05" becomes "0", while "0.5"
                    // stays.
                    if (!inputText.toString().substring(1, 2).equals(".")) {
                        moneyBinding.moneyInput.setText(inputText.subSequence(0, 1));
                    }
                }
            }
        }
    }

    /**
     * 上传待上传图片
     *
     * @return 全部已经上传
     */
    private boolean uploadPendingImages() {
        // Null or empty collections are replaced so the loop and lookups below can run.
        if (CollectionUtils.isEmpty(uploadedUrls)) {
            uploadedUrls = new HashMap<>(6);
        }

        if (CollectionUtils.isEmpty(albumFiles)) {
            albumFiles = new ArrayList<>();
        }

        // Scans in album order and stops at the first photo without an uploaded address.
        for (int j = 0; j < albumFiles.size(); ++j) {
            String path = albumFiles.get(j).getPath();
            if (uploadedUrls.get(path) != null) {
                continue;
            } else {
                // The cached copy keeps the source file name under the cache folder
                // publish/demand/.
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                Bitmap compressedBitmap = FileUtils.compressBitmap(path, 1280, 720);
                String newPath = FileUtils.getCachePath(getContext()) + File.separator + "publish" + File.separator + "demand" + File.separator;
                FileUtils.saveBitmap(compressedBitmap, newPath, fileName, 50);

                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
                SimpleDateFormat filenameFormat = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
                // The remote key is the day folder, then a time stamp, the user id, the album
                // index and the lowercased extension. The form is
                // yyyy/MM/dd/yyMMddHHmmss_<userId>_<index>, so a source ending in ".JPG" ends in
                // ".jpg".
                String newRelativeFilename = dateFormat.format(Calendar.getInstance().getTime()) + "/" +
                        filenameFormat.format(Calendar.getInstance().getTime()) + "_" + JoyUtils.getUserId() + "_" + j + path.substring(path.lastIndexOf(".")).toLowerCase();

                // The upload source is the compressed copy, or the source file itself when
                // compression gave no bitmap.
                newPath = newPath + fileName;
                // 压缩失败时上传原图
                if (compressedBitmap == null) {
                    newPath = path;
                }

                // Starts this one upload and returns false; onUploadSuccess calls back in for the
                // next photo.
                OSSUpload.OSSUploadManager.getInstance().upload(newRelativeFilename, path, newPath, this);
                return false;
            }
        }

        // Reached when every photo already has an address, including when there are no photos.
        return true;
    }

    private synchronized void submitDemand() {
        // Checks again that every photo has a non-empty address; if any is missing it returns
        // without sending anything.
        boolean allUploaded = true;

        for (int j = 0; j < albumFiles.size(); ++j) {
            String path = albumFiles.get(j).getPath();

            if (StringUtils.isEmpty((CharSequence) uploadedUrls.get(path))) {
                allUploaded = false;
                break;
            }
        }

        if (allUploaded) {
            hideLoading();

            // Joins the stored address of every album photo with commas and drops the trailing
            // one, so "a" and "b" give "a,b" and no photos give "".
            StringBuilder photoBuffer = new StringBuilder();
            for (AlbumFile albumFile : albumFiles) {
                photoBuffer.append(uploadedUrls.get(albumFile.getPath()));
                photoBuffer.append(",");
            }
            if (NumberUtils.isPositive(photoBuffer.length())) {
                photoBuffer.setLength(photoBuffer.length() - 1);
            }

            if (presenter != null) {

                // Editing a server draft saves the draft instead of publishing.
                if (NumberUtils.isPositive(templateId) && templateEdit) {
                    saveDemandDraft(false);
                } else {
                    String title = binding.titleEditText.getText().toString();
                    String desc = binding.descEditText.getText().toString();

                    // Sensitive words in the title or description skip the network and go straight
                    // to the result screen through the duplicate or request-json callback.
                    if (JoyUtils.containsSensitiveWords(title) || JoyUtils.containsSensitiveWords(desc)) {

                        if (quick) {
                            showDuplicateRequest(null);
                        } else {
                            showRequestJson(null);
                        }

                        return;
                    }

                    if (quick) {
                        EmergentRequest emergentRequest = new EmergentRequest();

                        emergentRequest.setEmergentPhoto(photoBuffer.toString());
                        emergentRequest.setEmergentTitle(binding.titleEditText.getText().toString());
                        emergentRequest.setEmergentContent(binding.descEditText.getText().toString());
                        emergentRequest.setAppTradeType("itemEmergentDemand");

                        // The emergent request takes the stored location names, while the regular
                        // demand below takes the stored location codes.
                        String city = Utils.getPreference().readString("locationCity");
                        String district = Utils.getPreference().readString("locationDistrict");
                        emergentRequest.setEmergentCity(city);
                        emergentRequest.setEmergentDistrict(district);

                        String locationLatitude = Utils.getPreference().readString("locationLatitude");
                        String locationLongitude = Utils.getPreference().readString("locationLongitude");

                        // Coordinates parse from preference text and fall back to 0.0 when they
                        // cannot be parsed.
                        emergentRequest.setEmergentLat((Double) NumberUtils.toNumber(locationLatitude, (Number) Double.valueOf(0)));
                        emergentRequest.setEmergentLng((Double) NumberUtils.toNumber(locationLongitude, (Number) Double.valueOf(0)));

                        if (viewController != null) {
                            // Category, scope and price are only set from the form when present:
                            // category when positive, price when non-empty.
                            if (NumberUtils.isPositive(viewController.categoryId)) {
                                emergentRequest.setEmergentCategory(viewController.categoryId);
                            }

                            emergentRequest.setEmergentScopeCity(viewController.cityCode);
                            emergentRequest.setEmergentScopeDistrict(viewController.districtCode);

                            if (StringUtils.isNotEmpty((CharSequence) viewController.price)) {
                                emergentRequest.setEmergentPrice(new BigDecimal(viewController.price));
                            }

                            if (StringUtils.isNotBlank((CharSequence) viewController.endTime)) {
                                SimpleDateFormat dateFormat = DemandConfig.dateFormat.get();
                                Date date;
                                try {
                                    // Whatever year the parse yields is replaced by the current
                                    // year, keeping month, day and hour; the start time is the
                                    // moment of submission.
                                    date = dateFormat.parse(viewController.endTime);
                                    if (date != null) {
                                        Calendar calendar = Calendar.getInstance();

                                        int year = calendar.get(Calendar.YEAR);
                                        calendar.setTimeInMillis(date.getTime());
                                        calendar.set(Calendar.YEAR, year);

                                        emergentRequest.setEmergentEndTime(calendar.getTimeInMillis());
                                        emergentRequest.setEmergentStartTime(Calendar.getInstance().getTimeInMillis());
                                    }
                                } catch (ParseException e) {
                                    // An unparseable end time is only logged, and the request goes
                                    // out without one.
                                    e.printStackTrace();
                                }
                            }
                        }

                        // A positive id updates the existing emergent; 0 publishes a new one.
                        if (NumberUtils.isPositive(demandId)) {
                            emergentRequest.setEmergentId(demandId);

                            presenter.updateEmergent(emergentRequest);
                        } else {
                            presenter.publishEmergent(emergentRequest);
                        }
                    } else {
                        DemandRequest requestJson = new DemandRequest();

                        requestJson.setDemandPhoto(photoBuffer.toString());
                        requestJson.setDemandTitle(binding.titleEditText.getText().toString());
                        requestJson.setDemandDesc(binding.descEditText.getText().toString());
                        requestJson.setGroupId(nestGroupId);

                        String locationLatitude = Utils.getPreference().readString("locationLatitude");
                        String locationLongitude = Utils.getPreference().readString("locationLongitude");

                        requestJson.setDemandLat((Double) NumberUtils.toNumber(locationLatitude, (Number) Double.valueOf(0)));
                        requestJson.setDemandLng((Double) NumberUtils.toNumber(locationLongitude, (Number) Double.valueOf(0)));

                        String cityCode = Utils.getPreference().readString("locationCityCode");
                        String districtCode = Utils.getPreference().readString("locationDistrictCode");
                        requestJson.setDemandCity(cityCode);
                        requestJson.setDemandDistrict(districtCode);

                        if (viewController != null) {
                            if (NumberUtils.isPositive(viewController.categoryId)) {
                                requestJson.setDemandCategory(viewController.categoryId);
                            }

                            requestJson.setDemandScopeCity(viewController.cityCode);
                            requestJson.setDemandScopeDistrict(viewController.districtCode);

                            if (StringUtils.isNotEmpty((CharSequence) viewController.price)) {
                                requestJson.setDemandReward(new BigDecimal(viewController.price));
                            }

                            if (StringUtils.isNotBlank((CharSequence) viewController.endTime)) {
                                SimpleDateFormat dateFormat = DemandConfig.dateFormat.get();
                                Date date;
                                try {
                                    date = dateFormat.parse(viewController.endTime);
                                    if (date != null) {
                                        Calendar calendar = Calendar.getInstance();

                                        int year = calendar.get(Calendar.YEAR);
                                        calendar.setTimeInMillis(date.getTime());
                                        calendar.set(Calendar.YEAR, year);

                                        requestJson.setDemandExpireDate(calendar.getTimeInMillis());
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The same rule decides between updating and publishing a regular demand.
                        if (NumberUtils.isPositive(demandId)) {
                            requestJson.setDemandId(demandId);

                            presenter.updateDemand(requestJson);
                        } else {
                            presenter.submitDemand(requestJson);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the form as a server draft: isAdd true creates a new draft, false updates the one with
     * templateId. The draft item type follows quick.
     */
    private void saveDemandDraft(boolean isAdd) {
        DraftRequest draftRequest = new DraftRequest();

        draftRequest.setDraftTitle(binding.titleEditText.getText().toString());
        draftRequest.setDraftContent(binding.descEditText.getText().toString());
        if (quick){
            draftRequest.setItemType("itemEmergentDemand");
        } else {
            draftRequest.setItemType("itemDemand");
        }

        StringBuilder photoBuffer = new StringBuilder();
        if (CollectionUtils.allNotEmpty(albumFiles)) {
            for (AlbumFile albumFile : albumFiles) {
                String path = albumFile.getPath();

                // Each photo uses its uploaded address when known and its local path otherwise, so
                // uploaded a with "u1" and local "/x/b.jpg" give "u1,/x/b.jpg".
                if (CollectionUtils.allMapsNotEmpty(uploadedUrls) && uploadedUrls.get(path) != null) {
                    path = uploadedUrls.get(path);
                }

                if (StringUtils.isNotEmpty((CharSequence) path)) {
                    photoBuffer.append(path);
                    photoBuffer.append(",");
                }
            }
        }
        // Drops the trailing comma; with no photos the field is "".
        if (NumberUtils.isPositive(photoBuffer.length())) {
            photoBuffer.setLength(photoBuffer.length() - 1);
        }

        draftRequest.setItemPhoto(photoBuffer.toString());

        String locationLatitude = Utils.getPreference().readString("locationLatitude");
        String locationLongitude = Utils.getPreference().readString("locationLongitude");

        draftRequest.setItemLat((Double) NumberUtils.toNumber(locationLatitude, (Number) Double.valueOf(0)));
        draftRequest.setItemLng((Double) NumberUtils.toNumber(locationLongitude, (Number) Double.valueOf(0)));

        if (viewController != null) {
            if (NumberUtils.isPositive(viewController.categoryId)) {
                draftRequest.setAppCategory(viewController.categoryId);
            }

            draftRequest.setItemCity(viewController.cityCode);
            draftRequest.setItemDistrinct(viewController.districtCode);

            if (StringUtils.isNotEmpty((CharSequence) viewController.price)) {
                draftRequest.setItemPrice(new BigDecimal(viewController.price));
            }

            if (StringUtils.isNotBlank((CharSequence) viewController.endTime)) {
                SimpleDateFormat dateFormat = DemandConfig.dateFormat.get();
                Date date;
                try {
                    // Unlike submitDemand, the parsed time is stored as is, without replacing its
                    // year.
                    date = dateFormat.parse(viewController.endTime);
                    if (date != null) {
                        draftRequest.setItemEndTime(date.getTime());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The start time is the moment of saving and is set only when the view controller
            // exists.
            draftRequest.setItemSatrtTime(Calendar.getInstance().getTimeInMillis());
        }

        if (isAdd) {
            presenter.saveDraft(draftRequest);
        } else {
            draftRequest.setDraftId(templateId);

            presenter.updateDraft(draftRequest);
        }
    }

    // 校验失败时抛出的异常由 @CheckParams 切面捕获并提示，此时返回 false
    @CheckParams
    private boolean checkParams() {
        // Checks run in order and the first failure ends the method with its message: title 2 to
        // 30 characters, description 30 to 1000, a category name, then the price, then the end
        // time.
        String title = binding.titleEditText.getText().toString();
        JoyParamsCheck.checkNotEmpty(title, "标题最少也要2个字哦~");
        JoyParamsCheck.checkNotLess(StringUtils.length((CharSequence) title), 2, "标题最少也要2个字哦~");
        JoyParamsCheck.checkCompare(StringUtils.length((CharSequence) title), CompareOperator.ELT, 30, "标题最多不超过30个字哦~");

        String desc = binding.descEditText.getText().toString();
        JoyParamsCheck.checkNotEmpty(desc, "描述最少也要30个字哦~");
        JoyParamsCheck.checkNotLess(StringUtils.length((CharSequence) desc), 30, "描述最少也要30个字哦~");
        JoyParamsCheck.checkCompare(StringUtils.length((CharSequence) desc), CompareOperator.ELT, 1000, "描述最多不超过1000个字哦~");

        JoyParamsCheck.checkNotNull(viewController.categoryName, "请选择求助类别");

        // Blank price is rejected before the BigDecimal parse below, so "" is never parsed.
        JoyParamsCheck.checkTrue(StringUtils.isNotBlank((CharSequence) viewController.price), "请输入佣金");
        BigDecimal price = new BigDecimal(viewController.price);
        // The price must lie in (0, 999]: "0" fails, "999" passes, "999.01" fails.
        JoyParamsCheck.checkCompare(price, CompareOperator.GT, BigDecimal.ZERO, "佣金必须大于0元");
        JoyParamsCheck.checkTrue(NumberUtils.compare(price, CompareOperator.ELT, new BigDecimal(999)), "佣金不能大于999元钱");

        JoyParamsCheck.checkNotEmpty(viewController.endTime, "请选择求助截止时间");
        return true;
    }

    @Override
    public void onBackPressed() {

        // When editing a server draft, leaving offers to update it; otherwise a title of at least
        // 2 characters offers to save a new server draft, and anything shorter leaves at once.
        if (NumberUtils.isPositive(templateId) && templateEdit) {
            new IOSDialogUtils.Builder(getContext()).setTitle("是否保存草稿？")
                    .setNegativeButton("返回", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Calls the activity's own back handling so the dialog is not shown
                            // again.
                            PublishDemandActivity.super.onBackPressed();
                        }
                    }).setPositiveButton("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveDemandDraft(false);
                }
            }).create().show();
        } else if (StringUtils.length((CharSequence) binding.titleEditText.getText().toString()) >= 2) {
            new IOSDialogUtils.Builder(getContext()).setTitle("是否保存为模板？")
                    .setNegativeButton("返回", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PublishDemandActivity.super.onBackPressed();
                        }
                    }).setPositiveButton("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveDemandDraft(true);
                }
            }).create().show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results are handled, and only the city picker's; its four extras replace
        // the address fields and the cache is rewritten.
        if (NumberUtils.isEqual(resultCode, RESULT_OK)) {
            switch (requestCode) {
                case REQUEST_PICK_CITY:
                    if (data != null) {
                        String cityCode = data.getStringExtra("cityCode");
                        String cityName = data.getStringExtra("cityName");

                        String districtCode = data.getStringExtra("districtCode");
                        String districtName = data.getStringExtra("districtName");

                        if (viewController != null) {
                            viewController.city = cityName;
                            viewController.cityCode = cityCode;

                            viewController.district = districtName;
                            viewController.districtCode = districtCode;
                        }

                        if (binding != null) {
                            binding.invalidateAll();
                        }

                        saveDraftToCache();
                    }
                    break;
            }
        }
    }
}
