// Stand-in for the Hyphenate/Easemob SDK (com.hyphenate), not served by Maven Central: the chat manager.
// It keeps the registered listeners. There is no push server: deliver(messages) stands in for it (the backend
// stand-in pushes its chat and system messages through it, tests call it too). Only the messages sent to the user
// logged in (EMClient.login) reach this client: as the SDK does, it calls every listener's onMessageReceived with them
// on the SDK's own background thread, never the caller's or the main thread; it returns once they have handled the
// messages and hands a listener's failure back to the caller.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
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
        List<EMMessage> mine = new ArrayList<>();
        for (EMMessage message : messages) {
            if (message.getTo().equals(EMClient.getInstance().getCurrentUser())) {
                mine.add(message);
            }
        }
        if (mine.isEmpty()) {
            return;
        }
        try {
            callbackThread.submit(() -> {
                for (EMMessageListener listener : listeners) {
                    listener.onMessageReceived(mine);
                }
            }).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            throw new IllegalStateException("listener failed", e.getCause());
        }
    }
}
