/*
 * View contract for a help list page, which receives the loaded rows with their page number.
 */
package com.lannedex.yibang.ui.help.fragment.presenter;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.Help;

import java.util.List;

public interface HelpItemContract {

    interface HelpItemView extends BaseView {
        void showHelpList(List<Help> helps, int page);
    }
}
