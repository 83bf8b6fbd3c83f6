/*
 * Groups a client version object with two lists of Classify entries, one for services and one for
 * demands, as plain mutable properties.
 */
package com.lannedex.yibang.library.network.entities.base;

import com.lannedex.yibang.domain.base.ClientVersion;

import java.util.List;

public class Init {

    private ClientVersion clientVersion;
    /**
     * The setters store the list references they are given and the getters hand back the same
     * objects, so changes made through a returned list are seen by every holder. Both lists are
     * null until set.
     */
    private List<Classify> serviceCategoryList;
    private List<Classify> demandCategoryList;

    public ClientVersion getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(ClientVersion clientVersion) {
        this.clientVersion = clientVersion;
    }

    public List<Classify> getServiceCategoryList() {
        return serviceCategoryList;
    }

    public void setServiceCategoryList(List<Classify> serviceCategoryList) {
        this.serviceCategoryList = serviceCategoryList;
    }

    public List<Classify> getDemandCategoryList() {
        return demandCategoryList;
    }

    public void setDemandCategoryList(List<Classify> demandCategoryList) {
        this.demandCategoryList = demandCategoryList;
    }
}
