/*
 * Holds notification constants. These are numeric codes, string keys for notification kinds, and
 * the item type strings that MessageConfig compares to choose target names. It also holds the push
 * action strings, grouped in Action, and has no behaviour of its own.
 */
package com.lannedex.yibang.base.config;

/**
 * 消息通知配置
 */
@SuppressWarnings("unused")
public class NotifyConfig {

    /**
     * Most codes are written in hex with underscores between byte pairs, while CODE_EXTRA_N, O and
     * P are decimal, so compare codes by value, not by how the literals read.
     */
    public static final int CODE_SYSTEM_A = 0x01_01_00;

    public static final int CODE_SYSTEM_B = 0x01_01_01;

    public static final int CODE_SYSTEM_C = 0x01_01_02;

    public static final int CODE_SYSTEM_D = 0x01_01_03;

    public static final int CODE_SYSTEM_E = 0x01_02_00;

    public static final int CODE_SYSTEM_F = 0x01_02_01;

    /**
     * CODE_SYSTEM_G has the same value as CODE_SYSTEM_F, so a check against either matches both,
     * and a switch cannot list both as case labels.
     */
    public static final int CODE_SYSTEM_G = 0x01_02_01;

    public static final int CODE_SYSTEM_H = 0x01_02_02;

    public static final int CODE_SYSTEM_I = 0x01_03_00;

    public static final int CODE_SYSTEM_J = 0x01_03_01;

    public static final int CODE_SYSTEM_K = 0x01_04_00;

    public static final int CODE_SYSTEM_L = 0x01_05_00;

    public static final int CODE_SYSTEM_M = 0x01_05_01;

    public static final int CODE_EXTRA_N = 20006;

    public static final int CODE_EXTRA_O = 2008;

    public static final int CODE_EXTRA_P = 2009;

    public static final int CODE_EXTRA_Q = 0x03_01_00;

    public static final int CODE_EXTRA_R = 0x03_01_01;

    public static final int CODE_EXTRA_S = 0x03_01_02;

    public static final int CODE_EXTRA_T = 0x04_10_00;

    public static final int CODE_EXTRA_U = 0x41_00_01;

    public static final int CODE_EXTRA_V = 0x41_00_02;

    public static final int CODE_EXTRA_W = 0x05_00_01;

    public static final int TYPE_NONE = 0;

    public static final int TYPE_DEFAULT = 1;

    public static final String APP_ORDER_NOTIFY = "appOrderNotify";

    public static final String NEST_NOTIFY = "nestNotify";

    public static final String APP_TRADE_APPLY_NOTIFY = "appTradeApplyNotify";

    public static final String NOTIFY_MESSAGE = "notifyMessage";

    public static final String APPLY_JOIN_GROUP = "applyJoinGroup";

    public static final String INVITE_JOIN_GROUP = "inviteJoinGroup";

    /**
     * MessageConfig matches these item type strings against a push record's item type to pick the
     * target name; the two comment types share one branch there.
     */
    public static final String CHAT_NOTIFY_TYPE = "chatNotifyType";

    public static final String NEST_NOTIFY_TYPE = "nestNotifyType";

    public static final String CHAT_COMMENT_NOTIFY_TYPE = "chatCommentNotifyType";

    public static final String NEST_COMMENT_NOTIFY_TYPE = "nestCommentNotifyType";

    public static final String REPLY_NOTIFY_TYPE = "replyNotifyType";

    public static final int ONE = 1;

    public static final int CODE_BASE = 0x01_00_00;

    public static final int CODE_FOLLOW = 0x01_00_01;

    public static final int CODE_LIKE = 0x01_00_02;

    public static final int CODE_COMMENT = 0x01_00_03;

    public static final int CODE_REPLY = 0x01_00_04;

    public static final int CODE_MENTION = 0x01_00_05;

    /**
     * Action is an inner class, but its fields are compile-time constants, so
     * NotifyConfig.Action.ACTION_ORDER can be read without any instance.
     */
    public class Action {

        public static final String ACTION_ORDER = "push_notify_order";

        public static final String ACTION_APPLY_TO_ME = "push_notify_apply_to_me";

        public static final String ACTION_MY_APPLY = "push_notify_my_apply";

    }

    public static final int CODE_ORDER = 0x01_00_10;

    public static final int CODE_PAYMENT = 0x01_00_11;

    public static final int CODE_REFUND = 0x01_00_12;

    public static final int CODE_CANCEL = 0x01_00_13;

    public static final int CODE_FINISH = 0x01_00_14;

    public static final int CODE_REVIEW = 0x01_00_15;

}
