// Stand-in for the FT (Guance) tracking SDK's instrumentation entry points, which no registry here serves.
// Calls that the SDK's build plugin put in place of the original ones do the original work; the
// tracking calls track nothing and send nothing.
package com.ft.sdk;

import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;

import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class FTAutoTrack {
    private FTAutoTrack() {
    }

    public static void trackViewOnClick(View view) {
    }

    public static void trackViewOnClick(Object clazz, View view) {
    }

    public static void trackViewOnTouch(View view, MotionEvent event) {
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
    }

    public static void trackRadioGroup(RadioGroup group, int checkedId) {
    }

    public static void trackDialog(DialogInterface dialog, int which) {
    }

    public static void trackViewPagerChange(Object clazz, int position) {
    }

    public static void loadUrl(View webView, String url) {
        if (webView instanceof android.webkit.WebView) {
            ((android.webkit.WebView) webView).loadUrl(url);
        } else if (webView instanceof com.tencent.smtt.sdk.WebView) {
            ((com.tencent.smtt.sdk.WebView) webView).loadUrl(url);
        }
    }

    public static void loadDataWithBaseURL(View webView, String baseUrl, String data, String mimeType,
                                           String encoding, String historyUrl) {
        if (webView instanceof android.webkit.WebView) {
            ((android.webkit.WebView) webView).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        } else if (webView instanceof com.tencent.smtt.sdk.WebView) {
            ((com.tencent.smtt.sdk.WebView) webView).loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    public static Request trackRequestBuilder(Request.Builder builder) {
        return builder.build();
    }

    public static OkHttpClient trackOkHttpBuilder(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
