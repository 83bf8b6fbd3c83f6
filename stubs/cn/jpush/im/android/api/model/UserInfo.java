// Stand-in for the JMessage SDK (not served): UserInfo of a JMessage account. Nickname and avatar are the
// account's profile at the IM server stand-in (standin.im.ImServer).
package cn.jpush.im.android.api.model;

import android.graphics.BitmapFactory;

import java.io.File;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import standin.im.ImServer;

public class UserInfo {
    private final String userName;
    private final String appKey;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return ImServer.nickname(userName);
    }

    public String getDisplayName() {
        String nickname = getNickname();
        return nickname == null || nickname.isEmpty() ? userName : nickname;
    }

    /** The avatar of the account's profile (the address the backend gave), or null when none is set. */
    public String getAvatar() {
        return ImServer.avatar(userName);
    }

    public File getAvatarFile() {
        String avatar = getAvatar();
        return avatar == null ? null : new File(avatar);
    }

    public void getAvatarBitmap(GetAvatarBitmapCallback callback) {
        File file = getAvatarFile();
        if (file != null && file.isFile()) {
            callback.gotResult(0, "Success", BitmapFactory.decodeFile(file.getAbsolutePath()));
        } else {
            callback.gotResult(871303, "no avatar", null);
        }
    }
}
