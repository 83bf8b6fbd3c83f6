package com.lannedex.yibang.ui.gift.api;

import android.support.annotation.Keep;

/**
 * 红包API接口
 */
@Keep
public interface GiftService {

}
