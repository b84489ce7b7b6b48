/*
 * Defines a greenDAO table with only a nullable key column, which the database assigns on insert
 * if the key is unset.
 */
package com.brivefen.rongda.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * DaoMaster为它建表，代码中没有读写它的字段
 */
@Entity
public class FileUpload {
    @Id
    private Long id;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
