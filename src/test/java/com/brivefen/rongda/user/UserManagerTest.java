package com.brivefen.rongda.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.brivefen.rongda.domain.login.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {

    @Test
    public void loginIsStoredAndLogoutClearsIt() {
        LoginBean login = JSON.parseObject("{'hx_username':'hx7','hx_password':'hxpwd','userid':'7','rd_dms_token':'tk',"
                + "'bucketName':'bucket','getpayurl':'http://pay',"
                + "'yxz_global_constant':{'ossUrl':'http://oss','global_oss_rootdir':'root/','ossImageUrl':'http://img'},"
                + "'userinfo':{'user_id':'7','name':'张三','phone':13800000000,'pwd_errorNum':2}}", LoginBean.class);
        UserManager manager = UserManager.getInstance();
        manager.saveLoginUserInfo(login, "zhangsan", "secret");
        manager.saveLogin(true);

        assertTrue(manager.getLogin());
        assertEquals("7", manager.getUserId());
        assertEquals("tk", manager.getToken());
        assertEquals("hx7", manager.getHX_UserName());
        assertEquals("bucket", manager.getOSSBucketName());
        assertEquals("http://oss", manager.getKeyOssUrl());
        assertEquals("root/", manager.getKeyGlobalOssRootdir());
        assertEquals("http://img", manager.getOSSImageUrl());
        assertEquals("张三", manager.getUserName());
        assertEquals("http://pay", manager.getPayUrl());

        manager.clearUserInfoData();
        assertFalse(manager.getLogin());
        assertFalse(manager.getHXLogin());
        assertEquals("", manager.getUserId());
        assertEquals("", manager.getToken());
        assertEquals("", manager.getKeyOssUrl());
        assertEquals("zhangsan", manager.getLoginName()); // kept for the login form
    }
}
