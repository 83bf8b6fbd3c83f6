/*
 * Previews a demand that another screen serialized to JSON, showing its photos in a horizontal
 * strip along with its reward, and lets the user go back and change it. Three values travel
 * together through newIntent, initParams, onNewIntent and onSaveInstanceState: the JSON, the quick
 * flag and the published flag. initViews parses the JSON into draftDemand and rebuilds the views
 * from these fields. When published is true, the right title action closes the screen; otherwise
 * it turns the parsed demand into a DraftRequest and hands it to the presenter.
 */
package com.lannedex.yibang.ui.trade.demand.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.base.config.DemandConfig;
import com.lannedex.yibang.databinding.ActivityPublishDemandResultBinding;
import com.lannedex.yibang.domain.trade.DemandSaveDo;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PublishDemandResultActivity extends BaseActivity<PublishResultPresenter, ActivityPublishDemandResultBinding> implements BaseQuickAdapter.OnItemClickListener, PublishResultContract.View {

    private static final String KEY_IS_QUICK = "isQuick";
    private static final String KEY_DEMAND_DATA = "demandData";
    private static final String KEY_IS_SUCCESS = "isSuccess";
    /**
     * Chooses the draft item type in submitDraft and is forwarded to the publishing screen.
     */
    private boolean quickMode;
    /**
     * Parsed from demandDataJson in initViews. It stays null when no JSON arrived, which makes
     * submitDraft do nothing.
     */
    private DemandSaveDo draftDemand;
    /**
     * The JSON, not the parsed object, is what gets saved and passed to the publishing screen, so
     * this is the copy that survives recreation.
     */
    private String demandDataJson;
    private TradeImageAdapter imageAdapter;
    private NormaDividerItemDecoration photoDivider;
    /**
     * Selects the right-hand action: finish when true, save to drafts when false. It is also bound
     * into the layout.
     */
    private boolean published;

    public static Intent newIntent(Context context, DemandSaveDo demandDraft, boolean quickMode, boolean published) {
        Intent intent = new Intent();
        intent.setClass(context, PublishDemandResultActivity.class);
        intent.putExtra(KEY_IS_QUICK, quickMode);
        intent.putExtra(KEY_IS_SUCCESS, published);
        // Without a draft the extra is absent, so initViews sets only the title and the right-hand
        // text.
        if (demandDraft != null) {
            intent.putExtra(KEY_DEMAND_DATA, ToolGson.getInstance().toJson(demandDraft));
        }
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The fields are replaced before initViews runs again, because it reads them to rebuild
        // the screen for the new demand.
        if (intent != null) {
            quickMode = intent.getBooleanExtra(KEY_IS_QUICK, false);
            published = intent.getBooleanExtra(KEY_IS_SUCCESS, false);
            demandDataJson = intent.getStringExtra(KEY_DEMAND_DATA);
        }
        initViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_demand_result;
    }

    @Override
    public void initViews() {
        // 设置标题
        setToolbarTitle("发布求助");
        // 设置右侧文字
        if (published) {
            setRightText("完成", this);
        } else {
            setRightText("存入草稿箱", this);
        }
        // 绑定界面
        binding.setClickHandler(this);
        // 初始化数据
        if(StringUtils.isNotEmpty(demandDataJson)) {
            // The JSON is parsed again on each initViews call, so a new intent replaces the demand
            // shown before.
            draftDemand= ToolGson.getInstance().fromJson(demandDataJson, DemandSaveDo.class);
            ArrayList<AlbumFile> mAlbumFiles = draftDemand.getAlbumFileList();
            ArrayList<String> imagePaths = new ArrayList<>();
            for (AlbumFile mAlbumFile: mAlbumFiles){
                String path = mAlbumFile.getPath();
                if (StringUtils.startsWithAny(path, "http://", "https://")) {
                    imagePaths.add(path);
                } else {
                    imagePaths.add("file://" + path);
                }
            }

            imageAdapter = new TradeImageAdapter(R.layout.item_trade_image, imagePaths);

            // The divider is created and added only once. initViews runs again on each new intent,
            // and adding a second decoration would stack the spacing between photos.
            if (photoDivider == null) {
                photoDivider = new NormaDividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL, R.color.joy_white, 10);
                binding.photoList.addItemDecoration(photoDivider);
            }
            binding.photoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            imageAdapter.bindToRecyclerView(binding.photoList);
            imageAdapter.setOnItemClickListener(this);

            BigDecimal priceValue = draftDemand.getPrice();
            // The reward is formatted and bound only when the draft carries a price.
            if(NumberUtils.isNotNull(priceValue)) {
                String priceText = JoyUtils.formatPrice(priceValue);
                binding.setReward(priceText);
            }

            binding.setDemand(draftDemand);
            binding.setSuccess(published);
        }
    }

    @Override
    public int getPageCode() {
        return 13;
    }

    @Override
    public void onConsumeInsets(Rect outRect) {
        applyTopInset(outRect, new int[]{R.id.rl_toolbar_parent});
    }

    @Override
    public boolean initParams(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            quickMode = savedInstanceState.getBoolean(KEY_IS_QUICK, false);
            published = savedInstanceState.getBoolean(KEY_IS_SUCCESS, false);
            demandDataJson = savedInstanceState.getString(KEY_DEMAND_DATA);
        } else {
            final Intent intent = getIntent();
            if (intent != null) {
                quickMode = intent.getBooleanExtra(KEY_IS_QUICK, false);
                published = intent.getBooleanExtra(KEY_IS_SUCCESS, false);
                demandDataJson = intent.getStringExtra(KEY_DEMAND_DATA);
            }
        }
        return super.initParams(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_DEMAND_DATA, demandDataJson);
        outState.putBoolean(KEY_IS_QUICK, quickMode);
        outState.putBoolean(KEY_IS_SUCCESS, published);
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.btn_change:
                // 修改求助问题
                startActivity(PublishDemandActivity.newIntent(getContext(), 0, 0, 0, false, quickMode, demandDataJson));
                break;
            case R.id.tv_title_right:
                if(published) {
                    // 完成
                    setResult(-999);
                    finish();
                } else {
                    // 提交草稿箱
                    submitDraft();
                }
                break;
        }
    }

    private void submitDraft() {
        if (draftDemand != null) {
            // The request is filled field by field from the parsed demand; its photo, category,
            // city, district and price are copied as they are.
            DraftRequest demand = new DraftRequest();
            demand.setDraftTitle(draftDemand.getTitle());
            demand.setDraftContent(draftDemand.getContent());
            // Quick mode marks the draft with the emergent item type; otherwise it uses the plain
            // demand type.
            if (quickMode) {
                demand.setItemType("itemEmergentDemand");
            } else {
                demand.setItemType("itemDemand");
            }
            demand.setItemPhoto(draftDemand.getPhoto());
            String longitude = Utils.getPreference().getString("locationLongitude");
            String latitude = Utils.getPreference().getString("locationLatitude");
            // Coordinates come from the stored location preferences. 0 is the fallback given to
            // parseOrDefault when a stored value is missing or cannot be parsed.
            demand.setItemLat(NumberUtils.parseOrDefault(latitude, 0d));
            demand.setItemLng(NumberUtils.parseOrDefault(longitude, 0d));
            demand.setAppCategory(draftDemand.getCategoryId());
            demand.setItemCity(draftDemand.getDemandScopeCityCode());
            demand.setItemDistrinct(draftDemand.getDemandScopeDistrictCode());
            demand.setItemPrice(draftDemand.getPrice());
            // A blank end time skips parsing, and the request is sent without an end time.
            if(StringUtils.isNotBlank(draftDemand.getEndTime())) {
                SimpleDateFormat dateFormat = DemandConfig.dateFormat.get();
                try {
                    Date date = dateFormat.parse(draftDemand.getEndTime());
                    if(date != null) {
                        demand.setItemEndTime(date.getTime());
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // The start time is the moment of submission, in epoch milliseconds.
            long timeInMillis = Calendar.getInstance().getTimeInMillis();
            demand.setItemSatrtTime(timeInMillis);
            presenter.submitDraft(demand);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks from the photo strip open the image viewer, which receives the whole list
        // and the tapped position.
        if (adapter instanceof TradeImageAdapter) {
            List<String> images = imageAdapter.getData();
            int size = CollectionUtils.sizeOf(images);
            if (position > size) {
                position = size - 1;
            }
            startActivity(ImageSeeActivity.newIntent(getContext(), images, position));
        }
    }

    /**
     * Contract callback for a successful result. It only shows a toast and leaves the screen open.
     */
    @Override
    public void showResult() {
        showToast("添加模板成功!");
    }
}
