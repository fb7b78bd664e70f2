package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.idlefish.flutterboost.FlutterBoost;
import com.synolor.xinghuoxue.common.flutter.FlutterBridgeManager;
import com.synolor.xinghuoxue.control.english.activity.AiOralPracticeChatActivity;
import com.synolor.xinghuoxue.control.english.activity.AiOralPracticeHomeActivity;
import com.synolor.xinghuoxue.control.english.activity.AiOralPracticeReportActivity;
import com.synolor.xinghuoxue.control.english.activity.AiReadActivity;
import com.synolor.xinghuoxue.control.english.examAI.AiExamOralPracticeChatActivity;
import com.synolor.xinghuoxue.control.english.examAI.AiExamOralPracticeReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

/**
 * AI oral practice: a lecture's AI_READ material (read-along first, then the AI dialogue and its
 * report), and the exam's AI dialogue opened from a Flutter page's native route. Evaluation fails
 * here, so the sentences read are stored with the fallback scores; the dialogue's turns are seeded
 * (session as14 and es1 in backend-data.json), the reports are made from them.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishAiOralTest {

    private static void waitForScreen() {
        RunningApp.waitUntil("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    public void theReadAlongUnlocksTheDialogueWhoseTurnsMakeTheReport() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            Activity home = EnglishReviewTest.openMaterial(app, app.loginToMain(), "AI_READ", "ai14");
            assertTrue(home instanceof AiOralPracticeHomeActivity);
            View practice = home.findViewById(R.id.mClModeOralPractice);
            RunningApp.waitUntil("the modes", () -> practice.getVisibility() == View.VISIBLE && RunningApp.texts(home).contains("第14讲次—AI口语练习"));
            RunningApp.tap(practice);
            assertEquals("请先完成跟读练习", RunningApp.lastToast());

            RunningApp.tap(home.findViewById(R.id.mClModeRead));
            Activity read = app.follow();
            assertTrue(read instanceof AiReadActivity);
            EnglishTextReadTest.readSentence(read, "What is your favourite food?");
            RunningApp.tap(read.findViewById(R.id.next_view));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the card flies out
            EnglishTextReadTest.readSentence(read, "I like noodles very much.");
            // The ending is stored first; the tap then leads on to the dialogue.
            RunningApp.waitUntil("the dialogue", () -> {
                RunningApp.tap(read.findViewById(R.id.mIvToResult));
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            });
            Activity chat = app.follow();
            assertTrue(chat instanceof AiOralPracticeChatActivity);
            // Both rounds of the session were spoken: the report can be made.
            RunningApp.waitUntil("the stored turns", () -> RunningApp.texts(chat).contains("How nice! Keep it up! See you next time.")
                    && chat.findViewById(R.id.mBtnReport).isShown());
            RunningApp.tap(chat.findViewById(R.id.mBtnReport));
            waitForScreen();
            Activity report = app.follow();
            assertTrue(report instanceof AiOralPracticeReportActivity);
            // 11 words in 6 seconds over 2 answers
            RunningApp.waitUntil("the report", () -> RunningApp.texts(report).contains("说得很流利，每分钟约110个词，语速自然。"));
            List<String> texts = RunningApp.texts(report);
            assertTrue(texts.toString(), texts.contains("回答基本完整，每次平均5个词，可以试着说更长的句子。"));
            assertTrue(texts.contains("本次完成了全部2轮对话，继续保持，下次试着加入更多细节。"));
        }
    }

    /** With the read-along done and no dialogue yet, a new one starts; an answer the scoring service can't judge is not sent. */
    @Test
    public void anAnswerThatCantBeScoredIsNotSent() throws Exception {
        Path file = RunningApp.data(d -> {
            JsonObject aiOral = d.getAsJsonObject("aiOral");
            aiOral.getAsJsonArray("sessions").remove(0);
            aiOral.add("readRecords", JsonParser.parseString("[{\"recordId\": \"rr1\", \"studentId\": \"s1001\", \"readConfigId\": \"rc14\","
                    + " \"miniClassCourseId\": \"mcc102-14\", \"completionStatus\": \"1\", \"detailList\": []}]"));
        });
        try (RunningApp app = new RunningApp(file)) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            Activity home = EnglishReviewTest.openMaterial(app, app.loginToMain(), "AI_READ", "ai14");
            RunningApp.waitUntil("the dialogue", () -> {
                RunningApp.tap(home.findViewById(R.id.mClModeOralPractice));
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            });
            Activity chat = app.follow();
            RunningApp.waitUntil("the opening", () -> RunningApp.texts(chat).contains("Hi! Let's talk about food. What is your favourite food?"));
            // the credentials for scoring and upload come in their own answers
            RunningApp.waitUntil("the recording", () -> {
                RunningApp.tap(chat.findViewById(R.id.mStartRecordBtn));
                return chat.findViewById(R.id.mRecordingBtn).isShown();
            });
            Thread.sleep(1000);
            RunningApp.tap(chat.findViewById(R.id.mRecordingBtn));
            RunningApp.waitUntil("the refusal", 60, () -> "speech scoring service not reachable".equals(RunningApp.lastToast()));
            assertTrue(chat.findViewById(R.id.mStartRecordBtn).isShown());
            assertEquals("最多还可对话 2 轮，结束后可生成报告", ((TextView) chat.findViewById(R.id.mTvRemaining)).getText().toString());
        } finally {
            Files.delete(file);
        }
    }

    @Test
    public void theExamDialogueFromAFlutterRouteEndsItsUsedUpSessionInTheReport() throws Exception {
        new FlutterBridgeTest().setUpForThisApplication();
        try (RunningApp app = new RunningApp(null)) {
            FlutterBridgeManager.openAiMain(app.loginToMain());
            Activity page = app.follow();
            Map<String, Object> config = Map.of("type", "en_exam_chat_question",
                    "openDict", Map.of("aiReadConfigId", "ec1", "examChatQuestionId", "eq1", "questionName", "My Weekend", "keyPhoto", "",
                            "openingRemarks", "Hello! What did you do last weekend?", "audioSecond", 3, "roundLimit", 2),
                    "statusDict", Map.of("aiChatSessionId", "es1", "completionStatus", "1"),
                    "questionListDict", List.of(Map.of("examChatQuestionId", "eq1", "questionName", "My Weekend", "completionStatus", false)));
            new MethodChannel(FlutterBoost.instance().getEngine().getDartExecutor().getDartMessenger(), FlutterBoost.CHANNEL)
                    .invokeMethod("pushNativeRoute", Map.of("pageName", "XHAiOralPracticeVC", "arguments", config, "requestCode", 3));
            RunningApp.idle();
            Intent route = shadowOf(page).getNextStartedActivityForResult().intent;
            Activity chat = app.open(AiExamOralPracticeChatActivity.class, route);
            // Both rounds were spoken: loading the turns ends the session.
            RunningApp.waitUntil("the ended session", () -> RunningApp.texts(chat).contains("That sounds fun. Well done today!")
                    && chat.findViewById(R.id.mBtnReport).isShown());
            RunningApp.tap(chat.findViewById(R.id.mBtnReport));
            Activity report = app.follow();
            assertTrue(report instanceof AiExamOralPracticeReportActivity);
            // 9 words in 5 seconds over 2 answers
            RunningApp.waitUntil("the report", () -> RunningApp.texts(report).contains("说得很流利，每分钟约108个词，语速自然。"));
            assertTrue(RunningApp.texts(report).contains("回答基本完整，每次平均4个词，可以试着说更长的句子。"));
        }
    }
}
