package com.lannedex.yibang.ui.order.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;

/**
 * The screen after a payment: it offers the order and the home page and loads nothing.
 */
public interface PayDetailsContract extends BaseView {
}
