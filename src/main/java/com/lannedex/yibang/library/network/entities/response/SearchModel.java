/*
 * Adds to the fields of ResponseData a list of Search entities, the same type that SearchDao
 * stores in the SEARCH table.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.Search;

import java.util.List;

public class SearchModel extends ResponseData {

    private List<Search> list;

    public List<Search> getList() {
        return list;
    }

    public void setList(List<Search> list) {
        this.list = list;
    }
}
