/*
 * Represents a date header row in the share-history list. Its item type is a fixed app constant,
 * and its time text is set once in the constructor and never changed.
 */
package com.lannedex.yibang.domain.share;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannedex.yibang.base.config.AppConstants;

/**
 * 分享历史的日期标题行
 */
public class ShareRecordTitle implements MultiItemEntity {
    private String time;

    public ShareRecordTitle(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    @Override
    public int getItemType() {
        return AppConstants.zeroStatus;
    }
}
