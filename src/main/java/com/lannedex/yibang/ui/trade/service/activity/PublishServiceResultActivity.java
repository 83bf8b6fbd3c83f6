/*
 * Shows a service the user has just filled in and offers either to close the screen or to save it
 * as a draft. The service arrives as Gson JSON of a ServiceSaveDo along with two flags, quick and
 * isSuccess; initParams, onNewIntent and onSaveInstanceState all use the same three keys. initView
 * decodes the JSON and binds the photos, the price and the whole object to the layout. The right
 * toolbar action finishes with a result code when isSuccess is set, and otherwise builds a
 * DraftRequest that is sent through presenter.submitDraft. The change button reopens
 * PublishServiceActivity with the original JSON.
 */
package com.lannedex.yibang.ui.trade.service.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityPublishServiceResultBinding;
import com.lannedex.yibang.domain.trade.ServiceSaveDo;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.ui.base.activity.ImageSeeActivity;
import com.lannedex.yibang.ui.trade.activity.contract.PublishResultContract;
import com.lannedex.yibang.ui.trade.activity.presenter.PublishResultPresenter;
import com.lannedex.yibang.ui.trade.adapter.TradeImageAdapter;
import com.lannedex.yibang.ui.trade.service.api.request.DraftRequest;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.NormaDividerItemDecoration;
import com.yanzhenjie.album.AlbumFile;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发布服务结果界面
 */
public class PublishServiceResultActivity extends BaseActivity<PublishResultPresenter, ActivityPublishServiceResultBinding> implements BaseQuickAdapter.OnItemClickListener, PublishResultContract.View {
    /**
     * These keys are shared by the intent builders, initParams, onNewIntent and
     * onSaveInstanceState; renaming one breaks restoring.
     */
    private static final String KEY_IS_QUICK = "isQuick";
    private static final String KEY_SERVICE_DATA = "serviceData";
    private static final String KEY_IS_SUCCESS = "isSuccess";
    private TradeImageAdapter imageAdapter;
    /**
     * Chooses the draft item type in saveDraft and is passed on when the service is reopened for
     * editing.
     */
    private boolean quick;
    /**
     * The JSON form of the service as received. It is what gets saved and passed on, while
     * serviceData is decoded from it in initView.
     */
    private String serviceJson;
    /**
     * Null until initView decodes serviceJson; while it is null, saveDraft does nothing.
     */
    private ServiceSaveDo serviceData;
    private boolean isSuccess;

    /**
     * Carries only the quick flag, so isSuccess reads false and no service data is present: the
     * draft label is shown and nothing is bound.
     */
    public static Intent createIntent(Context context, boolean isQuick) {
        Intent intent = new Intent();
        intent.setClass(context, PublishServiceResultActivity.class);
        intent.putExtra(KEY_IS_QUICK, isQuick);
        return intent;
    }

    /**
     * When serviceData is null the data extra is left out, and initView then skips all binding.
     */
    public static Intent createResultIntent(Context context, ServiceSaveDo serviceData, boolean isQuick, boolean isSuccess) {
        Intent intent = new Intent();
        intent.setClass(context, PublishServiceResultActivity.class);
        intent.putExtra(KEY_IS_QUICK, isQuick);
        intent.putExtra(KEY_IS_SUCCESS, isSuccess);
        if (serviceData != null) {
            intent.putExtra(KEY_SERVICE_DATA, ToolGson.getInstance().toJson(serviceData));
        }
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_service_result;
    }

