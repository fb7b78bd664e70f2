// Stand-in for the whiteboard SDK's reflection helper that its IM bridge uses: finds classes, methods and no-argument constructors by name, null when absent.
package com.tencent.teduboard.imreflect;

import java.lang.reflect.Method;

public final class ReflectUtil {
    private ReflectUtil() {
    }

    /** The public method of className with these parameter types, or null when the class or method isn't there. */
    public static Method getMethod(String className, String methodName, Class<?>... parameterTypes) {
        try {
            return Class.forName(className).getMethod(methodName, parameterTypes);
        } catch (ClassNotFoundException | NoSuchMethodException | LinkageError e) {
            return null;
        }
    }

    /** A new instance made with the public no-argument constructor, or null when that fails. */
    public static Object newInstance(String className) {
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
            return null;
        }
    }
}
