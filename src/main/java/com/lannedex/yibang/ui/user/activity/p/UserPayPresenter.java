/*
 * Sends payment, deposit, withdrawal and pay-password requests, and turns each outcome into one
 * View callback. Each submit method first calls showMessage with a submitting notice and builds
 * the request Observable. It then subscribes an anonymous NetworkErrorDevourObserver bound to the
 * current context and view, and registers the resulting disposable through addDisposable. Success
 * goes to a callback specific to that method; failure mostly goes to onPayRequestFailed, then to
 * the base observer's own error handling. Every callback first checks the observer's view field,
 * so a result that arrives while view is null is dropped.
 */
package com.lannedex.yibang.ui.user.activity.p;

import com.lannedex.yibang.base.network.NetWorkManager;
import com.lannedex.yibang.base.network.NetwokAppErrorFunction;
import com.lannedex.yibang.base.network.YiBangErrorException;
import com.lannedex.yibang.base.network.entities.RequestData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.base.network.entities.response.order.PayInfoModel;
import com.lannedex.yibang.base.network.observer.NetworkErrorDevourObserver;
import com.lannedex.yibang.tools.ToolLog;
import com.lannedex.yibang.ui.trade.api.TradeApiFactory;
import com.lannedex.yibang.ui.user.api.UserApiFactory;
import com.lannedex.yibang.ui.user.api.response.UserSecurityRep;
import com.lannedex.yibang.utils.NumberUtils;

import java.util.Map;

public class UserPayPresenter extends UserPayContract.Presenter {
	
	@Override
	public void payOrder(Map<String, Object> params) {
		showMessage("正在提交");
		// The Observable comes from TradeApiFactory, so no flatMap through throwOnAppError is
		// added at this call, unlike the NetWorkManager-based methods below.
		addDisposable(TradeApiFactory.buyerPayOrder2(params).subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
			@Override
			public void onNext(ResponseData data) {
				if (view != null) {
					view.onPayOrderSuccess();
				}
			}

			// When view is null, super.onError is skipped too, so the base observer never sees the
			// error; otherwise the view is told first and the base observer handles the error
			// after.
			@Override
			public void onError(Throwable e) {
				if (view != null) {
					view.onPayRequestFailed();
					super.onError(e);
				}
			}

		}));
	}

	@Override
	public void payDeposit(Map<String, Object> params) {
		showMessage("正在提交");
		addDisposable(TradeApiFactory.buyerPayFinal2(params).subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
			@Override
			public void onNext(ResponseData data) {
				if (view != null) {
					view.onDepositSuccess();
				}
			}

			@Override
			public void onError(Throwable e) {
				if (view != null) {
					view.onPayRequestFailed();
					super.onError(e);
				}
			}

		}));
	}


	@Override
	public void payDemanderFinal(Map<String, Object> params) {
		showMessage("正在提交");
		// The raw API response goes through NetwokAppErrorFunction.throwOnAppError via flatMap,
		// which lets that function replace a response with another stream, such as an error,
		// before onNext sees it.
		addDisposable(NetWorkManager.getInstance().getApiService().demanderPayFinal(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
			@Override
			public void onNext(ResponseData data) {
				if (view != null) {
					view.onDemanderPaySuccess();
				}
			}

			@Override
			public void onError(Throwable e) {
				if (view != null) {
					view.onPayRequestFailed();
					super.onError(e);
				}
			}

		}));
	}

	@Override
	public void withdrawCash(Map<String, Object> params) {
		showMessage("正在提交");
		addDisposable(NetWorkManager.getInstance().getApiService().withdrawCash(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
			@Override
			public void onNext(ResponseData data) {
				if (view != null) {
					view.onWithdrawSuccess();
				}
			}

			@Override
			public void onError(Throwable e) {
				if (view != null) {
					view.onPayRequestFailed();
					super.onError(e);
				}
			}

		}));
	}



	@Override
	public void checkPayPassword() {
		// No showMessage call comes before this check, and the request is an empty map built from
		// RequestData.
		addDisposable(UserApiFactory.checkUserSecurity2(RequestData.create().buildMap()).subscribeWith(new NetworkErrorDevourObserver<ResponseData<UserSecurityRep>>(getContext(), getView()) {

			@Override
			public void onNext(ResponseData<UserSecurityRep> data) {
				if (view != null) {
					UserSecurityRep rep = data.getData();
					// Because rep is null-guarded, missing data compares null against 1 instead of
					// throwing; only a value equal to 1 leads to onPayPasswordSet, and anything
					// else leads to onPayPasswordNotSet.
					if (NumberUtils.isEqual(rep != null ? rep.getExistPayPassword() : null, 1)){
						view.onPayPasswordSet();
					}else {
						view.onPayPasswordNotSet();
					}
					ToolLog.logDebug("onNext");
				}
			}

			@Override
			public void onError(Throwable t) {
				if (view != null) {
					ToolLog.logDebug("onError");
					super.onError(t);
				}
			}

		}));
	}

	@Override
	public void cashShareMoney(Map<String, Object> params) {
		showMessage("正在提交");
		addDisposable(NetWorkManager.getInstance().getApiService().cashShareMoney(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
			@Override
			public void onNext(ResponseData data) {
				if (view != null) {
					view.onShareMoneyCashSuccess();
				}
			}

			@Override
			public void onError(Throwable e) {
				if (view != null) {
					view.onPayRequestFailed();
					super.onError(e);
				}
			}

		}));
	}

	@Override
	public void payShareOrder(Map<String, Object> params) {
		showMessage("正在提交");
		// The observer is typed for PayInfoModel, but the received value is never read; only the
		// success signal reaches the view.
		addDisposable(NetWorkManager.getInstance().getApiService().payShareOrder(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver<PayInfoModel>(getContext(), getView()) {
			@Override
			public void onNext(PayInfoModel info) {
				if (view != null) {
					view.onSharePaySuccess();
				}
			}

			@Override
			public void onError(Throwable e) {
				if (view != null) {
					view.onPayRequestFailed();
					super.onError(e);
				}
			}

		}));
	}

	
	@Override
	public void payEnvelopeOrder(Map<String, Object> params) {
		showMessage("正在提交");
		addDisposable(NetWorkManager.getInstance().getApiService().payEnvelopeOrder(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
			@Override
			public void onNext(ResponseData data) {
				if (view != null) {
					view.onEnvelopePaySuccess();
				}
			}

			@Override
			public void onError(Throwable e) {
				if (view != null) {
					view.onPayRequestFailed();
					super.onError(e);
				}
			}

		}));
	}
	
	@Override
	public void withdrawEnvelopeCash(Map<String, Object> params) {
		showMessage("正在提交");
		addDisposable(NetWorkManager.getInstance().getApiService().withdrawCashFromEnvelope(params).flatMap(NetwokAppErrorFunction.throwOnAppError()).subscribeWith(new NetworkErrorDevourObserver<ResponseData>(getContext(), getView()) {
			@Override
			public void onNext(ResponseData data) {
				if (view != null) {
					view.onEnvelopeWithdrawSuccess();
				}
			}

			@Override
			public void onError(Throwable e) {
				if (view != null) {
					// response code 4125 is reported separately from other failures
					if (e instanceof YiBangErrorException && NumberUtils.isEqual(4125, ((YiBangErrorException) e).getResponseCode())) {
						view.onEnvelopeWithdrawRepeat();
					}else {
						view.onEnvelopeWithdrawFailed();
						super.onError(e);
					}
				}
			}

		}));
	}


}
