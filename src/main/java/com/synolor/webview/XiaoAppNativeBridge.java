/*
 * Two-way JSON message bridge between native code and the page in an X5 WebView. Outgoing calls go
 * through sendCall, which stores the callback under a generated id, then sendToWeb, which
 * serializes on the caller's thread and evaluates window.XiaoAppJSBridge.postMessage on the main
 * thread. Incoming batches arrive at postMessage, move to the UI thread and are parsed by
 * handleMessages. There, entries with a responseId complete stored callbacks, and other entries go
 * to the handler registered for their action with a reply function. The handlers and callbacks
 * maps are shared between these paths, and clear detaches the bridge.
 */
package com.synolor.webview;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import bean.Message;
import bean.MessageData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.network.bean.request.timu.QuestionProblemFeed;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.BaseNewSubscriber;
import com.synolor.common.util.CommonUtils;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 *      描述　：与H5页面通信的JS桥，js端通过window.XiaoAppJSBridge接收消息
 */
public class XiaoAppNativeBridge {
    /**
     * Action name mapped to its BridgeHandler.
     */
    Map handlers;
    /**
     * Generated callback id mapped to the CallBackFunction waiting for the page's response.
     * Entries leave when a response with that id arrives or on clear.
     */
    Map callbacks;
    /**
     * Used only for incoming messages whose action is empty.
     */
    BridgeHandler defaultHandler;
    private CommonActivity activity;
    private WebView webView;
    private String logTag;
    /**
     * The counter keeps ids distinct even when the action and the timestamp repeat.
     */
    private final AtomicLong callbackSeq = new AtomicLong();

    public XiaoAppNativeBridge(CommonActivity activity, WebView webView, String logTag) {
        this.handlers = new HashMap();
        this.callbacks = new HashMap();
        this.defaultHandler = new DefaultHandler();
        this.activity = activity;
        this.webView = webView;
        this.logTag = logTag;
    }

    private void sendCall(String action,JsonObject data,CallBackFunction callback){
        Message message = new Message();
        if(data != null){
            message.setData(data);
        }

        if(callback != null){
            // The id is action, sequence number and the thread's CPU time in ms joined by
            // underscores, for example "login_3_1520".
            String callbackStr = String.format(action + "_" + callbackSeq.incrementAndGet() + "_" +
                    SystemClock.currentThreadTimeMillis());
            // The callback is stored before sending so a later response can find it.
            callbacks.put(callbackStr,callback);
            message.setCallbackId(callbackStr);
        }
        if(!TextUtils.isEmpty(action)){
            message.setAction(action);
        }
        sendToWeb(message);
    }

    private void evaluateJs(String data) {
        if(this.webView == null) {
            return;
        }

        KLog.i(logTag, data, false);
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again; it's becomes it\'s inside the single-quoted JavaScript literal.
        String escaped = data.replace("\\", "\\\\").replace("'", "\\'");
        this.webView.evaluateJavascript("javascript:window.XiaoAppJSBridge.postMessage('" + escaped + "')",
                new ValueCallback() {
                    public void logResult(String result) {
                        KLog.d("XiaoAppJSBridge", "onReceiveValue " + result);
                    }

                    @Override
                    public void onReceiveValue(Object value) {
                        this.logResult((String) value);
                    }
                });


    }

