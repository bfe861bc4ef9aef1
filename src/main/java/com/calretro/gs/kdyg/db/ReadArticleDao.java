/*
 * Maps ReadArticle objects to the two-column READ_ARTICLE table for greenDAO's AbstractDao. id
 * sits at ordinal 0 in the key column _id, and articleId sits at ordinal 1. Binds use the ordinal
 * plus one, and cursor reads use offset plus ordinal. After an insert, the key SQLite assigned is
 * copied into id, and getKey returns it for later updates and deletes.
 */
package com.calretro.gs.kdyg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "READ_ARTICLE".
 */
public class ReadArticleDao extends AbstractDao<ReadArticle, Long> {

    public static final String TABLENAME = "READ_ARTICLE";

    /**
     * Properties of entity ReadArticle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleId = new Property(1, Long.class, "articleId", false, "ARTICLE_ID");
    }

    public ReadArticleDao(DaoConfig config) {
        super(config);
    }

    public ReadArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // ARTICLE_ID has no UNIQUE constraint, so inserting the same articleId twice stores two
        // rows.
        db.execSQL("CREATE TABLE " + constraint + "\"READ_ARTICLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ARTICLE_ID\" INTEGER);"); // 1: articleId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"READ_ARTICLE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, ReadArticle entity) {
        // Resets both parameters to NULL, so a null field is not stored with a value from an
        // earlier bind of the same statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id leaves _id NULL, and SQLite then picks the next row id.
            stmt.bindLong(1, id);
        }

        Long articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindLong(2, articleId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ReadArticle readEntity(Cursor cursor, int offset) {
        ReadArticle entity = new ReadArticle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // articleId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ReadArticle entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(ReadArticle entity, long rowId) {
        // Copies the assigned key into the entity, so a later update or delete by getKey targets
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ReadArticle entity) {
        if (entity != null) {
            // Null until the entity is inserted, loaded or given an id.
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
