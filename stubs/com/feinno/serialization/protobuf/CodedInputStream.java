// Stand-in for the IM vendor's protobuf runtime (com.feinno.serialization.protobuf), over protobuf-java.
package com.feinno.serialization.protobuf;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Reads protobuf wire data, over com.google.protobuf.CodedInputStream. */
public final class CodedInputStream {
    private final com.google.protobuf.CodedInputStream in;

    private CodedInputStream(com.google.protobuf.CodedInputStream in) {
        this.in = in;
    }

    public static CodedInputStream newInstance(byte[] buf) {
        return new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(buf));
    }

    public static CodedInputStream newInstance(byte[] buf, int off, int len) {
        return new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(buf, off, len));
    }

    public static CodedInputStream newInstance(InputStream input) {
        return new CodedInputStream(com.google.protobuf.CodedInputStream.newInstance(input));
    }

    /** The next tag, or 0 at the end of the input or of the current embedded message. */
    public int readTag() throws IOException {
        return in.readTag();
    }

    public int readInt32() throws IOException {
        return in.readInt32();
    }

    public long readInt64() throws IOException {
        return in.readInt64();
    }

    public boolean readBool() throws IOException {
        return in.readBool();
    }

    public String readString() throws IOException {
        return in.readString();
    }

    public ByteString readBytes() throws IOException {
        return new ByteString(in.readBytes());
    }

    /** Reads a length-delimited embedded message into {@code builder}'s entity. */
    public void readMessage(ProtoBuilder<?> builder) throws IOException {
        int oldLimit = in.pushLimit(in.readRawVarint32());
        builder.parseFrom(this);
        in.checkLastTagWas(0);
        in.popLimit(oldLimit);
    }

    /** Copies the field that starts with {@code tag} (tag included) to {@code sink}. */
    @SuppressWarnings("deprecation") // skipField(int, CodedOutputStream) keeps the exact bytes, also in lite.
    void copyField(int tag, OutputStream sink) throws IOException {
        com.google.protobuf.CodedOutputStream out = com.google.protobuf.CodedOutputStream.newInstance(sink, 64);
        in.skipField(tag, out);
        out.flush();
    }
}
