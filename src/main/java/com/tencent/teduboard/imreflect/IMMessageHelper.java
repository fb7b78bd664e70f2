/*
 * Creates, fills and reads Tencent IM messages through reflection for both API generations. Legacy
 * TIMMessage objects are built element by element, while V2 custom messages are made by
 * V2TIMMessageManager. getV2MessageManager supplies the V2 manager singleton that the V2 methods
 * here and in the sibling helpers call into. Each method catches and prints failures and falls
 * back to null, or to 0 for getElementCount, so callers must check results.
 */
package com.tencent.teduboard.imreflect;

import com.ft.sdk.garble.utils.TrackLog;

import java.lang.reflect.Method;

public class IMMessageHelper {
    public static Object createMessage() {
        // Makes an empty legacy message; elements from IMCustomElemHelper or IMFileElemHelper are
        // attached afterwards with addElement.
        return ReflectUtil.newInstance("com.tencent.imsdk.TIMMessage");
    }


    public static void setOfflinePushSettings(Object tIMMessage, Object offlinePushSettings) {
        try {
            // The parameter type is resolved by name to match the SDK signature, and a null
            // offlinePushSettings is passed through as is.
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMMessage",
                    "setOfflinePushSettings", Class.forName("com.tencent.imsdk.TIMMessageOfflinePushSettings"));
            if (tIMMessage != null && method != null) {
                method.invoke(tIMMessage, offlinePushSettings);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void addElement(Object tIMMessage, Object elem) {
        try {
            // The lookup uses the base TIMElem type, so custom and file elements both go through
            // this one method.
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMMessage", "addElement", Class.forName("com.tencent.imsdk.TIMElem"));
            if (tIMMessage != null && method != null) {
                method.invoke(tIMMessage, elem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object getV2MessageManager() {
        Object obj = null;
        try {
            // Static getter, hence the null receiver. The result, which may be null, is logged
            // before it is returned.
            obj = ReflectUtil.getMethod("com.tencent.imsdk.v2.V2TIMManager", "getMessageManager").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TrackLog.d("IMChannel", "getV2TIMMessageManager:" + obj);
        return obj;
    }

    public static Object getMessageConversation(Object msg) {
        // The lookup sits outside the try, so only failures from invoke are caught here.
        Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMMessage", "getConversation");
        if (method != null) {
            try {
                return method.invoke(msg);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static Object getElement(Object message, int position) {
        try {
            // Integer.TYPE selects the primitive int parameter. Reflection unboxes the boxed
            // position to match it.
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMMessage", "getElement", Integer.TYPE);
            if (message != null && method != null) {
               return method.invoke(message, position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object getV2CustomElem(Object msg) {
        Object invoke = null;
        try {
            // Returns the V2 message's custom element, or null when the SDK returns null or the
            // call fails.
            invoke = ReflectUtil.getMethod("com.tencent.imsdk.v2.V2TIMMessage", "getCustomElem").invoke(msg);
            return invoke;
        } catch (Exception e) {
            e.printStackTrace();
            return invoke;
        }
    }

    public static void setPriority(Object msg, String messagePriority) {
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMMessage", "setPriority", Class.forName("com.tencent.imsdk.TIMMessagePriority"));
            if (msg != null && method != null) {
                // messagePriority must be the exact name of a TIMMessagePriority constant. An
                // unknown name throws in Enum.valueOf, and the priority is then never set.
                method.invoke(msg, Enum.valueOf((Class<Enum>) Class.forName("com.tencent.imsdk.TIMMessagePriority"), messagePriority));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static Object createCustomMessageV2(byte[] data, String description, byte[] extension) {
        Object invoke = null;
        try {
            Object obj = getV2MessageManager();
            // Factory call on the V2 manager. data, description and extension are passed as given,
            // and the new message is returned, or null on failure.
            invoke = ReflectUtil.getMethod("com.tencent.imsdk.v2.V2TIMMessageManager", "createCustomMessage",
                    byte[].class, String.class, byte[].class).invoke(obj, data, description, extension);
            TrackLog.w("IMChannel", "createCustomMessageV2");
            return invoke;
        } catch (Exception e) {
            e.printStackTrace();
            TrackLog.e("IMChannel", "createCustomMessageV2 exception:" + e);
            return invoke;
        }
    }


    public static byte[] getV2CustomData(Object customElem) {
        byte[] bytes = null;
        try {
            Object invoke = ReflectUtil.getMethod("com.tencent.imsdk.v2.V2TIMCustomElem", "getData").invoke(customElem);
            if (invoke instanceof byte[]) {
                bytes = (byte[]) invoke;
                return bytes;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static Long getElementCount(Object msg) {
        // Stays 0 when the lookup fails, the call throws, or the result is neither an Integer nor
        // a Long.
        Long value = 0L;
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMMessage", "getElementCount");
            if (method != null) {
                Object elementCount = method.invoke(msg);
                // Both result types come back as a Long, so Integer 3 becomes 3L.
                if (elementCount instanceof Integer) {
                    int count = (Integer) elementCount;
                    value = Long.valueOf(count);
                    return value;
                }
                if (elementCount instanceof Long) {
                    return (Long) elementCount;
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }


    public static byte[] getV2CustomExtension(Object customElem) {
        byte[] bytes = null;
        try {
            Object invoke = ReflectUtil.getMethod("com.tencent.imsdk.v2.V2TIMCustomElem", "getExtension").invoke(customElem);
           if (invoke instanceof byte[]) {
               bytes = (byte[]) invoke;
               return bytes;
           }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static String getV2GroupId(Object msg) {
        Object invoke = null;
        try {
            // Group ID of a V2 message; null when the call fails or the SDK returns null.
            invoke = ReflectUtil.getMethod("com.tencent.imsdk.v2.V2TIMMessage", "getGroupID").invoke(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (invoke == null) {
            return null;
        }
        return (String) invoke;
    }

    public static Object getOfflinePushSettings(Object msg) {
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMMessage", "getOfflinePushSettings");
            if (msg != null && method != null) {
                return method.invoke(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getSender(Object msg) {
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMMessage", "getSender");
            if (msg != null && method != null) {
                Object invoke = method.invoke(msg);
                // A non-String result gives null.
                if (invoke instanceof String) {
                    return (String)invoke;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String getV2Sender(Object msg) {
        Object sender = null;
        try {
            // V2 sender ID; null when the call fails or returns null.
            sender = ReflectUtil.getMethod("com.tencent.imsdk.v2.V2TIMMessage", "getSender").invoke(msg);

        } catch (Exception e ) {
            e.printStackTrace();
        }
        if (sender == null) {
            return null;
        }
        return (String) sender;
    }
}
