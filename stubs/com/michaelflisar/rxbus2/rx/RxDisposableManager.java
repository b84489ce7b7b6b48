// Stand-in for RxBus2 0.1 (com.michaelflisar.rxbus2.rx), not served by Maven Central: keeps the
// subscriptions bound to an object and disposes them all on unsubscribe(object).
package com.michaelflisar.rxbus2.rx;

import java.util.IdentityHashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxDisposableManager {
    private static final Map<Object, CompositeDisposable> BOUND = new IdentityHashMap<>();

    public static synchronized void addDisposable(Object bound, Disposable disposable) {
        CompositeDisposable disposables = BOUND.get(bound);
        if (disposables == null)
            BOUND.put(bound, disposables = new CompositeDisposable());
        disposables.add(disposable);
    }

    public static synchronized void unsubscribe(Object bound) {
        CompositeDisposable disposables = BOUND.remove(bound);
        if (disposables != null)
            disposables.dispose();
    }
}
