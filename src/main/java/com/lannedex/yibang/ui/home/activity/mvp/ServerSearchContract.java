/*
 * Declares the one callback a hot-search screen receives: the list of Search items to show.
 */
package com.lannedex.yibang.ui.home.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;
import com.lannedex.yibang.library.network.entities.base.Search;

import java.util.List;

public interface ServerSearchContract {

    interface View extends BaseView {
        void showHotSearches(List<Search> list);
    }
}
