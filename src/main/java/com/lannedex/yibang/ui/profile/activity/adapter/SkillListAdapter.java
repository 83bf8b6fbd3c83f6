/*
 * List adapter for skill certification rows; the row layout id and initial data are handed
 * straight to JoyAdapter.
 */
package com.lannedex.yibang.ui.profile.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.base.adapter.JoyAdapter;

import java.util.List;

/**
 * Rows of the skill certification list (item_skill_list: name and status).
 */
public class SkillListAdapter extends JoyAdapter {

    /**
     * Data is a raw List, so items reach convert as Object.
     */
    public SkillListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
    }
}
