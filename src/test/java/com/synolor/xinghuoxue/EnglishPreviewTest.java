package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synolor.common.network.bean.response.gf.MaterialLearnTestListV2Resp;
import com.synolor.xinghuoxue.control.english.activity.PreviewGameHLBTActivity;
import com.synolor.xinghuoxue.control.english.activity.PreviewGameReportActivity;
import com.synolor.xinghuoxue.control.english.activity.PreviewWordTestActivity;
import com.synolor.xinghuoxue.control.english.activity.PreviewWordTestResultActivity;
import com.synolor.xinghuoxue.control.english.dialog.PreviewReportSharePosterDialog;
import com.synolor.xinghuoxue.control.english.viewModel.PreviewViewModel;
import com.synolor.xinghuoxue.control.tab.learn.util.CourseMaterialTaskNavigator;
import com.synolor.xinghuoxue.viewModel.MaterialViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Arrays;
import java.util.List;

/** The pre-class tasks of a lecture, started as the lecture's task list starts them. */
@RunWith(RobolectricTestRunner.class)
public class EnglishPreviewTest {

    /** Each word is read aloud (silence here, scored 0 and stored), then judged; the result counts the stored answers. */
    @Test
    public void theWordTestStoresEachReadAndJudgedWordAndShowsTheRate() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            startTask(app.loginToMain(), "3");
            PreviewWordTestActivity test = (PreviewWordTestActivity) app.follow();

            ViewPager2 pager = test.findViewById(R.id.viewPager);
            RunningApp.waitUntil("the word", () -> page(pager) != null && RunningApp.texts(page(pager)).contains("cow"));
            View word = page(pager);
            View record = word.findViewById(R.id.mReadRecordView).findViewById(R.id.clRecord);
            RunningApp.tap(record);
            RunningApp.tap(record);
            // The recording is turned into MP3 and uploaded first, which takes a while here.
            long end = System.currentTimeMillis() + 60_000;
            while (app.backend.storedObjects().isEmpty()) {
                assertTrue("nothing uploaded", System.currentTimeMillis() < end);
                RunningApp.waitUntil("a moment", () -> true);
                Thread.sleep(50);
            }
            RunningApp.waitUntil("the question", () -> true);
            RunningApp.tap(word.findViewById(R.id.mBtnContinue));
            assertTrue(!record.isShown());
            // One word only: the card judged is the word's own, so "right" is the right answer.
            RunningApp.tap(word.findViewById(R.id.tv_option_correct));
            RunningApp.tap(word.findViewById(R.id.mIvToResult));

