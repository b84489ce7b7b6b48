// Stand-in for RxBus2 0.1 (com.michaelflisar.rxbus2), not served by Maven Central: events keyed by
// (event class, key) go through one RxJava 2 PublishSubject each, delivered on the sender's thread.
package com.michaelflisar.rxbus2;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static final Map<List<Object>, Subject<Object>> SUBJECTS = new ConcurrentHashMap<>();

    public static RxBusSenderBuilder get() {
        return new RxBusSenderBuilder();
    }

    static Subject<Object> subject(Class<?> eventClass, Object key) {
        List<Object> id = Arrays.asList(eventClass, key);
        Subject<Object> subject = SUBJECTS.get(id);
        if (subject == null) {
            SUBJECTS.putIfAbsent(id, PublishSubject.create().toSerialized());
            subject = SUBJECTS.get(id);
        }
        return subject;
    }
}
