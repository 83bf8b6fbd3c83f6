package com.lannedex.yibang.ui.hall.fragment.mvp;

import com.lannedex.baselib.mvp.BaseView;

/**
 * The hall's pager screen: it loads nothing itself, its pages do.
 */
public interface PageContract extends BaseView {
}
