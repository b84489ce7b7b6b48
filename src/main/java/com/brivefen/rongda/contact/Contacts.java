/*
 * Holds shared request URLs and network-type codes, and builds image-viewing URLs from the user's
 * storage prefix plus the screen size. Static fields initialize in the order written, so every URL
 * built from another field must be declared after that field.
 */
package com.brivefen.rongda.contact;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.brivefen.rongda.user.UserManager;

public class Contacts {

    private static String BASE_LOGIN_URL = "https://login.example:9080/app/common?";
    //验证码
    public static String CODE_URL = BASE_LOGIN_URL + "trade_code=getValidCode";
    //注册
    public static String REGISTER_URL = BASE_LOGIN_URL + "trade_code=regist";
    //重置密码
    public static String RESET_PWD_URL = BASE_LOGIN_URL + "trade_code=resetPwd";

    /**
     * The value can be overridden by the system property rongda.base_url. It is read only once,
     * when the class loads, so setting the property later has no effect on any of the derived
     * URLs.
     */
    public static String BASE_URL = System.getProperty("rongda.base_url", "https://app.example:19000/");
    public static String CHAT_BASE_URL = BASE_URL + "entrance";

    public static int NETWORK_CLASS_UNKNOWN = 0;
    public static int NETWORK_WIFI = 1;
    public static int NETWORK_CLASS_2_G = 2;
    public static int NETWORK_CLASS_3_G = 3;
    public static int NETWORK_CLASS_4_G = 4;

    public static String LOGIN_TYPE = "android";
    //检查版本更新
    public static String VERSION_URL = BASE_URL + "getappversion";
    public static String CREATE_PAGE_URL = BASE_URL + "entrance?";
    //更新用户信息（token 在类加载时取得）
    public static String UPDATE_USER_URL = CREATE_PAGE_URL + "rd_dms_token=" + getToken() + "&login_type=" + LOGIN_TYPE + "&" + getUrl("UserModel", "updateUser");

    /**
     * Puts the method before the name, which is the reverse of the parameter order. For example,
     * ("A","b") gives "rd_dms_method=b&rd_dms_name=A&".
     */
    private static String getUrl(String rd_dms_name, String rd_dms_method) {
        StringBuilder sb = new StringBuilder();
        sb.append("rd_dms_method=");
        sb.append(rd_dms_method);
        sb.append("&rd_dms_name=");
        sb.append(rd_dms_name);
        sb.append("&");
        return sb.toString();
    }

    private static String getToken() {
        return UserManager.getInstance().getToken();
    }

    public static final String ENTRANCE = "entrance";
    public static final String data = "datas";

    /**
     * Joins the stored prefix, the path, "/", rev, ".", doc_type and the resize query. For
     * example, path "a", rev "3" and type "png" give prefix+"a/3.png?x-oss-process=...".
     */
    public static String getImageLookUrl(String path, String rev, String doc_type, Activity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append(UserManager.getInstance().getKeyOssUrl());
        sb.append(path);
        sb.append("/");
        sb.append(rev);
        sb.append(".");
        sb.append(doc_type);
        sb.append(getDisPlayMetrics(activity));
        return sb.toString();
    }

    /**
     * Reads the default display's current pixel size, so rotating the device swaps the two values.
     * A 1080x1920 portrait screen yields "?x-oss-process=image/resize,m_mfit,h_1920,w_1080".
     */
    public static String getDisPlayMetrics(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = activity.getWindowManager();
        wm.getDefaultDisplay().getMetrics(metric);
        int mWidth = metric.widthPixels;     // 屏幕宽度（像素）
        int mHeight = metric.heightPixels;   // 屏幕高度（像素）
        StringBuilder sb = new StringBuilder();
        sb.append("?x-oss-process=image/resize,m_mfit,h_");
        sb.append(mHeight);
        sb.append(",w_");
        sb.append(mWidth);
        return sb.toString();
    }
}
