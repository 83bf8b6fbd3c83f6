/*
 * Returns fixed option lists for the three filter groups, each entry pairing a label with a value.
 * Every call builds a new list, so changing one list's selection does not touch another's. The
 * short-named methods return the same results as the long ones.
 */
package com.lannedex.yibang.widget.HomepageCustomView.data;

import com.lannedex.yibang.widget.HomepageCustomView.model.FilterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * FilterView 的固定选项。value "0" 表示不限, 调用方据此不传该参数。
 */
public class FilterDataFactory {

    /** 服务方式: servicemode 1 线下服务, 2 线上服务 */
    public static List<FilterEntity> getCategoryData() {
        List<FilterEntity> list = new ArrayList<>();
        list.add(new FilterEntity("全部方式", "0"));
        list.add(new FilterEntity("线下服务", "1"));
        list.add(new FilterEntity("线上服务", "2"));
        return list;
    }

    /** 排序 */
    public static List<FilterEntity> getSortData() {
        List<FilterEntity> list = new ArrayList<>();
        // Unlike the other two groups, the sort group has no "0" no-limit entry; its first option
        // has the value "1".
        list.add(new FilterEntity("综合排序", "1"));
        list.add(new FilterEntity("最新发布", "2"));
        list.add(new FilterEntity("距离最近", "3"));
        list.add(new FilterEntity("价格最低", "4"));
        return list;
    }

    /** 性别筛选: six 1 男, 2 女 */
    public static List<FilterEntity> getFilterData() {
        List<FilterEntity> list = new ArrayList<>();
        list.add(new FilterEntity("不限性别", "0"));
        list.add(new FilterEntity("男", "1"));
        list.add(new FilterEntity("女", "2"));
        return list;
    }

    public static List<FilterEntity> getCategory() {
        return getCategoryData();
    }

    public static List<FilterEntity> getSorts() {
        return getSortData();
    }

    public static List<FilterEntity> getFilters() {
        return getFilterData();
    }
}
