// Test helper: the app under Robolectric against the backend replacement; follows the screens it starts and reads what they show.
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.LoginActivity;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.constant.WebUrls;
import com.synolor.common.oss.gf.OssHelper;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.KRetrofitGf;
import com.synolor.common.network.retrofit.KRetrofitInsight;
import com.synolor.common.network.retrofit.KRetrofitXhmall;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Function;

import stubs.server.BackendServer;

final class RunningApp implements AutoCloseable {

    static final String PHONE = "13800000001";
    /** The loudness of the microphone's 440 Hz tone: 0 (silence) in each run until a test that speaks sets it. */
    static volatile int microphoneTone;

    final BackendServer backend;
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Starts the backend replacement over the given data file (null: the default one) and points the app at it. */
    RunningApp(Path dataFile) throws IOException {
        ShadowChoreographer.setPaused(true);
        backend = (dataFile == null ? new BackendServer() : new BackendServer(dataFile)).start(0);
        System.setProperty(RootUrls.ROOT_URL_PROPERTY, backend.url());
        System.setProperty(RootUrls.OSS_ENDPOINT_PROPERTY, backend.url().substring(0, backend.url().length() - 1));
        System.setProperty(RootUrls.WHITEBOARD_BUCKET_PROPERTY, backend.url());
        System.setProperty(RootUrls.UPLOAD_BUCKET_PROPERTY, backend.url());
        // The microphone gives silence, or the tone a test asks for, at its real rate (Robolectric's answers each read at
        // once, so a second's take would be as long as the machine is fast).
        microphoneTone = 0;
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                try {
                    Thread.sleep(sizeInShorts * 1000L / (record.getSampleRate() * record.getChannelCount()));
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                for (int i = offsetInShorts; i < offsetInShorts + sizeInShorts; i++) {
                    audioData[i] = (short) (microphoneTone * Math.sin(2 * Math.PI * 440 * sample++ / record.getSampleRate()));
                }
                return sizeInShorts;
            }
        });
        // The app keeps its upload client for its credentials' life, past one test's backend: make them stale.
        try {
            Field fetched = OssHelper.class.getDeclaredField("tokenFetchTime");
            fetched.setAccessible(true);
            fetched.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // The file downloader's service (declared by its library) is bound in the app's process, as on a device.
        Intent downloader = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(downloader.getComponent(),
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(downloader));
        KRetrofit.getInstance().resetAllRootUrl();
        KRetrofitGf.getInstance().resetAllRootUrl();
        KRetrofitInsight.getInstance().resetAllRootUrl();
        KRetrofitXhmall.getInstance().resetAllRootUrl();
        WebUrls.initRootUrls(RuntimeEnvironment.getApplication());
        // The login state lives in static holders that outlast one test's Application.
        if (AccountManager.getInstance().hasUserLogined()) {
            AccountManager.userLogout(false);
        }
    }

    /** A copy of the default data file, changed (a temporary file). */
    static Path data(Consumer<JsonObject> change) throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get(BackendServer.DEFAULT_DATA_FILE))).getAsJsonObject();
        change.accept(data);
        Path file = Files.createTempFile("backend-data", ".json");
        Files.writeString(file, data.toString());
        return file;
    }

    /** Creates, starts and resumes the activity that an intent names. */
    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        screens.add(controller);
        idle();
        return controller.get();
    }

    /** Sends the app to the background (every screen stopped) and brings it back (the screens still open started again). */
    void backgroundAndBack() {
        for (ActivityController<?> controller : screens) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop();
            }
        }
        for (ActivityController<?> controller : screens) {
            if (!controller.get().isFinishing()) {
                controller.restart().resume();
            }
        }
        idle();
    }

    /** Opens the screen that the app started last, or fails when it started none. */
    Activity follow() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Hands a finished screen's result to the screen that started it for a result (by the request's intent). */
    static void returnResult(Intent request, Activity finished, Activity caller) {
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Runs the main looper until the condition holds, while the backend's answers come in (10 s at most). */
    static void waitUntil(String what, BooleanSupplier condition) {
        waitUntil(what, 10, condition);
    }

    /** The same, for the given number of seconds (a recording is encoded to MP3 before it is scored, which takes a while here). */
    static void waitUntil(String what, int seconds, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Runs the main thread's tasks of the next frame. The frames are paused (set in the
     * constructor): an animation that asks for every frame, such as the Mine tab's, would
     * otherwise keep the main thread from ever idling.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
    }

    /** A tap, past the 400 ms in which the app's single-click listeners drop a second tap. */
    static void tap(View view) {
        try {
            Thread.sleep(450);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        idle();
    }

    /** From the login screen: agree, ask for a login code, enter the code that code gives, log in. */
    void loginByCode(Activity login, Function<String, String> code) {
        tap(login.findViewById(R.id.iv_agreement_check));
        ((EditText) login.findViewById(R.id.edit_phone)).setText(PHONE);
        tap(login.findViewById(R.id.btn_send_phone_code));
        waitUntil("the login code", () -> backend.issuedCaptcha(PHONE) != null);
        ((EditText) login.findViewById(R.id.edit_phone_code)).setText(code.apply(backend.issuedCaptcha(PHONE)));
        tap(login.findViewById(R.id.login_btn));
    }

    /** Logs in by a code the backend sent, from the login screen over the main screen; answers the main screen with its tabs. */
    MainActivity loginToMain() throws ClassNotFoundException {
        MainActivity.startForLogin(RuntimeEnvironment.getApplication(), LoginActivity.PAGE_FROM_SPLASH);
        MainActivity main = (MainActivity) follow();
        loginByCode(follow(), code -> code);
        waitUntil("the student's tabs", () -> texts(main).contains("我的"));
        return main;
    }

    /** Taps the shown text's nearest view that takes taps. */
    static void tapText(View root, String text) {
        View view = find(root, text);
        assertNotNull("no \"" + text + "\" shown", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    /** Taps the row of a list or grid (rows take taps through their AdapterView) that shows the text; false when none does. */
    static boolean tapRow(View root, String text) {
        if (root instanceof AdapterView) {
            AdapterView<?> rows = (AdapterView<?>) root;
            for (int i = 0; i < rows.getChildCount(); i++) {
                View row = rows.getChildAt(i);
                if (texts(row).contains(text)) {
                    int position = rows.getPositionForView(row);
                    rows.performItemClick(row, position, rows.getItemIdAtPosition(position));
                    idle();
                    return true;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapRow(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first web view in a view and its children, or null. */
    static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts shown on a screen and on the dialogs over it, a line each. */
    static List<String> texts(Activity screen) {
        List<String> texts = texts(screen.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    /** The texts shown in a view and its children. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The text of the last toast, whether plain or with its own view. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            List<String> texts = new ArrayList<>();
            collect(toast.getView(), texts);
            return String.join(" ", texts);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    static void print(String title, List<String> texts) {
        System.out.println("== " + title + " ==");
        if (texts.isEmpty()) {
            System.out.println("  (no text: pictures only)");
        }
        for (String text : texts) {
            System.out.println("  " + text.replace("\n", "\n  "));
        }
    }

    @Override
    public void close() {
        for (ActivityController<?> controller : screens) {
            try {
                if (!controller.get().isDestroyed()) {
                    controller.pause().stop().destroy();
                }
            } catch (RuntimeException ignored) {
                // a screen that already went away
            }
        }
        if (AccountManager.getInstance().hasUserLogined()) {
            AccountManager.userLogout(false);
        }
        idle();
        ShadowChoreographer.setPaused(false);
        backend.stop();
    }
}
