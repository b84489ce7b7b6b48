/*
 * Static helpers that read and write HomeListRedDotInfo rows through the greenDAO DAO, so callers
 * never touch the DAO themselves. Every method fetches the DAO anew from the session of the
 * GreenDaoManager singleton, so the class holds no state and its calls need no set order. Writes
 * cover single and batch insert, save, update and delete. Reads filter on pi_id or proj_id, and
 * two of them reduce the match to one int that is 0 when nothing matches.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.HomeListRedDotInfo;
import com.brivefen.rongda.db.greendao.HomeListRedDotInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HomeListRedDotInfoHelper {

    /**
     * A plain insert, so a key already in the table makes greenDAO throw; the list overload
     * replaces the row instead.
     */
    public static void insertData(HomeListRedDotInfo homeListRedDotInfo){
        getHomeListRedDotInfoDao().insert(homeListRedDotInfo);
    }

    /**
     * A null or empty list returns before the DAO is fetched; otherwise the whole list is written
     * in one transaction.
     */
    public static void insertData(List<HomeListRedDotInfo> list){
        if (list == null || list.isEmpty()) {
            return;
        }
        //该方法实现了（添加/更新）功能 有的话就（更新），没有的话就（添加）
        getHomeListRedDotInfoDao().insertOrReplaceInTx(list);
    }

    /**
     * greenDAO save inserts when the entity has no key yet and updates the stored row when it has
     * one.
     */
    public static void saveData(HomeListRedDotInfo homeListRedDotInfo){
        getHomeListRedDotInfoDao().save(homeListRedDotInfo);
    }

    public static void saveData(List<HomeListRedDotInfo> homeListRedDotInfoList){
        getHomeListRedDotInfoDao().saveInTx(homeListRedDotInfoList);
    }

    public static void deleteData(HomeListRedDotInfo HomeListRedDotInfo) {
        getHomeListRedDotInfoDao().delete(HomeListRedDotInfo);
    }

    public static void deleteArrayData(List<HomeListRedDotInfo> homeListRedDotInfo) {
        getHomeListRedDotInfoDao().deleteInTx(homeListRedDotInfo);
    }

    public static void deleteByKeyData(long id){
        getHomeListRedDotInfoDao().deleteByKey(id);
    }

    public static void deleteAllData(){
        getHomeListRedDotInfoDao().deleteAll();
    }

    public static void updateData(HomeListRedDotInfo homeListRedDotInfo){
        getHomeListRedDotInfoDao().update(homeListRedDotInfo);
    }

    public static List<HomeListRedDotInfo> queryHomeListRedDotInfoList(String pi_id){
        QueryBuilder<HomeListRedDotInfo> homeListRedDotInfoQueryBuilder = getHomeListRedDotInfoDao().queryBuilder()
                .where(HomeListRedDotInfoDao.Properties.Pi_id.eq(pi_id));
        return homeListRedDotInfoQueryBuilder.list();
    }

    /**
     * unique() gives null when no row has this pi_id and throws when more than one does, so it
     * only suits a pi_id stored once.
     */
    public static HomeListRedDotInfo queryHomeListRedDotInfoOne(String pi_id){
        QueryBuilder<HomeListRedDotInfo> homeListRedDotInfoQueryBuilder = getHomeListRedDotInfoDao().queryBuilder()
                .where(HomeListRedDotInfoDao.Properties.Pi_id.eq(pi_id));
        return homeListRedDotInfoQueryBuilder.build().unique();
    }

    /**
     * Ignores pi_id and reads getCount from the first row whose proj_id is the fixed text
     * "msgCenter"; with no such row the result stays 0.
     */
    public static int queryHomeListRedDotInfo(){
        int number = 0;
        QueryBuilder<HomeListRedDotInfo> homeListRedDotInfoQueryBuilder = getHomeListRedDotInfoDao().queryBuilder()
                .where(HomeListRedDotInfoDao.Properties.Proj_id.eq("msgCenter"));
        List<HomeListRedDotInfo> list = homeListRedDotInfoQueryBuilder.build().list();
        if (!list.isEmpty()) {
            HomeListRedDotInfo homeListRedDotInfo = list.get(0);
            number = homeListRedDotInfo.getCount();
        }
        return number;
    }

    /**
     * Both pi_id and proj_id must match, and only the first match in query order counts. It reads
     * getNumber, not the getCount that the no-argument version reads; matches holding 5 and then 9
     * give 5.
     */
    public static int queryHomeListRedDotInfo(String pi_id,String projId){
        int number = 0;
        QueryBuilder<HomeListRedDotInfo> homeListRedDotInfoQueryBuilder = getHomeListRedDotInfoDao().queryBuilder()
                .where(HomeListRedDotInfoDao.Properties.Pi_id.eq(pi_id),
                        HomeListRedDotInfoDao.Properties.Proj_id.eq(projId));
        List<HomeListRedDotInfo> list = homeListRedDotInfoQueryBuilder.build().list();
        if (!list.isEmpty()) {
            HomeListRedDotInfo homeListRedDotInfo = list.get(0);
            number = homeListRedDotInfo.getNumber();
        }
        return number;
    }

    public static List<HomeListRedDotInfo> queryAll(){
        QueryBuilder<HomeListRedDotInfo> homeListRedDotInfoQueryBuilder = getHomeListRedDotInfoDao().queryBuilder();
        return homeListRedDotInfoQueryBuilder.build().list();
    }

    /**
     * Looked up on every call rather than kept in a field, so each call uses whatever session the
     * manager holds at that moment.
     */
    private static HomeListRedDotInfoDao getHomeListRedDotInfoDao(){
        return GreenDaoManager.getInstance().getSession().getHomeListRedDotInfoDao();
    }
}
