package com.synolor.xinghuoxue.control.chooseCourse.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.synolor.common.base.view.activity.CommonActivity;
import com.synolor.common.base.view.activity.constant.RequestCode;
import com.synolor.common.base.view.fragment.CommonFragment;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.event.RxEvents;
import com.synolor.common.util.KLog;
import com.synolor.webview.BridgeHandler;
import com.synolor.webview.CallBackFunction;
import com.synolor.webview.XiaoAppNativeBridge;
import com.synolor.xinghuoxue.control.chooseCourse.base.jscallapp.ChooseCourseJsData;
import com.synolor.xinghuoxue.control.chooseCourse.base.log.H5RequestLogBean;
import com.synolor.xinghuoxue.control.chooseCourse.common.ChooseCourseCommonWebActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 选课H5的基础页面：加载H5（GET 或带 header/body 的 POST）并持有与H5通信的JS桥。
 * <p>
 * The page talks to the app through window.XiaoAppNativeBridge.postMessage (see
 * XiaoAppNativeBridge). The actions registered here:
 * <ul>
 * <li>getToken: the H5 token ({"token": ...}); getCity / setCity: the campaign city</li>
 * <li>setTitleBar, setTitleBarLeft, setTitleBarRight, setTitle: the native title bar</li>
 * <li>share: the share panel; pay: a WeChat mini program or Alipay payment</li>
 * <li>openWebView: a next-level page (url, method, headers, body); closeWebView: close this page
 * and delta - 1 pages under it</li>
 * <li>hideLoading: the page has drawn itself; h5Log: the page's own load timings</li>
 * </ul>
 * Subclasses add their own in registerChildBridgeHandler.
 */
public abstract class ChooseCourseBaseWebFragment extends CommonFragment {
    public static final String JS_INTERFACE_NAME = "XiaoAppNativeBridge";
    private static final int REQUEST_NEXT_LEVEL = RequestCode.CODE_H5_SECOND_PAGE;

    protected String mUrl;
    /** Depth of this page in a chain of H5 pages opened from one another; the first is 0. */
    protected int mH5Level;
    /** "POST" loads with mPostHeader (a JSON object) and mPostBody; anything else is a GET. */
    protected String mLoadMethod;
    protected String mPostHeader;
    protected String mPostBody;

    protected XiaoAppNativeBridge bridge;

    private final H5RequestLogBean requestLog = new H5RequestLogBean();
    private boolean loadFailed;

    protected abstract WebView getWebView();

    protected abstract void registerChildBridgeHandler();

    protected abstract void showLoading();

    protected abstract void showSuccess();

    protected abstract void showNormalFailed();

    protected abstract void showH5Failed();

    /**
     * Whether the page tells when it has drawn itself (action hideLoading); until then the
     * subclass keeps its own loading view.
     */
    protected boolean isNeedHideLoading() {
        return false;
    }

    /**
     * Called when the page has drawn itself, if isNeedHideLoading.
     */
    protected void hideSkeletonView() {
    }

    /**
     * Whether the requests the page makes are recorded for uploadH5InnerLog.
     */
    protected boolean isNeedObserveH5Inner() {
        return false;
    }

    protected void initWebView() {
        WebView webView = getWebView();
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ChooseWebViewClient());

