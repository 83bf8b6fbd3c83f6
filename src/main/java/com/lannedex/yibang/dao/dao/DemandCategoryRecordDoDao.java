/*
 * Maps DemandCategoryRecordDo objects to the DEMAND_CATEGORY_RECORD_DO table through greenDAO,
 * keyed by recordId stored in the autoincrementing "_id" column. On insert, bindValues leaves a
 * null recordId unbound so SQLite assigns one, and updateKeyAfterInsert then writes that row id
 * back onto the entity, where getKey and hasKey read it later. The readEntity pair reads field n
 * from cursor column offset + n and binding uses index n + 1, so Properties, bindValues and
 * readEntity must change together.
 */
package com.lannedex.yibang.dao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannedex.yibang.domain.vendor.DemandCategoryRecordDo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEMAND_CATEGORY_RECORD_DO".
 */
public class DemandCategoryRecordDoDao extends AbstractDao<DemandCategoryRecordDo, Long> {

    public static final String TABLENAME = "DEMAND_CATEGORY_RECORD_DO";

    /**
     * Properties of entity DemandCategoryRecordDo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only recordId is flagged as primary key (fourth argument true) and maps to "_id"; the Id
         * property below is an ordinary ID column with no key role.
         */
        public final static Property RecordId = new Property(0, Long.class, "recordId", true, "_id");
        public final static Property Id = new Property(1, Integer.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Num = new Property(3, Integer.class, "num", false, "NUM");
        public final static Property Type = new Property(4, Integer.class, "type", false, "TYPE");
        public final static Property Del = new Property(5, Integer.class, "del", false, "DEL");
    }


    public DemandCategoryRecordDoDao(DaoConfig config) {
        super(config);
    }

    public DemandCategoryRecordDoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEMAND_CATEGORY_RECORD_DO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: recordId
                "\"ID\" INTEGER," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"NUM\" INTEGER," + // 3: num
                "\"TYPE\" INTEGER," + // 4: type
                "\"DEL\" INTEGER);"); // 5: del
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEMAND_CATEGORY_RECORD_DO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DemandCategoryRecordDo entity) {
        // Clearing first leaves unbound parameters NULL, so a null recordId reaches the _id column
        // as NULL, which lets SQLite choose the id.
        stmt.clearBindings();

        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }

        Integer id = entity.getId();
        if (id != null) {
            // Integer fields are widened to long; id has ordinal 1 and so binds at parameter 2,
            // one past recordId.
            stmt.bindLong(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        Integer num = entity.getNum();
        if (num != null) {
            stmt.bindLong(4, num);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }

        Integer del = entity.getDel();
        if (del != null) {
            // del binds at 6 because its ordinal is 5; every bind index in this method is ordinal
            // + 1.
            stmt.bindLong(6, del);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DemandCategoryRecordDo entity) {
        // Binds the same six values on Android's SQLiteStatement and must stay identical to the
        // DatabaseStatement overload above.
        stmt.clearBindings();

        Long recordId = entity.getRecordId();
        if (recordId != null) {
            stmt.bindLong(1, recordId);
        }

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        Integer num = entity.getNum();
        if (num != null) {
            stmt.bindLong(4, num);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(5, type);
        }

        Integer del = entity.getDel();
        if (del != null) {
            stmt.bindLong(6, del);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at the given offset; a NULL there yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DemandCategoryRecordDo readEntity(Cursor cursor, int offset) {
        // With offset 0 the six columns are read from 0 to 5; a nonzero offset shifts them all, so
        // offset 2 reads del from column 7, and a NULL column becomes a null field rather than 0.
        DemandCategoryRecordDo entity = new DemandCategoryRecordDo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // recordId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // num
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // del
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DemandCategoryRecordDo entity, int offset) {
        entity.setRecordId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNum(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setDel(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(DemandCategoryRecordDo entity, long rowId) {
        // Copies the new row's id into recordId and returns it as the key; an insert that yields
        // row 42 leaves recordId equal to 42.
        entity.setRecordId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DemandCategoryRecordDo entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getRecordId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DemandCategoryRecordDo entity) {
        // True once recordId is set, either by the caller or by updateKeyAfterInsert; the entity
        // passed in must not be null here.
        return entity.getRecordId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
