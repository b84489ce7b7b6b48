/*
 * Stores one role with its role_name, perm_type and type for a pi_id and proj_id, as a greenDAO
 * row keyed by an id that the database assigns.
 */
package com.brivefen.rongda.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 角色权限，proj_id为"null"时是项目团队的角色
 */
@Entity
public class RoleInfo {
    @Id
    private Long id;
    private String role_id;
    private String pi_id;
    /**
     * Because this is a String, the four-character text "null" and a real null are different
     * values: a query for the text matches only rows stored with that text, not rows whose column
     * is empty.
     */
    private String proj_id;
    private String role_name;
    /**
     * perm_type and type are text, stored as given, with no check on their values.
     */
    private String perm_type;
    private String type;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getRole_id() {
        return this.role_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public String getPi_id() {
        return this.pi_id;
    }

    public void setPi_id(String pi_id) {
        this.pi_id = pi_id;
    }

    public String getProj_id() {
        return this.proj_id;
    }

    public void setProj_id(String proj_id) {
        this.proj_id = proj_id;
    }

    public String getRole_name() {
        return this.role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    public String getPerm_type() {
        return this.perm_type;
    }

    public void setPerm_type(String perm_type) {
        this.perm_type = perm_type;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
