/*
 * Runs XiaoAppNativeBridge against a WebView subclass that records scripts instead of executing
 * them, and covers both directions of the page–app channel. A page message names an action, is
 * routed to the handler registered for it, and the handler's answer goes back keyed by the page's
 * callbackId. An app call reaches the page with a generated callbackId, and the page's reply
 * carrying that id as responseId reaches the app's callback only once. Each test drains the main
 * looper after postMessage so that work posted there has run.
 */
package com.synolor.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolor.common.CommonApplication;
import com.synolor.common.base.view.activity.CommonActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The page's messages reach the handler registered for their action, and the handler's answer
 * goes back to the page through window.XiaoAppJSBridge.postMessage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class XiaoAppNativeBridgeTest {
    /**
     * Each message to the page is a javascript: URL calling postMessage with one single-quoted
     * JSON argument; lastMessage strips this prefix and the closing ') to get the JSON.
     */
    private static final String JS_PREFIX = "javascript:window.XiaoAppJSBridge.postMessage('";

    private PageWebView webView;
    private XiaoAppNativeBridge bridge;

    @Before
    public void setUp() {
        // A real CommonActivity subclass is set up because the bridge is built from an activity as
        // well as the web view.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        webView = new PageWebView(activity);
        bridge = new XiaoAppNativeBridge(activity, webView, "XiaoAppNativeBridgeTest");
    }

    @Test
    public void pageCallReachesItsHandlerAndTheAnswerGoesBackToThePage() {
        List<String> handled = new ArrayList<>();
        bridge.registerHandler("getUserInfo", (data, function) -> {
            handled.add(data);
            function.onCallBack("{\"name\":\"xiao\"}", 200, "ok");
        });

        // The page's call: action picks the handler, data is handed to it as a JSON string, and
        // callbackId is echoed back as the answer's responseId.
        bridge.postMessage("{\"action\":\"getUserInfo\",\"callbackId\":\"getUserInfo_1\",\"data\":{\"id\":7}}");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, handled.size());
        assertEquals(7, JsonParser.parseString(handled.get(0)).getAsJsonObject().get("id").getAsInt());
        JsonObject answer = webView.lastMessage();
        assertEquals("getUserInfo_1", answer.get("responseId").getAsString());
        JsonObject responseData = answer.getAsJsonObject("responseData");
        // The handler's three callback arguments come back inside responseData: the answer string
        // parsed as data, the number as code and the text as message.
        assertEquals(200, responseData.get("code").getAsInt());
        assertEquals("ok", responseData.get("message").getAsString());
        assertEquals("xiao", responseData.getAsJsonObject("data").get("name").getAsString());
    }

    @Test
    public void appCallReachesThePageAndThePageAnswerReachesItsCallback() {
        List<String> answers = new ArrayList<>();
        JsonObject data = new JsonObject();
        data.addProperty("title", "分享");
        bridge.callHandler("share", data, (answer, code, message) -> answers.add(answer));

        JsonObject call = webView.lastMessage();
        assertEquals("share", call.get("action").getAsString());
        assertEquals("分享", call.getAsJsonObject("data").get("title").getAsString());
        String callbackId = call.get("callbackId").getAsString();

        // Page replies arrive as a JSON array, and each element is matched to a pending call by
        // responseId; its responseData reaches the callback as a string.
        bridge.postMessage("[{\"responseId\":\"" + callbackId + "\",\"responseData\":{\"shared\":true}}]");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, answers.size());
        assertTrue(JsonParser.parseString(answers.get(0)).getAsJsonObject().get("shared").getAsBoolean());

        // The page answers again: the call is no longer pending, so the repeat is skipped.
        bridge.postMessage("[{\"responseId\":\"" + callbackId + "\",\"responseData\":{\"shared\":true}}]");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
    }

    /**
     * The page's side: records the scripts the app runs in it.
     */
    static class PageWebView extends WebView {
        /**
         * Scripts in the order evaluateJavascript received them; the override never calls super,
         * so no script runs in a page.
         */
        final List<String> scripts = new ArrayList<>();

        PageWebView(Context context) {
            super(context);
        }

        @Override
        public void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
        }

        JsonObject lastMessage() {
            assertTrue("nothing was sent to the page", !scripts.isEmpty());
            String script = scripts.get(scripts.size() - 1);
            // If the script is not in the expected wrapper, the test fails with the script as the
            // message, before the substring could cut the wrong text.
            assertTrue(script, script.startsWith(JS_PREFIX) && script.endsWith("')"));
            return JsonParser.parseString(script.substring(JS_PREFIX.length(), script.length() - 2)).getAsJsonObject();
        }
    }

    /**
     * A minimal host screen: its content is a bare FrameLayout and its other hooks are empty, so
     * set-up needs no layout resource and loads no data.
     */
    public static class HostActivity extends CommonActivity {
        @Override
        protected void setContentView() {
            setContentView(new FrameLayout(this));
        }

        @Override
        protected int getContentViewId() {
            return 0;
        }

        @Override
        protected String getStatisticTag() {
            return "HostActivity";
        }

        @Override
        protected boolean hasFragment() {
            return false;
        }

        @Override
        protected void initData(Bundle savedInstanceState) {
        }

        @Override
        protected void initializeViews() {
        }

        @Override
        protected void setViewListeners() {
        }
    }
}
