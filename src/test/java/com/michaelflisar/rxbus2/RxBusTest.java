package com.michaelflisar.rxbus2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.michaelflisar.rxbus2.exceptions.RxBusEventIsNullException;
import com.michaelflisar.rxbus2.exceptions.RxBusKeyIsNullException;
import com.michaelflisar.rxbus2.rx.RxDisposableManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RxBusTest {

    @Test
    public void keyedEventReachesItsSubscriberUntilItsBoundIsUnsubscribed() {
        List<Boolean> got = new ArrayList<>();
        Object bound = new Object();
        RxBusBuilder.create(Boolean.class).withKey("dialog").withBound(bound).subscribe(got::add);
        RxBus.subject(Boolean.class, "dialog").onNext(true);
        RxBus.get().withKey(7).send(false); // another key: not delivered
        assertEquals(1, got.size());
        RxDisposableManager.unsubscribe(bound);
        RxBus.subject(Boolean.class, "dialog").onNext(false);
        assertEquals(1, got.size());
    }

    @Test
    public void integerKeyedSendReachesItsSubscriber() {
        List<Object> got = new ArrayList<>();
        RxBus.subject(Boolean.class, 3).subscribe(got::add);
        RxBus.get().withKey(3).send(true);
        assertEquals(1, got.size());
    }

    @Test
    public void nullEventOrKeyFails() {
        try { RxBus.get().withKey(1).send(null); fail(); } catch (RxBusEventIsNullException expected) { }
        try { RxBus.get().withKey((Integer) null); fail(); } catch (RxBusKeyIsNullException expected) { }
        try { RxBusBuilder.create(Boolean.class).withKey((String) null); fail(); } catch (RxBusKeyIsNullException expected) { }
    }
}
