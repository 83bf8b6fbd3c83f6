/*
 * View contract for the invited-demand detail screen, which receives the loaded rows as one list.
 */
package com.lannedex.yibang.ui.hall.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.TobeInvitedBean;

import java.util.List;

public interface TobeInvitedContract {

    interface TobeInvitedView extends BaseView {
        void showDetails(List<TobeInvitedBean> list);
    }
}
