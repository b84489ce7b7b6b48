/*
 * Carries everything needed to raise one notification: the message module, do-not-disturb markers,
 * team, project and file context, the text pieces, and a flag for which page to open. Unlike the
 * other event classes, its fields are private, so it is filled through setters before it is sent.
 * file_id, file_name, path, rev, doc_type, parent_id, parent_name, push_content and time have
 * setters but no getters, so no code outside this class can read them back.
 */
package com.brivefen.rongda.event;

/**
 * 推送通知：MyEMMessageListener发送，MainActivity显示为系统通知
 */
public class SendNotificationModel {
    private String mqModule;
    private String noTipTag;
    /**
     * noDisturbingType is an int and reads 0 until it is set, while noDisturb and noTipTag are
     * Strings that stay null until set.
     */
    private int noDisturbingType;
    private String noDisturb;
    private String pi_id;
    private String pi_name;
    private String proj_id;
    private String proj_name;
    private String file_id;
    private String file_name;
    private String path;
    private String rev;
    private String doc_type;
    private String parent_id;
    private String parent_name;
    private String type;
    /**
     * goToSystemMsgPage starts false and becomes true only through setGoToSystemMsgPage.
     */
    private boolean goToSystemMsgPage;
    /**
     * content, push_content and title_content are separate text fields, and only content and
     * title_content can be read back.
     */
    private String content;
    private String push_content;
    private String time;
    private String title_content;

    public String getMqModule() {
        return mqModule;
    }

    public void setMqModule(String mqModule) {
        this.mqModule = mqModule;
    }

    public String getNoTipTag() {
        return noTipTag;
    }

    public void setNoTipTag(String noTipTag) {
        this.noTipTag = noTipTag;
    }

    public int getNoDisturbingType() {
        return noDisturbingType;
    }

    public void setNoDisturbingType(int noDisturbingType) {
        this.noDisturbingType = noDisturbingType;
    }

    public String getNoDisturb() {
        return noDisturb;
    }

    public void setNoDisturb(String noDisturb) {
        this.noDisturb = noDisturb;
    }

    public String getPi_id() {
        return pi_id;
    }

    public void setPi_id(String pi_id) {
        this.pi_id = pi_id;
    }

    public String getPi_name() {
        return pi_name;
    }

    public void setPi_name(String pi_name) {
        this.pi_name = pi_name;
    }

    public String getProj_id() {
        return proj_id;
    }

    public void setProj_id(String proj_id) {
        this.proj_id = proj_id;
    }

    public String getProj_name() {
        return proj_name;
    }

    public void setProj_name(String proj_name) {
        this.proj_name = proj_name;
    }

    /**
     * The setters from here through setParent_name store file context that this class offers no
     * way to read.
     */
    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public void setDoc_type(String doc_type) {
        this.doc_type = doc_type;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setParent_name(String parent_name) {
        this.parent_name = parent_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isGoToSystemMsgPage() {
        return goToSystemMsgPage;
    }

    public void setGoToSystemMsgPage(boolean goToSystemMsgPage) {
        this.goToSystemMsgPage = goToSystemMsgPage;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle_content() {
        return title_content;
    }

    public void setTitle_content(String title_content) {
        this.title_content = title_content;
    }
}
