/*
 * Maps StaffInfoOnLineInfo objects to rows of the STAFF_INFO_ON_LINE_INFO table through greenDAO's
 * AbstractDao, keyed by a nullable Long id. One column order runs through the Properties ordinals,
 * createTable, bindValues and readEntity: a field's bind index is its ordinal plus one, and its
 * cursor column is offset plus its ordinal. After an insert, updateKeyAfterInsert copies the new
 * row id back into the entity.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.StaffInfoOnLineInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STAFF_INFO_ON_LINE_INFO".
 */
public class StaffInfoOnLineInfoDao extends AbstractDao<StaffInfoOnLineInfo, Long> {

    /**
     * Kept identical to the quoted name in the CREATE and DROP statements below; changing one
     * alone would point them at different tables.
     */
    public static final String TABLENAME = "STAFF_INFO_ON_LINE_INFO";

    /**
     * Properties of entity StaffInfoOnLineInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, from Id at 0 (mapped to "_id") to NodeName at
         * 12. An ordinal changed here but not in createTable, bindValues and readEntity would read
         * and write the wrong column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Acct_id = new Property(1, String.class, "acct_id", false, "ACCT_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Username = new Property(3, String.class, "username", false, "USERNAME");
        public final static Property Company = new Property(4, String.class, "company", false, "COMPANY");
        public final static Property Sex = new Property(5, String.class, "sex", false, "SEX");
        public final static Property User_img = new Property(6, String.class, "user_img", false, "USER_IMG");
        public final static Property Area_id = new Property(7, String.class, "area_id", false, "AREA_ID");
        public final static Property Offline_status = new Property(8, String.class, "offline_status", false, "OFFLINE_STATUS");
        public final static Property Del_flag = new Property(9, String.class, "del_flag", false, "DEL_FLAG");
        public final static Property Phone = new Property(10, String.class, "phone", false, "PHONE");
        public final static Property NodeId = new Property(11, int.class, "nodeId", false, "NODE_ID");
        public final static Property NodeName = new Property(12, String.class, "nodeName", false, "NODE_NAME");
    }

    public StaffInfoOnLineInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false SQLite rejects the
        // statement if the table exists. _id is INTEGER PRIMARY KEY, which SQLite treats as the
        // row id, so an insert without an id gets one assigned.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"STAFF_INFO_ON_LINE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ACCT_ID\" TEXT," + // 1: acct_id
                "\"NAME\" TEXT," + // 2: name
                "\"USERNAME\" TEXT," + // 3: username
                "\"COMPANY\" TEXT," + // 4: company
                "\"SEX\" TEXT," + // 5: sex
                "\"USER_IMG\" TEXT," + // 6: user_img
                "\"AREA_ID\" TEXT," + // 7: area_id
                "\"OFFLINE_STATUS\" TEXT," + // 8: offline_status
                "\"DEL_FLAG\" TEXT," + // 9: del_flag
                "\"PHONE\" TEXT," + // 10: phone
                "\"NODE_ID\" INTEGER NOT NULL," + // 11: nodeId
                "\"NODE_NAME\" TEXT);"); // 12: nodeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STAFF_INFO_ON_LINE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StaffInfoOnLineInfo entity) {
        // Null fields are skipped below rather than bound, so without clearing, a reused statement
        // would keep the previous entity's value in those slots; after clearing, each skipped
        // parameter is NULL.
        stmt.clearBindings();
        // Parameter indexes are 1-based, one past the ordinal: Phone, ordinal 10, binds at 11. A
        // null Id leaves parameter 1 NULL, so SQLite picks the row id.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getAcct_id() != null) stmt.bindString(2, entity.getAcct_id());
        if (entity.getName() != null) stmt.bindString(3, entity.getName());
        if (entity.getUsername() != null) stmt.bindString(4, entity.getUsername());
        if (entity.getCompany() != null) stmt.bindString(5, entity.getCompany());
        if (entity.getSex() != null) stmt.bindString(6, entity.getSex());
        if (entity.getUser_img() != null) stmt.bindString(7, entity.getUser_img());
        if (entity.getArea_id() != null) stmt.bindString(8, entity.getArea_id());
        if (entity.getOffline_status() != null) stmt.bindString(9, entity.getOffline_status());
        if (entity.getDel_flag() != null) stmt.bindString(10, entity.getDel_flag());
        if (entity.getPhone() != null) stmt.bindString(11, entity.getPhone());
        // Bound without a null check because getNodeId returns a primitive, which also satisfies
        // the NOT NULL column.
        stmt.bindLong(12, entity.getNodeId());
        if (entity.getNodeName() != null) stmt.bindString(13, entity.getNodeName());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StaffInfoOnLineInfo entity) {
        // Wraps the Android statement so both overloads share the single binding routine above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor: 0 for a plain query, larger
        // when other columns come first. A NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public StaffInfoOnLineInfo readEntity(Cursor cursor, int offset) {
        StaffInfoOnLineInfo entity = new StaffInfoOnLineInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, StaffInfoOnLineInfo entity, int offset) {
        // Every field is assigned, nulls included, so an entity refilled through this overload
        // keeps no stale values; NodeName, for example, comes from offset + 12.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAcct_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUsername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompany(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUser_img(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setArea_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOffline_status(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDel_flag(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // No isNull check, because NODE_ID is declared NOT NULL.
        entity.setNodeId(cursor.getInt(offset + 11));
        entity.setNodeName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(StaffInfoOnLineInfo entity, long rowId) {
        // rowId is the id SQLite gave the new row. Storing it lets later updates and deletes of
        // the same object find that row, and the returned value becomes its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(StaffInfoOnLineInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(StaffInfoOnLineInfo entity) {
        // Unlike getKey, this dereferences the entity without a null check, so callers must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
