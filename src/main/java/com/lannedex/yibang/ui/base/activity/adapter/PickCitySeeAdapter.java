/*
 * Builds the header of an indexable area picker, which shows a "当前：" location line and a
 * three-column grid of areas, and tracks which areas are picked. loadAreas rebuilds the area list
 * from the AreaManager held by AreaConfig for the current areaCode. bindAreaList gives that list
 * and selectedAreas to a PickCityAreaAdapter. selectArea moves the header to another area and
 * reloads, and toggleArea edits the selection. getSelectedCodes, getSelectedNames and
 * setSelectedCodes turn the selection into comma-separated text and back. The int type chooses
 * which of these paths apply.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.config.AreaConfig;
import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.manager.AreaManager;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.SGridView;
import com.lannedex.yibang.widget.recyclerview.decoration.AreaGridItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

/**
 * Header for an indexable list that shows the current location and a grid of areas to pick from.
 * The selection is kept in selectedAreas, keyed by area code. When the "全城" entry's code (the code
 * of the area whose children are listed) is a key, the whole area is treated as selected.
 */
public class PickCitySeeAdapter extends IndexableHeaderAdapter<Area> {

    /**
     * Grid contents. The field is null until loadAreas first runs, because the constructor hands
     * its list only to the superclass, and each load replaces it with a fresh list from the
     * AreaManager.
     */
    private List<Area> areas;
    /**
     * Together with areaCode, this names the area being browsed. selectArea overwrites both, and
     * loadAreas and allCityCode derive the list and the whole-area key from areaCode.
     */
    private String areaName;
    private String areaCode;
    /**
     * Mode flag compared with 1, 3, 4 and 6. In modes 3, 4 and 6 the grid is always shown. Modes 4
     * and 6 get no "全城" entry and keep at most one pick, and mode 3 adds "全城" automatically when
     * every other entry is picked.
     */
    private final int type;
    private final LayoutInflater inflater;
    private final Context context;

    private final BaseQuickAdapter.OnItemClickListener itemClickListener;

    /**
     * This map is handed to the grid adapter through setAreaMap on every bind.
     */
    private Map<String, Area> selectedAreas;
    private View.OnClickListener tagClickListener;

