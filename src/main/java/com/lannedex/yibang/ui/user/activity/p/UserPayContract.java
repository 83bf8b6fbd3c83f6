/*
 * Declares the contract between a payment screen and its presenter: each abstract request method
 * on Presenter takes a map of request parameters, and UserPayPresenter reports every outcome back
 * through one of the View callbacks.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.baselib.mvp.BasePresenter;
import com.lannedex.baselib.mvp.BaseView;

import java.util.Map;

public interface UserPayContract {

	interface View extends BaseView {

		void onPayOrderSuccess();

		void onDepositSuccess();

		void onDemanderPaySuccess();

		void onWithdrawSuccess();

		void onShareMoneyCashSuccess();

		/**
		 * Shared failure callback that UserPayPresenter uses for every request here except
		 * checkPayPassword and withdrawEnvelopeCash, which have their own failure outcomes.
		 */
		void onPayRequestFailed();

		void onSharePaySuccess();

		void onPayPasswordSet();

		void onPayPasswordNotSet();

		void onEnvelopePaySuccess();

		void onEnvelopeWithdrawSuccess();

		void onEnvelopeWithdrawFailed();

		void onEnvelopeWithdrawRepeat();
		
	}

	abstract class Presenter extends BasePresenter<View> {

		public abstract void payOrder(Map<String, Object> params);

		public abstract void payDeposit(Map<String, Object> params);

		public abstract void payDemanderFinal(Map<String, Object> params);

		public abstract void withdrawCash(Map<String, Object> params);

		public abstract void cashShareMoney(Map<String, Object> params);

		public abstract void payShareOrder(Map<String, Object> params);

		public abstract void checkPayPassword();

        public abstract void withdrawEnvelopeCash(Map<String, Object> params);
        
        public abstract void payEnvelopeOrder(Map<String, Object> params);
		
	}

}
