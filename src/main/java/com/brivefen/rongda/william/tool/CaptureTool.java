/*
 * Launches the camera for a fragment, which writes the photo through the app's FileProvider into a
 * timestamp-named JPEG in the app's external pictures folder. capture must run before getImagePath
 * returns anything. The fragment reads the path back in onActivityResult for request code 2.
 */
package com.brivefen.rongda.william.tool;

import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 拍照：照片存入应用的图片目录，结果（请求码2）交回fragment，路径由getImagePath取得
 */
public class CaptureTool {
    private final Fragment fragment;
    private String imagePath;

    public CaptureTool(Fragment fragment) {
        this.fragment = fragment;
    }

    public void capture() {
        File file = new File(fragment.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                System.currentTimeMillis() + ".jpg");
        // Recorded before the camera starts, because the caller finds the photo at this path once
        // the camera returns.
        imagePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(fragment.getContext(),
                fragment.getContext().getPackageName() + ".fileprovider", file));
        // Write permission lets the camera app store the photo at the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, 2);
    }

    public String getImagePath() {
        return imagePath;
    }
}
