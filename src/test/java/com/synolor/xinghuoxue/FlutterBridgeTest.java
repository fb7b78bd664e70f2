/*
 * Drives the app's Flutter bridge from the Dart side of the engine's messenger, the way a Flutter
 * page would. Before each test the bridge's process-wide set-up is reset and run again for the
 * current Application. Each test then logs in through RunningApp and opens a Flutter container.
 * pageCalls sends calls on the app's own channel and returns the first reply, while boostCalls
 * only sends on FlutterBoost's channel. The assertions check the app's side: stored tokens, the
 * requested orientation, started activities, the login state and whether the container finishes.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.idlefish.flutterboost.FlutterBoost;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.LoginActivity;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.xinghuoxue.common.flutter.FlutterBridgeManager;
import com.synolor.xinghuoxue.common.flutter.MyCustomBoostActivity;
import com.synolor.xinghuoxue.control.english.examAI.AiExamOralPracticeChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The Flutter bridge as a Flutter page uses it, from the Dart end of the (stand-in) engine: the
 * app's channel calls, the plugins the app registers, the Boost events and a native route.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterBridgeTest {

    /**
     * The bridge and FlutterBoost are set up once a process; the tests share one process, so the
     * set-up of an earlier test's Application is dropped and done again for this one.
     */
    @Before
    public void setUpForThisApplication() throws Exception {
        // Clears the private static flag so that init below does not skip its set-up as already
        // done.
        Field initialized = FlutterBridgeManager.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        // The engine held by the FlutterBoost singleton is cleared together with the flag, because
        // both belong to the set-up that init repeats for this Application.
        Field engine = FlutterBoost.class.getDeclaredField("engine");
        engine.setAccessible(true);
        engine.set(FlutterBoost.instance(), null);
        FlutterBridgeManager.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Messages sent through this Dart-side messenger reach the handlers registered on the Android
     * side, so calls made here act as the Flutter page's calls.
     */
    private static BinaryMessenger dart() {
        return FlutterBoost.instance().getEngine().getDartExecutor().getDartMessenger();
    }

    /** A call of the Flutter page on the app's channel; answers the app's reply. */
    private static Object pageCalls(String method, Object arguments) {
        // Replies are gathered in a list because the callback only runs once the looper is idled;
        // get(0) throws IndexOutOfBoundsException if no reply came by then.
        List<Object> replies = new ArrayList<>();
        new MethodChannel(dart(), "com.xinghuoxue/flutter_io_manager").invokeMethod(method, arguments, new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                // Errors and a missing handler become strings so tests can compare them like any
                // result; the unknownCall check at the end, for example, expects "not
                // implemented".
                replies.add("error " + errorCode);
            }

            @Override
            public void notImplemented() {
                replies.add("not implemented");
            }
        });
        // Runs the pending main-looper work so the app's handler has answered before the reply is
        // read.
        RunningApp.idle();
        return replies.get(0);
    }

    /** A call of Flutter's side of FlutterBoost (routes and events). */
    private static void boostCalls(String method, Map<String, Object> arguments) {
        // No result callback is passed, so the effects are checked on the app's state after
        // idling.
        new MethodChannel(dart(), FlutterBoost.CHANNEL).invokeMethod(method, arguments);
        RunningApp.idle();
    }

    @Test
    public void aFlutterPageReadsTheStudentOpensANativeRouteAndLogsOut() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            FlutterBridgeManager.openAiMain(main);
            MyCustomBoostActivity page = (MyCustomBoostActivity) app.follow();
            // The route that openAiMain opened is the one the container reports as its URL.
            assertEquals("/englishAiMain", page.getUrl());

            // The tokens in the getAppInfo map must equal what the login stored in AccountManager
            // and LoginPreferences.
            Map<?, ?> info = (Map<?, ?>) pageCalls("getAppInfo", null);
            assertEquals(AccountManager.getInstance().getLoginToken(), info.get("bossToken"));
            assertEquals(LoginPreferences.getGfToken(main), info.get("xhToken"));
            assertEquals("s1001", info.get("appStudentId"));
            assertEquals("林小星", info.get("userName"));
            // The one-element array lets the reply lambda store the plugin's answer; the test only
            // checks that an answer comes, not what it holds.
            ByteBuffer[] devices = {null};
            dart().send("dev.flutter.pigeon.media_cast_dlna.MediaCastDlnaApi.getDiscoveredDevices",
                    StandardMessageCodec.INSTANCE.encodeMessage(List.of()), reply -> devices[0] = reply);
            RunningApp.waitUntil("the DLNA cast plugin's answer", () -> devices[0] != null);

            // pushNativeRoute with this page name starts the native oral-practice chat for a
            // result, and its arguments map arrives as JSON in the jsonStr extra.
            boostCalls("pushNativeRoute", Map.of("pageName", "XHAiOralPracticeVC", "arguments", Map.of("topicId", "t1"), "requestCode", 7));
            Intent route = shadowOf(page).getNextStartedActivityForResult().intent;
            assertEquals(AiExamOralPracticeChatActivity.class.getName(), route.getComponent().getClassName());
            assertEquals("{\"topicId\":\"t1\"}", route.getStringExtra("jsonStr"));

            // logoutAndLogin answers true, clears the login and opens the login screen.
            assertEquals(true, pageCalls("logoutAndLogin", null));
            assertFalse(AccountManager.getInstance().hasUserLogined());
            assertTrue(app.follow() instanceof LoginActivity);
        }
    }

    @Test
    public void tokenAndOrientationFromTheFlutterPageBackAndTheCloseEvent() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // the main screen fetches a Gf token while it has none
            RunningApp.waitUntil("the Gf token", () -> !TextUtils.isEmpty(LoginPreferences.getGfToken(main)));
            FlutterBridgeManager.openEnglishPlan(main);
            MyCustomBoostActivity page = (MyCustomBoostActivity) app.follow();
            List<Object> toFlutter = new ArrayList<>();
            // Records the key of each call the app makes to Flutter on the Boost channel, so the
            // events can be compared in the order they were sent.
            new MethodChannel(dart(), FlutterBoost.CHANNEL).setMethodCallHandler((call, result) -> toFlutter.add(((Map<?, ?>) call.arguments).get("key")));

            // a token that the Flutter page renewed (the main screen's calls still in flight go on with it)
            String renewed = KRetrofit.getInstance().getGfXiaoHttpsService().getUseApi()
                    .getGfToken("mobile", "XSpark@" + AccountManager.getInstance().getLoginToken(), "server").blockingFirst().getAccessToken();
            // The token is fetched from the backend directly and then handed over through
            // updateXHToken; the app must store it where LoginPreferences reads it.
            assertEquals(true, pageCalls("updateXHToken", Map.of("xhToken", renewed)));
            assertEquals(renewed, LoginPreferences.getGfToken(main));
            assertEquals(true, pageCalls("setOrientation", Map.of("orientation", "portrait")));
            // Setting portrait from the page changes the container's own requested orientation.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, page.getRequestedOrientation());

            // With a route stack depth of 2 reported, back is sent to Flutter as
            // android_back_pressed and the container stays open.
            boostCalls("sendEventToNative", Map.of("key", "flutter_route_stack_changed", "arguments", Map.of("depth", 2)));
            page.onBackPressed();
            assertEquals(List.of("getAppInfo", "android_back_pressed"), toFlutter);
            assertFalse(page.isFinishing());

            // The close event finishes the container, and a method the app does not handle is
            // answered as not implemented.
            boostCalls("sendEventToNative", Map.of("key", "close_current_flutter_container", "arguments", Map.of()));
            assertTrue(page.isFinishing());
            assertEquals("not implemented", pageCalls("unknownCall", null));
        }
    }
}
