/*
 * Hosts the demand hall: a city label, a banner carousel, and tabs tied to a view pager with one
 * page per demand category. Categories are read from the local database and a leading "全部" entry
 * is added, and that list feeds both the pager adapter and the map button. Banners come from the
 * presenter through showBanners. Picking a new city reloads the banners and refreshes the pager
 * fragments.
 */
package com.lannedex.yibang.ui.help.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.lannedex.baselib.utils.SpUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.databinding.FragmentHelpBinding;
import com.lannedex.yibang.library.network.db.helper.DbManager;
import com.lannedex.yibang.library.network.entities.base.Banner;
import com.lannedex.yibang.library.network.entities.base.Classify;
import com.lannedex.yibang.library.network.entities.base.gen.ClassifyDao;
import com.lannedex.yibang.ui.base.activity.DemandClusterMapActivity;
import com.lannedex.yibang.ui.base.activity.H5PageActivity;
import com.lannedex.yibang.ui.help.fragment.adapter.HelpAdapter;
import com.lannedex.yibang.ui.help.fragment.presenter.DemandCallback;
import com.lannedex.yibang.ui.help.fragment.presenter.HelpPresenter;
import com.lannedex.yibang.ui.home.activity.FixPositionActivity;
import com.lannedex.yibang.ui.home.activity.ServerSearchActivity;
import com.lannedex.yibang.widget.BannerImageLoader;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HelpFragment extends BaseFragment<HelpPresenter, FragmentHelpBinding> implements
		TabLayout.OnTabSelectedListener,DemandCallback.BannerView{
	
	/**
	 * Set through setStatusBarHeight and applied as the toolbar top padding in initView, so it
	 * stays 0 unless set before then.
	 */
	private int statusBarHeight;
	private HelpAdapter pagerAdapter;
	private ArrayList<Banner> banners;
	private List<Classify> classifies;
	
	public static HelpFragment newInstance(){
		Bundle bundle = new Bundle();
		HelpFragment fragment = new HelpFragment();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_help;
	}
	
	@Override
	public void initView() {
		// initTabs must run before initViewPager, because it fills the classifies list the pager
		// adapter is built from.
		initCity();
		initTabs();
		initViewPager();
		setStatusBarPadding(statusBarHeight);
		presenter.loadBanners();
	}
	
	private void initViewPager(){
		 pagerAdapter = new HelpAdapter(getChildFragmentManager(), classifies);
		binding.viewPager.setAdapter(pagerAdapter);
		binding.viewPager.setCurrentItem(0);
	}
	
	private void setStatusBarPadding(int height){
		if (findView(R.id.toolbar).getPaddingTop() != height) {
			findView(R.id.toolbar).setPadding(0, height, 0, 0);
		}
	}
	
	private void initTabs(){
		// Loads only categories whose Type is 1, then inserts the "全部" entry at index 0, so tab
		// position 0 is that entry and later positions line up with the query order.
		classifies = DbManager.getInstance().getDaoSession().getClassifyDao().queryBuilder().where(ClassifyDao.Properties.Type.eq(1)).list();
		classifies.add(0,new Classify(100,0,"","","全部",0,0,"",0,"全部",0,0,0,"","") );
		binding.tabLayout.setupWithViewPager(binding.viewPager);
		binding.tabLayout.addOnTabSelectedListener(this);
	}
	
	private void initCity() {
		binding.tvCity.setText(SpUtils.getInstance().getString("user_city", "上海市"));
		binding.setFragment(this);
	}
	
	@Override
	public void onNoDoubleClick(View v) {
		switch (v.getId()) {
			case R.id.tv_search:
				startActivity(ServerSearchActivity.createIntent(getContext(), 1));
				break;
			case R.id.ll_location:
				Intent intent = new Intent();
				intent.setClass(getContext(), FixPositionActivity.class);
				startActivityForResult(intent, 1);
				break;
			case R.id.bt:// 悬赏地图
				// Indexes classifies by the selected tab position, which matches because tabs and
				// list share the same order.
				startActivity(DemandClusterMapActivity.createIntent(getContext(),classifies.get(binding.tabLayout.getSelectedTabPosition()).getDemandId()));
				break;
		}
	}
	
	public void setStatusBarHeight(int statusBarHeight) {
		this.statusBarHeight = statusBarHeight;
	}
	
	@Override
	public void showBanners(List<Banner> bannerList) {
		// An empty list leaves the banner as it was, even if earlier banners are still showing.
		if (!bannerList.isEmpty()){
			banners = new ArrayList<>();
			List<String> images = new ArrayList<>();
			for (Banner banner:bannerList){
				// Prefixes each image with the image host in place on the Banner object, so the
				// kept banners hold the full URL.
				banner.setImage("http://image.server.example/"+banner.getImage());
				images.add(banner.getImage());
				banners.add(banner);
			}
			//banner图设置
			if (images.size() == 0){
				binding.banner.setVisibility(View.GONE);
			}else {
				binding.banner.setVisibility(View.VISIBLE);
				binding.banner.setImageLoader(new BannerImageLoader());
				binding.banner.setOnBannerListener(new OnBannerListener() {
					@Override
					public void OnBannerClick(int position) {
						String url = banners.get(position).getUrl();
						if(url == null){
							return;
						}
						if(url.startsWith("app://")){
							//判断路由
							Intent intent = new Intent();
							intent.setData(Uri.parse(url));
							intent.setAction("android.intent.action.VIEW");
							startActivity(intent);
						}else{
							startActivity(H5PageActivity.createIntent(getContext(),"",url));//h5页面
						}
					}
				});
				binding.banner.setImages(images);
				binding.banner.start();
			}
		}
	}
	
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		binding.viewPager.setCurrentItem(tab.getPosition(), false);
	}
	
	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	
	}
	
	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the city picker started from ll_location; only RESULT_OK applies the
		// picked city and reloads dependent content.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 1:
					binding.tvCity.setText(data.getStringExtra("picked_city"));
					presenter.loadBanners();
					pagerAdapter.refreshFragments();
					break;
			}
		}
	}
}
