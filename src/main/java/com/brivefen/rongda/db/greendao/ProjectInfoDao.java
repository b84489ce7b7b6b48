/*
 * Stores ProjectInfo entities in a twenty-column SQLite table: an integer key followed by nineteen
 * text columns. Each Properties ordinal ties three places together: the column order in
 * createTable, the cursor position offset + ordinal in readEntity, and the bind index ordinal + 1
 * in bindValues. Writes go from entity through bindValues to a statement. Reads go from a cursor
 * through readEntity to an entity, and readKey extracts only the key. After an insert without an
 * id, updateKeyAfterInsert puts the SQLite rowid on the entity, so getKey returns it from then on.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.ProjectInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROJECT_INFO".
 */
public class ProjectInfoDao extends AbstractDao<ProjectInfo, Long> {

    /**
     * createTable and dropTable spell the name out instead of reading this constant, so a rename
     * must touch all three.
     */
    public static final String TABLENAME = "PROJECT_INFO";

    /**
     * Properties of entity ProjectInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key column "_id"; it is the only property passed true for primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Pi_id is ordinal 1, so readEntity reads it at offset + 1 and bindValues binds it at
         * index 2.
         */
        public final static Property Pi_id = new Property(1, String.class, "pi_id", false, "PI_ID");
        public final static Property Proj_id = new Property(2, String.class, "proj_id", false, "PROJ_ID");
        public final static Property Proj_number = new Property(3, String.class, "proj_number", false, "PROJ_NUMBER");
        public final static Property Proj_name = new Property(4, String.class, "proj_name", false, "PROJ_NAME");
        public final static Property User_id = new Property(5, String.class, "user_id", false, "USER_ID");
        public final static Property Logo = new Property(6, String.class, "logo", false, "LOGO");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Proj_info = new Property(8, String.class, "proj_info", false, "PROJ_INFO");
        public final static Property Status = new Property(9, String.class, "status", false, "STATUS");
        public final static Property Create_by = new Property(10, String.class, "create_by", false, "CREATE_BY");
        public final static Property Create_date = new Property(11, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Update_by = new Property(12, String.class, "update_by", false, "UPDATE_BY");
        public final static Property Update_date = new Property(13, String.class, "update_date", false, "UPDATE_DATE");
        public final static Property Remarks = new Property(14, String.class, "remarks", false, "REMARKS");
        public final static Property Del_flag = new Property(15, String.class, "del_flag", false, "DEL_FLAG");
        public final static Property Project_type = new Property(16, String.class, "project_type", false, "PROJECT_TYPE");
        public final static Property Disturb_flag = new Property(17, String.class, "disturb_flag", false, "DISTURB_FLAG");
        public final static Property Top_flag = new Property(18, String.class, "top_flag", false, "TOP_FLAG");
        /**
         * Ordinal 19 is the last one. A new column would take ordinal 20 here, and createTable,
         * bindValues (index 21) and readEntity (offset + 20) must be extended in the same
         * position.
         */
        public final static Property Msg_center_id = new Property(19, String.class, "msg_center_id", false, "MSG_CENTER_ID");
    }

