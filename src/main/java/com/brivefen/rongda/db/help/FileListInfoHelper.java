/*
 * Static greenDAO helpers for FileListInfo rows, with every call delegating to the DAO from the
 * shared GreenDaoManager session. Besides plain insert, save, update and delete, they look up
 * entries by the four ids Pi_id, Proj_id, Parent_id and File_id, or by Pi_id or File_id alone. One
 * method combines a lookup with a batch delete.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.FileListInfo;
import com.brivefen.rongda.db.greendao.FileListInfoDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FileListInfoHelper {
    public static void insertData(FileListInfo fileListInfo) {
        getFileListInfoDao().insert(fileListInfo);
    }

    public static void insertData(List<FileListInfo> list) {
        if (null == list || list.isEmpty()) {
            return;
        }
        // Null or empty input is skipped; otherwise the list is inserted in one transaction,
        // replacing rows with the same key.
        getFileListInfoDao().insertOrReplaceInTx(list);

    }

    public static void saveData(FileListInfo fileListInfo) {
        // Inserts the entity if it has no key, otherwise updates its row.
        getFileListInfoDao().save(fileListInfo);
    }


    public static void saveData(List<FileListInfo> fileListInfoList) {
        getFileListInfoDao().saveInTx(fileListInfoList);
    }


    public static void deleteData(FileListInfo fileListInfo) {
        getFileListInfoDao().delete(fileListInfo);
    }

    public static void deleteArrayData(List<FileListInfo> fileListInfoList) {
        getFileListInfoDao().deleteInTx(fileListInfoList);
    }

    public static void deleteByKeyData(long id) {
        getFileListInfoDao().deleteByKey(id);
    }

    public static void deleteAllData() {
        getFileListInfoDao().deleteAll();
    }


    public static void updateData(FileListInfo fileListInfo) {
        getFileListInfoDao().update(fileListInfo);
    }

    public static List<FileListInfo> queryFileListInfoList(String pi_id, String proj_id, String parent_id, String file_id) {

        // All four ids are joined with AND, so a row must match each of them exactly.
        QueryBuilder<FileListInfo> fileListInfoQueryBuilder = getFileListInfoDao().queryBuilder().where(FileListInfoDao.Properties.Pi_id.eq(pi_id), FileListInfoDao.Properties.Proj_id.eq(proj_id),
                FileListInfoDao.Properties.Parent_id.eq(parent_id), FileListInfoDao.Properties.File_id.eq(file_id));

        // Calling list on the builder builds and runs the query in one step, the same as
        // build().list().
        return fileListInfoQueryBuilder.list();
    }

    public static FileListInfo queryFileListInfoOne(String pi_id) {

        QueryBuilder<FileListInfo> fileListInfoQueryBuilder = getFileListInfoDao().queryBuilder().where(FileListInfoDao.Properties.Pi_id.eq(pi_id));

        // unique returns null when no row has this Pi_id and throws a greenDAO DaoException when
        // more than one does.
        return fileListInfoQueryBuilder.build().unique();

    }

    public static void queryAndDeleteFile(String pi_id, String proj_id, String parent_id, String file_id) {
        QueryBuilder<FileListInfo> fileListInfoQueryBuilder = getFileListInfoDao().queryBuilder().where(FileListInfoDao.Properties.Pi_id.eq(pi_id), FileListInfoDao.Properties.Proj_id
                .eq(proj_id), FileListInfoDao.Properties.Parent_id.eq(parent_id), FileListInfoDao.Properties.File_id.eq(file_id));
        // The matching rows are loaded first, because deleteArrayData deletes by each entity's
        // key.
        List<FileListInfo> fileListInfoList = fileListInfoQueryBuilder.build().list();
        // The rows found above are removed together in one transaction.
        deleteArrayData(fileListInfoList);
    }

    public static List<FileListInfo> queryFileListItemInfo(String file_id) {

        // Matches on File_id alone, so entries from any project or parent folder can be returned.
        QueryBuilder<FileListInfo> fileListInfoQueryBuilder = getFileListInfoDao().queryBuilder().where(FileListInfoDao.Properties.File_id.eq(file_id));

        return fileListInfoQueryBuilder.build().list();
    }

    public static List<FileListInfo> queryAll() {

        QueryBuilder<FileListInfo> fileListInfoQueryBuilder = getFileListInfoDao().queryBuilder();

        return fileListInfoQueryBuilder.build().list();
    }

    private static FileListInfoDao getFileListInfoDao() {
        // Each call takes the DAO from the shared GreenDaoManager session.
        return GreenDaoManager.getInstance().getSession().getFileListInfoDao();
    }


}
