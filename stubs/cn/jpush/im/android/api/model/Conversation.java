// Stand-in for the JMessage SDK (not served): Conversation. Kept in memory as the IM server keeps
// them: one store of conversations per IM account, for the whole running process; the signed-in
// account sees its own store, and a single-chat message sent lands in the peer's store (deliver).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Conversation {
    /** Each IM account's conversations, by account name. */
    private static final Map<String, List<Conversation>> STORES = new HashMap<String, List<Conversation>>();
    /** The SDK refuses to retract messages older than this. */
    private static final long RETRACT_LIMIT_MS = 3 * 60 * 1000;

    private final ConversationType type;
    private final String targetId;
    private final String targetAppKey;
    private final Object targetInfo;
    private final List<Message> messages = new ArrayList<Message>();
    private String extra = "";
    private int unReadMsgCnt;

    private Conversation(ConversationType type, String targetId, String targetAppKey, Object targetInfo) {
        this.type = type;
        this.targetId = targetId;
        this.targetAppKey = targetAppKey;
        this.targetInfo = targetInfo;
    }

    /** Null when nobody is signed in, as the SDK does. */
    public static Conversation createSingleConversation(String userName, String appKey) {
        if (JMessageClient.getMyInfo() == null || userName == null) {
            return null;
        }
        return singleIn(JMessageClient.getMyInfo().getUserName(), userName, appKey);
    }

    public static Conversation createSingleConversation(String userName) {
        return createSingleConversation(userName, null);
    }

    public static Conversation createGroupConversation(long groupId) {
        if (JMessageClient.getMyInfo() == null) {
            return null;
        }
        synchronized (STORES) {
            Conversation existing = findGroup(groupId);
            if (existing != null) {
                return existing;
            }
            Conversation conversation = new Conversation(ConversationType.group, String.valueOf(groupId), null, new GroupInfo(groupId));
            myStore().add(conversation);
            return conversation;
        }
    }

    /** The owner's conversation with this user, created when there is none. */
    private static Conversation singleIn(String owner, String userName, String appKey) {
        synchronized (STORES) {
            Conversation existing = findSingleIn(owner, userName, appKey);
            if (existing != null) {
                return existing;
            }
            Conversation conversation = new Conversation(ConversationType.single, userName, appKey, new UserInfo(userName, appKey));
            store(owner).add(conversation);
            return conversation;
        }
    }

    private static List<Conversation> store(String owner) {
        List<Conversation> store = STORES.get(owner);
        if (store == null) {
            store = new ArrayList<Conversation>();
            STORES.put(owner, store);
        }
        return store;
    }

    /** The signed-in account's store; empty when nobody is signed in. */
    private static List<Conversation> myStore() {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? new ArrayList<Conversation>() : store(me.getUserName());
    }

    private static Conversation findSingleIn(String owner, String userName, String appKey) {
        synchronized (STORES) {
            for (Conversation c : store(owner)) {
                if (c.type == ConversationType.single && c.targetId.equals(userName)
                        && (appKey == null || c.targetAppKey == null || appKey.equals(c.targetAppKey))) {
                    return c;
                }
            }
        }
        return null;
    }

    public static Conversation findSingle(String userName, String appKey) {
        UserInfo me = JMessageClient.getMyInfo();
        return me == null ? null : findSingleIn(me.getUserName(), userName, appKey);
    }

    public static Conversation findGroup(long groupId) {
        synchronized (STORES) {
            for (Conversation c : myStore()) {
                if (c.type == ConversationType.group && c.targetId.equals(String.valueOf(groupId))) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * The server's side of a single-chat send: the message lands in the peer's conversation with the
     * sender, at the time it was sent, counted unread there. A message to the sender's own account
     * is not handed back to it as received.
     */
    public static void deliver(Message sent) {
        UserInfo from = sent.getFromUser();
        if (from.getUserName().equals(sent.getTargetID())) {
            return;
        }
        Conversation peerSide = singleIn(sent.getTargetID(), from.getUserName(), from.getAppKey());
        peerSide.addReceivedMessage(from, sent.getContent()).setCreateTime(sent.getCreateTime());
    }

    /** A copy of the signed-in account's conversations, newest message first. */
    public static List<Conversation> storedConversations() {
        List<Conversation> list;
        synchronized (STORES) {
            list = new ArrayList<Conversation>(myStore());
        }
        Collections.sort(list, new java.util.Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
            }
        });
        return list;
    }

    public ConversationType getType() {
        return type;
    }

    public String getTargetId() {
        return targetId;
    }

    public String getTargetAppKey() {
        return targetAppKey;
    }

    public Object getTargetInfo() {
        return targetInfo;
    }

    public String getTitle() {
        if (targetInfo instanceof UserInfo) {
            return ((UserInfo) targetInfo).getDisplayName();
        }
        String name = ((GroupInfo) targetInfo).getGroupName();
        return name != null ? name : targetId;
    }

    public String getExtra() {
        return extra;
    }

    public boolean updateConversationExtra(String extra) {
        this.extra = extra == null ? "" : extra;
        return true;
    }

    public int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public boolean resetUnreadCount() {
        unReadMsgCnt = 0;
        return true;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getLastMsgDate() {
        Message latest = getLatestMessage();
        return latest == null ? 0 : latest.getCreateTime();
    }

    public synchronized Message getMessage(int id) {
        for (Message m : messages) {
            if (m.getId() == id) {
                return m;
            }
        }
        return null;
    }

    public synchronized List<Message> getAllMessage() {
        return new ArrayList<Message>(messages);
    }

    /** Oldest first within the page, as the SDK returns it. */
    public synchronized List<Message> getMessagesFromNewest(int offset, int limit) {
        int end = Math.max(0, messages.size() - offset);
        int start = Math.max(0, end - limit);
        return new ArrayList<Message>(messages.subList(start, end));
    }

    /** The message is stored at once; JMessageClient.sendMessage then marks it sent. */
    public synchronized Message createSendMessage(MessageContent content) {
        Message message = new Message(this, JMessageClient.getMyInfo(), MessageDirect.send, content);
        messages.add(message);
        return message;
    }

    /** Stores a message from the peer and counts it unread. */
    public synchronized Message addReceivedMessage(UserInfo from, MessageContent content) {
        Message message = new Message(this, from, MessageDirect.receive, content);
        message.setStatus(Message.MessageStatus.receive_success);
        messages.add(message);
        unReadMsgCnt++;
        return message;
    }

    public synchronized boolean deleteMessage(int id) {
        Message message = getMessage(id);
        return message != null && messages.remove(message);
    }

    public boolean deleteAllMessage() {
        synchronized (this) {
            messages.clear();
        }
        return true;
    }

    /** 855001 for a message older than the retract limit; otherwise it becomes a prompt. */
    public void retractMessage(Message message, BasicCallback callback) {
        if (message.getDirect() != MessageDirect.send || getMessage(message.getId()) == null) {
            callback.gotResult(855002, "message can not be retracted");
        } else if (System.currentTimeMillis() - message.getCreateTime() > RETRACT_LIMIT_MS) {
            callback.gotResult(855001, "message too old to retract");
        } else {
            message.setContent(new PromptContent("你撤回了一条消息"));
            callback.gotResult(0, "Success");
        }
    }
}
