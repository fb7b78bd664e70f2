/*
 * Wraps a com.tencent.smtt WebView and a ProgressBar, both inflated from one layout, with the bar
 * showing load progress. init runs from every constructor, enables JavaScript and overview-mode
 * sizing, and installs an inner WebChromeClient that drives the bar and forwards callbacks to an
 * optional KWebChromeClient. Most public methods delegate straight to the inner WebView, so a host
 * is expected to pass lifecycle calls such as onPause, onResume and destroy through this view.
 */
package com.synolor.common.widget.webView;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ft.sdk.FTAutoTrack;
import com.ft.sdk.garble.utils.TrackLog;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.synolor.common.R;

public class ProgressWebView extends RelativeLayout {
    private WebView webView;
    private ProgressBar progressBar;
    private KWebChromeClient webChromeClient;

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as root attaches the layout's children directly to this RelativeLayout,
     * so the findViewById lookups must run after it, and the layout must define both ids.
     */
    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_progress_webview, this);

        webView = findViewById(R.id.progresswebview_webview);
        progressBar = findViewById(R.id.progresswebview_progressbar);

        //  屏幕适配
        WebSettings webSettings = webView.getSettings();
        // 启用javascript
        webSettings.setJavaScriptEnabled(true);
        //将图片调整到适合webview的大小
        webSettings.setUseWideViewPort(true);
        // 缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);

        // The chrome client is fixed here; setWebChromeClient only stores a listener that this
        // client reads on every callback, so it may be set before or after a page loads.
        webView.setWebChromeClient(new ProgressWebChromeClient());
    }

    public void addJavascriptInterface(Object object, String name) {
        webView.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void clearHistory() {
        webView.clearHistory();
    }

    public void destroy() {
        webView.destroy();
    }

    public void evaluateJavascript(String script, ValueCallback<String> resultCallback) {
        webView.evaluateJavascript(script, resultCallback);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public WebView getWebView() {
        return webView;
    }

    public void goBack() {
        webView.goBack();
    }

    /**
     * Logs the URL, then loads it through FTAutoTrack.loadUrl instead of calling webView.loadUrl
     * directly.
     */
    public void loadUrl(String url) {
        TrackLog.e("WebView", "loadUrl: " + url);
        if (webView != null) {
            FTAutoTrack.loadUrl(webView, url);
        }
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }

    public void reLoad() {
        webView.reload();
    }


    @Override
    public void removeAllViews() {
        // Clears the WebView's own children first; super.removeAllViews then detaches the WebView
        // and the progress bar from this layout.
        if (webView != null) {
            webView.removeAllViews();
        }
        super.removeAllViews();
    }

    public void setWebChromeClient(KWebChromeClient webChromeClient) {
        this.webChromeClient = webChromeClient;
    }

    public void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    /**
     * Host-side listener for progress, title and file-chooser events; when none is set, progress
     * is handled only internally and onShowFileChooser falls back to the default behaviour.
     */
    public interface KWebChromeClient {
        void onProgressChanged(WebView view, int newProgress);

        void onReceivedTitle(WebView view, String title);

        void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture);

        boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams);
    }

    private class ProgressWebChromeClient extends WebChromeClient {
        private int oldProgress;

        /**
         * Overload with no capture argument, forwarded with an empty capture string.
         */
        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            if (webChromeClient != null) {
                webChromeClient.openFileChooser(uploadMsg, acceptType, "");
            }
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (webChromeClient != null) {
                webChromeClient.openFileChooser(uploadMsg, acceptType, capture);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden; any lower value shows it again if hidden and sets its
            // level, so a new load after completion brings the bar back.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                progressBar.setProgress(newProgress);
            }
            // Forwards only on change: reports of 30, 30, 60 reach the listener as 30 and 60.
            // oldProgress starts at 0, so an initial report of 0 is not forwarded.
            if (webChromeClient != null && oldProgress != newProgress) {
                webChromeClient.onProgressChanged(view, newProgress);
            }
            oldProgress = newProgress;
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (webChromeClient != null) {
                webChromeClient.onReceivedTitle(view, title);
            }
            super.onReceivedTitle(view, title);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // With no listener the superclass default applies; otherwise the listener's return
            // value decides whether the chooser request is handled.
            if (webChromeClient == null) {
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
            return webChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
