/*
 * Maps Navigation objects to and from the keyless NAVIGATION table, which has six columns in the
 * order id, name, img, type, url, modular. That order fixes the Property ordinals, the CREATE
 * statement, the bind positions (ordinal plus 1) and the cursor offsets. Every key method returns
 * null, so rows are found by queries on Properties rather than by key.
 */
package com.calretro.gs.kdyg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "NAVIGATION".
 * The table has no primary key: the key type is Void and inserts are not keyed.
 */
public class NavigationDao extends AbstractDao<Navigation, Void> {

    public static final String TABLENAME = "NAVIGATION";

    /**
     * Properties of entity Navigation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is declared Long.class and is not a primary key; Type is the one Integer column and
         * sits at ordinal 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Img = new Property(2, String.class, "img", false, "IMG");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property Url = new Property(4, String.class, "url", false, "URL");
        public final static Property Modular = new Property(5, String.class, "modular", false, "MODULAR");
    }

    public NavigationDao(DaoConfig config) {
        super(config);
    }

    public NavigationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, creating over an
        // existing table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"NAVIGATION\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IMG\" TEXT," + // 2: img
                "\"TYPE\" INTEGER," + // 3: type
                "\"URL\" TEXT," + // 4: url
                "\"MODULAR\" TEXT);"); // 5: modular
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NAVIGATION\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Navigation entity) {
        // Cleared first so that any null field below stays NULL instead of inheriting the binding
        // from the entity this statement handled before.
        stmt.clearBindings();

        Long id = entity.getId();
        // Each field is bound only when non-null; a null one stays unbound and is stored as NULL.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(3, img);
        }

        Integer type = entity.getType();
        if (type != null) {
            // type is bound at position 4 (ordinal 3 plus 1) and widened to long, e.g. Integer 2
            // binds as 2L.
            stmt.bindLong(4, type);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(5, url);
        }

        String modular = entity.getModular();
        if (modular != null) {
            stmt.bindString(6, modular);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public Navigation readEntity(Cursor cursor, int offset) {
        // Reads six columns from offset upward, e.g. offset 0 gives id at 0 and modular at 5;
        // getLong for id and getInt for type match the Long and Integer fields.
        Navigation entity = new Navigation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // img
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // url
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // modular
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Navigation entity, int offset) {
        // Same columns and offsets as the constructor-based read, but writes into an object that
        // already exists.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setModular(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * rowId is ignored; without a key column there is nothing to copy back into the entity.
     */
    @Override
    protected Void updateKeyAfterInsert(Navigation entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(Navigation entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
