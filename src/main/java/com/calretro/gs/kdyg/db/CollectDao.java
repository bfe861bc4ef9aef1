/*
 * Maps Collect entities to the eight-column COLLECT table for greenDAO. The column order fixed in
 * Properties, 0 to 7, is repeated in createTable, in bindValues as slots 1 to 8, and in both
 * readEntity methods, so adding or moving a column means changing all four together. The _id
 * primary key is the SQLite row id: updateKeyAfterInsert copies it into the entity, and getKey and
 * readKey expose it so rows can be loaded, updated and deleted by key.
 */
package com.calretro.gs.kdyg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "COLLECT".
 */
public class CollectDao extends AbstractDao<Collect, Long> {

    public static final String TABLENAME = "COLLECT";

    /**
     * Properties of entity Collect.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is flagged true as the primary key; its property is named id but its column is
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CollectModular = new Property(1, String.class, "collectModular", false, "COLLECT_MODULAR");
        /**
         * Long.class because the entity holds contentId as a Long and readEntity reads it with
         * getLong.
         */
        public final static Property ContentId = new Property(2, Long.class, "contentId", false, "CONTENT_ID");
        public final static Property ContentImg = new Property(3, String.class, "contentImg", false, "CONTENT_IMG");
        public final static Property ContentName = new Property(4, String.class, "contentName", false, "CONTENT_NAME");
        public final static Property ContentUrl = new Property(5, String.class, "contentUrl", false, "CONTENT_URL");
        public final static Property ContentTime = new Property(6, String.class, "contentTime", false, "CONTENT_TIME");
        public final static Property CollectTime = new Property(7, String.class, "collectTime", false, "COLLECT_TIME");
    }

    public CollectDao(DaoConfig config) {
        super(config);
    }

    public CollectDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // With ifNotExists false, which is what DaoMaster's OpenHelper passes, execSQL throws if
        // COLLECT already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"COLLECT_MODULAR\" TEXT," + // 1: collectModular
                "\"CONTENT_ID\" INTEGER," + // 2: contentId
                "\"CONTENT_IMG\" TEXT," + // 3: contentImg
                "\"CONTENT_NAME\" TEXT," + // 4: contentName
                "\"CONTENT_URL\" TEXT," + // 5: contentUrl
                "\"CONTENT_TIME\" TEXT," + // 6: contentTime
                "\"COLLECT_TIME\" TEXT);"); // 7: collectTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Collect entity) {
        // The statement may be reused across entities, so clearing it keeps a null field from
        // taking on the previous value; slots left unbound go to SQLite as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 as NULL, so SQLite assigns the row id on insert.
            stmt.bindLong(1, id);
        }

        String collectModular = entity.getCollectModular();
        if (collectModular != null) {
            stmt.bindString(2, collectModular);
        }

        Long contentId = entity.getContentId();
        if (contentId != null) {
            // Each slot is one above its cursor offset: contentId is offset 2 and slot 3.
            stmt.bindLong(3, contentId);
        }

        String contentImg = entity.getContentImg();
        if (contentImg != null) {
            stmt.bindString(4, contentImg);
        }

        String contentName = entity.getContentName();
        if (contentName != null) {
            stmt.bindString(5, contentName);
        }

        String contentUrl = entity.getContentUrl();
        if (contentUrl != null) {
            stmt.bindString(6, contentUrl);
        }

        String contentTime = entity.getContentTime();
        if (contentTime != null) {
            stmt.bindString(7, contentTime);
        }

        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            // collectTime is the last column: offset 7 and slot 8.
            stmt.bindString(8, collectTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, and gives null when it is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Collect readEntity(Cursor cursor, int offset) {
        // offset marks where COLLECT's columns begin in the row, so with offset 0 collectTime
        // comes from column 7. The isNull checks keep NULL numbers from turning into 0.
        Collect entity = new Collect( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // collectModular
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // contentId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // contentImg
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // contentName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // contentUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // contentTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // collectTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Collect entity, int offset) {
        // Overwrites every field of the given object, and sets a field to null wherever its column
        // is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCollectModular(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setContentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setContentImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setContentName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setContentUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setContentTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCollectTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(Collect entity, long rowId) {
        // Copies the row id into the entity and returns it as the Long key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Collect entity) {
        // A null entity gives a null key instead of a NullPointerException.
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
