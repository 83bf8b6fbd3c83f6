// Stand-in for the JMessage SDK (not served): UserInfo of a JMessage account.
package cn.jpush.im.android.api.model;

import android.graphics.BitmapFactory;

import java.io.File;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;

public class UserInfo {
    private final String userName;
    private final String appKey;
    private String nickname;
    private String avatar;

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
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getDisplayName() {
        return nickname == null || nickname.isEmpty() ? userName : nickname;
    }

    /** Local path of the avatar file, or null when none is set. */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public File getAvatarFile() {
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
