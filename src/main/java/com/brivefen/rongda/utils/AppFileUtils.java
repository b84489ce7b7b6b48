/*
 * Writes a Bitmap as a PNG into the app's cache so that share code can pass a file path.
 */
package com.brivefen.rongda.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.brivefen.rongda.YunXZApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 应用文件
 */
public class AppFileUtils {

    /**
     * 保存分享用的缩略图，返回文件路径（失败时为null）
     */
    public static String saveShareBitmap(Bitmap bitmap) {
        Context context = YunXZApplication.getContext();
        // Falls back to the internal cache when external storage is unavailable.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The file name is fixed, so each call overwrites the previous image.
        File file = new File(dir, "share_icon.png");
        // try-with-resources closes the stream on both the success and the failure path.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
