/*
 * Bundles one NestGroupPo held on its own with a list of NestGroupPo. Both setters keep the passed
 * references, so getMemeberGroupList returns the very list that was given, and it may be null.
 */
package com.lannedex.yibang.po.nest;

import java.util.List;

/**
 * 蛋窝用户群实体
 */
public class NestUserGroupPo {
    private NestGroupPo ownGroup;
    private List<NestGroupPo> memeberGroupList;

    public NestGroupPo getOwnGroup() {
        return ownGroup;
    }

    public void setOwnGroup(NestGroupPo ownGroup) {
        this.ownGroup = ownGroup;
    }

    public List<NestGroupPo> getMemeberGroupList() {
        return memeberGroupList;
    }

    public void setMemeberGroupList(List<NestGroupPo> memeberGroupList) {
        this.memeberGroupList = memeberGroupList;
    }
}
