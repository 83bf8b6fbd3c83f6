/*
 * Pairs a view and a presenter for a group's activity screen. The presenter loads the group by id
 * and pages through its members. The view receives the group with its user record, user info and
 * share option, each page of members with its index, or a load failure.
 */
package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestUserDo;
import com.lannedex.yibang.domain.show.ShareOption;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

/**
 *   私团活动contract类
 */

public interface NestActiveContract {
	interface View extends BaseView {
		void showGroupDetail(NestGroupDo nestGroup, NestUserDo nestUser, UserInfo userInfo, ShareOption shareOption);
		void showMembers(List<UserInfo> users, List<NestUserDo> nestUsers, int pageIndex);
		void showLoadFailed();
	}

	abstract class Presenter extends BasePresenter<View> {
		/**
		 * Both calls key on the group id. loadMembers also takes the page to load.
		 */
		public abstract void loadActive(int groupId);
		public abstract void loadMembers(int groupId, int pageIndex);
	}
}
