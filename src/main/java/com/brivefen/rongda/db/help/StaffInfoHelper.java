/*
 * Static wrappers around greenDAO's StaffInfoDao for writing, deleting and looking up StaffInfo
 * rows. Every method gets the DAO through getStaffInfoDao on each call, so the class keeps no
 * state of its own and relies on the session that GreenDaoManager holds. Lookups filter by account
 * id, by node id, or by node id and area id, and each one builds a new query and returns the
 * matching rows as a list.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.StaffInfo;
import com.brivefen.rongda.db.greendao.StaffInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class StaffInfoHelper {

    //插入单条数据
    public static void insertData(StaffInfo staffInfo) {

        getStaffInfoDao().insert(staffInfo);

    }

    /**
     * Writes the whole list in one transaction with insert-or-replace, so a row whose key already
     * exists is overwritten, while the single-entity insertData issues a plain insert; a null or
     * empty list does nothing.
     */
    public static void insertData(List<StaffInfo> staffInfo) {
        if (staffInfo == null || staffInfo.isEmpty()) {
            return;
        }


        getStaffInfoDao().insertOrReplaceInTx(staffInfo);


    }


    //保存单条数据
    public static void saveData(StaffInfo staffInfo) {

        // greenDAO's save inserts the entity when it has no key yet and updates the existing row
        // otherwise.
        getStaffInfoDao().save(staffInfo);

    }


    public static void saveData(List<StaffInfo> staffInfoList) {

        if (staffInfoList == null || staffInfoList.size() <= 0) {
            return;
        }


        getStaffInfoDao().saveInTx(staffInfoList);

    }

    public static void deleteData(StaffInfo staffInfo) {

        getStaffInfoDao().delete(staffInfo);

    }

    public static void deleteByKeyData(long key) {

        getStaffInfoDao().deleteByKey(key);

    }

    public static void deleteAllData() {

        getStaffInfoDao().deleteAll();

    }

    public static void updateData(StaffInfo staffInfo) {

        getStaffInfoDao().update(staffInfo);

    }

    /*
     * 按账号查询客服
     * userID 查詢的用戶Id
     * */
    public static List<StaffInfo> queryIsService(String userID) {


        // Matches userID exactly against the Acct_id column; an id with no staff rows gives an
        // empty list.
        QueryBuilder<StaffInfo> builder = getStaffInfoDao().queryBuilder().where(StaffInfoDao.Properties.Acct_id.eq(userID));

        return builder.build().list();


    }

    /* 查询用户时否为客服
     * userID 查詢的用戶Id
     * */
    public static boolean queryUserIsService(String userID) {


        QueryBuilder<StaffInfo> builder = getStaffInfoDao().queryBuilder().where(StaffInfoDao.Properties.Acct_id.eq(userID));
        List<StaffInfo> list = builder.build().list();
        // True when at least one staff row carries this account id.
        return !(list.isEmpty() || list == null);
    }

    /*
     *通过节点查询用户
     * */
    public static List<StaffInfo> queryNodeIDToService(int nodeID) {


        QueryBuilder<StaffInfo> builder = getStaffInfoDao().queryBuilder().where(StaffInfoDao.Properties.NodeId.eq(nodeID));

        return builder.build().list();


    }

    public static List<StaffInfo> queryNodeIDAndAreaIdToService(int nodeID, String areaId) {


        QueryBuilder<StaffInfo> builder = getStaffInfoDao().queryBuilder().where(StaffInfoDao.Properties.NodeId.eq(nodeID), StaffInfoDao.Properties.Area_id.eq(areaId));

        return builder.build().list();
    }

    //查詢所有的數據
    public static List<StaffInfo> queryAll() {

        QueryBuilder<StaffInfo> builder = getStaffInfoDao().queryBuilder();

        return builder.build().list();


    }


    private static StaffInfoDao getStaffInfoDao() {

        return GreenDaoManager.getInstance().getSession().getStaffInfoDao();

    }


}
