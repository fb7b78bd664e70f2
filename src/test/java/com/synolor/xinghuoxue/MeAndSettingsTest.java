/*
 * Robolectric tests that drive the Me tab from a logged-in MainActivity into its screens: personal
 * info, the points page, exam award entry, the scanner and the cache setting. Each test opens a
 * RunningApp inside try-with-resources, logs in, taps a menu row, takes the screen that the tap
 * started with follow(), and waits until the screen shows or stores the expected values. mineTab
 * selects the tab before it looks up the MineFragment, so the fragment has been added and has a
 * view. A test that prepares its own data file with RunningApp.data deletes that file in finally,
 * which runs after the app has been closed.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.util.StringUtil;
import com.synolor.framework.util.StoragePathUtil;
import com.synolor.xinghuoxue.control.fragment.MineFragment;
import com.synolor.xinghuoxue.control.me.activity.ExamInputListActivity;
import com.synolor.xinghuoxue.control.me.activity.IntegralDetailActivity2;
import com.synolor.xinghuoxue.control.me.activity.MyInfoActivity;
import com.synolor.xinghuoxue.zxing.android.CaptureActivity;
import com.synolor.xinghuoxue.zxing.android.ScanResultActivity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** The Me tab: my info, settings. */
@RunWith(RobolectricTestRunner.class)
public class MeAndSettingsTest {

    @Test
    public void myInfoSavesTheGender() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // The name row of the Me tab opens the info screen, which follow() returns as the
            // activity that the tap started.
            RunningApp.tap(mineTab(main).findViewById(R.id.layout_select_name));
            Activity info = app.follow();
            // The assertion message is the class name, so a failure shows which screen opened
            // instead.
            assertTrue(info.getClass().getName(), info instanceof MyInfoActivity);
            // The gender is chosen only after the student's name appears, so the save acts on a
            // screen that has finished loading.
            RunningApp.waitUntil("the student", () -> RunningApp.texts(info).contains("林小星"));

            RunningApp.tap(info.findViewById(R.id.woman_layout));
            RunningApp.tap(info.findViewById(R.id.btn_save));

