/*
 * Holds one chat message with the same fields as HomeClientCacheBean.ChatMsgData plus msg_pid and
 * send_name. Here msg_id is a boxed Long, so it may be null.
 */
package com.brivefen.rongda.domain.message;

/**
 * 聊天消息，send_name由本地人员表补上
 */
public class ChatMsgBean {
    public String accept_id;
    public String content;
    public String file_name;
    public String is_multi;
    public String is_pub;
    public Long msg_id;
    public String msg_pid;
    public String opera_id;
    public String pi_id;
    public String proj_id;
    public String scontent;
    public String send_id;
    public String send_name;
    public String send_time;
    public String status;
    public String type;
    public String remark;
}
