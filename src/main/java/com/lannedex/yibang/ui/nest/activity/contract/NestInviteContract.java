package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestNearbyPeople;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface NestInviteContract {

	interface View extends BaseView {
		void onUserInvited(int position);

		void showInviteCandidates(List<NestNearbyPeople> nearbyPeople, List<UserInfo> userHeads, Integer pageIndex, Integer pageCount);

		void onLoadNearbyFailed();

		void onInviteFailed();

	}

	abstract class Presenter extends BasePresenter<View> {
		/**
		 * groupId and pageIndex are boxed Integers. The location is added by the presenter.
		 */
		public abstract void loadNearby(Integer groupId, Integer pageIndex);

		/**
		 * One user per call. groupId and userId are boxed and may be null.
		 */
		public abstract void inviteUsers(Integer groupId, Integer userId, int position);


	}
}
