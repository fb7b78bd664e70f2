/*
 * Creates and fills legacy TIMFileElem objects through reflection and starts file downloads from
 * them. The setters and getters skip a null element or a failed method lookup and print any
 * exception. getFileName returns null unless the SDK gives back a String. A download hands the
 * caller's IMInvocationHandler to the SDK as a TIMCallBack proxy, so completion is seen there.
 */
package com.tencent.teduboard.imreflect;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class IMFileElemHelper {
    public static Object createFileElem() {
       return ReflectUtil.newInstance("com.tencent.imsdk.TIMFileElem");
    }

    public static void setFileName(Object tIMFileElem, String fileName) {
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMFileElem", "setFileName", String.class);
            if (tIMFileElem != null && method != null) {
                method.invoke(tIMFileElem, fileName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    public static String getFileName(Object tIMFileElem) {
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMFileElem", "getFileName");
            if (tIMFileElem != null && method != null) {
                Object invoke = method.invoke(tIMFileElem);
                // A non-String result, null included, falls through to the null return.
                if (invoke instanceof String) {
                    return (String)invoke;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    public static byte[] getToFileAsync(Object tIMFileElem2, String str, IMInvocationHandler invocationHandler) {
        try {
            Class<?> callbackClass = Class.forName("com.tencent.imsdk.TIMCallBack");
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMFileElem",
                    "getToFile", String.class, callbackClass);
            // The element, the method and the destination path str must all be non-null, or
            // nothing starts.
            if (tIMFileElem2 != null && method != null && str != null) {
                method.invoke(tIMFileElem2,
                        str,
                        Proxy.newProxyInstance(IMFileElemHelper.class.getClassLoader(),
                                new Class[] { callbackClass },
                                invocationHandler
                        ));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static void setFilePath(Object tIMFileElem, String path) {
        try {
            // Sets the local path through the SDK's setPath method; the path is passed as given,
            // null included.
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMFileElem", "setPath", String.class);
            if (tIMFileElem != null && method != null) {
                method.invoke(tIMFileElem, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
