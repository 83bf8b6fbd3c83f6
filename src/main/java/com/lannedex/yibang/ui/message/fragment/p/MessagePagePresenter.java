package com.lannedex.yibang.ui.message.fragment.p;

/**
 * @description:消息P
 */

public class MessagePagePresenter extends MessagePageContract.Presenter {
}
