/*
 * A frame that shows question HTML in a Tencent smtt WebView. When loading fails or takes longer
 * than 15 seconds, it swaps the WebView for a tips view with a retry button. setHtml resets state,
 * loads the markup and starts the timer. The internal WebViewClient cancels that timer when the
 * page finishes or fails, and it forwards each callback to an optional external client. Page
 * scripts call back through the object registered as "Callback", whose methods post to the UI
 * thread before notifying TikuTimuWebListener or opening an image preview.
 */
package com.synolor.common.widget.timu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ft.sdk.FTAutoTrack;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.synolor.common.R;
import com.synolor.common.biz.imageselector.preview.ImagesPreviewActivity;
import com.synolor.common.util.KLog;
import com.synolor.common.util.XToast;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.framework.base.view.activity.ActivityManager;
import com.synolor.framework.base.view.activity.BaseActivity;
import com.synolor.framework.widget.OnSingleClickListener;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseWebView extends FrameLayout {
    private TikuTimuWebListener webListener;
    private WebView webView;
    /**
     * When non-empty, loaded after a page finishes; resetState sets it back to null.
     */
    private String pendingUrl;
    private CommonTipsView tipsView;
    /**
     * -1 means no height cap; see onMeasure.
     */
    private int maxHeight = -1;
    private WebViewClient externalWebViewClient;
    private OnSizeChangeListener sizeChangeListener = null;
    private boolean loadError = false;
    /**
     * The last markup given to setHtml, loaded again on retry and written to the timeout log.
     */
    private String html;
    private Disposable timeoutTimer;

    public BaseWebView(Context context) {
        super(context);
        initView();
    }
    /**
     * Runs at the start of setHtml and clear, so a new load starts with no error flag and no
     * running timer.
     */
    private void resetState() {
        pendingUrl = null;
        loadError = false;
        html = null;
        cancelTimeout();
    }

    private void cancelTimeout() {
        if (timeoutTimer != null && !timeoutTimer.isDisposed()) {
            timeoutTimer.dispose();
        }
        timeoutTimer = null;
    }

    private void startTimeout() {
        // Fires once after 15 seconds unless disposed, and the result is handled on the main
        // thread so it can touch the views. Clearing the field first means a later cancelTimeout
        // skips the finished timer.
        timeoutTimer =  Single.timer(15,TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> {
                    KLog.e("BaseWebView", "加载题目超时，html=" + html,false);
                    timeoutTimer = null;
                    showLoadTips(true);
                });
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnSizeChangeListener(OnSizeChangeListener sizeChangeListener) {
        this.sizeChangeListener = sizeChangeListener;
    }

    private void showLoadTips(boolean isTimeout) {
        // INVISIBLE keeps the WebView's space in the layout while the tips view covers it.
        webView.setVisibility(View.INVISIBLE);
        tipsView.setVisibility(View.VISIBLE);
        tipsView.setData(
                R.drawable.tips_not_net,
                isTimeout?"加载题目超时":"加载题目错误",
                "重试");
        tipsView.getButtonTextView().setOnClickListener(retryClickListener);
    }

    private OnSingleClickListener retryClickListener = new OnSingleClickListener() {
        @Override
        public void onSingleClick(View v) {
            FTAutoTrack.trackViewOnClick(getClass(), v);
            // Acts only on the tips button. The retry loads the stored html again through setHtml,
            // which also restarts the timeout.
            if (tipsView.getButtonTextView() == v) {
                webView.setVisibility(View.VISIBLE);
                tipsView.setVisibility(View.GONE);
                setHtml(html);
            }
        }
    };

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (sizeChangeListener != null) {
            sizeChangeListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    /**
     * Clears the error flag, logging that it was set, and then calls the page's fixX5Bug function.
     */
    public void callJsOnShowFixX5Bug() {
        if (loadError) {
            loadError = false;
            KLog.e("BaseWebView", "isError",false);
        }

        if (webView != null) {
            FTAutoTrack.loadUrl(webView,"javascript:fixX5Bug()");
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.common_view_timu_tips, this, true);
        webView = findViewById(R.id.mWebView);
        tipsView = findViewById(R.id.mTisView);
        // Page scripts reach JavascriptInterface as the global object Callback.
        webView.addJavascriptInterface(new JavascriptInterface(), "Callback");

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(false);
        settings.setSupportZoom(false);
        settings.setBlockNetworkImage(false);
        // 允许混合内容
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        String userAgent = settings.getUserAgentString();
        // The suffix is added with no separator.
        settings.setUserAgentString(userAgent + "xiaojiaoyuAndroid");
        settings.setGeolocationEnabled(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onLoadResource(WebView webView, String s) {
                KLog.d("BaseWebView", "onLoadResource " + s);
                super.onLoadResource(webView, s);
                if (externalWebViewClient != null) {
                    externalWebViewClient.onLoadResource(webView, s);
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                KLog.d("BaseWebView", "onPageFinished,url= " + url);
                super.onPageFinished(webView, url);
                // Each callback below does its own handling first and then forwards to the
                // external client, if one is set.
                if (!TextUtils.isEmpty(pendingUrl)) {
                    loadUrl(pendingUrl);
                }
                cancelTimeout();
                if (externalWebViewClient != null) {
                    externalWebViewClient.onPageFinished(webView, url);
                }

            }

            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                KLog.e("BaseWebView", "onReceivedError " + i + " " + s + " " + s1,false);
                super.onReceivedError(webView, i, s, s1);
                loadError = true;
                // Stops the tips from being shown again when several errors arrive for one load.
                if (tipsView.getVisibility() != View.VISIBLE) {
                    showLoadTips(false);
                }
                cancelTimeout();
                if (externalWebViewClient != null) {
                    externalWebViewClient.onReceivedError(webView, i, s, s1);
                }
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
                String url = "";
                if (webResourceRequest != null) {
                    url = webResourceRequest.getUrl().toString();
                }
                KLog.e("BaseWebView", "onReceivedHttpError " + (webResourceResponse != null ? webResourceResponse.getStatusCode() : 0) + " " + (webResourceResponse != null ? webResourceResponse.getReasonPhrase() : "") + " " + url,false);
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                if (externalWebViewClient != null) {
                    externalWebViewClient.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                try {
                    String url = "";
                    if (sslError != null) {
                        url = sslError.getUrl();
                    }
                    KLog.e("BaseWebView", "onReceivedSslError " + url,false);
                    // Cancelling stops the load for the page with the certificate error. An
                    // exception thrown while logging is swallowed, and the external client is
                    // still notified.
                    sslErrorHandler.cancel();
                } catch (Throwable ex) {
                }
                if (externalWebViewClient != null) {
                    externalWebViewClient.onReceivedSslError(webView, sslErrorHandler, sslError);
                }
            }
        });

        // Returning true marks long clicks on this frame as handled.
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    public void setTikuTimuWebListener(TikuTimuWebListener webListener) {
        this.webListener = webListener;
    }

    /**
     * 加载URL
     */
    public void loadUrl(String url) {
        if (webView != null) {
            FTAutoTrack.loadUrl(webView,url);
        }
    }

    /**
     * Loads the markup as UTF-8 HTML with a null base URL and restarts the 15 second timer.
     */
    public void setHtml(String html) {
        // 题目重新加载，则重置状态
        resetState();

        this.html = html;
        if (webView != null) {
            FTAutoTrack.loadDataWithBaseURL(webView,null, html, "text/html", "utf-8", null);
        }

        // resetState has already cleared the timer, so this call finds nothing to dispose before
        // the new one starts.
        cancelTimeout();
        startTimeout();

    }

    public WebSettings getSettings() {
        return webView.getSettings();
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Caps only the frame's measured height, and children keep the size the super call gave
        // them. For example, with maxHeight 200 a measured 300 becomes 200, while 150 stays 150.
        if (maxHeight > -1) {
            if (getMeasuredHeight() > maxHeight) {
                setMeasuredDimension(getMeasuredWidth(), maxHeight);
            }
        }
    }

    public interface TikuTimuWebListener {
        void onAnswerImageClick();

        void onOptionClick(ArrayList<String> result);
    }

    /**
     * Called by page script off the UI thread, so each method posts its work to this view before
     * touching listeners or the UI.
     */
    public class JavascriptInterface {

        /**
         * 点击答案图片
         */
        @android.webkit.JavascriptInterface
        public void clickAnswerImage(String result) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (webListener != null) {
                        webListener.onAnswerImageClick();
                    }
                }
            });
        }

        /**
         * 点击题目图片
         */
        @android.webkit.JavascriptInterface
        public void clickImage(String option) {
            // Expects JSON such as {"urls":[...],"position":n}. If urls parses but position is
            // missing, the preview still opens at index 0.
            String[] imageUrls = null;
            int position = 0;
            try {
                JSONObject obj = new JSONObject(option);
                JSONArray urlsArr = obj.getJSONArray("urls");
                int length = urlsArr.length();
                imageUrls = new String[length];
                for (int i = 0; i < length; i++) {
                    String url = urlsArr.getString(i);
                    imageUrls[i] = url;
                }
                position = obj.getInt("position");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (imageUrls != null && imageUrls.length > 0) {
                final String[] imageUrls_f = imageUrls;
                final int position_f = position;
                post(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<String> urlsList = new ArrayList<>();
                        for (String url : imageUrls_f) {
                            urlsList.add(url);
                        }
                        // Opens the preview from the current top activity, and drops the click if
                        // there is none.
                        BaseActivity context = ActivityManager.mTopActivity;
                        if (context != null) {
                            ImagesPreviewActivity.start(context, urlsList, position_f, false, true, true);
                        }
                    }
                });
            }

        }

        /**
         * 点击其它选项
         */
        @android.webkit.JavascriptInterface
        public void clickOption(String option) {
            // Maps zero-based indexes to letters, so {"options":[0,2]} gives ["A","C"]. On a parse
            // error, the entries added so far are still delivered, and the list may be empty.
            final ArrayList<String> options = new ArrayList<>();
            try {
                JSONObject obj = new JSONObject(option);
                JSONArray optionsArr = obj.getJSONArray("options");
                int length = optionsArr.length();
                for (int i = 0; i < length; i++) {
                    int o = optionsArr.getInt(i);
                    options.add((char) (o + 'A') + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            post(new Runnable() {
                @Override
                public void run() {
                    if (webListener != null) {
                        webListener.onOptionClick(options);
                    }
                }
            });
        }

        /**
         * 连线作答
         */
        @android.webkit.JavascriptInterface
        public void clickLineUp(String option) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (webListener != null) {
                        // The raw string is passed unparsed as a one-item list.
                        final ArrayList<String> list = new ArrayList<>();
                        list.add(option);
                        webListener.onOptionClick(list);
                    }
                }
            });
        }

        @android.webkit.JavascriptInterface
        public void toast(String result) {

            final String msg;
            try {
                // optString returns null when msg is absent, so an empty or missing message shows
                // no toast.
                msg = new JSONObject(result).optString("msg", null);
                if (TextUtils.isEmpty(msg)) {
                    return;
                }

                post(new Runnable() {
                    @Override
                    public void run() {
                        XToast.show(getContext(), msg, null, Toast.LENGTH_SHORT, 1);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void pauseAudio() {
        if (webView != null) {
            // Calls the page's pauseAudio function.
            FTAutoTrack.loadUrl(webView,"javascript:pauseAudio()");
        }
    }

    public static interface OnSizeChangeListener {
        void onSizeChanged(int w, int h, int oldw, int oldh);
    }

    public void setWebViewClient(WebViewClient client) {
        this.externalWebViewClient = client;
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    public void reload() {
        webView.reload();
    }

    public void clearCache(boolean includeDiskFiles) {
        webView.clearCache(includeDiskFiles);
    }

    public void clear() {
        // Resetting state first cancels any pending timeout, so it cannot show the tips after
        // teardown.
        resetState();
        // 清除引用
        setTikuTimuWebListener(null);
        setOnSizeChangeListener(null);
        webView.stopLoading();
        removeAllViewsInLayout();
        removeAllViews();
        // With the client removed before destroy, no further page callbacks reach this view's
        // handler.
        webView.setWebViewClient(null);
        webView.destroy();
    }

    public void setBackgroundTransparent() {
        // A new ColorDrawable, a transparent color and zero alpha together leave the background
        // fully see-through.
        setBackground(new ColorDrawable());
        setBackgroundColor(Color.TRANSPARENT);
        getBackground().setAlpha(0);
    }
}
