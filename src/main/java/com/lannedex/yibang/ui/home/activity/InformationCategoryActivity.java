/*
 * Lets the user reorder the saved list of news channels by dragging them in a five-column grid,
 * then writes the new order back to preferences. initView parses the JSON stored under
 * "eastdayCategory" and leaves the screen if that yields no channels; otherwise it builds the
 * adapter and attaches ItemTouchHelper drag support to it. Both the save button and a tap on a
 * channel store the adapter's current order under the same key and finish with RESULT_OK. A tap
 * also returns the tapped index in the "position" extra.
 */
package com.lannedex.yibang.ui.home.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.google.gson.reflect.TypeToken;
import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.utils.Utils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.app.BaseActivity;
import com.lannedex.yibang.databinding.ActivityInformationCategoryBinding;
import com.lannedex.yibang.domain.content.EastdayCategory;
import com.lannedex.yibang.tools.ToolGson;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.home.activity.adapter.InformationCategoryAdapter;
import com.lannedex.yibang.utils.CollectionUtils;
import com.lannedex.yibang.utils.StringUtils;
import com.lannedex.yibang.widget.recyclerview.decoration.AreaGridItemDecoration;

import java.util.List;

public class InformationCategoryActivity extends BaseActivity<BasePresenter, ActivityInformationCategoryBinding> implements BaseQuickAdapter
.OnItemClickListener, OnItemDragListener {

	private GridLayoutManager layoutManager;
	private InformationCategoryAdapter adapter;
	private AreaGridItemDecoration itemDecoration;
	private ItemDragAndSwipeCallback dragCallback;
	private ItemTouchHelper touchHelper;

	@Override
	public int getLayoutId() {
		return R.layout.activity_information_category;
	}

	@Override
	public void initView() {
		setToolbarTitle("频道管理");
		// An empty default means nothing is stored, so categoryList stays null and the emptiness
		// check below sends the user back.
		String eastDayCategoryJson = Utils.getPreference().getString("eastdayCategory", "");
		List<EastdayCategory> categoryList = null;
		if (StringUtils.isNotEmpty(eastDayCategoryJson)) {
			categoryList = ToolGson.getInstance().fromJsonList(eastDayCategoryJson, new TypeToken
					<List<EastdayCategory>>() {
			}.getType());
		}
		ToolLog.logJson(eastDayCategoryJson);
		// Catches both a missing preference and JSON that parses to an empty list, so the grid is
		// never built without channels.
		if (CollectionUtils.isEmpty(categoryList)) {
			onBackPressed();
		} else {
			adapter = new InformationCategoryAdapter(R.layout.item_information_category, categoryList);
			adapter.setOnItemClickListener(this);

			//拖动设置
			dragCallback = new ItemDragAndSwipeCallback(adapter);
			// The callback forwards drag moves to the adapter, which reorders its own data list;
			// that list is what gets saved, so the dragged order is what persists.
			touchHelper = new ItemTouchHelper(dragCallback);
			touchHelper.attachToRecyclerView(binding.rvContent);
			//滑动方向为左右
			dragCallback.setSwipeMoveFlags(ItemTouchHelper.START | ItemTouchHelper.END);
			// 开启拖动
			adapter.enableDragItem(touchHelper);
			// Drag events come back to this activity; only onItemDragMoving does anything, logging
			// the adapter positions.
			adapter.setOnItemDragListener(this);

			//每行5个图标
			layoutManager = new GridLayoutManager(getContext(), 5);
			binding.rvContent.setLayoutManager(layoutManager);
			binding.rvContent.setAdapter(adapter);
			binding.setClickListener(this);
		}
	}

	@Override
	public int getPageCode() {
		return 13;
	}

	@Override
	public void onConsumeInsets(Rect insets) {
		applyTopInset(insets, new int[]{R.id.rl_toolbar_parent});
	}

	@Override
	public boolean initParams(@Nullable Bundle savedInstanceState) {
		return super.initParams(savedInstanceState);
	}

	@Override
	public void onNoDoubleClick(View v) {
		switch (v.getId()) {
			case R.id.btn_save:
				//保存频道数据
				List<EastdayCategory> data = adapter.getData();
				// The list is written only when allNotEmpty accepts it, while setResult and finish
				// run either way.
				if (CollectionUtils.allNotEmpty(data)) {
					Utils.getPreference().put("eastdayCategory", ToolGson.getInstance().toJson(data));
				}
				setResult(RESULT_OK);
				finish();
				break;
		}
	}

	@Override
	protected void onCheckParams(int what, Object... objects) throws Exception {

	}

	@Override
	public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
		BaseViewHolder holder = ((BaseViewHolder) viewHolder);
	}

	@Override
	public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
		ToolLog.logDebug("move from: " + source.getAdapterPosition() + " to: " + target.getAdapterPosition());
	}

	@Override
	public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
		BaseViewHolder holder = ((BaseViewHolder) viewHolder);
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		//保存频道数据
		List<EastdayCategory> data = this.adapter.getData();
		if (CollectionUtils.allNotEmpty(data)) {
			Utils.getPreference().put("eastdayCategory", ToolGson.getInstance().toJson(data));
		}
		//跳出点击的频道
		Intent intent = new Intent();
		// The index refers to the order after any drags, which matches the order just saved rather
		// than the order in which the channels were loaded.
		intent.putExtra("position", position);
		setResult(RESULT_OK, intent);
		finish();
	}
}
