package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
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
import com.synolor.xinghuoxue.control.english.dialog.AiPracticeShareReportDialog;
import com.synolor.xinghuoxue.control.english.examAI.AiExamOralPracticeChatActivity;
import com.synolor.xinghuoxue.control.english.examAI.AiExamOralPracticeReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodChannel;

/**
 * AI oral practice: a lecture's AI_READ material (read-along first, then the AI dialogue and its
 * report), and the exam's AI dialogue opened from a Flutter page's native route. The dialogues'
 * earlier turns are seeded (session as14 and es1 in backend-data.json); the student speaks the lesson's
 * last two rounds and the exam's last (the microphone's tone, which the scoring stand-in hears as one
 * word it can't make out), the AI's replies stream in, and the reports are made from all the turns.
 */
@RunWith(RobolectricTestRunner.class)
public class EnglishAiOralTest {

    /** Records an answer over the microphone's tone (0: silence). */
    private static void speak(Activity chat, int tone) throws InterruptedException {
        RunningApp.microphoneTone = tone;
        // the credentials for scoring and upload come in their own answers
        RunningApp.waitUntil("the recording", () -> {
            RunningApp.tap(chat.findViewById(R.id.mStartRecordBtn));
            return chat.findViewById(R.id.mClRecordingView).isShown();
        });
        assertFalse(chat.findViewById(R.id.mStartRecordBtn).isShown()); // hidden with its group while recording
        Thread.sleep(1000);
        RunningApp.tap(chat.findViewById(R.id.mRecordingBtn));
    }

    /** Robolectric's player has no playback parameters (a native call on a device), which the app's player sets its speed with. */
    @Implements(MediaPlayer.class)
    public static class ShadowSpeedMediaPlayer extends ShadowMediaPlayer {
        @Implementation
        protected PlaybackParams getPlaybackParams() {
            return new PlaybackParams();
        }
    }

    private static void waitForScreen() {
        RunningApp.waitUntil("the next screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
    }

    @Test
    @Config(shadows = ShadowSpeedMediaPlayer.class)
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
            RunningApp.waitUntil("the stored turns", () -> RunningApp.texts(chat).contains("Noodles are yummy! Who cooks them for you?"));
            TextView remaining = chat.findViewById(R.id.mTvRemaining);
            assertEquals("最多还可对话 2 轮，结束后可生成报告", remaining.getText().toString());
            // The student's answer is stored and the reply streams in; once stored, its (silent) audio is played and the last round may be spoken.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.backend.url() + "tts/as14-4.wav"), new ShadowMediaPlayer.MediaInfo(4000, 0));
            speak(chat, 8000);
            RunningApp.waitUntil("the reply's audio", 60, () -> RunningApp.texts(chat).contains("Sorry, I didn't catch that. Can you tell me more about food?")
                    && remaining.getText().toString().equals("最多还可对话 1 轮，结束后可生成报告"));
            assertNotEquals("播放错误", RunningApp.lastToast());
            // The reply to the last round ends the dialogue.
            speak(chat, 8000);
            RunningApp.waitUntil("the reply", 60, () -> RunningApp.texts(chat).contains("Sorry, I didn't catch that. Thank you for telling me about food. See you next time!")
                    && chat.findViewById(R.id.mBtnReport).isShown());
            RunningApp.tap(chat.findViewById(R.id.mBtnReport));
            waitForScreen();
            Activity report = app.follow();
            assertTrue(report instanceof AiOralPracticeReportActivity);
            // 5 words over 3 answers; the dialogue done earns the lecture's 2 points
            RunningApp.waitUntil("the report", () -> RunningApp.texts(report).contains("回答偏短，每次平均1个词，试着用完整的句子回答。"));
            assertTrue(RunningApp.texts(report).contains("本次完成了全部3轮对话，继续保持，下次试着加入更多细节。"));
            assertEquals("2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_point)).getText().toString());
            // Sharing draws the report into a picture.
            RunningApp.tap(report.findViewById(R.id.mBtnShare));
            assertTrue(ShadowDialog.getLatestDialog() instanceof AiPracticeShareReportDialog);
        }
    }

