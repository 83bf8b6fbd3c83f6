package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestGroupDo;

import java.util.List;

public interface NestMineContract {

	interface View extends BaseView {
		void showMyGroups(List<NestGroupDo> groups, Integer pageIndex, Integer pageSize);

		void showJoinedGroups(List<NestGroupDo> groups, Integer pageIndex, Integer pageSize);

		void onLoadOwnedGroupsFailed();

		void onLoadJoinedGroupsFailed();

	}

	abstract class Presenter extends BasePresenter<View>{
		/**
		 * groupRole is a String, "owner" or "member". Each load feeds showMyGroups or
		 * showJoinedGroups by that role.
		 */
		public abstract void loadGroups(String groupRole, Integer pageIndex);

	}
}
