/*
 * Fills a list row with a demand category: the base adapter passes each data item to convert,
 * which casts it to DemandCategory and writes its name into the tv_class_id text.
 */
package com.lannedex.yibang.ui.publish.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyAdapter;
import com.lannedex.yibang.domain.base.DemandCategory;

import java.util.List;

public class ChooseClassIdAdapter extends JoyAdapter {

    public ChooseClassIdAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        // Every item in the data list must be a DemandCategory; any other type fails this cast
        // with a ClassCastException.
        this.bindCategory(helper, (DemandCategory) item);

    }

    protected void bindCategory(BaseViewHolder helper, DemandCategory item) {

        helper.setText(R.id.tv_class_id, item.getCategoryName());

    }

}
