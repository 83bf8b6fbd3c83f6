/*
 * Pairs a service id with a distance. Without setters, only reflection can fill the fields.
 */
package com.lannedex.yibang.domain.service;

/**
 * 服务与当前位置的距离
 */
public class ServiceDistance {

    private Integer serviceId;
    private Integer distance;

    public Integer getServiceId() {
        return serviceId;
    }

    public Integer getDistance() {
        return distance;
    }
}
