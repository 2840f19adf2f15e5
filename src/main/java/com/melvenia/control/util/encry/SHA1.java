/*
 * Computes a SHA-1 digest over a whole byte array. getDigestOfBytes calls computeHash, which
 * resets hashState from initialHash, pads the message to whole 64-byte blocks, loads each block's
 * 16 big-endian words into W and runs processBlock. The five final state words are then written
 * out big-endian as 20 bytes. hashState and W are instance fields reused on every call, so one
 * instance handles one message at a time, and getDigestOfString adds a lowercase hex rendering.
 */
package com.melvenia.control.util.encry;

public class SHA1 {

    /**
     * Five 32-bit state words at four bytes each.
     */
    private final int DIGEST_LENGTH = 20;

    private final int[] initialHash = { 0x67452301, 0xefcdab89, 0x98badcfe, 0x10325476, 0xc3d2e1f0 };

    /**
     * Running chaining value; processBlock adds each block's result into it.
     */
    private int[] hashState = new int[5];

    /**
     * Message schedule: words 0–15 are read from the block, and words 16–79 are expanded in
     * processBlock.
     */
    private int[] W = new int[80];

    private int computeHash(byte[] message) {
        // Resetting the state here lets one instance be reused across calls.
        System.arraycopy(initialHash, 0, hashState, 0, initialHash.length);

        byte[] paddedMessage = padMessage(message);
        int blockCount = paddedMessage.length / 64;

        for (int i = 0; i < blockCount; i++) {
            for (int j = 0; j < 16; j++) {
                W[j] = readWord(paddedMessage, i * 64 + j * 4);
            }

            processBlock();
        }
        return DIGEST_LENGTH;
    }

    /**
     * Appends 0x80, then zero bytes, then the 8-byte big-endian bit length, so the total is a
     * multiple of 64. When fewer than 9 bytes remain in the last block, the padding spills into an
     * extra block.
     */
    private byte[] padMessage(byte[] message) {
        int messageLength = message.length;

        int mod = messageLength % 64;
        int totalLength = messageLength + 64;
        int paddingLength = 56 - mod;
        // Each branch overwrites the defaults set above. Length 3 gives a total of 64 with 52
        // zeros (3+1+52+8), length 60 gives 128 with 59 zeros, and length 56 gives 128 with 63
        // zeros.
        if (mod < 56) {
            totalLength = messageLength - mod + 64;
            paddingLength = 55 - mod;
        } else if (mod > 56) {
            totalLength = messageLength + 64 - mod + 64;
            paddingLength = 63 - mod + 56;
        } else {
            paddingLength = 63;
            totalLength = messageLength + 8 + 64;
        }

        byte[] paddedMessage = new byte[totalLength];

        System.arraycopy(message, 0, paddedMessage, 0, messageLength);
        int index = messageLength;
        paddedMessage[index++] = (byte) 128;

        for (int i = 0; i < paddingLength; i++) {
            paddedMessage[index] = (byte) 0;
            index++;
        }

        // The long multiply keeps bit lengths that exceed the int range.
        long messageBitsLength = messageLength * 8L;
        byte b = (byte) (messageBitsLength & 0xFF);
        byte b1 = (byte) ((messageBitsLength >> 8) & 0xFF);
        paddedMessage[index++] = (byte) (messageBitsLength >> 56);
        paddedMessage[index++] = (byte) ((messageBitsLength >> 48) & 0xFF);
        paddedMessage[index++] = (byte) ((messageBitsLength >> 40) & 0xFF);
        paddedMessage[index++] = (byte) ((messageBitsLength >> 32) & 0xFF);
        paddedMessage[index++] = (byte) ((messageBitsLength >> 24) & 0xFF);
        paddedMessage[index++] = (byte) ((messageBitsLength >> 16) & 0xFF);
        paddedMessage[index++] = b1;
        paddedMessage[index++] = b;
        return paddedMessage;
    }

    private int choose(int x, int y, int z) {
        return (x & y) | ((~x) & z);
    }

    private int parity(int x, int y, int z) {
        return (x ^ y ^ z);
    }

    private int majority(int x, int y, int z) {
        return (x & y) | (x & z) | (y & z);
    }

    /**
     * Callers pass 1, 5 and 30. The >>> shift brings the top bits round without filling in the
     * sign bit.
     */
    private int rotateLeft(int value, int bits) {
        return (value << bits) | (value >>> (32 - bits));
    }

