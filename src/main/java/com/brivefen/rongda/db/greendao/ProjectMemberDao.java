/*
 * Maps ProjectMember entities to a SQLite table that holds only an integer key column. createTable
 * and dropTable manage the table itself. bindValues writes the id into parameter 1, and readKey
 * and readEntity read it back from cursor position offset. Because the key column aliases the
 * SQLite rowid, an entity inserted without an id receives one through updateKeyAfterInsert. getKey
 * and hasKey then report it.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.ProjectMember;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROJECT_MEMBER".
 */
public class ProjectMemberDao extends AbstractDao<ProjectMember, Long> {

    /**
     * Has to match the quoted name used in createTable and dropTable, which do not read this
     * field.
     */
    public static final String TABLENAME = "PROJECT_MEMBER";

    /**
     * Properties of entity ProjectMember.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the cursor position relative to offset, and ordinal + 1 is the bind index;
         * the true flag marks the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public ProjectMemberDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"PROJECT_MEMBER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECT_MEMBER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectMember entity) {
        // Resets every parameter to NULL, so that skipping a null id below really stores NULL and
        // not a stale value.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectMember entity) {
        // Wraps the Android statement so that all binding lives in the DatabaseStatement overload.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProjectMember readEntity(Cursor cursor, int offset) {
        ProjectMember entity = new ProjectMember();
        // Creates an empty entity and fills it through the three-argument overload, so both read
        // paths share one mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProjectMember entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(ProjectMember entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProjectMember entity) {
        // Null-safe: a null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ProjectMember entity) {
        // Dereferences entity directly, so passing null throws; false means no id has been
        // assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
