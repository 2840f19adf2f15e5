// Stand-in for the IM vendor's protobuf runtime (com.feinno.serialization.protobuf), over protobuf-java.
package com.feinno.serialization.protobuf;

import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.OutputStream;

/** Writes protobuf wire data, over com.google.protobuf.CodedOutputStream. */
public final class CodedOutputStream {
    private final com.google.protobuf.CodedOutputStream out;

    private CodedOutputStream(com.google.protobuf.CodedOutputStream out) {
        this.out = out;
    }

    public static CodedOutputStream newInstance(byte[] buf) {
        return new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(buf));
    }

    public static CodedOutputStream newInstance(byte[] buf, int off, int len) {
        return new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(buf, off, len));
    }

    /** Buffered; call {@link #flush()} when done. */
    public static CodedOutputStream newInstance(OutputStream output) {
        return new CodedOutputStream(com.google.protobuf.CodedOutputStream.newInstance(output));
    }

    public void writeInt32(int field, int value) throws IOException {
        out.writeInt32(field, value);
    }

    public void writeInt64(int field, long value) throws IOException {
        out.writeInt64(field, value);
    }

    public void writeBool(int field, boolean value) throws IOException {
        out.writeBool(field, value);
    }

    public void writeString(int field, String value) throws IOException {
        out.writeString(field, value);
    }

    public void writeBytes(int field, ByteString value) throws IOException {
        out.writeBytes(field, value.value);
    }

    /** Tag (wire type 2), varint size, then the builder's fields. */
    public void writeMessage(int field, ProtoBuilder<?> builder) throws IOException {
        out.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
        out.writeUInt32NoTag(builder.getSerializedSize());
        builder.writeTo(this);
    }

    void writeRawBytes(byte[] bytes) throws IOException {
        out.writeRawBytes(bytes);
    }

    public void flush() throws IOException {
        out.flush();
    }

    /** Throws when a stream over an array was not filled exactly. */
    public void checkNoSpaceLeft() {
        out.checkNoSpaceLeft();
    }

    public static int computeInt32Size(int field, int value) {
        return com.google.protobuf.CodedOutputStream.computeInt32Size(field, value);
    }

    public static int computeInt64Size(int field, long value) {
        return com.google.protobuf.CodedOutputStream.computeInt64Size(field, value);
    }

    public static int computeBoolSize(int field, boolean value) {
        return com.google.protobuf.CodedOutputStream.computeBoolSize(field, value);
    }

    public static int computeStringSize(int field, String value) {
        return com.google.protobuf.CodedOutputStream.computeStringSize(field, value);
    }

    public static int computeBytesSize(int field, ByteString value) {
        return com.google.protobuf.CodedOutputStream.computeBytesSize(field, value.value);
    }

    public static int computeMessageSize(int field, ProtoBuilder<?> builder) {
        int size = builder.getSerializedSize();
        return com.google.protobuf.CodedOutputStream.computeTagSize(field)
                + com.google.protobuf.CodedOutputStream.computeUInt32SizeNoTag(size) + size;
    }
}
