/*
 * Static helpers over the greenDAO RedDotInfo DAO, fetching the DAO from the GreenDaoManager
 * singleton's session on each call. Beside the usual insert, save, update and delete, it can drop
 * every row for one pi_id with a single SQL delete. Reads filter by pi_id, by pi_id with proj_id,
 * or by the isProjOrSystem column, and all of them return lists. queryRedDotInfoList is an
 * instance method, so it is called on a RedDotInfoHelper object while the rest are called on the
 * class.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.RedDotInfo;
import com.brivefen.rongda.db.greendao.RedDotInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class RedDotInfoHelper {

    /**
     * A plain insert, so a key that already exists makes greenDAO throw.
     */
    public static void insertData(RedDotInfo redDotInfo){
        getRedDotInfoDao().insert(redDotInfo);
    }
    /**
     * Returns early for null or empty input; the rest is written in one transaction that replaces
     * rows whose key exists.
     */
    public static void insertData(List<RedDotInfo> list){

        if (list == null || list.isEmpty()) {
            return;
        }
        //该方法实现了（添加/更新）功能 有的话就（更新），没有的话就（添加）
        getRedDotInfoDao().insertOrReplaceInTx(list);
    }

    public static void saveData(RedDotInfo redDotInfo){
        getRedDotInfoDao().save(redDotInfo);
    }
    /**
     * Inserts keyless entities and updates keyed ones inside a single transaction.
     */
    public static void saveData(List<RedDotInfo> redDotInfo){
        getRedDotInfoDao().saveInTx(redDotInfo);
    }

    public static void deleteData(RedDotInfo redDotInfo){
        getRedDotInfoDao().delete(redDotInfo);
    }

    public static void deleteByKeyData(long id){
        getRedDotInfoDao().deleteByKey(id);
    }

    public static void deleteAllData(){
        getRedDotInfoDao().deleteAll();
    }

    /**
     * Builds one DELETE for the rows with this pi_id and runs it as SQL, so the entities are never
     * loaded first.
     */
    public static void deleteAllDataInPi(String pi_id){
        QueryBuilder<RedDotInfo> qb = getRedDotInfoDao().queryBuilder();
        DeleteQuery<RedDotInfo> bd = qb.where(RedDotInfoDao.Properties.Pi_id.eq(pi_id))
                .buildDelete();
        // Entities already loaded for these rows stay in the session's identity cache, so a later
        // load by key may still hand back a cached object for a row that is gone.
        bd.executeDeleteWithoutDetachingEntities();
    }

    public static void updateData(RedDotInfo redDotInfo){
        getRedDotInfoDao().update(redDotInfo);
    }

    /**
     * Same pi_id filter as queryPi_Id.
     */
    public  List<RedDotInfo> queryRedDotInfoList(String pi_id){
        QueryBuilder<RedDotInfo> redDotInfoQueryBuilder = getRedDotInfoDao().queryBuilder()
                .where(RedDotInfoDao.Properties.Pi_id.eq(pi_id));
        return redDotInfoQueryBuilder.build().list();
    }

    /**
     * Same pi_id and proj_id filter as queryPi_IdAndProjId.
     */
    public static List<RedDotInfo> queryRedDotInfo(String pi_id,String proj_id){
        QueryBuilder<RedDotInfo> redDotInfoQueryBuilder = getRedDotInfoDao().queryBuilder()
                .where(RedDotInfoDao.Properties.Pi_id.eq(pi_id),
                        RedDotInfoDao.Properties.Proj_id.eq(proj_id));
        return redDotInfoQueryBuilder.build().list();
    }

    /**
     * 根据project,system
     */
    public static List<RedDotInfo> query(String isProjOrSystem){
     // An exact match, so the value passed must be spelled as it is stored.
     QueryBuilder<RedDotInfo> redDotInfoQueryBuilder = getRedDotInfoDao().queryBuilder()
             .where(RedDotInfoDao.Properties.IsProjOrSystem.eq(isProjOrSystem));
        return redDotInfoQueryBuilder.build().list();
    }

    public static List<RedDotInfo> queryPi_IdAndProjId(String pi_id,String proj_id){
        QueryBuilder<RedDotInfo> redDotInfoQueryBuilder = getRedDotInfoDao().queryBuilder()
                .where(RedDotInfoDao.Properties.Pi_id.eq(pi_id),
                        RedDotInfoDao.Properties.Proj_id.eq(proj_id));
        return redDotInfoQueryBuilder.build().list();
    }

    /**
     * 根据pi_id查询
     */
    public static List<RedDotInfo> queryPi_Id(String pi_id){
        QueryBuilder<RedDotInfo> redDotInfoQueryBuilder = getRedDotInfoDao().queryBuilder()
                .where(RedDotInfoDao.Properties.Pi_id.eq(pi_id));
        return redDotInfoQueryBuilder.build().list();
    }

    /**
     * Every row, with no filter.
     */
    public static List<RedDotInfo> queryAll(){
        QueryBuilder<RedDotInfo> redDotInfoQueryBuilder = getRedDotInfoDao().queryBuilder();
        return redDotInfoQueryBuilder.build().list();
    }

    private static RedDotInfoDao getRedDotInfoDao(){
        return GreenDaoManager.getInstance().getSession().getRedDotInfoDao();
    }
}
