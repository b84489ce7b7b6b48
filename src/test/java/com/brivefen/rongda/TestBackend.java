package com.brivefen.rongda;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import java.io.IOException;
import java.net.URI;
import java.util.function.Supplier;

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

    /** Runs the main looper until the answer is neither null nor false (an answer from the server), 5 s at most. */
    public static <T> T await(Supplier<T> answer) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = answer.get();
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
        }
        throw new AssertionError("no answer within 5 s");
    }
}
