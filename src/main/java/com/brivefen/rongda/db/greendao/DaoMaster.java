/*
 * Sets up the database schema for the entity tables and hands out sessions over it. The
 * constructor registers one DAO class per table at schema version 8, and each newSession call
 * passes the registered configuration map to a new DaoSession, which then serves the per-entity
 * DAOs. createAllTables, dropAllTables and the constructor walk the same list of 23 DAOs, so a new
 * entity must be added to all three lists. OpenHelper creates every table when the database file
 * is first created, while DevOpenHelper handles any version rise by dropping every table and
 * creating it again, so all stored rows are lost.
 */
package com.brivefen.rongda.db.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 8): knows all DAOs.
 */
@SuppressWarnings("unused")
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to each open helper; the underlying Android helper
     * compares it with the version stored in the database file and calls onUpgrade when the stored
     * one is lower, for example stored 7 against 8 here.
     */
    public static final int SCHEMA_VERSION = 8;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // When ifNotExists is true, each table's create statement tolerates a table that already
        // exists, so calling this on a populated database leaves its rows in place.
        ChatFileMsgCacheInfoDao.createTable(db, ifNotExists);
        ChatMsgCacheInfoDao.createTable(db, ifNotExists);
        ExprojItemInfoDao.createTable(db, ifNotExists);
        FileDownloadDao.createTable(db, ifNotExists);
        FileHistoricalRecordDao.createTable(db, ifNotExists);
        FileListInfoDao.createTable(db, ifNotExists);
        FilePermsDao.createTable(db, ifNotExists);
        FileTransLogDao.createTable(db, ifNotExists);
        FileTransportBeanDao.createTable(db, ifNotExists);
        FileUploadDao.createTable(db, ifNotExists);
        HomeListMsgCacheInfoDao.createTable(db, ifNotExists);
        HomeListRedDotInfoDao.createTable(db, ifNotExists);
        PorjectTeamCacheInfoDao.createTable(db, ifNotExists);
        ProjectInfoDao.createTable(db, ifNotExists);
        ProjectMemberDao.createTable(db, ifNotExists);
        ProjItemMemberDao.createTable(db, ifNotExists);
        RedDotInfoDao.createTable(db, ifNotExists);
        RoleInfoDao.createTable(db, ifNotExists);
        StaffInfoDao.createTable(db, ifNotExists);
        StaffInfoOnLineInfoDao.createTable(db, ifNotExists);
        SystemCacheInfoDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        OssPartETagDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Mirrors the create list one for one; with ifExists true, a table that was never created
        // is skipped instead of failing the whole drop.
        ChatFileMsgCacheInfoDao.dropTable(db, ifExists);
        ChatMsgCacheInfoDao.dropTable(db, ifExists);
        ExprojItemInfoDao.dropTable(db, ifExists);
        FileDownloadDao.dropTable(db, ifExists);
        FileHistoricalRecordDao.dropTable(db, ifExists);
        FileListInfoDao.dropTable(db, ifExists);
        FilePermsDao.dropTable(db, ifExists);
        FileTransLogDao.dropTable(db, ifExists);
        FileTransportBeanDao.dropTable(db, ifExists);
        FileUploadDao.dropTable(db, ifExists);
        HomeListMsgCacheInfoDao.dropTable(db, ifExists);
        HomeListRedDotInfoDao.dropTable(db, ifExists);
        PorjectTeamCacheInfoDao.dropTable(db, ifExists);
        ProjectInfoDao.dropTable(db, ifExists);
        ProjectMemberDao.dropTable(db, ifExists);
        ProjItemMemberDao.dropTable(db, ifExists);
        RedDotInfoDao.dropTable(db, ifExists);
        RoleInfoDao.dropTable(db, ifExists);
        StaffInfoDao.dropTable(db, ifExists);
        StaffInfoOnLineInfoDao.dropTable(db, ifExists);
        SystemCacheInfoDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        OssPartETagDao.dropTable(db, ifExists);
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens or creates the named database file for writing through DevOpenHelper, so a schema
        // version rise wipes stored data before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in the library's Database abstraction and defers to the
        // other constructor, so both entry points register the same DAOs.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Each registration puts a config for that DAO into daoConfigMap, and sessions build their
        // DAOs from that map; a DAO left off this list is unavailable from any session even if its
        // table exists.
        registerDaoClass(ChatFileMsgCacheInfoDao.class);
        registerDaoClass(ChatMsgCacheInfoDao.class);
        registerDaoClass(ExprojItemInfoDao.class);
        registerDaoClass(FileDownloadDao.class);
        registerDaoClass(FileHistoricalRecordDao.class);
        registerDaoClass(FileListInfoDao.class);
        registerDaoClass(FilePermsDao.class);
        registerDaoClass(FileTransLogDao.class);
        registerDaoClass(FileTransportBeanDao.class);
        registerDaoClass(FileUploadDao.class);
        registerDaoClass(HomeListMsgCacheInfoDao.class);
        registerDaoClass(HomeListRedDotInfoDao.class);
        registerDaoClass(PorjectTeamCacheInfoDao.class);
        registerDaoClass(ProjectInfoDao.class);
        registerDaoClass(ProjectMemberDao.class);
        registerDaoClass(ProjItemMemberDao.class);
        registerDaoClass(RedDotInfoDao.class);
        registerDaoClass(RoleInfoDao.class);
        registerDaoClass(StaffInfoDao.class);
        registerDaoClass(StaffInfoOnLineInfoDao.class);
        registerDaoClass(SystemCacheInfoDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(OssPartETagDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session identity scope caches entities by key inside the session, so loading the
        // same row twice through one session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example None to skip caching entities
        // between loads.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link OpenHelper#onCreate(Database)} }.
     * If a table already exists, an exception  is thrown. Might be better to call
     * {@link #createAllTables(Database, boolean)} with ifNotExists set to true first.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false means the create statements carry no IF NOT EXISTS guard.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with ifExists true and then calling onCreate rebuilds every table empty at
            // the new version, whatever oldVersion was; no data is carried across.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
