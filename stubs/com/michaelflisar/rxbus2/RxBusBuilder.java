// Stand-in for RxBus2 0.1 (com.michaelflisar.rxbus2), not served by Maven Central: subscribes to one
// (event class, key) and, when bound, registers the Disposable with RxDisposableManager.
package com.michaelflisar.rxbus2;

import com.michaelflisar.rxbus2.exceptions.RxBusKeyIsNullException;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Setters fill the fields that subscribe reads; with no withKey the key stays null, so only sends
 * without a key reach it.
 */
public class RxBusBuilder<T> {
    private final Class<T> eventClass;
    private Object key;
    private Object bound;

    private RxBusBuilder(Class<T> eventClass) {
        this.eventClass = eventClass;
    }

    public static <T> RxBusBuilder<T> create(Class<T> eventClass) {
        return new RxBusBuilder<>(eventClass);
    }

    public RxBusBuilder<T> withKey(Integer key) {
        RxBusKeyIsNullException.checkKey(key);
        this.key = key;
        return this;
    }

    public RxBusBuilder<T> withKey(String key) {
        RxBusKeyIsNullException.checkKey(key);
        this.key = key;
        return this;
    }

    public RxBusBuilder<T> withBound(Object bound) {
        this.bound = bound;
        return this;
    }

    public Disposable subscribe(Consumer<T> onNext) {
        Disposable disposable = RxBus.subject(eventClass, key).cast(eventClass).subscribe(onNext);
        if (bound != null)
            RxDisposableManager.addDisposable(bound, disposable);
        return disposable;
    }
}
