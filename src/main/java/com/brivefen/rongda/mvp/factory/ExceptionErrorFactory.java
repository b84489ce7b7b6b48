/*
 * Turns a server status code and message into an exception, or into null when the request
 * succeeded, through one lazily created shared instance.
 */
package com.brivefen.rongda.mvp.factory;

import com.brivefen.rongda.mvp.MyException;

/**
 * 功能：处理网络请求异常工厂类
 */

public class ExceptionErrorFactory
{
    private static ExceptionErrorFactory instance = null;

    private ExceptionErrorFactory()
    {
    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static ExceptionErrorFactory getInstance()
    {
        //双重加锁
        if (instance == null)
        {
            synchronized (ExceptionErrorFactory.class)
            {
                if (instance == null)
                {
                    instance = new ExceptionErrorFactory();
                }
            }
        }
        return instance;
    }

    // 自定义异常不同的状态信息
    public Throwable getThrowable(String status, String messages)
    {

        // "200" gives null, meaning no error. "201", "202" and "206" give a MyException whose
        // message is the code itself, and any other code carries the server message. A null status
        // makes the string switch throw NullPointerException.
        switch (status)
        {
            case "201":
            case "202":
            case "206":
                return new MyException(status);
            case "200":
                return null;
            default:
                return new MyException(messages);
        }
    }
}
