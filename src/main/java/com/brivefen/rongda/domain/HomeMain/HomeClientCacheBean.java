/*
 * Groups the message shapes held in the client cache. Both subclasses add no fields, so a private
 * or notice message carries exactly the chat message fields.
 */
package com.brivefen.rongda.domain.HomeMain;

/**
 * 客户端缓存数据中的消息
 */
public class HomeClientCacheBean {

    /** 聊天消息 */
    public static class ChatMsgData {
        public String accept_id;
        public String content;
        public String file_name;
        public String is_multi;
        public String is_pub;
        /**
         * msg_id is a String here, while ChatMsgBean keeps msg_id as a Long.
         */
        public String msg_id;
        public String opera_id;
        public String pi_id;
        public String proj_id;
        public String scontent;
        public String send_id;
        public String send_time;
        public String status;
        public String type;
        public String remark;
    }

    /** 私信 */
    public static class PersonMsgData extends ChatMsgData {
    }

    /** 通知消息 */
    public static class CommonMsgData extends ChatMsgData {
    }
}
