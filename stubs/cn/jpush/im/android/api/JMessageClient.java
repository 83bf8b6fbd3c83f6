// Stand-in for the JMessage SDK (cn.jiguang.sdk:jmessage, not served): JMessageClient. Signs in
// with the credentials given (no server); conversations and messages are kept in memory per IM
// account for the running process (model.Conversation), so signing in as another account shows
// that account's own; a sent single-chat message is delivered to the peer's store; events go to
// registered receivers through eventbus.EventBus.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final String TAG = "JMessageClient";
    private static Context appContext;
    private static boolean debugMode;
    private static int notificationFlag;
    private static UserInfo myInfo;
    private static Conversation openConversation;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Only keeps the application context: unlike the real SDK, it opens no connection and ignores
     * msgRoaming, so no roaming history is synced.
     */
    public static void init(Context context, boolean msgRoaming) {
        appContext = context.getApplicationContext();
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * The flag is only stored and returned; this stub posts no notifications, whatever its value.
     */
    public static void setNotificationFlag(int flag) {
        notificationFlag = flag;
    }

    public static int getNotificationFlag() {
        return notificationFlag;
    }

    /** Empty credentials fail with 871301; anything else signs in as that user. */
    public static void login(String userName, String password, final BasicCallback callback) {
        final int code;
        final String desc;
        // Unlike the real SDK, no server checks the password: "alice" with any non-empty password
        // signs in as alice.
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            code = 871301;
            desc = "Invalid parameters";
        } else {
            myInfo = new UserInfo(userName, appKey());
            code = 0;
            desc = "Success";
        }
        if (debugMode) {
            Log.d(TAG, "login " + userName + " -> " + code);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, desc);
            }
        });
    }

    public static void logout() {
        myInfo = null;
        openConversation = null;
    }

    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void getUserInfo(String userName, GetUserInfoCallback callback) {
        if (myInfo != null && myInfo.getUserName().equals(userName)) {
            callback.gotResult(0, "Success", myInfo);
            return;
        }
        Conversation conversation = Conversation.findSingle(userName, null);
        if (conversation != null) {
            callback.gotResult(0, "Success", (UserInfo) conversation.getTargetInfo());
        } else {
            callback.gotResult(898002, "user not exist", null);
        }
    }

    /** Null when nobody is signed in. */
    public static List<Conversation> getConversationList() {
        return myInfo == null ? null : Conversation.storedConversations();
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return myInfo == null ? null : Conversation.findSingle(userName, appKey);
    }

    public static Conversation getSingleConversation(String userName) {
        return getSingleConversation(userName, null);
    }

    public static Conversation getGroupConversation(long groupId) {
        return myInfo == null ? null : Conversation.findGroup(groupId);
    }

    public static void getGroupInfo(long groupId, GetGroupInfoCallback callback) {
        Conversation conversation = getGroupConversation(groupId);
        if (conversation != null) {
            callback.gotResult(0, "Success", (GroupInfo) conversation.getTargetInfo());
        } else {
            callback.gotResult(898003, "group not exist", null);
        }
    }

    public static int getAllUnReadMsgCount() {
        int count = 0;
        List<Conversation> conversations = getConversationList();
        if (conversations != null) {
            for (Conversation conversation : conversations) {
                count += conversation.getUnReadMsgCnt();
            }
        }
        return count;
    }

    public static void sendMessage(Message message) {
        sendMessage(message, null);
    }

    /** The message, already in its conversation, is marked sent; a single-chat one reaches the peer's store. */
    public static void sendMessage(final Message message, MessageSendingOptions options) {
        // The status is set at once on the caller's thread, where the real SDK sends over the
        // network; only the callback is posted to the main looper.
        message.setStatus(myInfo != null ? Message.MessageStatus.send_success : Message.MessageStatus.send_fail);
        if (myInfo != null && message.getTargetType() == ConversationType.single) {
            Conversation.deliver(message);
        }
        final BasicCallback callback = message.getOnSendCompleteCallback();
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    boolean ok = message.getStatus() == Message.MessageStatus.send_success;
                    callback.gotResult(ok ? 0 : 871300, ok ? "Success" : "not logged in");
                }
            });
        }
    }

    /** A transparent command to one user; nothing in the app receives commands, so it only reports the result. */
    public static void sendSingleTransCommand(String userName, String appKey, String cmd, BasicCallback callback) {
        if (debugMode) {
            Log.d(TAG, "trans command to " + userName + ": " + cmd);
        }
        if (callback != null) {
            callback.gotResult(myInfo != null ? 0 : 871300, myInfo != null ? "Success" : "not logged in");
        }
    }

    public static void registerEventReceiver(Object receiver) {
        EventBus.getDefault().register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        EventBus.getDefault().unregister(receiver);
    }

    /**
     * Only records the conversation; the real SDK also uses it to hold back notifications for that
     * chat, and this stub shows none.
     */
    public static void enterSingleConversation(String userName, String appKey) {
        openConversation = getSingleConversation(userName, appKey);
    }

    public static void enterGroupConversation(long groupId) {
        openConversation = getGroupConversation(groupId);
    }

    public static void exitConversation() {
        openConversation = null;
    }

    private static String appKey() {
        if (appContext == null) {
            return null;
        }
        try {
            android.os.Bundle meta = appContext.getPackageManager()
                    .getApplicationInfo(appContext.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("JPUSH_APPKEY");
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
