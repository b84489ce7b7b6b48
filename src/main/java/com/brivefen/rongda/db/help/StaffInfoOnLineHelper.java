/*
 * Static wrappers around greenDAO's StaffInfoOnLineInfoDao for adding, saving, updating, deleting
 * and querying StaffInfoOnLineInfo rows. Each method resolves the DAO through
 * getStaffInfoOnLineInfoDao on every call, so nothing is cached here and everything goes through
 * the shared GreenDaoManager session. Queries are built on demand and filter by account id, by
 * node id, or by node id and area id together. The batch writers skip null or empty lists before
 * they open a transaction.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.StaffInfoOnLineInfo;
import com.brivefen.rongda.db.greendao.StaffInfoOnLineInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class StaffInfoOnLineHelper {

    //插入单条数据
    public static void insertData(StaffInfoOnLineInfo staffInfo) {

        getStaffInfoOnLineInfoDao().insert(staffInfo);

    }

    /**
     * Batch write uses insert-or-replace in one transaction, so entities whose key already exists
     * replace the stored row instead of being added again.
     */
    public static void insertData(List<StaffInfoOnLineInfo> staffInfo) {
        if (staffInfo == null || staffInfo.isEmpty()) {
            return;
        }



        getStaffInfoOnLineInfoDao().insertOrReplaceInTx(staffInfo);

    }


    //保存单条数据
    public static void saveData(StaffInfoOnLineInfo staffInfo) {

        // save inserts when the entity has no key and otherwise updates the row with that key.
        getStaffInfoOnLineInfoDao().save(staffInfo);

    }


    public static void saveData(List<StaffInfoOnLineInfo> staffInfoList) {

        if (staffInfoList == null || staffInfoList.size() <= 0) {
            return;
        }


        // saveInTx saves every entity inside a single transaction, so the whole batch is written
        // together.
        getStaffInfoOnLineInfoDao().saveInTx(staffInfoList);

    }

    public static void deleteData(StaffInfoOnLineInfo staffInfo) {

        getStaffInfoOnLineInfoDao().delete(staffInfo);

    }

    public static void deleteByKeyData(long key) {

        // Removes the row whose primary key equals key.
        getStaffInfoOnLineInfoDao().deleteByKey(key);

    }

    public static void deleteAllData() {

        getStaffInfoOnLineInfoDao().deleteAll();

    }

    public static void updateData(StaffInfoOnLineInfo staffInfo) {

        // update rewrites the stored row that has the same key as this entity.
        getStaffInfoOnLineInfoDao().update(staffInfo);

    }

    /*
     * 按账号查询客服
     * userID 查詢的用戶Id
     * */
    public static List<StaffInfoOnLineInfo> queryIsService(String userID) {


        QueryBuilder<StaffInfoOnLineInfo> builder = getStaffInfoOnLineInfoDao().queryBuilder().where(StaffInfoOnLineInfoDao.Properties.Acct_id.eq(userID));

        return builder.build().list();


    }

    /* 查询用户时否为客服
     * userID 查詢的用戶Id
     * */
    public static boolean queryUserIsService(String userID) {


        QueryBuilder<StaffInfoOnLineInfo> builder = getStaffInfoOnLineInfoDao().queryBuilder().where(StaffInfoOnLineInfoDao.Properties.Acct_id.eq(userID));
        List<StaffInfoOnLineInfo> list = builder.build().list();
        // True if the account id has at least one online staff row.
        return !(list.isEmpty() || list == null);
    }

    /*
     *通过节点查询用户
     * */
    public static List<StaffInfoOnLineInfo> queryNodeIDToService(int nodeID) {


        QueryBuilder<StaffInfoOnLineInfo> builder = getStaffInfoOnLineInfoDao().queryBuilder();
        // Filters on NodeId only; chain further where calls on this builder to narrow the result.
        builder = builder.where(StaffInfoOnLineInfoDao.Properties.NodeId.eq(nodeID));

        return builder.build().list();


    }

    public static List<StaffInfoOnLineInfo> queryNodeIDAndAreaIdToService(int nodeID, String areaId) {


        // Both conditions passed to where are joined with AND, so a row must match the node id and
        // the area id.
        QueryBuilder<StaffInfoOnLineInfo> builder = getStaffInfoOnLineInfoDao().queryBuilder().where(StaffInfoOnLineInfoDao.Properties.NodeId.eq(nodeID), StaffInfoOnLineInfoDao.Properties.Area_id.eq(areaId));

        return builder.build().list();
    }

    //查詢所有的數據
    public static List<StaffInfoOnLineInfo> queryAll() {

        QueryBuilder<StaffInfoOnLineInfo> builder = getStaffInfoOnLineInfoDao().queryBuilder();

        return builder.build().list();


    }


    private static StaffInfoOnLineInfoDao getStaffInfoOnLineInfoDao() {

        return GreenDaoManager.getInstance().getSession().getStaffInfoOnLineInfoDao();

    }


}
