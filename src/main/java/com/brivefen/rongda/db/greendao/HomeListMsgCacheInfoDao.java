/*
 * Maps HomeListMsgCacheInfo objects to rows of the HOME_LIST_MSG_CACHE_INFO SQLite table through
 * greenDAO's AbstractDao, which calls the overrides here when it inserts, updates, loads or
 * refreshes rows. The Properties ordinals, the column order in createTable, the 1-based bind
 * indices in bindValues and the cursor offsets in both readEntity methods all describe the same 29
 * columns, so they must change together. Keys are nullable Longs: an entity saved without an id
 * gets one from SQLite on insert, and updateKeyAfterInsert copies it back. Entities attached by
 * this DAO also receive the DaoSession it was constructed with.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.HomeListMsgCacheInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_LIST_MSG_CACHE_INFO".
 */
public class HomeListMsgCacheInfoDao extends AbstractDao<HomeListMsgCacheInfo, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, which repeat it as literals
     * rather than using this constant.
     */
    public static final String TABLENAME = "HOME_LIST_MSG_CACHE_INFO";

    /**
     * Properties of entity HomeListMsgCacheInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal n of each property is cursor offset n and bind index n + 1; for example Content
         * has ordinal 1, is read at offset + 1 and bound at index 2. Only Id is flagged as the
         * primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property Disturb_flag = new Property(2, String.class, "disturb_flag", false, "DISTURB_FLAG");
        public final static Property Is_multi = new Property(3, String.class, "is_multi", false, "IS_MULTI");
        public final static Property Is_pub = new Property(4, String.class, "is_pub", false, "IS_PUB");
        public final static Property Logo = new Property(5, String.class, "logo", false, "LOGO");
        public final static Property Msg_id = new Property(6, String.class, "msg_id", false, "MSG_ID");
        public final static Property Msg_pid = new Property(7, String.class, "msg_pid", false, "MSG_PID");
        public final static Property Opera_id = new Property(8, String.class, "opera_id", false, "OPERA_ID");
        public final static Property Pi_id = new Property(9, String.class, "pi_id", false, "PI_ID");
        public final static Property Proj_id = new Property(10, String.class, "proj_id", false, "PROJ_ID");
        public final static Property Proj_name = new Property(11, String.class, "proj_name", false, "PROJ_NAME");
        public final static Property Send_id = new Property(12, String.class, "send_id", false, "SEND_ID");
        public final static Property Send_time = new Property(13, String.class, "send_time", false, "SEND_TIME");
        public final static Property Status = new Property(14, String.class, "status", false, "STATUS");
        public final static Property Type = new Property(15, String.class, "type", false, "TYPE");
        public final static Property Set_top = new Property(16, String.class, "set_top", false, "SET_TOP");
        public final static Property Set_top_time = new Property(17, String.class, "set_top_time", false, "SET_TOP_TIME");
        public final static Property MsgCenter = new Property(18, String.class, "msgCenter", false, "MSG_CENTER");
        public final static Property Create_time = new Property(19, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Proj_temp_type = new Property(20, String.class, "proj_temp_type", false, "PROJ_TEMP_TYPE");
        public final static Property User_id = new Property(21, String.class, "user_id", false, "USER_ID");
        public final static Property Proj_info = new Property(22, String.class, "proj_info", false, "PROJ_INFO");
        public final static Property Proj_number = new Property(23, String.class, "proj_number", false, "PROJ_NUMBER");
        public final static Property Project_type = new Property(24, String.class, "project_type", false, "PROJECT_TYPE");
        public final static Property File_name = new Property(25, String.class, "file_name", false, "FILE_NAME");
        /**
         * A primitive int, so unlike the String columns it can never be null; its column is
         * declared NOT NULL and it is bound without a null check.
         */
        public final static Property RedDotNumber = new Property(26, int.class, "redDotNumber", false, "RED_DOT_NUMBER");
        public final static Property UserName = new Property(27, String.class, "userName", false, "USER_NAME");
        /**
         * The last ordinal, 28, gives 29 columns in all, which is why bindValues ends at index 29
         * and readEntity at offset + 28.
         */
        public final static Property Msg_center_id = new Property(28, String.class, "msg_center_id", false, "MSG_CENTER_ID");
    }

    /**
     * Kept so attachEntity can hand the same session to each entity.
     */
    private DaoSession daoSession;

    /**
     * The base class and this field both receive the same session.
     */
    public HomeListMsgCacheInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the statement fails if the table already exists; with true it
        // then does nothing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id INTEGER PRIMARY KEY makes the id an alias of SQLite's rowid, so inserting a row with
        // a null id lets SQLite choose the key. The column order listed here fixes the cursor
        // positions that readEntity reads.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_LIST_MSG_CACHE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"DISTURB_FLAG\" TEXT," + // 2: disturb_flag
                "\"IS_MULTI\" TEXT," + // 3: is_multi
                "\"IS_PUB\" TEXT," + // 4: is_pub
                "\"LOGO\" TEXT," + // 5: logo
                "\"MSG_ID\" TEXT," + // 6: msg_id
                "\"MSG_PID\" TEXT," + // 7: msg_pid
                "\"OPERA_ID\" TEXT," + // 8: opera_id
                "\"PI_ID\" TEXT," + // 9: pi_id
                "\"PROJ_ID\" TEXT," + // 10: proj_id
                "\"PROJ_NAME\" TEXT," + // 11: proj_name
                "\"SEND_ID\" TEXT," + // 12: send_id
                "\"SEND_TIME\" TEXT," + // 13: send_time
                "\"STATUS\" TEXT," + // 14: status
                "\"TYPE\" TEXT," + // 15: type
                "\"SET_TOP\" TEXT," + // 16: set_top
                "\"SET_TOP_TIME\" TEXT," + // 17: set_top_time
                "\"MSG_CENTER\" TEXT," + // 18: msgCenter
                "\"CREATE_TIME\" TEXT," + // 19: create_time
                "\"PROJ_TEMP_TYPE\" TEXT," + // 20: proj_temp_type
                "\"USER_ID\" TEXT," + // 21: user_id
                "\"PROJ_INFO\" TEXT," + // 22: proj_info
                "\"PROJ_NUMBER\" TEXT," + // 23: proj_number
                "\"PROJECT_TYPE\" TEXT," + // 24: project_type
                "\"FILE_NAME\" TEXT," + // 25: file_name
                "\"RED_DOT_NUMBER\" INTEGER NOT NULL," + // 26: redDotNumber
                "\"USER_NAME\" TEXT," + // 27: userName
                "\"MSG_CENTER_ID\" TEXT);"); // 28: msg_center_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_LIST_MSG_CACHE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeListMsgCacheInfo entity) {
        // The statement can be reused for several entities; clearing first makes every skipped
        // null field bind as SQL NULL rather than keep the value bound for the previous entity.
        stmt.clearBindings();
        // A null id is left unbound, i.e. NULL, so SQLite assigns a new rowid on insert.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getContent() != null) stmt.bindString(2, entity.getContent());
        if (entity.getDisturb_flag() != null) stmt.bindString(3, entity.getDisturb_flag());
        if (entity.getIs_multi() != null) stmt.bindString(4, entity.getIs_multi());
        if (entity.getIs_pub() != null) stmt.bindString(5, entity.getIs_pub());
        if (entity.getLogo() != null) stmt.bindString(6, entity.getLogo());
        if (entity.getMsg_id() != null) stmt.bindString(7, entity.getMsg_id());
        if (entity.getMsg_pid() != null) stmt.bindString(8, entity.getMsg_pid());
        if (entity.getOpera_id() != null) stmt.bindString(9, entity.getOpera_id());
        if (entity.getPi_id() != null) stmt.bindString(10, entity.getPi_id());
        if (entity.getProj_id() != null) stmt.bindString(11, entity.getProj_id());
        if (entity.getProj_name() != null) stmt.bindString(12, entity.getProj_name());
        if (entity.getSend_id() != null) stmt.bindString(13, entity.getSend_id());
        if (entity.getSend_time() != null) stmt.bindString(14, entity.getSend_time());
        if (entity.getStatus() != null) stmt.bindString(15, entity.getStatus());
        if (entity.getType() != null) stmt.bindString(16, entity.getType());
        if (entity.getSet_top() != null) stmt.bindString(17, entity.getSet_top());
        if (entity.getSet_top_time() != null) stmt.bindString(18, entity.getSet_top_time());
        if (entity.getMsgCenter() != null) stmt.bindString(19, entity.getMsgCenter());
        if (entity.getCreate_time() != null) stmt.bindString(20, entity.getCreate_time());
        if (entity.getProj_temp_type() != null) stmt.bindString(21, entity.getProj_temp_type());
        if (entity.getUser_id() != null) stmt.bindString(22, entity.getUser_id());
        if (entity.getProj_info() != null) stmt.bindString(23, entity.getProj_info());
        if (entity.getProj_number() != null) stmt.bindString(24, entity.getProj_number());
        if (entity.getProject_type() != null) stmt.bindString(25, entity.getProject_type());
        if (entity.getFile_name() != null) stmt.bindString(26, entity.getFile_name());
        // Bind index 27 is property ordinal 26; as a primitive it is bound unconditionally, which
        // satisfies the NOT NULL constraint.
        stmt.bindLong(27, entity.getRedDotNumber());
        if (entity.getUserName() != null) stmt.bindString(28, entity.getUserName());
        if (entity.getMsg_center_id() != null) stmt.bindString(29, entity.getMsg_center_id());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeListMsgCacheInfo entity) {
        // Wraps the Android statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(HomeListMsgCacheInfo entity) {
        // The base class attaches the entity first, then the entity is given this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, which is non-zero when a query
        // places other columns before them; the first column of the block is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeListMsgCacheInfo readEntity(Cursor cursor, int offset) {
        // Builds the entity in one constructor call whose argument order must follow the column
        // order, unlike the setter-based three-argument overload; a NULL TEXT column becomes a
        // null String and the red-dot count at offset + 26 is read without a null check.
        return new HomeListMsgCacheInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14),
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15),
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16),
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17),
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18),
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19),
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20),
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21),
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22),
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23),
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24),
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25),
            cursor.getInt(offset + 26),
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27),
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }

    @Override
    public void readEntity(Cursor cursor, HomeListMsgCacheInfo entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, including the id, so a
        // refreshed object matches the row; fields whose column is NULL are set to null rather
        // than left unchanged.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDisturb_flag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_multi(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_pub(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMsg_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMsg_pid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOpera_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPi_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setProj_id(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setProj_name(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSend_id(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSend_time(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSet_top(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setSet_top_time(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setMsgCenter(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCreate_time(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setProj_temp_type(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setUser_id(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setProj_info(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setProj_number(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setProject_type(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setFile_name(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        // Read without a null check because the column is NOT NULL.
        entity.setRedDotNumber(cursor.getInt(offset + 26));
        entity.setUserName(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setMsg_center_id(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeListMsgCacheInfo entity, long rowId) {
        // rowId is the key SQLite returned for the insert; writing it into the entity lets later
        // updates and deletes find the row, e.g. the first insert into an empty table yields 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeListMsgCacheInfo entity) {
        // Returns null both for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HomeListMsgCacheInfo entity) {
        // Unlike getKey it dereferences the entity directly, so the caller must pass a non-null
        // entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells the base class that existing instances may be changed in place
        // through their setters, as the three-argument readEntity does.
        return true;
    }
}
