/*
 * Maps Prop objects to and from the PROP table for greenDAO's AbstractDao. Column ordinals run
 * from TYPE_ID at 0 to SKILL_ID at 7. They must line up in Properties, CREATE TABLE, the bind
 * positions (ordinal plus one) and the cursor reads (offset plus ordinal). Integer fields are
 * written with bindLong and read back with getInt. Every key-related override returns null, so
 * rows can be found only by querying on their column values.
 */
package com.calretro.gs.kdyg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "PROP".
 * The table has no primary key: the key type is Void and inserts are not keyed.
 */
public class PropDao extends AbstractDao<Prop, Void> {

    public static final String TABLENAME = "PROP";

    /**
     * Properties of entity Prop.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property has the primary-key flag set; Id at ordinal 3 is an ordinary column, so
         * nothing stops two rows from sharing an ID.
         */
        public final static Property TypeId = new Property(0, Integer.class, "typeId", false, "TYPE_ID");
        public final static Property TypeName = new Property(1, String.class, "typeName", false, "TYPE_NAME");
        public final static Property PropsEffect = new Property(2, String.class, "propsEffect", false, "PROPS_EFFECT");
        public final static Property Id = new Property(3, Integer.class, "id", false, "ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property Img = new Property(5, String.class, "img", false, "IMG");
        public final static Property Url = new Property(6, String.class, "url", false, "URL");
        public final static Property SkillId = new Property(7, Integer.class, "skillId", false, "SKILL_ID");
    }

    public PropDao(DaoConfig config) {
        super(config);
    }

    public PropDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without a PRIMARY KEY column SQLite still gives each row a hidden rowid, but no column
        // here exposes it.
        db.execSQL("CREATE TABLE " + constraint + "\"PROP\" (" + //
                "\"TYPE_ID\" INTEGER," + // 0: typeId
                "\"TYPE_NAME\" TEXT," + // 1: typeName
                "\"PROPS_EFFECT\" TEXT," + // 2: propsEffect
                "\"ID\" INTEGER," + // 3: id
                "\"NAME\" TEXT," + // 4: name
                "\"IMG\" TEXT," + // 5: img
                "\"URL\" TEXT," + // 6: url
                "\"SKILL_ID\" INTEGER);"); // 7: skillId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROP\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Prop entity) {
        // Clearing sets all eight parameters to NULL before binding, so any null field below is
        // stored as NULL rather than as a value from the entity bound before.
        stmt.clearBindings();

        Integer typeId = entity.getTypeId();
        if (typeId != null) {
            // The Integer is unboxed and widened to long for bindLong; a null typeId is skipped
            // and stays NULL.
            stmt.bindLong(1, typeId);
        }

        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(2, typeName);
        }

        String propsEffect = entity.getPropsEffect();
        if (propsEffect != null) {
            stmt.bindString(3, propsEffect);
        }

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(4, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }

        String img = entity.getImg();
        if (img != null) {
            stmt.bindString(6, img);
        }

        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(7, url);
        }

        Integer skillId = entity.getSkillId();
        if (skillId != null) {
            stmt.bindLong(8, skillId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null without touching the cursor, since no column holds a key.
        return null;
    }

    @Override
    public Prop readEntity(Cursor cursor, int offset) {
        // Unlike PostDao, every column including ordinal 0 goes through the constructor, because
        // no key is set separately; a NULL column becomes a null field.
        Prop entity = new Prop( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // typeId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // typeName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // propsEffect
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // img
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // url
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // skillId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Prop entity, int offset) {
        // Overwrites all eight fields in place, nulls included, so the object matches the row.
        entity.setTypeId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setTypeName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPropsEffect(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setId(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSkillId(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
    }

    /**
     * The row id SQLite assigned is dropped, so the Prop keeps no link to its row after insert.
     */
    @Override
    protected Void updateKeyAfterInsert(Prop entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(Prop entity) {
        // Always null, even for a Prop that was loaded from the table.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