            RunningApp.waitUntil("the result", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity result = app.follow();
            assertTrue(result instanceof PreviewWordTestResultActivity);
            RunningApp.waitUntil("the rate", () -> "100%".contentEquals(((TextView) result.findViewById(R.id.tv_correct_rate_value)).getText()));
        }
    }

    /** The learner refuses the microphone when the word test asks: the test stays open, waiting. */
    @Test
    public void refusingTheMicrophoneKeepsTheWordTest() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            startTask(app.loginToMain(), "3");
            PreviewWordTestActivity test = (PreviewWordTestActivity) app.follow();
            ViewPager2 pager = test.findViewById(R.id.viewPager);
            RunningApp.waitUntil("the word", () -> page(pager) != null && RunningApp.texts(page(pager)).contains("cow"));
            RunningApp.tap(page(pager).findViewById(R.id.mReadRecordView).findViewById(R.id.clRecord));

            ShadowActivity.PermissionsRequest asked = shadowOf(test).getLastRequestedPermission();
            assertEquals(Arrays.asList(android.Manifest.permission.RECORD_AUDIO), Arrays.asList(asked.requestedPermissions));
            test.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            RunningApp.idle();
            assertTrue(!test.isFinishing());
        }
    }

    /**
     * The magic game: the test plays its page, which starts a follow-read of the exercise, has the
     * app record and evaluate each word through the bridge, stores the score it is handed (100 for a
     * tone throughout) and opens the report; the report ranks the student by the stored points.
     */
    @Test
    @Config(qualifiers = "h900dp") // the report's two lists share what its other parts leave of the screen
    public void theGameScoresAWordThroughTheBridgeAndReportsTheStoredPoints() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            startTask(app.loginToMain(), "2");
            Activity game = app.follow();
            assertTrue(game instanceof PreviewGameHLBTActivity);
            Uri url = Uri.parse(game.getIntent().getStringExtra("url"));
            JsonObject read = page(app, url, "studentWordReadRecord/start",
                    "{\"miniClassCourseId\":\"mcc102-14\",\"textbookWordExerciseId\":\"pt14\",\"textbookPreviewId\":\"tp14\"}");
            String detailId = read.getAsJsonArray("detailList").get(0).getAsJsonObject().get("detailId").getAsString();

            WebView webView = RunningApp.webView(game.getWindow().getDecorView());
            Object bridge = shadowOf(webView).getJavascriptInterface("XiaoAppNativeBridgeNew");
            RunningApp.microphoneTone = 8000;
            call(bridge, "startRecordFromGame", "cow", "", detailId);
            long recorded = System.currentTimeMillis() + 1500;
            RunningApp.waitUntil("a word's recording", () -> System.currentTimeMillis() > recorded);
            call(bridge, "stopRecordFromGame");
            // The recording is turned into MP3 before the score is handed back, which takes a while here.
            long end = System.currentTimeMillis() + 60_000;
            while (!String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("returnScore")) {
                assertTrue("no score", System.currentTimeMillis() < end);
                RunningApp.waitUntil("a moment", () -> true);
                Thread.sleep(50);
            }
            String score = new Gson().fromJson(shadowOf(webView).getLastEvaluatedJavascript().replaceAll("^.*returnScore\\('|'\\)$", ""), JsonObject.class)
                    .getAsJsonObject("data").get("suggestedScore").getAsString();
            assertEquals("100", score);
            page(app, url, "studentWordReadRecordDetail/submit", "{\"detailId\":\"" + detailId + "\",\"suggestedScore\":" + score + "}");
            page(app, url, "studentWordReadRecord/end", "{\"recordId\":\"" + read.get("recordId").getAsString() + "\"}");
            call(bridge, "navigateToPreviewReport", "tp14", "mcc102-14", "pt14");

            Activity report = app.follow();
            assertTrue(report instanceof PreviewGameReportActivity);
            RunningApp.waitUntil("the report", () -> "1".contentEquals(((TextView) report.findViewById(R.id.mTvLearnWordCount)).getText())
                    && RunningApp.texts(report).contains(score + "分"));
            assertEquals("1", ((TextView) report.findViewById(R.id.mTvComboAttacksCount)).getText().toString());
        }
    }

    /** Starts a pre-class task of the lecture (event type: 3 word test, 2 magic game, 1 airplane game) as the lecture's task list does. */
    static void startTask(MainActivity main, String eventType) {
        MaterialLearnTestListV2Resp task = new Gson().fromJson("{\"eventType\":\"" + eventType + "\",\"eventId\":\"pt14\","
                + "\"miniClassCourseId\":\"mcc102-14\",\"textbookPreviewId\":\"tp14\"}", MaterialLearnTestListV2Resp.class);
        ViewModelProvider models = new ViewModelProvider(main);
        CourseMaterialTaskNavigator.INSTANCE.init(List.of(task), new CourseMaterialTaskNavigator.NavigateContext("cp102", "mc102", "mcc102-14",
                "PREVIEW", "", "", "国际素养三年级周日班", "14", models.get(MaterialViewModel.class), models.get(PreviewViewModel.class)));
        CourseMaterialTaskNavigator.INSTANCE.setCurrentIndex(0);
        CourseMaterialTaskNavigator.INSTANCE.navigateToCurrent(main, false);
        RunningApp.waitUntil("the task", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    /** A request of the game page to the backend, with the tokens the app handed the page. */
    static JsonObject page(RunningApp app, Uri url, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(app.backend.url() + "api/teach-app/" + path))
                .header("Content-Type", "application/json").header("Authorization", "Bearer " + url.getQueryParameter("token"))
                .header("appToken", url.getQueryParameter("appToken")).POST(HttpRequest.BodyPublishers.ofString(body)).build();
        JsonObject answer = new Gson().fromJson(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body(), JsonObject.class);
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
    }

    static void call(Object bridge, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(name, types);
        method.setAccessible(true);
        method.invoke(bridge, (Object[]) args);
        RunningApp.idle();
    }

    private static View page(ViewPager2 pager) {
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    /** The game report's share poster is made anew by its class, as when the report screen is recreated while it shows. */
    @Test
    public void theReportsSharePosterIsMadeAnewByItsClass() {
        assertNotNull(new FragmentFactory().instantiate(getClass().getClassLoader(), PreviewReportSharePosterDialog.class.getName()));
    }
}
