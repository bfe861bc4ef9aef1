/*
 * Moves BarrierSection objects between the BARRIER_SECTION table and Java for greenDAO. The static
 * methods create and drop the three-column table, bindValues fills a prepared statement, and the
 * readEntity methods read a cursor row. The table has no primary key, so readKey, getKey and
 * updateKeyAfterInsert all return null.
 */
package com.calretro.gs.kdyg.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "BARRIER_SECTION".
 * The table has no primary key: the key type is Void and inserts are not keyed.
 */
public class BarrierSectionDao extends AbstractDao<BarrierSection, Void> {

    public static final String TABLENAME = "BARRIER_SECTION";

    /**
     * Properties of entity BarrierSection.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Cursor offsets 0 to 2 follow the CREATE column order, and none of the columns is flagged
         * as a primary key.
         */
        public final static Property Id = new Property(0, Integer.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Img = new Property(2, String.class, "img", false, "IMG");
    }

    public BarrierSectionDao(DaoConfig config) {
        super(config);
    }

    public BarrierSectionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so the call can
        // run against a database that already has the table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BARRIER_SECTION\" (" + //
                "\"ID\" INTEGER," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"IMG\" TEXT);"); // 2: img
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BARRIER_SECTION\"";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, BarrierSection entity) {
        // Bindings are cleared so that a null field is sent as SQL NULL rather than whatever the
        // previous entity left in that slot.
        stmt.clearBindings();

        Integer id = entity.getId();
        if (id != null) {
            // Statement slots are one-based: id goes to 1, name to 2 and img to 3.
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
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public BarrierSection readEntity(Cursor cursor, int offset) {
        // Reads columns offset through offset plus 2; a nonzero offset lets them sit after other
        // columns in a wider row. The isNull checks keep a NULL id from becoming 0.
        BarrierSection entity = new BarrierSection( //
            cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // img
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BarrierSection entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getInt(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected Void updateKeyAfterInsert(BarrierSection entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(BarrierSection entity) {
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
