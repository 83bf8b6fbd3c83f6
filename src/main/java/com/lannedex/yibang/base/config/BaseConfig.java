package com.lannedex.yibang.base.config;

import com.lannedex.yibang.domain.vendor.ImUserInfoDo;
import com.lannedex.yibang.po.vendor.ImUserInfoPo;

/**
 * Conversions of the app-wide server objects.
 */
public class BaseConfig {

    public static ImUserInfoDo toImUserInfoDo(ImUserInfoPo po) {
        if (po == null) {
            return null;
        }
        ImUserInfoDo domain = new ImUserInfoDo();
        domain.setUserName(po.getUserName());
        domain.setPassword(po.getPassword());
        domain.setExpireTime(po.getExpireTime());
        return domain;
    }
}
