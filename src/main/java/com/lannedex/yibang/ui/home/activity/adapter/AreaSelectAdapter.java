/*
 * Backs a multi-type region picker with provinces (TYPE_AREA), cities, district grid rows, titles
 * and a location header. It works like an accordion: at most one province and one city within it
 * are open at a time. The selected* fields record which are open, and positions are corrected when
 * a row above collapses. Each district row holds a nested four-column RecyclerView driven by
 * AreaDistrictAdapter, which is fed from districtCache by parent code. District taps go to the
 * listener given at construction. The location header text follows locateState, set through
 * setLocateInfo.
 */
package com.lannedex.yibang.ui.home.activity.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.AreaGridItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *          区域选择列表适配器
 */
public class AreaSelectAdapter extends BaseMultiItemQuickAdapter {

    /**
     * View types registered against layouts in the constructor; each item's type picks its branch
     * in bindItem.
     */
    public static final int TYPE_AREA = 0;
    public static final int TYPE_CITY = 1;
    public static final int TYPE_DISTRICT = 2;
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_LOCATION = 4;

    /**
     * Attached to every nested district adapter, so it receives district cell taps rather than
     * province or city taps.
     */
    private final OnItemClickListener itemClickListener;

    private AreaManager areaManager;

    private String locatedDistrict;
    private String locatedProvince;

