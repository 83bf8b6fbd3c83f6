/*
 * Maps Classify objects to rows of the CLASSIFY table and back for greenDAO, with no primary key.
 * Properties fixes each field's position, and createTable lays out the columns in that same order.
 * The two bindValues overloads write the fields into a statement at position plus one, and the two
 * readEntity overloads read them back from a cursor at offset plus position, so all of these must
 * keep the same fifteen-field order. Because the key type is Void, every key method returns null
 * or false, and the row id from an insert is not kept.
 */
package com.lannedex.yibang.library.network.entities.base.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannedex.yibang.library.network.entities.base.Classify;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CLASSIFY".
 */
public class ClassifyDao extends AbstractDao<Classify, Void> {

    /**
     * Table name for greenDAO; it must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CLASSIFY";

    /**
     * Properties of entity Classify.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag and column
         * name. The flag is false for all fifteen. The ordinal is the column's index in a row read
         * from offset zero.
         */
        public final static Property ServiceId = new Property(0, Integer.class, "serviceId", false, "SERVICE_ID");
        public final static Property DemandId = new Property(1, Integer.class, "demandId", false, "DEMAND_ID");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property ParentId = new Property(5, Integer.class, "parentId", false, "PARENT_ID");
        public final static Property Sordid = new Property(6, Integer.class, "sordid", false, "SORDID");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        /**
         * itemType is the only primitive field, so it never carries null, and it maps to the one
         * NOT NULL column.
         */
        public final static Property ItemType = new Property(8, int.class, "itemType", false, "ITEM_TYPE");
        public final static Property Title = new Property(9, String.class, "title", false, "TITLE");
        public final static Property Type = new Property(10, Integer.class, "type", false, "TYPE");
        public final static Property Hot = new Property(11, Integer.class, "hot", false, "HOT");
        public final static Property Status = new Property(12, Integer.class, "status", false, "STATUS");
        public final static Property AddTime = new Property(13, String.class, "addTime", false, "ADD_TIME");
        public final static Property UpdateTime = new Property(14, String.class, "updateTime", false, "UPDATE_TIME");
    }

    /**
     * Builds the DAO from a config alone, with no session; DaoSession itself uses the two-argument
     * form.
     */
    public ClassifyDao(DaoConfig config) {
        super(config);
    }

    /**
     * DaoSession calls this form and passes itself, so the DAO is tied to that session.
     */
    public ClassifyDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeated call does nothing when the table already exists; with
        // false, CREATE TABLE fails if CLASSIFY already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, since rows are bound and read by
        // position. ITEM_TYPE is NOT NULL, every other column accepts NULL, and no column is a
        // primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"CLASSIFY\" (" + //
                "\"SERVICE_ID\" INTEGER," + // 0: serviceId
                "\"DEMAND_ID\" INTEGER," + // 1: demandId
                "\"ICON\" TEXT," + // 2: icon
                "\"CODE\" TEXT," + // 3: code
                "\"NAME\" TEXT," + // 4: name
                "\"PARENT_ID\" INTEGER," + // 5: parentId
                "\"SORDID\" INTEGER," + // 6: sordid
                "\"REMARK\" TEXT," + // 7: remark
                "\"ITEM_TYPE\" INTEGER NOT NULL," + // 8: itemType
                "\"TITLE\" TEXT," + // 9: title
                "\"TYPE\" INTEGER," + // 10: type
                "\"HOT\" INTEGER," + // 11: hot
                "\"STATUS\" INTEGER," + // 12: status
                "\"ADD_TIME\" TEXT," + // 13: addTime
                "\"UPDATE_TIME\" TEXT);"); // 14: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, DROP TABLE fails when the table is absent; with true, it does
        // nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CLASSIFY\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement with one entity's fields. Each parameter index is the
     * ordinal plus one, because SQLite parameters count from 1 while Property ordinals count from
     * 0. The SQLiteStatement overload below must bind the same way.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Classify entity) {
        // Earlier values are cleared first because a reused statement keeps its bindings; without
        // this, a null field would carry the previous entity's value instead of NULL.
        stmt.clearBindings();

        Integer serviceId = entity.getServiceId();
        // Null fields are skipped, which leaves the cleared parameter as NULL. For example, a
        // Classify with serviceId null and demandId 7 binds nothing at 1 and 7 at 2.
        if (serviceId != null) {
            stmt.bindLong(1, serviceId);
        }

        Integer demandId = entity.getDemandId();
        if (demandId != null) {
            stmt.bindLong(2, demandId);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(6, parentId);
        }

        Integer sordid = entity.getSordid();
        if (sordid != null) {
            stmt.bindLong(7, sordid);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }

        // itemType is an int, so it is bound without a null check and always satisfies the NOT
        // NULL column.
        stmt.bindLong(9, entity.getItemType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(11, type);
        }

        Integer hot = entity.getHot();
        if (hot != null) {
            stmt.bindLong(12, hot);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }

        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(14, addTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(15, updateTime);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, but on a raw Android
     * SQLiteStatement; a change to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Classify entity) {
        stmt.clearBindings();

        Integer serviceId = entity.getServiceId();
        if (serviceId != null) {
            stmt.bindLong(1, serviceId);
        }

        Integer demandId = entity.getDemandId();
        if (demandId != null) {
            stmt.bindLong(2, demandId);
        }

        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        Integer parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(6, parentId);
        }

        Integer sordid = entity.getSordid();
        if (sordid != null) {
            stmt.bindLong(7, sordid);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }

        stmt.bindLong(9, entity.getItemType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(10, title);
        }

        Integer type = entity.getType();
        if (type != null) {
            stmt.bindLong(11, type);
        }

        Integer hot = entity.getHot();
        if (hot != null) {
            stmt.bindLong(12, hot);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(13, status);
        }

        String addTime = entity.getAddTime();
        if (addTime != null) {
            stmt.bindString(14, addTime);
        }

        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(15, updateTime);
        }
    }

    /**
     * Classify has no key, so no key column is read from the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Builds a new Classify from fifteen consecutive cursor columns starting at offset. With
     * offset 3, serviceId comes from column 3 and updateTime from column 17.
     */
    @Override
    public Classify readEntity(Cursor cursor, int offset) {
        // getInt returns a primitive int, so the isNull check is what lets a NULL column become a
        // null Integer rather than a number. itemType skips the check because its column is NOT
        // NULL.
        Classify entity = new Classify( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // serviceId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // demandId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // icon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // parentId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // sordid
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.getInt(offset + 8), // itemType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // title
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // type
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // hot
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // status
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // addTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // updateTime
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing Classify from the same columns, refreshing that
     * instance in place instead of allocating a new one.
     */
    @Override
    public void readEntity(Cursor cursor, Classify entity, int offset) {
        entity.setServiceId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setDemandId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setParentId(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setSordid(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setItemType(cursor.getInt(offset + 8));
        entity.setTitle(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setType(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setHot(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setAddTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUpdateTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    /**
     * With no key field, the row id that SQLite assigns on insert is not stored on the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(Classify entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Gives null for every entity, since Classify carries no key.
     */
    @Override
    public Void getKey(Classify entity) {
        return null;
    }

    /**
     * Returns false for every entity, so no Classify is ever treated as having a key.
     */
    @Override
    public boolean hasKey(Classify entity) {
        return false;
    }

    /**
     * Tells AbstractDao that Classify entities may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
