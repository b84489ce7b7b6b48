/*
 * Stores RedDotInfo entities in a six-column SQLite table: an integer key followed by five text
 * columns. bindValues copies an entity into statement parameters 1 to 6. readEntity copies cursor
 * columns offset to offset + 5 back, in the column order set by createTable and the Properties
 * ordinals. A row inserted without an id takes the SQLite rowid, which updateKeyAfterInsert sets
 * on the entity.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.RedDotInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RED_DOT_INFO".
 */
public class RedDotInfoDao extends AbstractDao<RedDotInfo, Long> {

    /**
     * createTable and dropTable repeat this name as literals, so the three must change together.
     */
    public static final String TABLENAME = "RED_DOT_INFO";

    /**
     * Properties of entity RedDotInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pi_id = new Property(1, String.class, "pi_id", false, "PI_ID");
        public final static Property Proj_id = new Property(2, String.class, "proj_id", false, "PROJ_ID");
        /**
         * Count and Com_count are strings stored as TEXT, so SQL ordering on them is textual ("10"
         * sorts before "9"), and any arithmetic needs parsing in Java.
         */
        public final static Property Count = new Property(3, String.class, "count", false, "COUNT");
        public final static Property Com_count = new Property(4, String.class, "com_count", false, "COM_COUNT");
        /**
         * The Java name isProjOrSystem maps to column IS_PROJ_OR_SYSTEM; raw SQL must use the
         * column name, not the field name.
         */
        public final static Property IsProjOrSystem = new Property(5, String.class, "isProjOrSystem", false, "IS_PROJ_OR_SYSTEM");
    }

    public RedDotInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The integer primary key aliases the rowid; the five TEXT columns carry no NOT NULL and
        // accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"RED_DOT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PI_ID\" TEXT," + // 1: pi_id
                "\"PROJ_ID\" TEXT," + // 2: proj_id
                "\"COUNT\" TEXT," + // 3: count
                "\"COM_COUNT\" TEXT," + // 4: com_count
                "\"IS_PROJ_OR_SYSTEM\" TEXT);"); // 5: isProjOrSystem
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RED_DOT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RedDotInfo entity) {
        // Null fields below are skipped, so clearing first is what stores NULL for them instead of
        // a previous entity's value.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getPi_id() != null) stmt.bindString(2, entity.getPi_id());
        if (entity.getProj_id() != null) stmt.bindString(3, entity.getProj_id());
        if (entity.getCount() != null) stmt.bindString(4, entity.getCount());
        if (entity.getCom_count() != null) stmt.bindString(5, entity.getCom_count());
        // Parameter 6 is ordinal 5, the last column; bind indexes are always ordinal plus one.
        if (entity.getIsProjOrSystem() != null) stmt.bindString(6, entity.getIsProjOrSystem());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RedDotInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RedDotInfo readEntity(Cursor cursor, int offset) {
        RedDotInfo entity = new RedDotInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RedDotInfo entity, int offset) {
        // offset marks where this entity's columns start in the row; at offset 2, proj_id is read
        // from column 4 and isProjOrSystem from column 7.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPi_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProj_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCom_count(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsProjOrSystem(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(RedDotInfo entity, long rowId) {
        // Returns the same rowId it stores, so the returned key and the entity's id agree.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RedDotInfo entity) {
        // A null entity gives a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RedDotInfo entity) {
        // Throws NullPointerException for a null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