    /** With the read-along done and no dialogue yet, a new one starts; an answer in which nothing was heard is not sent. */
    @Test
    public void anAnswerInWhichNothingWasHeardIsNotSent() throws Exception {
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
            speak(chat, 0);
            RunningApp.waitUntil("the refusal", 60, () -> "请先录音".equals(RunningApp.lastToast()));
            assertTrue(chat.findViewById(R.id.mStartRecordBtn).isShown());
            assertEquals("最多还可对话 3 轮，结束后可生成报告", ((TextView) chat.findViewById(R.id.mTvRemaining)).getText().toString());
        } finally {
            Files.delete(file);
        }
    }

    /** Opens the exam dialogue on a question (and its session, "" for none yet) from a Flutter page's native route. */
    private static Activity openExamDialogue(RunningApp app, String questionId, String name, String opening, String sessionId) throws Exception {
        new FlutterBridgeTest().setUpForThisApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        FlutterBridgeManager.openAiMain(app.loginToMain());
        Activity page = app.follow();
        Map<String, Object> config = Map.of("type", "en_exam_chat_question",
                "openDict", Map.of("aiReadConfigId", "ec1", "examChatQuestionId", questionId, "questionName", name, "keyPhoto", "",
                        "openingRemarks", opening, "audioSecond", 3, "roundLimit", 3),
                "statusDict", Map.of("aiChatSessionId", sessionId, "completionStatus", "1"),
                "questionListDict", List.of(Map.of("examChatQuestionId", questionId, "questionName", name, "completionStatus", false)));
        new MethodChannel(FlutterBoost.instance().getEngine().getDartExecutor().getDartMessenger(), FlutterBoost.CHANNEL)
                .invokeMethod("pushNativeRoute", Map.of("pageName", "XHAiOralPracticeVC", "arguments", config, "requestCode", 3));
        RunningApp.idle();
        Intent route = shadowOf(page).getNextStartedActivityForResult().intent;
        return app.open(AiExamOralPracticeChatActivity.class, route);
    }

    @Test
    public void theExamDialogueFromAFlutterRouteGoesOnToItsLastRoundAndReport() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity chat = openExamDialogue(app, "eq1", "My Weekend", "Hello! What did you do last weekend?", "es1");
            RunningApp.waitUntil("the stored turns", () -> RunningApp.texts(chat).contains("That sounds fun. Well done today!"));
            assertEquals("剩余 1 轮对话后可生成报告", ((TextView) chat.findViewById(R.id.mTvRemaining)).getText().toString());
            // The reply to the last round streams in and is stored (its silent audio is asked for and comes); the session ends.
            speak(chat, 8000);
            RunningApp.waitUntil("the reply", 60, () -> RunningApp.texts(chat).contains("Sorry, I didn't catch that. Thank you for telling me about your weekend. See you next time!")
                    && chat.findViewById(R.id.mBtnReport).isShown());
            RunningApp.tap(chat.findViewById(R.id.mBtnReport));
            Activity report = app.follow();
            assertTrue(report instanceof AiExamOralPracticeReportActivity);
            // 10 words over 3 answers
            RunningApp.waitUntil("the report", () -> RunningApp.texts(report).contains("回答偏短，每次平均3个词，试着用完整的句子回答。"));
            assertTrue(RunningApp.texts(report).contains("本次完成了全部3轮对话，继续保持，下次试着加入更多细节。"));
        }
    }

    /** A new exam question (no session yet): the AI asks about its topic, and the rounds go on. */
    @Test
    public void aNewExamDialogueAsksAboutItsTopicRoundByRound() throws Exception {
        Path file = RunningApp.data(d -> d.getAsJsonObject("aiOral").getAsJsonArray("examQuestions")
                .add(JsonParser.parseString("{\"examChatQuestionId\": \"eq2\", \"questionName\": \"My Pet\", \"roundLimit\": 3}")));
        try (RunningApp app = new RunningApp(file)) {
            Activity chat = openExamDialogue(app, "eq2", "My Pet", "Hello! Do you have a pet?", "");
            TextView remaining = chat.findViewById(R.id.mTvRemaining);
            speak(chat, 8000);
            RunningApp.waitUntil("the reply's audio", 60, () -> RunningApp.texts(chat).contains("Sorry, I didn't catch that. What do you like most about your pet?")
                    && remaining.getText().toString().equals("剩余 2 轮对话后可生成报告"));
            speak(chat, 8000);
            RunningApp.waitUntil("the second reply's audio", 60, () -> remaining.getText().toString().equals("剩余 1 轮对话后可生成报告"));
        } finally {
            Files.delete(file);
        }
    }
}
