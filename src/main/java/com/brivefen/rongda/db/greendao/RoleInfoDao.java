/*
 * Stores RoleInfo entities in a seven-column SQLite table: an integer key and six text columns.
 * createTable fixes the column order, and the Properties ordinals, the bind indexes in bindValues
 * (ordinal + 1) and the cursor positions in readEntity (offset + ordinal) follow it. readKey reads
 * only the key column. After an insert with no id, updateKeyAfterInsert copies the SQLite rowid
 * onto the entity, and getKey and hasKey report it from then on.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.RoleInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ROLE_INFO".
 */
public class RoleInfoDao extends AbstractDao<RoleInfo, Long> {

    /**
     * Must equal the quoted name in createTable and dropTable, which use literals instead of this
     * field.
     */
    public static final String TABLENAME = "ROLE_INFO";

    /**
     * Properties of entity RoleInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Role_id is a text column separate from the integer key _id. Only the key at ordinal 0 is
         * used by getKey, readKey and updateKeyAfterInsert.
         */
        public final static Property Role_id = new Property(1, String.class, "role_id", false, "ROLE_ID");
        public final static Property Pi_id = new Property(2, String.class, "pi_id", false, "PI_ID");
        public final static Property Proj_id = new Property(3, String.class, "proj_id", false, "PROJ_ID");
        public final static Property Role_name = new Property(4, String.class, "role_name", false, "ROLE_NAME");
        public final static Property Perm_type = new Property(5, String.class, "perm_type", false, "PERM_TYPE");
        /**
         * Ordinal 6 is the last; bindValues binds it at index 7 and readEntity reads it at offset
         * + 6.
         */
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
    }

    public RoleInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only "_id" is not TEXT. As INTEGER PRIMARY KEY it aliases the rowid, so an insert with a
        // null id lets SQLite choose the number.
        db.execSQL("CREATE TABLE " + constraint + "\"ROLE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROLE_ID\" TEXT," + // 1: role_id
                "\"PI_ID\" TEXT," + // 2: pi_id
                "\"PROJ_ID\" TEXT," + // 3: proj_id
                "\"ROLE_NAME\" TEXT," + // 4: role_name
                "\"PERM_TYPE\" TEXT," + // 5: perm_type
                "\"TYPE\" TEXT);"); // 6: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROLE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoleInfo entity) {
        // Every null field below is skipped, so this reset to NULL keeps an earlier entity's
        // bindings from leaking into this row.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getRole_id() != null) stmt.bindString(2, entity.getRole_id());
        if (entity.getPi_id() != null) stmt.bindString(3, entity.getPi_id());
        if (entity.getProj_id() != null) stmt.bindString(4, entity.getProj_id());
        if (entity.getRole_name() != null) stmt.bindString(5, entity.getRole_name());
        if (entity.getPerm_type() != null) stmt.bindString(6, entity.getPerm_type());
        // Type, at ordinal 6, goes to parameter 7.
        if (entity.getType() != null) stmt.bindString(7, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoleInfo entity) {
        // Adapts the Android statement type so that binding logic exists only in the
        // DatabaseStatement overload.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key at offset + 0 is returned as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public RoleInfo readEntity(Cursor cursor, int offset) {
        // A fresh entity is filled by the three-argument overload, so both read paths share one
        // column mapping.
        RoleInfo entity = new RoleInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, RoleInfo entity, int offset) {
        // offset is the row position of this entity's first column; with offset 4, role_id is read
        // from column 5 and type from column 10.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRole_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPi_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProj_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRole_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPerm_type(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        // isNull is tested before getString for each text column, so a stored NULL becomes null on
        // the entity.
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(RoleInfo entity, long rowId) {
        // For an entity with a null id inserted into an empty table, rowId is 1, which becomes its
        // id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(RoleInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(RoleInfo entity) {
        // There is no null guard, so a null entity throws NullPointerException; false means no id
        // yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
