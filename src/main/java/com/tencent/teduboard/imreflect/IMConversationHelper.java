/*
 * Drives Tencent IM conversation calls only through reflection, for both the legacy TIM API and
 * the V2 API. The send and lookup methods wrap the caller's IMInvocationHandler in a dynamic proxy
 * of the SDK's callback interface, so results reach that handler's invoke method rather than a
 * return value. The V2 calls first fetch manager singletons through IMMessageHelper and
 * IMManagerHelper. Each method catches and prints its failures; getters then return null and
 * senders do nothing.
 */
package com.tencent.teduboard.imreflect;

import com.ft.sdk.garble.utils.TrackLog;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class IMConversationHelper {
    public static void sendMessageV1(Object conversation, Object message, IMInvocationHandler handler) {
        try {
            Class<?> TIMValueCallBackClass = Class.forName("com.tencent.imsdk.TIMValueCallBack");
            // The proxy implements the legacy callback interface, which is loaded by name, so any
            // callback method the SDK calls on it is forwarded to handler.invoke.
            Object proxyInstance = Proxy.newProxyInstance(IMConversationHelper.class.getClassLoader(),
                    new Class[] { TIMValueCallBackClass }, handler);
            Class<?> TIMMessageClass = Class.forName("com.tencent.imsdk.TIMMessage");
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMConversation",
                    "sendMessage", TIMMessageClass, TIMValueCallBackClass);
            // If the lookup yields null, nothing is sent and the handler is never called.
            if (method != null) {
                method.invoke(conversation, message, proxyInstance);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendMessageV2(Object message, String groupId,
                                     String convType, IMInvocationHandler imInvocationHandler) {
        try {
            Object v2timMessageManagerInstance = IMMessageHelper.getV2MessageManager();
            Object newProxyInstance = Proxy.newProxyInstance(IMConversationHelper.class.getClassLoader(),
                    new Class[]{V2TIMSendCallback.class}, imInvocationHandler);
            Method method = ReflectUtil.getMethod(
                    "com.tencent.imsdk.v2.V2TIMMessageManager",
                    "sendMessage",
                    V2TIMMessage.class, String.class, String.class, int.class, boolean.class,
                    V2TIMOfflinePushInfo.class, V2TIMSendCallback.class);
            if (method != null) {
                // The receiver is null so the message goes to groupId, the priority is 0 and the
                // offline push info is null. The boolean is false only for an AVChatRoom group,
                // compared case-insensitively: "AVChatRoom" gives false and "Public" gives true. A
                // null convType throws inside the try and ends in the catch.
                method.invoke(
                        v2timMessageManagerInstance,
                        message,
                        null,
                        groupId,
                        0,
                        !convType.toLowerCase().equals("avchatroom"),
                        null,
                        newProxyInstance
                );
                // Logged as soon as invoke returns; the send result itself arrives later through
                // the proxy.
                TrackLog.d("IMChannel", "sendMessageV2");
            }
        } catch (Exception e) {
            e.printStackTrace();
            TrackLog.e("IMChannel", "sendMessageV2 exception:" + e);
        }
    }

    public static void getGroupConversation(String groupId, IMInvocationHandler imInvocationHandler) {
        try {
            // A chained call with no null check, so a failed lookup raises an exception that the
            // final catch logs.
            Object v2timManagerInstance = ReflectUtil
                    .getMethod("com.tencent.imsdk.v2.V2TIMManager", "getConversationManager")
                    .invoke(IMManagerHelper.getV2TIMManagerInstance(), null);
            Object newProxyInstance = Proxy.newProxyInstance(IMConversationHelper.class.getClassLoader(),
                    new Class[]{V2TIMValueCallback.class}, imInvocationHandler);
            Method method = ReflectUtil.getMethod(
                    "com.tencent.imsdk.v2.V2TIMConversationManager",
                    "getConversation",
                    String.class,
                    V2TIMValueCallback.class);
            if (v2timManagerInstance != null && method != null) {
                // Group conversation IDs carry a "group_" prefix, so group "abc" is requested as
                // "group_abc". The conversation is delivered to the handler through the
                // V2TIMValueCallback proxy.
                method.invoke(v2timManagerInstance,
                "group_" + groupId,
                newProxyInstance);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
            TrackLog.e("IMChannel", "getConversationV2 exception:" + e);
        }
    }

    public static String getGroupType(Object tIMConversation) {
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.v2.V2TIMConversation",
                    "getGroupType");
            if (method != null) {
                // Reads the group type from a V2 conversation and returns null if the lookup fails
                // or the call throws.
                return (String) method.invoke(tIMConversation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getConversationPeer(Object conversation) {
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMConversation",
                    "getPeer");
            if (method != null) {
                // Legacy peer lookup; returns null when the method is missing or the call fails.
                return (String) method.invoke(conversation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static Object getConversationType(Object conversation) {
        try {
            Method method = ReflectUtil.getMethod("com.tencent.imsdk.TIMConversation",
                    "getType");
            if (method != null) {
                // Returns the SDK's type value as an untyped Object, because the enum class is
                // reached only through reflection here; returns null on failure.
                return method.invoke(conversation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
