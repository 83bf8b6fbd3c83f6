/*
 * View contract for the invitation list: rows arrive with the page they belong to, and each
 * answered invitation reports back with its row position.
 */
package com.lannedex.yibang.ui.hall.activity.presenter;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.ServiceInvited;

import java.util.List;

public interface InvitedContract {

    interface InvitedView extends BaseView {
        void showInvitedList(List<ServiceInvited> invitedList, int page);

        /**
         * @param data the server's message on the answered invitation
         */
        void onHandleResult(String data, int position);
    }
}
