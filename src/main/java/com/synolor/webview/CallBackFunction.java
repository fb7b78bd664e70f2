/*
 * Contract for returning a result, code and message to the page.
 */
package com.synolor.webview;

public interface CallBackFunction {
    //客户端处理完H5消息后，回传结果给H5
    void onCallBack(String data, int code, String message);
}
