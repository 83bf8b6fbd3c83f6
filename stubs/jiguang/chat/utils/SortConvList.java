// Stand-in for the JChat demo's SortConvList: conversations with the newest message first.
package jiguang.chat.utils;

import java.util.Comparator;

import cn.jpush.im.android.api.model.Conversation;

public class SortConvList implements Comparator<Conversation> {
    @Override
    public int compare(Conversation o1, Conversation o2) {
        return Long.compare(o2.getLastMsgDate(), o1.getLastMsgDate());
    }
}
