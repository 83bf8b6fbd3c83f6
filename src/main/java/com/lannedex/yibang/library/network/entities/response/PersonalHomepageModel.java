/*
 * Extends ResponseData with a list of PersonalHomepageBean items, which getList returns and
 * setList replaces; the field starts out null.
 */
package com.lannedex.yibang.library.network.entities.response;

import com.lannedex.yibang.library.network.entities.ResponseData;
import com.lannedex.yibang.library.network.entities.base.PersonalHomepageBean;

import java.util.List;

public class PersonalHomepageModel extends ResponseData {

    private List<PersonalHomepageBean> list;

    public List<PersonalHomepageBean> getList() {
        return list;
    }

    public void setList(List<PersonalHomepageBean> list) {
        this.list = list;
    }
}
