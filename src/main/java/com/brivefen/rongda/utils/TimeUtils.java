/*
 * Parses and formats time strings with SimpleDateFormat in the default locale and time zone.
 */
package com.brivefen.rongda.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间转换
 */
public class TimeUtils {

    /** 按pattern把时间文字转成毫秒，如"2019-03-01 08:00:00"和"yyyy-MM-dd HH:mm:ss" */
    public static long stringToLong(String date, String pattern) throws ParseException {
        // Throws ParseException when the text does not match the pattern; a new formatter on each
        // call avoids sharing one across threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
    }

    /** 当前时间，格式yyyy-MM-dd HH:mm:ss */
    public static String androidLogTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
