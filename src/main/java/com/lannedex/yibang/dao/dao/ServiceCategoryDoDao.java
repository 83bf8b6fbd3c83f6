/*
 * Maps ServiceCategoryDo objects to rows of the SERVICE_CATEGORY_DO SQLite table for greenDAO,
 * covering creating and dropping the table, writing rows and reading them back. The column order
 * appears in four places that must agree. The Properties ordinals and createTable's column list
 * use positions 0 to 12. Both bindValues overloads bind the same fields at 1 to 13, and both
 * readEntity methods read them at offset plus 0 to 12. The entity has no primary key, so each key
 * hook returns null or false, and any column change has to be made in all four places together.
 */
package com.lannedex.yibang.dao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannedex.yibang.domain.service.ServiceCategoryDo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SERVICE_CATEGORY_DO".
 */
public class ServiceCategoryDoDao extends AbstractDao<ServiceCategoryDo, Void> {

    /**
     * Must match the quoted table name written into the createTable and dropTable SQL, which spell
     * it out rather than reading this constant.
     */
    public static final String TABLENAME = "SERVICE_CATEGORY_DO";

    /**
     * Properties of entity ServiceCategoryDo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal and column position, and the false flag
         * marks none of them as a primary key. The int and String types here must agree with the
         * getters used in bindValues and the cursor reads in readEntity.
         */
        public final static Property Id = new Property(0, int.class, "id", false, "ID");
        public final static Property Level = new Property(1, int.class, "level", false, "LEVEL");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Desc = new Property(3, String.class, "desc", false, "DESC");
        public final static Property Mode = new Property(4, int.class, "mode", false, "MODE");
        public final static Property ParentId = new Property(5, int.class, "parentId", false, "PARENT_ID");
        public final static Property Sort = new Property(6, int.class, "sort", false, "SORT");
        public final static Property HotSort = new Property(7, int.class, "hotSort", false, "HOT_SORT");
        public final static Property Icon = new Property(8, String.class, "icon", false, "ICON");
        public final static Property IconS = new Property(9, String.class, "iconS", false, "ICON_S");
        public final static Property IconM = new Property(10, String.class, "iconM", false, "ICON_M");
        public final static Property IconL = new Property(11, String.class, "iconL", false, "ICON_L");
        public final static Property IconCover = new Property(12, String.class, "iconCover", false, "ICON_COVER");
    }


    public ServiceCategoryDoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the owning DaoSession on to AbstractDao.
     */
    public ServiceCategoryDoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table is a no-op rather than an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The six int fields are NOT NULL because primitives cannot hold null, while the seven
        // String fields may be NULL. ID has no PRIMARY KEY or UNIQUE clause, so the schema itself
        // accepts several rows with the same id.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_CATEGORY_DO\" (" + //
                "\"ID\" INTEGER NOT NULL ," + // 0: id
                "\"LEVEL\" INTEGER NOT NULL ," + // 1: level
                "\"NAME\" TEXT," + // 2: name
                "\"DESC\" TEXT," + // 3: desc
                "\"MODE\" INTEGER NOT NULL ," + // 4: mode
                "\"PARENT_ID\" INTEGER NOT NULL ," + // 5: parentId
                "\"SORT\" INTEGER NOT NULL ," + // 6: sort
                "\"HOT_SORT\" INTEGER NOT NULL ," + // 7: hotSort
                "\"ICON\" TEXT," + // 8: icon
                "\"ICON_S\" TEXT," + // 9: iconS
                "\"ICON_M\" TEXT," + // 10: iconM
                "\"ICON_L\" TEXT," + // 11: iconL
                "\"ICON_COVER\" TEXT);"); // 12: iconCover
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so the drop also runs cleanly when the table is absent; the
        // table and all its rows are removed.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_CATEGORY_DO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceCategoryDo entity) {
        // Clearing first matters because statements are reused: a null String field is simply not
        // bound, and only this clear leaves its slot as SQL NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
        // Bind indexes are 1-based, one above the Property ordinal: id (ordinal 0) goes to index
        // 1, and iconCover (ordinal 12) goes to index 13.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLevel());
 
        String name = entity.getName();
        // A null string is skipped rather than bound, so the column stores NULL.
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        stmt.bindLong(5, entity.getMode());
        stmt.bindLong(6, entity.getParentId());
        stmt.bindLong(7, entity.getSort());
        stmt.bindLong(8, entity.getHotSort());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(9, icon);
        }
 
        String iconS = entity.getIconS();
        if (iconS != null) {
            stmt.bindString(10, iconS);
        }
 
        String iconM = entity.getIconM();
        if (iconM != null) {
            stmt.bindString(11, iconM);
        }
 
        String iconL = entity.getIconL();
        if (iconL != null) {
            stmt.bindString(12, iconL);
        }
 
        String iconCover = entity.getIconCover();
        if (iconCover != null) {
            stmt.bindString(13, iconCover);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceCategoryDo entity) {
        // Same bindings as the DatabaseStatement overload, applied to the platform
        // SQLiteStatement; both must be changed identically when columns change.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLevel());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(4, desc);
        }
        stmt.bindLong(5, entity.getMode());
        stmt.bindLong(6, entity.getParentId());
        stmt.bindLong(7, entity.getSort());
        stmt.bindLong(8, entity.getHotSort());
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(9, icon);
        }
 
        String iconS = entity.getIconS();
        if (iconS != null) {
            stmt.bindString(10, iconS);
        }
 
        String iconM = entity.getIconM();
        if (iconM != null) {
            stmt.bindString(11, iconM);
        }
 
        String iconL = entity.getIconL();
        if (iconL != null) {
            stmt.bindString(12, iconL);
        }
 
        String iconCover = entity.getIconCover();
        if (iconCover != null) {
            stmt.bindString(13, iconCover);
        }
    }

    @Override
    public Void  readKey(Cursor cursor, int offset) {
        // With the Void key type there is no key column to read, so null is returned for every
        // row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ServiceCategoryDo  readEntity(Cursor cursor, int offset) {
        // Cursor positions are offset plus the Property ordinal, so with offset 3 id is read from
        // column 3 and iconCover from column 15. Nullable text columns are checked with isNull
        // first so a NULL comes back as Java null, while int columns are read directly.
        ServiceCategoryDo entity = new ServiceCategoryDo( //
            cursor.getInt(offset + 0), // id
            cursor.getInt(offset + 1), // level
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // desc
            cursor.getInt(offset + 4), // mode
            cursor.getInt(offset + 5), // parentId
            cursor.getInt(offset + 6), // sort
            cursor.getInt(offset + 7), // hotSort
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // icon
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // iconS
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // iconM
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // iconL
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12) // iconCover
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServiceCategoryDo entity, int offset) {
        // Overwrites every field of the given entity in place, including setting strings to null
        // when the column is NULL, so no earlier value survives.
        entity.setId(cursor.getInt(offset + 0));
        entity.setLevel(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMode(cursor.getInt(offset + 4));
        entity.setParentId(cursor.getInt(offset + 5));
        entity.setSort(cursor.getInt(offset + 6));
        entity.setHotSort(cursor.getInt(offset + 7));
        entity.setIcon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIconS(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIconM(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIconL(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIconCover(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ServiceCategoryDo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ServiceCategoryDo entity) {
        // No key can be taken from the entity, so callers that need one get null.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ServiceCategoryDo entity) {
        // Reports every entity as keyless, in line with getKey and readKey.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
