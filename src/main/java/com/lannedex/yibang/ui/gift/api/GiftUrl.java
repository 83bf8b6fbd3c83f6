package com.lannedex.yibang.ui.gift.api;

/**
 * 红包模块网络请求路径
 */

public interface GiftUrl {

}
