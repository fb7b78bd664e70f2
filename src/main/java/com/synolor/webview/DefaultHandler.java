/*
 * Answers any message with a marker string, code 404 and a not-found message.
 */
package com.synolor.webview;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (null != function)
            function.onCallBack("DefaultHandler response data", 404, "没有该方法");
    }
}
