/*
 * Hot-activity list adapter: convert casts each item to Find.ActivityListBean and bindHotActivity
 * loads its head picture into the row's SimpleDraweeView through Fresco. The picture URL is the
 * image host plus the item's headPic value.
 */
package com.lannedex.yibang.ui.find.fragment.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.Find;

import java.util.List;

/**
 * 热门活动
 */

public class FindHotActivityAdapter extends BaseAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be Find.ActivityListBean, or this cast throws.
        bindHotActivity(helper, (Find.ActivityListBean) item);
    }

    public FindHotActivityAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    protected void bindHotActivity(BaseViewHolder holder, Find.ActivityListBean item) {
        SimpleDraweeView iv_title = holder.getView(R.id.sdv_title);
        //加载图片
        iv_title.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(iv_title.getController())
                .setUri("http://image.server.example/" + item.getHeadPic())
                .setAutoPlayAnimations(true)
                .build());
    }
}
