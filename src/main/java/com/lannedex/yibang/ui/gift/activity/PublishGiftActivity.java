/*
 * A form screen for composing and publishing a red envelope gift: content, photos, total amount,
 * count, an optional link, and a scope of country, city or district, where the city and district
 * options come from a one-shot location fix. For an existing giftId the presenter loads the gift
 * and showGift fills the form; if the payment list contains 22, vouchers are loaded into
 * showBonusList and picked from a bottom sheet. Submitting validates through onCheckParams, then
 * uploads photos one at a time, with each success callback starting the next upload, and
 * submitEnvelope builds the EnvelopeRequest once every photo has a remote URL. With a voucher the
 * presenter pays directly and showPublishSuccess closes the screen; otherwise EnvelopePayActivity
 * is started and a RESULT_OK reply closes it. The submit button stays disabled for the whole round
 * trip and is re-enabled on a validation, upload or publish failure.
 */
package com.lannedex.yibang.ui.gift.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baoyz.actionsheet.ActionSheet;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.app.OSSUpload;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.NumberConfig;
import com.lannedex.yibang.base.exception.JoyParamsCheck;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.base.network.entities.request.envelope.EnvelopeRequest;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.databinding.ActivityPublishEnvelopeBinding;
import com.lannedex.yibang.domain.gift.Gift;
import com.lannedex.yibang.domain.gift.GiftBonus;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.gift.activity.adapter.EnvelopeVolumeAdapter;
import com.lannedex.yibang.ui.gift.activity.p.PublishGiftContract;
import com.lannedex.yibang.ui.gift.activity.p.PublishGiftPresenter;
import com.lannedex.yibang.ui.publish.activity.adapter.PublishServiceGridAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.FileUtils;
import com.lannedex.yibang.utils.IOSDialogUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.MoneyTextWatcher;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PublishGiftActivity extends BaseActivity<PublishGiftPresenter, ActivityPublishEnvelopeBinding>
        implements TextWatcher, BaseQuickAdapter.OnItemClickListener, OSSUpload.OnFileUploadListener, PublishGiftContract.View {

    public static final String TAG = PublishGiftActivity.class.getSimpleName();

    private static final String GIFT_ID_KEY = "giftId";

    private static final String PAYMENT_KEY = "payment";

    private static final int REQUEST_CODE_PAY = 0;

    /**
     * Local paths of the chosen photos; it is refreshed from the adapter on each submit, and then
     * holds every path the upload chain and submitEnvelope iterate over.
     */
    private List<String> imagePaths;
    private PublishServiceGridAdapter imageAdapter;
    private ActionSheet.Builder actionSheetBuilder;
    private BottomSheetDialog volumeDialog;
    private EnvelopeVolumeAdapter volumeAdapter;

    /**
     * 红包卷的id
     */
    private Integer bonusId;
    //红包卷列表
    private List<GiftBonus> bonuses;

    /**
     * Null for a new gift; when set, initView loads that gift for editing instead of loading
     * vouchers directly.
     */
    private Integer giftId;
    /**
     * Scope value of a loaded gift (3 or 4), kept so that whichever finishes later, the location
     * fix or showGift, can check the matching radio button.
     */
    private int giftScope;
    /**
     * Comma-separated payment entries; initParams defaults it to "3,21,22", so it is never empty
     * after initParams.
     */
    private String payment;

    private IOSDialogUtils exitDialog;
    /**
     * Maps each photo key (a local path, or for a loaded gift the URL itself) to its uploaded URL;
     * it survives failed attempts, so a retry skips photos already uploaded.
     */
    private Map<String, String> uploadedUrls;

    private AMapLocationClient locationClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_envelope;
    }

    @Override
    public void initView() {
        setTitle("发布红包");
        // Must exist before showGift or any upload callback writes into it.
        uploadedUrls = new HashMap<>(16);
        imageAdapter = new PublishServiceGridAdapter(R.layout.item_publish_image, imagePaths,
                AppConstants.MAX_IMAGE_COUNT, this, this);
        binding.rvImages.setAdapter(imageAdapter);

        binding.setClickHandler(this);

        // The amount field goes through MoneyTextWatcher, which is given this activity as a
        // watcher, so afterTextChanged below refreshes the amount preview and the count hint.
        binding.etAmount.addTextChangedListener(new MoneyTextWatcher(binding.etAmount, this));

        // Updates the content length counter against MAX_CONTENT_LENGTH after each edit.
        binding.etContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount(s.length(), binding.tvContentCount, AppConstants.MAX_CONTENT_LENGTH);
            }
        });

        initLocation();

        // In edit mode the voucher list is loaded later, at the end of showGift, so it is only
        // fetched once the gift is shown.
        if (giftId != null) {
            presenter.loadGiftInfo(giftId);
        } else {
            if (StringUtils.isNotEmpty((CharSequence) payment)) {
                // The voucher row is shown only when one comma-separated entry equals "22"; for
                // "3,21,22" it does, for "3,21" the row and its divider are hidden.
                if (StringUtils.equalsAny("22", payment.split(","))) {
                    showLoading();
                    presenter.loadBonusList();
                    binding.llVolume.setVisibility(View.VISIBLE);
                    binding.volumeDivider.setVisibility(View.VISIBLE);
                } else {
                    binding.volumeDivider.setVisibility(View.GONE);
                    binding.llVolume.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Requests a single high-accuracy fix; the listener fills the city and district radio buttons
     * and may check one of them using giftScope.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        AMapLocationListener locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                ToolLog.logDebug("onLocationChanged");
                // Error code 0 is a successful fix; a null location or any other code only shows
                // an error and leaves both radio buttons as they are.
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    String cityName = aMapLocation.getCity();
                    if (StringUtils.isNotEmpty((CharSequence) cityName)) {
                        binding.rbCity.setText(cityName);
                        binding.rbCity.setVisibility(View.VISIBLE);
                        String adCode = aMapLocation.getAdCode();
                        if (StringUtils.isNotEmpty((CharSequence) adCode)) {
                            AreaManager areaManager = new AreaManager(getContext());
                            // The city button's tag is the code resolved up the area tree, while
                            // the district button's tag below is the raw adCode; each tag is set
                            // only when that value is non-empty.
                            String cityCode = resolveTopAreaCode(areaManager, adCode);
                            if (StringUtils.isNotEmpty((CharSequence) cityCode)) {
                                binding.rbCity.setTag(cityCode);
                            }
                        }
                        String districtName = aMapLocation.getDistrict();
                        if (StringUtils.isNotEmpty((CharSequence) districtName)) {
                            binding.rbArea.setText(districtName);
                            binding.rbArea.setVisibility(View.VISIBLE);
                            binding.rbArea.setTag(adCode);
                        }
                    }
                    // Reapplies a scope stored by showGift if the gift arrived before the fix:
                    // scope 3 checks the city button, scope 4 the district button, each only if
                    // that button was just made visible.
                    if (NumberUtils.isEqual((Comparable) giftScope, (Comparable) 3)) {
                        if (NumberUtils.isEqual((Comparable) binding.rbCity.getVisibility(), (Comparable) View.VISIBLE)) {
                            binding.rgScope.check(R.id.rb_city);
                        }
                    } else if (NumberUtils.isEqual((Comparable) giftScope, (Comparable) 4)) {
                        if (NumberUtils.isEqual((Comparable) binding.rbArea.getVisibility(), (Comparable) View.VISIBLE)) {
                            binding.rgScope.check(R.id.rb_area);
                        }
                    }

                } else {
                    showError("定位获取失败!");
                }
            }
        };
        locationClient.setLocationListener(locationListener);
        locationClient.startLocation();
    }

    /**
     * 递归直属父地址，直到直属父地址为市级的节点
     */
    private String resolveTopAreaCode(AreaManager areaManager, String areaCode) {
        String topCode = null;
        // Walks parent codes through AreaManager: a six-character code other than "100000" whose
        // area type is 3 or 2 recurses on its parent, type 4 or 5 returns the code itself; a wrong
        // length, "100000", an unknown code or any other type yields null.
        if (StringUtils.length((CharSequence) areaCode) == 6 && StringUtils.notEquals((CharSequence) areaCode, (CharSequence) "100000")) {
            Area area = areaManager.getAreaByCode(areaCode);
            if (area != null) {
                if (NumberUtils.isOneOf(area.getAreaType(), 3, 2)) {
                    topCode = resolveTopAreaCode(areaManager, area.getParentCode());
                } else if (NumberUtils.isOneOf(area.getAreaType(), 2, 4, 5)) {
                    topCode = areaCode;
                }
            }
        }
        return topCode;
    }

    @Override
    public int getPageCode() {
        return 29;
    }

    @Override
    public boolean initParams(@Nullable Bundle arguments) {
        // A non-null arguments bundle takes priority over the launch Intent; in the Intent path a
        // data Uri's payment query parameter replaces the payment extra, even when that parameter
        // is absent.
        if (arguments != null) {
            giftId = (Integer) arguments.getSerializable(GIFT_ID_KEY);
            payment = arguments.getString(PAYMENT_KEY);
        } else {
            Intent activityIntent = getIntent();
            if (activityIntent != null) {
                giftId = (Integer) activityIntent.getSerializableExtra(GIFT_ID_KEY);
                payment = activityIntent.getStringExtra(PAYMENT_KEY);
                Uri data = activityIntent.getData();
                if (data != null) {
                    payment = data.getQueryParameter(PAYMENT_KEY);
                }
            }
        }
        // An empty or missing payment falls back to "3,21,22", which contains 22, so the voucher
        // row is shown by default.
        if (StringUtils.isEmpty((CharSequence) payment)) {
            payment = "3,21,22";
        }
        return super.initParams(arguments);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same keys initParams reads from its arguments bundle; giftId is skipped when
        // null so a new gift stays new.
        if (giftId != null) {
            outState.putSerializable(GIFT_ID_KEY, giftId);
        }
        outState.putString(PAYMENT_KEY, payment);
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Disabling first blocks a second submit while validation, upload or payment is in
                // progress; every early exit below turns it back on.
                binding.btnSubmit.setEnabled(false);
                if (isLogin()) {
                    // checkParams gets TWO when a real voucher is selected and ONE otherwise;
                    // onCheckParams only runs the count, amount, scope and link checks when its
                    // type equals NumberConfig.ONE.
                    if (bonusId != null && !NumberUtils.isEqual((Comparable) AppConstants.MINUS_ONE, (Comparable) bonusId)) {
                        if (!checkParams(AppConstants.TWO)) {
                            binding.btnSubmit.setEnabled(true);
                            break;
                        }
                    } else {
                        if (!checkParams(AppConstants.ONE)) {
                            binding.btnSubmit.setEnabled(true);
                            break;
                        }
                    }
                    // Takes the adapter's current list so photos added or deleted since the last
                    // attempt are included.
                    imagePaths = imageAdapter.getItems();
                    if (CollectionUtils.allNotEmpty(imagePaths)) {
                        showMessage("正在上传图片");
                        // uploadPendingImages returns true only when nothing is left to upload;
                        // otherwise one upload is started and onUploadSuccess continues the chain.
                        if (uploadPendingImages()) {
                            submitEnvelope();
                        }
                    } else {
                        submitEnvelope();
                    }
                } else {
                    toLogin(false);
                    binding.btnSubmit.setEnabled(true);
                }
                break;
            case R.id.ll_volume:
                if (CollectionUtils.isEmpty(bonuses)) {
                    showError("暂无可用红包卷");
                } else {
                    showVolumeDialog();
                }
                break;
            case R.id.tv_delete:
                // The delete button's tag holds the adapter position of its photo.
                int selectedPos = (int) v.getTag();
                imageAdapter.removeItem(selectedPos);
                break;
            case R.id.tv_title_right:
                break;
            default:
                // Any other clicked view is treated as the add-photo slot; the action sheet is
                // built once and reused.
                if (imageAdapter.size() >= AppConstants.MAX_IMAGE_COUNT) {
                    showError("数量超出限制！");
                } else {
                    if (actionSheetBuilder == null) {
                        actionSheetBuilder = createActionSheet();
                    }
                    actionSheetBuilder.show();
                }
                break;
        }
    }

    private void submitEnvelope() {
        boolean success = true;
        // Guards against a call while some photo still lacks a URL; the button is then re-enabled
        // and nothing is sent.
        for (int i = 0; i < imagePaths.size(); i++) {
            String key = imagePaths.get(i);
            String url = uploadedUrls.get(key);
            if (StringUtils.isEmpty((CharSequence) url)) {
                success = false;
                break;
            }
        }
        if (!success) {
            binding.btnSubmit.setEnabled(true);
        } else {
            hideLoading();
            StringBuilder imageBuilder = new StringBuilder();
            // Joins the URL of each current image path, in order, with commas and drops the
            // trailing comma, so a and b become "a,b".
            for (String imagePath : imagePaths) {
                imageBuilder.append(uploadedUrls.get(imagePath)).append(",");
            }
            if (NumberUtils.isPositive((Number) imageBuilder.length())) {
                imageBuilder.setLength(imageBuilder.length() - 1);
            }
            String content = binding.etContent.getText().toString();
            String redCount = binding.etCount.getText().toString();
            String moneySum = binding.etAmount.getText().toString();
            EnvelopeRequest request = new EnvelopeRequest();
            // Maps the checked radio button to a scope value: country is 1, city 3, district 4;
            // with none checked no scope is set.
            int checkedRadioButtonId = binding.rgScope.getCheckedRadioButtonId();
            if (NumberUtils.isOneOf(checkedRadioButtonId, R.id.rb_country)) {
                request.setGiftScope(1);
            } else if (NumberUtils.isOneOf(checkedRadioButtonId, R.id.rb_city)) {
                request.setGiftScope(3);
            } else if (NumberUtils.isOneOf(checkedRadioButtonId, R.id.rb_area)) {
                request.setGiftScope(4);
            }
            // The district code is read from the stored preference, not from the district button's
            // tag.
            request.setGiftDistrict(Utils.getPreference().getString("locationDistrictCode"));
            if (StringUtils.isNotEmpty((CharSequence) content)) {
                request.setGiftContent(content);
            }
            if (StringUtils.isNotEmpty(imageBuilder)) {
                request.setGiftPhoto(imageBuilder.toString());
            }
            request.setGiftNum(redCount);
            request.setGiftAmount(moneySum);
            String linkTitle = binding.etLinkTitle.getText().toString();
            String linkUrl = binding.etLinkUrl.getText().toString();
            // The link is sent only when both title and URL are non-blank; a half-filled pair is
            // dropped.
            if (StringUtils.allNotBlankObjects(linkTitle, linkUrl)) {
                request.setGiftLinkTitle(linkTitle);
                request.setGiftLinkUrl(linkUrl);
            }
            // With a voucher the request is paid at once through the presenter, which reports back
            // via showPublishSuccess or showPublishError; otherwise the request and total amount
            // go to EnvelopePayActivity and the result arrives in onActivityResult.
            if (bonusId != null && NumberUtils.isNotEqual(AppConstants.MINUS_ONE, bonusId)) {
                request.setPayment("bonus");
                request.setBonusId(bonusId);
                presenter.payEnvelope(request);
            } else {
                // Re-enabled before leaving, so cancelling payment and returning lets the user
                // submit again.
                binding.btnSubmit.setEnabled(true);
                BigDecimal totalAmount = NumberUtils.toDecimal(moneySum);
                Intent payIntent = EnvelopePayActivity.createIntent(getContext(), EnvelopePayActivity.class, totalAmount, "红包支付", request);
                startActivityForResult(payIntent, REQUEST_CODE_PAY);
            }
        }
    }

    /**
     * 上传下一张未上传的图片，全部已上传时返回 true
     */
    private boolean uploadPendingImages() {
        boolean allUploaded = false;
        // Uploads at most one photo per call: it finds the first path with no URL, starts its
        // upload and returns false; once every path has a URL it returns true. Photos of a loaded
        // gift are already mapped to themselves, so they are skipped.
        if (CollectionUtils.isMapEmpty(uploadedUrls)) {
            uploadedUrls = new HashMap<>();
        }
        if (CollectionUtils.isEmpty(imagePaths)) {
            imagePaths = new ArrayList<>();
        }
        for (int i = 0; i < imagePaths.size(); i++) {
            String imagePath = imagePaths.get(i);
            String url = uploadedUrls.get(imagePath);
            if (url != null) {
                continue;
            }
            // The compressed copy keeps the original file name, inside the cache's publish/gift
            // folder.
            String tempFileName = imagePath.substring(imagePath.lastIndexOf("/") + 1);
            // The photo is scaled to fit 1280 by 720 and saved at quality 50; if decoding returns
            // null, the original file is uploaded instead.
            Bitmap bitMap = FileUtils.decodeScaledBitmap(
                    imagePath, 1280, 720);
            String tempDirPath = FileUtils.getCacheDirPath(getContext())
                    + File.separator + "publish" + File.separator + "gift" + File.separator;
            FileUtils.saveBitmap(bitMap, tempDirPath, tempFileName, 50);
            SimpleDateFormat dateSdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
            SimpleDateFormat timeSdf = new SimpleDateFormat("yyMMddHHmmss", Locale.US);
            String folderPath = "hx/" + dateSdf.format(Calendar.getInstance().getTime()) + "/";
            // The object key has the form hx/<yyyy/MM/dd>/<yyMMddHHmmss>_<unique
            // id>_<index><extension>, with the extension lowercased; photo.JPG at index 1 ends in
            // _1.jpg.
            String fileName = timeSdf.format(Calendar.getInstance().getTime()) + "_"
                    + JoyUtils.getUniqueId() + "_" + i
                    + imagePath.substring(imagePath.lastIndexOf(".")).toLowerCase();
            String objectKey = folderPath + fileName;
            String localFilePath = tempDirPath + tempFileName;
            String filePath;
            if (bitMap == null) {
                filePath = imagePath;
            } else {
                filePath = localFilePath;
            }
            // 上传图片到oss
            OSSUpload.OSSUploadManager.getInstance().upload(objectKey, imagePath, filePath, this);
            // Returns false right after starting one upload; the loop never goes past the first
            // pending photo.
            return allUploaded;
        }
        allUploaded = true;
        return allUploaded;
    }

    @Override
    protected void openAlbum() {
        // The picker limit is the remaining room, so with MAX_SELECT_COUNT of 9 and 3 photos
        // chosen, 6 more can be picked.
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .selectCount(NumberConfig.MAX_SELECT_COUNT - imageAdapter.getItems().size())
                .columnCount(NumberConfig.ALBUM_COLUMN_COUNT)
                .widget(getAlbumWidget())
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        handleResult(result);
                    }

                    public void handleResult(@NonNull ArrayList<AlbumFile> result) {
                        if (CollectionUtils.allNotEmpty(result)) {
                            // The whole batch is rejected if it would exceed MAX_SELECT_COUNT;
                            // nothing is added in that case.
                            if (result.size() + imageAdapter.size() > NumberConfig.MAX_SELECT_COUNT) {
                                showError("数量超出限制！");
                            } else {
                                for (AlbumFile albumFile : result) {
                                    imageAdapter.addItem(albumFile.getPath());
                                }
                            }
                        }
                    }
                })
                .start();
    }

    @Override
    protected void openCamera() {
        Album.camera(this)
                .image()
                .onResult(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        handleResult(result);
                    }

                    public void handleResult(@NonNull String result) {
                        if (StringUtils.isNotEmpty((CharSequence) result)) {
                            // A camera shot adds exactly one photo, so it is refused when the
                            // adapter is already at MAX_SELECT_COUNT.
                            if (NumberConfig.ONE + imageAdapter.size() > NumberConfig.MAX_SELECT_COUNT) {
                                showError("数量超出限制！");
                            } else {
                                imageAdapter.addItem(result);
                            }
                        }
                    }
                })
                .start();
    }

    @Override
    protected void onCheckParams(int type, Object... objs) throws Exception {
        // Content checks run for every type: non-empty, at least MIN_CONTENT_LENGTH characters,
        // and free of sensitive words. Each check throws on failure, so the first one that fails
        // stops the rest.
        String content = binding.etContent.getText().toString();
        JoyParamsCheck.checkNotEmpty(content, "红包内容不能为空");
        JoyParamsCheck.checkNotLess(content.length(), NumberConfig.MIN_CONTENT_LENGTH, "红包内容最少为5个字符");
        JoyParamsCheck.checkTrue(!JoyUtils.containsSensitiveWord(content), "您输入红包内容包含敏感词汇");
        if (NumberUtils.isEqual((Comparable) type, (Comparable) NumberConfig.ONE)) {
            String numStr = binding.etCount.getText().toString();
            String moneySum = binding.etAmount.getText().toString();

            JoyParamsCheck.checkNotEmpty(numStr, "红包个数不能为空");
            // An unparsable count becomes 0 and fails the at-least-1 check, which also keeps the
            // later division by num from dividing by zero.
            BigDecimal num = NumberUtils.toDecimalOrDefault(numStr, BigDecimal.ZERO);
            JoyParamsCheck.checkNotLess(num, BigDecimal.ONE, "红包个数最少为1个");

            BigDecimal money = NumberUtils.toDecimalOrDefault(moneySum, BigDecimal.ZERO);
            // The count limit is amount times 30: 1 yuan allows up to 30 envelopes, 2.5 yuan up to
            // 75.0.
            BigDecimal maxNum = money.multiply(BigDecimal.TEN).multiply(new BigDecimal(3));
            JoyParamsCheck.checkTrue(NumberUtils.compare(num, CompareOperator.ELT, maxNum), "红包个数不能超过" + maxNum.toString() + "个");

            JoyParamsCheck.checkNotEmpty(moneySum, "总金额不能为空");
            JoyParamsCheck.checkNotLess(money, BigDecimal.ONE, "总金额最少1元");
            JoyParamsCheck.checkTrue(NumberUtils.compare(money, CompareOperator.ELT, new BigDecimal(99999)), "总金额不能大于99999元钱");
            // Per-envelope share is rounded half-up to two decimals before the 0.03 check: 1 yuan
            // over 30 gives 0.0333, rounded to 0.03, which passes.
            JoyParamsCheck.checkNotLess(money.divide(num, 2, BigDecimal.ROUND_HALF_UP), new BigDecimal("0.03"), "每个红包最少为0.03元");
            // RadioGroup reports no checked button as -1, compared here against MINUS_ONE.
            JoyParamsCheck.checkTrue(NumberUtils.isNotEqual(binding.rgScope.getCheckedRadioButtonId(), AppConstants.MINUS_ONE), "请选择发布范围");
            String linkTitle = binding.etLinkTitle.getText().toString();
            String linkUrl = binding.etLinkUrl.getText().toString();
            // Filling either link field requires both: a title with no sensitive words and a valid
            // URL of at most 500 characters.
            if (StringUtils.isNotEmpty(linkTitle) || StringUtils.isNotEmpty(linkUrl)) {
                JoyParamsCheck.checkNotEmpty(linkTitle, "必须填写链接标题，用于用户点击");
                JoyParamsCheck.checkTrue(!JoyUtils.containsSensitiveWord(linkTitle), "您输入链接标题包含敏感词汇");
                JoyParamsCheck.checkNotEmpty(linkUrl, "必须填写链接地址，否则用户无法访问");
                JoyParamsCheck.checkTrue(StringUtils.isUrl(linkUrl), "链接地址不正确");
                JoyParamsCheck.checkTrue(NumberUtils.compare(linkUrl.length(), CompareOperator.ELT, 500), "链接地址不能超过500个字符");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (binding != null) {
            // Text that does not parse is treated as 0; the preview is cut, not rounded, to two
            // decimals, so 12.349 shows 12.34.
            BigDecimal redAmount = NumberUtils.toDecimalOrDefault(s.toString(), BigDecimal.ZERO);
            binding.tvAmount.setText(redAmount.setScale(AppConstants.TWO, RoundingMode.DOWN).toString());
            if (NumberUtils.isPositive((Number) redAmount)) {
                // The hint shows amount times 30 as the count limit, matching onCheckParams: an
                // amount of 5 gives "1~150"; zero or unparsable input keeps the default 30.
                BigDecimal maxRedCount = redAmount.multiply(new BigDecimal(30));
                binding.etCount.setHint("最少可以发1~" + maxRedCount + "个红包");
            } else {
                binding.etCount.setHint("最少可以发1~30个红包");
            }
        }
    }

    private void showVolumeDialog() {
        // Built once, only when vouchers exist; the adapter wraps the same bonuses list, so list
        // positions match adapter positions, including the no-voucher entry at 0.
        if (volumeDialog == null && CollectionUtils.allNotEmpty(bonuses)) {
            volumeDialog = new BottomSheetDialog(this);
            volumeDialog.setCancelable(true);
            View view = getLayoutInflater().inflate(R.layout.dialog_envelope_volume, null);
            // Width -1 is MATCH_PARENT; the height comes from a fixed dimension.
            view.setLayoutParams(new ViewGroup.LayoutParams(-1, getResources().getDimensionPixelOffset(R.dimen.px628dp)));
            volumeDialog.setContentView(view);
            view.findViewById(R.id.ib_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (volumeDialog != null && volumeDialog.isShowing()) {
                        volumeDialog.dismiss();
                    }
                }
            });
            volumeAdapter = new EnvelopeVolumeAdapter(R.layout.item_envelope_volume, bonuses);
            RecyclerView contentView = view.findViewById(R.id.rv_content);
            contentView.setLayoutManager(new LinearLayoutManager(getContext()));
            contentView.setItemAnimator(new DefaultItemAnimator());
            contentView.setAdapter(volumeAdapter);
            volumeAdapter.setOnItemClickListener(this);
            // Marks the voucher chosen earlier so reopening the sheet shows the current choice.
            if (NumberUtils.isPositive((Number) bonusId)) {
                volumeAdapter.setSelectedId(bonusId);
            }
        }
        if (volumeDialog != null && !volumeDialog.isShowing()) {
            volumeDialog.show();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter ad, View view, int position) {
        if (volumeAdapter != null) {
            // Indexes bonuses directly, relying on the adapter being built over that same list.
            GiftBonus appBonus = bonuses.get(position);
            if (appBonus != null) {
                bonusId = appBonus.getBonusId();
                // Picking the MINUS_ONE entry brings back the amount fields for normal payment; a
                // real voucher clears and hides them, since the voucher path does not validate or
                // send them.
                if (NumberUtils.isEqual((Comparable) AppConstants.MINUS_ONE, (Comparable) appBonus.getBonusId())) {
                    binding.llAmount.setVisibility(View.VISIBLE);
                } else {
                    binding.etAmount.setText("");
                    binding.etCount.setText("");
                    binding.llAmount.setVisibility(View.GONE);
                }
                volumeAdapter.setSelectedId(bonusId);
                binding.tvVolume.setText(appBonus.getBonusTitle());
                if (volumeDialog != null && volumeDialog.isShowing()) {
                    volumeDialog.dismiss();
                }
            }

        }
    }

    @Override
    public void showPublishSuccess() {
        showError("发布成功");
        // RESULT_OK lets the caller know a gift was published.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showBonusList(List<GiftBonus> data) {
        bonuses = data;
        // A non-empty list preselects its first voucher, then inserts a no-voucher entry with id
        // -1 at index 0: vouchers A and B become [none, A, B] with A selected. The list passed in
        // must accept add, because it is changed in place.
        if (NumberUtils.isPositive((Number) CollectionUtils.sizeOf(data))) {
            GiftBonus appBonus = bonuses.get(0);
            bonusId = appBonus.getBonusId();
            binding.etAmount.setText("");
            binding.etCount.setText("");
            binding.etLinkTitle.setText("");
            binding.etLinkUrl.setText("");
            binding.tvVolume.setText(appBonus.getBonusTitle());
            // Amount fields are hidden because a voucher is now selected.
            binding.llAmount.setVisibility(View.GONE);
            if (volumeAdapter != null) {
                volumeAdapter.setSelectedId(bonusId);
            }

            //添加不使用 红包卷 选项
            GiftBonus compatBonus = new GiftBonus();
            compatBonus.setBonusId(-1);
            compatBonus.setBonusTitle("不使用红包券");
            bonuses.add(0, compatBonus);

        } else {
            // With no vouchers, bonusId stays unset, so submit takes the normal payment path, and
            // tapping the voucher row shows an error.
            binding.llAmount.setVisibility(View.VISIBLE);
            binding.tvVolume.setText("暂无红包券可用");
        }
    }

    @Override
    public void showPublishError() {
        binding.btnSubmit.setEnabled(true);
    }

    @Override
    public void showGift(Gift gift) {
        if (gift != null) {
            binding.etContent.setText(gift.getGiftContent());
            BigDecimal payAmount = gift.getGiftPayAmount();
            if (payAmount != null) {
                // Only the integer part is shown, so a stored 12.50 becomes "12".
                binding.etAmount.setText(String.valueOf(payAmount.intValue()));
            }
            Integer desNum = gift.getGiftDesNum();
            if (desNum != null) {
                binding.etCount.setText(desNum.toString());
            }
            binding.etLinkUrl.setText(gift.getGiftLinkUrl());
            binding.etLinkTitle.setText(gift.getGiftLinkTitle());
            // Scope 1 checks the country button at once; other scopes are kept in giftScope and
            // only checked if the location fix has already made that button visible, otherwise the
            // location listener checks it later.
            int scope = gift.getGiftScope();
            if (NumberUtils.isEqual((Comparable) scope, (Comparable) 1)) {
                binding.rgScope.check(R.id.rb_country);
            } else {
                giftScope = scope;
                if (NumberUtils.isEqual((Comparable) giftScope, (Comparable) 3)) {
                    if (NumberUtils.isEqual((Comparable) binding.rbCity.getVisibility(), (Comparable) View.VISIBLE)) {
                        binding.rgScope.check(R.id.rb_city);
                    }
                } else if (NumberUtils.isEqual((Comparable) giftScope, (Comparable) 4)) {
                    if (NumberUtils.isEqual((Comparable) binding.rbArea.getVisibility(), (Comparable) View.VISIBLE)) {
                        binding.rgScope.check(R.id.rb_area);
                    }
                }
            }
            String photoStr = gift.getGiftPhoto();
            if (StringUtils.isNotEmpty((CharSequence) photoStr)) {
                // Each existing URL is mapped to itself so the upload chain treats it as already
                // uploaded and submitEnvelope sends it unchanged.
                List<String> imageUrlList = JoyUtils.splitToList(photoStr);
                for (String imageUrl : imageUrlList) {
                    uploadedUrls.put(imageUrl, imageUrl);
                }
                imageAdapter.addItems(imageUrlList);
            }
        }
        // Same voucher handling as initView's new-gift branch, run here so edit mode fetches
        // vouchers after the gift is shown.
        if (StringUtils.isNotEmpty((CharSequence) payment) && presenter != null) {
            if (StringUtils.equalsAny("22", payment.split(","))) {
                presenter.loadBonusList();
                binding.llVolume.setVisibility(View.VISIBLE);
                binding.volumeDivider.setVisibility(View.VISIBLE);
            } else {
                binding.volumeDivider.setVisibility(View.GONE);
                binding.llVolume.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onUploadSuccess(String bucket, String anotherPath, String remotePath) {
        // Stores the remote URL under the reported path and continues the chain; the gift is
        // submitted only when the final upload completes.
        uploadedUrls.put(anotherPath, remotePath);
        if (uploadPendingImages()) {
            submitEnvelope();
        }
    }

    @Override
    public void onUploadFailure(String bucket, String objectKey, String localFilePath) {
        // Already uploaded photos stay in uploadedUrls, so pressing submit again resumes with the
        // photo that failed.
        if (binding != null && binding.btnSubmit != null) {
            binding.btnSubmit.setEnabled(true);
        }
        hideLoading();
        showError("图片上传失败，请重新尝试！");
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the location client before the base class tears down, and nulls it so
        // it is not released twice.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the payment screen closes this one; any other result leaves the
        // form open with the button already enabled.
        if (NumberUtils.isEqual((Comparable) resultCode, (Comparable) RESULT_OK)) {
            if (NumberUtils.isEqual((Comparable) requestCode, (Comparable) REQUEST_CODE_PAY)) {
                showError("发布成功");
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back always asks for confirmation; the dialog is built once and reused.
        if (exitDialog == null) {
            exitDialog = new IOSDialogUtils.Builder(getContext())
                    .setTitle("确认退出编辑")
                    .setPositiveText("取消")
                    .useDefaultPositiveTextColor()
                    .setNegativeButton("退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Calls the base implementation directly, since this class's
                            // onBackPressed would only show the dialog again.
                            PublishGiftActivity.super.onBackPressed();
                        }
                    })
                    .create();
        }
        exitDialog.show();
    }

    public static Intent createIntent(Context packageContext, Integer giftId, String payment) {
        Intent intent = new Intent();
        intent.setClass(packageContext, PublishGiftActivity.class);
        // giftId is left out when null, which initParams reads as a new gift.
        if (giftId != null) {
            intent.putExtra(GIFT_ID_KEY, giftId);
        }
        // A null payment is still put; initParams then falls back to the default list.
        intent.putExtra(PAYMENT_KEY, payment);
        return intent;
    }
}
