package com.synolor.xinghuoxue;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.xinghuoxue.control.english.activity.PreviewGameAirplaneActivity;
import com.synolor.xinghuoxue.control.english.activity.PreviewGameReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The airplane game of a lecture's pre-class tasks, started as the lecture's task list starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // the report's two lists share what its other parts leave of the screen
public class EnglishAirplaneGameTest {

    /**
     * The game page (its own address, with the student's tokens) follows a read of the exercise
     * and stores a word's score; through the bridge it opens the report, which shows the stored
     * points, and the game closes.
     */
    @Test
    public void theAirplaneGameStoresAScoreAndOpensTheReport() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            EnglishPreviewTest.startTask(main, "1");
            Activity game = app.follow();
            assertTrue(game instanceof PreviewGameAirplaneActivity);
            Uri url = Uri.parse(game.getIntent().getStringExtra("url"));
            assertTrue(url.toString().startsWith(RootUrls.gameRootUrl + "?"));

            JsonObject read = EnglishPreviewTest.page(app, url, "studentWordReadRecord/start",
                    "{\"miniClassCourseId\":\"mcc102-14\",\"textbookWordExerciseId\":\"pt14\",\"textbookPreviewId\":\"tp14\"}");
            String detailId = read.getAsJsonArray("detailList").get(0).getAsJsonObject().get("detailId").getAsString();
            EnglishPreviewTest.page(app, url, "studentWordReadRecordDetail/submit", "{\"detailId\":\"" + detailId + "\",\"suggestedScore\":85}");
            EnglishPreviewTest.page(app, url, "studentWordReadRecord/end", "{\"recordId\":\"" + read.get("recordId").getAsString() + "\"}");
            EnglishPreviewTest.call(shadowOf(RunningApp.webView(game.getWindow().getDecorView())).getJavascriptInterface("XiaoAppNativeBridgeNew"),
                    "navigateToPreviewReport", "tp14", "mcc102-14", "pt14");

            Activity report = app.follow();
            assertTrue(report instanceof PreviewGameReportActivity);
            assertTrue(game.isFinishing());
            RunningApp.waitUntil("the report", () -> "1".contentEquals(((TextView) report.findViewById(R.id.mTvLearnWordCount)).getText())
                    && RunningApp.texts(report).contains("85分"));
        }
    }
}