    @Override
    public void initView() {
        setToolbarTitle("发布服务");
        // The label for the same right-hand button depends on the mode that onNoDoubleClick later
        // switches on.
        if (isSuccess) {
            setRightText("完成", this);
        } else {
            setRightText("存入草稿箱", this);
        }
        binding.setClickListener(this);
        if (StringUtils.allNotBlankObjects(serviceJson)) {
            serviceData = ToolGson.getInstance().fromJson(serviceJson, ServiceSaveDo.class);
            ArrayList<AlbumFile> albumFileList = serviceData.getAlbumFileList();
            ArrayList<String> pathList = new ArrayList<>();
            for (AlbumFile file : albumFileList) {
                String path = file.getPath();
                // remote images keep their URL, local ones are loaded from the file system
                if (StringUtils.startsWithAny(path, "http://", "https://")) {
                    pathList.add(path);
                } else {
                    pathList.add("file://" + path);
                }
            }
            // imageAdapter is null only on the first call. onNewIntent calls initView again, so
            // the divider is added once and not stacked on every call.
            if (imageAdapter == null) {
                binding.rvServicePhoto.addItemDecoration(new NormaDividerItemDecoration(getContext(),
                        LinearLayoutManager.HORIZONTAL,
                        R.color.joy_white, 10));
            }
            // A fresh adapter replaces any previous one each time, so the image list follows the
            // latest JSON.
            imageAdapter = new TradeImageAdapter(R.layout.item_trade_image, pathList);
            binding.rvServicePhoto.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            imageAdapter.bindToRecyclerView(binding.rvServicePhoto);
            imageAdapter.setOnItemClickListener(this);

            BigDecimal servicePrice = serviceData.getServicePrice();
            // The price is bound only when it passes NumberUtils.isValid; otherwise the binding
            // keeps whatever price it had before.
            if (NumberUtils.isValid(servicePrice)) {
                String priceString = JoyUtils.formatPrice(servicePrice);
                binding.setPrice(priceString);
            }
            binding.setServiceSaveDo(serviceData);
            binding.setModify(isSuccess);
        }
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect insets) {
        applyTopInset(insets, R.id.rl_toolbar_parent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            quick = intent.getBooleanExtra(KEY_IS_QUICK, false);
            isSuccess = intent.getBooleanExtra(KEY_IS_SUCCESS, false);
            serviceJson = intent.getStringExtra(KEY_SERVICE_DATA);
        }
        initView();
    }
    @Override
    public boolean initParams(@Nullable Bundle arguments) {
        // Arguments take precedence over the launching intent, and both are read with the same
        // keys that onSaveInstanceState writes.
        if (arguments != null) {
            quick = arguments.getBoolean(KEY_IS_QUICK, false);
            isSuccess = arguments.getBoolean(KEY_IS_SUCCESS, false);
            serviceJson = arguments.getString(KEY_SERVICE_DATA);
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                quick = intent.getBooleanExtra(KEY_IS_QUICK, false);
                isSuccess = intent.getBooleanExtra(KEY_IS_SUCCESS, false);
                serviceJson = intent.getStringExtra(KEY_SERVICE_DATA);
            }
        }
        return super.initParams(arguments);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_SERVICE_DATA, serviceJson);
        outState.putBoolean(KEY_IS_QUICK, quick);
        outState.putBoolean(KEY_IS_SUCCESS, isSuccess);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:

                if (isSuccess) {
                    // In success mode the action only closes the screen and returns result code
                    // -999 to the caller; in draft mode the screen stays open after the request is
                    // submitted.
                    setResult(-999);
                    finish();
                } else {
                    saveDraft();
                }
                break;
            case R.id.btn_change:
                // Sends the untouched serviceJson and the quick flag so the edit screen starts
                // from the same data.
                Intent intent = PublishServiceActivity.buildFullIntent(getContext(), 0, 0, 0, false, quick, serviceJson);
                startActivity(intent);
                break;
        }
    }

    private void saveDraft() {
        if (serviceData != null) {
            DraftRequest draftRequest = new DraftRequest();
            draftRequest.setDraftTitle(serviceData.getServiceTitle());
            draftRequest.setDraftContent(serviceData.getServiceContent());
            if (quick) {
                // The quick flag picks one of two fixed item types for the draft.
                draftRequest.setItemType("itemEmergentDemand");
            } else {
                draftRequest.setItemType("itemDemand");
            }

            draftRequest.setItemPhoto(serviceData.getServicePhoto());
            // Both coordinates are read from stored preferences and parsed with 0.0 passed as the
            // default value.
            String longitude = Utils.getPreference().getString("locationLongitude");
            draftRequest.setItemLat((Double) NumberUtils.parseNumber(Utils.getPreference().getString("locationLatitude"), (Number) Double.valueOf(0.0)));
            draftRequest.setItemLng((Double) NumberUtils.parseNumber(longitude, (Number) Double.valueOf(0.0)));
            draftRequest.setAppCategory(serviceData.getCategoryId());
            draftRequest.setItemCity(serviceData.getServiceScopeCityCode());
            draftRequest.setItemDistrinct(serviceData.getServiceScopeDistrictCode());
            draftRequest.setItemPrice(serviceData.getServicePrice());
            // Both calendars start from the current date and time with minutes, seconds and
            // milliseconds cleared; only the hour is set after that.
            if (StringUtils.allNotBlankObjects(serviceData.getServiceTime())) {
                Calendar startTime = Calendar.getInstance();
                startTime.set(Calendar.MINUTE, 0);
                startTime.set(Calendar.SECOND, 0);
                startTime.set(Calendar.MILLISECOND, 0);
                Calendar endTime = Calendar.getInstance();
                endTime.set(Calendar.MINUTE, 0);
                endTime.set(Calendar.SECOND, 0);
                endTime.set(Calendar.MILLISECOND, 0);
                // The all-day value maps to hours 0 and 23. Any other value must look like
                // "08:00~18:30", which gives a start hour of 8 and an end hour of 18, and its
                // minutes are dropped.
                if (StringUtils.isEqual(serviceData.getServiceTime(), "全天")) {
                    startTime.set(Calendar.HOUR_OF_DAY, 0);
                    endTime.set(Calendar.HOUR_OF_DAY, 23);
                } else {
                    String[] times = serviceData.getServiceTime().split("~");
                    String startHour = times[0].split(":")[0];
                    String endHour = times[1].split(":")[0];
                    startTime.set(Calendar.HOUR_OF_DAY, Integer.valueOf(startHour));
                    endTime.set(Calendar.HOUR_OF_DAY, Integer.valueOf(endHour));
                }
                draftRequest.setItemSatrtTime(startTime.getTimeInMillis());//服务开始时间
                draftRequest.setItemEndTime(endTime.getTimeInMillis());//服务结束时间
            } else {
                // Without a service time the start is the current instant, with nothing truncated,
                // and no end time is set.
                draftRequest.setItemSatrtTime(Calendar.getInstance().getTimeInMillis());//服务开始时间
            }

            presenter.submitDraft(draftRequest);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof TradeImageAdapter) {
            List<String> imageList = imageAdapter.getData();
            int imageSize = CollectionUtils.sizeOf(imageList);
            // Example: position 5 with 3 images gives index 2. A position equal to the size is
            // passed through unchanged.
            int showIndex = position > imageSize ? imageSize - 1 : position;
            startActivity(ImageSeeActivity.newIntent(getContext(), imageList, showIndex));
        }
    }

    @Override
    public void showResult() {
        showToast("添加模板成功!");
    }
}