    private String locatedCity;
    private String locatedCityCode;
    /**
     * Selects the location header text: 111 shows the locating string, 666 shows the failed string
     * and 888 shows locatedCity. Any other value leaves the text untouched.
     */
    private int locateState = 111;
    /**
     * Adapter position of the open province, or null when none is open; kept together with
     * selectedProvince.
     */
    private Integer selectedProvincePosition;
    private Area selectedProvince;
    /**
     * Adapter position of the open city inside the open province, or null; reset whenever the
     * province changes.
     */
    private Integer selectedCityPosition;
    private Area selectedCity;
    /**
     * District lists keyed by parent code, read when binding district rows.
     */
    private Map<String, List<Area>> districtCache;
    /**
     * Created once and shared by all nested district grids.
     */
    private AreaGridItemDecoration gridDecoration;

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindItem(helper, (MultiItemEntity) item);
    }

    public AreaSelectAdapter(List<MultiItemEntity> data, OnItemClickListener listener) {
        super(data);
        addItemType(TYPE_AREA, R.layout.item_select_area);
        addItemType(TYPE_CITY, R.layout.item_select_area_city);
        addItemType(TYPE_DISTRICT, R.layout.item_select_area_district);
        addItemType(TYPE_TITLE, R.layout.item_select_area_title);
        addItemType(TYPE_LOCATION, R.layout.cp_view_locate_city);

        districtCache = new HashMap<>(6);
        itemClickListener = listener;
    }

    protected void bindItem(BaseViewHolder holder, MultiItemEntity itemEntity) {
        switch (holder.getItemViewType()) {
            case TYPE_TITLE:
                break;
            case TYPE_AREA:
            case TYPE_CITY:
                Area areaEntity = (Area) itemEntity;
                holder.setText(R.id.tv_title, areaEntity.getAreaName());
                holder.setImageResource(R.id.iv_right, R.mipmap.right_arrow);
                // The listener reads the position at click time through getAdapterPosition,
                // because expanding and collapsing shift rows after binding.
                if (holder.itemView != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            int position = holder.getAdapterPosition();
                            if (NumberUtils.isEqual(holder.getItemViewType(), TYPE_AREA)) {
                                if (selectedProvince != null) {
                                    // Tapping the open province closes it. Its open city goes with
                                    // it, so the city's expanded flag and selection are cleared as
                                    // well.
                                    if (NumberUtils.isEqual(selectedProvincePosition, position)) {
                                        collapse(position);
                                        selectedProvince = null;
                                        selectedProvincePosition = null;

                                        if (selectedCity != null) {
                                            selectedCity.setExpanded(false);
                                        }
                                        selectedCity = null;
                                        selectedCityPosition = null;
                                    } else {
                                        // After the old province collapses, rows below it move up
                                        // by its city count plus the open city's district rows.
                                        // For example, with a province at 2, cities at 3, 4 and 6,
                                        // and city 4 open with a district row at 5, a tap on the
                                        // province at 7 gives 7 - 3 - 1 = 3.
                                        collapse(selectedProvincePosition);
                                        int targetPosition = position;

                                        // items below the collapsed province move up by its expanded children
                                        if (targetPosition > selectedProvincePosition) {
                                            List provinceSubItems = selectedProvince.getSubItems();
                                            if (CollectionUtils.allNotEmpty(provinceSubItems)) {
                                                targetPosition -= provinceSubItems.size();
                                            }

                                            if (selectedCity != null) {
                                                List citySubItems = selectedCity.getSubItems();
                                                if (CollectionUtils.allNotEmpty(citySubItems)) {
                                                    targetPosition -= citySubItems.size();
                                                }
                                            }
                                        }

                                        expand(targetPosition);
                                        selectedProvince = areaEntity;
                                        selectedProvincePosition = targetPosition;

                                        // The new province opens with its cities collapsed.
                                        // Clearing the old city's flag keeps it from reappearing
                                        // expanded when its province is reopened.
                                        if (selectedCity != null) {
                                            selectedCity.setExpanded(false);
                                            selectedCity = null;
                                            selectedCityPosition = null;
                                        }
                                    }
                                } else {
                                    expand(position);
                                    selectedProvince = areaEntity;
                                    selectedProvincePosition = position;
                                }
                            } else if (NumberUtils.isEqual(holder.getItemViewType(), TYPE_CITY)) {
                                // Same accordion rule for cities inside the open province. For
                                // example, with city 3 open and one district row at 4, a tap on
                                // the city at 5 expands position 4.
                                if (selectedCity != null) {
                                    if (NumberUtils.isEqual(selectedCityPosition, position)) {
                                        collapse(position);
                                        selectedCity = null;
                                        selectedCityPosition = null;
                                    } else {
                                        collapse(selectedCityPosition);
                                        int targetPosition = position;
                                        if (targetPosition > selectedCityPosition) {
                                            targetPosition -= selectedCity.getSubItems().size();
                                        }
                                        expand(targetPosition);
                                        selectedCity = areaEntity;
                                        selectedCityPosition = targetPosition;
                                    }

                                } else {
                                    expand(position);
                                    selectedCity = areaEntity;
                                    selectedCityPosition = position;
                                }
                            }
                        }
                    });
                }
                break;
            case TYPE_DISTRICT:
                if (areaManager == null) {
                    areaManager = new AreaManager(mContext);
                }

                Area districtParent = (Area) itemEntity;
                String parentCode = districtParent.getParentCode();
                // The lookup may return null or an empty list; the nested adapter receives that
                // value as it is.
                List<Area> districtList = districtCache.get(parentCode);

                if (CollectionUtils.isEmpty(districtList)) {
                }

                // A district row's itemView is itself a RecyclerView. A recycled row keeps its
                // adapter and only gets new data, while a first bind sets up the adapter,
                // decoration and layout manager.
                RecyclerView recyclerView = (RecyclerView) holder.itemView;
                AreaDistrictAdapter districtAdapter = (AreaDistrictAdapter) recyclerView.getAdapter();
                if (districtAdapter == null) {
                    districtAdapter = new AreaDistrictAdapter(R.layout.item_select_area_district_content, districtList);
                    if (gridDecoration == null) {
                        // Four columns, matching the span of the GridLayoutManager created below.
                        gridDecoration = new AreaGridItemDecoration(4, mContext.getResources().getDimensionPixelOffset(R.dimen.px18dp), mContext.getResources().getDimensionPixelOffset(R.dimen.px30dp), true);
                    }
                    // Removing before adding keeps repeated setup from stacking the shared
                    // decoration twice on one RecyclerView.
                    recyclerView.removeItemDecoration(gridDecoration);
                    recyclerView.addItemDecoration(gridDecoration);
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                    // A layout manager already set by the layout is kept, and the cast assumes it
                    // is a GridLayoutManager; one is created only when missing.
                    if (gridLayoutManager == null) {
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
                    }

                    recyclerView.setAdapter(districtAdapter);
                } else {
                    districtAdapter.setNewData(districtList);
                }

                if (itemClickListener != null) {
                    districtAdapter.setOnItemClickListener(itemClickListener);
                }
                break;
            case TYPE_LOCATION:
                // Every known state registers tv_located_city as a child click, so the tap reaches
                // the adapter's child click listener.
                switch (locateState) {
                    case 111:
                        holder.setText(R.id.tv_located_city, R.string.cp_locating);
                        holder.addOnClickListener(R.id.tv_located_city);
                        break;
                    case 666:
                        holder.setText(R.id.tv_located_city, R.string.cp_located_failed);
                        holder.addOnClickListener(R.id.tv_located_city);
                        break;
                    case 888:
                        holder.setText(R.id.tv_located_city, locatedCity);
                        holder.addOnClickListener(R.id.tv_located_city);
                        break;
                }
                break;
        }
    }

    /**
     * The whole list is refreshed so the location header rebinds with the new state and city.
     */
    public void setLocateInfo(int locateState, String province, String district, String city, String cityCode) {
        this.locateState = locateState;
        this.locatedDistrict = district;
        this.locatedProvince = province;
        this.locatedCity = city;
        this.locatedCityCode = cityCode;
        notifyDataSetChanged();
    }

    public Integer getLocateState() {
        return locateState;
    }

    public String getLocatedCity() {
        return locatedCity;
    }

    public String getLocatedCityCode() {
        return locatedCityCode;
    }

}
