/*
 * Maps HomeListRedDotInfo objects to the HOME_LIST_RED_DOT_INFO table for greenDAO's AbstractDao,
 * with five columns: a nullable Long key, two nullable text columns and two NOT NULL integers.
 * Loading creates an empty entity and fills it through the same setter-based readEntity used for
 * refreshes, so both paths share one column mapping. Keys left null are assigned by SQLite on
 * insert and copied back into the entity.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.HomeListRedDotInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_LIST_RED_DOT_INFO".
 */
public class HomeListRedDotInfoDao extends AbstractDao<HomeListRedDotInfo, Long> {

    public static final String TABLENAME = "HOME_LIST_RED_DOT_INFO";

    /**
     * Properties of entity HomeListRedDotInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pi_id = new Property(1, String.class, "pi_id", false, "PI_ID");
        public final static Property Proj_id = new Property(2, String.class, "proj_id", false, "PROJ_ID");
        /**
         * Count and Number are primitive ints, so they are always bound and read without null
         * checks, matching their NOT NULL columns.
         */
        public final static Property Count = new Property(3, int.class, "count", false, "COUNT");
        public final static Property Number = new Property(4, int.class, "number", false, "NUMBER");
    }

    public HomeListRedDotInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_LIST_RED_DOT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PI_ID\" TEXT," + // 1: pi_id
                "\"PROJ_ID\" TEXT," + // 2: proj_id
                "\"COUNT\" INTEGER NOT NULL," + // 3: count
                "\"NUMBER\" INTEGER NOT NULL);"); // 4: number
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_LIST_RED_DOT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeListRedDotInfo entity) {
        // Clearing first makes an unset pi_id or proj_id bind as NULL instead of carrying over a
        // value bound for an earlier entity on a reused statement.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getPi_id() != null) stmt.bindString(2, entity.getPi_id());
        if (entity.getProj_id() != null) stmt.bindString(3, entity.getProj_id());
        // Index 4 is property ordinal 3, Count; index 5 is ordinal 4, Number.
        stmt.bindLong(4, entity.getCount());
        stmt.bindLong(5, entity.getNumber());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeListRedDotInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeListRedDotInfo readEntity(Cursor cursor, int offset) {
        // Relies on the no-argument constructor; every field is then set from the cursor starting
        // at offset.
        HomeListRedDotInfo entity = new HomeListRedDotInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeListRedDotInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPi_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProj_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.getInt(offset + 3));
        entity.setNumber(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeListRedDotInfo entity, long rowId) {
        // Stores the rowid SQLite assigned so the entity's key matches its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeListRedDotInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HomeListRedDotInfo entity) {
        // Needs a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class update existing instances in place through their setters.
        return true;
    }
}
