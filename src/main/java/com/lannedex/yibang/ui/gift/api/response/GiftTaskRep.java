/*
 * Response body for the gift task list; the task presenter reads userTaskList and passes it,
 * possibly null, to its view.
 */
package com.lannedex.yibang.ui.gift.api.response;

import com.lannedex.yibang.domain.gift.GiftTask;

import java.util.List;

public class GiftTaskRep {


    /**
     * 用户任务列表
     */
    private List<GiftTask> userTaskList;

    public List<GiftTask> getUserTaskList() {
        return userTaskList;
    }

    public void setUserTaskList(List<GiftTask> userTaskList) {
        this.userTaskList = userTaskList;
    }
}
