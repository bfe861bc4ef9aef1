/*
 * Ties together the sixteen DAOs of schema version 1. createAllTables and dropAllTables call each
 * DAO's static table method in one fixed order, and the constructor registers every DAO class
 * against an open database. newSession passes the registered configurations to a DaoSession.
 * OpenHelper builds the schema when Android first creates the database file, and DevOpenHelper
 * rebuilds it on any version change, so adding an entity means adding its DAO to all three lists.
 */
package com.calretro.gs.kdyg.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed on to SQLiteOpenHelper; raising it makes Android call onUpgrade on devices that hold
     * an older database.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists false, the first table that already exists throws, and the tables after
        // it are not created.
        PetDao.createTable(db, ifNotExists);
        PetCateDao.createTable(db, ifNotExists);
        CateDao.createTable(db, ifNotExists);
        PropDao.createTable(db, ifNotExists);
        SkillDao.createTable(db, ifNotExists);
        IllustrationDao.createTable(db, ifNotExists);
        BarrierDao.createTable(db, ifNotExists);
        BarrierSectionDao.createTable(db, ifNotExists);
        WeatherDao.createTable(db, ifNotExists);
        PostDao.createTable(db, ifNotExists);
        NavigationDao.createTable(db, ifNotExists);
        CollectDao.createTable(db, ifNotExists);
        SearchDao.createTable(db, ifNotExists);
        ReadArticleDao.createTable(db, ifNotExists);
        NewArticleDao.createTable(db, ifNotExists);
        ReadBulletinDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Passing true skips tables that are absent, so this also works on a database that lacks
        // some of them.
        PetDao.dropTable(db, ifExists);
        PetCateDao.dropTable(db, ifExists);
        CateDao.dropTable(db, ifExists);
        PropDao.dropTable(db, ifExists);
        SkillDao.dropTable(db, ifExists);
        IllustrationDao.dropTable(db, ifExists);
        BarrierDao.dropTable(db, ifExists);
        BarrierSectionDao.dropTable(db, ifExists);
        WeatherDao.dropTable(db, ifExists);
        PostDao.dropTable(db, ifExists);
        NavigationDao.dropTable(db, ifExists);
        CollectDao.dropTable(db, ifExists);
        SearchDao.dropTable(db, ifExists);
        ReadArticleDao.dropTable(db, ifExists);
        NewArticleDao.dropTable(db, ifExists);
        ReadBulletinDao.dropTable(db, ifExists);
    }

    /**
     * Abstract because onUpgrade is left to subclasses. onCreate runs only for a new database
     * file, where no table exists yet, so it passes ifNotExists false.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Drops every table together with its rows and recreates them empty, for any pair of
            // oldVersion and newVersion.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // Each registerDaoClass call adds a configuration to daoConfigMap, which newSession later
        // passes on.
        super(db, SCHEMA_VERSION);
        registerDaoClass(PetDao.class);
        registerDaoClass(PetCateDao.class);
        registerDaoClass(CateDao.class);
        registerDaoClass(PropDao.class);
        registerDaoClass(SkillDao.class);
        registerDaoClass(IllustrationDao.class);
        registerDaoClass(BarrierDao.class);
        registerDaoClass(BarrierSectionDao.class);
        registerDaoClass(WeatherDao.class);
        registerDaoClass(PostDao.class);
        registerDaoClass(NavigationDao.class);
        registerDaoClass(CollectDao.class);
        registerDaoClass(SearchDao.class);
        registerDaoClass(ReadArticleDao.class);
        registerDaoClass(NewArticleDao.class);
        registerDaoClass(ReadBulletinDao.class);
    }

    public DaoSession newSession() {
        // With the Session scope, entities loaded by key are cached within that session, and each
        // other session keeps its own objects.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the scope, such as IdentityScopeType.None to turn off that
        // caching.
        return new DaoSession(db, type, daoConfigMap);
    }

}
