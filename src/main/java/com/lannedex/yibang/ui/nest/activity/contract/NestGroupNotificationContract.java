package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface NestGroupNotificationContract {

	interface View extends BaseView {
		void onNotificationHandled();

		void showError();

	}

	abstract class Presenter extends BasePresenter<View>{
		/**
		 * groupEntryId is a boxed Integer and may be null. The View has one success and one error
		 * callback.
		 */
		public abstract void acceptJoinRequest(Integer groupEntryId);

	}
}
