/*
 * Holds one page of NestGroupPo entries through the inherited PageData and, next to it, a separate
 * list of NestTopicPo records from the same response.
 */
package com.lannedex.yibang.ui.nest.api.response;

import com.lannedex.yibang.base.network.entities.PageData;
import com.lannedex.yibang.po.nest.NestGroupPo;
import com.lannedex.yibang.po.nest.NestTopicPo;

import java.util.List;

public class HomeNestPageData extends PageData<NestGroupPo> {

    private List<NestTopicPo> nestTopicList;

    public List<NestTopicPo> getNestTopicList() {
        return nestTopicList;
    }

    public void setNestTopicList(List<NestTopicPo> nestTopicList) {
        this.nestTopicList = nestTopicList;
    }
}
