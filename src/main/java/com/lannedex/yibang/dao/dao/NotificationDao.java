/*
 * Maps Notification objects to rows of the NOTIFICATION table for greenDAO's AbstractDao base
 * class. The static methods create and drop the table. On writes the base class calls one of the
 * bindValues overloads to fill statement slots 1 to 10 in column order, and after an insert it
 * calls updateKeyAfterInsert to store the new row id. On reads it calls readKey or a readEntity
 * overload, which take each column at offset plus the property ordinal. Property ordinals, bind
 * slots, cursor positions and the CREATE statement must all agree, so a new column has to be added
 * to each of them together.
 */
package com.lannedex.yibang.dao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannedex.yibang.base.network.bean.Notification;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "NOTIFICATION".
 */
public class NotificationDao extends AbstractDao<Notification, Long> {

    /**
     * Must match the quoted table name used in the CREATE and DROP statements below.
     */
    public static final String TABLENAME = "NOTIFICATION";

    /**
     * Properties of entity Notification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the cursor position read at offset plus ordinal, and it is
         * one less than the bind slot, so Id at ordinal 0 binds to slot 1. Only Id is flagged as
         * the key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Time, Icon and Type use primitive types to match their NOT NULL columns, so they are
         * always bound and are read without a null check.
         */
        public final static Property Time = new Property(2, long.class, "time", false, "TIME");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Icon = new Property(4, int.class, "icon", false, "ICON");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property OrderNo = new Property(6, String.class, "orderNo", false, "ORDER_NO");
        public final static Property Type = new Property(7, int.class, "type", false, "TYPE");
        public final static Property Status = new Property(8, String.class, "status", false, "STATUS");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
    }


    /**
     * Builds the DAO without a session; the second constructor also hands the DaoSession to the
     * base class.
     */
    public NotificationDao(DaoConfig config) {
        super(config);
    }

    public NotificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the SQL well formed. True gives CREATE TABLE IF NOT EXISTS
        // "NOTIFICATION" (, and false gives CREATE TABLE "NOTIFICATION" (.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"NOTIFICATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"TIME\" INTEGER NOT NULL," + // 2: time
                "\"CONTENT\" TEXT," + // 3: content
                "\"ICON\" INTEGER NOT NULL," + // 4: icon
                "\"URL\" TEXT," + // 5: url
                "\"ORDER_NO\" TEXT," + // 6: orderNo
                "\"TYPE\" INTEGER NOT NULL," + // 7: type
                "\"STATUS\" TEXT," + // 8: status
                "\"TITLE\" TEXT);"); // 9: title
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTIFICATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Notification entity) {
        // Statements are reused between entities, so clearing first makes every slot skipped below
        // go in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so the AUTOINCREMENT column assigns a fresh row id on
        // insert; a set id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // There is no null check because getTime returns a primitive long, which matches the NOT
        // NULL TIME column.
        stmt.bindLong(3, entity.getTime());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        // The int icon widens to long for bindLong; type at slot 8 is handled the same way.
        stmt.bindLong(5, entity.getIcon());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(7, orderNo);
        }
        stmt.bindLong(8, entity.getType());

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
    }

    /**
     * Must bind the same slots in the same order as the DatabaseStatement overload above; the two
     * differ only in the statement type they accept.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Notification entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getTime());

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(4, content);
        }
        stmt.bindLong(5, entity.getIcon());

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(7, orderNo);
        }
        stmt.bindLong(8, entity.getType());

        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(9, status);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first entity column; a NULL there gives null rather than a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Notification readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match ordinals 0 to 9.
        // For example, with offset 2, name is read from column 3 and title from column 11. Time,
        // icon and type skip isNull because their columns are NOT NULL.
        Notification entity = new Notification( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // content
            cursor.getInt(offset + 4), // icon
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // orderNo
            cursor.getInt(offset + 7), // type
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // status
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // title
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Notification entity, int offset) {
        // Overwrites every field of an existing object in place from the same columns as the
        // constructor path, so a nullable field whose column is NULL becomes null instead of
        // keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.getLong(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.getInt(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setOrderNo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setType(cursor.getInt(offset + 7));
        entity.setStatus(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(Notification entity, long rowId) {
        // rowId is the value SQLite assigned on insert. Storing it lets later getKey and hasKey
        // calls see the object as keyed; for example, rowId 42 sets id to 42 and returns 42.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Notification entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Notification entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null object. True
        // means an id is set, not that the row is still in the table.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type.
        return true;
    }

}
