// Stand-in for the JMessage SDK (not served): message content types.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, eventNotification, prompt
}
