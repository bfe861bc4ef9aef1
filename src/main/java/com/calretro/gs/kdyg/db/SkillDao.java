/*
 * Maps Skill objects to rows of the SKILL table through greenDAO's AbstractDao. createTable and
 * dropTable issue the DDL, bindValues writes an entity's six fields into a prepared statement by
 * position, and the two readEntity methods read them back from a cursor starting at a given
 * offset. One column order, SERIE_ID, CLASSIFY_ID, ID, NAME, IMG, URL at positions 0 to 5, is
 * shared by Properties, the CREATE statement, the 1-based bind indexes and the cursor offsets, so
 * adding or moving a column means changing all four together. The table has no key, so every key
 * hook returns null.
 */
package com.calretro.gs.kdyg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "SKILL".
 * The table has no primary key: the key type is Void and inserts are not keyed.
 */
public class SkillDao extends AbstractDao<Skill, Void> {

    public static final String TABLENAME = "SKILL";

    /**
     * Properties of entity Skill.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position the other methods rely on, and the fourth,
         * false, marks the property as not a primary key; this holds for every property here.
         */
        public final static Property SerieId = new Property(0, Integer.class, "serieId", false, "SERIE_ID");
        public final static Property ClassifyId = new Property(1, Integer.class, "classifyId", false, "CLASSIFY_ID");
        /**
         * ID is an ordinary nullable column with no key or unique constraint in the DDL, so
         * several rows may share the same id.
         */
        public final static Property Id = new Property(2, Integer.class, "id", false, "ID");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Img = new Property(4, String.class, "img", false, "IMG");
        public final static Property Url = new Property(5, String.class, "url", false, "URL");
    }

    public SkillDao(DaoConfig config) {
        super(config);
    }

    public SkillDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column gets NOT NULL or UNIQUE, so any field may be stored as NULL; with ifNotExists
        // false, SQLite raises an error when the table already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"SKILL\" (" + //
                "\"SERIE_ID\" INTEGER," + // 0: serieId
                "\"CLASSIFY_ID\" INTEGER," + // 1: classifyId
                "\"ID\" INTEGER," + // 2: id
                "\"NAME\" TEXT," + // 3: name
                "\"IMG\" TEXT," + // 4: img
                "\"URL\" TEXT);"); // 5: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SKILL\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, Skill entity) {
        // clearBindings resets every parameter to NULL, so a null field on this entity is stored
        // as NULL instead of keeping the value bound for the previous entity on this reused
        // statement.
        stmt.clearBindings();

        Integer serieId = entity.getSerieId();
        if (serieId != null) {
            // Bind indexes are 1-based, one ahead of the Property ordinal: serieId is ordinal 0
            // but parameter 1, and url is ordinal 5 but parameter 6.
            stmt.bindLong(1, serieId);
        }

        Integer classifyId = entity.getClassifyId();
        if (classifyId != null) {
            stmt.bindLong(2, classifyId);
        }

        Integer id = entity.getId();
        if (id != null) {
            stmt.bindLong(3, id);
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
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so null is returned for every row.
        return null;
    }

    @Override
    public Skill readEntity(Cursor cursor, int offset) {
        // The isNull test keeps SQL NULL as a Java null, which getInt or getString alone would not
        // give. The offset is where this entity's first column sits in the cursor: with offset 0,
        // serieId comes from column 0 and url from column 5; with offset 6, they come from columns
        // 6 and 11.
        Skill entity = new Skill( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // serieId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // classifyId
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // img
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // url
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Skill entity, int offset) {
        // Refills an existing object from the same positions as the constructor variant; every
        // field is overwritten, with null wherever the column is NULL.
        entity.setSerieId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setClassifyId(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    /**
     * The rowId SQLite assigns on insert is discarded, because Skill has no key field to receive
     * it.
     */
    @Override
    protected Void updateKeyAfterInsert(Skill entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(Skill entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
