/*
 * Maps ServiceCategory objects to the SERVICE_CATEGORY table for greenDAO's AbstractDao. The key
 * type is Void because the table declares no primary key. Four Integer fields and one String field
 * are written by the bindValues overloads into slots 1 to 5 and read back by the readEntity
 * overloads at offset plus 0 to 4. Each field can be null, so every bind and read checks for null.
 * The key hooks return null or false, so rows are found only by querying column values, and an
 * insert does not change the object.
 */
package com.lannedex.yibang.dao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannedex.yibang.domain.base.ServiceCategory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SERVICE_CATEGORY".
 */
public class ServiceCategoryDao extends AbstractDao<ServiceCategory, Void> {

    public static final String TABLENAME = "SERVICE_CATEGORY";

    /**
     * Properties of entity ServiceCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * SERVICE_CATEGORY_ID is not flagged as the key and carries no constraint, so inserting
         * the same category twice stores two rows.
         */
        public final static Property ServiceCategoryId = new Property(0, Integer.class, "serviceCategoryId", false, "SERVICE_CATEGORY_ID");
        public final static Property CategoryName = new Property(1, String.class, "categoryName", false, "CATEGORY_NAME");
        /**
         * ServiceMode, ParentId and Level are nullable Integers, so a missing value is stored as
         * NULL rather than 0.
         */
        public final static Property ServiceMode = new Property(2, Integer.class, "serviceMode", false, "SERVICE_MODE");
        public final static Property ParentId = new Property(3, Integer.class, "parentId", false, "PARENT_ID");
        public final static Property Level = new Property(4, Integer.class, "level", false, "LEVEL");
    }


    public ServiceCategoryDao(DaoConfig config) {
        super(config);
    }

    public ServiceCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no PRIMARY KEY or UNIQUE clause; the only row identity is SQLite's implicit
        // rowid, which this DAO does not read.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_CATEGORY\" (" + //
                "\"SERVICE_CATEGORY_ID\" INTEGER," + // 0: serviceCategoryId
                "\"CATEGORY_NAME\" TEXT," + // 1: categoryName
                "\"SERVICE_MODE\" INTEGER," + // 2: serviceMode
                "\"PARENT_ID\" INTEGER," + // 3: parentId
                "\"LEVEL\" INTEGER);"); // 4: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceCategory entity) {
        // Clearing first ensures each null field below is sent as NULL and not the previous
        // entity's value.
        stmt.clearBindings();

        Integer serviceCategoryId = entity.getServiceCategoryId();
        if (serviceCategoryId != null) {
            // The Integer unboxes and widens to long; a null id skips slot 1.
            stmt.bindLong(1, serviceCategoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        Integer serviceMode = entity.getServiceMode();
        if (serviceMode != null) {
            stmt.bindLong(3, serviceMode);
        }

        Integer parentId = entity.getParentId();
        if (parentId != null) {
            // A null parentId leaves slot 4 NULL; the same applies to level in slot 5.
            stmt.bindLong(4, parentId);
        }

        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(5, level);
        }
    }

    /**
     * Binds the same five slots in the same order as the DatabaseStatement overload; the two must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceCategory entity) {
        stmt.clearBindings();

        Integer serviceCategoryId = entity.getServiceCategoryId();
        if (serviceCategoryId != null) {
            stmt.bindLong(1, serviceCategoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        Integer serviceMode = entity.getServiceMode();
        if (serviceMode != null) {
            stmt.bindLong(3, serviceMode);
        }

        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(4, parentId);
        }

        Integer level = entity.getLevel();
        if (level != null) {
            stmt.bindLong(5, level);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so every row reports a null key.
        return null;
    }

    @Override
    public ServiceCategory readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 4. For example, with offset 3, categoryName comes from
        // column 4 and level from column 7. Each integer is checked with isNull before getInt so
        // NULL stays null.
        ServiceCategory entity = new ServiceCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // serviceCategoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryName
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // serviceMode
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // parentId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4) // level
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ServiceCategory entity, int offset) {
        // Refreshes an existing object in place; a NULL column sets the field to null instead of
        // keeping its old value.
        entity.setServiceCategoryId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCategoryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setServiceMode(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setLevel(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
    }

    @Override
    protected final Void updateKeyAfterInsert(ServiceCategory entity, long rowId) {
        // The rowId SQLite assigned on insert is dropped because the entity has no field for it.
        return null;
    }

    @Override
    public Void getKey(ServiceCategory entity) {
        // Returns null whether or not the entity is null, since there is no key.
        return null;
    }

    @Override
    public boolean hasKey(ServiceCategory entity) {
        // Always false, so no object of this type is treated as keyed.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to run updates for this type.
        return true;
    }

}
