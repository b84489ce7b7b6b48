// Stand-in for the APM agent's relocated protobuf-lite runtime (com.networkbench.com.google.protobuf), not served by
// Maven Central: the wire format is handed on to com.google.protobuf:protobuf-lite 3.0.1.
// Wraps protobuf-lite's writer (its constructor is private); b and h are the agent's renamed int32 members.
package com.networkbench.com.google.protobuf;

import java.io.IOException;

public final class CodedOutputStream {
    final com.google.protobuf.CodedOutputStream out;

    CodedOutputStream(com.google.protobuf.CodedOutputStream out) {
        this.out = out;
    }

    public void writeString(int field, String value) throws IOException {
        out.writeString(field, value);
    }

    public void writeFloat(int field, float value) throws IOException {
        out.writeFloat(field, value);
    }

    /** writeInt32 */
    public void b(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public static int computeStringSize(int field, String value) {
        return com.google.protobuf.CodedOutputStream.computeStringSize(field, value);
    }

    public static int computeFloatSize(int field, float value) {
        return com.google.protobuf.CodedOutputStream.computeFloatSize(field, value);
    }

    /** computeInt32Size */
    public static int h(int field, int value) {
        return com.google.protobuf.CodedOutputStream.computeInt32Size(field, value);
    }
}
