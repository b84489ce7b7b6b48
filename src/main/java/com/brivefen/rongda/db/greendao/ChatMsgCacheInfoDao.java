/*
 * Persists ChatMsgCacheInfo objects in the SQLite table MSG_CACHE_INFO for greenDAO. The table
 * name drops the Chat prefix of the class, so raw SQL must say MSG_CACHE_INFO. Its sixteen
 * columns, their order and the numeric msg_id primary key match the chat file cache DAO exactly.
 * The same alignment rule holds: Property ordinal n is bound at parameter n+1 and read at cursor
 * offset+n. Only MSG_ID is NOT NULL; every other column stores NULL when its field is null.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.ChatMsgCacheInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MSG_CACHE_INFO".
 */
public class ChatMsgCacheInfoDao extends AbstractDao<ChatMsgCacheInfo, Long> {

    /**
     * Differs from the entity class name, so it must be used as written wherever this table is
     * queried.
     */
    public static final String TABLENAME = "MSG_CACHE_INFO";

    /**
     * Properties of entity ChatMsgCacheInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 15 follow the CREATE TABLE column order. A new column needs a matching
         * ordinal, SQL entry, bind index and cursor read.
         */
        public final static Property Accept_id = new Property(0, String.class, "accept_id", false, "ACCEPT_ID");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property File_name = new Property(2, String.class, "file_name", false, "FILE_NAME");
        public final static Property Is_multi = new Property(3, String.class, "is_multi", false, "IS_MULTI");
        public final static Property Is_pub = new Property(4, String.class, "is_pub", false, "IS_PUB");
        /**
         * Sole primary-key property; its long type rules out a null key.
         */
        public final static Property Msg_id = new Property(5, long.class, "msg_id", true, "MSG_ID");
        public final static Property Msg_pid = new Property(6, String.class, "msg_pid", false, "MSG_PID");
        public final static Property Opera_id = new Property(7, String.class, "opera_id", false, "OPERA_ID");
        public final static Property Pi_id = new Property(8, String.class, "pi_id", false, "PI_ID");
        public final static Property Proj_id = new Property(9, String.class, "proj_id", false, "PROJ_ID");
        public final static Property Scontent = new Property(10, String.class, "scontent", false, "SCONTENT");
        public final static Property Send_id = new Property(11, String.class, "send_id", false, "SEND_ID");
        public final static Property Send_time = new Property(12, String.class, "send_time", false, "SEND_TIME");
        public final static Property Status = new Property(13, String.class, "status", false, "STATUS");
        public final static Property Type = new Property(14, String.class, "type", false, "TYPE");
        public final static Property Remark = new Property(15, String.class, "remark", false, "REMARK");
    }

    public ChatMsgCacheInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Makes creation idempotent when true; when false an existing table causes an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY turns MSG_ID into the rowid alias, so msg_id values are unique per
        // table and double as the row identity.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_CACHE_INFO\" (" + //
                "\"ACCEPT_ID\" TEXT," + // 0: accept_id
                "\"CONTENT\" TEXT," + // 1: content
                "\"FILE_NAME\" TEXT," + // 2: file_name
                "\"IS_MULTI\" TEXT," + // 3: is_multi
                "\"IS_PUB\" TEXT," + // 4: is_pub
                "\"MSG_ID\" INTEGER PRIMARY KEY NOT NULL ," + // 5: msg_id
                "\"MSG_PID\" TEXT," + // 6: msg_pid
                "\"OPERA_ID\" TEXT," + // 7: opera_id
                "\"PI_ID\" TEXT," + // 8: pi_id
                "\"PROJ_ID\" TEXT," + // 9: proj_id
                "\"SCONTENT\" TEXT," + // 10: scontent
                "\"SEND_ID\" TEXT," + // 11: send_id
                "\"SEND_TIME\" TEXT," + // 12: send_time
                "\"STATUS\" TEXT," + // 13: status
                "\"TYPE\" TEXT," + // 14: type
                "\"REMARK\" TEXT);"); // 15: remark
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_CACHE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMsgCacheInfo entity) {
        // Clearing first matters because the statement is shared. Any field left unbound below
        // must end up NULL, not carry over from the last entity.
        stmt.clearBindings();
        if (entity.getAccept_id() != null) stmt.bindString(1, entity.getAccept_id());
        if (entity.getContent() != null) stmt.bindString(2, entity.getContent());
        if (entity.getFile_name() != null) stmt.bindString(3, entity.getFile_name());
        if (entity.getIs_multi() != null) stmt.bindString(4, entity.getIs_multi());
        if (entity.getIs_pub() != null) stmt.bindString(5, entity.getIs_pub());
        // Always bound because msg_id is primitive. SQLite therefore never generates the key, so
        // two messages with the same msg_id, including two left at 0, collide on a plain insert.
        stmt.bindLong(6, entity.getMsg_id());
        if (entity.getMsg_pid() != null) stmt.bindString(7, entity.getMsg_pid());
        if (entity.getOpera_id() != null) stmt.bindString(8, entity.getOpera_id());
        if (entity.getPi_id() != null) stmt.bindString(9, entity.getPi_id());
        if (entity.getProj_id() != null) stmt.bindString(10, entity.getProj_id());
        if (entity.getScontent() != null) stmt.bindString(11, entity.getScontent());
        if (entity.getSend_id() != null) stmt.bindString(12, entity.getSend_id());
        if (entity.getSend_time() != null) stmt.bindString(13, entity.getSend_time());
        if (entity.getStatus() != null) stmt.bindString(14, entity.getStatus());
        if (entity.getType() != null) stmt.bindString(15, entity.getType());
        if (entity.getRemark() != null) stmt.bindString(16, entity.getRemark());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMsgCacheInfo entity) {
        // Adapts the Android statement to the shared binding method above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads column offset+5. For offset 0 that is column 5, MSG_ID's position in the table.
        return cursor.getLong(offset + 5);
    }

    @Override
    public ChatMsgCacheInfo readEntity(Cursor cursor, int offset) {
        ChatMsgCacheInfo entity = new ChatMsgCacheInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMsgCacheInfo entity, int offset) {
        // isNull comes before getString on every text column, so a stored NULL yields null in the
        // entity.
        entity.setAccept_id(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFile_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIs_multi(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_pub(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Read directly, since the NOT NULL constraint guarantees a value.
        entity.setMsg_id(cursor.getLong(offset + 5));
        entity.setMsg_pid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOpera_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPi_id(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setProj_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setScontent(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSend_id(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setSend_time(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStatus(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRemark(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
    }

    @Override
    protected final Long updateKeyAfterInsert(ChatMsgCacheInfo entity, long rowId) {
        // The returned rowId equals the bound msg_id because MSG_ID is the rowid. Storing it again
        // leaves the entity's key matching the row.
        entity.setMsg_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMsgCacheInfo entity) {
        // Returns null only for a null entity. A fresh entity reports 0 because msg_id cannot be
        // null.
        return entity != null ? entity.getMsg_id() : null;
    }

    @Override
    public boolean hasKey(ChatMsgCacheInfo entity) {
        // Always throws, so operations that need to ask whether a key is present are not available
        // for this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO push the post-insert key back through updateKeyAfterInsert.
        return true;
    }
}
