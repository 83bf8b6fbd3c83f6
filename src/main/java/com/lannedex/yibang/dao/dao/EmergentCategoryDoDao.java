/*
 * Maps EmergentCategoryDo objects, each an id and a name, to the two-column EMERGENT_CATEGORY_DO
 * table through greenDAO, with no primary key (key type Void). bindValues writes non-null fields
 * at parameter ordinal + 1, readEntity reads them from cursor column offset + ordinal, and the key
 * methods return null or false, so greenDAO has no key to look these rows up by.
 */
package com.lannedex.yibang.dao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannedex.yibang.domain.base.EmergentCategoryDo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EMERGENT_CATEGORY_DO".
 */
public class EmergentCategoryDoDao extends AbstractDao<EmergentCategoryDo, Void> {

    public static final String TABLENAME = "EMERGENT_CATEGORY_DO";

    /**
     * Properties of entity EmergentCategoryDo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is not flagged as primary key (fourth argument false), so the ID column may repeat or
         * be NULL.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }


    public EmergentCategoryDoDao(DaoConfig config) {
        super(config);
    }

    public EmergentCategoryDoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement gains IF NOT EXISTS, so it is a no-op when the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Neither column is constrained, so identical rows can be inserted more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"EMERGENT_CATEGORY_DO\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EMERGENT_CATEGORY_DO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EmergentCategoryDo entity) {
        // Clearing first leaves both parameters NULL, so a null id or name is written as NULL
        // rather than a value bound for an earlier entity.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            // id has ordinal 0 and binds at parameter 1 after widening to long; name follows at 2.
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EmergentCategoryDo entity) {
        // Must bind the same two values at the same indices as the DatabaseStatement overload
        // above.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public EmergentCategoryDo readEntity(Cursor cursor, int offset) {
        // With offset 0, id comes from column 0 and name from column 1; a NULL column gives a null
        // field rather than 0.
        EmergentCategoryDo entity = new EmergentCategoryDo( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EmergentCategoryDo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(EmergentCategoryDo entity, long rowId) {
        // There is no key column, so the insert's row id is dropped and null is returned.
        return null;
    }

    @Override
    public Void getKey(EmergentCategoryDo entity) {
        return null;
    }

    @Override
    public boolean hasKey(EmergentCategoryDo entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
