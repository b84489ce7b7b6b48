/*
 * Answers role questions for the current or a given user from the locally cached project group,
 * project and role tables, through the db helper classes. Manager and editor checks compare the
 * stored perm_type string with "1" and "2".
 */
package com.brivefen.rongda.utils;

import android.text.TextUtils;

import com.brivefen.rongda.db.ProjectInfo;
import com.brivefen.rongda.db.help.ExprojItemInfoHelper;
import com.brivefen.rongda.db.help.ProjectInfoHelper;
import com.brivefen.rongda.db.help.RoleInfoHelper;
import com.brivefen.rongda.db.help.StaffInfoHelper;
import com.brivefen.rongda.domain.projectMsg.ProjectFileListLockBean;
import com.brivefen.rongda.user.UserManager;

import java.util.List;

/**
 * 权限判断，读本地缓存的项目组、项目和角色（perm_type：1管理员，2编辑，3成员）
 */
public class PowerJudgeUtils {

    /**
     * 是否客服人员，"true"/"false"
     */
    public static String isServicePersonal(String userId) {
        return String.valueOf(StaffInfoHelper.queryUserIsService(userId));
    }

    /**
     * 当前用户是否项目组的创建者
     */
    public static boolean isProjectItemCreate(String pi_id) {
        return ExprojItemInfoHelper.queryExprojItemCreate(pi_id, UserManager.getInstance().getUserId());
    }

    /**
     * 当前用户是否项目组的管理员（创建者，或项目组一级（proj_id为"null"）的角色为管理员）
     */
    public static boolean isProjectItemManage(String pi_id) {
        // The literal string "null" as proj_id selects the group-level role row, and a creator
        // counts as a manager without any role row.
        return isProjectItemCreate(pi_id) || TextUtils.equals(RoleInfoHelper.queryPermType(pi_id, "null"), "1");
    }

    /**
     * userId是否项目的创建者
     */
    public static boolean isProjectCreate(String pi_id, String proj_id, String userId) {
        List<ProjectInfo> list = ProjectInfoHelper.queryProjectCreate(pi_id, proj_id);
        // Only the first row returned is compared, and an empty result means the user is not the
        // creator.
        return !list.isEmpty() && TextUtils.equals(list.get(0).getUser_id(), userId);
    }

    /**
     * 当前用户在项目中的角色是否有编辑文件的权限（管理员或编辑）
     */
    public static boolean isProjectCreateFile(String pi_id, String proj_id) {
        String permType = RoleInfoHelper.queryPermType(pi_id, proj_id);
        // TextUtils.equals accepts a null permType, and that case yields false.
        return TextUtils.equals(permType, "1") || TextUtils.equals(permType, "2");
    }

    /**
     * 文件是否被锁定
     */
    public static boolean isHaveLockFile(String fileId, List<ProjectFileListLockBean> lockList) {
        // Linear scan by file_id, where the first match returns true.
        for (ProjectFileListLockBean lock : lockList) {
            if (TextUtils.equals(lock.getFile_id(), fileId)) {
                return true;
            }
        }
        return false;
    }
}
