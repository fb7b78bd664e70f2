/*
 * Robolectric tests of sign-in, logout, the update check and the update download, driven through
 * RunningApp and the backend data it is given. Some tests edit a copy of BackendServer's default
 * data and start RunningApp with that copy. Others build a screen or a service directly, to check
 * one step in isolation. Two tests serve HTTP themselves or expect an address to fail: a
 * ServerSocket on a free port delivers a three-byte package, while the update dialog points at the
 * local host's default port. State that outlives a test, such as the log configuration, is reset
 * in a finally block.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.StrictMode;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.biz.user.view.login.LoginActivity;
import com.synolor.common.network.bean.response.gf.ApkUpdateInfoResp;
import com.synolor.common.sharedPreferences.oss.AppOssLogPreferences;
import com.synolor.framework.util.ApkUtil;
import com.synolor.xinghuoxue.common.appupdate.AppUpdateProgressDialog;
import com.synolor.xinghuoxue.common.appupdate.DownLoadAppService;
import com.synolor.xinghuoxue.control.me.activity.SetActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubs.server.BackendServer;

/**
 * Sign-in and the main screen against the backend replacement: a wrong login code, logging out
 * from the settings, the update check and its download. (The first start and a login by code: StartAppTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class SignInAndMainTest {

    /**
     * Gives each test a fresh folder for its edited backend data, deleted after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity login = app.open(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));

            // Maps the code the backend sent to the code that is typed: 000000 becomes 111111 and
            // any other code becomes 000000, so the typed code never matches the sent one.
            app.loginByCode(login, code -> code.equals("000000") ? "111111" : "000000");

            // The server's error code must appear in the toast text, and the login screen must
            // stay open without an account being logged in.
            RunningApp.waitUntil("the refusal", () -> RunningApp.lastToast() != null && RunningApp.lastToast().contains("11010010"));
            assertFalse(login.isFinishing());
            assertFalse(AccountManager.getInstance().hasUserLogined());
        }
    }

    @Test
    public void loggingOutReturnsToLogin() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // Opens the 我的 ("Mine") tab by its label, where the settings entry lives.
            RunningApp.tapText(main.getWindow().getDecorView(), "我的");
            RunningApp.tap(main.findViewById(R.id.layout_setting));
            FragmentActivity settings = (FragmentActivity) app.follow();
            assertTrue(settings instanceof SetActivity);

            RunningApp.tap(settings.findViewById(R.id.set_logout_text));
            // The logout confirmation is looked up by its fragment tag and then confirmed through
            // its button text.
            DialogFragment confirm = (DialogFragment) settings.getSupportFragmentManager().findFragmentByTag("normalMsgDialog");
            RunningApp.tapText(confirm.requireView(), "确认");

            assertFalse(AccountManager.getInstance().hasUserLogined());
            assertTrue(app.follow() instanceof LoginActivity);
            assertTrue(main.isFinishing());
        }
    }

    @Test
    public void aNewerVersionShowsTheUpdateDialog() throws Exception {
        Path data = folder.newFile("backend-data.json").toPath();
        // Starts from BackendServer's default data file and appends one version entry for this
        // app's package with versionCode 999, written to a temporary file for this RunningApp
        // only.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get(BackendServer.DEFAULT_DATA_FILE), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = new JsonObject();
        version.addProperty("applicationId", RuntimeEnvironment.getApplication().getPackageName());
        version.addProperty("versionCode", "999");
        version.addProperty("versionNumber", "9.9.9");
        version.addProperty("promptType", "2");
        version.addProperty("updateContent", "修复已知问题");
        version.addProperty("downloadUrl", "http://127.0.0.1/app.apk");
        seed.getAsJsonArray("appVersions").add(version);
        Files.writeString(data, seed.toString(), StandardCharsets.UTF_8);

        try (RunningApp app = new RunningApp(data)) {
            // MainActivity is opened directly, and the update check it runs on start must show the
            // dialog tagged "updateApp" with the entry's update text.
            MainActivity main = app.open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

            RunningApp.waitUntil("the update dialog", () -> main.getSupportFragmentManager().findFragmentByTag("updateApp") != null);
            DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("updateApp");
            assertNotNull(dialog.getDialog());
            assertTrue(RunningApp.texts(main).contains("修复已知问题"));

            // An optional update downloads in the background, in the download service.
            RunningApp.tap(dialog.getDialog().findViewById(R.id.mPositiveTv));
            // Tapping the positive button starts DownLoadAppService, and getNextStartedService
            // takes that intent off the queue with the versionCode copied from the version entry.
            Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(DownLoadAppService.class.getName(), download.getComponent().getClassName());
            assertEquals("999", download.getStringExtra("versionCode"));
            // Robolectric does not run a started service by itself, so the service is built from
            // the captured intent and startCommand is called on it here.
            DownLoadAppService service = Robolectric.buildService(DownLoadAppService.class, download).create().startCommand(0, 1).get();
            // The download address has no port, so it goes to the local host's default HTTP port,
            // and the test expects the download to fail with this toast.
            RunningApp.waitUntil("the failed download", () -> "App更新失败".equals(RunningApp.lastToast()));
            // The ended download takes its progress notification away and stops its service.
            assertEquals(0, shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).size());
            assertTrue(shadowOf(service).isStoppedBySelf());
        }
    }

    /** A downloaded package goes to the installer on Android 7 and later, which refuse an app's file:// address. */
    @Test
    public void aDownloadedPackageIsHandedToTheInstaller() throws Exception {
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "app.apk");
        // A one-byte file is enough, because the installer is only handed the address and never
        // reads the file.
        Files.write(apk.toPath(), new byte[]{1});
        StrictMode.enableDeathOnFileUriExposure(); // as Android 7+ does for an app that targets it
        try {
            assertTrue(ApkUtil.installNormal(RuntimeEnvironment.getApplication(), apk.getPath()));
        } finally {
            StrictMode.disableDeathOnFileUriExposure();
        }
        assertEquals("content", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
    }

    /** The download service asks not to be restarted: a restart would come without the intent that names the download. */
    @Test
    public void theDownloadServiceIsNotRestartedWithoutItsIntent() {
        Intent download = new Intent(RuntimeEnvironment.getApplication(), DownLoadAppService.class)
                .putExtra("downloadUrl", "http://127.0.0.1/app.apk").putExtra("versionCode", "999");
        DownLoadAppService service = Robolectric.buildService(DownLoadAppService.class, download).create().get();
        // Calls onStartCommand directly to read its return value, which startCommand on the
        // controller would discard.
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(download, 0, 1));
    }

    /** The main screen is recreated while the download's progress dialog shows; the download started before still ends. */
    @Test
    public void theDownloadProgressOutlastsTheScreensRecreation() throws Exception {
        // ServerSocket(0) takes a free port, and the test plays the download server itself so it
        // controls when the response arrives.
        try (RunningApp app = new RunningApp(null); ServerSocket apkServer = new ServerSocket(0)) {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
            ApkUpdateInfoResp info = new ApkUpdateInfoResp();
            info.setDownloadUrl("http://127.0.0.1:" + apkServer.getLocalPort() + "/app.apk");
            new AppUpdateProgressDialog(info).show(main.get().getSupportFragmentManager(), "updateProgress");
            // Runs the queued work so the dialog is showing and its download has begun before the
            // screen is torn down.
            RunningApp.idle();

            Bundle saved = new Bundle();
            // Destroys the screen after saving its state, then builds a new one from that Bundle,
            // as a configuration change would.
            main.pause().stop().saveInstanceState(saved).destroy();
            ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, main.get().getIntent()).setup(saved);
            // accept waits for the connection the download made before the recreation, then
            // answers with a minimal response: Content-Length 3 matching the three-byte body
            // "apk", and Connection: close.
            try (Socket download = apkServer.accept(); OutputStream out = download.getOutputStream()) {
                out.write("HTTP/1.1 200 OK\r\nContent-Length: 3\r\nConnection: close\r\n\r\napk".getBytes(StandardCharsets.US_ASCII));
            }
            // The finishing toast must still appear after the screen that showed the dialog is
            // gone.
            RunningApp.waitUntil("the finished download", () -> "下载完成".equals(RunningApp.lastToast()));
            again.pause().stop().destroy();
        }
    }

    /** The main screen fetches which students upload their logs; a listed student's logs go up. */
    @Test
    public void theLogConfigMakesAListedStudentUploadHerLogs() throws Exception {
        // Adds "s1001" to the student ids of the log configuration, and the assertion below needs
        // this to be the id of the student loginToMain signs in.
        Path data = RunningApp.data(d -> d.getAsJsonObject("appOssLog").getAsJsonArray("studentIds").add("s1001"));
        try (RunningApp app = new RunningApp(data)) {
            app.loginToMain();
            // Waits until the main screen has fetched the configuration and stored it, before
            // judging whether logs should be uploaded.
            RunningApp.waitUntil("the log config", () -> AppOssLogPreferences.getAppOssLogConfig(RuntimeEnvironment.getApplication()) != null);
            AccountManager.getInstance().judgeToUploadLog();
            assertTrue(AccountManager.getInstance().needUploadLog());
        } finally {
            AppOssLogPreferences.INSTANCE.setConfig(null); // kept in memory past this test
            // Judging again after clearing the configuration resets the upload decision for the
            // tests that follow.
            AccountManager.getInstance().judgeToUploadLog();
        }
    }
}
