/*
 * Maps Search objects to the SEARCH table for greenDAO's AbstractDao, keyed by an AUTOINCREMENT
 * Long id. Both bindValues overloads fill slots 1 to 7 and skip any null field. After an insert,
 * updateKeyAfterInsert copies the new row id into the object. The readEntity overloads read the
 * same seven columns back from a cursor offset. The time field is a java.util.Date kept in an
 * INTEGER column as epoch milliseconds, converted with getTime on write and new Date(long) on
 * read.
 */
package com.lannedex.yibang.dao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannedex.yibang.domain.base.Search;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH".
 */
public class SearchDao extends AbstractDao<Search, Long> {

    public static final String TABLENAME = "SEARCH";

    /**
     * Properties of entity Search.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as the key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SearchKeyword = new Property(1, String.class, "searchKeyword", false, "SEARCH_KEYWORD");
        public final static Property Content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property Num = new Property(4, Integer.class, "num", false, "NUM");
        /**
         * The Date property is stored in an INTEGER column, so queries on it must compare against
         * millisecond values.
         */
        public final static Property Time = new Property(5, java.util.Date.class, "time", false, "TIME");
        public final static Property Del = new Property(6, Integer.class, "del", false, "DEL");
    }


    public SearchDao(DaoConfig config) {
        super(config);
    }

    public SearchDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained; every other column, including TIME, accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"SEARCH_KEYWORD\" TEXT," + // 1: searchKeyword
                "\"CONTENT\" TEXT," + // 2: content
                "\"TYPE\" INTEGER," + // 3: type
                "\"NUM\" INTEGER," + // 4: num
                "\"TIME\" INTEGER," + // 5: time
                "\"DEL\" INTEGER);"); // 6: del
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Search entity) {
        // Without clearing, a field that is null on this entity would keep the value bound for the
        // previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // If id is null, slot 1 stays NULL and SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }

        String searchKeyword = entity.getSearchKeyword();
        if (searchKeyword != null) {
            stmt.bindString(2, searchKeyword);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        Integer num = entity.getNum();
        if (num != null) {
            stmt.bindLong(5, num);
        }

        java.util.Date time = entity.getTime();
        if (time != null) {
            // Stores the Date as milliseconds since the epoch; for example, a Date built from 1500
            // is written as 1500.
            stmt.bindLong(6, time.getTime());
        }

        Integer del = entity.getDel();
        if (del != null) {
            stmt.bindLong(7, del);
        }
    }

    /**
     * Same slots, same order and the same Date conversion as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Search entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String searchKeyword = entity.getSearchKeyword();
        if (searchKeyword != null) {
            stmt.bindString(2, searchKeyword);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(4, type);
        }

        Integer num = entity.getNum();
        if (num != null) {
            stmt.bindLong(5, num);
        }

        java.util.Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(6, time.getTime());
        }

        Integer del = entity.getDel();
        if (del != null) {
            stmt.bindLong(7, del);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at offset; NULL gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Search readEntity(Cursor cursor, int offset) {
        // Arguments follow ordinals 0 to 6. time becomes new Date(millis) only when its column is
        // not NULL, so 1500 reads back as a Date equal to the one stored and NULL stays null.
        Search entity = new Search( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // searchKeyword
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // num
            cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)), // time
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // del
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Search entity, int offset) {
        // Fills an existing object in place, using the same null handling and Date conversion as
        // the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSearchKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setNum(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : new java.util.Date(cursor.getLong(offset + 5)));
        entity.setDel(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Search entity, long rowId) {
        // Copies the assigned row id into the object; for example, rowId 7 makes getId return 7
        // and is also returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Search entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Search entity) {
        // Requires a non-null entity; it reports only whether an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to update rows of this type.
        return true;
    }

}
