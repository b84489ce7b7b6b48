// Stand-in for the APM agent's relocated protobuf-lite runtime (com.networkbench.com.google.protobuf), not served by
// Maven Central: the wire format is handed on to com.google.protobuf:protobuf-lite 3.0.1.
package com.networkbench.com.google.protobuf;

public interface Parser<M> {
    M parseFrom(byte[] data) throws InvalidProtocolBufferException;
}
