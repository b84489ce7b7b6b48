/*
 * Maps FileListInfo objects to the FILE_LIST_INFO table for greenDAO's AbstractDao. The table has
 * the "_id" key plus 19 TEXT columns, sizes and times among them, and this class copies those
 * strings as they are with no parsing or conversion. The Properties ordinals, createTable column
 * order, bindValues parameters (ordinal + 1) and readEntity cursor offsets describe the same 20
 * columns and must be changed together. After an insert, updateKeyAfterInsert writes SQLite's row
 * id into the entity so later updates and key lookups find the row.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.FileListInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_LIST_INFO".
 */
public class FileListInfoDao extends AbstractDao<FileListInfo, Long> {

    public static final String TABLENAME = "FILE_LIST_INFO";

    /**
     * Properties of entity FileListInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property lists ordinal, Java type, field name, key flag and column name; Id is the
         * only key and maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property File_id = new Property(1, String.class, "file_id", false, "FILE_ID");
        public final static Property Pi_id = new Property(2, String.class, "pi_id", false, "PI_ID");
        public final static Property Proj_id = new Property(3, String.class, "proj_id", false, "PROJ_ID");
        /**
         * Example of the alignment: Parent_id has ordinal 4, so PARENT_ID is the fifth column
         * created, is bound at parameter 5 and is read from offset + 4.
         */
        public final static Property Parent_id = new Property(4, String.class, "parent_id", false, "PARENT_ID");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        /**
         * Size is a String in a TEXT column, so ordering or comparing by it in a query compares
         * text, not numbers: "10" sorts before "9".
         */
        public final static Property Size = new Property(6, String.class, "size", false, "SIZE");
        public final static Property Create_user = new Property(7, String.class, "create_user", false, "CREATE_USER");
        public final static Property Create_time = new Property(8, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Modify_user = new Property(9, String.class, "modify_user", false, "MODIFY_USER");
        public final static Property Modify_time = new Property(10, String.class, "modify_time", false, "MODIFY_TIME");
        public final static Property Doc_type = new Property(11, String.class, "doc_type", false, "DOC_TYPE");
        public final static Property Type = new Property(12, String.class, "type", false, "TYPE");
        public final static Property Del_flag = new Property(13, String.class, "del_flag", false, "DEL_FLAG");
        public final static Property Path = new Property(14, String.class, "path", false, "PATH");
        public final static Property Version = new Property(15, String.class, "version", false, "VERSION");
        public final static Property Rev = new Property(16, String.class, "rev", false, "REV");
        public final static Property Remark1 = new Property(17, String.class, "remark1", false, "REMARK1");
        public final static Property Remark2 = new Property(18, String.class, "remark2", false, "REMARK2");
        /**
         * The last property at ordinal 19; a new property would take ordinal 20, a matching column
         * appended in createTable, a bind at parameter 21 and a read at offset + 20.
         */
        public final static Property Hashcode = new Property(19, String.class, "hashcode", false, "HASHCODE");
    }

