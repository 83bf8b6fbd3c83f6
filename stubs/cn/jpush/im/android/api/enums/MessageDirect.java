// Stand-in for the JMessage SDK (not served): message direction.
package cn.jpush.im.android.api.enums;

public enum MessageDirect {
    send, receive
}
