/*
 * Plain holder for an outgoing chat text message: the fields are public, are set through the
 * setters and are then serialized as the class comment describes.
 */
package com.brivefen.rongda.william.pojo;

/**
 * 聊天页要发送的文字消息（fastjson转为json交给页面的sendMesg）；idName为被@的人："user_id_name,..."
 */
public class MessagePojo {
    public String pi_id;
    public String proj_id;
    public String content;
    public String file_id;
    public String file_name;
    public String accept_id;
    /**
     * Comma-separated id_name pairs, e.g. "12_Ann,34_Bo" for two mentioned users.
     */
    public String idName;

    public void setPi_id(String pi_id) {
        this.pi_id = pi_id;
    }

    public void setProj_id(String proj_id) {
        this.proj_id = proj_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setAccept_id(String accept_id) {
        this.accept_id = accept_id;
    }

    public void setIdName(String idName) {
        this.idName = idName;
    }
}
