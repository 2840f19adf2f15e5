// Stand-in for the IM vendor's protobuf runtime (com.feinno.serialization.protobuf), over protobuf-java.
package com.feinno.serialization.protobuf;

/** Immutable bytes, over com.google.protobuf.ByteString. */
public final class ByteString {
    final com.google.protobuf.ByteString value;

    ByteString(com.google.protobuf.ByteString value) {
        this.value = value;
    }

    public static ByteString copyFrom(byte[] bytes) {
        return new ByteString(com.google.protobuf.ByteString.copyFrom(bytes));
    }

    public byte[] toByteArray() {
        return value.toByteArray();
    }
}
