/*
 * Maps FileTransLog objects to the FILE_TRANS_LOG table, which holds only an _id column, through
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, bindValues writes the id
 * into a statement, readKey and readEntity read it back from a cursor, and updateKeyAfterInsert
 * stores the rowid SQLite assigns on insert.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.FileTransLog;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_TRANS_LOG".
 */
public class FileTransLogDao extends AbstractDao<FileTransLog, Long> {

    /**
     * Must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "FILE_TRANS_LOG";

    /**
     * Properties of entity FileTransLog.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property; ordinal 0 is both the key and cursor offset 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public FileTransLogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of a deleted last
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_TRANS_LOG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_TRANS_LOG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileTransLog entity) {
        // Clearing the reused statement makes a null id bind as NULL, so SQLite assigns the next
        // rowid.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileTransLog entity) {
        // Delegates to the DatabaseStatement overload so binding lives in one place.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileTransLog readEntity(Cursor cursor, int offset) {
        // Uses the no-argument constructor, then fills the id through the overload below.
        FileTransLog entity = new FileTransLog();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileTransLog entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(FileTransLog entity, long rowId) {
        // Writes the assigned rowid into the entity after insert so it can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileTransLog entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FileTransLog entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO entities are mutable, as updateKeyAfterInsert and readEntity write
        // into existing objects.
        return true;
    }
}
