/*
 * Renders a mixed list of ServiceCategoryDo items. View type 1 draws a title header with the
 * category name. View type 2 draws a category row with its name and an icon loaded from the URL
 * JoyUtils builds from the item's icon field.
 */
package com.lannedex.yibang.ui.trade.service.fragment.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.service.ServiceCategoryDo;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.List;

public class ServiceCategoryContentAdapter extends BaseMultiItemQuickAdapter {
    public ServiceCategoryContentAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_service_category_title_header);
        addItemType(2, R.layout.item_service_category_adapter_content);
    }

    /**
     * Every item is cast to ServiceCategoryDo, so the data list must hold only that class.
     */
    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        convertCategory(holder, (ServiceCategoryDo) o);
    }

    /**
     * Rows of any view type other than 1 or 2 get nothing bound.
     */
    protected void convertCategory(BaseViewHolder holder, ServiceCategoryDo item) {
        if (NumberUtils.isEqual(1, holder.getItemViewType())) {
            holder.setText(R.id.tv_title, item.getName());
        } else if (NumberUtils.isEqual(2, holder.getItemViewType())) {
            holder.setText(R.id.tv_name, item.getName());
            SimpleDraweeView iconView = holder.getView(R.id.iv_icon);
            iconView.setImageURI(JoyUtils.getImageUrl(item.getIcon()));
        }
    }
}
