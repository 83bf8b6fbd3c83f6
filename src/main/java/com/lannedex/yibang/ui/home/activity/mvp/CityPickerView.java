package com.lannedex.yibang.ui.home.activity.mvp;

import com.lannedex.baselib.mvp.BaseView;

/**
 * The city picker: its cities come from the local address table.
 */
public interface CityPickerView extends BaseView {
}
