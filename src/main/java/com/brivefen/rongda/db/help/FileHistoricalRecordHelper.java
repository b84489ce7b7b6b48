/*
 * Static helpers that read and write FileHistoricalRecord rows through greenDAO. No state is kept
 * here: every call fetches the DAO from the shared GreenDaoManager session and delegates to it.
 * The write paths cover single and batch insert, save, update and delete. The read paths match
 * rows on the file name combined with a creation time, a user id or both, or return every row,
 * optionally sorted by creation time.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.FileHistoricalRecord;
import com.brivefen.rongda.db.greendao.FileHistoricalRecordDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FileHistoricalRecordHelper {
    /**
     * 插入单条记录
     *
     * @param fileHistoricalRecord
     */
    public static void insertData(FileHistoricalRecord fileHistoricalRecord) {
        // greenDAO insert adds a new row and never replaces one, so a record whose primary key
        // already exists makes SQLite reject the insert. The list overload below replaces such
        // rows instead.
        getFileHistoricalRecordDao().insert(fileHistoricalRecord);
    }

    /**
     * 插入多条数据
     *
     * @param list 数据
     */
    public static void insertData(List<FileHistoricalRecord> list) {
        // A null or empty list returns at once, so no transaction is opened for nothing to write.
        if (null == list || list.isEmpty()) {
            return;
        }
        // The whole list is written in one transaction. A row whose primary key matches an
        // existing one overwrites that row.
        getFileHistoricalRecordDao().insertOrReplaceInTx(list);
    }

    /**
     * 更新单条数据
     *
     * @param fileHistoricalRecord
     */
    public static void saveData(FileHistoricalRecord fileHistoricalRecord) {
        // greenDAO save inserts the entity when it has no key yet and updates the matching row
        // when it does.
        getFileHistoricalRecordDao().save(fileHistoricalRecord);
    }

    /**
     * 更新多条数据
     *
     * @param fileHistoricalRecordList
     */
    public static void saveData(List<FileHistoricalRecord> fileHistoricalRecordList) {
        // Each entity gets the same insert-or-update choice as save, and all of them run inside
        // one transaction.
        getFileHistoricalRecordDao().saveInTx(fileHistoricalRecordList);
    }

    /**
     * 删除单条数据
     *
     * @param fileHistoricalRecord
     */
    public static void deleteData(FileHistoricalRecord fileHistoricalRecord) {
        getFileHistoricalRecordDao().delete(fileHistoricalRecord);
    }


    /**
     * 删除多条数据
     *
     * @param fileHistoricalRecordList
     */
    public static void deleteArrayData(List<FileHistoricalRecord> fileHistoricalRecordList) {
        // Rows are matched by each entity's primary key and removed together in one transaction.
        getFileHistoricalRecordDao().deleteInTx(fileHistoricalRecordList);
    }

    /**
     * 根据主键ID删除
     *
     * @param id
     */
    public static void deleteByKeyData(long id) {
        // If no row has this id, the delete matches nothing and the table is left unchanged.
        getFileHistoricalRecordDao().deleteByKey(id);
    }

    /**
     * 删除所有数据
     */
    public static void deleteAllData() {
        // Empties the whole table, including every user's records, not just the current one.
        getFileHistoricalRecordDao().deleteAll();
    }

    /**
     * 根据主键ID更新
     *
     * @param fileHistoricalRecord
     */
    public static void updateData(FileHistoricalRecord fileHistoricalRecord) {
        // Overwrites every column of the row whose key matches the entity, so the entity must
        // already carry its key.
        getFileHistoricalRecordDao().update(fileHistoricalRecord);
    }

    /**
     * 根据文件名和创建时间查询
     *
     * @param name       文件名
     * @param createTime 创建时间
     * @return
     */
    public static List<FileHistoricalRecord> queryFileHistoricalRecord(String name, Long createTime) {

        // Conditions passed together to where are joined with AND, so a row must match both the
        // name and the exact createTime.
        QueryBuilder<FileHistoricalRecord> fileHistoricalRecordQueryBuilder = getFileHistoricalRecordDao().queryBuilder().where(
                FileHistoricalRecordDao.Properties.Name.eq(name)
                , FileHistoricalRecordDao.Properties.CreateTime.eq(createTime));

        // When nothing matches, the result is an empty list.
        return fileHistoricalRecordQueryBuilder.build().list();
    }

    /**
     * 根据文件名和USERID查询
     *
     * @param name   文件名
     * @param userId 用户Id
     * @return
     */
    public static List<FileHistoricalRecord> queryFileHistoricalRecord(String name, String userId) {

        QueryBuilder<FileHistoricalRecord> fileHistoricalRecordQueryBuilder = getFileHistoricalRecordDao().queryBuilder().where(
                FileHistoricalRecordDao.Properties.Name.eq(name)
                , FileHistoricalRecordDao.Properties.UserId.eq(userId));

        return fileHistoricalRecordQueryBuilder.build().list();
    }

    /**
     * 根据文件名和创建时间和USERID查询
     *
     * @param name       文件名
     * @param createTime 创建时间
     * @param userId     用户Id
     * @return
     */
    public static List<FileHistoricalRecord> queryFileHistoricalRecord(String name, Long createTime, String userId) {

        QueryBuilder<FileHistoricalRecord> fileHistoricalRecordQueryBuilder = getFileHistoricalRecordDao().queryBuilder().where(
                FileHistoricalRecordDao.Properties.Name.eq(name)
                , FileHistoricalRecordDao.Properties.CreateTime.eq(createTime)
                ,FileHistoricalRecordDao.Properties.UserId.eq(userId)
        );

        return fileHistoricalRecordQueryBuilder.build().list();
    }

    /**
     * 根据创建时间降序查询
     *
     * @return
     */
    public static List<FileHistoricalRecord> queryAllOrderDesc() {

        // Rows come back with the largest createTime first and are not filtered at all.
        QueryBuilder<FileHistoricalRecord> fileHistoricalRecordQueryBuilder = getFileHistoricalRecordDao().queryBuilder().orderDesc(FileHistoricalRecordDao.Properties.CreateTime);

        return fileHistoricalRecordQueryBuilder.build().list();
    }

    /**
     * 查询所有
     *
     * @return
     */
    public static List<FileHistoricalRecord> queryAll() {

        QueryBuilder<FileHistoricalRecord> fileHistoricalRecordQueryBuilder = getFileHistoricalRecordDao().queryBuilder();

        return fileHistoricalRecordQueryBuilder.build().list();
    }

    /**
     * Every helper method reaches the database through this call, so all of them share the single
     * session held by GreenDaoManager.
     */
    private static FileHistoricalRecordDao getFileHistoricalRecordDao() {
        return GreenDaoManager.getInstance().getSession().getFileHistoricalRecordDao();
    }
}
