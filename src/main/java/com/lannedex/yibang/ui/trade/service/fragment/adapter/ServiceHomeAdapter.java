/*
 * Drives a multi-type home list in which each entity's item type picks one of five layouts: 0 a
 * service card, 1 a category grid, 2 a nearby-services banner, 3 and 4 rows with nothing bound.
 * The adapter holds the bind state. nearbyCount feeds the banner text, and userCache supplies
 * publisher details to service cards, so users must be added through addUser or addUsers.
 * categoryCache keeps the lists that ServiceCategoryManager loads, keyed by selectedCategoryId. A
 * single ServiceHomeGridAdapter is created on the first grid bind and refilled afterwards, and
 * getCategory reads the same cached list to map a grid position back to a category.
 */
package com.lannedex.yibang.ui.trade.service.fragment.adapter;

import android.view.View;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AppConstants;
import com.lannedex.yibang.base.config.Config;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.dao.manager.ServiceCategoryManager;
import com.lannedex.yibang.domain.service.Service;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.SGridView;

import java.math.RoundingMode;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServiceHomeAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter {
    /**
     * Stays null until setNearbyCount is called.
     */
    private Integer nearbyCount;
    /**
     * Starts at AppConstants.ninetyNineCode, which the grid case treats as the hot-category list
     * rather than a sub-category id.
     */
    private Integer selectedCategoryId = AppConstants.ninetyNineCode;
    private final ServiceCategoryManager categoryManager;
    private Map<Integer, List<ServiceCategoryDo>> categoryCache;
    /**
     * Keyed by user id, so adding a user whose id is already present replaces the earlier entry.
     */
    private Map<Integer, UserInfo> userCache;

    private ServiceHomeGridAdapter gridAdapter;
    private View.OnClickListener listener;

    public ServiceHomeAdapter(List data) {
        this(data, null);
    }

    public ServiceHomeAdapter(List<T> data, View.OnClickListener listener) {
        super(data);
        addItemType(0, R.layout.item_old_service);
        addItemType(1, R.layout.item_service_grid);
        addItemType(2, R.layout.item_service_img);
        addItemType(3, R.layout.layout_service_category_list_no_data);
        addItemType(4, R.layout.item_service_txt);

        categoryManager = new ServiceCategoryManager(mContext);
        categoryCache = new HashMap<>();
        userCache = new LinkedHashMap<>();

        this.listener = listener;
    }

    /**
     * The cast to T is unchecked; every item must be an instance of T.
     */
    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindEntity(helper, (T) item);
    }

    protected void bindEntity(BaseViewHolder helper, T item) {
        switch (helper.getItemViewType()) {
            case 2:
                SimpleDraweeView iconView = helper.getView(R.id.sdv_icon);

                String imagePath = Utils.getPreference().getString("serviceNearCountImagePath");
                String url = JoyUtils.buildImageUrl(imagePath, R.mipmap.iv_nearby_service);
                // the tag holds the url already loaded into the view
                String loadedUrl = (String) iconView.getTag();
                // Loads only when no URL is recorded yet or the new URL does not contain the
                // recorded one, so rebinding with an unchanged URL skips the load. The load runs
                // without animation.
                if (loadedUrl == null || StringUtils.notContains(url, loadedUrl)) {
                    ImageLoaderOptions.Builder builder = new ImageLoaderOptions.Builder(iconView, url);
                    builder.setDontAnimate(true);
                    ImageLoaderOptions opts = builder.build();
                    ImageLoaderManager.getInstance().loadImage(opts);
                }
                iconView.setTag(url);
                // A null nearbyCount shows AppConstants.zeroStatus in the text instead.
                helper.setText(R.id.tv_service_count, "精选附近" + NumberUtils.defaultIfNull(nearbyCount, AppConstants.zeroStatus) + "个服务");
                break;
            case 4:
                break;
            case 3:
                break;
            case 0: {
                Service service = (Service) item;
                helper.setText(R.id.tv_service_name, service.getServiceTitle());
                // The price is truncated toward zero to AppConstants.twoStatus decimal places
                // rather than rounded; for example, with a scale of 2, 12.349 shows as 12.34
                // before the unit suffix.
                helper.setText(R.id.tv_price, service.getServicePrice().setScale(AppConstants.twoStatus, RoundingMode.DOWN).toString() + "元/" + service.getServiceUnit());

                UserInfo user = userCache.get(service.getServiceUserId());
                if (user != null) {
                    helper.setText(R.id.tv_name, user.getUserNickName());
                    // A null sex or auth status counts as zeroStatus. Only a value equal to
                    // twoStatus selects the women icon or shows each auth badge.
                    helper.setImageResource(R.id.iv_sex, NumberUtils.isEqual(NumberUtils.defaultIfNull(user.getUserSex(), AppConstants.zeroStatus), AppConstants.twoStatus) ? R.mipmap.icon_women : R.mipmap.icon_man);
                    helper.setGone(R.id.tv_auth, NumberUtils.isEqual(NumberUtils.defaultIfNull(user.getRealAuthStatus(), AppConstants.zeroStatus), AppConstants.twoStatus));
                    helper.setGone(R.id.iv_sesame_credit, NumberUtils.isEqual(NumberUtils.defaultIfNull(user.getZmxyAuthStatus(), AppConstants.zeroStatus), AppConstants.twoStatus));
                } else {
                    helper.setText(R.id.tv_name, "");
                    helper.setGone(R.id.tv_auth, false);
                    helper.setImageResource(R.id.iv_sex, R.mipmap.icon_man);
                    helper.setGone(R.id.iv_sesame_credit, false);
                }

                // The category name comes from ServiceCategoryConfig's cache and is left empty
                // when no entry is found.
                ServiceCategoryDo category = ServiceCategoryConfig.getCachedCategory(service.getServiceCategory());
                if (category != null) {
                    helper.setText(R.id.tv_category_name, category.getName());
                } else {
                    helper.setText(R.id.tv_category_name, "");
                }

                String serviceUrls = service.getServicePhoto();
                SimpleDraweeView simpleDraweeView = helper.getView(R.id.sdv_icon);
                // The photo field is a comma-separated list; for example, "a,b,c" splits into
                // three entries and takes the grid branch, while "a" shows a single image.
                if (StringUtils.allNotBlankObjects(serviceUrls)) {
                    String[] urls = serviceUrls.split(",");
                    // three or more photos are shown as a grid, otherwise only the first one
                    if (urls.length >= 3) {
                        helper.setGone(R.id.sdv_icon, false);
                        helper.setGone(R.id.sgv_content, true);

                        SGridView sgv_content = helper.getView(R.id.sgv_content);
                        List<String> datas = JoyUtils.buildImageUrls(serviceUrls, Config.imageServerUrl, R.mipmap.nomal_icon, AppConstants.threeStatus);
                        // A new square, corner-rounded ImageRadiusAdapter with no click listener
                        // is built on every bind.
                        sgv_content.setAdapter(new ImageRadiusAdapter(1, datas, mContext, ImageRadiusAdapter.TYPE_RADIUS, null));
                        sgv_content.setEnabled(false);
                        sgv_content.dispathTouch(false);
                    } else {
                        helper.setGone(R.id.sgv_content, false);
                        helper.setGone(R.id.sdv_icon, true);

                        String imageUrl = null;
                        if (CollectionUtils.hasElements(urls)) {
                            imageUrl = urls[0];
                        }
                        imageUrl = StringUtils.allNotBlankObjects(imageUrl) ? JoyUtils.getImageUrl(imageUrl) + "?x-oss-process=image/resize,w_660/quality,Q_50" : "res://com.lannedex.yibang/" + R.mipmap.nomal_banner_icon;
                        ImageLoaderOptions opts1 = ImageLoaderManager.createOptions(simpleDraweeView, imageUrl);
                        ImageLoaderManager.getInstance().loadImage(opts1);
                    }
                } else {
                    // With no photo string, both image views are hidden.
                    helper.setGone(R.id.sdv_icon, false);
                    helper.setGone(R.id.sgv_content, false);
                }
            }
            break;
            case 1:
                // An empty or missing cache entry triggers a load: the hot list for
                // ninetyNineCode, otherwise the sub-categories of the selected id. An empty result
                // is stored but loaded again on the next bind.
                List<ServiceCategoryDo> categories = categoryCache.get(selectedCategoryId);
                if (CollectionUtils.isEmpty(categories)) {
                    if (NumberUtils.isEqual(AppConstants.ninetyNineCode, selectedCategoryId)) {
                        categories = categoryManager.loadHotCategories();
                    } else {
                        categories = categoryManager.loadSubCategories(selectedCategoryId);
                    }
                    categoryCache.put(selectedCategoryId, categories);
                }

                GridView gridView = helper.getView(R.id.gv_content);
                // The first grid bind creates the adapter with the click listener. Later binds
                // only swap its categories, and setAdapter is repeated on each bind.
                if (gridAdapter == null) {
                    gridAdapter = new ServiceHomeGridAdapter(R.layout.item_service_grid_item, categories, mContext, listener);
                } else {
                    gridAdapter.setCategories(categories);
                }
                gridView.setAdapter(gridAdapter);
                break;
        }
    }

    /**
     * Rebinding the whole list makes the grid row load or fetch from the cache the list for the
     * new id.
     */
    public void setSelectedCategoryId(Integer selectedCategoryId) {
        this.selectedCategoryId = selectedCategoryId;
        notifyDataSetChanged();
    }

    public Integer getSelectedCategoryId() {
        return selectedCategoryId;
    }

    /**
     * Returns null when no non-empty list is cached for the current id; a position past the list's
     * end throws.
     */
    public ServiceCategoryDo getCategory(int position) {
        List<ServiceCategoryDo> categories = categoryCache.get(selectedCategoryId);
        return CollectionUtils.allNotEmpty(categories) ? categories.get(position) : null;
    }

    /**
     * Does not notify, so the banner text changes on its next bind.
     */
    public void setNearbyCount(int nearbyCount) {
        this.nearbyCount = nearbyCount;
    }

    public void addUsers(List<UserInfo> users) {
        if (!CollectionUtils.isEmpty(users)) {
            for (UserInfo user : users) {
                addUser(user);
            }
        }
    }

    /**
     * Null users are ignored.
     */
    public void addUser(UserInfo user) {
        if (user != null) {
            userCache.put(user.getUserId(), user);
        }
    }
}
