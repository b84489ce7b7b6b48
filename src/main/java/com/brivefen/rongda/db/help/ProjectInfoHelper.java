/*
 * Static helpers over the greenDAO ProjectInfo DAO, each fetching the DAO from the GreenDaoManager
 * singleton's session, so no state lives in this class. The batch insert and the batch save skip a
 * null or empty list, while the single-entity writes and the deletes pass their argument straight
 * on. Every read returns the whole matching list, filtered by pi_id alone or by pi_id with user_id
 * or proj_id. A read with no match gives an empty list.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.greendao.ProjectInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

//项目信息表
public class ProjectInfoHelper {

    /**
     * A plain insert, so a key already stored makes greenDAO throw; the list insert or save
     * overwrites instead.
     */
    public static void insertData(ProjectInfo projectInfo){
        getProjectInfoDao().insert(projectInfo);
    }
    public static void insertData(List<ProjectInfo> list){
        if (list != null && !list.isEmpty()) {
            //该方法实现了（添加/更新）功能 有的话就（更新），没有的话就（添加）
            getProjectInfoDao().insertOrReplaceInTx(list);
        }
    }
    public static void saveData(ProjectInfo projectInfo){
        getProjectInfoDao().save(projectInfo);
    }
    /**
     * Inserts the entities that have no key and updates the rest, all in one transaction; nothing
     * runs for a null or empty list.
     */
    public static void saveData(List<ProjectInfo> projectInfoList){
        if (projectInfoList != null && projectInfoList.size() > 0) {
            getProjectInfoDao().saveInTx(projectInfoList);
        }
    }
    public static void deleteData(ProjectInfo projectInfo){
        getProjectInfoDao().delete(projectInfo);
    }
    /**
     * Deletes each listed entity by its key inside a single transaction.
     */
    public static void deleteData(List<ProjectInfo> list){
        getProjectInfoDao().deleteInTx(list);
    }
    public static void deleteByKeyData(long id){
        getProjectInfoDao().deleteByKey(id);
    }
    public static void deleteAllData(){
        getProjectInfoDao().deleteAll();
    }
    public static void updateData(ProjectInfo projectInfo){
        getProjectInfoDao().update(projectInfo);
    }
    public static List<ProjectInfo> queryList(String pi_id){
        QueryBuilder<ProjectInfo> projectInfoQueryBuilder = getProjectInfoDao().queryBuilder()
                .where(ProjectInfoDao.Properties.Pi_id.eq(pi_id));
        return projectInfoQueryBuilder.build().list();
    }

    /**
     * Rows must match both pi_id and user_id; queryPermType applies exactly the same filter.
     */
    public static List<ProjectInfo> queryList(String pi_id,String user_id){
        QueryBuilder<ProjectInfo> projectInfoQueryBuilder = getProjectInfoDao().queryBuilder()
                .where(ProjectInfoDao.Properties.Pi_id.eq(pi_id),ProjectInfoDao.Properties.User_id.eq(user_id));
        return projectInfoQueryBuilder.build().list();
    }

    /**
     * 项目创建
     */
    public static List<ProjectInfo> queryProjectCreate(String pi_id,String proj_id){
        // Same pi_id and proj_id filter as queryProj. The result is a list, so every row stored
        // for that project comes back, not just one.
        QueryBuilder<ProjectInfo> projectInfoQueryBuilder = getProjectInfoDao().queryBuilder()
                .where(ProjectInfoDao.Properties.Pi_id.eq(pi_id),ProjectInfoDao.Properties.Proj_id.eq(proj_id));
        return projectInfoQueryBuilder.build().list();
    }

    /**
     * 查询perm_type
     */
    public static List<ProjectInfo> queryPermType(String pi_id,String user_id){
        // Returns whole rows, not perm_type values, so the caller reads perm_type from each row.
        QueryBuilder<ProjectInfo> projectInfoQueryBuilder = getProjectInfoDao().queryBuilder()
                .where(ProjectInfoDao.Properties.Pi_id.eq(pi_id),ProjectInfoDao.Properties.User_id.eq(user_id));
        return projectInfoQueryBuilder.build().list();
    }

    /**
     * Identical filter to queryProjectCreate.
     */
    public static List<ProjectInfo> queryProj(String pi_id,String proj_id){
        QueryBuilder<ProjectInfo> projectInfoQueryBuilder = getProjectInfoDao().queryBuilder()
                .where(ProjectInfoDao.Properties.Pi_id.eq(pi_id),ProjectInfoDao.Properties.Proj_id.eq(proj_id));
        return projectInfoQueryBuilder.build().list();
    }

    public static List<ProjectInfo> queryAll(){
        QueryBuilder<ProjectInfo> projectInfoQueryBuilder = getProjectInfoDao().queryBuilder();
        return projectInfoQueryBuilder.build().list();
    }
    
    /**
     * Fetched on each call, never cached.
     */
    private static ProjectInfoDao getProjectInfoDao(){
        return GreenDaoManager.getInstance().getSession().getProjectInfoDao();
    }
}
