package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestNearbyPeople;
import com.lannedex.yibang.domain.user.UserInfo;

import java.util.List;

public interface NestInviteContract {

	interface View extends BaseView {
		void showInviteCount(int inviteCount);

		void showInviteCandidates(List<NestNearbyPeople> nearbyPeople, List<UserInfo> recentlyUsers, Integer sex, Integer star);

		void onLoadNearbyFailed();

		void showError();

	}

	abstract class Presenter extends BasePresenter<View> {
		/**
		 * Latitude and longitude are boxed Integers, not fractional degrees.
		 */
		public abstract void loadNearby(Integer latitude, Integer longitude);

		/**
		 * One user per call. groupId and activeId are boxed and may be null.
		 */
		public abstract void inviteUsers(Integer groupId, Integer activeId, int userId);


	}
}
