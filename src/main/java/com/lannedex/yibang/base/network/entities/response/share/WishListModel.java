/*
 * Response model whose payload, WishData, adds nothing of its own and takes all its fields and
 * accessors from PageData typed to ShareUserWish.
 */
package com.lannedex.yibang.base.network.entities.response.share;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.base.network.entities.ResponseData;
import com.lannedex.yibang.domain.share.ShareUserWish;

public class WishListModel extends ResponseData<WishListModel.WishData> {

    public class WishData extends PageData<ShareUserWish>  {

    }
}
