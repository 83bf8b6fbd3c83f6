/*
 * Binds the rows of a service list. convert casts each item to BeanServiceListItem, and
 * bindService shows the price per unit, the sold count, the intro, the title, a paused label and
 * the rating on a StarBar.
 */
package com.lannedex.yibang.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.BeanServiceListItem;
import com.lannedex.yibang.widget.StarBar;

import java.util.List;

public class ServiceListAdapter extends BaseAdapter{

    public ServiceListAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindService(holder, (BeanServiceListItem) item);
    }

    protected void bindService(BaseViewHolder holder, BeanServiceListItem service) {
        holder.setText(R.id.tv_price, String.format("%s/%s", service.getService_price(), service.getService_unit()))
                .setText(R.id.tv_yssl, String.format("[已售%s]",service.getService_ordercount()))
                .setText(R.id.tv_remarks,service.getService_intro())
                .setText(R.id.tv_fw,service.getService_title())
                .setOnTouchListener(R.id.star_bar, new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });

        // The else branch sets an empty string so that a reused row does not keep the paused label
        // from an earlier item.
        if(service.getService_status()==2)
            holder.setText(R.id.tv_status,"已暂停");
        else
            holder.setText(R.id.tv_status,"");

        StarBar starBar= holder.getView(R.id.star_bar);

        // Float.parseFloat throws NumberFormatException for text that is not a number and
        // NullPointerException for null; for example, "4.5" gives 4.5.
        float star=Float.parseFloat(service.getService_evaluatestar());

        starBar.setStarMark(star);

    }
}
