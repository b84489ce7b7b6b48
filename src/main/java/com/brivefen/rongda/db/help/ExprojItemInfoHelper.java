/*
 * Static wrappers around the greenDAO DAO for ExprojItemInfo rows, each call taking the DAO from
 * the GreenDaoManager singleton's session. Besides pass-through writes, it offers lookups keyed by
 * pi_id or user_id. These return a full list, a single row, a single field, or a yes/no answer. It
 * also lists every row ordered by TopTime and Create_time.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.ExprojItemInfo;
import com.brivefen.rongda.db.greendao.ExprojItemInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ExprojItemInfoHelper {

    public static void insertData(ExprojItemInfo exprojItemInfo){
        getExprojItemInfoDao().insert(exprojItemInfo);
    }
    /**
     * Null or empty input is ignored. Otherwise existing keys are replaced, and the batch runs in
     * one transaction.
     */
    public static void insertData(List<ExprojItemInfo> list){
        if (list == null || list.isEmpty()){
            return;
        }
        getExprojItemInfoDao().insertOrReplaceInTx(list);
    }
    /**
     * save inserts when the entity has no key, and updates the matching row when it has one.
     */
    public static void saveData(ExprojItemInfo exprojItemInfo){
        getExprojItemInfoDao().save(exprojItemInfo);
    }
    public static void saveData(List<ExprojItemInfo> exprojItemInfoList){
        getExprojItemInfoDao().saveInTx(exprojItemInfoList);
    }
    public static void deleteData(ExprojItemInfo exprojItemInfo){
        getExprojItemInfoDao().delete(exprojItemInfo);
    }
    public static void deleteArrayData(List<ExprojItemInfo> exprojItemInfo){
        getExprojItemInfoDao().deleteInTx(exprojItemInfo);
    }
    public static void deleteByKeyData(long id){
        getExprojItemInfoDao().deleteByKey(id);
    }
    public static void deleteAllData(){
        getExprojItemInfoDao().deleteAll();
    }
    public static void updateData(ExprojItemInfo exprojItemInfo){
        getExprojItemInfoDao().update(exprojItemInfo);
    }

    /**
     * Runs the query directly on the builder; the result is the same as building it first.
     */
    public static List<ExprojItemInfo> queryExprojItemInfoList(String pi_id){
        QueryBuilder<ExprojItemInfo> queryBuilder = getExprojItemInfoDao().queryBuilder()
                .where(ExprojItemInfoDao.Properties.Pi_id.eq(pi_id));

        return queryBuilder.list();
    }

    public static ExprojItemInfo queryExprojItemInfoOne(String pi_id){
        QueryBuilder<ExprojItemInfo> queryBuilder = getExprojItemInfoDao().queryBuilder()
                .where(ExprojItemInfoDao.Properties.Pi_id.eq(pi_id));
       // unique returns null when nothing matches; limit(1) keeps it to the first row when more
       // than one row has this pi_id.
       return queryBuilder.limit(1).build().unique();
    }

    /**
     * Walks every row with this pi_id and keeps overwriting user_Id, so the user id of the last
     * row in the returned order wins. For example, rows with user ids "a" then "b" give "b".
     * Returns null when there are no rows.
     */
    public static String queryExprojItemInfoUserId(String pi_id){
        String user_Id=null;
        QueryBuilder<ExprojItemInfo> queryBuilder = getExprojItemInfoDao().queryBuilder();
        WhereCondition condition = ExprojItemInfoDao.Properties.Pi_id.eq(pi_id);
        List<ExprojItemInfo>list=queryBuilder.where(condition).build().list();
        if (list.isEmpty()||list==null){
            return user_Id;
        }
        for (int i = 0; i <list.size() ; i++) {
            ExprojItemInfo info=list.get(i);
            user_Id=info.getUser_id();
        }
        return user_Id;
    }

    /**
     * Mirror of the user-id lookup: among rows for this user_id, it keeps the pi_id of the last
     * one returned, or null if none match.
     */
    public static String queryExprojItemInfoPiid(String user_id){
        String pi_id=null;
        QueryBuilder<ExprojItemInfo> queryBuilder = getExprojItemInfoDao().queryBuilder();
        WhereCondition condition = ExprojItemInfoDao.Properties.User_id.eq(user_id);
        List<ExprojItemInfo>list=queryBuilder.where(condition).build().list();
        if (list==null||list.isEmpty()){
            return pi_id;
        }
        for (int i = 0; i <list.size() ; i++) {
            ExprojItemInfo info=list.get(i);
            pi_id=info.getPi_id();
        }
        return pi_id;
    }

    /**
     * Returns the first row for user_id, or null when none exist. No ordering is set, so when
     * there are several rows, this query does not fix which one comes first.
     */
    public static ExprojItemInfo queryExprojItem(String user_id){
        ExprojItemInfo piInfo =null;
        QueryBuilder<ExprojItemInfo> queryBuilder = getExprojItemInfoDao().queryBuilder()
                .where(ExprojItemInfoDao.Properties.User_id.eq(user_id));
        List<ExprojItemInfo>list=queryBuilder.build().list();
        if (list==null||list.isEmpty()){
            return piInfo;
        }
        piInfo=list.get(0);
        return piInfo;
    }

    /**
     * Runs the same query as queryExprojItem and likewise returns the first matching row or null.
     */
    public static ExprojItemInfo queryExprojItemInfoPayFlag(String user_id){
        ExprojItemInfo piInfo =null;
        QueryBuilder<ExprojItemInfo> queryBuilder = getExprojItemInfoDao().queryBuilder()
                .where(ExprojItemInfoDao.Properties.User_id.eq(user_id));
        List<ExprojItemInfo>list=queryBuilder.build().list();
        if (list==null||list.isEmpty()){
            return piInfo;
        }
        piInfo=list.get(0);
        return piInfo;
    }

    /**
     * True when at least one row has both this pi_id and this user_id.
     */
    public static boolean queryExprojItemCreate(String pi_id,String user_id){
        QueryBuilder<ExprojItemInfo> queryBuilder = getExprojItemInfoDao().queryBuilder()
                .where(ExprojItemInfoDao.Properties.Pi_id.eq(pi_id),
                        ExprojItemInfoDao.Properties.User_id.eq(user_id));
        List<ExprojItemInfo> list=queryBuilder.build().list();
        return !list.isEmpty();
    }

    /**
     * Uses the same filter as queryExprojItemInfoList, run through an explicitly built query.
     */
    public static List<ExprojItemInfo>queryExprojItemInfo(String pi_id){
        QueryBuilder<ExprojItemInfo> queryBuilder = getExprojItemInfoDao().queryBuilder()
                .where(ExprojItemInfoDao.Properties.Pi_id.eq(pi_id));
        return queryBuilder.build().list();
    }

    /**
     * Returns all rows, sorted first by TopTime descending; rows with equal TopTime fall back to
     * ascending Create_time.
     */
    public static List<ExprojItemInfo>querySelect(){
        QueryBuilder<ExprojItemInfo> queryBuilder = getExprojItemInfoDao().queryBuilder()
                .orderDesc(ExprojItemInfoDao.Properties.TopTime)
                .orderAsc(ExprojItemInfoDao.Properties.Create_time);
        return queryBuilder.build().list();
    }

    public static List<ExprojItemInfo> queryAll(){
        QueryBuilder<ExprojItemInfo> queryBuilder = getExprojItemInfoDao().queryBuilder();
        return queryBuilder.build().list();
    }

    private static ExprojItemInfoDao getExprojItemInfoDao(){
        return GreenDaoManager.getInstance().getSession().getExprojItemInfoDao();
    }
}
