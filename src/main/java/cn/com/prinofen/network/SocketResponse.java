/*
 * An immutable pair: the command number and the protobuf entity that was received with it.
 */
package cn.com.prinofen.network;

import com.feinno.serialization.protobuf.ProtoEntity;

public class SocketResponse {
    private final int cmd;
    private final ProtoEntity protoEntity;

    public SocketResponse(int cmd, ProtoEntity protoEntity) {
        this.cmd = cmd;
        this.protoEntity = protoEntity;
    }

    public int getCmd() {
        return cmd;
    }

    public ProtoEntity getProtoEntity() {
        return protoEntity;
    }
}
