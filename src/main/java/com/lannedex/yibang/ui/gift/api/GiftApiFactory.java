package com.lannedex.yibang.ui.gift.api;

/**
 * 红包API接口管理层
 */

public class GiftApiFactory {
}
