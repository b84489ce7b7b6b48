/*
 * Holds one row of a project file list: identity, path, revision and version as Strings, size and
 * modify_time as longs, and a hashcode String. downloaded is the only private field and the only
 * one with a setter. It starts false, and code that tracks the local copy sets it through
 * setDownloaded.
 */
package com.brivefen.rongda.domain.projectMsg;

/**
 * 项目文件列表的一行（type "0"为文件夹），downloaded为本地是否已下载该版本
 */
public class FileBean {
    public String file_id;
    public String pi_id;
    public String proj_id;
    public String name;
    public String type;
    public String doc_type;
    public String path;
    /**
     * rev and version are separate Strings, and nothing here relates one to the other.
     */
    public String rev;
    public String version;
    public long size;
    public long modify_time;
    public String hashcode;
    private boolean downloaded;

    public String getFile_id() {
        return file_id;
    }

    public String getPi_id() {
        return pi_id;
    }

    public String getProj_id() {
        return proj_id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getDoc_type() {
        return doc_type;
    }

    public String getPath() {
        return path;
    }

    public String getRev() {
        return rev;
    }

    public String getVersion() {
        return version;
    }

    public long getSize() {
        return size;
    }

    public long getModify_time() {
        return modify_time;
    }

    public String getHashcode() {
        return hashcode;
    }

    public boolean getDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
