/*
 * Maps YiBangMessage objects to the YI_BANG_MESSAGE table for greenDAO's AbstractDao, keyed by an
 * AUTOINCREMENT Long id. The bindValues overloads write ten nullable fields into slots 1 to 10 and
 * skip any null. The readEntity overloads read the same ten columns back from offset plus the
 * property ordinal. After an insert, updateKeyAfterInsert stores the new row id in the object,
 * which getKey and hasKey then report. Unlike a Date-typed field, time is a plain Long written and
 * read directly, so the stored number is whatever the caller put in.
 */
package com.lannedex.yibang.dao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannedex.yibang.domain.base.YiBangMessage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "YI_BANG_MESSAGE".
 */
public class YiBangMessageDao extends AbstractDao<YiBangMessage, Long> {

    public static final String TABLENAME = "YI_BANG_MESSAGE";

    /**
     * Properties of entity YiBangMessage.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key property; the other nine are ordinary nullable columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, Integer.class, "userId", false, "USER_ID");
        public final static Property NotifyCategory = new Property(2, String.class, "notifyCategory", false, "NOTIFY_CATEGORY");
        public final static Property NotifyType = new Property(3, String.class, "notifyType", false, "NOTIFY_TYPE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        public final static Property CustomContent = new Property(6, String.class, "customContent", false, "CUSTOM_CONTENT");
        /**
         * Time is a Long, not a Date, so no conversion happens between the field and the INTEGER
         * column.
         */
        public final static Property Time = new Property(7, Long.class, "time", false, "TIME");
        /**
         * IsRead and Status are nullable Integers, so a missing value reads back as null rather
         * than 0.
         */
        public final static Property IsRead = new Property(8, Integer.class, "isRead", false, "IS_READ");
        public final static Property Status = new Property(9, Integer.class, "status", false, "STATUS");
    }


    public YiBangMessageDao(DaoConfig config) {
        super(config);
    }

    public YiBangMessageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint; every other column, including IS_READ and STATUS, accepts
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"YI_BANG_MESSAGE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT," + // 0: id
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"NOTIFY_CATEGORY\" TEXT," + // 2: notifyCategory
                "\"NOTIFY_TYPE\" TEXT," + // 3: notifyType
                "\"TITLE\" TEXT," + // 4: title
                "\"CONTENT\" TEXT," + // 5: content
                "\"CUSTOM_CONTENT\" TEXT," + // 6: customContent
                "\"TIME\" INTEGER," + // 7: time
                "\"IS_READ\" INTEGER," + // 8: isRead
                "\"STATUS\" INTEGER);"); // 9: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YI_BANG_MESSAGE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YiBangMessage entity) {
        // Statements are reused, so clearing first makes every skipped field below go in as NULL
        // rather than keep the last entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }

        Integer userId = entity.getUserId();
        if (userId != null) {
            // The Integer userId unboxes and widens to long for slot 2.
            stmt.bindLong(2, userId);
        }

        String notifyCategory = entity.getNotifyCategory();
        if (notifyCategory != null) {
            stmt.bindString(3, notifyCategory);
        }

        String notifyType = entity.getNotifyType();
        if (notifyType != null) {
            stmt.bindString(4, notifyType);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String customContent = entity.getCustomContent();
        if (customContent != null) {
            // customContent is bound as text in slot 7 exactly as given.
            stmt.bindString(7, customContent);
        }

        Long time = entity.getTime();
        if (time != null) {
            // The Long time is bound unchanged; for example, 1700 is stored as 1700.
            stmt.bindLong(8, time);
        }

        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            // isRead and status go to slots 9 and 10; a null value in either leaves its column
            // NULL.
            stmt.bindLong(9, isRead);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
    }

    /**
     * Must fill the same ten slots in the same order as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, YiBangMessage entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String notifyCategory = entity.getNotifyCategory();
        if (notifyCategory != null) {
            stmt.bindString(3, notifyCategory);
        }

        String notifyType = entity.getNotifyType();
        if (notifyType != null) {
            stmt.bindString(4, notifyType);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        String customContent = entity.getCustomContent();
        if (customContent != null) {
            stmt.bindString(7, customContent);
        }

        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(8, time);
        }

        Integer isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(9, isRead);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(10, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads _id at offset; a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public YiBangMessage readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinals 0 to 9. For example, with offset 1, notifyCategory
        // is read from column 3 and status from column 10. Every column, including time, is
        // checked with isNull first, so a NULL becomes null rather than a number.
        YiBangMessage entity = new YiBangMessage( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // notifyCategory
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // notifyType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // customContent
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // time
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // isRead
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, YiBangMessage entity, int offset) {
        // Overwrites all ten fields of an existing object in place, so columns that are NULL clear
        // the matching fields.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setNotifyCategory(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNotifyType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomContent(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setIsRead(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(YiBangMessage entity, long rowId) {
        // Stores the row id SQLite assigned; for example, rowId 15 sets id to 15, which is also
        // returned to the base class.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(YiBangMessage entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YiBangMessage entity) {
        // Dereferences entity, so it must not be null. True only means an id is set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update rows of this type.
        return true;
    }

}