    public FileListInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false SQLite reports an
        // error if it already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column besides "_id" has a constraint, so every TEXT column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_LIST_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FILE_ID\" TEXT," + // 1: file_id
                "\"PI_ID\" TEXT," + // 2: pi_id
                "\"PROJ_ID\" TEXT," + // 3: proj_id
                "\"PARENT_ID\" TEXT," + // 4: parent_id
                "\"NAME\" TEXT," + // 5: name
                "\"SIZE\" TEXT," + // 6: size
                "\"CREATE_USER\" TEXT," + // 7: create_user
                "\"CREATE_TIME\" TEXT," + // 8: create_time
                "\"MODIFY_USER\" TEXT," + // 9: modify_user
                "\"MODIFY_TIME\" TEXT," + // 10: modify_time
                "\"DOC_TYPE\" TEXT," + // 11: doc_type
                "\"TYPE\" TEXT," + // 12: type
                "\"DEL_FLAG\" TEXT," + // 13: del_flag
                "\"PATH\" TEXT," + // 14: path
                "\"VERSION\" TEXT," + // 15: version
                "\"REV\" TEXT," + // 16: rev
                "\"REMARK1\" TEXT," + // 17: remark1
                "\"REMARK2\" TEXT," + // 18: remark2
                "\"HASHCODE\" TEXT);"); // 19: hashcode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false a missing table causes an SQL error; with true the call is silent.
        // Either way the stored rows are gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_LIST_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement from the entity; parameter n holds the property with ordinal n - 1, so
     * Hashcode (ordinal 19) goes to parameter 20.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FileListInfo entity) {
        // Clearing first makes every field skipped below because it is null bind as NULL, not as a
        // value left over from an earlier entity.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, letting SQLite pick the row id on insert.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getFile_id() != null) stmt.bindString(2, entity.getFile_id());
        if (entity.getPi_id() != null) stmt.bindString(3, entity.getPi_id());
        if (entity.getProj_id() != null) stmt.bindString(4, entity.getProj_id());
        if (entity.getParent_id() != null) stmt.bindString(5, entity.getParent_id());
        if (entity.getName() != null) stmt.bindString(6, entity.getName());
        if (entity.getSize() != null) stmt.bindString(7, entity.getSize());
        if (entity.getCreate_user() != null) stmt.bindString(8, entity.getCreate_user());
        if (entity.getCreate_time() != null) stmt.bindString(9, entity.getCreate_time());
        if (entity.getModify_user() != null) stmt.bindString(10, entity.getModify_user());
        if (entity.getModify_time() != null) stmt.bindString(11, entity.getModify_time());
        if (entity.getDoc_type() != null) stmt.bindString(12, entity.getDoc_type());
        if (entity.getType() != null) stmt.bindString(13, entity.getType());
        if (entity.getDel_flag() != null) stmt.bindString(14, entity.getDel_flag());
        if (entity.getPath() != null) stmt.bindString(15, entity.getPath());
        if (entity.getVersion() != null) stmt.bindString(16, entity.getVersion());
        if (entity.getRev() != null) stmt.bindString(17, entity.getRev());
        if (entity.getRemark1() != null) stmt.bindString(18, entity.getRemark1());
        if (entity.getRemark2() != null) stmt.bindString(19, entity.getRemark2());
        if (entity.getHashcode() != null) stmt.bindString(20, entity.getHashcode());
    }

    /**
     * Wraps the Android SQLiteStatement so all binding goes through the DatabaseStatement overload
     * and the column mapping exists once.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FileListInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads only the key from the first column of this entity's block, which begins at offset in
     * the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds an empty entity and fills it through the three-argument overload so both read paths
     * use the same mapping.
     */
    @Override
    public FileListInfo readEntity(Cursor cursor, int offset) {
        FileListInfo entity = new FileListInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills an existing entity from the 20 columns starting at offset; each column is checked with
     * isNull so a stored NULL becomes null. With offset 0, FILE_ID is column 1 and HASHCODE column
     * 19.
     */
    @Override
    public void readEntity(Cursor cursor, FileListInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFile_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPi_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProj_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParent_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSize(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_user(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreate_time(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setModify_user(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setModify_time(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDoc_type(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDel_flag(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVersion(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setRev(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRemark1(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRemark2(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setHashcode(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
    }

    /**
     * Writes the row id SQLite assigned into the entity and returns it; since "_id" aliases the
     * rowid, this is the primary key.
     */
    @Override
    protected final Long updateKeyAfterInsert(FileListInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Returns null both for a null entity and for one whose id is not yet set.
     */
    @Override
    public Long getKey(FileListInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Dereferences the entity, so callers must pass a non-null one; true means an id is present.
     */
    @Override
    public boolean hasKey(FileListInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao modify these entities in place, such as setting the key
     * after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
