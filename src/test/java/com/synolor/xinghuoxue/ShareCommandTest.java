/*
 * Robolectric tests that put a shared command on the clipboard, or hand one straight to
 * ReceiveCommandHelper, and check which screen the app starts, if any. Each test opens a
 * RunningApp in try-with-resources, logs in to MainActivity and then inspects the application's
 * queue of started activities. Commands are built by Base64-encoding a scheme address, apart from
 * the course command, which is plain text. Peeking at that queue leaves the intent for
 * RunningApp.follow, while getNextStartedActivity takes it off the queue.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.synolor.framework.util.ClipboardUtil;
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.ReceiveCommandHelper;
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.view.ReceiveCommandActivity;
import com.synolor.xinghuoxue.control.curriculum.detail.kczl.DocumentViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

/** A shared command ("口令") read from the clipboard opens the page it names. */
@RunWith(RobolectricTestRunner.class)
public class ShareCommandTest {

    /**
     * Encodes the address as UTF-8 bytes and then as Base64 with NO_WRAP, so the command is a
     * single line without the line breaks that Base64.DEFAULT would add.
     */
    private static String command(String scheme) {
        return Base64.encodeToString(scheme.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static String clipboard(Context context) {
        // Reads the first item of the primary clip, so it only works once something has been
        // copied.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void aReportCommandOnTheClipboardOpensTheReportWhenTheAppComesBack() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            ClipboardUtil.copy(main, command("xjyxh://jcbg?from=xhOneOnOne&reportId=r105&env=0"));

            // The command is copied before the app goes to the background, so it is only acted on
            // once the app returns to the foreground.
            app.backgroundAndBack();

            RunningApp.waitUntil("the report", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity report = app.follow();
            assertTrue(report instanceof DocumentViewActivity);
            // Once the command has opened its page, the test expects the clipboard to have been
            // emptied.
            assertEquals("", clipboard(main));
        }
    }

    @Test
    public void aCommandOfAnotherServerOrWithoutReportOpensNothing() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // Three commands that must open nothing: env=1 instead of 0, then one without a
            // reportId, then an unknown host passed without Base64 encoding.
            ReceiveCommandHelper.INSTANCE.decode(command("xjyxh://bjbg?from=shiRenKeTang&reportId=r103&env=1"));
            ReceiveCommandHelper.INSTANCE.decode(command("xjyxh://bjbg?from=shiRenKeTang&env=0"));
            ReceiveCommandHelper.INSTANCE.decode("xjyxh://unknown?reportId=r103");
            // Runs the queued work first, so an activity started late would still show up in the
            // check below.
            RunningApp.idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNull(started);
        }
    }

    @Test
    public void aCourseCommandShowsTheSharedCourse() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // Plain text with a prefix rather than a Base64 address, checked through
            // checkClipBoard without a background round trip.
            ClipboardUtil.copy(main, "【星火口令】XHKC2026");

            ReceiveCommandHelper.INSTANCE.checkClipBoard();

            RunningApp.waitUntil("the shared course", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity shared = app.follow();
            assertTrue(shared instanceof ReceiveCommandActivity);
            assertTrue(RunningApp.texts(shared).contains("寒假逻辑素养课"));
        }
    }

    @Test
    public void aHomeCommandShowsTheTabItNames() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            app.loginToMain();
            // tab=4 must arrive as MainActivity.MINE_TAB in the "default_position" string extra of
            // the restarted main screen.
            ReceiveCommandHelper.INSTANCE.decode(command("xjyxh://home?tab=4"));
            RunningApp.idle();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(MainActivity.MINE_TAB, started.getStringExtra("default_position"));
        }
    }
}
