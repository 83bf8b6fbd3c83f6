/*
 * Maps QrCodeUrlDo objects to the QR_CODE_URL_DO table for greenDAO's AbstractDao. The key type is
 * Void because the table has no primary key. Writes go through a bindValues overload that fills
 * link and the two integer columns into slots 1 to 3. Reads go through readEntity, which either
 * builds a new object or refills an existing one. The key hooks return null or false, so this DAO
 * cannot look rows up by key, and inserts leave the object unchanged.
 */
package com.lannedex.yibang.dao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannedex.yibang.domain.vendor.QrCodeUrlDo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QR_CODE_URL_DO".
 */
public class QrCodeUrlDoDao extends AbstractDao<QrCodeUrlDo, Void> {

    public static final String TABLENAME = "QR_CODE_URL_DO";

    /**
     * Properties of entity QrCodeUrlDo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ID is stored as a plain nullable column, with the key flag false; nothing stops
         * duplicate ids.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        public final static Property Link = new Property(1, String.class, "link", false, "LINK");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
    }


    public QrCodeUrlDoDao(DaoConfig config) {
        super(config);
    }

    public QrCodeUrlDoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Three nullable columns and no key constraint, which matches the Void key type of the
        // DAO.
        db.execSQL("CREATE TABLE " + constraint + "\"QR_CODE_URL_DO\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"LINK\" TEXT," + // 1: link
                "\"TYPE\" INTEGER);"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QR_CODE_URL_DO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QrCodeUrlDo entity) {
        // Clearing first keeps one object's bindings from leaking into the next row when a field
        // is null.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String link = entity.getLink();
        // A null link is left unbound, so the column becomes NULL.
        if (link != null) {
            stmt.bindString(2, link);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload slot for slot; a change to one must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QrCodeUrlDo entity) {
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(2, link);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null for every row because no key column exists.
        return null;
    }

    @Override
    public QrCodeUrlDo readEntity(Cursor cursor, int offset) {
        // Column offset plus 0, 1 and 2 feeds id, link and type; for example, with offset 0,
        // column 1 holds link.
        QrCodeUrlDo entity = new QrCodeUrlDo( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // link
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QrCodeUrlDo entity, int offset) {
        // Sets all three fields, so a NULL column clears the field rather than leaving its old
        // value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setLink(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(QrCodeUrlDo entity, long rowId) {
        // The assigned rowId is ignored, since the entity has nowhere to store it.
        return null;
    }

    @Override
    public Void getKey(QrCodeUrlDo entity) {
        return null;
    }

    @Override
    public boolean hasKey(QrCodeUrlDo entity) {
        // Always false, because this entity type has no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
