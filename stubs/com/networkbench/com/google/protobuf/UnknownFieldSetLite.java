// Stand-in for the APM agent's relocated protobuf-lite runtime (com.networkbench.com.google.protobuf), not served by
// Maven Central: the wire format is handed on to com.google.protobuf:protobuf-lite 3.0.1.
// Fields a message does not know, kept as their wire bytes and written back unchanged.
package com.networkbench.com.google.protobuf;

import com.google.protobuf.ByteString;

import java.io.IOException;

public final class UnknownFieldSetLite {
    static final UnknownFieldSetLite EMPTY = new UnknownFieldSetLite(ByteString.EMPTY);
    final ByteString bytes;

    UnknownFieldSetLite(ByteString bytes) {
        this.bytes = bytes;
    }

    UnknownFieldSetLite concat(UnknownFieldSetLite other) {
        return new UnknownFieldSetLite(bytes.concat(other.bytes));
    }

    public void writeTo(CodedOutputStream output) throws IOException {
        output.out.writeRawBytes(bytes);
    }

    public int getSerializedSize() {
        return bytes.size();
    }
}
