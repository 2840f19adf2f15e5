// Stand-in for the IM vendor's protobuf runtime (com.feinno.serialization.protobuf), over protobuf-java.
package com.feinno.serialization.protobuf;

import java.io.IOException;

/** Reads and writes one entity; subclasses hold the per-field code. */
public abstract class ProtoBuilder<T extends ProtoEntity> {
    protected T data;

    public ProtoBuilder(T data) {
        this.data = data;
    }

    /** Reads fields into {@code data} until {@code readTag()} returns 0. */
    public abstract void parseFrom(CodedInputStream input) throws IOException;

    public abstract void writeTo(CodedOutputStream output) throws IOException;

    public abstract int getSerializedSize();

    public abstract boolean isInitialized();

    /** The entity this builder reads into and writes from. */
    public T getData() {
        return data;
    }

    /** Reads a whole message from {@code bytes} into the entity and returns it. */
    public T parseFrom(byte[] bytes) throws IOException {
        parseFrom(CodedInputStream.newInstance(bytes));
        return data;
    }

    /** Writes the entity as one message. */
    public byte[] toByteArray() throws IOException {
        byte[] bytes = new byte[getSerializedSize()];
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        writeTo(output);
        output.checkNoSpaceLeft();
        return bytes;
    }
}
