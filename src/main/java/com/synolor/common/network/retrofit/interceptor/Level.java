package com.synolor.common.network.retrofit.interceptor;

/**
 * How much LoggingInterceptor writes. BASIC: the request line and the response status.
 */
public enum Level {
    BASIC
}
