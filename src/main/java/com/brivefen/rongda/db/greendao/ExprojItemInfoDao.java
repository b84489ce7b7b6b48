/*
 * Maps ExprojItemInfo objects to rows of the EXPROJ_ITEM_INFO SQLite table for greenDAO's
 * AbstractDao, which calls the hooks below when it inserts, loads or updates entities. A single
 * column layout runs through the whole class: the Properties ordinals, the column order in
 * createTable, the 1-based parameter indexes in bindValues and the cursor offsets in readEntity
 * all describe the same 32 columns, with "_id" first and TOP_TIME last. Data goes out as entity to
 * bindValues to statement, and comes back as cursor to readEntity to entity, with readKey reading
 * only the key. After an insert, updateKeyAfterInsert copies SQLite's row id into the entity, so
 * getKey and hasKey see it from then on.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.ExprojItemInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "EXPROJ_ITEM_INFO".
 */
public class ExprojItemInfoDao extends AbstractDao<ExprojItemInfo, Long> {

    /**
     * Must match the table name quoted inside createTable and dropTable; renaming the table means
     * changing all three places together.
     */
    public static final String TABLENAME = "EXPROJ_ITEM_INFO";

    /**
     * Properties of entity ExprojItemInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name;
         * the ordinal must equal the column's position in createTable and its cursor offset, and
         * ordinal + 1 is its parameter index in bindValues, so Id (ordinal 0) is bound at
         * parameter 1 and read at offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Example of the alignment: Pi_id has ordinal 1, so PI_ID is the second column created, is
         * read from offset + 1 and is bound at parameter 2.
         */
        public final static Property Pi_id = new Property(1, String.class, "pi_id", false, "PI_ID");
        public final static Property Pi_number = new Property(2, String.class, "pi_number", false, "PI_NUMBER");
        public final static Property Pi_name = new Property(3, String.class, "pi_name", false, "PI_NAME");
        public final static Property Pi_company = new Property(4, String.class, "pi_company", false, "PI_COMPANY");
        public final static Property User_id = new Property(5, String.class, "user_id", false, "USER_ID");
        public final static Property Logo = new Property(6, String.class, "logo", false, "LOGO");
        public final static Property Create_time = new Property(7, String.class, "create_time", false, "CREATE_TIME");
        public final static Property Pi_info = new Property(8, String.class, "pi_info", false, "PI_INFO");
        public final static Property Create_by = new Property(9, String.class, "create_by", false, "CREATE_BY");
        public final static Property Create_date = new Property(10, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Update_by = new Property(11, String.class, "update_by", false, "UPDATE_BY");
        public final static Property Update_date = new Property(12, String.class, "update_date", false, "UPDATE_DATE");
        public final static Property Remarks = new Property(13, String.class, "remarks", false, "REMARKS");
        public final static Property Tip_flag = new Property(14, String.class, "tip_flag", false, "TIP_FLAG");
        public final static Property Del_flag = new Property(15, String.class, "del_flag", false, "DEL_FLAG");
        public final static Property Store_type = new Property(16, String.class, "store_type", false, "STORE_TYPE");
        public final static Property Pay_flag = new Property(17, String.class, "pay_flag", false, "PAY_FLAG");
        public final static Property Remark_name = new Property(18, String.class, "remark_name", false, "REMARK_NAME");
        public final static Property Disturb_flag = new Property(19, String.class, "disturb_flag", false, "DISTURB_FLAG");
        public final static Property Start_date = new Property(20, String.class, "start_date", false, "START_DATE");
        public final static Property End_date = new Property(21, String.class, "end_date", false, "END_DATE");
        public final static Property Now_date = new Property(22, String.class, "now_date", false, "NOW_DATE");
        public final static Property Old_start_date = new Property(23, String.class, "old_start_date", false, "OLD_START_DATE");
        public final static Property Old_end_date = new Property(24, String.class, "old_end_date", false, "OLD_END_DATE");
        public final static Property Old_user_space = new Property(25, String.class, "old_user_space", false, "OLD_USER_SPACE");
        public final static Property Old_user_number = new Property(26, String.class, "old_user_number", false, "OLD_USER_NUMBER");
        public final static Property Pre_start_date = new Property(27, String.class, "pre_start_date", false, "PRE_START_DATE");
        public final static Property Pre_end_date = new Property(28, String.class, "pre_end_date", false, "PRE_END_DATE");
        public final static Property Pre_user_space = new Property(29, String.class, "pre_user_space", false, "PRE_USER_SPACE");
        public final static Property Pre_user_number = new Property(30, String.class, "pre_user_number", false, "PRE_USER_NUMBER");
        /**
         * The only property typed as primitive long; its column is declared NOT NULL, so unlike
         * the other 31 columns it has no null state.
         */
        public final static Property TopTime = new Property(31, long.class, "topTime", false, "TOP_TIME");
    }

