/*
 * Holds one task's display text, value, link and progress as a mutable bean whose accessors only
 * store and return values. Text fields and the boxed id, value and completion status read null
 * until set, while taskStep and taskDone are primitive ints that read 0.
 */
package com.lannedex.yibang.domain.gift;

public class GiftTask {
    private Integer taskId;
    private String taskName;
    private String taskSubtitle;
    private String taskDesc;
    private Integer taskValue;
    /**
     * The completion status is a plain boxed code with no range check; it is separate from
     * taskStep and taskDone, and nothing here keeps the three consistent.
     */
    private Integer taskCompleteStatus;
    private String taskUrl;
    private String taskHint;
    /**
     * taskStep and taskDone are set independently, and no check keeps one within the other.
     */
    private int taskStep;
    private int taskDone;

    public Integer getTaskId() {
        return taskId;
    }

    public void setTaskId(Integer taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskSubtitle() {
        return taskSubtitle;
    }

    public void setTaskSubtitle(String taskSubtitle) {
        this.taskSubtitle = taskSubtitle;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public Integer getTaskValue() {
        return taskValue;
    }

    public void setTaskValue(Integer taskValue) {
        this.taskValue = taskValue;
    }

    public Integer getTaskCompleteStatus() {
        return taskCompleteStatus;
    }

    public void setTaskCompleteStatus(Integer taskCompleteStatus) {
        this.taskCompleteStatus = taskCompleteStatus;
    }

    public String getTaskUrl() {
        return taskUrl;
    }

    public void setTaskUrl(String taskUrl) {
        this.taskUrl = taskUrl;
    }

    public String getTaskHint() {
        return taskHint;
    }

    public void setTaskHint(String taskHint) {
        this.taskHint = taskHint;
    }

    public int getTaskStep() {
        return taskStep;
    }

    public void setTaskStep(int taskStep) {
        this.taskStep = taskStep;
    }

    public int getTaskDone() {
        return taskDone;
    }

    public void setTaskDone(int taskDone) {
        this.taskDone = taskDone;
    }
}
