package com.lannedex.yibang.library.network.entities.base;

import com.lannedex.yibang.base.network.bean.Area;

/**
 * An area (province, city or district) of the old local table ADDRESS (greenDAO entity), read under the
 * old names; type 2 and 4 are cities. It is the Area the area picker takes.
 */
public class Address extends Area {

    private Long id;

    public Address(Long id, String code, String name, String pinyin, int type) {
        this.id = id;
        setAreaCode(code);
        setAreaName(name);
        setAreaPinyin(pinyin);
        setAreaType(type);
    }

    public Address() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCode() {
        return getAreaCode();
    }

    public void setCode(String code) {
        setAreaCode(code);
    }

    public String getName() {
        return getAreaName();
    }

    public void setName(String name) {
        setAreaName(name);
    }

    public String getPinyin() {
        return getAreaPinyin();
    }

    public void setPinyin(String pinyin) {
        setAreaPinyin(pinyin);
    }

    public int getType() {
        return getAreaType();
    }

    public void setType(int type) {
        setAreaType(type);
    }
}
