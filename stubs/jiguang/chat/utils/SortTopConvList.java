// Stand-in for the JChat demo's SortTopConvList: pinned conversations (extra = pin time) with the
// latest pin first.
package jiguang.chat.utils;

import java.util.Comparator;

import cn.jpush.im.android.api.model.Conversation;

public class SortTopConvList implements Comparator<Conversation> {
    @Override
    public int compare(Conversation o1, Conversation o2) {
        return Long.compare(pinTime(o2), pinTime(o1));
    }

    private static long pinTime(Conversation c) {
        try {
            return Long.parseLong(c.getExtra());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
