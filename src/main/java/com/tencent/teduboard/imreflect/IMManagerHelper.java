/*
 * Detects which Tencent IM API generation is loaded and wraps the manager singletons and listener
 * registration of both generations in reflective calls. detectV2Api sets the shared static flag
 * useV2Api, which chooses between the legacy TIMManager paths and the V2 paths. The add-listener
 * methods return the registered object so the caller can keep it and later pass it to the matching
 * remove method. Reflection failures are caught and printed, and null is returned where a value is
 * expected.
 */
package com.tencent.teduboard.imreflect;

import com.ft.sdk.garble.utils.TrackLog;
import com.tencent.imsdk.manager.BaseManager;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class IMManagerHelper {
    /**
     * Whether the IM V2 API is in use, as found by {@link #detectV2Api()}.
     */
    public static boolean useV2Api;

    //detect V2 api 检测 V2 api的方法
    public static void detectV2Api() {

        // If the legacy TIMManager class cannot be loaded, only the V2 API can be in use, so the
        // flag is set and detection stops.
        try {
            Class.forName("com.tencent.imsdk.TIMManager");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            useV2Api = true;
            TrackLog.w("IMChannel", "v2");
            return;
        }

        try {
            // never thrown; keeps the ClassNotFoundException catch below legal
            if (false) {
                throw new ClassNotFoundException();
            }
            int baseManagerFlag = BaseManager.a;
            Field isV2Api = null;
            // getInstance is static, so invoke is given a null receiver.
            Object mgrInstance = BaseManager.class.getMethod("getInstance").invoke(null);
            // Scans the declared fields by name and marks each visited field accessible, so the
            // private flag can be read once it is found.
            for (Field field : BaseManager.class.getDeclaredFields()) {
                field.setAccessible(true);
                if (field.getName().equals("isV2Api")) {
                    isV2Api = field;
                    break;
                }
            }
            // With no isV2Api field to consult, V2 is assumed.
            if (isV2Api == null) {
                useV2Api = true;
                return;
            }
            // When the legacy class loads, the value read from the SDK singleton decides the mode.
            useV2Api = (Boolean) isV2Api.get(mgrInstance);
            TrackLog.w("IMChannel", "v2 common:" + useV2Api);
            return;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            useV2Api = true;
            TrackLog.w("IMChannel", "v2 plus");
            return;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        // Reached only after a reflection failure in the block above: a missing method, an access
        // error or an invocation error. V2 is assumed in that case too.
        useV2Api = true;
        TrackLog.w("IMChannel", "v2 plus true");
    }


    public static Object getTIMManagerInstance() {
        try {
            // Static getter, hence the null receiver. Returns null when the class or method is
            // missing or the call fails, and callers check for that before invoking.
            return ReflectUtil.getMethod("com.tencent.imsdk.TIMManager", "getInstance").invoke(null);
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Object getV2TIMManagerInstance() {
        try {
            return ReflectUtil.getMethod("com.tencent.imsdk.v2.V2TIMManager", "getInstance").invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    public static void removeV2AdvancedMsgListener(Object tIMAdvancedMsgListener2) {
        try {
            Object messageManagerInstance = IMMessageHelper.getV2MessageManager();
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.v2.V2TIMMessageManager",
                    "removeAdvancedMsgListener",
                    V2TIMAdvancedMsgListener.class
            );
            // Does nothing unless the manager, the method and the listener are all non-null. Pass
            // the same object that addV2AdvancedMsgListener registered.
            if (messageManagerInstance != null && method != null && tIMAdvancedMsgListener2 != null) {
                method.invoke(messageManagerInstance, tIMAdvancedMsgListener2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void removeMessageListener(Object listener) {
        try {

            Object timManagerInstance = IMManagerHelper.getTIMManagerInstance();
            Class<?> messageListenerClass = Class.forName("com.tencent.imsdk.TIMMessageListener");
            Method method = ReflectUtil
                    .getMethod("com.tencent.imsdk.TIMManager",
                            "removeMessageListener",
                            messageListenerClass);
            // Pass the proxy returned by addMessageListener, since that is the object registered
            // with the SDK.
            if (timManagerInstance != null && method != null && listener != null) {
                method.invoke(timManagerInstance, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static Object getConversation(Object tIMManager, String enum_convType, String userId) {
        try {
            Class<?> enum_convTypeClass = Class.forName("com.tencent.imsdk.TIMConversationType");
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMManager",
                    "getConversation", enum_convTypeClass, String.class);
            if (tIMManager != null && method != null) {
                // enum_convType must be the name of a TIMConversationType constant. A name that
                // matches no constant makes Enum.valueOf throw, which is caught and gives null.
                return method.invoke(tIMManager, Enum.valueOf((Class<Enum>) enum_convTypeClass, enum_convType), userId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    //return value is tIMMessageListener, call addMessageListener.
    public static Object addMessageListener(IMInvocationHandler handler) {
        try {
            Object obj = getTIMManagerInstance();
            // The proxy implements TIMMessageListener, so new-message callbacks reach
            // handler.invoke. It is returned only after registration; otherwise the method returns
            // null.
            Object proxy = Proxy.newProxyInstance(IMManagerHelper.class.getClassLoader(),
                    new Class[]{Class.forName("com.tencent.imsdk.TIMMessageListener")},
                    handler);

            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMManager",
                    "addMessageListener", Class.forName("com.tencent.imsdk.TIMMessageListener"));
            if (obj != null && method != null && proxy != null) {
                method.invoke(obj, proxy);
                return proxy;
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        return null;

    }


    //return value is V2TIMAdvancedMsgListener, call addAdvancedMsgListener.
    public static Object addV2AdvancedMsgListener(Object listener) {
        Object object = null;
        try {
            // never thrown; keeps the ClassNotFoundException catch below legal
            if (false) {
                throw new ClassNotFoundException();
            }
            Object v2timMessageManagerInstance = IMMessageHelper.getV2MessageManager();
            Method method = ReflectUtil.getMethod(
                    "com.tencent.imsdk.v2.V2TIMMessageManager",
                    "addAdvancedMsgListener",
                    V2TIMAdvancedMsgListener.class
            );
            // The listener is returned only when registration was attempted. If invoke then
            // throws, the catch returns null instead.
            if (listener != null && v2timMessageManagerInstance != null && method != null) {
                object = listener;
                method.invoke(v2timMessageManagerInstance, listener);
                TrackLog.w("IMChannel", "addAdvancedMsgListenerV2");
            }

            return object;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (SecurityException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return null;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            TrackLog.e("EduTIMManager", "exception:" + e);
            return null;
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            return null;
        }
    }
}
