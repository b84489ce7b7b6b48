/*
 * Holds one linked file: its id, name, path and version, with size and conn_time as longs. It has
 * no field naming the file it is linked from.
 */
package com.brivefen.rongda.domain.projectMsg;

/**
 * 一个关联文件
 */
public class ProjectFileConnBean {
    public String file_id;
    public String name;
    public String path;
    public String version;
    public long size;
    public long conn_time;

    public String getFile_id() {
        return file_id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getVersion() {
        return version;
    }

    public long getSize() {
        return size;
    }

    public long getConn_time() {
        return conn_time;
    }
}
