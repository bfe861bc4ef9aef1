/*
 * Maps PetCate link rows to the PET_CATE table, keyed by an INTEGER PRIMARY KEY _id. Inserting a
 * PetCate with a null id lets SQLite choose the id, which updateKeyAfterInsert then writes back,
 * so the same object can later be updated or deleted by key. The column order id, cateId, petId is
 * shared by Properties, the CREATE statement, bind positions 1 to 3 and cursor offsets 0 to 2.
 */
package com.calretro.gs.kdyg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PET_CATE".
 */
public class PetCateDao extends AbstractDao<PetCate, Long> {

    public static final String TABLENAME = "PET_CATE";

    /**
     * Properties of entity PetCate.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is marked as the primary key; CateId and PetId have no index or constraint in
         * the CREATE statement, so the same pair can be stored twice.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CateId = new Property(1, Integer.class, "cateId", false, "CATE_ID");
        public final static Property PetId = new Property(2, Integer.class, "petId", false, "PET_ID");
    }

    public PetCateDao(DaoConfig config) {
        super(config);
    }

    public PetCateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PET_CATE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"CATE_ID\" INTEGER," + // 1: cateId
                "\"PET_ID\" INTEGER);"); // 2: petId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PET_CATE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, PetCate entity) {
        // Clearing first means a null cateId or petId is stored as NULL, not as the value bound
        // for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Integer cateId = entity.getCateId();
        if (cateId != null) {
            // The Integer is widened to long for binding, e.g. cateId 3 binds as 3L at position 2.
            stmt.bindLong(2, cateId);
        }

        Integer petId = entity.getPetId();
        if (petId != null) {
            stmt.bindLong(3, petId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public PetCate readEntity(Cursor cursor, int offset) {
        // A NULL cateId or petId reads back as null, not 0, because isNull is checked before
        // getInt.
        PetCate entity = new PetCate( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // cateId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // petId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, PetCate entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCateId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setPetId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
    }

    @Override
    protected Long updateKeyAfterInsert(PetCate entity, long rowId) {
        // Writes the new row id into the entity and returns it as the key, e.g. rowId 12 makes
        // getId() return 12L.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(PetCate entity) {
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
