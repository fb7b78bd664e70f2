package com.synolor.common.constant;

import com.synolor.common.network.bean.response.dynamic.DynamicType;

/**
 * Push types sorted into messages and missions. A push type is the dynamic type without its
 * "Notice" prefix ("KTBG" for "NoticeKTBG"); a trailing "New" stands first there ("KHZYNew" for
 * "NoticeNewKHZY").
 */
public class MsgConstant {

    public static boolean isMsgType(String type) {
        return type != null && DynamicType.isMsgType(toDynamicType(type));
    }

    public static boolean isMissionType(String type) {
        return type != null && DynamicType.isMissionType(toDynamicType(type));
    }

    private static String toDynamicType(String pushType) {
        if (pushType.endsWith("New")) {
            return "NoticeNew" + pushType.substring(0, pushType.length() - 3);
        }
        return "Notice" + pushType;
    }
}
