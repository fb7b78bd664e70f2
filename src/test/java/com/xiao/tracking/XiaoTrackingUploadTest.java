/*
 * Runs the tracking library under Robolectric and checks what it posts by reading back the JSON
 * lines appended to one logstore file. setUp gives the package info two permissions and a channel
 * entry in its metadata. It also records the file's current length, so that only lines written
 * during the test are read. Each test drives tracking and the activity lifecycle, then posts an
 * event with trackNow. It then polls awaitLogs until that event appears in the file and asserts on
 * the collected lines.
 */
package com.xiao.tracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;

import com.aliyun.sls.android.sdk.LOGClient;
import com.xiao.tracking.core.XiaoTrackingImpl;
import com.xiao.tracking.core.entity.param.TrackParam;
import com.xiao.tracking.core.entity.param.UserParam;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Tracked events reach the log service: the SLS stand-in appends each posted log to its
 * project's logstore file. The tracking classes are instrumented so that their clock is
 * Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = Application.class, instrumentedPackages = "com.xiao.tracking")
public class XiaoTrackingUploadTest {
    /**
     * Only this project and logstore file is read, so records posted to any other project or
     * logstore are never seen by either test.
     */
    private final File logStore = LOGClient.getLogFile("io-event", "io-log");
    /**
     * Byte offset of the file's end at setUp; the file lives under java.io.tmpdir and can keep
     * lines from earlier tests or runs, which awaitLogs skips.
     */
    private long logStoreStart;
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PackageInfo packageInfo = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Replaces whatever the manifest requested with exactly these two permissions.
        packageInfo.requestedPermissions = new String[]{Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE};
        Bundle metaData = new Bundle();
        metaData.putString("XiaoTracking_CHANNEL", "test-channel");
        // The value the first test expects back as channel_source.
        packageInfo.applicationInfo.metaData = metaData;
        logStoreStart = logStore.length();
    }

    @Test
    public void trackedEventReachesTheLogServiceWithItsParams() throws Exception {
        // The user comes before tracking starts, as in the app (a restored session); a page view then carries it.
        XiaoTracking.getInstance().updateUser(new UserParam("user-7", "13800000000"));
        XiaoTracking.init(app, app.getPackageName(), app.getPackageName());
        // The activity is only created, never started or resumed, so the sdk_view asserted below
        // must come from creation alone.
        Robolectric.buildActivity(PageActivity.class).create();
        // The custom params are expected flattened into top-level keys of the log line, beside
        // user_id, module and channel_source.
        XiaoTracking.getInstance().trackNow(new TrackParam("Report_view").setCustom_params(new JSONObject().put("report_id", "r-42")));

        // Waits only for Report_view; the sdk_view record must already be among the returned
        // lines, so the test relies on the page view being written no later than this event.
        List<JSONObject> logs = awaitLogs("Report_view");
        JSONObject view = logs.stream().filter(l -> "sdk_view".equals(l.optString("event"))).findFirst().orElseThrow();
        assertEquals(PageActivity.class.getName(), view.getString("page_id"));
        assertEquals("user-7", view.getString("user_id"));
        JSONObject log = logs.stream().filter(l -> "Report_view".equals(l.optString("event"))).findFirst().orElseThrow();
        assertEquals("tracking", log.getString("logType"));
        assertEquals("r-42", log.getString("report_id"));
        assertEquals("user-7", log.getString("user_id"));
        assertEquals(app.getPackageName(), log.getString("module"));
        assertEquals("test-channel", log.getString("channel_source"));
    }

    @Test
    public void eachStartStopStretchOfAPageIsReportedAsItsDuration() throws Exception {
        XiaoTrackingImpl tracking = new XiaoTrackingImpl(app, new Config("module", "project"));
        ActivityController<PageActivity> page = Robolectric.buildActivity(PageActivity.class).create().start().resume();
        // Advances the main looper's clock by 7 s; because the tracking classes read Robolectric's
        // clock, the first visible stretch measures 7000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        page.pause().stop();
        // Restarting opens a second stretch, which must be reported on its own rather than added
        // to the first.
        page.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        page.pause().stop();
        // Only a marker: once it is in the file, both page_duration records for the page must
        // already be there.
        tracking.trackNow(new TrackParam("flush"));

        List<String> durations = new ArrayList<>();
        for (JSONObject log : awaitLogs("flush")) {
            if ("page_duration".equals(log.getString("event")) && PageActivity.class.getName().equals(log.getString("page_id"))) {
                durations.add(log.getString("duration"));
            }
        }
        // Durations are compared in order as millisecond strings: 7 s then 3 s gives ["7000",
        // "3000"]; a single summed "10000" or any extra record for this page fails.
        assertEquals(List.of("7000", "3000"), durations);
    }

    /**
     * Empty activity whose class name is the page_id both tests expect.
     */
    public static class PageActivity extends Activity {
    }

    /**
     * The logs appended since the test began, once one of them is the given event.
     */
    private List<JSONObject> awaitLogs(String event) throws Exception {
        // Up to 100 attempts 100 ms apart, about 10 s in all, before the wait fails.
        for (int attempt = 0; attempt < 100; attempt++) {
            // Rebuilt on every attempt, so the returned list holds every line appended since
            // setUp, not only the lines appended since the last attempt.
            List<JSONObject> logs = new ArrayList<>();
            boolean found = false;
            // Nothing appended yet leaves the list empty and found false, so the loop just sleeps.
            if (logStore.length() > logStoreStart) {
                try (RandomAccessFile file = new RandomAccessFile(logStore, "r")) {
                    // Reads only the bytes past logStoreStart; the int cast assumes less than 2 GB
                    // was appended.
                    byte[] appended = new byte[(int) (file.length() - logStoreStart)];
                    file.seek(logStoreStart);
                    file.readFully(appended);
                    // Each record is one JSON line; String.split drops the trailing empty piece
                    // left by the final newline.
                    for (String line : new String(appended, StandardCharsets.UTF_8).split("\n")) {
                        JSONObject log = new JSONObject(line);
                        logs.add(log);
                        // getString throws if a line has no event key; once any line matches,
                        // found stays true.
                        found |= event.equals(log.getString("event"));
                    }
                }
            }
            if (found) {
                return logs;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + event + " event reached the log service");
    }
}
