// Stand-in for the APM agent's relocated protobuf-lite runtime (com.networkbench.com.google.protobuf), not served by
// Maven Central: the wire format is handed on to com.google.protobuf:protobuf-lite 3.0.1.
// Wraps protobuf-lite's final reader; h is the agent's renamed readInt32.
package com.networkbench.com.google.protobuf;

import java.io.IOException;

public final class CodedInputStream {
    final com.google.protobuf.CodedInputStream in;

    CodedInputStream(com.google.protobuf.CodedInputStream in) {
        this.in = in;
    }

    public int readTag() throws IOException {
        return in.readTag();
    }

    public String readStringRequireUtf8() throws IOException {
        return in.readStringRequireUtf8();
    }

    public float readFloat() throws IOException {
        return in.readFloat();
    }

    /** readInt32 */
    public int h() throws IOException {
        return in.readInt32();
    }
}
