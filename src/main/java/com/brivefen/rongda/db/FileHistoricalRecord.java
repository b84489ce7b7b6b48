/*
 * Stores one file-history entry as a greenDAO row holding a name, a creation time and a user id,
 * keyed by an id that the database assigns.
 */
package com.brivefen.rongda.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 文件历史记录
 */
@Entity
public class FileHistoricalRecord {
    @Id
    private Long id;
    private String name;
    /**
     * This is a boxed Long, so unlike a primitive it can be null and stays empty in the row when
     * unset; unboxing a null value in calling code throws NullPointerException.
     */
    private Long createTime;
    private String userId;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
