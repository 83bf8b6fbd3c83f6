// Stand-in for the Alibaba mobile IM SDK (no public artifact): conversation types.
package com.alibaba.mobileim.conversation;

public enum YWConversationType {
    P2P, Tribe, SHOP, Custom
}
