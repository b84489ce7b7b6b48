/*
 * Maps ProjItemMember entities to a SQLite table whose only column is an integer key. The static
 * createTable and dropTable methods create and remove the table. bindValues writes an entity's id
 * into a statement, and readKey and readEntity turn a cursor row back into an id or an entity. The
 * key is an integer primary key, so a row inserted with no id gets one from SQLite, and
 * updateKeyAfterInsert copies that number onto the entity.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.ProjItemMember;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROJ_ITEM_MEMBER".
 */
public class ProjItemMemberDao extends AbstractDao<ProjItemMember, Long> {

    /**
     * Must stay equal to the quoted table name that createTable and dropTable spell out
     * themselves.
     */
    public static final String TABLENAME = "PROJ_ITEM_MEMBER";

    /**
     * Properties of entity ProjItemMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public ProjItemMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY aliases the SQLite rowid, which is why an insert with a null
        // id still gets a number.
        db.execSQL("CREATE TABLE " + constraint + "\"PROJ_ITEM_MEMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJ_ITEM_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjItemMember entity) {
        // The id is skipped below when null, so clearing first makes it reach SQLite as NULL
        // rather than a value left bound from an earlier entity.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjItemMember entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset + 0 is the key column; a NULL key yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProjItemMember readEntity(Cursor cursor, int offset) {
        ProjItemMember entity = new ProjItemMember();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProjItemMember entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(ProjItemMember entity, long rowId) {
        // With an empty table and a null id, rowId is 1, and the entity's id becomes 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProjItemMember entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ProjItemMember entity) {
        // Unlike getKey there is no null guard, so a null entity throws NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
