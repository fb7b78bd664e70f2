/*
 * Tests the spelling home screen and its level list against the backend. Helpers log in and open
 * the home screen, then open the level list and wait until it shows two levels, the first ordinary
 * and the second final. One case checks the letters series, the letters game URL, and spelling a
 * word by tapping its tiles. The other runs the app twice. First it uses the default data to see
 * the final level refused. Then it uses a copy of that data with a finished three-star round
 * added, where the final level opens.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolor.xinghuoxue.control.english.activity.learnMaterial.LmSeriesDetailActivity;
import com.synolor.xinghuoxue.control.english.spell.SpellGkListActivity;
import com.synolor.xinghuoxue.control.english.spell.SpellHomeActivity;
import com.synolor.xinghuoxue.control.english.spell.SpellLettersPracticeActivity;
import com.synolor.xinghuoxue.control.english.spell.SpellZrpdGkLearnActivity;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import stubs.server.BackendServer;

/**
 * Spelling and phonics (job 7). The tests open SpellHomeActivity directly (its row of the 课外拓展 tab:
 * EnglishSpeechTest): the letters open the series its configuration names, the letters
 * game opens for the student, a level from the list opens with
 * its words and a word spelt right is stored and moves on to reading after; the final level opens
 * only once the other levels have all their stars.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishSpellTest {

    /**
     * The temporary folder holds the edited data file and is removed after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Activity home(RunningApp app) throws Exception {
        app.loginToMain();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return app.open(SpellHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), SpellHomeActivity.class));
    }

    private static RecyclerView levels(RunningApp app, Activity home) throws Exception {
        RunningApp.tap(home.findViewById(R.id.iv_produence));
        Activity levels = app.follow();
        assertTrue(levels instanceof SpellGkListActivity);
        RecyclerView list = levels.findViewById(R.id.mRvGk);
        // Two children are expected: the ordinary level at index 0 and the final level at index 1.
        // Callers tap them by that position.
        RunningApp.waitUntil("the levels", () -> RunningApp.texts(levels).contains("自然拼读一") && list.getChildCount() == 2);
        return list;
    }

    @Test
    public void aWordSpeltRightInALevelMovesOnToReadingAfter() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity home = home(app);
            RunningApp.tap(home.findViewById(R.id.iv_letters));
            RunningApp.waitUntil("the letters series", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity letters = app.follow();
            assertTrue(letters instanceof LmSeriesDetailActivity);
            RunningApp.waitUntil("the series' books", () -> RunningApp.texts(letters).contains("字母启蒙"));

            RunningApp.tap(home.findViewById(R.id.iv_letters_practice));
            Activity game = app.follow();
            assertTrue(game instanceof SpellLettersPracticeActivity);
            String gameUrl = ((WebView) game.findViewById(R.id.xpet_webview)).getUrl();
            // The game page is expected to carry the session token and the signed-in student's id
            // as query parameters.
            assertTrue(gameUrl, gameUrl.contains("game3/?token=") && gameUrl.contains("&appStudentId=s1001"));

            RunningApp.tap(levels(app, home).getChildAt(0));
            Activity learn = app.follow();
            assertTrue(learn instanceof SpellZrpdGkLearnActivity);
            ViewGroup tiles = learn.findViewById(R.id.tilesContainer);
            // The word of the first level is cat, so three tiles are expected once the tiles are
            // shown.
            RunningApp.waitUntil("the tiles of cat", () -> tiles.getVisibility() == View.VISIBLE && tiles.getChildCount() == 3);
            for (String letter : new String[]{"c", "a", "t"}) {
                RunningApp.tapText(tiles, letter);
                // Each tap is followed by idle so that its result is handled before the next
                // letter is tapped.
                RunningApp.idle();
            }
            View follow = learn.findViewById(R.id.followControls);
            RunningApp.waitUntil("the read-after step", () -> follow.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void theFinalLevelOpensOnlyOnceTheOtherLevelsHaveAllTheirStars() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            // On the default data the final level is expected to stay locked, giving only a toast.
            RunningApp.tap(levels(app, home(app)).getChildAt(1));
            RunningApp.waitUntil("the refusal", () -> "最终关还未解锁，请先完成前面的全部关卡".equals(RunningApp.lastToast()));
        }

        // The seed is the backend's default data file read whole, so the copy differs only by the
        // spell records added below.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get(BackendServer.DEFAULT_DATA_FILE), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject round = JsonParser.parseString("{\"activityDetailRecordId\":\"r1\",\"appStudentId\":\"s1001\",\"activityId\":\"sa1\","
                + "\"activityDetailId\":\"sd1\",\"roundNo\":1,\"starCount\":3,\"ended\":true,\"endTime\":\"2026-01-01 10:00:00\",\"events\":[]}").getAsJsonObject();
        JsonArray rounds = new JsonArray();
        rounds.add(round);
        // JsonObject.add replaces any spellRecords already in the seed with this single finished
        // three-star round for student s1001.
        seed.add("spellRecords", rounds);
        Path data = folder.newFile("backend-data.json").toPath();
        Files.writeString(data, seed.toString(), StandardCharsets.UTF_8);
        // The first app is closed by its try block before this second one starts on the edited
        // file.
        try (RunningApp app = new RunningApp(data)) {
            RunningApp.tap(levels(app, home(app)).getChildAt(1));
            Activity finalLevel = app.follow();
            assertEquals(SpellZrpdGkLearnActivity.class, finalLevel.getClass());
            // The final level is expected to gather the words of all levels, so cat from the first
            // level shows.
            RunningApp.waitUntil("the words of all levels", () -> String.join(" ", RunningApp.texts(finalLevel)).contains("cat"));
        }
    }
}
