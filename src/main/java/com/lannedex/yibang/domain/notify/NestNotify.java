/*
 * Holds the single id read from a push message's custom JSON; it is boxed, so a missing key leaves
 * it null.
 */
package com.lannedex.yibang.domain.notify;

/**
 * 圈子通知的自定义内容（推送 customContent 的 JSON）
 */
public class NestNotify {

    private Integer nestEntryId;

    public Integer getNestEntryId() {
        return nestEntryId;
    }

    public void setNestEntryId(Integer nestEntryId) {
        this.nestEntryId = nestEntryId;
    }
}
