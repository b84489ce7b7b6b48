/*
 * Static helpers over the greenDAO RoleInfo DAO, fetching the DAO from the GreenDaoManager
 * singleton's session on each call. Beside the usual writes, it finds a role by role_id and finds
 * a perm_type for a pi_id. That perm_type comes from the row whose proj_id is the text "null" or
 * from the row matching a given proj_id. The single-value reads return null when nothing fits
 * rather than throwing.
 */
package com.brivefen.rongda.db.help;

import android.text.TextUtils;

import com.brivefen.rongda.db.RoleInfo;
import com.brivefen.rongda.db.greendao.RoleInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

//角色信息表（权限）
public class RoleInfoHelper {

    /**
     * A plain insert, so a key that is already stored makes greenDAO throw.
     */
    public static void insertData(RoleInfo roleInfo){
        getRoleInfoDao().insert(roleInfo);
    }
    /**
     * Stops for null or empty input; otherwise a single transaction inserts rows or replaces those
     * whose key exists.
     */
    public static void insertData(List<RoleInfo> list){
        if (list == null || list.isEmpty()) {
            return;
        }
        //该方法实现了（添加/更新）功能 有的话就（更新），没有的话就（添加）
        getRoleInfoDao().insertOrReplaceInTx(list);
    }
    public static void saveData(RoleInfo roleInfo){
        getRoleInfoDao().save(roleInfo);
    }
    /**
     * Skips a null or empty list; otherwise it inserts keyless entities and updates keyed ones in
     * one transaction.
     */
    public static void saveData(List<RoleInfo> roleInfoList){
        if (roleInfoList != null && roleInfoList.size() > 0) {
            getRoleInfoDao().saveInTx(roleInfoList);
        }
    }
    public static void deleteData(RoleInfo roleInfo){
        getRoleInfoDao().delete(roleInfo);
    }
    public static void deleteByKeyData(long id){
        getRoleInfoDao().deleteByKey(id);
    }
    public static void deleteAllData(){
        getRoleInfoDao().deleteAll();
    }
    public static void updateData(RoleInfo roleInfo){
        getRoleInfoDao().update(roleInfo);
    }

    /**
     * Takes the first row with this role_id and returns null when there is none. Unlike unique(),
     * several matching rows do not throw.
     */
    public static RoleInfo queryOne(String role_id){
        QueryBuilder<RoleInfo> roleInfoQueryBuilder = getRoleInfoDao().queryBuilder()
                .where(RoleInfoDao.Properties.Role_id.eq(role_id));
        List<RoleInfo> list = roleInfoQueryBuilder.build().list();
        if (!list.isEmpty() && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * The match is on the four-letter text "null", not on a missing value, so a proj_id that is
     * Java null never counts, because TextUtils.equals(null, "null") is false.
     */
    public static String queryPermType(String pi_id){
        String perm_type = null;
        QueryBuilder<RoleInfo> roleInfoQueryBuilder = getRoleInfoDao().queryBuilder()
                .where(RoleInfoDao.Properties.Pi_id.eq(pi_id));
        List<RoleInfo> list = roleInfoQueryBuilder.build().list();
        // The first row whose proj_id is the text "null" gives its perm_type, whatever rows come
        // after it; without such a row the result is null. Rows [p1, "null"/A] and
        // ["null"/A, p1] both give A.
        if (!list.isEmpty() && list != null) {
            for (int i = 0; i < list.size(); i++) {
                RoleInfo roleInfo = list.get(i);
                if (TextUtils.equals(roleInfo.getProj_id(),"null")) {
                    perm_type = roleInfo.getPerm_type();
                    break;
                } else {
                    perm_type = null;
                }
            }
            return perm_type;
        }
        return perm_type;
    }

    /**
     * All rows for the pi_id, whatever their proj_id.
     */
    public static List<RoleInfo> query(String pi_id){
        QueryBuilder<RoleInfo> roleInfoQueryBuilder = getRoleInfoDao().queryBuilder()
                .where(RoleInfoDao.Properties.Pi_id.eq(pi_id));
        return roleInfoQueryBuilder.build().list();
    }

    /**
     * Reads only the first row for the pi_id and proj_id pair and turns an empty perm_type into
     * null as well. A first row holding "" gives null, and one holding A gives A.
     */
    public static String queryPermType(String pi_id,String proj_id){
        QueryBuilder<RoleInfo> roleInfoQueryBuilder = getRoleInfoDao().queryBuilder()
                .where(RoleInfoDao.Properties.Pi_id.eq(pi_id)
                        ,RoleInfoDao.Properties.Proj_id.eq(proj_id));
        List<RoleInfo> list = roleInfoQueryBuilder.build().list();
        if (list.isEmpty()) {
            return null;
        }
        if (TextUtils.isEmpty(list.get(0).getPerm_type())) {
            return null;
        }
        return list.get(0).getPerm_type();
    }

    /**
     * Same pi_id and proj_id filter as queryPermType, but it returns the full rows.
     */
    public static List<RoleInfo> query(String pi_id,String proj_id){
        QueryBuilder<RoleInfo> roleInfoQueryBuilder = getRoleInfoDao().queryBuilder()
                .where(RoleInfoDao.Properties.Pi_id.eq(pi_id)
                        ,RoleInfoDao.Properties.Proj_id.eq(proj_id));
        return roleInfoQueryBuilder.build().list();
    }

    public static List<RoleInfo> queryAll(){
        QueryBuilder<RoleInfo> roleInfoQueryBuilder = getRoleInfoDao().queryBuilder();
        return roleInfoQueryBuilder.build().list();
    }
    
    private static RoleInfoDao getRoleInfoDao(){
        return GreenDaoManager.getInstance().getSession().getRoleInfoDao();
    }
}
