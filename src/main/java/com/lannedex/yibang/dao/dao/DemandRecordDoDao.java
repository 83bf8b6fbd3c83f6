/*
 * Maps DemandRecordDo objects to the sixteen-column DEMAND_RECORD_DO table through greenDAO, with
 * no primary key (key type Void). bindValues copies each non-null field into a statement at index
 * ordinal + 1, and the readEntity pair reads field n from cursor column offset + n, so the
 * Properties list, the CREATE TABLE column list and the bind and read methods have to change
 * together. Integer and Long fields are stored as INTEGER, Double as REAL and String as TEXT.
 * Because getKey returns null and hasKey false, rows are stored without any key greenDAO can use.
 */
package com.lannedex.yibang.dao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lannedex.yibang.domain.vendor.DemandRecordDo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEMAND_RECORD_DO".
 */
public class DemandRecordDoDao extends AbstractDao<DemandRecordDo, Void> {

    public static final String TABLENAME = "DEMAND_RECORD_DO";

    /**
     * Properties of entity DemandRecordDo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is an ordinary column, not flagged as primary key, so several rows may share one
         * value or leave it NULL.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        public final static Property CategoryId = new Property(1, Integer.class, "categoryId", false, "CATEGORY_ID");
        public final static Property CategoryName = new Property(2, String.class, "categoryName", false, "CATEGORY_NAME");
        public final static Property UserId = new Property(3, Integer.class, "userId", false, "USER_ID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(5, String.class, "content", false, "CONTENT");
        /**
         * Price is a Double kept in a REAL column, while PriceStr is a separate TEXT column;
         * nothing here keeps the two values in step.
         */
        public final static Property Price = new Property(6, Double.class, "price", false, "PRICE");
        public final static Property PriceStr = new Property(7, String.class, "priceStr", false, "PRICE_STR");
        public final static Property Photos = new Property(8, String.class, "photos", false, "PHOTOS");
        public final static Property City = new Property(9, String.class, "city", false, "CITY");
        public final static Property CityName = new Property(10, String.class, "cityName", false, "CITY_NAME");
        public final static Property District = new Property(11, String.class, "district", false, "DISTRICT");
        public final static Property DistrictName = new Property(12, String.class, "districtName", false, "DISTRICT_NAME");
        /**
         * ExpireDate and UpdateTime are Long and stored as INTEGER, so they keep their full 64-bit
         * range, whereas EndTime is kept as TEXT.
         */
        public final static Property ExpireDate = new Property(13, Long.class, "expireDate", false, "EXPIRE_DATE");
        public final static Property EndTime = new Property(14, String.class, "endTime", false, "END_TIME");
        public final static Property UpdateTime = new Property(15, Long.class, "updateTime", false, "UPDATE_TIME");
    }


    public DemandRecordDoDao(DaoConfig config) {
        super(config);
    }

    public DemandRecordDoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated call on
        // an existing table does nothing rather than throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column carries PRIMARY KEY, NOT NULL or UNIQUE, so any column may be NULL and
        // duplicate rows are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"DEMAND_RECORD_DO\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"CATEGORY_ID\" INTEGER," + // 1: categoryId
                "\"CATEGORY_NAME\" TEXT," + // 2: categoryName
                "\"USER_ID\" INTEGER," + // 3: userId
                "\"TITLE\" TEXT," + // 4: title
                "\"CONTENT\" TEXT," + // 5: content
                "\"PRICE\" REAL," + // 6: price
                "\"PRICE_STR\" TEXT," + // 7: priceStr
                "\"PHOTOS\" TEXT," + // 8: photos
                "\"CITY\" TEXT," + // 9: city
                "\"CITY_NAME\" TEXT," + // 10: cityName
                "\"DISTRICT\" TEXT," + // 11: district
                "\"DISTRICT_NAME\" TEXT," + // 12: districtName
                "\"EXPIRE_DATE\" INTEGER," + // 13: expireDate
                "\"END_TIME\" TEXT," + // 14: endTime
                "\"UPDATE_TIME\" INTEGER);"); // 15: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists the drop is skipped when the table is absent; without it, dropping a
        // missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEMAND_RECORD_DO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DemandRecordDo entity) {
        // Clearing first resets all sixteen parameters to NULL, so each null field skipped below
        // is written as NULL instead of a value left from an earlier entity on a reused statement.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            // Integer fields are widened to long for bindLong; id has ordinal 0 and so binds at
            // parameter 1.
            stmt.bindLong(1, id);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(2, categoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(3, categoryName);
        }

        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        Double price = entity.getPrice();
        if (price != null) {
            // price binds with bindDouble at parameter 7 (ordinal 6), matching its REAL column.
            stmt.bindDouble(7, price);
        }

        String priceStr = entity.getPriceStr();
        if (priceStr != null) {
            stmt.bindString(8, priceStr);
        }

        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(9, photos);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(11, cityName);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(12, district);
        }

        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(13, districtName);
        }

        Long expireDate = entity.getExpireDate();
        if (expireDate != null) {
            // expireDate (ordinal 13) binds at 14, and updateTime (ordinal 15) at 16, the last
            // parameter.
            stmt.bindLong(14, expireDate);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(15, endTime);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(16, updateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DemandRecordDo entity) {
        // Same sixteen bindings on Android's SQLiteStatement; any column change must be made in
        // both overloads with the same indices.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer categoryId = entity.getCategoryId();
        if (categoryId != null) {
            stmt.bindLong(2, categoryId);
        }

        String categoryName = entity.getCategoryName();
        if (categoryName != null) {
            stmt.bindString(3, categoryName);
        }

        Integer userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(4, userId);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(6, content);
        }

        Double price = entity.getPrice();
        if (price != null) {
            stmt.bindDouble(7, price);
        }

        String priceStr = entity.getPriceStr();
        if (priceStr != null) {
            stmt.bindString(8, priceStr);
        }

        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(9, photos);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(10, city);
        }

        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(11, cityName);
        }

        String district = entity.getDistrict();
        if (district != null) {
            stmt.bindString(12, district);
        }

        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(13, districtName);
        }

        Long expireDate = entity.getExpireDate();
        if (expireDate != null) {
            stmt.bindLong(14, expireDate);
        }

        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(15, endTime);
        }

        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(16, updateTime);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so null is returned whatever the row holds.
        return null;
    }

    @Override
    public DemandRecordDo readEntity(Cursor cursor, int offset) {
        // Each value is read at offset + ordinal after an isNull check, so SQL NULL becomes a null
        // field rather than 0 or 0.0; with offset 3, updateTime comes from cursor column 18.
        // getInt narrows the stored INTEGER to int, which holds every value this DAO writes from
        // its Integer fields.
        DemandRecordDo entity = new DemandRecordDo( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // categoryId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // categoryName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // userId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // content
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // price
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // priceStr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // photos
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // city
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cityName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // district
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // districtName
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // expireDate
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // endTime
            cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15) // updateTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DemandRecordDo entity, int offset) {
        // Refills an existing entity in place with the same offsets and NULL handling as the
        // constructor path, overwriting every field, with null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setCategoryId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCategoryName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPrice(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setPriceStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPhotos(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCity(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCityName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDistrict(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDistrictName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setExpireDate(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setEndTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setUpdateTime(cursor.isNull(offset + 15) ? null : cursor.getLong(offset + 15));
    }

    @Override
    protected final Void updateKeyAfterInsert(DemandRecordDo entity, long rowId) {
        // There is no key column, so the insert's row id is not stored on the entity and null is
        // returned.
        return null;
    }

    @Override
    public Void getKey(DemandRecordDo entity) {
        // Returning null gives greenDAO no key, so these entities cannot be looked up or tracked
        // by key.
        return null;
    }

    @Override
    public boolean hasKey(DemandRecordDo entity) {
        // Always false, in line with getKey never producing a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
