/*
 * Feeds a home-page list of up to six DemandDo cards with two view types. Position 4 is a fixed
 * button layout, and every other position shows the demand at that index with its poster's
 * nickname, avatar, content and price. User data comes from getUserInfo in JoyListAdapter. Each
 * field is reset when the demand or user is missing, so recycled views keep no stale values.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.adapter.JoyListAdapter;
import com.lannedex.yibang.base.binding.SimpleDraweeViewAdapter;
import com.lannedex.yibang.domain.trade.DemandDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.utils.CollectionUtils;

import java.util.List;

/**
 * 首页需求Adapter，第5个位置为按钮
 */

public class HomeDemandAdapter extends JoyListAdapter<DemandDo> {

	public HomeDemandAdapter(Context context, List<DemandDo> dataList) {
		super(context, dataList);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getItemViewType(int position) {
		// Because the button takes position 4, dataList[4] is never shown: with six or more
		// demands the cards show indexes 0 to 3 and 5. A list of four or fewer demands has no
		// button.
		return position == 4 ? 1 : 0;
	}

	@Override
	public int getCount() {
		return Math.min(6, CollectionUtils.sizeOf(dataList));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (getItemViewType(position) == 1) {
			// The button layout holds no data, so a recycled view is returned as it is.
			view = convertView == null ? layoutInflater.inflate(R.layout.item_home_demand_button, null) : convertView;
		} else {
			Holder holder;
			if (convertView == null) {
				convertView = layoutInflater.inflate(R.layout.item_home_demand_content, null);
				holder = new Holder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			DemandDo demand = getItem(position);
			String iconPath = null;
			if (demand != null) {
				UserInfo userInfo = getUserInfo(demand.getUserId());
				if (userInfo != null) {
					holder.nickname.setText(userInfo.getUserNickName());
					iconPath = userInfo.getUserHeadIcon();
				} else {
					holder.nickname.setText("");
				}
			} else {
				holder.nickname.setText("");
			}
			SimpleDraweeViewAdapter.bindImagePath(holder.avatar, iconPath, null, null);
			holder.content.setText(demand != null ? demand.getContent() : "");
			holder.price.setText(demand != null ? "¥" + demand.getPriceStr() : "");
			view = convertView;
		}
		return view;
	}

	class Holder {
		SimpleDraweeView avatar;
		TextView nickname, content, price;

		public Holder(View rootView) {
			avatar = (SimpleDraweeView) rootView.findViewById(R.id.sdv_icon);
			nickname = (TextView) rootView.findViewById(R.id.tv_name);
			content = (TextView) rootView.findViewById(R.id.tv_content);
			price = (TextView) rootView.findViewById(R.id.tv_money);
		}
	}
}
