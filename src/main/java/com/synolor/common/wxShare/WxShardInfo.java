/*
 * Holds the business type and extra data for the current WeChat share in static fields that
 * setShareInfo overwrites.
 */
package com.synolor.common.wxShare;

/**
 * 微信分享补充信息 配置
 */
public class WxShardInfo {
    /**
     * 分享业务类型
     */
    public static int sBusinessType = 0;
    /**
     * 备用数据
     */
    public static Object[] sExtraObjects;

    /**
     * Both share classes call this with 1 and null before sending. Being static, the latest call
     * replaces the values for the whole app.
     */
    public static void setShareInfo(int businessType, Object[] extraObjects) {
        sBusinessType = businessType;
        sExtraObjects = extraObjects;
    }
}
