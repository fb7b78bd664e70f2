/*
 * Reads the type of a legacy TIMElem through reflection and returns the SDK's value as an Object,
 * or null if the element is null or the call fails.
 */
package com.tencent.teduboard.imreflect;

import java.lang.reflect.Method;

public class IMElemHelper {
    public static Object getElemType(Object tIMElem) {
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMElem", "getType");
            if (tIMElem != null && method != null) {
                return method.invoke(tIMElem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
