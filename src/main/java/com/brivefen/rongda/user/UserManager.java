/*
 * Keeps the signed-in user's session and profile, server-supplied URLs and a few app flags in the
 * shared-preferences store, all through one lazily built singleton. After login, saveLoginUserInfo
 * copies a LoginBean into about forty string keys in one batch write. The getters read those keys
 * back one by one. clearUserInfoData clears the login flags and writes empty strings over the same
 * fields. Setting the Wi-Fi flag also sends the new value on RxBus, so listeners learn of the
 * change.
 */
package com.brivefen.rongda.user;

import com.michaelflisar.rxbus2.RxBus;
import com.brivefen.rongda.YunXZApplication;
import com.brivefen.rongda.domain.login.LoginBean;
import com.brivefen.rongda.utils.AppSharePrefersManager;
import com.brivefen.rongda.william.ParamsDatas;

import java.util.HashMap;

public class UserManager {
    /**
     * Read once, when the singleton is built, so every method works on the same store instance
     * that YunXZApplication handed out at that moment.
     */
    private final AppSharePrefersManager mSharePresManager = YunXZApplication.getInstance().getSharedPres();

    /**
     * Returns the single instance; the holder class below is only initialised on the first call,
     * so the instance and its store are created then, not when UserManager is loaded.
     */
    public static UserManager getInstance() {
        return UserManagerHelper.INSTANCE;
    }

    /**
     * The JVM runs class initialisation once and under a lock, so INSTANCE is built exactly once
     * even if several threads call getInstance at the same time.
     */
    private static class UserManagerHelper {
        private static final UserManager INSTANCE = new UserManager();
    }

    private UserManager() {
    }

    /**
     * 从sharepreference中获取的key及Value
     */
    private static final String KEY_IS_LOGIN = "isLogin";
    /**
     * A separate login flag for the HX chat account, so the app login and the chat login can
     * differ; clearUserInfoData sets both to false.
     */
    private static final String KEY_HX_IS_LOGIN = "HXisLogin";
    private static final String KEY_MD5 = "md5";
    /**
     * Holds the userName argument passed to saveLoginUserInfo and is read by getLoginName, while
     * KEY_NAME holds the display name from the user info.
     */
    private static final String KEY_USERNAME = "username";
    private static final String KEY_USERID = "userid";
    private static final String KEY_PWD = "pwd";
    private static final String KEY_BUCKET_NAME = "bucketName";
    private static final String KEY_HX_USERNAME = "hx_username";
    private static final String KEY_HX_PWD = "hx_password";
    private static final String KEY_IS_ONE_FILE = "isOneFile";
    private static final String KEY_IS_ONE_WELCOME = "isOneWelcome1009";
    private static final String KEY_YXZ_WEB = "yxz_web";
    private static final String KEY_NAME = "name";
    private static final String KEY_CLOUDHOME_PROJ_ID = "cloudhome_proj_id";
    private static final String KEY_CLOUDHOME_PROJ_NUMBER = "cloudhome_proj_number";
    private static final String KEY_CLOUDHOME_PI_NUMBER = "cloudhome_pi_number";
    private static final String KEY_GLOBAL_OSS_ROOTDIR = "global_oss_rootdir";
    private static final String KEY_SEX = "sex";
    private static final String KEY_COMPANY = "company";
    private static final String KEY_DEPT = "dept";
    private static final String KEY_JOB = "job";
    private static final String KEY_USER_IMG = "user_img";
    private static final String KEY_CREATE_DATE = "create_date";
    private static final String KEY_REMARKS = "remarks";
    private static final String KEY_DEL_FLAG = "del_flag";
    private static final String KEY_PWD_ERRORNUM = "pwd_errorNum";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_PHONE = "phone";
    /**
     * Different from KEY_USERID: that key takes loginBean.getUserid() and is what getUserId
     * returns, while this one takes getUserinfo().getUser_id().
     */
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_HX_IM_APIURL = "hx_im_apiurl";
    private static final String KEY_ON_OFF_LINE_SERVER = "ON_OFF_LINE_SERVER";
    private static final String KEY_USER_REGISTER = "userRegister";
    private static final String KEY_USER_CENTER_PAGE = "crm_userCenterPage";
    /**
     * Differs from KEY_USER_CENTER_PAGE only in case; preference keys are case-sensitive, so the
     * two are stored as separate entries with values from different LoginBean getters.
     */
    private static final String KEY_USER_CENTER_PAGES = "CRM_UserCenterPage";
    private static final String KEY_DMS_TOKEN = "rd_dms_token";
    private static final String KEY_CREATE_BY = "create_by";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_KEY_OSS_URL = "ossUrl";
    private static final String KEY_VIEW_URL = "viewUrl";
    private static final String KEY_VALID_FLAG = "valid_flag";
    private static final String KEY_IS_SHOW_DIALOG = "key_is_show_dialog";
    private static final String KEY_KEY_OSS_RESOURCES_URL = "ossResourcesUrl";
    private static final String KEY_MAIN_BUCKET_URL = "main_bucket_url";
    private static final String KEY_APP_PUSH_MESSAGE = "app_push_message";
    private static final String KEY_IS_WIFI = "key_is_wifi";
    private static final String NEWBIEGUIDECHAT = "NewbieGuideChat";
    private static final String KEY_PAY_CODE = "getpaycode";
    private static final String KEY_PAY_URL = "getpayurl";

