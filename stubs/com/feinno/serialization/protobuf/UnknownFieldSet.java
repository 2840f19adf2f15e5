// Stand-in for the IM vendor's protobuf runtime (com.feinno.serialization.protobuf), over protobuf-java.
package com.feinno.serialization.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/** The fields a builder does not know, kept as their raw bytes (tag included) in wire order. */
public final class UnknownFieldSet {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream(0);

    /** Consumes the whole field that starts with {@code tag} and keeps its bytes. */
    public void parseUnknownField(int tag, CodedInputStream input) throws IOException {
        input.copyField(tag, bytes);
    }

    /** Writes the kept bytes back. */
    public void writeUnknownField(CodedOutputStream output) throws IOException {
        if (bytes.size() > 0) {
            output.writeRawBytes(bytes.toByteArray());
        }
    }

    public int getSerializedSize() {
        return bytes.size();
    }
}
