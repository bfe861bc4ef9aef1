/*
 * Maps NewArticle objects to the NEW_ARTICLE table, whose _id column is an INTEGER PRIMARY KEY.
 * Unlike the keyless DAOs, its key methods read and return that id. After an insert, the row id is
 * written back into the entity, so a newly saved NewArticle can be looked up or changed by key.
 */
package com.calretro.gs.kdyg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "NEW_ARTICLE".
 */
public class NewArticleDao extends AbstractDao<NewArticle, Long> {

    public static final String TABLENAME = "NEW_ARTICLE";

    /**
     * Properties of entity NewArticle.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * true marks Id as the primary key; its column is named _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ArticleId = new Property(1, Long.class, "articleId", false, "ARTICLE_ID");
    }

    public NewArticleDao(DaoConfig config) {
        super(config);
    }

    public NewArticleDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite an INTEGER PRIMARY KEY column is the rowid, so inserting with a NULL _id lets
        // SQLite pick the next id.
        db.execSQL("CREATE TABLE " + constraint + "\"NEW_ARTICLE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"ARTICLE_ID\" INTEGER);"); // 1: articleId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NEW_ARTICLE\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, NewArticle entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves position 1 unbound, so the insert gives _id NULL and SQLite assigns
        // one; a set id is written as given and must not match an existing row for a plain insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindLong(2, articleId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, giving null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public NewArticle readEntity(Cursor cursor, int offset) {
        NewArticle entity = new NewArticle( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1) // articleId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, NewArticle entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
    }

    @Override
    protected Long updateKeyAfterInsert(NewArticle entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(NewArticle entity) {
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
