/*
 * Formats a byte count as a readable size string by delegating to
 * LongToStringDates.FormatFileSize.
 */
package com.brivefen.rongda.william.tool;

import com.brivefen.rongda.utils.LongToStringDates;

/**
 * 文件大小格式化
 */
public class CacheTool {

    public static String getFormatSize(long size) {
        return LongToStringDates.FormatFileSize(size);
    }
}