    /**
     * Passes the DaoConfig and the owning DaoSession up to AbstractDao, which works with the
     * database and session they carry.
     */
    public ExprojItemInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes a no-op on an existing table; with false
        // SQLite raises an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY makes the id an alias of SQLite's rowid, so a row inserted
        // with a null id receives a fresh one; every other column except TOP_TIME accepts NULL,
        // and dates, flags and numbers are kept as TEXT with no format checked here.
        db.execSQL("CREATE TABLE " + constraint + "\"EXPROJ_ITEM_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PI_ID\" TEXT," + // 1: pi_id
                "\"PI_NUMBER\" TEXT," + // 2: pi_number
                "\"PI_NAME\" TEXT," + // 3: pi_name
                "\"PI_COMPANY\" TEXT," + // 4: pi_company
                "\"USER_ID\" TEXT," + // 5: user_id
                "\"LOGO\" TEXT," + // 6: logo
                "\"CREATE_TIME\" TEXT," + // 7: create_time
                "\"PI_INFO\" TEXT," + // 8: pi_info
                "\"CREATE_BY\" TEXT," + // 9: create_by
                "\"CREATE_DATE\" TEXT," + // 10: create_date
                "\"UPDATE_BY\" TEXT," + // 11: update_by
                "\"UPDATE_DATE\" TEXT," + // 12: update_date
                "\"REMARKS\" TEXT," + // 13: remarks
                "\"TIP_FLAG\" TEXT," + // 14: tip_flag
                "\"DEL_FLAG\" TEXT," + // 15: del_flag
                "\"STORE_TYPE\" TEXT," + // 16: store_type
                "\"PAY_FLAG\" TEXT," + // 17: pay_flag
                "\"REMARK_NAME\" TEXT," + // 18: remark_name
                "\"DISTURB_FLAG\" TEXT," + // 19: disturb_flag
                "\"START_DATE\" TEXT," + // 20: start_date
                "\"END_DATE\" TEXT," + // 21: end_date
                "\"NOW_DATE\" TEXT," + // 22: now_date
                "\"OLD_START_DATE\" TEXT," + // 23: old_start_date
                "\"OLD_END_DATE\" TEXT," + // 24: old_end_date
                "\"OLD_USER_SPACE\" TEXT," + // 25: old_user_space
                "\"OLD_USER_NUMBER\" TEXT," + // 26: old_user_number
                "\"PRE_START_DATE\" TEXT," + // 27: pre_start_date
                "\"PRE_END_DATE\" TEXT," + // 28: pre_end_date
                "\"PRE_USER_SPACE\" TEXT," + // 29: pre_user_space
                "\"PRE_USER_NUMBER\" TEXT," + // 30: pre_user_number
                "\"TOP_TIME\" INTEGER NOT NULL);"); // 31: topTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; with true it is
        // silent. The table's rows are lost in either case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXPROJ_ITEM_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity; parameter n carries the property with
     * ordinal n - 1, for example Pi_name (ordinal 3) goes to parameter 4 and TopTime (ordinal 31)
     * to parameter 32.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ExprojItemInfo entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below because it is
        // null is written as NULL instead of a value still bound from an earlier use of the
        // statement.
        stmt.clearBindings();
        // A null id leaves parameter 1 NULL, which on insert lets SQLite choose the row id.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getPi_id() != null) stmt.bindString(2, entity.getPi_id());
        if (entity.getPi_number() != null) stmt.bindString(3, entity.getPi_number());
        if (entity.getPi_name() != null) stmt.bindString(4, entity.getPi_name());
        if (entity.getPi_company() != null) stmt.bindString(5, entity.getPi_company());
        if (entity.getUser_id() != null) stmt.bindString(6, entity.getUser_id());
        if (entity.getLogo() != null) stmt.bindString(7, entity.getLogo());
        if (entity.getCreate_time() != null) stmt.bindString(8, entity.getCreate_time());
        if (entity.getPi_info() != null) stmt.bindString(9, entity.getPi_info());
        if (entity.getCreate_by() != null) stmt.bindString(10, entity.getCreate_by());
        if (entity.getCreate_date() != null) stmt.bindString(11, entity.getCreate_date());
        if (entity.getUpdate_by() != null) stmt.bindString(12, entity.getUpdate_by());
        if (entity.getUpdate_date() != null) stmt.bindString(13, entity.getUpdate_date());
        if (entity.getRemarks() != null) stmt.bindString(14, entity.getRemarks());
        if (entity.getTip_flag() != null) stmt.bindString(15, entity.getTip_flag());
        if (entity.getDel_flag() != null) stmt.bindString(16, entity.getDel_flag());
        if (entity.getStore_type() != null) stmt.bindString(17, entity.getStore_type());
        if (entity.getPay_flag() != null) stmt.bindString(18, entity.getPay_flag());
        if (entity.getRemark_name() != null) stmt.bindString(19, entity.getRemark_name());
        if (entity.getDisturb_flag() != null) stmt.bindString(20, entity.getDisturb_flag());
        if (entity.getStart_date() != null) stmt.bindString(21, entity.getStart_date());
        if (entity.getEnd_date() != null) stmt.bindString(22, entity.getEnd_date());
        if (entity.getNow_date() != null) stmt.bindString(23, entity.getNow_date());
        if (entity.getOld_start_date() != null) stmt.bindString(24, entity.getOld_start_date());
        if (entity.getOld_end_date() != null) stmt.bindString(25, entity.getOld_end_date());
        if (entity.getOld_user_space() != null) stmt.bindString(26, entity.getOld_user_space());
        if (entity.getOld_user_number() != null) stmt.bindString(27, entity.getOld_user_number());
        if (entity.getPre_start_date() != null) stmt.bindString(28, entity.getPre_start_date());
        if (entity.getPre_end_date() != null) stmt.bindString(29, entity.getPre_end_date());
        if (entity.getPre_user_space() != null) stmt.bindString(30, entity.getPre_user_space());
        if (entity.getPre_user_number() != null) stmt.bindString(31, entity.getPre_user_number());
        // Bound without a null check because the column is NOT NULL and the property type is
        // primitive long.
        stmt.bindLong(32, entity.getTopTime());
    }

    /**
     * Adapter for a plain Android SQLiteStatement; wrapping it routes all binding through the
     * DatabaseStatement overload, so column changes need to be made in that one place only.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ExprojItemInfo entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Reads just the key, from the first column of this entity's block; offset is where this
     * table's columns begin within the cursor row.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Creates an empty entity and fills it through the three-argument overload, so both read paths
     * share one column mapping.
     */
    @Override
    public ExprojItemInfo readEntity(Cursor cursor, int offset) {
        ExprojItemInfo entity = new ExprojItemInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    /**
     * Fills an existing entity from the 32 columns starting at offset; each nullable column is
     * tested with isNull first so a stored NULL comes back as null in the entity. With offset 0,
     * "_id" is read from column 0 and TOP_TIME from column 31; with offset 5 they come from
     * columns 5 and 36.
     */
    @Override
    public void readEntity(Cursor cursor, ExprojItemInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPi_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPi_number(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPi_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPi_company(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUser_id(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLogo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreate_time(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPi_info(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreate_by(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreate_date(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUpdate_by(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdate_date(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRemarks(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTip_flag(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDel_flag(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setStore_type(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setPay_flag(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRemark_name(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDisturb_flag(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setStart_date(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setEnd_date(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setNow_date(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setOld_start_date(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setOld_end_date(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setOld_user_space(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setOld_user_number(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setPre_start_date(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setPre_end_date(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPre_user_space(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setPre_user_number(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        // Read without an isNull check because the schema declares TOP_TIME NOT NULL.
        entity.setTopTime(cursor.getLong(offset + 31));
    }

    /**
     * Receives the row id SQLite assigned on insert; because "_id" aliases the rowid this is the
     * key itself, so row id 42 sets id 42 and 42 is returned.
     */
    @Override
    protected final Long updateKeyAfterInsert(ExprojItemInfo entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    /**
     * Null-safe: both a null entity and an entity without an id give null.
     */
    @Override
    public Long getKey(ExprojItemInfo entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Unlike getKey this dereferences the entity, so it must not be null; it returns true once an
     * id is present, such as after updateKeyAfterInsert or readEntity.
     */
    @Override
    public boolean hasKey(ExprojItemInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that entities of this type may be changed in place, for
     * instance to receive their primary key after an insert.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