    /**
     * 阿里云OSS相关
     */
    private static final String KEY_OSS_VOICE_URL = "ossVoiceUrl";
    /**
     * Public, unlike the other keys, so code outside this class can refer to the same preference
     * entries.
     */
    public static final String KEY_OSS_IMAGE_URL = "ossImageUrl";
    public static final String KEY_OSS_CHATMSG_IMAGEURL = "ossChatMsgImageUrl";


    //获取充值 跳转链接
    public String getPayCode () {
        // Filled by saveLoginUserInfo from getGetpaycode and set to empty by clearUserInfo.
        return mSharePresManager.getString(KEY_PAY_CODE);
    }

    public String getPayUrl () {
        return mSharePresManager.getString(KEY_PAY_URL);
    }
    //保存网络状态
    public void setIsWifi(boolean isWifi) {
        // The value is sent on RxBus before it is saved, keyed by the ordinal of the isWiFi enum
        // constant, so subscribers must listen with that same numeric key.
        RxBus.get().withKey(ParamsDatas.RxBusKey.isWiFi.ordinal()).send(isWifi);
        mSharePresManager.save(KEY_IS_WIFI, isWifi);
    }
    //获取网络状态
    public boolean getIsWifi() {
        return mSharePresManager.getBoolean(KEY_IS_WIFI);
    }

    //获取用户是否第一次进入聊天
    public String getNewbieGuideChat() {
        // Returns whatever setNewbieGuideChat stored, which is the key name itself.
        return mSharePresManager.getString(NEWBIEGUIDECHAT);
    }

    /**
     * Saves the key name as its own value, so after one call the getter returns "NewbieGuideChat"
     * instead of whatever was there before.
     */
    public void setNewbieGuideChat() {
        mSharePresManager.save(NEWBIEGUIDECHAT, NEWBIEGUIDECHAT);
    }

    /**
     * Token saved from getRd_dms_token at login and set to empty by clearUserInfo.
     */
    public String getToken() {
        return mSharePresManager.getString(KEY_DMS_TOKEN);
    }

    public String getUserId() {
        return mSharePresManager.getString(KEY_USERID);
    }

    /**
     * Reads KEY_NAME, the profile name from the user info or the latest setName, not the name the
     * user typed to log in.
     */
    public String getUserName() {
        return mSharePresManager.getString(KEY_NAME);
    }

    public String getUserImg() {
        return mSharePresManager.getString(KEY_USER_IMG);
    }

    public String getLoginName() {
        return mSharePresManager.getString(KEY_USERNAME);
    }

    public String getKeyOssUrl() {
        return mSharePresManager.getString(KEY_KEY_OSS_URL);
    }

    public void setKeyOssUrl() {
        // Takes no argument and always writes an empty string over the stored OSS URL.
        mSharePresManager.save(KEY_KEY_OSS_URL, "");
    }

    public void setShowDialog(boolean isShowDialog) {
        mSharePresManager.save(KEY_IS_SHOW_DIALOG, isShowDialog);
    }

    public boolean getShowDialog() {
        return mSharePresManager.getBoolean(KEY_IS_SHOW_DIALOG);
    }

