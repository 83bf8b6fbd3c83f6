// Stand-in for the RongCloud IM kit (not served; only old screens call it). There is no RongCloud
// connection here: no messages exist, observers hear an unread count of 0, and a private chat
// cannot be opened (it is logged).
package io.rong.imkit;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.Conversation;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private final List<IUnReadMessageObserver> observers = new ArrayList<IUnReadMessageObserver>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        Log.w("RongIM", "no RongCloud chat here: " + targetUserId + " (" + title + ")");
    }

    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        observers.add(observer);
        observer.onCountChanged(0);
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }
}
