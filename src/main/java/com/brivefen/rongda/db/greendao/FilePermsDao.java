/*
 * Maps FilePerms objects to rows of the FILE_PERMS SQLite table for greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues copies an entity's fields into a
 * prepared insert or update statement, and readKey and the readEntity overloads rebuild objects
 * from cursor rows. Every column's position is shared by four places: the Properties ordinals, the
 * CREATE TABLE order, the 1-based bind indices and the 0-based cursor offsets. All four must
 * change together.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.FilePerms;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_PERMS".
 */
public class FilePermsDao extends AbstractDao<FilePerms, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable; change all three together.
     */
    public static final String TABLENAME = "FILE_PERMS";

    /**
     * Properties of entity FilePerms.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; it maps the Java id onto _id, which as an SQLite INTEGER
         * PRIMARY KEY is an alias for the rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Typed as primitive long, so its column is NOT NULL and it is bound and read without a
         * null check.
         */
        public final static Property Perms_id = new Property(1, long.class, "perms_id", false, "PERMS_ID");
        public final static Property File_id = new Property(2, String.class, "file_id", false, "FILE_ID");
        public final static Property Pi_id = new Property(3, String.class, "pi_id", false, "PI_ID");
        public final static Property Proj_id = new Property(4, String.class, "proj_id", false, "PROJ_ID");
        public final static Property User_id = new Property(5, String.class, "user_id", false, "USER_ID");
        public final static Property Perms_type = new Property(6, String.class, "perms_type", false, "PERMS_TYPE");
    }

    public FilePermsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL begins CREATE TABLE IF NOT EXISTS "FILE_PERMS", so calling
        // it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_PERMS\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PERMS_ID\" INTEGER NOT NULL," + // 1: perms_id
                "\"FILE_ID\" TEXT," + // 2: file_id
                "\"PI_ID\" TEXT," + // 3: pi_id
                "\"PROJ_ID\" TEXT," + // 4: proj_id
                "\"USER_ID\" TEXT," + // 5: user_id
                "\"PERMS_TYPE\" TEXT);"); // 6: perms_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_PERMS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FilePerms entity) {
        // greenDAO reuses statements, and null fields below are skipped rather than bound;
        // clearing first makes each skipped column NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
        // Bind index is ordinal plus one, so id goes to 1 and perms_type to 7; a null id leaves
        // _id NULL and SQLite assigns a rowid on insert.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getPerms_id());
        if (entity.getFile_id() != null) stmt.bindString(3, entity.getFile_id());
        if (entity.getPi_id() != null) stmt.bindString(4, entity.getPi_id());
        if (entity.getProj_id() != null) stmt.bindString(5, entity.getProj_id());
        if (entity.getUser_id() != null) stmt.bindString(6, entity.getUser_id());
        if (entity.getPerms_type() != null) stmt.bindString(7, entity.getPerms_type());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FilePerms entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor, which can be nonzero when a
        // query returns several entities per row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FilePerms readEntity(Cursor cursor, int offset) {
        // Needs FilePerms' no-argument constructor; the fields are filled by the three-argument
        // overload.
        FilePerms entity = new FilePerms();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FilePerms entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // No isNull check, since the target is a primitive long and the column is declared NOT
        // NULL.
        entity.setPerms_id(cursor.getLong(offset + 1));
        entity.setFile_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPi_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProj_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPerms_type(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(FilePerms entity, long rowId) {
        // greenDAO calls this after an insert to write the new rowid back, so later updates or
        // deletes of the same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FilePerms entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FilePerms entity) {
        // The entity must be non-null here, unlike in getKey; a null id means it has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as mutable, which the key write-back and the in-place
        // readEntity overload both rely on.
        return true;
    }
}
