/*
 * Static helpers for starting activities. Both goTo variants copy every map entry into the Intent
 * as an extra; one starts plainly from a Context, the other delivers a result to a fragment.
 * goToPhotos opens the system picker on external images.
 */
package com.brivefen.rongda.william.tool;

import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.util.Map;

/**
 * 带参数跳转页面
 */
public class IntentTool {

    public static void goTo(Context context, Map<String, String> params, Class<?> cls) {
        context.startActivity(putExtras(new Intent(context, cls), params));
    }

    //打开页面，结果交回fragment的onActivityResult
    public static void goTo(Fragment fragment, Map<String, String> params, Class<?> cls, int requestCode) {
        fragment.startActivityForResult(putExtras(new Intent(fragment.getContext(), cls), params), requestCode);
    }

    //从相册选一张图片
    public static void goToPhotos(Fragment fragment, int requestCode) {
        // ACTION_PICK on the external images collection returns a content Uri, which
        // AlbumTool.getRealFilePath can turn into a path.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        fragment.startActivityForResult(intent, requestCode);
    }

    private static Intent putExtras(Intent intent, Map<String, String> params) {
        // Each entry becomes a String extra, so receivers must read it with getStringExtra.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        return intent;
    }
}
