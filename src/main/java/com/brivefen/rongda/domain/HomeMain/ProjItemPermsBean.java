/*
 * Holds one role-permission row, keyed by role_id within a pi_id and proj_id, with the role name,
 * perm_type and type. Fields are public and the getters only return them.
 */
package com.brivefen.rongda.domain.HomeMain;

/**
 * 角色权限：datas_<pi_id>_ProjItemPerms、datas_<pi_id><proj_id>_MyProjPerm
 */
public class ProjItemPermsBean {
    public String role_id;
    public String pi_id;
    public String proj_id;
    public String role_name;
    public String perm_type;
    public String type;

    public String getRole_id() {
        return role_id;
    }

    public String getPi_id() {
        return pi_id;
    }

    public String getProj_id() {
        return proj_id;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getPerm_type() {
        return perm_type;
    }

    public String getType() {
        return type;
    }
}