            // The saved value is read back from the account manager's login student, where the
            // woman choice is stored as "0". The check polls because the save can complete after
            // the tap returns.
            RunningApp.waitUntil("the saved gender", () -> "0".equals(AccountManager.getInstance().getLoginStudent().getGender()));
            assertTrue(info.isFinishing());
        }
    }

    /**
     * Selecting the tab by its label comes first. The stream's get() and requireView() then fail
     * loudly if no MineFragment exists or it has no view yet.
     */
    private static View mineTab(MainActivity main) {
        RunningApp.tapText(main.getWindow().getDecorView(), "我的");
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().requireView();
    }

    @Test
    @Config(qualifiers = "h900dp") // the records' list takes what the header and the card grid leave of the screen
    public void thePointsPageListsThePointRecords() throws Exception {
        // Appends a record of -12 points to the classroom's point records for student s1001, so
        // the list holds one decrease beside the records already in the data.
        Path file = RunningApp.data(d -> d.getAsJsonObject("classroom").getAsJsonArray("pointRecords")
                .add(JsonParser.parseString("{\"studentId\": \"s1001\", \"point\": -12, \"reason\": \"兑换文具\"}")));
        try (RunningApp app = new RunningApp(file)) {
            MainActivity main = app.loginToMain();
            RunningApp.tap(mineTab(main).findViewById(R.id.layout_point));
            Activity points = app.follow();
            assertTrue(points instanceof IntegralDetailActivity2);
            // The wait covers records already in the data. The added decrease is checked
            // afterwards with its reason, its decrease label and its signed amount.
            RunningApp.waitUntil("the records", () -> RunningApp.texts(points).containsAll(java.util.List.of("开学奖励", "课堂表现", "108")));
            assertTrue(RunningApp.texts(points).containsAll(java.util.List.of("兑换文具", "积分减少", "-12")));
        } finally {
            // Runs even when an assertion fails, so the prepared file never outlives the test.
            Files.delete(file);
        }
    }

    @Test
    public void anExamScoreEnteredUnderAwardsIsListedWithItsPoints() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // The awards row is found by its label, not by an id.
            RunningApp.tapText(mineTab(main), "奖项录入");
            Activity awards = app.follow();
            assertTrue(awards instanceof ExamInputListActivity);
            RunningApp.waitUntil("the exam activity", () -> RunningApp.texts(awards).contains("2026冬季数学竞赛"));
            // Tapping the exam opens the input form as a dialog fragment. Fragment commits are
            // asynchronous, so the test waits for the tag before reading its view.
            RunningApp.tapText(awards.getWindow().getDecorView(), "2026冬季数学竞赛");
            FragmentManager fragments = ((FragmentActivity) awards).getSupportFragmentManager();
            RunningApp.waitUntil("the input form", () -> fragments.findFragmentByTag("ExamResultsInputDialog") != null);
            View form = fragments.findFragmentByTag("ExamResultsInputDialog").requireView();
            assertTrue(RunningApp.texts(form).contains("数学思维挑战赛"));

            // The award-level row opens a second dialog fragment that holds the picker.
            RunningApp.tap(form.findViewById(R.id.layout_award_level));
            View ok = ((DialogFragment) fragments.findFragmentByTag("CoursePickerDialogFragment")).getDialog().findViewById(R.id.btnSubmit);
            ((NumberPicker) ((ViewGroup) ((ViewGroup) ok.getParent().getParent()).getChildAt(1)).getChildAt(1)).setValue(2); // 一等奖, 二等奖, 未获奖
            RunningApp.tap(ok);
            // The picker is confirmed before the form is submitted, so the submission carries the
            // chosen level.
            RunningApp.tap(form.findViewById(R.id.btn_submit));

            View scores = awards.findViewById(R.id.result_recycler_view);
            // The result list must show the competition's name, the chosen level and its points,
            // 5.
            RunningApp.waitUntil("the score listed", () -> RunningApp.texts(scores).containsAll(java.util.List.of("数学思维挑战赛", "未获奖", "5")));
        }
    }

    @Test
    public void aScannedTextIsShown() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // The camera permission is granted before the tap, so the tap starts the capture
            // screen.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            RunningApp.tap(mineTab(main).findViewById(R.id.layout_scan));
            // peek leaves the intent queued for follow(). The same intent is kept so a result can
            // be delivered to main for that request.
            Intent scan = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            Activity capture = app.follow();
            assertTrue(capture instanceof CaptureActivity);

            // Stands in for the capture screen returning a scanned text. Main then starts the
            // result screen, which must show the text unchanged.
            shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.EXTRA_RESULT, "XH-20261216-A01"));
            Activity result = app.follow();
            assertTrue(result instanceof ScanResultActivity);
            assertTrue(RunningApp.texts(result).contains("XH-20261216-A01"));

            // A text that names http without being an address is refused with a toast, not a crash.
            RunningApp.tap(mineTab(main).findViewById(R.id.layout_scan));
            // Each scan needs its own started intent, so the second round peeks and follows again
            // before delivering the result.
            Intent again = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            app.follow();
            shadowOf(main).receiveResult(again, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.EXTRA_RESULT, "see http page"));
            assertEquals("当前地址暂不支持在示例学堂 APP 中打开", RunningApp.lastToast());
        }
    }

    @Test
    public void theSettingsClearTheCache() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // Writes 4096 bytes into the voice cache directory so the cache has a size above zero.
            // mkdirs covers a directory that does not exist yet.
            File voice = new File(StoragePathUtil.getVoiceCacheDir(main), "a.mp3");
            voice.getParentFile().mkdirs();
            Files.write(voice.toPath(), new byte[4096]);
            RunningApp.tapText(main.getWindow().getDecorView(), "我的");
            // The settings row is looked up on main after the tab is selected, because the tab's
            // views are part of main's window.
            RunningApp.tap(main.findViewById(R.id.layout_setting));
            Activity settings = app.follow();
            TextView size = settings.findViewById(R.id.set_clearcache_text);
            // The zero-size text comes from the app's own formatter, so the checks do not depend
            // on its wording or units.
            String none = StringUtil.getSizeText(settings, 0);
            // The cache size is computed after the screen opens. The wait ends once the text is
            // non-empty and differs from zero, meaning the written file was counted.
            RunningApp.waitUntil("the cache size", () -> size.getText().length() > 0 && !none.contentEquals(size.getText()));

            RunningApp.tap(settings.findViewById(R.id.set_clearcache_layout));

            // Clearing must bring the shown size back to the zero text and also delete the file
            // itself.
            RunningApp.waitUntil("the cache cleared", () -> none.contentEquals(size.getText()));
            assertFalse(voice.exists());
        }
    }
}
