/*
 * Static access layer over greenDAO's SystemCacheInfoDao for the SystemCacheInfo cache table. Each
 * call gets the DAO from the GreenDaoManager session through getSystemCacheInfoDao, and the class
 * keeps no state of its own. Writes can handle single entities or lists in one transaction, and
 * reads look rows up by pi_id, by pi_id with a message id, or return every row.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.SystemCacheInfo;
import com.brivefen.rongda.db.greendao.SystemCacheInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SystemCacheInfoHelper {

    //插入单条数据
    public static void insertData(SystemCacheInfo SystemCacheInfo) {
        getSystemCacheInfoDao().insert(SystemCacheInfo);
    }

    public static void insertData(List<SystemCacheInfo> systemCacheInfos) {
        if (systemCacheInfos == null || systemCacheInfos.isEmpty()) {
            return;
        }
        // Insert-or-replace in one transaction: a cached entity whose key is already stored
        // overwrites that row; a null or empty list is ignored.
        getSystemCacheInfoDao().insertOrReplaceInTx(systemCacheInfos);
    }

    //保存单条数据
    public static void saveData(SystemCacheInfo SystemCacheInfo) {

        getSystemCacheInfoDao().save(SystemCacheInfo);

    }

    public static void saveData(List<SystemCacheInfo> SystemCacheInfoList) {
        // saveInTx inserts entities without a key and updates those with one, all in one
        // transaction.
        getSystemCacheInfoDao().saveInTx(SystemCacheInfoList);
    }

    public static void deleteData(SystemCacheInfo SystemCacheInfo) {

        getSystemCacheInfoDao().delete(SystemCacheInfo);

    }

    public static void deleteArrayData(List<SystemCacheInfo> SystemCacheInfoList) {

        // deleteInTx removes every listed entity by its key within a single transaction.
        getSystemCacheInfoDao().deleteInTx(SystemCacheInfoList);

    }

    public static void deleteByKeyData(long key) {

        getSystemCacheInfoDao().deleteByKey(key);

    }

    public static void deleteAllData() {

        getSystemCacheInfoDao().deleteAll();

    }


    public static void updateData(SystemCacheInfo SystemCacheInfo) {

        getSystemCacheInfoDao().update(SystemCacheInfo);

    }


    public static List<SystemCacheInfo> querySystemCacheInfoList(String pi_id) {
        QueryBuilder<SystemCacheInfo> builder = getSystemCacheInfoDao().queryBuilder().where(SystemCacheInfoDao.Properties.Pi_id.eq(pi_id));

        // QueryBuilder.list builds and runs the query in one step, giving the same rows as
        // build().list().
        return builder.list();
    }

    public static SystemCacheInfo querySystemCacheInfoOne(String pi_id) {
        QueryBuilder<SystemCacheInfo> builder = getSystemCacheInfoDao().queryBuilder().where(SystemCacheInfoDao.Properties.Pi_id.eq(pi_id));
        // unique returns null when no row has this pi_id and throws when more than one does, so
        // this expects at most one cache row per pi_id.
        return builder.build().unique();
    }


    /*
     * 按 pi_id 和消息 Id 查询缓存
     * */
    public static List<SystemCacheInfo> querySystemCacheInfo(String pi_id, String msgId) {


        // A row must match both pi_id and Msg_id, since where joins its conditions with AND.
        QueryBuilder<SystemCacheInfo> builder = getSystemCacheInfoDao().queryBuilder().where(SystemCacheInfoDao.Properties.Pi_id.eq(pi_id), SystemCacheInfoDao.Properties.Msg_id.eq(msgId));

        return builder.build().list();


    }


    //查詢所有的數據
    public static List<SystemCacheInfo> queryAll() {

        QueryBuilder<SystemCacheInfo> builder = getSystemCacheInfoDao().queryBuilder();


        return builder.build().list();


    }

    private static SystemCacheInfoDao getSystemCacheInfoDao() {
        return GreenDaoManager.getInstance().getSession().getSystemCacheInfoDao();

    }
}