    public String getKeyGlobalOssRootdir() {
        return mSharePresManager.getString(KEY_GLOBAL_OSS_ROOTDIR);
    }

    public String getPwd() {
        return mSharePresManager.getString(KEY_PWD);
    }

    public String getOSSImageUrl() {
        return mSharePresManager.getString(KEY_OSS_IMAGE_URL);
    }

    public String getOSSBucketName() {
        return mSharePresManager.getString(KEY_BUCKET_NAME);
    }

    //清除用户数据
    public void clearUserInfoData() {
        //保存登录状态
        saveLogin(false);
        // Order: the login flag is set to false first, then the profile fields are set to empty,
        // then the HX login flag is set to false.
        clearUserInfo();
        saveHXLogin(false);
    }

    public String getHX_UserName(){
        return mSharePresManager.getString(KEY_HX_USERNAME);
    }

    public String getHX_pwd(){
        return mSharePresManager.getString(KEY_HX_PWD);
    }

    public String getOssChatMsgImageUrl(){
        return mSharePresManager.getString(KEY_OSS_CHATMSG_IMAGEURL);
    }

    //保存第一次安装欢迎页
    public void saveWelcome(boolean isWelcome) {
        mSharePresManager.save(KEY_IS_ONE_WELCOME, isWelcome);
    }

    public boolean getWelcome() {
        return mSharePresManager.getBoolean(KEY_IS_ONE_WELCOME);
    }



    //保存 开启通知栏
    public void saveNotification(boolean notification) {
        // Uses a literal key that clearUserInfo does not touch, so this setting survives a logout.
        mSharePresManager.save("Notification", notification);
    }

    public boolean getNotification() {
        return mSharePresManager.getBoolean("Notification");
    }



    //保存 file
    public void saveFile(boolean isFile) {
        mSharePresManager.save(KEY_IS_ONE_FILE, isFile);
    }

    public boolean getFile() {
        return mSharePresManager.getBoolean(KEY_IS_ONE_FILE);
    }


    //保存登录状态
    public void saveLogin(boolean isLogin) {
        // saveLoginUserInfo never writes this flag, so a successful login needs its own
        // saveLogin(true) call.
        mSharePresManager.save(KEY_IS_LOGIN, isLogin);
    }

    public boolean getLogin() {
        return mSharePresManager.getBoolean(KEY_IS_LOGIN);
    }

    //保存全缓存的key
    public void saveFullCacheKey(String key) {
        // Also a literal key outside clearUserInfo, so it is kept across logouts.
        mSharePresManager.save("FULLCACHEKEY", key);
    }
    public String getFullCacheKey() {
        return mSharePresManager.getString("FULLCACHEKEY");
    }

    //保存环信登录状态
    public void saveHXLogin(boolean isLogin) {
        mSharePresManager.save(KEY_HX_IS_LOGIN, isLogin);
    }

    public boolean getHXLogin() {
        return mSharePresManager.getBoolean(KEY_HX_IS_LOGIN);
    }

