// Stand-in for the Hyphenate/Easemob SDK (com.hyphenate), not served by Maven Central: the chat manager.
// It keeps the registered listeners. There is no push server: deliver(messages) stands in for it (a test or the
// backend stand-in calls it) and, as the SDK does, calls every listener's onMessageReceived on the SDK's own
// background thread, never the caller's or the main thread; it returns once they have handled the messages and
// hands a listener's failure back to the caller.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final ExecutorService callbackThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "EMChatManager-callback");
        t.setDaemon(true);
        return t;
    });

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void deliver(List<EMMessage> messages) {
        try {
            callbackThread.submit(() -> {
                for (EMMessageListener listener : listeners) {
                    listener.onMessageReceived(messages);
                }
            }).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new IllegalStateException("listener failed", e.getCause());
        }
    }
}
