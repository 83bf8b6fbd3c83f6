/*
 * Binds a saved service item into a list row: its title, a service-mode label, the price split
 * into whole and decimal parts, and two images loaded from the image host. convert casts each
 * untyped item and hands it to bindItem, which subclasses may override. The send button stores the
 * item as its tag and is registered as a child click target.
 */
package com.lannedex.yibang.ui.profile.activity.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.baselib.base.BaseAdapter;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.CollectService;

import java.util.List;

public class CollectServiceAdapter extends BaseAdapter {

    public CollectServiceAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CollectService collectService = (CollectService) item;
        bindItem(helper, collectService);
    }

    protected void bindItem(BaseViewHolder helper, CollectService collectService) {
        // The full price goes into tv_price_int first; the split below overwrites it whenever the
        // price is non-empty.
        helper.setText(R.id.tv_title, collectService.getService_title())
                .setText(R.id.tv_price_int, collectService.getService_price())
                .setTag(R.id.tv_send, collectService)
                .addOnClickListener(R.id.tv_send);
        // "1" gives the offline label and any other value gives the online label; a null mode
        // leaves the view's text unchanged.
        if (collectService.getService_servicemode() != null) {
            helper.setText(R.id.tv_service_mode, collectService.getService_servicemode().equals("1") ? "线下服务" : "线上服务");
        }
        if (collectService.getService_price() != null) {
            if (collectService.getService_price().toString().length() > 0) {
                // Splitting on a literal dot: "12.5" shows "12" and ".5", "30" shows "30" and
                // ".00", and "1.2.3" shows only "1" and ".2".
                String[] priceFloat = collectService.getService_price().split("\\.");
                if (priceFloat.length > 1) {
                    helper.setText(R.id.tv_price_int, priceFloat[0]);
                    helper.setText(R.id.tv_price_float, "." + priceFloat[1]);
                } else {
                    helper.setText(R.id.tv_price_int, priceFloat[0]);
                    helper.setText(R.id.tv_price_float, ".00");
                }

            }
        }
        SimpleDraweeView photoView = (SimpleDraweeView) helper.getView(R.id.iv_user_background);
        if (!StringUtils.isEmpty(collectService.getService_photos())) {
            // The photo value is a comma-separated list of paths under the image host; only the
            // first is loaded. When it is empty, the image is cleared.
            photoView.setImageURI("http://images.example/" + collectService.getService_photos().split(",")[0]);
        } else {
            photoView.setImageURI((String) null);
        }

        SimpleDraweeView headView = (SimpleDraweeView) helper.getView(R.id.iv_user_head);
        if (!StringUtils.isEmpty(collectService.getUser_headpic())) {
            // Unlike the photos field, the whole head-picture value is appended to the host as one
            // path.
            headView.setImageURI("http://images.example/" + collectService.getUser_headpic());
        } else {
            headView.setImageURI((String) null);
        }
    }
}
