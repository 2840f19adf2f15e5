package cn.quaveza.transaction.send2;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reads fields and calls methods that some platform versions lack or hide.
 */
public final class ReflectionUtil {
    public static boolean hasField(Class<?> cls, String name) {
        try {
            cls.getField(name);
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }

    public static Object getField(Class<?> cls, String name) {
        try {
            Field field = cls.getField(name);
            return field.get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** Calls the method of that name and argument count, declared on the object's class or above. */
    public static Object invokeMethod(Object target, String name, Object... args) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == args.length) {
                    m.setAccessible(true);
                    return m.invoke(target, args);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
