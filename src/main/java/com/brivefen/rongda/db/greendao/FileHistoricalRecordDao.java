/*
 * Maps FileHistoricalRecord objects to the four-column FILE_HISTORICAL_RECORD table for greenDAO's
 * AbstractDao. The Properties ordinals, the column order in createTable, the bindValues parameters
 * (ordinal + 1) and the readEntity cursor offsets must stay aligned. Writes pass through
 * bindValues and reads through readEntity; after an insert, updateKeyAfterInsert copies the
 * assigned row id into the entity.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.FileHistoricalRecord;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_HISTORICAL_RECORD".
 */
public class FileHistoricalRecordDao extends AbstractDao<FileHistoricalRecord, Long> {

    public static final String TABLENAME = "FILE_HISTORICAL_RECORD";

    /**
     * Properties of entity FileHistoricalRecord.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * A nullable Long kept in an INTEGER column, so unlike the TEXT columns it is bound and
         * read as a number, and a null createTime is stored as SQL NULL.
         */
        public final static Property CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UserId = new Property(3, String.class, "userId", false, "USER_ID");
    }

    public FileHistoricalRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only "_id" carries a constraint; NAME, CREATE_TIME and USER_ID all accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_HISTORICAL_RECORD\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CREATE_TIME\" INTEGER," + // 2: createTime
                "\"USER_ID\" TEXT);"); // 3: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_HISTORICAL_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileHistoricalRecord entity) {
        // Resets all four parameters to NULL first, so fields skipped below because they are null
        // are not left holding values from an earlier bind.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getName() != null) stmt.bindString(2, entity.getName());
        // A createTime of 1000 is bound as integer 1000 at parameter 3; null leaves the parameter
        // NULL.
        if (entity.getCreateTime() != null) stmt.bindLong(3, entity.getCreateTime());
        if (entity.getUserId() != null) stmt.bindString(4, entity.getUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileHistoricalRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileHistoricalRecord readEntity(Cursor cursor, int offset) {
        FileHistoricalRecord entity = new FileHistoricalRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Each isNull check mirrors a conditional bind in bindValues, so a field stored as NULL reads
     * back as null; with offset 0, UserId comes from column 3.
     */
    @Override
    public void readEntity(Cursor cursor, FileHistoricalRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    /**
     * The returned row id is the new key, because "_id" aliases SQLite's rowid.
     */
    @Override
    protected final Long updateKeyAfterInsert(FileHistoricalRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileHistoricalRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Dereferences the entity, so a null argument is not allowed, unlike getKey.
     */
    @Override
    public boolean hasKey(FileHistoricalRecord entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao change these entities in place, such as writing the key back
     * after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
