/*
 * Presenter for the notifications screen; it adds nothing to the contract's base presenter.
 */
package com.lannedex.yibang.ui.profile.activity.p;

public class NotifyAndMessagePresenter extends NotifyAndMessageContract.Presenter {
}
