/*
 * greenDAO entity that stores one finished part of an OSS multipart upload, holding its part
 * number and ETag. The part is tied by fileTransportBeanId to the transfer record, so the parts
 * done for a transfer can be queried from the database.
 */
package com.brivefen.rongda.william.tool.aliyun;

import com.alibaba.sdk.android.oss.model.PartETag;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * OSS分段上传中已传完的一段，属于一条FileTransportBean
 */
@Entity
public class OssPartETag {
    /**
     * Null until greenDAO inserts the row and assigns the key.
     */
    @Id
    private Long id;
    /**
     * Key of the owning FileTransportBean row; a transfer's parts are looked up by this value.
     */
    private Long fileTransportBeanId;
    private int partNumber;
    private String eTag;

    /**
     * No-argument constructor that greenDAO uses when it builds entities from loaded rows.
     */
    public OssPartETag() {
    }

    /**
     * Copies the part number and ETag out of the SDK's PartETag. The id stays null, so an insert
     * creates a new row.
     */
    public OssPartETag(Long fileTransportBeanId, PartETag partETag) {
        this.fileTransportBeanId = fileTransportBeanId;
        this.partNumber = partETag.getPartNumber();
        this.eTag = partETag.getETag();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFileTransportBeanId() {
        return this.fileTransportBeanId;
    }

    public void setFileTransportBeanId(Long fileTransportBeanId) {
        this.fileTransportBeanId = fileTransportBeanId;
    }

    public int getPartNumber() {
        return this.partNumber;
    }

    public void setPartNumber(int partNumber) {
        this.partNumber = partNumber;
    }

    public String getETag() {
        return this.eTag;
    }

    public void setETag(String eTag) {
        this.eTag = eTag;
    }
}
