/*
 * Maps Post objects to and from the POST table for greenDAO's AbstractDao, which calls these
 * overrides when it inserts, updates, loads and deletes rows. Each column has one fixed ordinal,
 * and four places share it: Properties, the CREATE TABLE column order, the bind positions (ordinal
 * plus one) and the cursor reads (offset plus ordinal). Adding or moving a column means changing
 * all four together. The key is rowId, stored in _id, while id is an ordinary nullable column with
 * no uniqueness rule.
 */
package com.calretro.gs.kdyg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "POST".
 */
public class PostDao extends AbstractDao<Post, Long> {

    public static final String TABLENAME = "POST";

    /**
     * Properties of entity Post.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property carries the primary-key flag, so loads and deletes by key go through
         * _id, not ID.
         */
        public final static Property RowId = new Property(0, Long.class, "rowId", true, "_id");
        public final static Property Id = new Property(1, Long.class, "id", false, "ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Img = new Property(3, String.class, "img", false, "IMG");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property EditContent = new Property(5, String.class, "editContent", false, "EDIT_CONTENT");
        public final static Property InsertTime = new Property(6, String.class, "insertTime", false, "INSERT_TIME");
        public final static Property Modular = new Property(7, String.class, "modular", false, "MODULAR");
    }

    public PostDao(DaoConfig config) {
        super(config);
    }

    public PostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, so an insert with _id
        // left NULL receives the next free integer key.
        db.execSQL("CREATE TABLE " + constraint + "\"POST\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: rowId
                "\"ID\" INTEGER," + // 1: id
                "\"NAME\" TEXT," + // 2: name
                "\"IMG\" TEXT," + // 3: img
                "\"URL\" TEXT," + // 4: url
                "\"EDIT_CONTENT\" TEXT," + // 5: editContent
                "\"INSERT_TIME\" TEXT," + // 6: insertTime
                "\"MODULAR\" TEXT);"); // 7: modular
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POST\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Post entity) {
        // The same statement can be run again for another entity. Clearing first sets every
        // parameter to NULL, so a field skipped below because it is null is stored as NULL rather
        // than as a value left from an earlier bind.
        stmt.clearBindings();

        Long rowId = entity.getRowId();
        if (rowId != null) {
            // The bind index is the ordinal plus one: rowId has ordinal 0 and binds at 1, and
            // modular has ordinal 7 and binds at 8. A null rowId stays NULL, so SQLite assigns the
            // key.
            stmt.bindLong(1, rowId);
        }

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(2, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(4, img);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String editContent = entity.getEditContent();
        if (editContent != null) {
            stmt.bindString(6, editContent);
        }

        String insertTime = entity.getInsertTime();
        if (insertTime != null) {
            stmt.bindString(7, insertTime);
        }

        String modular = entity.getModular();
        if (modular != null) {
            stmt.bindString(8, modular);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. It is 0 for a plain query and
        // larger when these columns follow another table's in a joined result.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Post readEntity(Cursor cursor, int offset) {
        // The constructor lacks rowId, so the key is read from offset + 0 and set separately
        // afterwards; a NULL in any column becomes a null field.
        Post entity = new Post( //
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // img
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // editContent
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // insertTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // modular
        );
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Post entity, int offset) {
        // Overwrites every field of the given object, nulls included, so the object ends up
        // matching the row exactly.
        entity.setRowId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImg(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEditContent(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setInsertTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setModular(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected Long updateKeyAfterInsert(Post entity, long rowId) {
        // Writes the key SQLite chose back into the entity, so later updates and deletes through
        // getKey find this row.
        entity.setRowId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Post entity) {
        if (entity != null) {
            // Null until a key has been set by an insert, a load or setRowId.
            return entity.getRowId();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
