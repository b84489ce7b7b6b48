/*
 * Stores unread counts per pi_id and proj_id as a greenDAO row keyed by an id that the database
 * assigns.
 */
package com.brivefen.rongda.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 红点计数，pi_id为"system"时是系统消息
 */
@Entity
public class RedDotInfo {
    @Id
    private Long id;
    private String pi_id;
    private String proj_id;
    /**
     * count and com_count are text, not numbers, so adding to them needs Integer.parseInt first,
     * which throws NumberFormatException on null or non-numeric text; a text sort would also put
     * "10" before "9".
     */
    private String count;
    private String com_count;
    /**
     * Also text, and stored separately from pi_id, so keeping it consistent with pi_id is up to
     * the caller that sets both.
     */
    private String isProjOrSystem;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getCount() {
        return this.count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCom_count() {
        return this.com_count;
    }

    public void setCom_count(String com_count) {
        this.com_count = com_count;
    }

    public String getIsProjOrSystem() {
        return this.isProjOrSystem;
    }

    public void setIsProjOrSystem(String isProjOrSystem) {
        this.isProjOrSystem = isProjOrSystem;
    }
}