    public ProjectInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false, the CREATE fails if the table already exists; with true, a
        // repeat call does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key aliases the SQLite rowid, so an insert with a null id gets a generated number.
        // No other column is NOT NULL, so each may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PROJECT_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PI_ID\" TEXT," + // 1: pi_id
                "\"PROJ_ID\" TEXT," + // 2: proj_id
                "\"PROJ_NUMBER\" TEXT," + // 3: proj_number
                "\"PROJ_NAME\" TEXT," + // 4: proj_name
                "\"USER_ID\" TEXT," + // 5: user_id
                "\"LOGO\" TEXT," + // 6: logo
                "\"CREATE_TIME\" TEXT," + // 7: create_time
                "\"PROJ_INFO\" TEXT," + // 8: proj_info
                "\"STATUS\" TEXT," + // 9: status
                "\"CREATE_BY\" TEXT," + // 10: create_by
                "\"CREATE_DATE\" TEXT," + // 11: create_date
                "\"UPDATE_BY\" TEXT," + // 12: update_by
                "\"UPDATE_DATE\" TEXT," + // 13: update_date
                "\"REMARKS\" TEXT," + // 14: remarks
                "\"DEL_FLAG\" TEXT," + // 15: del_flag
                "\"PROJECT_TYPE\" TEXT," + // 16: project_type
                "\"DISTURB_FLAG\" TEXT," + // 17: disturb_flag
                "\"TOP_FLAG\" TEXT," + // 18: top_flag
                "\"MSG_CENTER_ID\" TEXT);"); // 19: msg_center_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROJECT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProjectInfo entity) {
        // Null fields below are skipped rather than bound. Clearing first turns each skipped field
        // into NULL instead of whatever an earlier entity bound on the same statement.
        stmt.clearBindings();
        // SQLite parameters count from 1, so the id at ordinal 0 binds at index 1.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getPi_id() != null) stmt.bindString(2, entity.getPi_id());
        if (entity.getProj_id() != null) stmt.bindString(3, entity.getProj_id());
        if (entity.getProj_number() != null) stmt.bindString(4, entity.getProj_number());
        if (entity.getProj_name() != null) stmt.bindString(5, entity.getProj_name());
        if (entity.getUser_id() != null) stmt.bindString(6, entity.getUser_id());
        if (entity.getLogo() != null) stmt.bindString(7, entity.getLogo());
        if (entity.getCreate_time() != null) stmt.bindString(8, entity.getCreate_time());
        if (entity.getProj_info() != null) stmt.bindString(9, entity.getProj_info());
        if (entity.getStatus() != null) stmt.bindString(10, entity.getStatus());
        if (entity.getCreate_by() != null) stmt.bindString(11, entity.getCreate_by());
        if (entity.getCreate_date() != null) stmt.bindString(12, entity.getCreate_date());
        if (entity.getUpdate_by() != null) stmt.bindString(13, entity.getUpdate_by());
        if (entity.getUpdate_date() != null) stmt.bindString(14, entity.getUpdate_date());
        if (entity.getRemarks() != null) stmt.bindString(15, entity.getRemarks());
        if (entity.getDel_flag() != null) stmt.bindString(16, entity.getDel_flag());
        if (entity.getProject_type() != null) stmt.bindString(17, entity.getProject_type());
        if (entity.getDisturb_flag() != null) stmt.bindString(18, entity.getDisturb_flag());
        if (entity.getTop_flag() != null) stmt.bindString(19, entity.getTop_flag());
        // Ordinal 19 binds at index 20, the last of the twenty columns.
        if (entity.getMsg_center_id() != null) stmt.bindString(20, entity.getMsg_center_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProjectInfo entity) {
        // Wraps the raw Android statement, so a column change needs editing only in the
        // DatabaseStatement overload.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the key at the row's offset; a NULL key comes back as null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ProjectInfo readEntity(Cursor cursor, int offset) {
        ProjectInfo entity = new ProjectInfo();
        // Builds an empty entity and fills it through the three-argument overload, so both read
        // paths use one mapping.
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ProjectInfo entity, int offset) {
        // offset is where this entity's columns begin in the row. With offset 5, id comes from
        // column 5, pi_id from column 6 and msg_center_id from column 24.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Each text column is tested with isNull before getString, so a stored NULL is set on the
        // entity as null.
        entity.setPi_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProj_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProj_number(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProj_name(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setProj_info(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreate_by(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreate_date(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdate_by(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpdate_date(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRemarks(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDel_flag(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setProject_type(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDisturb_flag(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setTop_flag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setMsg_center_id(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    @Override
    protected final Long updateKeyAfterInsert(ProjectInfo entity, long rowId) {
        // An entity with a null id inserted into an empty table gets rowId 1, which is written
        // into its id and returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ProjectInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ProjectInfo entity) {
        // No null guard, so a null entity throws NullPointerException; false means the entity has
        // not been given an id.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
