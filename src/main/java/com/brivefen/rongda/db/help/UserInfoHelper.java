/*
 * Static helpers over greenDAO's UserInfoDao that write, delete and query UserInfo rows. Each
 * method resolves the DAO from the GreenDaoManager session on every call, and the class keeps no
 * state. Lookups by user id turn the string id into a long before querying.
 */
package com.brivefen.rongda.db.help;

import android.text.TextUtils;

import com.brivefen.rongda.db.UserInfo;
import com.brivefen.rongda.db.greendao.UserInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class UserInfoHelper {


    //插入单条数据
    public static void insertData(UserInfo userInfo) {

        getUserDao().insert(userInfo);

    }

    public static void insertData(List<UserInfo> userInfo) {
        if (userInfo == null || userInfo.isEmpty()) {
            return;
        }


        // Uses insert-or-replace in one transaction, so a user already stored under the same key
        // is overwritten.
        getUserDao().insertOrReplaceInTx(userInfo);


    }


    //保存单条数据
    public static void saveData(UserInfo userInfo) {

        getUserDao().save(userInfo);

    }


    public static void saveData(List<UserInfo> userInfoList) {

        if (userInfoList == null || userInfoList.isEmpty()) {
            return;
        }
        getUserDao().saveInTx(userInfoList);

    }

    public static void deleteData(UserInfo userInfo) {

        getUserDao().delete(userInfo);

    }

    public static void deleteByKeyData(long key) {

        getUserDao().deleteByKey(key);

    }

    public static void deleteAllData() {

        getUserDao().deleteAll();

    }

    public static void updateData(UserInfo userInfo) {

        getUserDao().update(userInfo);

    }


    public static List<UserInfo> query(String userId) {
        // A null or empty userId returns null, not an empty list, so callers must check for null.
        if (!TextUtils.isEmpty(userId)) {
            // Long.parseLong throws NumberFormatException for text that is not a decimal long,
            // such as "12a"; "42" becomes 42L and is compared with User_id.
            long userId_l = Long.parseLong(userId);
            QueryBuilder<UserInfo> builder = getUserDao().queryBuilder().where(UserInfoDao.Properties.User_id.eq(userId_l));

            return builder.build().list();
        }
        return null;

    }


    //查詢所有的數據
    public static List<UserInfo> queryAll() {

        QueryBuilder<UserInfo> builder = getUserDao().queryBuilder();

        return builder.build().list();

    }


    private static UserInfoDao getUserDao() {

        return GreenDaoManager.getInstance().getSession().getUserInfoDao();

    }
}
