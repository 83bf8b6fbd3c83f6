package com.lannedex.yibang.ui.home.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;

/**
 * The payment details screen: it shows its toolbar and loads nothing.
 */
public interface OrderDetailsView extends BaseView {
}
