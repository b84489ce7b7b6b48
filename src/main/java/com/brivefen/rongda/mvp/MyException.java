/*
 * Checked exception whose message carries a request's status code or the server's message.
 */
package com.brivefen.rongda.mvp;

/**
 * 网络请求返回的异常，message为状态码或服务器返回的信息
 */
public class MyException extends Exception {

    public MyException(String message) {
        super(message);
    }
}
