/*
 * Multi-select list of areas where row 0 acts as a "select all" row. A map from row position to
 * checked flag, seeded false for each initial item, drives each row's check icon. toggleCheck
 * keeps row 0 in step with the other rows and refreshes the list. The two getters join the checked
 * rows' codes or names with commas, or return only row 0's value when row 0 is checked.
 */
package com.lannedex.yibang.ui.base.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.base.network.bean.Area;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地区选择
 */

public class AreaSelectAdapter extends JoyAdapter<Area, BaseViewHolder> {
    /**
     * Keyed by adapter position, so it matches the list only while items are not added, removed or
     * reordered after construction.
     */
    private Map<Integer, Boolean> checkStates = new HashMap<>();

    @Override
    protected void convert(BaseViewHolder helper, Area item) {
        bindArea(helper, item);
    }

    /**
     * The map is filled from data.size() here, so data must be non-null, and rows added later have
     * no entry.
     */
    public AreaSelectAdapter(@LayoutRes int layoutResId, @Nullable List<Area> data) {
        super(layoutResId, data);
        for (int i = 0; i < data.size(); i++) {
            checkStates.put(i, false);
        }
    }

    /**
     * The v_line separator is visible only on the first row, and the whole ll_content row is
     * registered as a child click target so the host can call toggleCheck with its position.
     */
    protected void bindArea(BaseViewHolder holder, Area area) {
        holder
                .setText(R.id.tv_content, area.getAreaName())
                .setImageResource(R.id.iv_content, checkStates.get(holder.getLayoutPosition())
                        ? R.mipmap.me_dl_ty_pre
                        : R.mipmap.me_dl_ty)
                .setVisible(R.id.v_line, holder.getLayoutPosition() == 0)
                .addOnClickListener(R.id.ll_content);
    }

    public void toggleCheck(Integer position) {
        boolean checkState = checkStates.get(position);
        // Toggling any other row flips it and then recomputes row 0. For example, with rows 1–3
        // where 1 and 2 are checked, checking 3 sets row 0 true, and unchecking any of them sets
        // it false again.
        if (position != 0) {
            checkStates.put(position, !checkState);
            boolean allChecked = true;
            for (Map.Entry<Integer, Boolean> entry : checkStates.entrySet()) {
                if (entry.getKey() != 0 && !entry.getValue()) {
                    allChecked = false;
                    break;
                }
            }
            checkStates.put(0, allChecked);
        } else {
            // Toggling row 0 sets every row, row 0 included, to the opposite of row 0's old state.
            // Only values of existing keys are replaced, so the map's size does not change during
            // the loop.
            for (Map.Entry<Integer, Boolean> entry : checkStates.entrySet()) {
                checkStates.put(entry.getKey(), !checkState);
            }
        }
        notifyDataSetChanged();
    }

    public String getSelectedAreaCodes() {
        // When row 0 is checked, only its own code is returned, not the individual codes.
        // Otherwise the checked rows are joined with commas, such as "a,b", and an empty selection
        // gives "".
        if (checkStates.get(0)) {
            return getItem(0).getAreaCode();
        } else {
            StringBuffer sb = new StringBuffer();
            for (Map.Entry<Integer, Boolean> entry : checkStates.entrySet()) {
                if (entry.getKey() != 0 && entry.getValue()) {
                    sb.append(getItem(entry.getKey()).getAreaCode() + ",");
                }
            }
            if (sb.length() > 0) {
                // Drops the trailing comma added after the last entry.
                sb.setLength(sb.length() - 1);
            }
            return sb.toString();
        }
    }

    /**
     * Same rule as getSelectedAreaCodes, using area names instead of codes.
     */
    public String getSelectedAreaNames() {
        if (checkStates.get(0)) {
            return getItem(0).getAreaName();
        } else {
            StringBuffer sb = new StringBuffer();
            for (Map.Entry<Integer, Boolean> entry : checkStates.entrySet()) {
                if (entry.getKey() != 0 && entry.getValue()) {
                    sb.append(getItem(entry.getKey()).getAreaName() + ",");
                }
            }
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            return sb.toString();
        }
    }
}
