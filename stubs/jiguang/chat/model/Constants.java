// Stand-in for the JChat demo's jiguang.chat.model.Constants (no library): emoticon click types.
package jiguang.chat.model;

public class Constants {
    public static final int EMOTICON_CLICK_TEXT = 1;
    public static final int EMOTICON_CLICK_IMAGE = 2;
}
