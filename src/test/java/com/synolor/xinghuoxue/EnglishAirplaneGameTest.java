package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synolor.common.network.bean.response.gf.MaterialLearnTestListV2Resp;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.xinghuoxue.control.english.activity.PreviewGameAirplaneActivity;
import com.synolor.xinghuoxue.control.english.activity.PreviewGameReportActivity;
import com.synolor.xinghuoxue.control.english.viewModel.PreviewViewModel;
import com.synolor.xinghuoxue.control.tab.learn.util.CourseMaterialTaskNavigator;
import com.synolor.xinghuoxue.viewModel.MaterialViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;

/** The airplane game of a lecture's pre-class tasks, started as the lecture's task list starts it. */
@RunWith(RobolectricTestRunner.class)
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
            MaterialLearnTestListV2Resp task = new Gson().fromJson("{\"eventType\":\"1\",\"eventId\":\"pt14\","
                    + "\"miniClassCourseId\":\"mcc102-14\",\"textbookPreviewId\":\"tp14\"}", MaterialLearnTestListV2Resp.class);
            ViewModelProvider models = new ViewModelProvider(main);
            CourseMaterialTaskNavigator.INSTANCE.init(List.of(task), new CourseMaterialTaskNavigator.NavigateContext("cp102", "mc102", "mcc102-14",
                    "PREVIEW", "", "", "国际素养三年级周日班", "14", models.get(MaterialViewModel.class), models.get(PreviewViewModel.class)));
            CourseMaterialTaskNavigator.INSTANCE.setCurrentIndex(0);
            CourseMaterialTaskNavigator.INSTANCE.navigateToCurrent(main, false);
            RunningApp.waitUntil("the game", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity game = app.follow();
            assertTrue(game instanceof PreviewGameAirplaneActivity);
            Uri url = Uri.parse(game.getIntent().getStringExtra("url"));
            assertTrue(url.toString().startsWith(RootUrls.gameRootUrl + "?"));

            JsonObject read = page(app, url, "studentWordReadRecord/start",
                    "{\"miniClassCourseId\":\"mcc102-14\",\"textbookWordExerciseId\":\"pt14\",\"textbookPreviewId\":\"tp14\"}");
            String detailId = read.getAsJsonArray("detailList").get(0).getAsJsonObject().get("detailId").getAsString();
            page(app, url, "studentWordReadRecordDetail/submit", "{\"detailId\":\"" + detailId + "\",\"suggestedScore\":85}");
            page(app, url, "studentWordReadRecord/end", "{\"recordId\":\"" + read.get("recordId").getAsString() + "\"}");
            Object bridge = shadowOf(RunningApp.webView(game.getWindow().getDecorView())).getJavascriptInterface("XiaoAppNativeBridgeNew");
            java.lang.reflect.Method navigate = bridge.getClass().getMethod("navigateToPreviewReport", String.class, String.class, String.class);
            navigate.setAccessible(true);
            navigate.invoke(bridge, "tp14", "mcc102-14", "pt14");
            RunningApp.idle();

            Activity report = app.follow();
            assertTrue(report instanceof PreviewGameReportActivity);
            assertTrue(game.isFinishing());
            RunningApp.waitUntil("the report", () -> "1".contentEquals(((TextView) report.findViewById(R.id.mTvLearnWordCount)).getText())
                    && RunningApp.texts(report).contains("85分"));
        }
    }

    /** A request of the game page to the backend, with the tokens the app handed the page. */
    private static JsonObject page(RunningApp app, Uri url, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(app.backend.url() + "api/teach-app/" + path))
                .header("Content-Type", "application/json").header("Authorization", "Bearer " + url.getQueryParameter("token"))
                .header("appToken", url.getQueryParameter("appToken")).POST(HttpRequest.BodyPublishers.ofString(body)).build();
        JsonObject answer = new Gson().fromJson(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body(), JsonObject.class);
        assertEquals(answer.toString(), 0, answer.get("code").getAsInt());
        return answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : null;
    }
}
