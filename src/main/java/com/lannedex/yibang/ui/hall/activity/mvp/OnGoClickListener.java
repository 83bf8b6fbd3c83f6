/*
 * Row-button callback carrying the demand, service, list position and demand owner ids.
 */
package com.lannedex.yibang.ui.hall.activity.mvp;

public interface OnGoClickListener {
    void onGoClick(String demandId, String serviceId, int position, String demandUserId);
}
