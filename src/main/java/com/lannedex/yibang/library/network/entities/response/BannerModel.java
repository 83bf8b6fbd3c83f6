/*
 * Adds a list of Banner items to ResponseData, stored and returned by reference through setList
 * and getList.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Banner;

import java.util.List;

public class BannerModel extends ResponseData {

    private List<Banner> list;

    public List<Banner> getList() {
        return list;
    }

    public void setList(List<Banner> list) {
        this.list = list;
    }
}
