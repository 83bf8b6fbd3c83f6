package com.lannedex.yibang.base.config;

/**
 * 礼物配置
 */
@SuppressWarnings("unused")
public class GiftConfig {
}
