/*
 * Carries one chat message as a single raw String in mq_string.
 */
package com.brivefen.rongda.event;

/**
 * 聊天消息（mq_module 2）
 */
public class MQModuleTwoModel {
    public String mq_string;
}
