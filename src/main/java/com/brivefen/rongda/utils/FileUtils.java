/*
 * Extracts the last path segment and the text after the last dot.
 */
package com.brivefen.rongda.utils;

import android.text.TextUtils;

/**
 * 文件名、后缀名
 */
public class FileUtils {

    /**
     * 路径的最后一段（文件名）
     */
    public static String getExtensionFileName(String path) {
        // With no slash, lastIndexOf gives -1, so the whole path is returned.
        return TextUtils.isEmpty(path) ? "" : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 最后一个"."之后的后缀名，没有时为""
     */
    public static String getExtensionName(String fileName) {
        int dot = TextUtils.isEmpty(fileName) ? -1 : fileName.lastIndexOf('.');
        // "a.tar.gz" gives "gz", and "name." gives "".
        return dot > -1 ? fileName.substring(dot + 1) : "";
    }
}
