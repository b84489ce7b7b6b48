/*
 * Maps OssPartETag records to the OSS_PART_ETAG table for greenDAO, storing a part number and an
 * ETag string against a nullable FILE_TRANSPORT_BEAN_ID column. Besides the usual binding and
 * cursor reading, it serves the to-many relation of FileTransportBean:
 * _queryFileTransportBean_OssPartETagList returns every row whose FILE_TRANSPORT_BEAN_ID equals
 * the given id, through one lazily built query shared by all threads.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.william.tool.aliyun.OssPartETag;
import java.util.List;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "OSS_PART_ETAG".
 */
public class OssPartETagDao extends AbstractDao<OssPartETag, Long> {

    public static final String TABLENAME = "OSS_PART_ETAG";

    /**
     * Properties of entity OssPartETag.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A nullable Long, so a part may be stored with no bean id; it is the column the relation
         * query filters on.
         */
        public final static Property FileTransportBeanId = new Property(1, Long.class, "fileTransportBeanId", false, "FILE_TRANSPORT_BEAN_ID");
        public final static Property PartNumber = new Property(2, int.class, "partNumber", false, "PART_NUMBER");
        public final static Property ETag = new Property(3, String.class, "eTag", false, "E_TAG");
    }

    /**
     * Built on first use and then kept for the life of this DAO; building it is guarded by
     * synchronizing on the DAO.
     */
    private Query<OssPartETag> fileTransportBean_OssPartETagListQuery;

    public OssPartETagDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OSS_PART_ETAG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FILE_TRANSPORT_BEAN_ID\" INTEGER," + // 1: fileTransportBeanId
                "\"PART_NUMBER\" INTEGER NOT NULL," + // 2: partNumber
                "\"E_TAG\" TEXT);"); // 3: eTag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OSS_PART_ETAG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OssPartETag entity) {
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        // Example: a part with bean id 7, part number 3 and a null ETag binds 7 at index 2, 3 at
        // index 3 and leaves index 4 as NULL.
        if (entity.getFileTransportBeanId() != null) stmt.bindLong(2, entity.getFileTransportBeanId());
        stmt.bindLong(3, entity.getPartNumber());
        if (entity.getETag() != null) stmt.bindString(4, entity.getETag());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OssPartETag entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public OssPartETag readEntity(Cursor cursor, int offset) {
        OssPartETag entity = new OssPartETag();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OssPartETag entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileTransportBeanId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setPartNumber(cursor.getInt(offset + 2));
        entity.setETag(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(OssPartETag entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OssPartETag entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OssPartETag entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "ossPartETagList" to-many relationship of FileTransportBean. */
    public List<OssPartETag> _queryFileTransportBean_OssPartETagList(Long fileTransportBeanId) {
        // The lock keeps two threads from both building the query at once; only the first caller
        // builds it.
        synchronized (this) {
            if (fileTransportBean_OssPartETagListQuery == null) {
                QueryBuilder<OssPartETag> queryBuilder = queryBuilder();
                // The null given to eq is a placeholder; each call replaces it through
                // setParameter.
                queryBuilder.where(Properties.FileTransportBeanId.eq(null));
                fileTransportBean_OssPartETagListQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives a per-thread instance of the query, so setting its parameter here
        // does not disturb another thread using the same shared query.
        Query<OssPartETag> query = fileTransportBean_OssPartETagListQuery.forCurrentThread();
        // Index 0 is the single parameter of the where clause above; passing 7, for example, lists
        // all parts whose FILE_TRANSPORT_BEAN_ID is 7.
        query.setParameter(0, fileTransportBeanId);
        return query.list();
    }
}
