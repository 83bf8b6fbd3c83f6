/*
 * Describes one region as a bean that several list and picker libraries read directly: it is an
 * expandable tree node of Area children, a multi-type list item, a picker row and an indexable
 * entry. getItemType and getLevel derive the same number from areaType, so a region's view type
 * and its depth in the expandable list stay in step. getPickerViewText and getFieldIndexBy both
 * expose areaName. The index callbacks write areaName and areaPinyin back, and those values then
 * drive the display text and the compareTo ordering.
 */
package com.lannedex.yibang.base.network.bean;

import android.support.annotation.NonNull;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.contrarywind.interfaces.IPickerViewData;
import com.lannedex.yibang.utils.NumberUtils;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

public class Area extends AbstractExpandableItem<Area> implements MultiItemEntity, IPickerViewData, Serializable, Comparable<Area>, IndexableEntity {
    public static final long serialVersionUID = 1L;

    private String areaCode;                        //区域编码

    private String areaName;                        //区域名称

    private int areaType;                           //区域类型

    private String areaCenter;                      //区域中心

    private String parentCode;                      //父级编号

    private int isDisplay;                          //是否显示

    private int isCityLocation;                     //是否定位

    private String areaPinyin;                      //区域名称拼音

    /**
     * Leaves areaType at 0, so getItemType returns 2 unless areaType is set later; areaCode and
     * parentCode stay null.
     */
    public Area(String areaName, String areaPinyin) {
        this.areaName = areaName;
        this.areaPinyin = areaPinyin;
    }

    public Area(String areaCode, String areaName, int areaType, String areaCenter, String parentCode, int isDisplay,
            int isCityLocation, String areaPinyin) {
        this.areaCode = areaCode;
        this.areaName = areaName;
        this.areaType = areaType;
        this.areaCenter = areaCenter;
        this.parentCode = parentCode;
        this.isDisplay = isDisplay;
        this.isCityLocation = isCityLocation;
        this.areaPinyin = areaPinyin;
    }

    public Area() {
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getAreaType() {
        return areaType;
    }

    public void setAreaType(int areaType) {
        this.areaType = areaType;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public int getIsDisplay() {
        return isDisplay;
    }

    public void setIsDisplay(int isDisplay) {
        this.isDisplay = isDisplay;
    }

    public int getIsCityLocation() {
        return isCityLocation;
    }

    public void setIsCityLocation(int isCityLocation) {
        this.isCityLocation = isCityLocation;
    }

    public String getAreaCenter() {
        return areaCenter;
    }

    public void setAreaCenter(String areaCenter) {
        this.areaCenter = areaCenter;
    }

    @Override
    public int compareTo(@NonNull Area area) {
        // Orders by areaPinyin with String.compareTo, so sorting is case-sensitive and a null
        // pinyin on either side throws NullPointerException.
        return areaPinyin.compareTo(area.getAreaPinyin());
    }

    @Override
    public int getItemType() {
        // Worked through: areaType 1 or 4 gives 0, areaType 2 gives 1, and any other value, such
        // as 3 or the default 0, gives 2.
        return !NumberUtils.isAnyOf(areaType, new Integer[]{4, 1}) ? (NumberUtils.isEqual(areaType, 2) ? 1 : 2) : 0;
    }

    @Override
    public int getLevel() {
        // Uses the same mapping as getItemType, so changing one without the other puts rows of one
        // view type at a different expansion depth.
        return !NumberUtils.isAnyOf(areaType, new Integer[]{4, 1}) ? (NumberUtils.isEqual(areaType, 2) ? 1 : 2) : 0;
    }

    @Override
    public String getFieldIndexBy() {
        return areaName;
    }

    @Override
    public void setFieldIndexBy(String s) {
        // Overwrites areaName, which also changes what getPickerViewText shows.
        this.areaName = s;
    }

    @Override
    public void setFieldPinyinIndexBy(String s) {
        // The pinyin stored here is the key that compareTo sorts on.
        this.areaPinyin = s;
    }

    public String getAreaPinyin() {
        return areaPinyin;
    }

    public void setAreaPinyin(String areaPinyin) {
        this.areaPinyin = areaPinyin;
    }

    @Override
    public String getPickerViewText() {
        return areaName;
    }
}
