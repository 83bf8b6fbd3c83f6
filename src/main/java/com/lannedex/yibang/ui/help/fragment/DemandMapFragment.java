/*
 * Shows one demand passed in the arguments as a card, binding the item and a formatted distance,
 * and opens the demand's details when tapped.
 */
package com.lannedex.yibang.ui.help.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.utils.StringUtils;
import com.lannedex.yibang.R;
import com.lannedex.yibang.base.BaseFragment;
import com.lannedex.yibang.databinding.FragmentDemandMapBinding;
import com.lannedex.yibang.library.network.entities.base.Help;
import com.lannedex.yibang.ui.hall.activity.DemandDetailsActivity;

public class DemandMapFragment extends BaseFragment<BasePresenter, FragmentDemandMapBinding>{
	
	private Help help;
	
	@Override
	public int getLayoutId() {
		return R.layout.fragment_demand_map;
	}
	
	@Override
	public void initView() {
		help = (Help) getArguments().getSerializable("demand");
		binding.setHelp(help);
		binding.setFragment(this);
		// An empty distance is shown the same as anything up to 100 metres.
		if(StringUtils.isEmpty((CharSequence) help.getDistance())){
			binding.setDistance("<100米");
		}else {
			double distance = Double.parseDouble(help.getDistance());
			if(distance <= 100){
				binding.setDistance("<100米");
			}else if(distance < 1000){
				// The value is a double, so 500 is shown as "500.0米".
				binding.setDistance(distance+"米");
			}else {
				// Rounds down to one decimal kilometre: 2345 gives 2345 / 1000 * 10 = 23.45, floor
				// 23, then 2.3公里.
				binding.setDistance(Math.floor(distance / 1000 * 10) / 10+"公里");
			}
		}
		// The avatar URL is the image host prefix followed by the user photo path.
		binding.avatar.setImageURI("http://image.server.example/"+help.getUserPhoto());
	}
	
	public static Fragment newInstance(Help help){
		Bundle bundle = new Bundle();
		DemandMapFragment fragment = new DemandMapFragment();
		bundle.putSerializable("demand",help);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onNoDoubleClick(View v) {
		Intent intent = new Intent(getContext(),DemandDetailsActivity.class);
		intent.putExtra("demand_id",help.getId());
		startActivity(intent);
	}
}
