package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestGroupDo;

import java.util.List;

public interface NestMineContract {

	interface View extends BaseView {
		void showMyGroups(List<NestGroupDo> groups, Integer totalCount, Integer totalPage);

		void showJoinedGroups(List<NestGroupDo> groups, Integer totalCount, Integer totalPage);

		void onLoadOwnedGroupsFailed();

		void showError();

	}

	abstract class Presenter extends BasePresenter<View>{
		/**
		 * userId is a String here, unlike the int ids in other contracts. One load feeds both
		 * showMyGroups and showJoinedGroups.
		 */
		public abstract void loadGroups(String groupRole, Integer pageIndex);

	}
}
