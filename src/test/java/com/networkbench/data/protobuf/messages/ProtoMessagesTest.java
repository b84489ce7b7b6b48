/*
 * Checks the MetricSample and RequestInfo message classes: every field set on a builder survives
 * toByteArray and parsing, a builder made from a message leaves that message unchanged, the bytes
 * of one message type read as the other keep the fields that type does not know, and malformed
 * bytes throw InvalidProtocolBufferException carrying the partly parsed message.
 */
package com.networkbench.data.protobuf.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.networkbench.com.google.protobuf.InvalidProtocolBufferException;
import com.networkbench.data.protobuf.messages.MetricSampleProto.MetricSample;
import com.networkbench.data.protobuf.messages.RequestInfoProto.RequestInfo;

import org.junit.Test;

public class ProtoMessagesTest {

    @Test
    public void metricSampleBuildsSerializesAndParsesBack() throws Exception {
        // A negative count, fractional floats and non-ASCII text are set to show they survive the
        // round trip exactly; the float assertions use a delta of 0.
        MetricSample built = MetricSample.newBuilder().setLabel("启动").setCount(-7).setCategory("app")
                .setScale(1.5f).setWeight(-0.25f).setDescription("d").build();
        byte[] bytes = built.toByteArray();
        // The size computed before writing matches the bytes written.
        assertEquals(built.getSerializedSize(), bytes.length);
        MetricSample back = MetricSample.parser().parseFrom(bytes);
        assertEquals("启动", back.getLabel());
        assertEquals(-7, back.getCount());
        assertEquals("app", back.getCategory());
        assertEquals(1.5f, back.getScale(), 0f);
        assertEquals(-0.25f, back.getWeight(), 0f);
        assertEquals("d", back.getDescription());
        // a copy changed after building leaves the original as it was
        MetricSample copy = MetricSample.newBuilderFrom(back).setCount(3).build();
        assertEquals(3, copy.getCount());
        assertEquals(-7, back.getCount());
        // A message with nothing set writes no bytes at all.
        assertEquals(0, MetricSample.getDefaultInstance().toByteArray().length);
    }

    @Test
    public void requestInfoRoundTripKeepsUnknownFields() throws Exception {
        RequestInfo built = RequestInfo.newBuilder().setName("n").setValue("v").setType("t").setHost("h")
                .setPath("/p").setMethod("POST").setUrl("http://h/p").build();
        RequestInfo back = RequestInfo.parseFrom(built.toByteArray());
        assertEquals("n v t h /p POST http://h/p", back.getName() + " " + back.getValue() + " " + back.getType() + " "
                + back.getHost() + " " + back.getPath() + " " + back.getMethod() + " " + back.getUrl());
        // read as MetricSample, field 2 (a string here) is unknown there and still written back
        byte[] again = MetricSample.parseFrom(built.toByteArray()).toByteArray();
        // The value written back after passing through MetricSample is still readable as
        // RequestInfo's field.
        assertEquals("v", RequestInfo.parseFrom(again).getValue());
    }

    @Test
    public void badBytesThrowInvalidProtocolBufferException() {
        // Each array is cut short or malformed in its own way, and each must be rejected.
        byte[][] bad = {{10, 5, 'a'}, {10, 1, (byte) 0xFF}, {(byte) 0x80}};
        for (byte[] bytes : bad) {
            try {
                MetricSample.parseFrom(bytes);
                fail();
            } catch (InvalidProtocolBufferException e) {
                // The exception carries the message as far as it was parsed, as a MetricSample.
                assertTrue(e.getUnfinishedMessage() instanceof MetricSample);
            }
        }
    }
}
