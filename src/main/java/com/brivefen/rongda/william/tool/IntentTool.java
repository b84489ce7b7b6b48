package com.brivefen.rongda.william.tool;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * 带参数跳转页面
 */
public class IntentTool {

    public static void goTo(Context context, Map<String, String> params, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        context.startActivity(intent);
    }
}
