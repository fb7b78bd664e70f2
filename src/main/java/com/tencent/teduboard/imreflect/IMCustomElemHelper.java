/*
 * Builds and reads legacy TIMCustomElem objects through reflection. createCustomElem makes an
 * instance, the setters fill its ext and data byte arrays, and the getters read them back. A null
 * element or a failed method lookup makes a setter do nothing and a getter return null, and
 * exceptions are printed.
 */
package com.tencent.teduboard.imreflect;

import java.lang.reflect.Method;

public class IMCustomElemHelper {
    public static Object createCustomElem() {
        return ReflectUtil.newInstance("com.tencent.imsdk.TIMCustomElem");
    }


    public static void setCustomExt(Object tIMCustomElem2, byte[] data) {
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMCustomElem",
                    "setExt", byte[].class);
            if (tIMCustomElem2 != null && method != null) {
                method.invoke(tIMCustomElem2, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void setCustomData(Object tIMCustomElem2, byte[] data) {
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMCustomElem",
                    "setData", byte[].class);
            if (tIMCustomElem2 != null && method != null) {
                method.invoke(tIMCustomElem2, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getCustomExt(Object tIMCustomElem) {
        try {
            // Unlike the other accessors, this one does no null check: a null element or a failed
            // lookup throws into the catch and gives null.
            Object invoke = ReflectUtil.getMethod("com.tencent.imsdk.TIMCustomElem", "getExt")
                    .invoke(tIMCustomElem);
            if (invoke != null && invoke instanceof byte[]) {
                // Decoded with the platform default charset, so {104, 105} becomes "hi".
                return new String((byte[]) invoke);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static byte[] getCustomData(Object tIMCustomElem) {
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMCustomElem",
                    "getData");
            if (tIMCustomElem != null && method != null) {
                Object invoke = method.invoke(tIMCustomElem);
                // Any result other than a byte array, null included, falls through to the null
                // return.
                if (invoke instanceof byte[]) {
                    return (byte[]) invoke;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
