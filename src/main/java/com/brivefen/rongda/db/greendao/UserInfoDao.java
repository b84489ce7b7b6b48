/*
 * Stores UserInfo objects in the USER_INFO table through greenDAO's AbstractDao, keyed by a
 * nullable Long id held in the _id column. The twenty-three Properties fix the column order that
 * createTable declares, bindValues writes and readEntity reads back. So a field's statement
 * parameter is its ordinal plus one, and its cursor column is offset plus its ordinal. User_id is
 * the one non-key column with a primitive type and a NOT NULL constraint; the other twenty-one are
 * nullable TEXT. Each insert passes the new row id to updateKeyAfterInsert, which stores it on the
 * entity.
 */
package com.brivefen.rongda.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import com.brivefen.rongda.db.UserInfo;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only Id is marked as primary key, by the fourth argument. Ordinals go from 0 to 22 and
         * must equal the positions used in createTable, bindValues and readEntity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Typed long.class rather than Long.class, so the entity always holds a number here, in
         * line with the NOT NULL column.
         */
        public final static Property User_id = new Property(1, long.class, "user_id", false, "USER_ID");
        public final static Property Account_id = new Property(2, String.class, "account_id", false, "ACCOUNT_ID");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property Password = new Property(4, String.class, "password", false, "PASSWORD");
        public final static Property Name = new Property(5, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(6, String.class, "sex", false, "SEX");
        public final static Property Phone = new Property(7, String.class, "phone", false, "PHONE");
        public final static Property Company = new Property(8, String.class, "company", false, "COMPANY");
        public final static Property Dept = new Property(9, String.class, "dept", false, "DEPT");
        public final static Property Job = new Property(10, String.class, "job", false, "JOB");
        public final static Property Valid_flag = new Property(11, String.class, "valid_flag", false, "VALID_FLAG");
        public final static Property Md5 = new Property(12, String.class, "md5", false, "MD5");
        public final static Property User_img = new Property(13, String.class, "user_img", false, "USER_IMG");
        public final static Property Create_by = new Property(14, String.class, "create_by", false, "CREATE_BY");
        public final static Property Create_date = new Property(15, String.class, "create_date", false, "CREATE_DATE");
        public final static Property Update_by = new Property(16, String.class, "update_by", false, "UPDATE_BY");
        public final static Property Remarks = new Property(17, String.class, "remarks", false, "REMARKS");
        public final static Property Del_flag = new Property(18, String.class, "del_flag", false, "DEL_FLAG");
        public final static Property User_flag = new Property(19, String.class, "user_flag", false, "USER_FLAG");
        public final static Property Pi_id = new Property(20, String.class, "pi_id", false, "PI_ID");
        public final static Property Start_date = new Property(21, String.class, "start_date", false, "START_DATE");
        public final static Property End_date = new Property(22, String.class, "end_date", false, "END_DATE");
    }

    /**
     * Passes the config and session to AbstractDao; the class keeps no state of its own.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true makes creation repeatable; false makes SQLite fail on an existing
        // table. _id as INTEGER PRIMARY KEY is SQLite's row id, so rows inserted without an id
        // receive one. USER_ID rejects any insert that leaves it NULL, and bindValues always binds
        // it.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" INTEGER NOT NULL," + // 1: user_id
                "\"ACCOUNT_ID\" TEXT," + // 2: account_id
                "\"EMAIL\" TEXT," + // 3: email
                "\"PASSWORD\" TEXT," + // 4: password
                "\"NAME\" TEXT," + // 5: name
                "\"SEX\" TEXT," + // 6: sex
                "\"PHONE\" TEXT," + // 7: phone
                "\"COMPANY\" TEXT," + // 8: company
                "\"DEPT\" TEXT," + // 9: dept
                "\"JOB\" TEXT," + // 10: job
                "\"VALID_FLAG\" TEXT," + // 11: valid_flag
                "\"MD5\" TEXT," + // 12: md5
                "\"USER_IMG\" TEXT," + // 13: user_img
                "\"CREATE_BY\" TEXT," + // 14: create_by
                "\"CREATE_DATE\" TEXT," + // 15: create_date
                "\"UPDATE_BY\" TEXT," + // 16: update_by
                "\"REMARKS\" TEXT," + // 17: remarks
                "\"DEL_FLAG\" TEXT," + // 18: del_flag
                "\"USER_FLAG\" TEXT," + // 19: user_flag
                "\"PI_ID\" TEXT," + // 20: pi_id
                "\"START_DATE\" TEXT," + // 21: start_date
                "\"END_DATE\" TEXT);"); // 22: end_date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Drops the table with every stored user row; with ifExists false, SQLite fails if the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clearing resets every parameter to NULL. It matters because the null checks below skip
        // absent fields, and a statement used for an earlier UserInfo would otherwise keep that
        // user's values in those slots.
        stmt.clearBindings();
        // A null Id leaves parameter 1 NULL and SQLite assigns the row id; a set Id is written as
        // given.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        // No null check here: getUser_id returns a primitive long, so parameter 2 is always bound,
        // even when the value is 0.
        stmt.bindLong(2, entity.getUser_id());
        if (entity.getAccount_id() != null) stmt.bindString(3, entity.getAccount_id());
        if (entity.getEmail() != null) stmt.bindString(4, entity.getEmail());
        if (entity.getPassword() != null) stmt.bindString(5, entity.getPassword());
        if (entity.getName() != null) stmt.bindString(6, entity.getName());
        if (entity.getSex() != null) stmt.bindString(7, entity.getSex());
        if (entity.getPhone() != null) stmt.bindString(8, entity.getPhone());
        if (entity.getCompany() != null) stmt.bindString(9, entity.getCompany());
        if (entity.getDept() != null) stmt.bindString(10, entity.getDept());
        if (entity.getJob() != null) stmt.bindString(11, entity.getJob());
        if (entity.getValid_flag() != null) stmt.bindString(12, entity.getValid_flag());
        if (entity.getMd5() != null) stmt.bindString(13, entity.getMd5());
        if (entity.getUser_img() != null) stmt.bindString(14, entity.getUser_img());
        if (entity.getCreate_by() != null) stmt.bindString(15, entity.getCreate_by());
        if (entity.getCreate_date() != null) stmt.bindString(16, entity.getCreate_date());
        if (entity.getUpdate_by() != null) stmt.bindString(17, entity.getUpdate_by());
        if (entity.getRemarks() != null) stmt.bindString(18, entity.getRemarks());
        if (entity.getDel_flag() != null) stmt.bindString(19, entity.getDel_flag());
        if (entity.getUser_flag() != null) stmt.bindString(20, entity.getUser_flag());
        if (entity.getPi_id() != null) stmt.bindString(21, entity.getPi_id());
        if (entity.getStart_date() != null) stmt.bindString(22, entity.getStart_date());
        // End_date, ordinal 22, binds at 23, the last parameter.
        if (entity.getEnd_date() != null) stmt.bindString(23, entity.getEnd_date());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Wraps the platform statement so this overload reuses the binding logic above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks the first of this entity's columns in the cursor, letting the same code
        // read rows where other columns come first; a NULL _id returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Builds an empty UserInfo and fills it through the three-argument overload, so both paths
        // read identically.
        UserInfo entity = new UserInfo();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Each nullable column is checked with isNull before reading, and every field is set, so
        // an entity refilled in place holds only this row's values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without isNull, as USER_ID cannot hold NULL under its NOT NULL constraint.
        entity.setUser_id(cursor.getLong(offset + 1));
        entity.setAccount_id(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPassword(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhone(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompany(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDept(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJob(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setValid_flag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMd5(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUser_img(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCreate_by(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreate_date(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setUpdate_by(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRemarks(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDel_flag(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setUser_flag(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPi_id(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setStart_date(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        // END_DATE comes from offset + 22, the last column of this entity.
        entity.setEnd_date(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Copies SQLite's row id for the new row into the entity, so a later update or delete of
        // the same object hits that row; the value is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        // Gives null for a null entity as well as for one not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Reads getId without a null guard, so the entity passed in must be non-null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao refill existing UserInfo objects in place through the
        // three-argument readEntity.
        return true;
    }
}
