package com.lannedex.yibang.domain.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A picked or uploaded photo in the add-photo grids (AddPhotoAdapter binds item type 999).
 */
public class Image implements MultiItemEntity {

    private String photo;

    public Image(String photo) {
        this.photo = photo;
    }

    public String getPhoto() {
        return photo;
    }

    @Override
    public int getItemType() {
        return 999;
    }
}
