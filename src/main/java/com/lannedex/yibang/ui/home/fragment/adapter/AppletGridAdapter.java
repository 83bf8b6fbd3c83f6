/*
 * Shows one page of a shared applet list in a GridView. Every position is offset by pageIndex *
 * pageSize into the full list, so several adapters over the same list, each with its own page
 * index, split it into pages. getView inflates a row or reuses one, sets the title and loads the
 * icon as a circle through ImageLoaderManager.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.domain.show.Applet;
import com.lannedex.yibang.imageload.ImageLoaderManager;
import com.lannedex.baselib.imageload.ImageLoaderOptions;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.JoyUtils;

import java.util.List;

/**
 * 小程序GridView的Adapter，每页显示 pageSize 个
 */
public class AppletGridAdapter extends BaseAdapter {

	/**
	 * The full list across all pages; the adapter keeps the reference it was given.
	 */
	private List<Applet> applets;
	private LayoutInflater inflater;
	private int pageSize;
	private int pageIndex;

	public AppletGridAdapter(Context context, List<Applet> datas, int pageIndex, int pageSize) {
		this.applets = datas;
		this.inflater = LayoutInflater.from(context);
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	@Override
	public int getCount() {
		// A page holds the full pageSize while more items remain after it, and otherwise the
		// remainder. With 19 applets and pageSize 8, pages 0 and 1 give 8 and page 2 gives 19 - 16
		// = 3.
		if (CollectionUtils.isEmpty(applets)) {
			return 0;
		} else if (applets.size() > (pageIndex + 1) * pageSize) {
			return pageSize;
		} else {
			return applets.size() - pageIndex * pageSize;
		}
	}

	@Override
	public Object getItem(int position) {
		return CollectionUtils.isEmpty(applets) ? null : applets.get(pageIndex * pageSize + position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the absolute index in the full list, not the position within the page.
		return pageIndex * pageSize + position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_home_applet, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_content);
			holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.sdv_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		int index = pageIndex * pageSize + position;
		Applet applet = applets.get(index);
		holder.title.setText(applet.getAppletTitle());
		String iconUrl = JoyUtils.getImageUrl(applet.getAppletIcon());
		ImageLoaderOptions.Builder optionsBuilder = new ImageLoaderOptions.Builder(holder.icon, iconUrl);
		optionsBuilder.setCircle(true);
		ImageLoaderOptions options = optionsBuilder.build();
		ImageLoaderManager.getInstance().loadImage(options);
		return convertView;
	}

	class ViewHolder {
		public TextView title;
		public SimpleDraweeView icon;
	}
}
