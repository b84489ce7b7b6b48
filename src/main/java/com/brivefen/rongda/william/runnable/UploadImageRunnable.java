/*
 * Uploads one chat image to OSS synchronously on the calling thread and reports to the page
 * through a Handler. A random id goes out first as what 1 so the page can show a pending image.
 * After putObject succeeds, the message JSON built from the constructor fields is sent as what 2.
 * Any exception during the upload sends what 4 and stops.
 */
package com.brivefen.rongda.william.runnable;

import android.os.Handler;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.brivefen.rongda.YunXZApplication;
import com.brivefen.rongda.contact.ParamsData;
import com.brivefen.rongda.user.UserManager;

import java.util.UUID;

/**
 * 发送聊天图片：what 1交给页面"图片发送中"的标识，图片传到OSS（rd_msgimg/标识.后缀）后
 * what 2交给页面要发送的图片消息（json，content为图片的objectKey），上传失败为what 4
 */
public class UploadImageRunnable implements Runnable {
    private final Handler handler;
    private final String pi_id;
    private final String proj_id;
    private final String file_id;
    private final String file_name;
    private final String imagePath;

    public UploadImageRunnable(Handler handler, String pi_id, String proj_id, String file_id, String file_name,
                               String imagePath) {
        this.handler = handler;
        this.pi_id = pi_id;
        this.proj_id = proj_id;
        this.file_id = file_id;
        this.file_name = file_name;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        // Dashes are stripped from the random UUID, leaving 32 hex characters used as both the
        // message id and the object file name.
        String id = UUID.randomUUID().toString().replace("-", "");
        // Keeps the extension of the local path, e.g. a local "b.jpg" gives "<prefix>/<id>.jpg".
        String objectKey = ParamsData.oss_msg_image_package + "/" + id + imagePath.substring(imagePath.lastIndexOf('.'));
        // Sent before the upload so the page can show the image as sending under this id; the what
        // 2 message carries the same id so the two can be matched.
        handler.obtainMessage(1, id).sendToTarget();
        try {
            OSSClient oss = new OSSClient(YunXZApplication.getContext(), UserManager.getInstance().getKeyOssUrl(),
                    new OSSPlainTextAKSKCredentialProvider(ParamsData.accessKeyId, ParamsData.accessKeySecret));
            oss.putObject(new PutObjectRequest(UserManager.getInstance().getOSSBucketName(), objectKey, imagePath));
        } catch (Exception e) {
            e.printStackTrace();
            handler.sendEmptyMessage(4);
            return;
        }
        // new JSONObject(true) keeps insertion order, so the keys come out in the order they are
        // put here.
        JSONObject message = new JSONObject(true);
        message.put("id", id);
        message.put("pi_id", pi_id);
        message.put("proj_id", proj_id);
        message.put("file_id", file_id);
        message.put("file_name", file_name);
        message.put("content", objectKey);
        handler.obtainMessage(2, message.toJSONString()).sendToTarget();
    }
}
