/*
 * Maps Cate objects to the CATE table, whose "_id" INTEGER PRIMARY KEY column is the SQLite row
 * id. bindValues and both readEntity methods share one column order, from offset 0 for _id to
 * offset 4 for CATE_NAME. The key methods tie the entity's id to that row id, so greenDAO can
 * load, update and delete by key.
 */
package com.calretro.gs.kdyg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "CATE".
 */
public class CateDao extends AbstractDao<Cate, Long> {

    public static final String TABLENAME = "CATE";

    /**
     * Properties of entity Cate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag makes id the primary-key property, stored in the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Status = new Property(2, Integer.class, "status", false, "STATUS");
        public final static Property CateId = new Property(3, Integer.class, "cateId", false, "CATE_ID");
        public final static Property CateName = new Property(4, String.class, "cateName", false, "CATE_NAME");
    }

    public CateDao(DaoConfig config) {
        super(config);
    }

    public CateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes _id an alias of the row id, so a row inserted with a NULL id
        // gets a number from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"CATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"STATUS\" INTEGER," + // 2: status
                "\"CATE_ID\" INTEGER," + // 3: cateId
                "\"CATE_NAME\" TEXT);"); // 4: cateName
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Cate entity) {
        // Cleared first so that a null id leaves slot 1 as NULL, which lets SQLite pick the id
        // instead of reusing the last entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        Integer status = entity.getStatus();
        if (status != null) {
            // status and cateId are Integers bound with bindLong, which widens them without loss.
            stmt.bindLong(3, status);
        }

        Integer cateId = entity.getCateId();
        if (cateId != null) {
            stmt.bindLong(4, cateId);
        }

        String cateName = entity.getCateName();
        if (cateName != null) {
            stmt.bindString(5, cateName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, and gives null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Cate readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull, because getLong and getInt would return 0 for NULL.
        Cate entity = new Cate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // status
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // cateId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // cateName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Cate entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setCateId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCateName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected Long updateKeyAfterInsert(Cate entity, long rowId) {
        // Copies the new row id into the entity. For example, a Cate inserted with a null id that
        // SQLite gives row id 8 ends up with id 8, and 8 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Cate entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
