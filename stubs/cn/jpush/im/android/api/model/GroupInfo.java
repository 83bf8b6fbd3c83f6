// Stand-in for the JMessage SDK (not served): GroupInfo, a group kept in memory.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class GroupInfo {
    private final long groupID;
    private String groupName;
    private final List<UserInfo> members = new ArrayList<UserInfo>();

    public GroupInfo(long groupID) {
        this.groupID = groupID;
    }

    public long getGroupID() {
        return groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<UserInfo> getGroupMembers() {
        return members;
    }

    public UserInfo getGroupMemberInfo(String userName, String appKey) {
        for (UserInfo member : members) {
            if (member.getUserName().equals(userName)
                    && (appKey == null || member.getAppKey() == null || appKey.equals(member.getAppKey()))) {
                return member;
            }
        }
        return null;
    }
}
