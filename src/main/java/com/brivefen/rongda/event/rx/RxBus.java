/*
 * Acts as a singleton event bus. post pushes any object into one shared processor, and toFlowable
 * returns only the items of the requested type, so a subscriber sees only posts made after it
 * subscribes.
 */
package com.brivefen.rongda.event.rx;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * 事件总线：post发送事件，toFlowable按类型接收
 */
public class RxBus {
    /**
     * toSerialized lets post be called from several threads while keeping the processor's
     * one-at-a-time onNext rule.
     */
    private final FlowableProcessor<Object> mBus = PublishProcessor.create().toSerialized();

    private RxBus() {
    }

    public static RxBus getDefault() {
        return RxBusHolder.INSTANCE;
    }

    private static class RxBusHolder {
        private static final RxBus INSTANCE = new RxBus();
    }

    public void post(Object o) {
        mBus.onNext(o);
    }

    public <T> Flowable<T> toFlowable(Class<T> tClass) {
        return mBus.ofType(tClass);
    }
}
