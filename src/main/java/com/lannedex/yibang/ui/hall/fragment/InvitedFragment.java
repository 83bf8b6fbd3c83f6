/*
 * Shows a paged list of invitation entries for one service, with a gender filter and a
 * service-mode filter picked from popup menus. The presenter loads pages using the type and
 * serviceId passed in as arguments plus the two filter fields, and hands results back through
 * showInvitedList. Tapping an item opens a details screen; a matching result code there makes the
 * presenter handle the invitation. A successful handle in a type 0 instance removes the row and
 * posts RxBus tag 20003, and type 1 instances reload page 1 when they receive it.
 */
package com.lannedex.yibang.ui.hall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.lannedex.baselib.support.rxbus.RxBus;
import com.lannedex.baselib.support.rxbus.annotation.Subscribe;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.databinding.FragmentToBeInvitedBinding;
import com.lannedex.yibang.library.network.entities.base.ServiceInvited;
import com.lannedex.yibang.ui.hall.activity.TobeInvitedDetailsActivity;
import com.lannedex.yibang.ui.hall.activity.presenter.InvitedContract;
import com.lannedex.yibang.ui.hall.activity.presenter.InvitedPresenter;
import com.lannedex.yibang.ui.hall.adapter.HallServiceListItemAdapter;
import com.lannedex.yibang.widget.recyclerview.decoration.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvitedFragment extends BaseFragment<InvitedPresenter, FragmentToBeInvitedBinding> implements
		BaseQuickAdapter.OnItemClickListener,	BaseQuickAdapter.RequestLoadMoreListener,
		OnRefreshLoadmoreListener,InvitedContract.InvitedView {
	private HallServiceListItemAdapter adapter;
	/**
	 * Page of the most recent request: refresh, a filter pick and the tag 20003 event reset it to
	 * 1, and load-more increments it.
	 */
	private int                        page = 1;
	private int                        type;
	
	private PopupMenu    popupMenu;
	private MenuInflater menuInflater;
	private int genderFilter      = 0;//只看女性2，只看男性1，全部0
	private int serviceModeFilter = 0;//线上2，线下1，全部0
	/**
	 * demandId and demandUserId are captured on item click so onActivityResult can pass them to
	 * the presenter after the details screen returns; serviceId comes from the arguments.
	 */
	private String demandId,demandUserId,serviceId;
	/**
	 * Replaced by the list delivered for page 1; onItemClick reads entries from it by adapter
	 * position.
	 */
	private List<ServiceInvited> invitedList;
	private int clickedPosition;
	
	/**
	 * Packs the type and service id into the arguments, which initView reads back under the same
	 * keys.
	 */
	public static InvitedFragment newInstance(int type, String serviceId){
		Bundle bundle = new Bundle();
		bundle.putInt("type",type);
		bundle.putString("service_id",serviceId);
		InvitedFragment fragment = new InvitedFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_to_be_invited;
	}
	
	@Override
	public void initView() {
		invitedList = new ArrayList<>();
		serviceId = getArguments().getString("service_id");
		type = getArguments().getInt("type");
		 // Requests page 1 with both filters at 0 before the adapter exists; the adapter starts
		 // with no data and is filled in showInvitedList.
		 presenter.loadInvitedList(type,page,serviceId,genderFilter,serviceModeFilter);
		
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
		binding.recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), 20));
		
		adapter = new HallServiceListItemAdapter(R.layout.item_hall_service_list, null, type, presenter,serviceId);
		adapter.setOnLoadMoreListener(this, binding.recyclerView);
		adapter.setOnItemClickListener(this);
		
		binding.recyclerView.setAdapter(adapter);
		
		binding.refreshLayout.setOnRefreshLoadmoreListener(this);//刷新监听(SmartRefreshLayout)
		binding.filterButton.setOnClickListener(this);
		binding.serviceModeButton.setOnClickListener(this);
		// Registers for the @Subscribe tag 20003 handler below; onDestroy unregisters it.
		RxBus.getDefault().register(this);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		RxBus.getDefault().unregister(this);
	}
	
	/**
	 * Only creates the popup and its inflater and wires the click handler; the caller must inflate
	 * a menu and call show. Each of the three items updates the chosen filter first, then reloads
	 * from page 1, so the request uses the new filter value.
	 */
	public void showFilterMenu(View v, final int filterType) {
		///实例化PopupMenu
		popupMenu = new PopupMenu(getActivity(), v);
		///获取菜单填充器
		menuInflater = popupMenu.getMenuInflater();
		///绑定菜单项的点击事件
		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				switch (item.getItemId()) {
					case R.id.action_all:
						updateFilterText(item, filterType);
						page = 1;
						presenter.loadInvitedList(type, page, serviceId, genderFilter, serviceModeFilter);
						adapter.notifyDataSetChanged();
						break;
					case R.id.action_one:
						updateFilterText(item, filterType);
						page = 1;
						presenter.loadInvitedList(type, page, serviceId, genderFilter, serviceModeFilter);
						adapter.notifyDataSetChanged();
						break;
					case R.id.action_two:
						updateFilterText(item, filterType);
						page = 1;
						presenter.loadInvitedList(type, page, serviceId, genderFilter, serviceModeFilter);
						adapter.notifyDataSetChanged();
						break;
				}
				return false;
			}
		});
	}
	
	/**
	 * Picks the filter value by comparing the item title text. Any title that is not the first two
	 * falls into the last branch; for example, with filterType 1 a title other than 全部 or 只看男性
	 * sets genderFilter to 2.
	 */
	private void updateFilterText(MenuItem item, int filterType) {
		if (filterType == 1) {//筛选
			if (item.getTitle().toString().equals("全部")) {
				binding.filterLabel.setText("全部  ");
				genderFilter = 0;
				
			} else if (item.getTitle().toString().equals("只看男性")) {
				binding.filterLabel.setText("只看男性  ");
				genderFilter = 1;
			} else {
				binding.filterLabel.setText("只看女性  ");
				genderFilter = 2;
			}
		} else {//服务方式
			
			if (item.getTitle().toString().equals("全部")) {
				binding.serviceModeLabel.setText("全部  ");
				serviceModeFilter = 0;
			} else if (item.getTitle().toString().equals("线下服务")) {
				binding.serviceModeLabel.setText("线下服务  ");
				serviceModeFilter = 1;
			} else {
				binding.serviceModeLabel.setText("线上服务  ");
				serviceModeFilter = 2;
			}
		}
	}
	
	@Override
	public void onNoDoubleClick(View view) {
		switch (view.getId()) {
			// showFilterMenu must run first because it creates the popupMenu and menuInflater that
			// the next two lines use.
			case R.id.tv_hall_filter:
				showFilterMenu(view, 1);
				menuInflater.inflate(R.menu.menu_dt_filter, popupMenu.getMenu());
				popupMenu.show();
				break;
			case R.id.tv_hall_service_mode:
				showFilterMenu(view, 2);
				menuInflater.inflate(R.menu.menu_dt_service, popupMenu.getMenu());
				popupMenu.show();
				break;
		}
	}
	
	@Override
	public void onLoadmore(RefreshLayout refreshLayout) {
	
	}
	
	@Override
	public void onRefresh(RefreshLayout refreshLayout) {
		page = 1;
		presenter.loadInvitedList(type, page, serviceId, genderFilter, serviceModeFilter);
	}
	
	@Override
	public void onLoadMoreRequested() {
		page += 1;
		presenter.loadInvitedList(type,page, serviceId,genderFilter,serviceModeFilter);
	}
	
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Items in a type 1 list do not open the details screen.
		if(type != 1){
			clickedPosition = position;
			demandId = invitedList.get(position).getDemand_id();
			demandUserId = invitedList.get(position).getDemand_userid();
			Intent intent = new Intent(getContext(), TobeInvitedDetailsActivity.class);
			intent.putExtra("demandId",demandId);
			intent.putExtra("demandUserId",demandUserId);
			startActivityForResult(intent, 234);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the result code is checked, not the request code; 111 hands the stored demand,
		// service, user and row position to the presenter.
		if(resultCode == 111){
			presenter.handleInvitation(demandId, serviceId, clickedPosition, demandUserId);
		}
	}
	
	@Override
	public void showInvitedList(List<ServiceInvited> invitedList,int page) {
		((ClassicsHeader) binding.refreshLayout.getRefreshHeader()).setLastUpdateTime(new Date());
		// Only page 1 replaces the adapter data and the list that onItemClick reads; later pages
		// go through addData.
		if(page == 1){
			//适配器持有该列表，后续分页数据会追加到同一列表中
			this.invitedList = invitedList;
			adapter.setNewData(invitedList);
		}else {
			adapter.addData(invitedList);
		}
		binding.refreshLayout.finishRefresh();
		// A page of fewer than 20 entries ends paging; for example, 13 rows call loadMoreEnd,
		// while 20 rows leave load-more enabled.
		if(invitedList.size() < 20){
			adapter.loadMoreEnd();
		}else {
			adapter.loadMoreComplete();
		}
	}
	
	@Override
	public void onHandleResult(String data,int position) {
		// Acts only on the exact success text and only in type 0; the removed row position is the
		// one recorded at item click.
		if (data.equals("处理成功") && type == 0) {
			adapter.remove(position);
			RxBus.getDefault().post(20003,new Object());
		}
	}
	
	@Subscribe(tag = 20003)
	public void change(Object event) {
		// The event is posted by a type 0 instance, so only the type 1 list reloads, from page 1
		// with its current filters.
		if (type == 1) {
			page = 1;
			 presenter.loadInvitedList(type, page, serviceId, genderFilter, serviceModeFilter);
		}
	}
}
