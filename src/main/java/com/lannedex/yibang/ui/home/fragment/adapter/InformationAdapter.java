/*
 * Lists news in a multi-type recycler with three kinds of row: normal items with at most one cover
 * image, items with an image grid, and a "last seen" marker row. For the first two types, bindItem
 * fills the title, a date-and-author line and the images from EastDayNews; the marker row gets no
 * data here. addData removes existing markers before inserting new items, so older markers are
 * dropped whenever new items arrive.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.content.EastDayNews;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.ui.trade.service.fragment.adapter.ImageRadiusAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.DateUtils;
import com.lannedex.yibang.utils.JoyUtils;
import com.lannedex.yibang.utils.NumberUtils;
import com.lannedex.yibang.widget.SGridView;

import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * 资讯Adapter
 */

public class InformationAdapter<T extends MultiItemEntity> extends BaseMultiItemQuickAdapter {

	/**
	 * Item types returned by getItemType; each maps to a layout registered in the constructor.
	 */
	public static final int TYPE_NORMAL = 0;
	public static final int TYPE_MORE_IMAGE = 1;
	public static final int TYPE_LAST_SEE = 2;

	@Override
	protected void convert(BaseViewHolder helper, Object item) {
		bindItem(helper, (MultiItemEntity) item);
	}

	public InformationAdapter(List data) {
		super(data);
		addItemType(TYPE_NORMAL, R.layout.item_information_nomal);
		addItemType(TYPE_MORE_IMAGE, R.layout.item_information_more_image);
		addItemType(TYPE_LAST_SEE, R.layout.item_last_see);
	}

	protected void bindItem(BaseViewHolder helper, MultiItemEntity item) {
		switch (helper.getItemViewType()) {
			case TYPE_NORMAL: {
				EastDayNews news = (EastDayNews) item;
				helper.setText(R.id.tv_title, news.getNewsTitle());
				// new Date treats getNewsTime as milliseconds since the epoch.
				String time = DateUtils.formatChineseDate(new Date(news.getNewsTime()));
				helper.setText(R.id.tv_more, mContext.getString(R.string.information_nomal_more, time, news.getNewsAuthor()));
				SimpleDraweeView sdv_icon = helper.getView(R.id.sdv_icon);
				List<String> imageList = news.getImageList();
				// Only the first image is loaded. With no images the icon is set to GONE, so a
				// recycled row shows no earlier image.
				if (CollectionUtils.isNotEmpty(new Collection[]{imageList})) {
					sdv_icon.setVisibility(View.VISIBLE);
					ImageLoaderOptions options = ImageLoaderManager.createOptions(sdv_icon, JoyUtils.getImageUrl(imageList.get(0)));
					ImageLoaderManager.getInstance().loadImage(options);
				} else {
					sdv_icon.setVisibility(View.GONE);
				}
				break;
			}
			case TYPE_MORE_IMAGE: {
				EastDayNews news = (EastDayNews) item;
				helper.setText(R.id.tv_title, news.getNewsTitle());
				String time = DateUtils.formatChineseDate(new Date(news.getNewsTime()));
				helper.setText(R.id.tv_more, String.format(mContext.getString(R.string.information_nomal_more),
						time, news.getNewsAuthor()));
				SGridView gv_content = helper.getView(R.id.sgv_content);
				List<String> imageList = news.getImageList();
				// A new ImageRadiusAdapter is built on every bind, since the grid is reused across
				// rows that hold different images.
				gv_content.setAdapter(new ImageRadiusAdapter(1f, imageList, mContext, "nomal", null));
				gv_content.setEnabled(false);
				gv_content.dispathTouch(false);
				break;
			}
			default:
				break;
		}
	}

	@Override
	public void addData(int position, @NonNull Collection newData) {
		// 移除已有的“上次看到”条目
		for (int i = mData.size() - 1; i >= 0; i--) {
			// Walking from the end means remove(i) shifts only items already checked, so no marker
			// is skipped.
			MultiItemEntity entity = (MultiItemEntity) mData.get(i);
			if (NumberUtils.equalsAny(TYPE_LAST_SEE, new Integer[]{entity.getItemType()})) {
				remove(i);
			}
		}
		// position applies to the list after removal: with a marker at 0 and position 3, the new
		// items land before what was index 4.
		super.addData(position, newData);
	}
}
