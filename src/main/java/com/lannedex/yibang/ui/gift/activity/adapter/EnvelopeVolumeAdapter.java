/*
 * Binds a list of GiftBonus items as titled rows and marks the one whose id matches a single
 * selected id. Callers change the mark only through setSelectedId, which redraws every row.
 */
package com.lannedex.yibang.ui.gift.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.domain.gift.GiftBonus;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

public class EnvelopeVolumeAdapter extends JoyAdapter {
    /**
     * Starts at -1, so no row is marked until an id is selected, unless a bonus itself carries id
     * -1.
     */
    private int selectedId = -1;

    public EnvelopeVolumeAdapter(int layoutResId) {
        super(layoutResId);
    }

    public EnvelopeVolumeAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    public EnvelopeVolumeAdapter(@Nullable List data) {
        super(data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        GiftBonus bonus = (GiftBonus) item;
        bindBonus(helper, bonus);
    }

    protected void bindBonus(final BaseViewHolder helper, final GiftBonus bonus) {
        helper.setText(R.id.tv_content, bonus.getBonusTitle());
        helper.setGone(R.id.iv_check, NumberUtils.isEqual(selectedId, bonus.getBonusId()));
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
        // A full refresh rebinds the previously marked row as well, so its mark is removed.
        notifyDataSetChanged();
    }
}