    //清除用户
    public void clearUserInfo() {
        // Writes an empty string to each key that saveLoginUserInfo fills, apart from KEY_USERNAME
        // and KEY_PAY_URL, which keep their values.
        HashMap<String, String> data = new HashMap<>();
        data.put(KEY_PWD, "");
        data.put(KEY_HX_USERNAME, "");
        data.put(KEY_HX_PWD, "");
        data.put(KEY_USERID, "");
        data.put(KEY_DMS_TOKEN, "");
        data.put(KEY_YXZ_WEB, "");
        data.put(KEY_USER_CENTER_PAGES, "");
        data.put(KEY_BUCKET_NAME, "");
        data.put(KEY_PAY_CODE, "");
        data.put(KEY_USER_REGISTER, "");
        data.put(KEY_OSS_CHATMSG_IMAGEURL, "");
        data.put(KEY_MAIN_BUCKET_URL, "");
        data.put(KEY_ON_OFF_LINE_SERVER, "");
        data.put(KEY_OSS_IMAGE_URL, "");
        data.put(KEY_KEY_OSS_URL, "");
        data.put(KEY_GLOBAL_OSS_ROOTDIR, "");
        data.put(KEY_USER_CENTER_PAGE, "");
        data.put(KEY_HX_IM_APIURL, "");
        data.put(KEY_CLOUDHOME_PROJ_ID, "");
        data.put(KEY_CLOUDHOME_PROJ_NUMBER, "");
        data.put(KEY_OSS_VOICE_URL, "");
        data.put(KEY_KEY_OSS_RESOURCES_URL, "");
        data.put(KEY_CLOUDHOME_PI_NUMBER, "");
        data.put(KEY_VIEW_URL, "");
        data.put(KEY_USER_ID, "");
        data.put(KEY_EMAIL, "");
        data.put(KEY_PASSWORD, "");
        data.put(KEY_NAME, "");
        data.put(KEY_SEX, "");
        data.put(KEY_PHONE, "");
        data.put(KEY_COMPANY, "");
        data.put(KEY_DEPT, "");
        data.put(KEY_JOB, "");
        data.put(KEY_VALID_FLAG, "");
        data.put(KEY_MD5, "");
        data.put(KEY_USER_IMG, "");
        data.put(KEY_CREATE_BY, "");
        data.put(KEY_CREATE_DATE, "");
        data.put(KEY_REMARKS, "");
        data.put(KEY_DEL_FLAG, "");
        data.put(KEY_PWD_ERRORNUM, "");
        // All the empty strings go to the store in one batch call.
        mSharePresManager.putStringHashMap(data);
        // After the wipe, the three notification flags are set back to true, so the next user
        // starts with chat, file and member notifications on.
        mSharePresManager.save(CHAT_NEWMSG_NOTIFY, true);
        mSharePresManager.save(FILE_NOTIFY, true);
        mSharePresManager.save(MEMBER_NOTIFY, true);
    }
    /**
     * Declared after clearUserInfo but still usable there, because Java resolves static fields
     * regardless of where they appear in the class.
     */
    private static final String CHAT_NEWMSG_NOTIFY = "new_msg_notifyation";
    private static final String FILE_NOTIFY = "file_notifyation";
    private static final String MEMBER_NOTIFY = "member_notifyation";

    //保存用户信息
    public void setName(String name) {
        // These setters change single profile fields after login; clearUserInfo sets each of them
        // back to empty.
        mSharePresManager.save(KEY_NAME, name);
    }
    public void setSex(String sex) {
        mSharePresManager.save(KEY_SEX, sex);
    }
    public void setCompany(String company) {
        mSharePresManager.save(KEY_COMPANY, company);
    }
    public void setDept(String dept) {
        mSharePresManager.save(KEY_DEPT, dept);
    }
    public void setJob(String job) {
        mSharePresManager.save(KEY_JOB, job);
    }
    public void setUserImg(String user_img) {
        mSharePresManager.save(KEY_USER_IMG, user_img);
    }
    /**
     * 手机接收到的信息保存
     */
    public void savePushMessageData(String pushData) {
        // Stores the raw push payload as one string; a new call replaces the previous message, and
        // clearUserInfo leaves it in place.
        mSharePresManager.save(KEY_APP_PUSH_MESSAGE, pushData);
    }
    //获取
    public String getPushMessageData(){
      return  mSharePresManager.getString(KEY_APP_PUSH_MESSAGE);
    }