    private void handleMessages(String data) {
        List messageArrayList;
        try {
            // A parse failure drops the whole batch, and nothing is reported to the page.
            messageArrayList = Message.toArrayList(data);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (null != messageArrayList && messageArrayList.size() != 0) {
            for (int i = 0; i < messageArrayList.size(); ++i) {
                Message message = (Message) messageArrayList.get(i);
                String responseId = message.getResponseId();
                // A responseId marks this entry as the page's answer to a call native made.
                if (!TextUtils.isEmpty(responseId)) {
                    CallBackFunction responseFunction = (CallBackFunction) this.callbacks.get(responseId);
                    if (responseFunction != null) {
                        responseFunction.onCallBack(message.getResponseData(), 0, "");
                    }
                    // The id is removed even if no callback was found, so each id is answered at
                    // most once.
                    this.callbacks.remove(responseId);
                } else {
                    String callbackId = message.getCallbackId();
                    // With a callbackId, the reply function sends a response back. Without one, a
                    // no-op stands in so handlers can always call it.
                    CallBackFunction function = !TextUtils.isEmpty(callbackId)
                            ? new CallBackFunction() {
                        @Override
                        public void onCallBack(String data, int code, String message) {
                            Message message1 = new Message();
                            message1.setResponseId(callbackId);
                            MessageData responseData = new MessageData();
                            // DefaultHandler's marker string maps to 404 whatever code was passed.
                            if (data.equals("DefaultHandler response data")) {
                                responseData.setCode(404);
                                responseData.setMessage("没有该方法");
                            } else if (code == 200) {
                                responseData.setCode(200);
                                responseData.setMessage(message);
                                // For codes 200, 400, 201 and 300, data is parsed as a JSON object
                                // and attached. Any other code sends a response whose MessageData
                                // has nothing set.
                                JsonObject data1 = new Gson().fromJson(data, JsonObject.class);
                                responseData.setData(data1);
                            } else if (code == 400) {
                                responseData.setCode(400);
                                responseData.setMessage(message);
                                JsonObject data1 = new Gson().fromJson(data, JsonObject.class);
                                responseData.setData(data1);
                            } else if (code == 201){
                                responseData.setCode(201);
                                responseData.setMessage(message);
                                JsonObject data1 = new Gson().fromJson(data, JsonObject.class);
                                responseData.setData(data1);
                            } else if (code == 300){
                                responseData.setCode(300);
                                responseData.setMessage(message);
                                JsonObject data1 = new Gson().fromJson(data, JsonObject.class);
                                responseData.setData(data1);
                            }
                            message1.setResponseData(responseData);
                            sendToWeb(message1);
                        }
                    }
                            : new CallBackFunction() {
                        @Override
                        public void onCallBack(String data, int code, String message) {}
                    };

                    BridgeHandler handler;
                    // An empty action falls to the default handler. An unregistered action gets
                    // null, so the message is dropped with no reply.
                    if (!TextUtils.isEmpty(message.getAction())) {
                        handler = (BridgeHandler) this.handlers.get(message.getAction());
                    } else {
                        handler = this.defaultHandler;
                    }

                    if (null != handler) {
                        handler.handler(message.getData(), function);
                    }
                }
            }
        }
    }

    /**
     * Native-to-page entry point. The callback runs when the page answers with the matching
     * responseId.
     */
    public void callHandler(String action,JsonObject data,CallBackFunction callBackFunction){
       sendCall(action,data,callBackFunction);
    }

    /**
     * Afterwards sendToWeb returns early and postMessage ignores input, because webView and
     * activity are null.
     */
    public void clear(){
        callbacks.clear();
        handlers.clear();
        webView = null;
        activity = null;
    }

    void sendToWeb(Message message) {
        if (this.webView == null) {
            return;
        }
        final   String data  = new Gson().toJson(message);
        // Callers off the main thread are moved to the main looper before touching the WebView.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    evaluateJs(data);
                }
            });
        } else {
            this.evaluateJs(data);
        }
    }

    @JavascriptInterface
    public void onFinish() {
        // Called from page script to close the hosting activity.
        activity.finish();
    }

    @JavascriptInterface
    public void onQuestionFeedback(String data) {
        // data must be JSON for QuestionProblemFeed. The outcome is only shown as a toast and is
        // not returned to the page.
        QuestionProblemFeed problemFeed = new Gson().fromJson(data, QuestionProblemFeed.class);
        KRetrofit.subscriberNew(KRetrofit.getInstance().getNewXiaoHttpsService().getTimuApi().commitQuestion(problemFeed), new BaseNewSubscriber() {
            @Override
            public void onNewFailed(int code, String msg, Object data, boolean data_empty) {
                XToast.show(CommonUtils.getContext(),"提交失败", null, Toast.LENGTH_SHORT, 1);
            }

            @Override
            public void onNewSuccess(Object data) {
                XToast.show(CommonUtils.getContext(),"提交成功", null, Toast.LENGTH_SHORT, 1);
            }
        });
    }

    @JavascriptInterface
    public void openKeFu() {
        String appid = "YOUR_WECHAT_APP_ID"; //appid
        String originId = "YOUR_MINI_PROGRAM_ORIGINAL_ID";//原始id
        String path = "/pagesMine/CustomerService/index";//路径参数
        // Launches the release build of the mini program at path through the WeChat open SDK. No
        // result is passed back to the page.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appid);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
         req.userName = originId;
         req.path = path;
         req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//版本类型：正式线上版本
        api.sendReq(req);
    }

    @JavascriptInterface
    public void postMessage(final String message) {
        // Aliveness is checked before posting and again on the UI thread, since the activity may
        // finish or clear may run in between.
        if(!TextUtils.isEmpty(message) && activity != null && activity.isAlive()) {
           activity.runOnUiThread(new Runnable() {
               @Override
               public void run() {
                   if(activity != null && activity.isAlive()) {
                       handleMessages(message);
                   }
               }
           });
        }
    }

    /**
     * A null handler is ignored, and registering a name again replaces the earlier handler.
     */
    public void registerHandler(String functionName, BridgeHandler handler) {
        if (null != handler) {
            this.handlers.put(functionName, handler);
        }
    }

    /**
     * A null default handler is accepted, and then messages with an empty action are dropped.
     */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /**
     * Pending callbacks are kept, so only messages for this action stop being handled.
     */
    public void unRegisterHandler(String functionName) {
        if (null != functionName) {
            this.handlers.remove(functionName);
        }
    }
}
