/*
 * Formats epoch millis as date strings in the default time zone, and formats byte counts as sizes
 * with two decimals.
 */
package com.brivefen.rongda.utils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间、文件大小格式化
 */
public class LongToStringDates {

    /**
     * 列表中的修改时间
     */
    public static String longToDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    /**
     * 版本、操作记录中的时间
     */
    public static String longToDates(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * 文件大小：B、KB、MB、GB
     */
    public static String FormatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        // Thresholds are powers of 1024: 1536 bytes gives 1.50KB and 1048576 gives 1.00MB, while a
        // count under 1024 is shown raw, e.g. 500B.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1048576) {
            return df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            return df.format((double) size / 1048576) + "MB";
        }
        return df.format((double) size / 1073741824) + "GB";
    }
}
