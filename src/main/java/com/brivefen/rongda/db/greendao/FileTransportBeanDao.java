/*
 * Stores file transfer records, with names, ids, paths, multipart upload progress, download sizes
 * and state codes, in the FILE_TRANSPORT_BEAN table through greenDAO's AbstractDao. bindValues
 * writes an entity's 39 fields into a statement, and the two readEntity overloads read them back
 * from a cursor, one building a new object through its all-arguments constructor and one
 * overwriting an existing object. Three converter fields turn transferType, onTransferingType and
 * pauseType into integer column values and back. The DAO also keeps its DaoSession and gives it to
 * each entity it attaches. Property ordinals, the CREATE TABLE column order, bind indices (ordinal
 * plus one) and cursor offsets must stay aligned.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.FileTransportBean;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FILE_TRANSPORT_BEAN".
 */
public class FileTransportBeanDao extends AbstractDao<FileTransportBean, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "FILE_TRANSPORT_BEAN";

    /**
     * Properties of entity FileTransportBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key, mapped to _id, which in SQLite aliases the rowid.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pi_id = new Property(1, String.class, "pi_id", false, "PI_ID");
        public final static Property Proj_id = new Property(2, String.class, "proj_id", false, "PROJ_ID");
        public final static Property Proj_name = new Property(3, String.class, "proj_name", false, "PROJ_NAME");
        public final static Property Parent_id = new Property(4, String.class, "parent_id", false, "PARENT_ID");
        public final static Property File_name = new Property(5, String.class, "file_name", false, "FILE_NAME");
        public final static Property File_id = new Property(6, String.class, "file_id", false, "FILE_ID");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Create_user = new Property(8, String.class, "create_user", false, "CREATE_USER");
        public final static Property Size = new Property(9, String.class, "size", false, "SIZE");
        /**
         * Stored as text like most fields here, so the column holds whatever string the entity
         * carries.
         */
        public final static Property IsSuccess = new Property(10, String.class, "isSuccess", false, "IS_SUCCESS");
        public final static Property Type = new Property(11, String.class, "type", false, "TYPE");
        public final static Property DocType = new Property(12, String.class, "docType", false, "DOC_TYPE");
        public final static Property Upload_time = new Property(13, String.class, "upload_time", false, "UPLOAD_TIME");
        public final static Property Rev = new Property(14, String.class, "rev", false, "REV");
        public final static Property Hashcode = new Property(15, String.class, "hashcode", false, "HASHCODE");
        public final static Property Path = new Property(16, String.class, "path", false, "PATH");
        public final static Property IsUploadOrDown = new Property(17, String.class, "isUploadOrDown", false, "IS_UPLOAD_OR_DOWN");
        public final static Property UserId = new Property(18, String.class, "userId", false, "USER_ID");
        public final static Property Parent_name = new Property(19, String.class, "parent_name", false, "PARENT_NAME");
        public final static Property Modify_user = new Property(20, String.class, "modify_user", false, "MODIFY_USER");
        public final static Property Modify_time = new Property(21, String.class, "modify_time", false, "MODIFY_TIME");
        public final static Property Del_flag = new Property(22, String.class, "del_flag", false, "DEL_FLAG");
        public final static Property Del_flag_node = new Property(23, String.class, "del_flag_node", false, "DEL_FLAG_NODE");
        public final static Property Version = new Property(24, String.class, "version", false, "VERSION");
        public final static Property NewVersion = new Property(25, String.class, "newVersion", false, "NEW_VERSION");
        public final static Property ObjectKey = new Property(26, String.class, "objectKey", false, "OBJECT_KEY");
        public final static Property Bucket = new Property(27, String.class, "bucket", false, "BUCKET");
        public final static Property UploadId = new Property(28, String.class, "uploadId", false, "UPLOAD_ID");
        /**
         * Declared with primitive long, so RANGE_BEGIN is NOT NULL and is always bound and read
         * without a null check.
         */
        public final static Property RangeBegin = new Property(29, long.class, "rangeBegin", false, "RANGE_BEGIN");
        public final static Property LocalPath = new Property(30, String.class, "localPath", false, "LOCAL_PATH");
        public final static Property CurrentDownloadSize = new Property(31, long.class, "currentDownloadSize", false, "CURRENT_DOWNLOAD_SIZE");
        public final static Property CurrentUploadSize = new Property(32, long.class, "currentUploadSize", false, "CURRENT_UPLOAD_SIZE");
        /**
         * Primitive int; bound with bindLong and read back with getInt, so a value outside int
         * range would not round-trip.
         */
        public final static Property UploadedPartIndex = new Property(33, int.class, "uploadedPartIndex", false, "UPLOADED_PART_INDEX");
        public final static Property DownLoadTime = new Property(34, String.class, "downLoadTime", false, "DOWN_LOAD_TIME");
        /**
         * Declared as Integer because that is the column type the converter produces; the
         * entity-side type is whatever TransferTypeConverter returns.
         */
        public final static Property TransferType = new Property(35, Integer.class, "transferType", false, "TRANSFER_TYPE");
        public final static Property OnTransferingType = new Property(36, Integer.class, "onTransferingType", false, "ON_TRANSFERING_TYPE");
        public final static Property PauseType = new Property(37, Integer.class, "pauseType", false, "PAUSE_TYPE");
        /**
         * Last ordinal, 38; its bind index is 39 and its cursor offset is offset + 38.
         */
        public final static Property ErorInfo = new Property(38, String.class, "erorInfo", false, "EROR_INFO");
    }

    /**
     * Kept so attachEntity can give the session to each entity this DAO loads or inserts.
     */
    private DaoSession daoSession;

    /**
     * Each converter maps one entity property to an integer column; bindValues and both readEntity
     * overloads use the same instance, so they must stay inverses of each other.
     */
    private final FileTransportBean.TransferTypeConverter transferTypeConverter = new FileTransportBean.TransferTypeConverter();
    private final FileTransportBean.OnTransferingTypeConverter onTransferingTypeConverter = new FileTransportBean.OnTransferingTypeConverter();
    private final FileTransportBean.PauseTypeConverter pauseTypeConverter = new FileTransportBean.PauseTypeConverter();

    public FileTransportBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite never reuse the id of a deleted row, so a stale id held
        // elsewhere cannot match a newer record.
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_TRANSPORT_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PI_ID\" TEXT," + // 1: pi_id
                "\"PROJ_ID\" TEXT," + // 2: proj_id
                "\"PROJ_NAME\" TEXT," + // 3: proj_name
                "\"PARENT_ID\" TEXT," + // 4: parent_id
                "\"FILE_NAME\" TEXT," + // 5: file_name
                "\"FILE_ID\" TEXT," + // 6: file_id
                "\"CREATE_TIME\" TEXT," + // 7: create_time
                "\"CREATE_USER\" TEXT," + // 8: create_user
                "\"SIZE\" TEXT," + // 9: size
                "\"IS_SUCCESS\" TEXT," + // 10: isSuccess
                "\"TYPE\" TEXT," + // 11: type
                "\"DOC_TYPE\" TEXT," + // 12: docType
                "\"UPLOAD_TIME\" TEXT," + // 13: upload_time
                "\"REV\" TEXT," + // 14: rev
                "\"HASHCODE\" TEXT," + // 15: hashcode
                "\"PATH\" TEXT," + // 16: path
                "\"IS_UPLOAD_OR_DOWN\" TEXT," + // 17: isUploadOrDown
                "\"USER_ID\" TEXT," + // 18: userId
                "\"PARENT_NAME\" TEXT," + // 19: parent_name
                "\"MODIFY_USER\" TEXT," + // 20: modify_user
                "\"MODIFY_TIME\" TEXT," + // 21: modify_time
                "\"DEL_FLAG\" TEXT," + // 22: del_flag
                "\"DEL_FLAG_NODE\" TEXT," + // 23: del_flag_node
                "\"VERSION\" TEXT," + // 24: version
                "\"NEW_VERSION\" TEXT," + // 25: newVersion
                "\"OBJECT_KEY\" TEXT," + // 26: objectKey
                "\"BUCKET\" TEXT," + // 27: bucket
                "\"UPLOAD_ID\" TEXT," + // 28: uploadId
                "\"RANGE_BEGIN\" INTEGER NOT NULL," + // 29: rangeBegin
                "\"LOCAL_PATH\" TEXT," + // 30: localPath
                "\"CURRENT_DOWNLOAD_SIZE\" INTEGER NOT NULL," + // 31: currentDownloadSize
                "\"CURRENT_UPLOAD_SIZE\" INTEGER NOT NULL," + // 32: currentUploadSize
                "\"UPLOADED_PART_INDEX\" INTEGER NOT NULL," + // 33: uploadedPartIndex
                "\"DOWN_LOAD_TIME\" TEXT," + // 34: downLoadTime
                "\"TRANSFER_TYPE\" INTEGER," + // 35: transferType
                "\"ON_TRANSFERING_TYPE\" INTEGER," + // 36: onTransferingType
                "\"PAUSE_TYPE\" INTEGER," + // 37: pauseType
                "\"EROR_INFO\" TEXT);"); // 38: erorInfo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_TRANSPORT_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileTransportBean entity) {
        // The statement is reused, and null fields below are skipped; clearing first leaves each
        // skipped column NULL rather than the previous entity's value.
        stmt.clearBindings();
        // A null id binds NULL and SQLite assigns the next id; a set id inserts or updates that
        // exact row.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getPi_id() != null) stmt.bindString(2, entity.getPi_id());
        if (entity.getProj_id() != null) stmt.bindString(3, entity.getProj_id());
        if (entity.getProj_name() != null) stmt.bindString(4, entity.getProj_name());
        if (entity.getParent_id() != null) stmt.bindString(5, entity.getParent_id());
        if (entity.getFile_name() != null) stmt.bindString(6, entity.getFile_name());
        if (entity.getFile_id() != null) stmt.bindString(7, entity.getFile_id());
        if (entity.getCreate_time() != null) stmt.bindString(8, entity.getCreate_time());
        if (entity.getCreate_user() != null) stmt.bindString(9, entity.getCreate_user());
        if (entity.getSize() != null) stmt.bindString(10, entity.getSize());
        if (entity.getIsSuccess() != null) stmt.bindString(11, entity.getIsSuccess());
        if (entity.getType() != null) stmt.bindString(12, entity.getType());
        if (entity.getDocType() != null) stmt.bindString(13, entity.getDocType());
        if (entity.getUpload_time() != null) stmt.bindString(14, entity.getUpload_time());
        if (entity.getRev() != null) stmt.bindString(15, entity.getRev());
        if (entity.getHashcode() != null) stmt.bindString(16, entity.getHashcode());
        if (entity.getPath() != null) stmt.bindString(17, entity.getPath());
        if (entity.getIsUploadOrDown() != null) stmt.bindString(18, entity.getIsUploadOrDown());
        if (entity.getUserId() != null) stmt.bindString(19, entity.getUserId());
        if (entity.getParent_name() != null) stmt.bindString(20, entity.getParent_name());
        if (entity.getModify_user() != null) stmt.bindString(21, entity.getModify_user());
        if (entity.getModify_time() != null) stmt.bindString(22, entity.getModify_time());
        if (entity.getDel_flag() != null) stmt.bindString(23, entity.getDel_flag());
        if (entity.getDel_flag_node() != null) stmt.bindString(24, entity.getDel_flag_node());
        if (entity.getVersion() != null) stmt.bindString(25, entity.getVersion());
        if (entity.getNewVersion() != null) stmt.bindString(26, entity.getNewVersion());
        if (entity.getObjectKey() != null) stmt.bindString(27, entity.getObjectKey());
        if (entity.getBucket() != null) stmt.bindString(28, entity.getBucket());
        if (entity.getUploadId() != null) stmt.bindString(29, entity.getUploadId());
        // Primitive fields are bound unconditionally, so 0 is stored when the entity never set
        // them.
        stmt.bindLong(30, entity.getRangeBegin());
        if (entity.getLocalPath() != null) stmt.bindString(31, entity.getLocalPath());
        stmt.bindLong(32, entity.getCurrentDownloadSize());
        stmt.bindLong(33, entity.getCurrentUploadSize());
        stmt.bindLong(34, entity.getUploadedPartIndex());
        if (entity.getDownLoadTime() != null) stmt.bindString(35, entity.getDownLoadTime());
        // Only non-null values reach the converter, which is then never asked to convert null; a
        // null property leaves the INTEGER column NULL.
        if (entity.getTransferType() != null) stmt.bindLong(36, transferTypeConverter.convertToDatabaseValue(entity.getTransferType()));
        if (entity.getOnTransferingType() != null) stmt.bindLong(37, onTransferingTypeConverter.convertToDatabaseValue(entity.getOnTransferingType()));
        if (entity.getPauseType() != null) stmt.bindLong(38, pauseTypeConverter.convertToDatabaseValue(entity.getPauseType()));
        // Bind index 39 is the last; an extra column needs a new index here, a new Properties
        // ordinal, a CREATE TABLE entry and cursor reads in both readEntity overloads.
        if (entity.getErorInfo() != null) stmt.bindString(39, entity.getErorInfo());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileTransportBean entity) {
        // Wraps the raw platform statement so the binding logic exists once.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected final void attachEntity(FileTransportBean entity) {
        // The base class is attached first, then the entity receives this DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block; offset shifts the block when
        // the cursor carries several entities per row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FileTransportBean readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which must match ordinals 0 to 38;
        // NULL text columns become null, primitive columns are read directly, and converter
        // columns stay null when NULL instead of being converted.
        return new FileTransportBean(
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
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26),
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27),
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28),
            cursor.getLong(offset + 29),
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30),
            cursor.getLong(offset + 31),
            cursor.getLong(offset + 32),
            cursor.getInt(offset + 33),
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34),
            cursor.isNull(offset + 35) ? null : transferTypeConverter.convertToEntityProperty(cursor.getInt(offset + 35)),
            cursor.isNull(offset + 36) ? null : onTransferingTypeConverter.convertToEntityProperty(cursor.getInt(offset + 36)),
            cursor.isNull(offset + 37) ? null : pauseTypeConverter.convertToEntityProperty(cursor.getInt(offset + 37)),
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
    }

    @Override
    public void readEntity(Cursor cursor, FileTransportBean entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, in the same offsets as the
        // constructor call above, so both overloads must be edited together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPi_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setProj_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProj_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setParent_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFile_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFile_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreate_user(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSize(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIsSuccess(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDocType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUpload_time(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setRev(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setHashcode(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setPath(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsUploadOrDown(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUserId(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setParent_name(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setModify_user(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setModify_time(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDel_flag(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDel_flag_node(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setVersion(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setNewVersion(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setObjectKey(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setBucket(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUploadId(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        // No isNull check because the setter takes a primitive and the column is NOT NULL.
        entity.setRangeBegin(cursor.getLong(offset + 29));
        entity.setLocalPath(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setCurrentDownloadSize(cursor.getLong(offset + 31));
        entity.setCurrentUploadSize(cursor.getLong(offset + 32));
        entity.setUploadedPartIndex(cursor.getInt(offset + 33));
        entity.setDownLoadTime(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        // NULL stays null; otherwise the stored int goes through the same converter bindValues
        // used, so a value written by convertToDatabaseValue comes back as the original property.
        entity.setTransferType(cursor.isNull(offset + 35) ? null : transferTypeConverter.convertToEntityProperty(cursor.getInt(offset + 35)));
        entity.setOnTransferingType(cursor.isNull(offset + 36) ? null : onTransferingTypeConverter.convertToEntityProperty(cursor.getInt(offset + 36)));
        entity.setPauseType(cursor.isNull(offset + 37) ? null : pauseTypeConverter.convertToEntityProperty(cursor.getInt(offset + 37)));
        entity.setErorInfo(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
    }

    @Override
    protected final Long updateKeyAfterInsert(FileTransportBean entity, long rowId) {
        // Called after insert with the rowid SQLite assigned; storing it lets greenDAO find this
        // object's row for later updates and deletes.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FileTransportBean entity) {
        // Returns null for a null entity and for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(FileTransportBean entity) {
        // Requires a non-null entity, unlike getKey; a null id means no row exists for it yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities as mutable, which the key write-back and the in-place
        // readEntity overload rely on.
        return true;
    }
}
