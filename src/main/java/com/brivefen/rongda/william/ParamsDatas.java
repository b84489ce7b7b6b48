/*
 * Groups enums used across the app; three of them carry explicit ids that are separate from their
 * declaration order.
 */
package com.brivefen.rongda.william;

/**
 * 常用枚举。getId()的值存入数据库，已有的值不可更改
 */
public class ParamsDatas {

    /** 传输类型 */
    public enum TransferType {
        /**
         * Upload and download states share one range: 0 and 1 are in progress, 2 and 3 are upload
         * results, and 4 and 5 are download results.
         */
        正在上传(0), 正在下载(1), 上传成功(2), 上传失败(3), 下载成功(4), 下载失败(5);

        /**
         * The stored id does not depend on ordinal, so reordering the constants leaves stored
         * values valid.
         */
        private final int id;

        TransferType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /** 传输中的状态 */
    public enum OnTransferingType {
        等待传输(0), 准备传输(1), 传输中(2), 传输暂停(3);

        private final int id;

        OnTransferingType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /** 暂停原因 */
    public enum PauseType {
        手动暂停(0), 断网(1);

        private final int id;

        PauseType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /** RxBus2的key，用ordinal() */
    public enum RxBusKey {
        /**
         * Only ordinal identifies this key, so its constants must not be reordered.
         */
        isWiFi
    }

    /** 聊天页面类型 */
    public enum ChatFileType {
        CHAT_GROUP, CHAT_FILE
    }

    /** 分享来源页面 */
    public enum WitchPage {
        WitchPage_File_Discuss
    }
}
