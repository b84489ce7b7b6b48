/*
 * Keeps two integer counters for the home list per pi_id and proj_id, as a greenDAO row keyed by
 * an id that the database assigns.
 */
package com.brivefen.rongda.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 首页列表红点
 */
@Entity
public class HomeListRedDotInfo {
    @Id
    private Long id;
    private String pi_id;
    private String proj_id;
    /**
     * count and number are primitive ints, so they default to 0 and can never be null. Nothing
     * here stops them from going negative or from wrapping past Integer.MAX_VALUE when they are
     * increased.
     */
    private int count;
    private int number;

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

    public int getCount() {
        return this.count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
