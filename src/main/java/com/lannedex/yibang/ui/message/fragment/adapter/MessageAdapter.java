package com.lannedex.yibang.ui.message.fragment.adapter;

/**
 * @description:消息适配器
 */

public class MessageAdapter {
}
