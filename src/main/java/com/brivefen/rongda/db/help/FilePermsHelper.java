/*
 * Static greenDAO helpers for FilePerms rows, with each call going to the DAO from the shared
 * GreenDaoManager session. They cover insert, save, update, delete and a full-table read, with no
 * filtered lookups.
 */
package com.brivefen.rongda.db.help;

import com.brivefen.rongda.db.FilePerms;
import com.brivefen.rongda.db.greendao.FilePermsDao;
import com.brivefen.rongda.db.greendaomanager.GreenDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 文件权限的数据库操作
 */

public class FilePermsHelper {
        public static void insertData(FilePerms filePerms) {
                getFilePermsDao().insert(filePerms);
        }

        public static void insertData(List<FilePerms> list) {
                if (null == list || list.isEmpty()) {
                        return;
                }
                // Returns early on null or empty input; otherwise writes the list in one
                // transaction, replacing rows with equal keys.
                getFilePermsDao().insertOrReplaceInTx(list);

        }

        public static void saveData(FilePerms filePerms) {
                getFilePermsDao().save(filePerms);
        }


        public static void saveData(List<FilePerms> filePermsList) {
                // A null or empty list is ignored before any transaction is started.
                if (filePermsList == null || filePermsList.size() <= 0)
                        return;
                // Each entity is inserted if it has no key or updated if it has one, all in one
                // transaction.
                getFilePermsDao().saveInTx(filePermsList);
        }


        public static void deleteData(FilePerms filePerms) {
                getFilePermsDao().delete(filePerms);
        }

        public static void deleteByKeyData(long id) {
                getFilePermsDao().deleteByKey(id);
        }

        public static void deleteAllData() {
                // Removes every permission row in the table.
                getFilePermsDao().deleteAll();
        }


        public static void updateData(FilePerms filePerms) {
                getFilePermsDao().update(filePerms);
        }


        public static List<FilePerms> queryAll() {

                QueryBuilder<FilePerms> filePermsQueryBuilder = getFilePermsDao().queryBuilder();

                return filePermsQueryBuilder.build().list();
        }

        private static FilePermsDao getFilePermsDao() {
                return GreenDaoManager.getInstance().getSession().getFilePermsDao();
        }

}
