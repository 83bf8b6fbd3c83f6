// Stand-in for the JMessage IM server's user directory (no IM server exists here): the nickname and avatar of each
// IM account, as the app's backend registers them when it hands the account out (standin.server.Routes,
// /app/openim/getUserInfo.do). The JMessage SDK stand-in (cn.jpush.im) reads its users' profiles from here; the
// conversations of each account are kept by cn.jpush.im.android.api.model.Conversation.
package standin.im;

import java.util.HashMap;
import java.util.Map;

public final class ImServer {
    private static final Map<String, String[]> PROFILES = new HashMap<String, String[]>();

    private ImServer() {
    }

    /** Creates or updates the account's profile; an empty avatar counts as none. */
    public static synchronized void register(String userName, String nickname, String avatar) {
        PROFILES.put(userName, new String[]{nickname, avatar == null || avatar.isEmpty() ? null : avatar});
    }

    /** Null for an account nobody registered. */
    public static synchronized String nickname(String userName) {
        String[] profile = PROFILES.get(userName);
        return profile == null ? null : profile[0];
    }

    public static synchronized String avatar(String userName) {
        String[] profile = PROFILES.get(userName);
        return profile == null ? null : profile[1];
    }
}
