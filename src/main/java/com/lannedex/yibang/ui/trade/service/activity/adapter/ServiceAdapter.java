/*
 * Binds each ServiceDo into a data-bound row together with its cached category and its publisher's
 * UserInfo. The layout-and-data constructor also computes an image height by scaling 112 out of a
 * 720-pixel width to the real screen width. The other constructors leave that height at 0.
 */
package com.lannedex.yibang.ui.trade.service.activity.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lannedex.baselib.entity.SysEnv;
import com.lannedex.yibang.base.adapter.JoyDataBindingAdapter;
import com.lannedex.yibang.base.config.ServiceCategoryConfig;
import com.lannedex.yibang.databinding.ItemServiceBinding;
import com.lannedex.yibang.domain.trade.ServiceDo;

import java.math.BigDecimal;
import java.util.List;

public class ServiceAdapter extends JoyDataBindingAdapter {
    /**
     * 图片的高度
     */
    private int imageHeight;
    private int spacing;

    public ServiceAdapter(int layoutResId,
                          @Nullable List data) {
        super(layoutResId, data);
        // The height is 112 ÷ 720, cut to ten decimals, times the screen width. With a width of
        // 1080 that gives 0.1555555555 × 1080 = 167.99999994, which intValue truncates to 167.
        BigDecimal widthDecimal = new BigDecimal("112");
        BigDecimal screenWidthDecimal = new BigDecimal("720");
        int screenWidth = SysEnv.getInstance().getDisplayMetrics().widthPixels;

        BigDecimal viewWidthDecimal = new BigDecimal(String.valueOf(screenWidth));
        imageHeight = widthDecimal.divide(screenWidthDecimal, 10, BigDecimal.ROUND_DOWN)
                .multiply(viewWidthDecimal).intValue();
    }

    public ServiceAdapter(@Nullable List data) {
        super(data);
    }

    public ServiceAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be ServiceDo objects; the raw ViewHolder cast is unchecked.
        convertService((ViewHolder)helper, (ServiceDo) item);
    }


    protected void convertService(final ViewHolder<ItemServiceBinding> holder, final ServiceDo service) {
        final ItemServiceBinding binding = holder.getBinding();
        // Category and publisher are looked up on every bind, from the category cache and from
        // getUserInfo.
        binding.setService(service);
        //类别
        binding.setCategory(ServiceCategoryConfig.getCachedCategory(service.getCategoryId()));
        // 发布者
        binding.setUser(getUserInfo(service.getUserId()));

        // Applies the bindings at once, so a recycled row shows the new service right away.
        binding.executePendingBindings();
    }
}
