/*
 * Turns an image Uri, such as the one a gallery pick returns, into a file system path: any scheme
 * other than content uses the Uri's path, and content Uris are looked up in the MediaStore DATA
 * column.
 */
package com.brivefen.rongda.william.tool;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 相册图片的Uri转为文件路径
 */
public class AlbumTool {
    private final Context context;

    public AlbumTool(Context context) {
        this.context = context;
    }

    /**
     * 相册返回的图片的文件路径
     */
    public String handleImage(Intent data) {
        return getRealFilePath(context, data.getData());
    }

    /**
     * file://为其路径，content://为媒体库记录的文件路径（_data），查不到时为null
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // The query may return null; when it does not, the cursor is closed after the first row is
        // read.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }
}
