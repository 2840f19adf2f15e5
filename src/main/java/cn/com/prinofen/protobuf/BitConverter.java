package cn.com.prinofen.protobuf;

/**
 * Big-endian byte conversions of the frame header, and the logic id a command number carries in its
 * ten-thousands digit (9 = server push, 90102-90194).
 */
public class BitConverter {

    public static int getLogicId(int cmd) {
        return cmd / 10000;
    }

    public static byte[] getBytes(int value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static int toInt(byte[] bytes, int offset) {
        return ((bytes[offset] & 0xff) << 24) | ((bytes[offset + 1] & 0xff) << 16)
                | ((bytes[offset + 2] & 0xff) << 8) | (bytes[offset + 3] & 0xff);
    }

    public static short toShort(byte[] bytes, int offset) {
        return (short) (((bytes[offset] & 0xff) << 8) | (bytes[offset + 1] & 0xff));
    }
}
