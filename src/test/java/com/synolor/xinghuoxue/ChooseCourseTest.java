/*
 * Drives the points mall from the Me tab into its H5 container and plays the page's side of the JS
 * bridge. One test checks that a setTitle message changes the screen's title and is answered by
 * script evaluated in the page, and that a question feedback call ends in a "提交成功" toast. The
 * other has the page open a next page by POST and checks, on a MockWebServer, the method, header
 * and body that arrived and the HTML the new screen then shows.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.synolor.webview.XiaoAppNativeBridge;
import com.synolor.xinghuoxue.control.chooseCourse.common.ChooseCourseCommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The points mall from the Me tab, in the H5 container, and the page's calls through the JS bridge
 * (a question's feedback goes to the backend, which keeps it).
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCourseTest {

    @Test
    public void theMallPageTalksToTheAppThroughTheBridge() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "我的");
            // The menu entry is waited for rather than tapped at once, since the Me tab's texts
            // are not all there right after the tab switch.
            RunningApp.waitUntil("the Guangzhou menu", () -> RunningApp.texts(main).contains("积分商城"));
            RunningApp.tapText(main.getWindow().getDecorView(), "积分商城");
            Activity mall = app.follow();
            assertTrue(mall instanceof ChooseCourseCommonWebActivity);
            // The screen holds a Tencent X5 WebView; getView() answers the platform WebView inside
            // it, which is what shadowOf can read for loaded URLs, JS interfaces and evaluated
            // script.
            WebView webView = (WebView) ((com.tencent.smtt.sdk.WebView) mall.findViewById(R.id.webView)).getView();
            assertTrue(shadowOf(webView).getLastLoadedUrl().contains("web/pages/ProductBookList/index"));

            // The interface is taken by the name it was registered under and called directly, as
            // the page's script would call it.
            XiaoAppNativeBridge bridge = (XiaoAppNativeBridge) shadowOf(webView).getJavascriptInterface("XiaoAppNativeBridge");
            bridge.postMessage("{\"action\":\"setTitle\",\"data\":{\"title\":\"积分兑换\"},\"callbackId\":7}");
            RunningApp.waitUntil("the page's title", () -> RunningApp.texts(mall).contains("积分兑换"));
            // The app's answer to the message reaches the page as evaluated JavaScript that calls
            // XiaoAppJSBridge.postMessage.
            assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("XiaoAppJSBridge.postMessage"));

            bridge.onQuestionFeedback("{\"questionId\":9101,\"problemCode\":[\"1\"],\"problemDescription\":\"答案有误\"}");
            // The toast is matched by the texts of its view, and toasts without a view are
            // skipped, so only a toast built on a view can satisfy the wait.
            RunningApp.waitUntil("the feedback kept", () -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                    .anyMatch(t -> t.getView() != null && RunningApp.texts(t.getView()).contains("提交成功")));
        }
    }

    /** A next page that the mall opens by POST is asked for with the headers it names, and the answer is shown. */
    @Test
    public void aNextPageOpenedByPostIsAskedForWithItsHeaders() throws Exception {
        // The server is a second resource of the same try, so it is shut down before the app, in
        // reverse order of opening.
        try (RunningApp app = new RunningApp(null); MockWebServer orders = new MockWebServer()) {
            // Queued before anything is asked, so the first request to this server gets the order
            // page.
            orders.enqueue(new MockResponse().setBody("<html><body>确认订单</body></html>"));
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "我的");
            RunningApp.waitUntil("the Guangzhou menu", () -> RunningApp.texts(main).contains("积分商城"));
            RunningApp.tapText(main.getWindow().getDecorView(), "积分商城");
            Activity mall = app.follow();
            WebView mallView = (WebView) ((com.tencent.smtt.sdk.WebView) mall.findViewById(R.id.webView)).getView();
            ((XiaoAppNativeBridge) shadowOf(mallView).getJavascriptInterface("XiaoAppNativeBridge")).postMessage("{\"action\":\"openWebView\",\"data\":{"
                    + "\"url\":\"" + orders.url("/order") + "\",\"method\":\"POST\",\"headers\":{\"X-Channel\":\"mall\"},\"body\":{\"goodsId\":7}},\"callbackId\":8}");

            Activity order = app.follow();
            RecordedRequest request = orders.takeRequest(10, TimeUnit.SECONDS);
            assertEquals("POST", request.getMethod());
            assertEquals("mall", request.getHeader("X-Channel"));
            // The message's body object arrives as its compact JSON text, byte for byte.
            assertEquals("{\"goodsId\":7}", request.getBody().readUtf8());
            WebView orderView = (WebView) ((com.tencent.smtt.sdk.WebView) order.findViewById(R.id.webView)).getView();
            // The new screen does not load the URL itself: the fetched HTML is handed to
            // loadDataWithBaseURL, so the check reads that call's data.
            RunningApp.waitUntil("the order page", () -> shadowOf(orderView).getLastLoadDataWithBaseURL() != null
                    && shadowOf(orderView).getLastLoadDataWithBaseURL().data.contains("确认订单"));
        }
    }
}