    public PickCitySeeAdapter(Context context, List<Area> datas, String areaName, String areaCode, int type, BaseQuickAdapter.OnItemClickListener itemClickListener) {
        super(null, null, datas);
        this.context = context;
        this.areaName = areaName;
        this.areaCode = areaCode;
        this.type = type;
        this.inflater = LayoutInflater.from(context);
        this.itemClickListener = itemClickListener;
        this.selectedAreas = new HashMap<>();
        // Each click reloads areas first, so the grid reflects the current areaCode. It then hides
        // the list if it is visible (0 equals View.VISIBLE), or otherwise rebinds it and shows it.
        this.tagClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAreas();
                // The tag is the SeeVM that onBindContentViewHolder attached to the area label.
                SeeVM tag = (SeeVM) v.getTag();
                if (tag != null) {
                    if (NumberUtils.isEqual(tag.contentList.getVisibility(), 0)) {
                        tag.contentList.setVisibility(View.GONE);
                    } else {
                        bindAreaList(tag.contentList);
                        tag.contentList.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

    }

    /**
     * HeaderView 的Vm
     */
    class SeeVM extends RecyclerView.ViewHolder {

        TextView locationText;   // 当前位置
        TextView areaText;   //当前行政区
        SGridView contentGrid;

        RecyclerView contentList;   // 城区  List

        public SeeVM(View itemView) {
            super(itemView);
            locationText = (TextView) itemView.findViewById(R.id.tv_location);
            areaText = (TextView) itemView.findViewById(R.id.tv_area);
            contentGrid = (SGridView) itemView.findViewById(R.id.sgv_content);
            contentList = (RecyclerView) itemView.findViewById(R.id.rv_content);
        }
    }

    /**
     * The adapter, three-column layout and decoration are created only on the first bind of a
     * RecyclerView. Later binds just swap in the current areas, so decorations do not stack up.
     * The selection map and click listener are applied again on every call.
     */
    private void bindAreaList(RecyclerView recyclerView) {
        PickCityAreaAdapter adapter = (PickCityAreaAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new PickCityAreaAdapter(R.layout.item_pick_city_area, areas);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
            recyclerView.addItemDecoration(new AreaGridItemDecoration(3, 10, 10, false));
            recyclerView.setAdapter(adapter);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.requestFocus();
        } else {
            adapter.setNewData(areas);
        }
        adapter.setAreaMap(selectedAreas);
        if (itemClickListener != null) {
            adapter.setOnItemClickListener(itemClickListener);
        }
    }

    /**
     * Rebuilds areas for areaCode. An area of type 131, 132 or 133 lists its parent's children
     * (its siblings), and any other area lists its own children. Outside modes 4 and 6, a "全城"
     * entry carrying the listed parent's code goes first, and that code is what allCityCode
     * returns. If areaCode is unknown, the old list is only cleared.
     */
    private void loadAreas() {
        AreaManager areaManager = AreaConfig.areaManagerHolder.get();
        // This guard skips the clear when the list is still null before the first load.
        if (CollectionUtils.allNotEmpty(areas)) {
            areas.clear();
        }
        Area itemArea = areaManager.getAreaByCode(areaCode);
        if (itemArea != null) {
            if (NumberUtils.isIn(itemArea.getAreaType(), new Integer[]{131, 132, 133})) {
                Area parentArea = areaManager.getAreaByCode(itemArea.getParentCode());
                areas = areaManager.getChildAreas(itemArea.getParentCode());
                if (NumberUtils.isNotIn(type, new Integer[]{4, 6})) {
                    // The "全城" entry is named after the parent, because the list holds the
                    // parent's children.
                    String areaName = parentArea.getAreaName();
                    Area allCityArea = new Area(itemArea.getParentCode(), "全城", -1, "", areaName, 1, 1, "");
                    areas.add(0, allCityArea);
                }
            } else {
                areas = areaManager.getChildAreas(itemArea.getAreaCode());
                if (NumberUtils.isNotIn(type, new Integer[]{4, 6})) {
                    Area allCityArea = new Area(areaCode, "全城", -1, "", areaName, 1, 1, "");
                    areas.add(0, allCityArea);
                }
            }
        }
    }

    /**
     * Key under which the "全城" entry is stored: the parent code when the current area has type
     * 131, 132 or 133, and areaCode otherwise. It matches the code loadAreas gives the entry, so
     * both sides agree on what "whole area selected" means.
     */
    private String allCityCode() {
        Area current = AreaConfig.getAreaByCode(areaCode);
        if (current != null && NumberUtils.isIn(current.getAreaType(), new Integer[]{131, 132, 133})) {
            return current.getParentCode();
        }
        return areaCode;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_pick_city_see, parent, false);
        return new SeeVM(view);
    }

    /**
     * The location line is "当前：" followed by the area name. For types 131 to 133 the parent name
     * is prepended, and in mode 1 the parent name stands alone. If areaName or areaCode is blank,
     * only the prefix is shown.
     */
    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Area entity) {
        SeeVM seeVM = (SeeVM) holder;
        StringBuilder builder = new StringBuilder();
        builder.append("当前：");
        if (StringUtils.allNotBlankObjects(areaName, areaCode)) {
            AreaManager areaManager = new AreaManager(context);
            Area currentArea = areaManager.getAreaByCode(areaCode);
            if (currentArea != null) {
                if (NumberUtils.isIn(currentArea.getAreaType(), new Integer[]{131, 132, 133})) {
                    Area parentArea = areaManager.getAreaByCode(currentArea.getParentCode());
                    if (parentArea != null) {
                        builder.append(parentArea.getAreaName());
                    }
                    if (NumberUtils.isNotEqual(type, 1)) {
                        builder.append(currentArea.getAreaName());
                    }
                } else {
                    builder.append(currentArea.getAreaName());
                }
            }
        }

        seeVM.locationText.setText(builder.toString());

        // Modes 3, 4 and 6 show the grid at once. Other modes wire the click toggle, and mode 1
        // additionally hides the label and shows the grid.
        if (NumberUtils.isIn(type, new Integer[]{3, 4, 6})) {
            seeVM.contentList.setVisibility(View.VISIBLE);
            bindAreaList(seeVM.contentList);
        } else {
            seeVM.areaText.setTag(seeVM);
            seeVM.areaText.setOnClickListener(tagClickListener);
            if (NumberUtils.isEqual(type, 1)) {
                seeVM.areaText.setVisibility(View.GONE);
                seeVM.contentList.setVisibility(View.VISIBLE);
                bindAreaList(seeVM.contentList);
            }
        }
    }

    /**
     * Returns null instead of throwing when the list is unloaded, empty or shorter than position.
     * Callers pass a non-negative position.
     */
    public Area getAreaAt(int position) {
        if (CollectionUtils.isEmpty(areas) || CollectionUtils.sizeOf(areas) <= position) {
            return null;
        }
        return areas.get(position);
    }

