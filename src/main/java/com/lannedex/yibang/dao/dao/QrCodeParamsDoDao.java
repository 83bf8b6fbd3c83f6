/*
 * Maps QrCodeParamsDo objects to the QR_CODE_PARAMS_DO table through greenDAO's AbstractDao, with
 * Void as the key type because the table declares no primary key. The bindValues overloads fill
 * slots 1 to 3 in column order, and the readEntity overloads read the same three columns starting
 * at a cursor offset. All key hooks return null or false, so rows can only be found by querying
 * their column values, and an inserted object is never linked back to its row.
 */
package com.lannedex.yibang.dao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannedex.yibang.domain.vendor.QrCodeParamsDo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QR_CODE_PARAMS_DO".
 */
public class QrCodeParamsDoDao extends AbstractDao<QrCodeParamsDo, Void> {

    public static final String TABLENAME = "QR_CODE_PARAMS_DO";

    /**
     * Properties of entity QrCodeParamsDo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * ID is an ordinary nullable INTEGER that is not flagged as the key, so the table accepts
         * several rows with the same id.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        public final static Property Params = new Property(1, String.class, "params", false, "PARAMS");
        public final static Property Type = new Property(2, Integer.class, "type", false, "TYPE");
    }


    public QrCodeParamsDoDao(DaoConfig config) {
        super(config);
    }

    public QrCodeParamsDoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No PRIMARY KEY or UNIQUE constraint is declared, so SQLite keeps only its implicit
        // rowid, which this DAO never reads.
        db.execSQL("CREATE TABLE " + constraint + "\"QR_CODE_PARAMS_DO\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"PARAMS\" TEXT," + // 1: params
                "\"TYPE\" INTEGER);"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QR_CODE_PARAMS_DO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QrCodeParamsDo entity) {
        // Clearing first makes a null id, params or type go in as NULL rather than a value left
        // from the previous bind.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            // The Integer unboxes and widens to long; a null value skips the slot.
            stmt.bindLong(1, id);
        }

        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(2, params);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
    }

    /**
     * Must keep the same slot order as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, QrCodeParamsDo entity) {
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String params = entity.getParams();
        if (params != null) {
            stmt.bindString(2, params);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(3, type);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }

    @Override
    public QrCodeParamsDo readEntity(Cursor cursor, int offset) {
        // The integer columns are checked with isNull before getInt, so a NULL stays null instead
        // of becoming a number.
        QrCodeParamsDo entity = new QrCodeParamsDo( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // params
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // type
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QrCodeParamsDo entity, int offset) {
        // Refreshes an existing object in place from the same three columns, in the same order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setParams(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(QrCodeParamsDo entity, long rowId) {
        // The rowId from the insert is discarded because the entity has no field to hold it.
        return null;
    }

    @Override
    public Void getKey(QrCodeParamsDo entity) {
        return null;
    }

    @Override
    public boolean hasKey(QrCodeParamsDo entity) {
        // Always false, so no object of this type is treated as having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
