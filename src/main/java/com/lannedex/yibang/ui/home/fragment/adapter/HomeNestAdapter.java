/*
 * Drives a swipe-card view that cycles through nest topics without end: getCount reports
 * Integer.MAX_VALUE and onBindData maps each card position onto the topic list with a modulo. Each
 * card binds its topic together with the author from userMap and the group from groupMap, which
 * the set and add methods fill. Cards bound before those maps are filled show a null user and
 * group until they are bound again.
 */
package com.lannedex.yibang.ui.home.fragment.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.huxq17.swipecardsview.BaseCardAdapter;
import com.lannedex.yibang.R;
import com.lannedex.yibang.databinding.ItemHomeNestBinding;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestTopicDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.enums.CompareOperator;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页窝Adapter，卡片循环展示话题
 */

public class HomeNestAdapter extends BaseCardAdapter {

	private Context context;
	private List<NestTopicDo> topics;
	Map<Integer, UserInfo> userMap;
	Map<Integer, NestGroupDo> groupMap;

	public HomeNestAdapter(Context context, List<NestTopicDo> dataList) {
		this.context = context;
		setTopics(dataList);
	}

	public void setTopics(List<NestTopicDo> list) {
		// A null or empty list becomes a new empty list, so topics is never null. A non-empty list
		// is kept as given, not copied.
		topics = CollectionUtils.isEmpty(list) ? new ArrayList<NestTopicDo>() : list;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public int getCardLayoutId() {
		return R.layout.item_home_nest;
	}

	@Override
	public void onBindData(int position, View view) {
		int count = CollectionUtils.sizeOf(topics);
		if (count > 0) {
			// Position 7 with 3 topics shows topic index 1, so the cards repeat the topics in
			// order.
			int index = position % count;
			ItemHomeNestBinding binding = DataBindingUtil.bind(view);
			if (CollectionUtils.sizeOf(topics) > index) {
				NestTopicDo topic = topics.get(index);
				binding.setTopic(topic);
				binding.setUser(getUserInfo(topic.getUserId()));
				binding.setGroup(getGroup(topic.getGroupId()));
			}
			binding.executePendingBindings();
		}
	}

	public List<NestTopicDo> getTopics() {
		return topics;
	}

	public Map<Integer, UserInfo> getUserMap() {
		return userMap;
	}

	public UserInfo getUserInfo(Integer userId) {
		// Returns null without a map lookup when NumberUtils.compare(userId, ELT, 0) holds or no
		// users are cached.
		return (!NumberUtils.compare(userId, CompareOperator.ELT, 0) && !CollectionUtils.isMapEmpty(userMap)) ? userMap.get(userId) : null;
	}

	public void setUserInfos(List<UserInfo> list) {
		if (CollectionUtils.isEmpty(list)) {
			list = new ArrayList<>();
		}
		// An existing non-empty map is kept and merged into, so repeated calls add users, and a
		// later entry with the same id replaces the earlier one.
		if (CollectionUtils.isMapEmpty(userMap)) {
			userMap = new LinkedHashMap<>();
		}
		for (UserInfo ui : list) {
			userMap.put(ui.getUserId(), ui);
		}
	}

	public void addUserInfo(UserInfo userInfo) {
		if (userInfo != null) {
			if (CollectionUtils.isMapEmpty(userMap))
				userMap = new LinkedHashMap<>();
			userMap.put(userInfo.getUserId(), userInfo);
		}
	}

	public Map<Integer, NestGroupDo> getGroupMap() {
		return groupMap;
	}

	public NestGroupDo getGroup(Integer groupId) {
		return (!NumberUtils.compare(groupId, CompareOperator.ELT, 0) && !CollectionUtils.isMapEmpty(groupMap)) ? groupMap.get(groupId) : null;
	}

	public void setGroups(List<NestGroupDo> list) {
		if (CollectionUtils.isEmpty(list)) {
			list = new ArrayList<>();
		}
		if (CollectionUtils.isMapEmpty(groupMap)) {
			groupMap = new LinkedHashMap<>();
		}
		for (NestGroupDo ngd : list) {
			groupMap.put(ngd.getGroupId(), ngd);
		}
	}
}
