/*
 * Holds one system message. Only type and status have setters, so handling an invitation or
 * application changes these two fields in place, while the ids, content and send_time stay as
 * received. send_time is a long here, unlike the String send_time of chat messages.
 */
package com.brivefen.rongda.domain.message;

/**
 * 系统消息：status "0"未读/"1"已读；type为inv_jion（邀请）、apply_jion（申请），处理后为agree/refuse/quit/invalid
 */
public class SystemMessageBean {
    public String msg_id;
    public String pi_id;
    public String proj_id;
    public String send_id;
    /**
     * send_name, content and file_name have no getters and are read through the public fields.
     */
    public String send_name;
    public String accept_id;
    public String type;
    public String status;
    public String content;
    public String opera_id;
    public String file_name;//项目团队通知所关于的文件名，opera_id为该文件id
    public long send_time;

    public String getMsg_id() {
        return msg_id;
    }

    public String getPi_id() {
        return pi_id;
    }

    public String getProj_id() {
        return proj_id;
    }

    public String getSend_id() {
        return send_id;
    }

    public String getAccept_id() {
        return accept_id;
    }

    public String getOpera_id() {
        return opera_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
