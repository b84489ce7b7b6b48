// Stand-in for the APM agent's relocated protobuf-lite runtime (com.networkbench.com.google.protobuf), not served by
// Maven Central: the wire format is handed on to com.google.protobuf:protobuf-lite 3.0.1.
package com.networkbench.com.google.protobuf;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    private GeneratedMessageLite<?, ?> unfinishedMessage;

    public InvalidProtocolBufferException(String description) {
        super(description);
    }

    public InvalidProtocolBufferException setUnfinishedMessage(GeneratedMessageLite<?, ?> message) {
        this.unfinishedMessage = message;
        return this;
    }

    public GeneratedMessageLite<?, ?> getUnfinishedMessage() {
        return unfinishedMessage;
    }
}
