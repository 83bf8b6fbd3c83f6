/*
 * Response model whose payload wraps one list of ShareUserWishCategory entries. The getter returns
 * the stored list itself, so callers share any change made to it, and the list stays null until it
 * is set.
 */
package com.lannedex.yibang.base.network.entities.response.share;

import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.share.ShareUserWishCategory;

import java.util.List;

public class WishCategoryModel extends ResponseData<WishCategoryModel.WishCategoryData> {

    public class WishCategoryData {
        private List<ShareUserWishCategory> wishCategoryList;

        public List<ShareUserWishCategory> getWishCategoryList() {
            return wishCategoryList;
        }

        public void setWishCategoryList(List<ShareUserWishCategory> wishCategoryList) {
            this.wishCategoryList = wishCategoryList;
        }
    }
}