    private void processBlock() {
        // Expands the 16 loaded words to 80, each one built from four earlier words and rotated by
        // 1.
        for (int t = 16; t <= 79; t++) {
            W[t] = rotateLeft(W[t - 3] ^ W[t - 8] ^ W[t - 14] ^ W[t - 16], 1);
        }
        int[] ABCDE = new int[5];

        for (int i = 0; i < ABCDE.length; i++) {
            ABCDE[i] = hashState[i];
        }

        // Runs four stages of 20 rounds, each with its own mixing function and constant. Int
        // addition wraps modulo 2^32.
        int round = 0;
        while (round <= 19) {
            int ABCDEround = rotateLeft(ABCDE[0], 5)
                    + choose(ABCDE[1], ABCDE[2], ABCDE[3]) + ABCDE[4] + W[round]
                    + 0x5a827999;
            ABCDE[4] = ABCDE[3];
            ABCDE[3] = ABCDE[2];
            ABCDE[2] = rotateLeft(ABCDE[1], 30);
            ABCDE[1] = ABCDE[0];
            ABCDE[0] = ABCDEround;
            round++;
        }

        while (round <= 39) {
            int ABCDEround = rotateLeft(ABCDE[0], 5)
                    + parity(ABCDE[1], ABCDE[2], ABCDE[3]) + ABCDE[4] + W[round]
                    + 0x6ed9eba1;
            ABCDE[4] = ABCDE[3];
            ABCDE[3] = ABCDE[2];
            ABCDE[2] = rotateLeft(ABCDE[1], 30);
            ABCDE[1] = ABCDE[0];
            ABCDE[0] = ABCDEround;
            round++;
        }

        while (round <= 59) {
            int ABCDEround = rotateLeft(ABCDE[0], 5)
                    + majority(ABCDE[1], ABCDE[2], ABCDE[3]) + ABCDE[4] + W[round]
                    - 0x70e44324;
            ABCDE[4] = ABCDE[3];
            ABCDE[3] = ABCDE[2];
            ABCDE[2] = rotateLeft(ABCDE[1], 30);
            ABCDE[1] = ABCDE[0];
            ABCDE[0] = ABCDEround;
            round++;
        }
        while (round <= 79) {
            int ABCDEround = rotateLeft(ABCDE[0], 5)
                    + parity(ABCDE[1], ABCDE[2], ABCDE[3]) + ABCDE[4] + W[round]
                    - 0x359d3e2a;
            ABCDE[4] = ABCDE[3];
            ABCDE[3] = ABCDE[2];
            ABCDE[2] = rotateLeft(ABCDE[1], 30);
            ABCDE[1] = ABCDE[0];
            ABCDE[0] = ABCDEround;
            round++;
        }
        // Feeds the round result forward into the chaining value.
        for (int i = 0; i < ABCDE.length; i++) {
            hashState[i] = hashState[i] + ABCDE[i];
        }
        // Clears the schedule so that no block data stays in the instance.
        for (int i = 0; i < W.length; i++) {
            W[i] = 0;
        }
    }

    /**
     * Masking each byte with 0xFF stops sign extension from filling the upper bits of the word.
     */
    private int readWord(byte[] message, int offset) {
        return ((message[offset]) & 0xFF) << 24 | ((message[offset + 1]) & 0xFF) << 16
                | ((message[offset + 2]) & 0xFF) << 8 | (message[offset + 3]) & 0xFF;
    }

    private void writeWord(int value, byte[] data, int offset) {
        data[offset] = (byte) (value >>> 24);
        data[offset + 1] = (byte) (value >>> 16);
        data[offset + 2] = (byte) (value >>> 8);
        data[offset + 3] = (byte) value;
    }

    /**
     * Returns a lowercase digit pair, high nibble first.
     */
    private static String byteToHex(byte b) {
        char[] hexDigit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd',
                'e', 'f' };
        char[] array = { hexDigit[(b >>> 4) & 0x0f], hexDigit[b & 0x0f] };
        return new String(array);
    }

    private static String bytesToHex(byte[] bytes) {
        String output = "";
        for (int i = 0; i < bytes.length; i++) {
            output += byteToHex(bytes[i]);
        }
        return output;
    }

    /**
     * computeHash returns 20, which sizes the digest for five words at offsets 0, 4, 8, 12 and 16.
     */
    public byte[] getDigestOfBytes(byte[] message) {
        int size = computeHash(message);
        byte[] digest = new byte[size];
        for (int i = 0; i < hashState.length; i++) {
            writeWord(hashState[i], digest, i * 4);
        }
        return digest;
    }

    public String getDigestOfString(byte[] message) {
        byte digestBytes[] = getDigestOfBytes(message);
        return bytesToHex(digestBytes);
    }

    /**
     * Prints "1" and then its hex digest.
     */
    public static void main(String[] args) {
        String message = "1";
        System.out.println(message);
        SHA1 sha1 = new SHA1();
        String digest = sha1.getDigestOfString(message.getBytes());
        System.out.println(digest);
    }
}
