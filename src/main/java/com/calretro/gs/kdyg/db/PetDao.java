/*
 * Maps Pet objects to the PET table, which has seven columns and no primary key. bindValues and
 * the two readEntity methods handle exactly those seven columns, so the cates list on Pet is never
 * stored or loaded here. The column order petNo, cateRarity, cateNumber, name, img, url, id is
 * shared by Properties, the CREATE statement, bind positions 1 to 7 and cursor offsets 0 to 6.
 * Every key method returns null, so pets are found by queries on Properties.
 */
package com.calretro.gs.kdyg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PET".
 * The table has no primary key: the key type is Void and inserts are not keyed.
 */
public class PetDao extends AbstractDao<Pet, Void> {

    public static final String TABLENAME = "PET";

    /**
     * Properties of entity Pet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * PetNo comes first at ordinal 0 and Id last at ordinal 6; none is a primary key, so Id is
         * searched like any other column.
         */
        public final static Property PetNo = new Property(0, String.class, "petNo", false, "PET_NO");
        public final static Property CateRarity = new Property(1, Integer.class, "cateRarity", false, "CATE_RARITY");
        public final static Property CateNumber = new Property(2, Integer.class, "cateNumber", false, "CATE_NUMBER");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Img = new Property(4, String.class, "img", false, "IMG");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
        public final static Property Id = new Property(6, Integer.class, "id", false, "ID");
    }

    public PetDao(DaoConfig config) {
        super(config);
    }

    public PetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column has PRIMARY KEY or UNIQUE, so rows with the same PET_NO or ID can coexist.
        db.execSQL("CREATE TABLE " + constraint + "\"PET\" (" + //
                "\"PET_NO\" TEXT," + // 0: petNo
                "\"CATE_RARITY\" INTEGER," + // 1: cateRarity
                "\"CATE_NUMBER\" INTEGER," + // 2: cateNumber
                "\"NAME\" TEXT," + // 3: name
                "\"IMG\" TEXT," + // 4: img
                "\"URL\" TEXT," + // 5: url
                "\"ID\" INTEGER);"); // 6: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PET\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Pet entity) {
        // Clears the statement's earlier bindings so that any null field below is stored as NULL.
        stmt.clearBindings();

        String petNo = entity.getPetNo();
        if (petNo != null) {
            // petNo binds as text at position 1, so a value such as "007" keeps its leading zeros.
            stmt.bindString(1, petNo);
        }

        Integer cateRarity = entity.getCateRarity();
        if (cateRarity != null) {
            stmt.bindLong(2, cateRarity);
        }

        Integer cateNumber = entity.getCateNumber();
        if (cateNumber != null) {
            stmt.bindLong(3, cateNumber);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(5, img);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(6, url);
        }

        Integer id = entity.getId();
        if (id != null) {
            // id binds last, at position 7, matching its ordinal 6 in Properties.
            stmt.bindLong(7, id);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Pet readEntity(Cursor cursor, int offset) {
        // Reads columns offset to offset + 6, e.g. with offset 2 petNo comes from column 2 and id
        // from column 8; cates is not read and stays null.
        Pet entity = new Pet( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // petNo
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // cateRarity
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // cateNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // url
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6) // id
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Pet entity, int offset) {
        // Refreshes an existing Pet from the row but leaves cates untouched, so a list attached
        // earlier survives the refresh.
        entity.setPetNo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCateRarity(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCateNumber(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    /**
     * The rowId SQLite reports for the insert is dropped, and the Pet is not changed.
     */
    @Override
    protected Void updateKeyAfterInsert(Pet entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * Null for every Pet, so there is never a key to look a Pet up by; use queries on
     * Properties.Id or Properties.PetNo.
     */
    @Override
    public Void getKey(Pet entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