        bridge = new XiaoAppNativeBridge((CommonActivity) getActivity(), webView, getStatisticTag());
        webView.addJavascriptInterface(bridge, JS_INTERFACE_NAME);
        registerBridgeHandler();
        registerChildBridgeHandler();
        registerEvent(RxEvents.WeChatPayEvent.class,
                event -> ChooseChooseHandleHelper.getIns().onWxPayResult(event.getExtraData()));
    }

    /**
     * Loads mUrl. Returns false, loading nothing, when there is no url or no WebView yet.
     */
    protected boolean loadH5() {
        WebView webView = getWebView();
        if (webView == null || TextUtils.isEmpty(mUrl)) {
            return false;
        }
        loadFailed = false;
        requestLog.setTag(getStatisticTag());
        requestLog.setUrl(mUrl);
        if ("POST".equalsIgnoreCase(mLoadMethod)) {
            byte[] body = mPostBody == null ? new byte[0] : mPostBody.getBytes(StandardCharsets.UTF_8);
            Map<String, String> headers = buildHeaders();
            if (headers.isEmpty()) {
                webView.postUrl(mUrl, body);
            } else {
                postWithHeaders(webView, body, headers);
            }
        } else {
            webView.loadUrl(mUrl, buildHeaders());
        }
        return true;
    }

    /**
     * postUrl takes no headers, so a POST that has some is made here and its answer shown as the
     * page, at mUrl.
     */
    private void postWithHeaders(WebView webView, byte[] body, Map<String, String> headers) {
        Request request = new Request.Builder().url(mUrl).headers(Headers.of(headers))
                .post(RequestBody.create(body, MediaType.get("application/x-www-form-urlencoded"))).build();
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                KLog.e(getStatisticTag(), "post " + mUrl + " " + e);
                webView.post(() -> {
                    if (isAlive()) {
                        showNormalFailed();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String page = response.body().string();
                webView.post(() -> webView.loadDataWithBaseURL(mUrl, page, "text/html", "utf-8", mUrl));
            }
        });
    }

    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (AccountManager.getInstance().hasUserLogined()) {
            String token = ChooseCourseConfigHelper.getInstance().getH5Token();
            if (!TextUtils.isEmpty(token)) {
                headers.put("appToken", token);
            }
        }
        if (!TextUtils.isEmpty(mPostHeader)) {
            try {
                JsonObject extra = new Gson().fromJson(mPostHeader, JsonObject.class);
                for (Map.Entry<String, JsonElement> entry : extra.entrySet()) {
                    headers.put(entry.getKey(), entry.getValue().getAsString());
                }
            } catch (RuntimeException e) {
                KLog.e(getStatisticTag(), "postHeader " + mPostHeader);
            }
        }
        return headers;
    }

    private void registerBridgeHandler() {
        bridge.registerHandler("getToken", (data, function) -> {
            JsonObject token = new JsonObject();
            token.addProperty("token", AccountManager.getInstance().hasUserLogined() && isFromLoadedHost()
                    ? ChooseCourseConfigHelper.getInstance().getH5Token() : "");
            function.onCallBack(token.toString(), 200, "成功");
        });
        bridge.registerHandler("getCity", (data, function) ->
                function.onCallBack(new Gson().toJson(ChooseCourseConfigHelper.getInstance().getChooseCityConfig()), 200, "成功"));
        bridge.registerHandler("setCity", jsHandler((jsData, function) -> {
            ChooseCourseConfigHelper.getInstance().setChooseCityConfig(jsData.getCityContent());
            function.onCallBack("{}", 200, "成功");
        }));
        bridge.registerHandler("setTitleBar", jsHandler((jsData, function) -> {
            setTitleBar(jsData);
            function.onCallBack("{}", 200, "成功");
        }));
        bridge.registerHandler("setTitleBarLeft", (data, function) -> {
            setTitleBarLeft(data, function);
            function.onCallBack("{}", 200, "成功");
        });
        bridge.registerHandler("setTitleBarRight", (data, function) -> {
            setTitleBarRight(data, function);
            function.onCallBack("{}", 200, "成功");
        });
        bridge.registerHandler("setTitle", jsHandler((jsData, function) -> {
            setTitleBarTitle(jsData.getTitle());
            function.onCallBack("{}", 200, "成功");
        }));
        bridge.registerHandler("share", jsHandler(this::setShareView));
        bridge.registerHandler("pay", jsHandler((jsData, function) ->
                ChooseChooseHandleHelper.getIns().pay(getActivity(), jsData, function)));
        bridge.registerHandler("openWebView", jsHandler((jsData, function) -> {
            if (!isFromLoadedHost()) {
                function.onCallBack("{}", 400, "参数错误");
                return;
            }
            ChooseCourseCommonWebActivity.startWithUrlForResult(this, jsData.getUrl(), mH5Level + 1,
                    jsData.getMethod(),
                    jsData.getHeaders() == null ? null : jsData.getHeaders().toString(),
                    jsData.getBody() == null ? null : jsData.getBody().toString());
            function.onCallBack("{}", 200, "成功");
        }));
        bridge.registerHandler("closeWebView", jsHandler((jsData, function) -> closePages(jsData.getDelta())));
        bridge.registerHandler("hideLoading", (data, function) -> {
            if (isNeedHideLoading()) {
                hideSkeletonView();
            }
            function.onCallBack("{}", 200, "成功");
        });
        bridge.registerHandler("h5Log", (data, function) -> {
            H5LogBean log = null;
            try {
                log = new Gson().fromJson(data, H5LogBean.class);
            } catch (RuntimeException ignored) {
                // logged as received below
            }
            KLog.i(getStatisticTag(), log == null ? "h5Log " + data
                    : "h5Log " + log.getPageName() + " " + log.getUrl() + " success " + log.getSuccess()
                    + " load " + log.getLoadDuration() + "ms", false, true);
            function.onCallBack("{}", 200, "成功");
        });
    }

    /**
     * A handler whose data is read as ChooseCourseJsData; data that isn't a JSON object is
     * answered with code 400.
     */
    private BridgeHandler jsHandler(JsDataHandler handler) {
        return (data, function) -> {
            ChooseCourseJsData jsData;
            try {
                jsData = new Gson().fromJson(data, ChooseCourseJsData.class);
            } catch (RuntimeException e) {
                jsData = null;
            }
            if (jsData == null) {
                function.onCallBack("{}", 400, "参数错误");
                return;
            }
            handler.handle(jsData, function);
        };
    }

    private interface JsDataHandler {
        void handle(ChooseCourseJsData data, CallBackFunction function);
    }

    /** Whether the page now shown is on the host of mUrl. */
    private boolean isFromLoadedHost() {
        String current = getWebView() == null ? null : getWebView().getUrl();
        if (current == null || mUrl == null) {
            return false;
        }
        String host = Uri.parse(mUrl).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    /**
     * Closes this page and, through the result, delta - 1 pages of the chain under it.
     */
    private void closePages(int delta) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        Intent result = new Intent();
        result.putExtra("delta", Math.max(delta - 1, 0));
        activity.setResult(Activity.RESULT_OK, result);
        activity.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NEXT_LEVEL && resultCode == Activity.RESULT_OK && data != null) {
            int delta = data.getIntExtra("delta", 0);
            if (delta > 0) {
                closePages(delta);
            }
        }
    }

    /**
     * Back within the page's own history first; false when there is none left.
     */
    public boolean onBackPress() {
        WebView webView = getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Logs the requests the page made since it started loading.
     */
    protected void uploadH5InnerLog() {
        KLog.i(getStatisticTag(), new Gson().toJson(requestLog), false, true);
    }

    /** The page asks for the share panel; the subclass shows it and answers through callback. */
    protected void setShareView(ChooseCourseJsData data, CallBackFunction callback) {
        KLog.d(getStatisticTag(), "share " + data.getShareType());
    }

    /** The page shows (isHidden false) or hides the native title bar. */
    protected void setTitleBar(ChooseCourseJsData data) {
    }

    /** The page sets the back button of the title bar (a ChooseCourseJsData in JSON). */
    protected void setTitleBarLeft(String left, CallBackFunction function) {
    }

    /** The page sets the right text of the title bar (a ChooseCourseJsData in JSON). */
    protected void setTitleBarRight(String right, CallBackFunction function) {
    }

    protected void setTitleBarTitle(String title) {
    }

    @Override
    public void onDestroyView() {
        if (bridge != null) {
            bridge.clear();
            bridge = null;
        }
        super.onDestroyView();
    }

    private class ChooseWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView webView, String url, Bitmap favicon) {
            super.onPageStarted(webView, url, favicon);
            loadFailed = false;
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            if (!isAlive()) {
                return;
            }
            if (loadFailed) {
                showH5Failed();
            } else {
                showSuccess();
            }
        }

        @Override
        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            KLog.e(getStatisticTag(), "onReceivedError " + errorCode + " " + failingUrl);
            loadFailed = true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
            if (isNeedObserveH5Inner() && request != null && request.getUrl() != null) {
                requestLog.addInnerRequest(request.getUrl().toString());
            }
            return super.shouldInterceptRequest(webView, request);
        }
    }
}
