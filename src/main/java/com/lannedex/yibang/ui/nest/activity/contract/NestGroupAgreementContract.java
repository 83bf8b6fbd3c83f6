/*
 * Pairs a view and a presenter that load an agreement text by name. The view gets either the text
 * or a failure callback.
 */
package com.lannedex.yibang.ui.nest.activity.contract;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

public interface NestGroupAgreementContract {

	interface View extends BaseView {
		void showAgreement(String agreement);

		void onAgreementLoadFailed();


	}

	abstract class Presenter extends BasePresenter<View> {
		public abstract void loadAgreement(String agreeName);


	}
}
