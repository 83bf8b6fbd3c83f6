/*
 * Runs read-only greenDAO queries over the Area table, each reached through the daoSession
 * inherited from BaseDao. Each method builds one query, or a chain of them for descendant lookups.
 * Failures are caught and the stack trace is printed instead of being thrown, so callers must
 * expect null results; only getChildAreasAndGrandchildren falls back to an empty list. Several
 * methods wrap the query in a second try that catches Throwable, so errors as well as exceptions
 * end in a null return.
 */
package com.lannedex.yibang.dao.manager;

import android.content.Context;

import com.lannedex.yibang.base.network.bean.Area;
import com.lannedex.yibang.dao.base.BaseDao;
import com.lannedex.yibang.dao.dao.AreaDao;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区操作
 */
public class AreaManager extends BaseDao<Area> {

    public AreaManager(Context context) {
        super(context);
    }


    public AreaManager(Context context, boolean isDebug) {
        super(context, isDebug);
    }

    /**
     * 获取地区类型为 111、112、114 的地区，按地区编码升序
     */
    public List<Area> getAreasByAdminTypes() {
        List<Area> areas = null;
        try {
            areas = daoSession.getAreaDao().queryBuilder()
                    .where(AreaDao.Properties.AreaType.in(111, 112, 114))
                    .orderAsc(AreaDao.Properties.AreaCode)
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;
    }

    public List<Area> getAreasByTypeTwoOrFour() {
        List<Area> areas = null;
        try {
            // No ordering clause is given, so row order is whatever SQLite returns.
            areas = daoSession.getAreaDao().queryBuilder()
                    .whereOr(AreaDao.Properties.AreaType.eq("2"), AreaDao.Properties.AreaType.eq("4"))
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;
    }

    public List<Area> getAreasByTypeList() {
        List<Area> areas = null;
        try {
            // Same IN-filter style as getAreasByAdminTypes, but with four codes and no ordering.
            areas = daoSession.getAreaDao().queryBuilder()
                    .where(AreaDao.Properties.AreaType.in(121, 122, 112, 114))
                    .list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;
    }


    public List<Area> getAreasByParentCode(String parentCode, Integer areaType) {
        List<Area> areas = null;
        try {
            areas = daoSession.getAreaDao().queryBuilder().where(AreaDao.Properties.ParentCode.eq(parentCode)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;

    }

    //首先获取所有的子地区  然后去获取所有子地区的子地区列表 并返回
    public List<Area> getGrandchildAreas(String parentCode) {
        List<Area> areas = null;
        try {
            // Looks two levels down: for parent A with children B and C, the result holds B's
            // children followed by C's children, and B and C themselves are left out. One extra
            // query runs for each child.
            List<Area> children = daoSession.getAreaDao().queryBuilder().where(AreaDao.Properties.ParentCode.eq(parentCode)).list();
            areas = new ArrayList<Area>();
            for (Area child : children) {
                areas.addAll(daoSession.getAreaDao().queryBuilder().where(AreaDao.Properties.ParentCode.eq(child.getAreaCode())).list());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Discards any partial list built before the failure, so the caller sees null rather
            // than an incomplete set.
            areas = null;
        }
        return areas;

    }

    public List<Area> getChildAreas(String parentCode) {
        List<Area> areas = null;
        try {
            areas = daoSession.getAreaDao().queryBuilder().where(AreaDao.Properties.ParentCode.eq(parentCode)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;
    }

    //获取子地区和孙地区
    public List<Area> getChildAreasAndGrandchildren(String parentCode) {
        List<Area> areas = new ArrayList<Area>();
        try {
            // The direct children start the result and each child's own children are appended
            // after them. For A with children B and C, the list reads B, C, then B's children,
            // then C's children.
            areas = daoSession.getAreaDao().queryBuilder().where(AreaDao.Properties.ParentCode.eq(parentCode)).list();

            List<Area> children = daoSession.getAreaDao().queryBuilder().where(AreaDao.Properties.ParentCode.eq(parentCode)).list();

            for (Area child : children) {
                areas.addAll(daoSession.getAreaDao().queryBuilder().where(AreaDao.Properties.ParentCode.eq(child.getAreaCode())).list());
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure an empty list replaces whatever was gathered, so this method never
            // returns null.
            areas = new ArrayList<Area>();
        }
        return areas;
    }

    public Area getFirstArea() {
        Area area = null;
        try {
            try {
                // limit(1) fetches at most one row; on an empty table get(0) throws, which is
                // caught and leaves area null. No order is set, so the row chosen is not fixed by
                // the query.
                area = daoSession.getAreaDao().queryBuilder().limit(1).list().get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {

        }
        return area;
    }

    public Area getAreaByCode(String code) {
        Area area = null;
        try {
            try {
                // unique() yields null when no row matches and throws when more than one does, and
                // the catch turns that second case into a null return as well.
                area = daoSession.getAreaDao().queryBuilder().where(AreaDao.Properties.AreaCode.eq(code)).unique();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {

        }
        return area;
    }

    public List<Area> getAreasByCodes(String[] areaCodes) {
        List<Area> areas = null;
        try {
            try {
                // Matches any AreaCode in the array and returns the rows in no set order.
                areas = daoSession.getAreaDao().queryBuilder().where(AreaDao.Properties.AreaCode.in(areaCodes)).list();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {

        }
        return areas;
    }

    /**
     * 根据名称获取地区信息
     */
    public List<Area> getAreasByName(String areaName) {
        List<Area> areas = null;
        try {
            try {
                areas = daoSession.getAreaDao().queryBuilder().where(AreaDao.Properties.AreaName.eq(areaName)).list();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {

        }
        return areas;
    }

    /**
     * 根据名称和父编码 获取地区信息
     */
    public List<Area> getAreasByNameAndParentCode(String areaName, String parentCode) {
        List<Area> areas = null;
        try {
            try {
                // Both conditions passed to where are joined with AND.
                areas = daoSession.getAreaDao().queryBuilder().where(AreaDao.Properties.AreaName.eq(areaName), AreaDao.Properties.ParentCode.eq(parentCode)).list();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {

        }
        return areas;
    }

    public List<Area> getAreasByNameWithTypeTwoOrFour(String areaName) {
        List<Area> areas = null;
        try {
            // where and whereOr are combined with AND, so this reads AreaName = areaName AND
            // (AreaType = 4 OR AreaType = 2).
            areas = daoSession.getAreaDao().queryBuilder()
                    .where(AreaDao.Properties.AreaName.eq(areaName))
                    .whereOr(AreaDao.Properties.AreaType.eq("4"), AreaDao.Properties.AreaType.eq("2"))
                    .list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;
    }

    public List<Area> getDisplayAreas() {
        List<Area> areas = null;
        try {
            areas = daoSession.getAreaDao().queryBuilder().where(AreaDao.Properties.IsDisplay.eq(1)).list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;
    }


    public List<Area> getAllAreas() {
        List<Area> areas = null;
        try {
            // Loads the whole table into memory with no filter or order.
            areas = daoSession.getAreaDao().queryBuilder().list();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return areas;
    }
}
