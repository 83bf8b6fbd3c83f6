/*
 * Shows a list of Integer amounts as checkable tabs, with one tab checked at a time by list
 * position. The host reads and sets that position, and the adapter never changes it on its own.
 */
package com.lannedex.yibang.ui.gift.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

public class EnvelopeWithdrawAdapter extends BaseQuickAdapter {
    /**
     * Defaults to 0, so the first tab is checked before any selection is made.
     */
    private int selectedPosition = 0;

    public EnvelopeWithdrawAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, Object item) {
        Integer amount = (Integer) item;
        bindItem(helper, amount);
    }

    protected void bindItem(final BaseViewHolder helper, final Integer amount) {
        // Registers the tab with the adapter's child-click handling, but a tap does not change
        // selectedPosition here.
        helper.addOnClickListener(R.id.rb_money_tab);
        helper.setChecked(R.id.rb_money_tab, NumberUtils.isEqual(helper.getAdapterPosition(), selectedPosition));
        helper.setText(R.id.rb_money_tab, amount.toString());
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh unchecks the old tab as well as checking the new one.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
