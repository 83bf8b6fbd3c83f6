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
		 * pageIndex is a boxed Integer and may be null. The View only has loading and error
		 * callbacks.
		 */
		public abstract void loadNotifications(Integer pageIndex);

	}
}
