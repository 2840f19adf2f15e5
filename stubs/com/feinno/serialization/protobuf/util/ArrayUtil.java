// Stand-in for the IM vendor's protobuf runtime (com.feinno.serialization.protobuf.util), over protobuf-java.
package com.feinno.serialization.protobuf.util;

import java.util.List;

/** Copies a list into a pre-sized array. */
public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static <T> void listToArray(List<? extends T> list, T[] array) {
        for (int i = 0; i < array.length && i < list.size(); i++) {
            array[i] = list.get(i);
        }
    }

    /** Elements are numbers (Byte or Integer); each is narrowed to a byte. */
    public static void listToArray(List<?> list, byte[] array) {
        for (int i = 0; i < array.length && i < list.size(); i++) {
            array[i] = ((Number) list.get(i)).byteValue();
        }
    }
}
