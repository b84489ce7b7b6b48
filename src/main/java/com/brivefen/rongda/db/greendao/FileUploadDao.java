/*
 * Maps FileUpload objects to the FILE_UPLOAD table, which has only an _id column, through
 * greenDAO's AbstractDao. The schema methods create and drop the table, bindValues binds the id
 * into a statement, readKey and readEntity read it from a cursor, and updateKeyAfterInsert stores
 * the rowid SQLite assigns on insert.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.FileUpload;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_UPLOAD".
 */
public class FileUploadDao extends AbstractDao<FileUpload, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "FILE_UPLOAD";

    /**
     * Properties of entity FileUpload.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The single property; ordinal 0 is the key and cursor offset 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public FileUploadDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite may reuse the id of a deleted last
        // row.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_UPLOAD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_UPLOAD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileUpload entity) {
        // Clearing the reused statement makes a null id bind as NULL, letting SQLite pick the
        // rowid.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileUpload entity) {
        // Delegates to the DatabaseStatement overload so binding is written once.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileUpload readEntity(Cursor cursor, int offset) {
        // Uses the no-argument constructor, then fills the id through the overload below.
        FileUpload entity = new FileUpload();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FileUpload entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(FileUpload entity, long rowId) {
        // Puts the rowid into the entity after insert so later updates or deletes can find its
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileUpload entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FileUpload entity) {
        // Requires a non-null entity, unlike getKey, which returns null for one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities as mutable, as updateKeyAfterInsert and readEntity write into existing
        // objects.
        return true;
    }
}
