/*
 * Static greenDAO helpers for HomeListMsgCacheInfo rows, with each call going to the DAO from the
 * shared GreenDaoManager session. Rows are looked up by Pi_id, with or without Proj_id, and can be
 * deleted the same way by loading the matches and then batch-deleting them. A row whose MsgCenter
 * column holds the literal "msgCenter" acts as the message-center entry. Its red-dot counter is
 * read, incremented and written back in place.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.HomeListMsgCacheInfo;
import com.brivefen.rongda.db.greendao.HomeListMsgCacheInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class HomeListMsgInfoHelper {

    public static void insertData(HomeListMsgCacheInfo HomeListMsgCacheInfo) {
        getHomeListMsgCacheInfoDao().insert(HomeListMsgCacheInfo);
    }

    public static void insertData(List<HomeListMsgCacheInfo> list) {
        if (null == list || list.isEmpty()) {
            return;
        }
        // Null or empty input is skipped; otherwise rows are inserted in one transaction,
        // replacing any with equal keys.
        getHomeListMsgCacheInfoDao().insertOrReplaceInTx(list);

    }

    public static void saveData(HomeListMsgCacheInfo HomeListMsgCacheInfo) {
        // Inserts the entity if it has no key, otherwise updates its row.
        getHomeListMsgCacheInfoDao().save(HomeListMsgCacheInfo);
    }


    public static void saveData(List<HomeListMsgCacheInfo> homeListMsgCacheInfoList) {
        getHomeListMsgCacheInfoDao().saveInTx(homeListMsgCacheInfoList);
    }

    public static void deleteData(HomeListMsgCacheInfo HomeListMsgCacheInfo) {
        getHomeListMsgCacheInfoDao().delete(HomeListMsgCacheInfo);
    }

    public static void deleteArrayData(List<HomeListMsgCacheInfo> homeListMsgCacheInfo) {
        // Rows are deleted by each entity's key, all in one transaction.
        getHomeListMsgCacheInfoDao().deleteInTx(homeListMsgCacheInfo);
    }

    public static void deleteByKeyData(long id) {
        getHomeListMsgCacheInfoDao().deleteByKey(id);
    }

    public static void deleteAllData() {
        getHomeListMsgCacheInfoDao().deleteAll();
    }

    public static void updateData(HomeListMsgCacheInfo HomeListMsgCacheInfo) {
        getHomeListMsgCacheInfoDao().update(HomeListMsgCacheInfo);
    }

    public static List<HomeListMsgCacheInfo> queryHomeListMsgCacheInfoList(String pi_id, String projId) {

        // A row must match both pi_id and projId. Calling list on the builder builds and runs the
        // query in one step.
        QueryBuilder<HomeListMsgCacheInfo> queryBuilder = getHomeListMsgCacheInfoDao().queryBuilder().where(HomeListMsgCacheInfoDao.Properties.Pi_id.eq(pi_id), HomeListMsgCacheInfoDao.Properties.Proj_id.eq(projId));
        return queryBuilder.list();
    }

    public static void queryAndDeleteHomeListMsgCacheInfoList(String pi_id, String projId) {
        QueryBuilder<HomeListMsgCacheInfo> HomeListMsgCacheInfoQueryBuilder = getHomeListMsgCacheInfoDao().queryBuilder().where(HomeListMsgCacheInfoDao.Properties.Pi_id.eq(pi_id), HomeListMsgCacheInfoDao.Properties.Proj_id
                .eq(projId));
        // Matching rows are loaded first, because the batch delete works from each entity's key.
        List<HomeListMsgCacheInfo> list = HomeListMsgCacheInfoQueryBuilder.build().list();
        HomeListMsgInfoHelper.deleteArrayData(list);
    }

    public static List<HomeListMsgCacheInfo> queryHomeListMsgCache(){
        // Selects only rows whose MsgCenter column equals the literal "msgCenter".
        QueryBuilder<HomeListMsgCacheInfo> HomeListMsgCacheInfoQueryBuilder = getHomeListMsgCacheInfoDao().queryBuilder().where(HomeListMsgCacheInfoDao.Properties.MsgCenter.eq("msgCenter"));
        return HomeListMsgCacheInfoQueryBuilder.build().list();
    }

    public static void queryAndIncreaseMsgCenterRedDot() {
        QueryBuilder<HomeListMsgCacheInfo> HomeListMsgCacheInfoQueryBuilder = getHomeListMsgCacheInfoDao().queryBuilder().where(HomeListMsgCacheInfoDao.Properties.MsgCenter.eq("msgCenter"));
        // The counter is read from the stored row, changed in memory and then written back with
        // updateData.
        List<HomeListMsgCacheInfo> list = HomeListMsgCacheInfoQueryBuilder.build().list();
        if (null != list) {
            // When no message-center row exists, nothing is created and the call does nothing.
            if (list != null && !list.isEmpty()) {
                // 消息中心的红点数加一
                HomeListMsgCacheInfo homeListMsgCacheInfo = list.get(0);
                int redDotNumber = homeListMsgCacheInfo.getRedDotNumber();
                // For example, a stored count of 3 becomes 4 and is written back.
                ++redDotNumber;
                homeListMsgCacheInfo.setRedDotNumber(redDotNumber);
                // update matches on the entity's key, so the same row that was read is the one
                // overwritten.
                HomeListMsgInfoHelper.updateData(homeListMsgCacheInfo);
            }

        }
    }



    public static List<HomeListMsgCacheInfo> queryHomeListMsgCacheInfo(String pi_id) {

        // Matches pi_id alone, so rows for every project under it are returned.
        QueryBuilder<HomeListMsgCacheInfo> HomeListMsgCacheInfoQueryBuilder = getHomeListMsgCacheInfoDao().queryBuilder().where(HomeListMsgCacheInfoDao.Properties.Pi_id.eq(pi_id));
        return HomeListMsgCacheInfoQueryBuilder.build().list();

    }

    public static void queryAndDeleteHomeListMsgCacheInfo(String pi_id) {
        QueryBuilder<HomeListMsgCacheInfo> HomeListMsgCacheInfoQueryBuilder = getHomeListMsgCacheInfoDao().queryBuilder().where(HomeListMsgCacheInfoDao.Properties.Pi_id.eq(pi_id));
        List<HomeListMsgCacheInfo> list = HomeListMsgCacheInfoQueryBuilder.build().list();
        // Removes all rows for this pi_id, whatever their project, in one transaction.
        deleteArrayData(list);
    }


    public static List<HomeListMsgCacheInfo> queryDisturbFlagAll() {

        QueryBuilder<HomeListMsgCacheInfo> HomeListMsgCacheInfoQueryBuilder = getHomeListMsgCacheInfoDao().queryBuilder().where(HomeListMsgCacheInfoDao.Properties.Disturb_flag.eq(""));

        return HomeListMsgCacheInfoQueryBuilder.build().list();
    }

    public static List<HomeListMsgCacheInfo> queryAll() {

        // Returns every cached row with no filter or ordering.
        QueryBuilder<HomeListMsgCacheInfo> HomeListMsgCacheInfoQueryBuilder = getHomeListMsgCacheInfoDao().queryBuilder();

        return HomeListMsgCacheInfoQueryBuilder.build().list();
    }

    private static HomeListMsgCacheInfoDao getHomeListMsgCacheInfoDao() {
        // Each call takes the DAO from the shared GreenDaoManager session.
        return GreenDaoManager.getInstance().getSession().getHomeListMsgCacheInfoDao();
    }

}
