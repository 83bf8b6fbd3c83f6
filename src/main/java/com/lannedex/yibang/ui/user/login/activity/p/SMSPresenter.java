/*
 * Concrete SMSContract presenter for views that use only the shared SMS callbacks.
 */
package com.lannedex.yibang.ui.user.login.activity.p;

public class SMSPresenter extends SMSContract.Presenter<SMSContract.View> {

}
