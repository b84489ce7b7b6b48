/*
 * Static helpers over the greenDAO PorjectTeamCacheInfo DAO. Each call fetches the DAO from the
 * GreenDaoManager singleton's session, and nothing is stored in the class. Writes cover single and
 * batch insert, save, update and delete, and only the batch insert guards against a null or empty
 * list. Reads filter by pi_id, or by pi_id together with msg_id, and return either the matching
 * list or a single row.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.PorjectTeamCacheInfo;
import com.brivefen.rongda.db.greendao.PorjectTeamCacheInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ProjectTeamCacheInfoHelper {

    /**
     * A plain insert; a key that is already in the table makes greenDAO throw rather than
     * overwrite.
     */
    public static void insertData(PorjectTeamCacheInfo PorjectTeamCacheInfo){
        getPorjectTeamCacheInfoDao().insert(PorjectTeamCacheInfo);
    }

    /**
     * Empty or null input returns early; otherwise one transaction inserts new rows and replaces
     * rows whose key exists.
     */
    public static void insertData(List<PorjectTeamCacheInfo> list){
        if (list == null || list.isEmpty()) {
            return;
        }
        //该方法实现了（添加/更新）功能 有的话就（更新），没有的话就（添加）
        getPorjectTeamCacheInfoDao().insertOrReplaceInTx(list);
    }

    public static void saveData(PorjectTeamCacheInfo PorjectTeamCacheInfo){
        getPorjectTeamCacheInfoDao().save(PorjectTeamCacheInfo);
    }

    /**
     * Runs the whole list as one transaction, inserting entities without a key and updating the
     * others.
     */
    public static void saveData(List<PorjectTeamCacheInfo> PorjectTeamCacheInfoList){
        getPorjectTeamCacheInfoDao().saveInTx(PorjectTeamCacheInfoList);
    }

    public static void deleteData(PorjectTeamCacheInfo PorjectTeamCacheInfo) {
        getPorjectTeamCacheInfoDao().delete(PorjectTeamCacheInfo);
    }

    public static void deleteArrayData(List<PorjectTeamCacheInfo> PorjectTeamCacheInfoList) {
        getPorjectTeamCacheInfoDao().deleteInTx(PorjectTeamCacheInfoList);
    }

    public static void deleteByKeyData(long id){
        getPorjectTeamCacheInfoDao().deleteByKey(id);
    }

    public static void deleteAllData(){
        getPorjectTeamCacheInfoDao().deleteAll();
    }

    public static void updateData(PorjectTeamCacheInfo PorjectTeamCacheInfo){
        getPorjectTeamCacheInfoDao().update(PorjectTeamCacheInfo);
    }

    /**
     * list() on the builder builds and runs the query in one step; the result is empty when no row
     * has this pi_id.
     */
    public static List<PorjectTeamCacheInfo> queryPorjectTeamCacheInfoList(String pi_id){
        QueryBuilder<PorjectTeamCacheInfo> queryBuilder = getPorjectTeamCacheInfoDao().queryBuilder()
                .where(PorjectTeamCacheInfoDao.Properties.Pi_id.eq(pi_id));
        return queryBuilder.list();
    }

    /**
     * Null when no row has this pi_id; greenDAO throws when several do.
     */
    public static PorjectTeamCacheInfo queryPorjectTeamCacheInfoOne(String pi_id){
        QueryBuilder<PorjectTeamCacheInfo> queryBuilder = getPorjectTeamCacheInfoDao().queryBuilder()
                .where(PorjectTeamCacheInfoDao.Properties.Pi_id.eq(pi_id));
        return queryBuilder.build().unique();
    }

    /**
     * A row must match pi_id and msg_id at once.
     */
    public static List<PorjectTeamCacheInfo> queryPorjectTeamCacheInfo(String pi_id,String msgId){
        QueryBuilder<PorjectTeamCacheInfo> PorjectTeamCacheInfoQueryBuilder = getPorjectTeamCacheInfoDao()
                .queryBuilder()
                .where(PorjectTeamCacheInfoDao.Properties.Pi_id.eq(pi_id),
                        PorjectTeamCacheInfoDao.Properties.Msg_id.eq(msgId));
        return PorjectTeamCacheInfoQueryBuilder.build().list();
    }
    public static List<PorjectTeamCacheInfo> queryAll(){
        QueryBuilder<PorjectTeamCacheInfo> PorjectTeamCacheInfoQueryBuilder = getPorjectTeamCacheInfoDao()
                .queryBuilder();
        return PorjectTeamCacheInfoQueryBuilder.build().list();
    }

    private static PorjectTeamCacheInfoDao getPorjectTeamCacheInfoDao(){
        return GreenDaoManager.getInstance().getSession().getPorjectTeamCacheInfoDao();
    }
}
