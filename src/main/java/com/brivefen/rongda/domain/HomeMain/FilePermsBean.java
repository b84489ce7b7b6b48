/*
 * Holds one file-permission row from the home-page startup data: the permission type a user holds
 * on one file, scoped by pi_id and proj_id, all as Strings.
 */
package com.brivefen.rongda.domain.HomeMain;

/**
 * 首页初始化datas_<pi_id>_FilePerms中的文件权限
 */
public class FilePermsBean {
    public String perms_id;
    public String file_id;
    public String pi_id;
    public String proj_id;
    public String user_id;
    public String perms_type;

    public String getPerms_id() {
        return perms_id;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getPi_id() {
        return pi_id;
    }

    public String getProj_id() {
        return proj_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getPerms_type() {
        return perms_type;
    }
}
