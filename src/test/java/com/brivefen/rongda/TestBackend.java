package com.brivefen.rongda;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivefen.rongda.activity.MainActivity;
import com.brivefen.rongda.activity.SplashActivity;
import com.brivefen.rongda.domain.login.LoginBean;
import com.brivefen.rongda.user.UserManager;

import backend.BackendServer;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.function.Supplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The backend stand-in for tests: one per test JVM, on the free port Maven reserves as rongda.base_url (pom.xml), so
 * Contacts reads it whichever test loads it first. start() also resets it to its data file and gives the test a new EventBus.
 */
public final class TestBackend {
    private static BackendServer server;

    public static synchronized BackendServer start() throws IOException {
        // EventBus's default instance outlives the test, but Robolectric empties the main looper between tests: a
        // message its main-thread poster sent and lost would hold back every later delivery, so each test starts anew
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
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
        UserManager.getInstance().saveLoginUserInfo(bean, userId, "123456");
        UserManager.getInstance().saveLogin(true);
    }

    /** A request of a user's app (the chat page's, another user's) to the backend: its token, then the form's names and values. */
    public static JSONObject post(String token, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder().add("rd_dms_token", token);
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "entrance").post(form.build()).build()).execute()) {
            return JSON.parseObject(answer.body().string());
        }
    }

    /**
     * A start with the user's stored login, as Android starts the app: the splash logs in to Easemob, the home page
     * registers the message listener and loads; the test closes the home page.
     */
    public static ActivityController<MainActivity> startedAs(String userId, String token) throws InterruptedException {
        loggedInAs(userId, token);
        UserManager.getInstance().saveFullCacheKey("");
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> !UserManager.getInstance().getFullCacheKey().isEmpty());
        return main;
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
