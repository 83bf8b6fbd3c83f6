/*
 * Represents one node in a category tree, linked upward by parentId and placed by level. It also
 * holds two ordering keys, several icon sizes and a cover image. It serves two widgets: as a
 * MultiItemEntity its level becomes the list row type, and as IPickerViewData its name is the text
 * shown in a picker wheel.
 */
package com.lannedex.yibang.domain.service;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * 服务品类，level为层级，parentId为上级品类id
 */
public class ServiceCategoryDo implements MultiItemEntity, IPickerViewData {

    private int id;
    private int level;
    private String name;
    private String desc;
    private int mode;
    private int parentId;
    private int sort;
    private int hotSort;
    private String icon;
    private String iconS;
    private String iconM;
    private String iconL;
    private String iconCover;

    /**
     * 列表分组标题，不入库
     */
    private String title;

    /**
     * Leaves every int at 0 and every String null. An instance built this way has level 0, which
     * matches neither documented row type until setLevel is called.
     */
    public ServiceCategoryDo() {
    }

    /**
     * Sets every stored field except title, which stays null until setTitle is called.
     */
    public ServiceCategoryDo(int id, int level, String name, String desc, int mode, int parentId, int sort, int hotSort, String icon, String iconS, String iconM, String iconL, String iconCover) {
        this.id = id;
        this.level = level;
        this.name = name;
        this.desc = desc;
        this.mode = mode;
        this.parentId = parentId;
        this.sort = sort;
        this.hotSort = hotSort;
        this.icon = icon;
        this.iconS = iconS;
        this.iconM = iconM;
        this.iconL = iconL;
        this.iconCover = iconCover;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * sort and hotSort are independent keys. This class does no ordering itself; callers choose
     * which one to sort by.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getHotSort() {
        return hotSort;
    }

    public void setHotSort(int hotSort) {
        this.hotSort = hotSort;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconS() {
        return iconS;
    }

    public void setIconS(String iconS) {
        this.iconS = iconS;
    }

    public String getIconM() {
        return iconM;
    }

    public void setIconM(String iconM) {
        this.iconM = iconM;
    }

    public String getIconL() {
        return iconL;
    }

    public void setIconL(String iconL) {
        this.iconL = iconL;
    }

    public String getIconCover() {
        return iconCover;
    }

    public void setIconCover(String iconCover) {
        this.iconCover = iconCover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 列表项类型即品类层级：1为一级(分组标题)，2为二级
     */
    @Override
    public int getItemType() {
        // For example, a level-2 category returns 2 and is drawn with the adapter's level-2
        // layout. Changing level through setLevel also changes the row type.
        return level;
    }

    @Override
    public String getPickerViewText() {
        // Returns name unchanged, so a null name gives the picker null text.
        return name;
    }
}