    //保存用户信息
    public void saveLoginUserInfo(LoginBean loginBean,String userName,String pwd) {
        // Gathers every value into a local map and writes nothing until the end, so an exception
        // while reading the bean leaves the stored values unchanged.
        HashMap<String, String> data = new HashMap<>();
        data.put(KEY_USERNAME, userName);
        data.put(KEY_PWD, pwd);
        data.put(KEY_HX_USERNAME, loginBean.getHx_username());
        data.put(KEY_HX_PWD, loginBean.getHx_password());
        data.put(KEY_USERID, loginBean.getUserid());
        data.put(KEY_DMS_TOKEN, loginBean.getRd_dms_token());


        data.put(KEY_YXZ_WEB, loginBean.getYxz_web());
        data.put(KEY_USER_CENTER_PAGES, loginBean.getCrm_userCenterPage());
        data.put(KEY_BUCKET_NAME, loginBean.getBucketName());
        // This block calls getYxz_global_constant() again for each value, and the user-info block
        // below does the same with getUserinfo(); every call must return a non-null object, or the
        // method throws before the write.
        data.put(KEY_USER_REGISTER, loginBean.getYxz_global_constant().getUserRegister());
        data.put(KEY_OSS_CHATMSG_IMAGEURL, loginBean.getYxz_global_constant().getOssChatMsgImageUrl());
        data.put(KEY_MAIN_BUCKET_URL, loginBean.getYxz_global_constant().getMain_bucket_url());
        data.put(KEY_ON_OFF_LINE_SERVER, loginBean.getYxz_global_constant().getON_OFF_LINE_SERVER());
        data.put(KEY_OSS_IMAGE_URL, loginBean.getYxz_global_constant().getOssImageUrl());
        data.put(KEY_KEY_OSS_URL, loginBean.getYxz_global_constant().getOssUrl());
        data.put(KEY_GLOBAL_OSS_ROOTDIR, loginBean.getYxz_global_constant().getGlobal_oss_rootdir());
        data.put(KEY_USER_CENTER_PAGE, loginBean.getYxz_global_constant().getCRM_UserCenterPage());
        data.put(KEY_HX_IM_APIURL, loginBean.getYxz_global_constant().getHx_im_apiurl());
        data.put(KEY_CLOUDHOME_PROJ_ID, loginBean.getYxz_global_constant().getCloudhome_proj_id());
        data.put(KEY_CLOUDHOME_PROJ_NUMBER, loginBean.getYxz_global_constant().getCloudhome_proj_number());
        data.put(KEY_OSS_VOICE_URL, loginBean.getYxz_global_constant().getOssVoiceUrl());
        data.put(KEY_KEY_OSS_RESOURCES_URL, loginBean.getYxz_global_constant().getOssResourcesUrl());
        data.put(KEY_CLOUDHOME_PI_NUMBER, loginBean.getYxz_global_constant().getCloudhome_pi_number());
        data.put(KEY_VIEW_URL, loginBean.getYxz_global_constant().getViewUrl());

        data.put(KEY_USER_ID, loginBean.getUserinfo().getUser_id());
        // Email, phone, md5, create_by and remarks are turned into text with toString(), with null
        // mapped to an empty string; the other user-info values are stored as returned.
        data.put(KEY_EMAIL, loginBean.getUserinfo().getEmail()==null?"":loginBean.getUserinfo().getEmail().toString());
        data.put(KEY_PASSWORD, loginBean.getUserinfo().getPassword());
        data.put(KEY_NAME, loginBean.getUserinfo().getName());
        data.put(KEY_SEX, loginBean.getUserinfo().getSex());
        data.put(KEY_PHONE, loginBean.getUserinfo().getPhone()==null?"":loginBean.getUserinfo().getPhone().toString());
        data.put(KEY_COMPANY, loginBean.getUserinfo().getCompany());
        data.put(KEY_DEPT, loginBean.getUserinfo().getDept());
        data.put(KEY_JOB, loginBean.getUserinfo().getJob());
        data.put(KEY_VALID_FLAG, loginBean.getUserinfo().getValid_flag());
        data.put(KEY_MD5, loginBean.getUserinfo().getMd5()==null?"":loginBean.getUserinfo().getMd5().toString());
        data.put(KEY_USER_IMG, loginBean.getUserinfo().getUser_img());
        data.put(KEY_CREATE_BY, loginBean.getUserinfo().getCreate_by()==null?"":loginBean.getUserinfo().getCreate_by().toString());
        data.put(KEY_CREATE_DATE, loginBean.getUserinfo().getCreate_date());
        data.put(KEY_REMARKS, loginBean.getUserinfo().getRemarks()==null?"":loginBean.getUserinfo().getRemarks().toString());
        data.put(KEY_DEL_FLAG, loginBean.getUserinfo().getDel_flag());
        // Both branches give the decimal text of the count, for example 0 → "0" and 3 → "" + 3 →
        // "3".
        data.put(KEY_PWD_ERRORNUM, loginBean.getUserinfo().getPwd_errorNum()==0?"0":"" + loginBean.getUserinfo().getPwd_errorNum());
        // The pay URL saved here is not in clearUserInfo's list, so getPayUrl still returns it
        // after a logout.
        data.put(KEY_PAY_CODE, loginBean.getGetpaycode());
        data.put(KEY_PAY_URL, loginBean.getGetpayurl());




        // One batch write for every login field, the same store call that clearUserInfo uses to
        // set them to empty.
        mSharePresManager.putStringHashMap(data);
    }


}
