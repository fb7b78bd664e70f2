/*
 * Contract for handling one message from the page and replying through function.
 */
package com.synolor.webview;

/**
 *      描述　：处理H5发来的消息
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
