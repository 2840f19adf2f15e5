/*
 * Turns PBObject values into length-prefixed frames and back in three steps. wrapper serializes an
 * outgoing object. read pulls one raw frame off the socket stream and peeks only at cmd and msgId.
 * parserBody later decodes that raw frame's header and body into a PBObject. Request message ids
 * come from one static counter shared by all callers.
 */
package cn.com.prinofen.protobuf;

import com.feinno.serialization.protobuf.ProtoEntity;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Frame codec of the IM socket. A frame, big-endian:
 * int length (of all that follows), byte version, byte flags (1 = sent by the client, 2 = encrypted flag),
 * 4 option bytes, int userId, int cmd, short msgId, short+UTF-8 client type, short+UTF-8 client version,
 * then the protobuf bytes of the entity. Client frames decode to the command's request entity, server
 * frames to its response (or push) entity, as ClientInfoMap lists them.
 */
public class ProtocolInferface {
    /**
     * Upper bound on the length field (16 MiB), checked before the frame buffer is allocated.
     */
    private static final int MAX_FRAME = 16 * 1024 * 1024;
    private static short sMsgId;

    /**
     * Undecoded frame whose data holds every byte, including the length prefix, so parserBody can
     * use the same offsets as wrapper.
     */
    public static class ProtocolEntity {
        public int cmd;
        public short msgId;
        public byte[] data;

        public ProtocolEntity(int cmd, short msgId, byte[] data) {
            this.cmd = cmd;
            this.msgId = msgId;
            this.data = data;
        }
    }

    /**
     * Counts 1 to 32767 and then back to 1, because the increment past 32767 overflows to -32768;
     * zero and negative ids are never returned.
     */
    private static synchronized short nextMsgId() {
        if (++sMsgId <= 0) {
            sMsgId = 1;
        }
        return sMsgId;
    }

    public static byte[] wrapper(PBObject pb) throws Exception {
        if (pb.isRequest()) {
            // Only request frames get a new id, replacing any value already set; replies keep the
            // msgId the caller set.
            pb.setMsgId(nextMsgId());
        }
        byte[] body = pb.getEntity() == null ? new byte[0] : ProtoEntity.builderOf(pb.getEntity()).toByteArray();
        byte[] type = pb.getClientType().getBytes(StandardCharsets.UTF_8);
        byte[] ver = pb.getClientVersion().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Placeholder for the length, patched once the frame size is known; a 40-byte frame gets
        // length 36.
        out.writeInt(0);
        out.writeByte(pb.getVersion());
        out.writeByte((pb.isRequest() ? 1 : 0) | (pb.isEncrypte() ? 2 : 0));
        // A null option goes out as four zero bytes.
        byte[] option = pb.getOption() == null ? new byte[4] : pb.getOption();
        out.write(option, 0, 4);
        out.writeInt(pb.getUserId());
        out.writeInt(pb.getCMD());
        out.writeShort(pb.getMsgId());
        out.writeShort(type.length);
        out.write(type);
        out.writeShort(ver.length);
        out.write(ver);
        out.write(body);
        out.flush();
        byte[] frame = bytes.toByteArray();
        System.arraycopy(BitConverter.getBytes(frame.length - 4), 0, frame, 0, 4);
        pb.setPackageSize(frame.length);
        return frame;
    }

    /** Reads one whole frame; null at the end of the stream. */
    public static ProtocolEntity read(InputStream stream) throws IOException {
        // DataInputStream adds no buffering of its own, so a new wrapper per call holds back no
        // bytes of the next frame.
        DataInputStream in = new DataInputStream(stream);
        // The first byte is read alone so that end of stream between frames returns null; a stream
        // that ends inside a frame makes readFully throw EOFException.
        int first = in.read();
        if (first < 0) {
            return null;
        }
        byte[] len = new byte[4];
        len[0] = (byte) first;
        in.readFully(len, 1, 3);
        int length = BitConverter.toInt(len, 0);
        // 20 is the smallest header after the length field: 1 version, 1 flags, 4 option, 4
        // userId, 4 cmd, 2 msgId and two 2-byte string lengths.
        if (length < 20 || length > MAX_FRAME) {
            throw new IOException("bad frame length " + length);
        }
        byte[] data = new byte[length + 4];
        System.arraycopy(len, 0, data, 0, 4);
        in.readFully(data, 4, length);
        // cmd sits at offset 14 (4 length + 1 version + 1 flags + 4 option + 4 userId) and msgId
        // at offset 18.
        return new ProtocolEntity(BitConverter.toInt(data, 14), BitConverter.toShort(data, 18), data);
    }

    public static PBObject parserBody(ProtocolEntity entity) throws Exception {
        byte[] data = entity.data;
        int pos = 4;
        byte version = data[pos++];
        // The byte is sign-extended, which leaves the tested bits 1 and 2 unchanged.
        int flags = data[pos++];
        byte[] option = new byte[4];
        System.arraycopy(data, pos, option, 0, 4);
        pos += 4;
        int userId = BitConverter.toInt(data, pos);
        pos += 4;
        int cmd = BitConverter.toInt(data, pos);
        pos += 4;
        short msgId = BitConverter.toShort(data, pos);
        pos += 2;
        // String lengths are unsigned 16-bit; a length that runs past the frame makes the String
        // constructor throw.
        int typeLen = BitConverter.toShort(data, pos) & 0xffff;
        String type = new String(data, pos + 2, typeLen, StandardCharsets.UTF_8);
        pos += 2 + typeLen;
        int verLen = BitConverter.toShort(data, pos) & 0xffff;
        String ver = new String(data, pos + 2, verLen, StandardCharsets.UTF_8);
        pos += 2 + verLen;
        boolean isRequest = (flags & 1) != 0;
        PBObject pb = new PBObject(version, isRequest, type, ver);
        pb.setOption(option);
        pb.setUserId(userId);
        pb.setCMD(cmd);
        pb.setMsgId(msgId);
        pb.setEncrypte((flags & 2) != 0);
        pb.setPackageSize(data.length);
        // The client flag picks the table: client frames decode to the request class, server
        // frames to the response or push class. An unlisted command leaves the entity null and its
        // body bytes unread.
        ProtoEntity body = isRequest ? ClientInfoMap.newRequestEntity(cmd) : ClientInfoMap.newResponseEntity(cmd);
        if (body != null) {
            // The body is everything from the end of the client version string to the end of the
            // frame, and may be empty.
            byte[] bytes = new byte[data.length - pos];
            System.arraycopy(data, pos, bytes, 0, bytes.length);
            ProtoEntity.builderOf(body).parseFrom(bytes);
        }
        pb.setEntity(body);
        return pb;
    }
}
