/*
 * Pairs a view and a presenter for a group's info page, with every presenter call keyed on the
 * group id. The view gets the group with the user's record, user info and share option, and the
 * ranked users alongside their group records. It also has one success callback for sign and one
 * for applyJoinGroup.
 */
package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestUserDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface NestGroupInfoContract {

	interface View extends BaseView {
		void showGroupInfo(NestGroupDo nestGroup, NestUserDo nestUser, UserInfo userInfo, ShareOption shareOption);

		void showRanking(List<UserInfo> users, List<NestUserDo> nestUsers);

		void onSignSuccess();

		void onApplySuccess();
	}

	abstract class Presenter extends BasePresenter<View> {
		public abstract void loadGroupInfo(int groupId);

		public abstract void loadRanking(int groupId);

		public abstract void sign(int groupId);

		/**
		 * Sends a join application for the group.
		 */
		public abstract void applyJoinGroup(int groupId);


	}
}