    /**
     * Moves the header to the given area. In modes 3, 4 and 6, an area of type 131 to 133 becomes
     * the only selection when the mode is 4 or 6 or when StringUtils.notContains(areaCode, its
     * parent code) holds, and the header then moves to its parent. For any other area, the
     * selection is cleared when notContains(areaCode, its code) holds.
     */
    public void selectArea(Area area) {
        if (area != null) {
            if (NumberUtils.isIn(type, new Integer[]{3, 4, 6})) {
                if (NumberUtils.isIn(area.getAreaType(), new Integer[]{131, 132, 133})) {
                    if (NumberUtils.isIn(type, new Integer[]{4, 6})
                            || StringUtils.notContains(areaCode, area.getParentCode())) {
                        selectedAreas.clear();
                        selectedAreas.put(area.getAreaCode(), area);
                    }
                    // The parent lookup can yield null, and the guard below then leaves the header
                    // unchanged.
                    area = AreaConfig.getAreaByCode(area.getParentCode());
                } else {
                    if (StringUtils.notContains(areaCode, area.getAreaCode())) {
                        selectedAreas.clear();
                    }
                }
            }
            if (area != null) {
                areaName = area.getAreaName();
                areaCode = area.getAreaCode();
                // The reload must come before the notify so that the rebind reads the new list.
                loadAreas();
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Flips one area's selection. Toggling the entry whose code matches allCityCode selects every
     * listed area when it was unselected, and clears all otherwise. Modes 4 and 6 clear first, so
     * the lookup below is always empty and a tap always selects.
     */
    public void toggleArea(Area area) {
        if (NumberUtils.isIn(type, new Integer[]{4, 6})) {
            selectedAreas.clear();
        }
        if (area != null) {
            String selectCode = area.getAreaCode();
            String allCode = allCityCode();
            Area selectedArea = selectedAreas.get(selectCode);
            if (StringUtils.containsText(selectCode, allCode)) {
                if (selectedArea == null) {
                    for (Area item : areas) {
                        selectedAreas.put(item.getAreaCode(), item);
                    }
                } else {
                    selectedAreas.clear();
                }
            } else {
                if (selectedArea == null) {
                    selectedAreas.put(selectCode, area);
                    if (NumberUtils.isEqual(type, 3)) {
                        // Mode 3 keeps "全城" in step with the rest. For example, with the list [全城,
                        // A, B] and A selected, selecting B leaves hasAll true and adds the 全城
                        // entry under allCode. Unselecting B then removes both B and 全城.
                        boolean hasAll = true;
                        Area allArea = null;
                        for (Area item : areas) {
                            if (!StringUtils.containsText(item.getAreaCode(), allCode)) {
                                if (selectedAreas.get(item.getAreaCode()) == null) {
                                    hasAll = false;
                                }
                            } else {
                                allArea = item;
                            }
                        }
                        if (hasAll) {
                            selectedAreas.put(allCode, allArea);
                        }
                    }
                } else {
                    selectedAreas.remove(selectCode);
                    if (NumberUtils.isEqual(type, 3) && selectedAreas.get(allCode) != null) {
                        selectedAreas.remove(allCode);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    /**
     * Returns "ALL" when the whole-area key is selected, and "" when nothing is. Otherwise it
     * joins the keys in HashMap order, so {a, b} gives "a,b" or "b,a", and the trailing comma is
     * cut.
     */
    public String getSelectedCodes() {
        if (CollectionUtils.allMapsNotEmpty(selectedAreas)) {
            Area areaAll = selectedAreas.get(allCityCode());
            if (areaAll != null) {
                return "ALL";
            } else {
                Set<Map.Entry<String, Area>> datas = selectedAreas.entrySet();
                StringBuffer buffer = new StringBuffer();
                for (Map.Entry<String, Area> data : datas) {
                    buffer.append(data.getKey()).append(",");
                }
                int len = buffer.length();
                if (len > 0) {
                    buffer.setLength(len - 1);
                }
                return buffer.toString();
            }
        }
        return "";
    }

    /**
     * Works like getSelectedCodes, but joins area names and returns "全城" for the whole area.
     */
    public String getSelectedNames() {
        if (CollectionUtils.allMapsNotEmpty(selectedAreas)) {
            Area areaAll = selectedAreas.get(allCityCode());
            if (areaAll != null) {
                return "全城";
            } else {
                Set<Map.Entry<String, Area>> datas = selectedAreas.entrySet();
                StringBuffer buffer = new StringBuffer();
                for (Map.Entry<String, Area> data : datas) {
                    buffer.append(data.getValue().getAreaName()).append(",");
                }
                int len = buffer.length();
                if (len > 0) {
                    buffer.setLength(len - 1);
                }
                return buffer.toString();
            }
        }
        return "";
    }

    /**
     * Adds to the current selection without clearing it, and blank input does nothing. Text
     * containing "ALL" selects every loaded area, so areas must already be loaded. Any other text
     * is split on commas, and each code is looked up through AreaConfig.
     */
    public void setSelectedCodes(String selectedCodes) {
        if (StringUtils.hasText(selectedCodes)) {
            if (StringUtils.containsText(selectedCodes, "ALL")) {
                for (Area item : areas) {
                    selectedAreas.put(item.getAreaCode(), item);
                }
            } else {
                String[] codes = selectedCodes.split(",");
                for (String code : codes) {
                    Area area = AreaConfig.getAreaByCode(code);
                    selectedAreas.put(area.getAreaCode(), area);
                }
            }
            notifyDataSetChanged();
        }
    }
}
