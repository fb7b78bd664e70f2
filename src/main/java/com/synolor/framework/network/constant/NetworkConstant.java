package com.synolor.framework.network.constant;

/**
 * 网络层公用常量类
 * <p>
 */
public class NetworkConstant {
    /**
     * 请求超时时间,单位秒
     */
    public static final int HTTP_TIME_OUT = 20;
}
