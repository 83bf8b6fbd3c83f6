/*
 * Maps DemandCategory objects to and from the DEMAND_CATEGORY table through greenDAO's
 * AbstractDao, with no primary key (key type Void). createTable and dropTable manage the table,
 * the bindValues pair turns an entity into statement parameters, and the readEntity pair rebuilds
 * or refills an entity from a cursor row. Each field's ordinal must match in three places: the
 * Properties list, the 1-based bind index (ordinal + 1) and the cursor column (offset + ordinal).
 * The key methods return null or false, so greenDAO gets no key to track these rows by.
 */
package com.lannedex.yibang.dao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannedex.yibang.domain.base.DemandCategory;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEMAND_CATEGORY".
 */
public class DemandCategoryDao extends AbstractDao<DemandCategory, Void> {

    public static final String TABLENAME = "DEMAND_CATEGORY";

    /**
     * Properties of entity DemandCategory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 fix each field's position, and none is flagged as primary key (fourth
         * argument false), which matches the Void key type.
         */
        public final static Property DemandCategoryId = new Property(0, Integer.class, "demandCategoryId", false, "DEMAND_CATEGORY_ID");
        public final static Property CategoryName = new Property(1, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property CategoryIcon = new Property(2, String.class, "categoryIcon", false, "CATEGORY_ICON");
        public final static Property Sort = new Property(3, Integer.class, "sort", false, "SORT");
    }


    public DemandCategoryDao(DaoConfig config) {
        super(config);
    }

    public DemandCategoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY or NOT NULL, so any column accepts NULL and duplicate
        // rows are allowed.
        db.execSQL("CREATE TABLE " + constraint + "\"DEMAND_CATEGORY\" (" + //
                "\"DEMAND_CATEGORY_ID\" INTEGER," + // 0: demandCategoryId
                "\"CATEGORY_NAME\" TEXT," + // 1: categoryName
                "\"CATEGORY_ICON\" TEXT," + // 2: categoryIcon
                "\"SORT\" INTEGER);"); // 3: sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEMAND_CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DemandCategory entity) {
        // Clearing first leaves every parameter NULL, so a null field skipped below is written as
        // NULL rather than keeping a value bound for an earlier entity on a reused statement.
        stmt.clearBindings();

        Integer demandCategoryId = entity.getDemandCategoryId();
        if (demandCategoryId != null) {
            // Integer values are widened to long for binding, and the index is ordinal + 1, so
            // demandCategoryId (ordinal 0) goes to parameter 1 and sort (ordinal 3) to parameter
            // 4.
            stmt.bindLong(1, demandCategoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        String categoryIcon = entity.getCategoryIcon();
        if (categoryIcon != null) {
            stmt.bindString(3, categoryIcon);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(4, sort);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DemandCategory entity) {
        // Same bindings on Android's SQLiteStatement; a column change must be made identically in
        // both overloads.
        stmt.clearBindings();

        Integer demandCategoryId = entity.getDemandCategoryId();
        if (demandCategoryId != null) {
            stmt.bindLong(1, demandCategoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(2, categoryName);
        }

        String categoryIcon = entity.getCategoryIcon();
        if (categoryIcon != null) {
            stmt.bindString(3, categoryIcon);
        }

        Integer sort = entity.getSort();
        if (sort != null) {
            stmt.bindLong(4, sort);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so null is returned for every row.
        return null;
    }

    @Override
    public DemandCategory readEntity(Cursor cursor, int offset) {
        // Each column is read at offset + ordinal after an isNull check, so SQL NULL becomes a
        // null field rather than 0; with offset 4, sort is read from cursor column 7.
        DemandCategory entity = new DemandCategory( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // demandCategoryId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // categoryName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryIcon
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3) // sort
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DemandCategory entity, int offset) {
        entity.setDemandCategoryId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCategoryName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCategoryIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSort(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
    }

    @Override
    protected final Void updateKeyAfterInsert(DemandCategory entity, long rowId) {
        // With no key column, the row id SQLite returns from an insert is not stored on the
        // entity.
        return null;
    }

    @Override
    public Void getKey(DemandCategory entity) {
        return null;
    }

    @Override
    public boolean hasKey(DemandCategory entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
