// Stand-in for RxBus2 0.1 (com.michaelflisar.rxbus2), not served by Maven Central: sends one keyed event.
package com.michaelflisar.rxbus2;

import com.michaelflisar.rxbus2.exceptions.RxBusEventIsNullException;
import com.michaelflisar.rxbus2.exceptions.RxBusKeyIsNullException;

public class RxBusSenderBuilder {
    private Object key;

    public RxBusSenderBuilder withKey(Integer key) {
        RxBusKeyIsNullException.checkKey(key);
        this.key = key;
        return this;
    }

    public void send(Object event) {
        RxBusEventIsNullException.checkEvent(event);
        RxBus.subject(event.getClass(), key).onNext(event);
    }
}
