/*
 * Pairs a view and a presenter for a group's settings. Loading is by group id and saving sends a
 * NestGroupInfoRequest. The view has separate callbacks for the loaded settings, a failed load, a
 * general error and a successful save.
 */
package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.domain.nest.NestGroupDo;
import com.lannedex.yibang.domain.nest.NestUserDo;
import com.lannedex.yibang.domain.user.UserInfo;
import com.lannedex.yibang.ui.nest.api.request.NestGroupInfoRequest;

public interface NestSettingsContract {

	interface View extends BaseView {
		void showSettings(NestGroupDo nestGroupDo, NestUserDo nestUserDo, UserInfo userInfo);

		void showLoadFailed();

		void showError();

		void showSaveSuccess();

	}

	abstract class Presenter extends BasePresenter<View> {
		public abstract void loadSettings(int groupId);

		public abstract void saveSettings(NestGroupInfoRequest request);

	}
}
