/*
 * Binds the flattened classification list for the right-hand grid with two layouts. Title rows
 * show the name in a header layout. Content rows show the name and an icon loaded through Fresco,
 * built from a fixed image host prefix followed by the item's icon path.
 */
package com.lannedex.yibang.ui.publish.fragment.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.library.network.entities.base.Classify;

import java.util.List;

public class PublishServiceAdapter extends BaseMultiItemQuickAdapter {
    public static final int TITLE = 1;
    public static final int CONTENT = 2;


    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        convertItem(helper, (Classify) item);
    }

    public PublishServiceAdapter(List data) {
        super(data);
        addItemType(TITLE, R.layout.item_fxq_right_header);
        addItemType(CONTENT, R.layout.item_fxq_right_content);
    }

    /**
     * The view type comes from each item's item type, and top-level rows are queried with item
     * type 1, which equals TITLE. A type other than TITLE or CONTENT is left unbound.
     */
    protected void convertItem(BaseViewHolder helper, Classify item) {
        switch (helper.getItemViewType()) {
            case TITLE:
                helper.setText(R.id.tv_title, item.getName());
                break;
            case CONTENT:
                helper.setText(R.id.tv_name, item.getName());
                SimpleDraweeView icon = helper.getView(R.id.iv_icon);
                icon.setImageURI("http://image.server.example/" + item.getIcon());
                break;
        }
    }
}
