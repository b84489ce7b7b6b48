package com.brivefen.rongda;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.brivefen.rongda.activity.MainActivity;
import com.brivefen.rongda.domain.login.LoginBean;
import com.brivefen.rongda.user.UserManager;

import backend.BackendServer;

import java.io.IOException;
import java.net.URI;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The backend stand-in for tests: one per test JVM, on the free port Maven reserves as rongda.base_url (pom.xml), so
 * Contacts reads it whichever test loads it first. start() also resets it to its data file.
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer start() throws IOException {
        if (server == null) {
            String url = System.getProperty("rongda.base_url");
            server = BackendServer.start(url == null ? 0 : URI.create(url).getPort());
            System.setProperty("rongda.base_url", server.baseUrl());
        }
        server.reset();
        return server;
    }

    /** Stores a login for the user with the backend's token and Easemob name, as the login screen does. */
    public static void loggedInAs(String userId, String token) {
        LoginBean bean = JSON.parseObject("{userid:'" + userId + "',rd_dms_token:'" + token + "',hx_username:'" + userId
                + "',hx_password:'123456',yxz_global_constant:{},userinfo:{user_id:'" + userId + "'}}", LoginBean.class);
        UserManager.getInstance().saveLoginUserInfo(bean, userId, "");
        UserManager.getInstance().saveLogin(true);
    }

    /** The home page's full load for the user logged in, as after a login: it caches the user's data (users, groups, projects, roles, red dots). */
    public static void homeLoad() throws InterruptedException {
        UserManager.getInstance().saveFullCacheKey("");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !UserManager.getInstance().getFullCacheKey().isEmpty());
        home.pause().stop().destroy();
    }

    /** Runs the main looper until the answer is neither null nor false (an answer from the server), 30 s at most: a slow machine takes longer. */
    public static <T> T await(Supplier<T> answer) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = answer.get();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
        }
        throw new AssertionError("no answer within 30 s");
    }
}
