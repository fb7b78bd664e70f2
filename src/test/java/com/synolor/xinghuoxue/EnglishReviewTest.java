/*
 * Runs the word-review modes of lecture 14 on a logged-in app. openMaterial builds the lecture and
 * one of its materials from JSON and lets SkipHandleUtil open the screen for that material, and
 * openWordReview does this for the WORDS material, then waits for the mode cards. Each test drives
 * one mode, such as word cards, meaning practice, the yes/no test or follow-read, through to its
 * result screen. runUntilStarted moves the main looper's clock on where screens advance by timers,
 * and page reads a ViewPager2 page through the pager's inner RecyclerView. The last two tests only
 * check that dialog classes can be built by FragmentFactory.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentFactory;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;
import com.synolor.common.biz.user.view.login.bind.BindChooseUserDialog;
import com.synolor.common.network.bean.response.gf.ContentResourceListBean;
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp;
import com.synolor.common.network.bean.response.gf.WordReviewModeTypeEnum;
import com.synolor.common.network.bean.response.gf.WordReviewStarDetailListResp;
import com.synolor.xinghuoxue.control.english.WrHomeActivity;
import com.synolor.xinghuoxue.control.english.activity.WrWordCardActivity;
import com.synolor.xinghuoxue.control.english.activity.WrWordMeaningPracticeActivity;
import com.synolor.xinghuoxue.control.english.activity.WrMeaningTestResultActivity;
import com.synolor.xinghuoxue.control.english.activity.WrWordCardResultActivity;
import com.synolor.xinghuoxue.control.english.activity.WrWordReadActivity;
import com.synolor.xinghuoxue.control.english.activity.WrWordReadResultActivity;
import com.synolor.xinghuoxue.control.english.adapter.WrWordMeaningPracticeVpAdapter;
import com.synolor.xinghuoxue.control.english.dialog.MeaningPracticeDetailDialog;
import com.synolor.xinghuoxue.control.english.dialog.SelectExamBottomDialog;
import com.synolor.xinghuoxue.control.english.dialog.SettingSizeAndSpeedDialog;
import com.synolor.xinghuoxue.control.english.dialog.WordBankConfirmDialog;
import com.synolor.xinghuoxue.control.english.dialog.WordBankConfirmDialog2;
import com.synolor.xinghuoxue.control.english.dialog.WordDetailInfoDialog;
import com.synolor.xinghuoxue.control.english.dialog.WordReviewWordDetailDialog;
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.widget.CommonConfirmDialogNew;
import com.synolor.xinghuoxue.dialog.KnowledgeStatListDialog;
import com.synolor.xinghuoxue.util.SkipHandleUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Word review of a lecture, opened from its WORDS material as the lesson list opens it. */
@RunWith(RobolectricTestRunner.class)
public class EnglishReviewTest {

    /** The lecture of the seed data as the lesson list hands it on, and its material of the given event type. */
    static final String LECTURE = "{\"contractProductId\":\"cp102\",\"miniClassId\":\"mc102\",\"miniClassCourseId\":\"mcc102-14\","
            + "\"miniClassName\":\"国际素养三年级周日班\",\"courseNum\":\"14\",\"courseStudentStatus\":\"FINISH\","
            + "\"textbookContentResourceList\":[{\"eventType\":\"WORDS\"},{\"eventType\":\"SENTENCE_READ\"}]}";

    /**
     * The material is marked open (openFlag true, openStatus "1") with course number 14 to match
     * LECTURE, and the given event type and id are passed through as they are.
     */
    static Activity openMaterial(RunningApp app, Activity from, String eventType, String eventId) throws ClassNotFoundException {
        OfflineCourseMaterialsResp lecture = new Gson().fromJson(LECTURE, OfflineCourseMaterialsResp.class);
        ContentResourceListBean material = new Gson().fromJson("{\"eventType\":\"" + eventType + "\",\"eventId\":\"" + eventId
                + "\",\"courseNum\":14,\"openFlag\":true,\"openStatus\":\"1\"}", ContentResourceListBean.class);
        // handleOfflineCourseMaterials starts from the given activity the screen that fits the
        // material's event type, and follow hands back that started screen.
        SkipHandleUtil.INSTANCE.handleOfflineCourseMaterials(from, lecture, material);
        return app.follow();
    }

    /** Lets the main looper's clock run on, a second at a time, until the app starts a screen. */
    static Intent runUntilStarted() throws InterruptedException {
        // Up to 200 passes of 500 ms give the app as much as 100 seconds of looper time. The short
        // real sleep lets work on other threads post back before the next check.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // peekNextStartedActivity leaves the intent queued, so a later app.follow can still
            // take the screen that was found.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(30);
        }
        throw new AssertionError("no screen was started");
    }

    static Activity openWordReview(RunningApp app, Activity from) throws ClassNotFoundException {
        Activity home = openMaterial(app, from, "WORDS", "we14");
        assertTrue(home instanceof WrHomeActivity);
        // The mode cards load after the screen opens, and the tests later tap them by their text,
        // so 单词卡 being shown is the sign that they are ready.
        RunningApp.waitUntil("the mode cards", () -> RunningApp.texts(home).contains("单词卡"));
        return home;
    }

    /**
     * Word cards on auto-play. One tap on play starts it, and the cards then advance on timers, so
     * the clock is run by runUntilStarted instead of waiting on real time.
     */
    @Test
    public void autoPlayedWordCardsEndInTheStoredResult() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            Activity home = openWordReview(app, main);
            RunningApp.tapText(home.getWindow().getDecorView(), "单词卡");
            Activity cards = app.follow();
            assertTrue(cards instanceof WrWordCardActivity);
            RunningApp.waitUntil("the cards", () -> RunningApp.texts(cards).contains("apple"));
            RunningApp.tap(cards.findViewById(R.id.mClPlayAudio));

            assertEquals(WrWordCardResultActivity.class.getName(), runUntilStarted().getComponent().getClassName());
            Activity result = app.follow();
            // The result is waited for by the count 4, the same four cards the deck holds in the
            // other card test, and then its praise line for all known is checked.
            RunningApp.waitUntil("the result", () -> RunningApp.texts(result).contains("4"));
            // The result's texts are passed as the failure message, so a wrong praise line shows
            // what was on screen instead.
            assertTrue(RunningApp.texts(result).toString(), RunningApp.texts(result).contains("非常棒！ 全都会哦~"));
        }
    }

    /** Meaning practice shows the lecture's first word as its first page. */
    @Test
    public void meaningPracticeShowsTheFirstWordsPage() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity home = openWordReview(app, app.loginToMain());
            RunningApp.tapText(home.getWindow().getDecorView(), "词义练习");
            Activity practice = app.follow();
            assertTrue(practice instanceof WrWordMeaningPracticeActivity);
            RunningApp.waitUntil("the first page", () -> RunningApp.texts(practice).contains("apple"));
        }
    }

    /** A card whose answer was not saved (the backend away) comes back, to be answered again once the backend answers. */
    @Test
    public void aCardWhoseAnswerWasNotSavedComesBack() throws Exception {
        // The backend is stopped after the four cards have loaded, so the first answer cannot be
        // saved.
        try (RunningApp app = new RunningApp(null)) {
            Activity home = openWordReview(app, app.loginToMain());
            RunningApp.tapText(home.getWindow().getDecorView(), "单词卡");
            Activity cards = app.follow();
            // The deck holds one child view per card still to answer, so its size tracks progress:
            // 4 before any saved answer and 3 after one.
            ViewGroup deck = cards.findViewById(R.id.mFlcardContainer);
            RunningApp.waitUntil("the cards", () -> deck.getChildCount() == 4);
            // The port is kept so the backend can restart at the same address it served before it
            // stopped.
            int port = app.backend.port();
            app.backend.stop();
            int toasts = ShadowToast.shownToastCount();
            RunningApp.tap(cards.findViewById(R.id.mIvIYes));
            // The wait accepts either a new toast or the 1/4 counter, whichever the failed submit
            // shows. The next wait needs the deck back at four and the check below needs 0/4, so
            // the answer was not counted.
            RunningApp.waitUntil("the submit's answer", () -> ShadowToast.shownToastCount() > toasts || RunningApp.texts(cards).contains("1/4"));
            RunningApp.waitUntil("the card back", () -> deck.getChildCount() == 4);
            assertTrue(RunningApp.texts(cards).contains("0/4"));

            app.backend.start(port);
            // The same yes answer once more, now with the backend up: the card leaves the deck, so
            // three are left, and the counter reads 1/4.
            RunningApp.tap(cards.findViewById(R.id.mIvIYes));
            RunningApp.waitUntil("the next card", () -> deck.getChildCount() == 3 && RunningApp.texts(cards).contains("1/4"));
        }
    }

    /** A test's choice among fewer than four words (all a lecture of three has) is bound in the result's question detail. */
    @Test
    public void aTestChoiceAmongThreeWordsIsBoundInItsDetail() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // Only three options are given, with no fourth option content and no fourth word,
            // which is the case the adapter has to bind.
            WordReviewStarDetailListResp question = new Gson().fromJson("{\"type\": \"0\", \"wordId\": \"w1\", \"word\": {\"wordId\": \"w1\", \"name\": \"apple\"},"
                    + "\"optionContent1\": \"w1\", \"optionContent2\": \"w2\", \"optionContent3\": \"w3\", \"optionsWordInfoList\": ["
                    + "{\"wordId\": \"w1\", \"name\": \"apple\"}, {\"wordId\": \"w2\", \"name\": \"banana\"}, {\"wordId\": \"w3\", \"name\": \"orange\"}]}",
                    WordReviewStarDetailListResp.class);
            // The adapter is built directly on the main activity in test mode, with no practice
            // screen around it.
            WrWordMeaningPracticeVpAdapter adapter = new WrWordMeaningPracticeVpAdapter(main, List.of(question), true, WordReviewModeTypeEnum.TEST_MODE.getType());
            // A bare FrameLayout serves as the parent with view type 0, and binding position 0
            // fills the page from the single question.
            WrWordMeaningPracticeVpAdapter.MyViewHolder page = adapter.onCreateViewHolder(new FrameLayout(main), 0);
            adapter.onBindViewHolder(page, 0);
            assertEquals(View.VISIBLE, page.itemView.findViewById(R.id.tv_judge_word2).getVisibility());
        }
    }

    /** Yes/no questions: the shown meaning is the word's own every second time, so always answering "right" is half right. */
    @Test
    public void theWordTestMarksJudgedMeaningsAndStoresTheScore() throws Exception {
        // The judge question type is picked on the types screen before the test starts, so every
        // page offers yes/no options.
        try (RunningApp app = new RunningApp(null)) {
            Activity home = openWordReview(app, app.loginToMain());
            RunningApp.tapText(home.getWindow().getDecorView(), "单词测试");
            Activity types = app.follow();
            RunningApp.tap(types.findViewById(R.id.mClQuestionJudge));
            RunningApp.tap(types.findViewById(R.id.mTvStartTest));
            Activity test = app.follow();
            ViewPager2 pager = test.findViewById(R.id.viewPager);
            // Each of the four questions is answered "right" and submitted. The wait needs the
            // pager on that index and its page bound, since right after a submit the next page may
            // not exist yet.
            for (int i = 0; i < 4; i++) {
                int question = i;
                RunningApp.waitUntil("question " + i, () -> pager.getCurrentItem() == question && page(pager, question) != null);
                RunningApp.tap(page(pager, question).findViewById(R.id.tv_option_correct));
                RunningApp.tap(test.findViewById(R.id.btn_submit));
            }

            // The result screen starts after a delay, so the looper clock is run until its intent
            // appears.
            assertEquals(WrMeaningTestResultActivity.class.getName(), runUntilStarted().getComponent().getClassName());
            Activity result = app.follow();
            // Two right and two wrong out of four fits the shown meaning being the word's own on
            // every other question.
            RunningApp.waitUntil("the result", () -> "2".contentEquals(((TextView) result.findViewById(R.id.tv_correct_num_value)).getText()));
            assertEquals("2", ((TextView) result.findViewById(R.id.tv_error_num_value)).getText().toString());

            // The lecture's study report counts the finished test.
            Activity report = openMaterial(app, result, "EN_STUDY_REPORT", "");
            // The study report is opened from the result screen with an empty event id, and it
            // counts the test just stored: one finished, two right and two wrong.
            RunningApp.waitUntil("the report", () -> "1".contentEquals(((TextView) report.findViewById(R.id.mTvCompleteWordTestCount)).getText()));
            assertEquals("2", ((TextView) report.findViewById(R.id.mTvCorrectWordTestCount)).getText().toString());
            assertEquals("2", ((TextView) report.findViewById(R.id.mTvErrorWordTestCount)).getText().toString());
        }
    }

    /** Each word is read in silence, so it scores 0 from its recording, which counts as not read right. */
    @Test
    public void silentFollowReadWordsAreStoredWithScoreZero() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            // Granting RECORD_AUDIO up front keeps a permission request from holding up the record
            // taps.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            Activity home = openWordReview(app, app.loginToMain());
            RunningApp.tapText(home.getWindow().getDecorView(), "单词跟读");
            // Here the screen is waited for before follow, because the follow-read screen starts
            // some time after the tap.
            RunningApp.waitUntil("the follow-read", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity read = app.follow();
            assertTrue(read instanceof WrWordReadActivity);
            View record = read.findViewById(R.id.mReadRecordView).findViewById(R.id.clRecord);
            ViewGroup cards = read.findViewById(R.id.mFlcardContainer);
            for (int i = 0; i < 4; i++) {
                RunningApp.waitUntil("word " + i, () -> cards.getChildCount() > 0);
                // Two taps on the record control start and stop one silent recording for the card
                // on top.
                RunningApp.tap(record);
                RunningApp.tap(record);
                // The recording is turned into MP3 before it is stored, which takes a while here.
                long end = System.currentTimeMillis() + 60_000;
                // The deck's last child is the card on top, and its score icon becoming visible
                // means that word's recording was scored.
                while (cards.getChildAt(cards.getChildCount() - 1).findViewById(R.id.mIvScore).getVisibility() != View.VISIBLE) {
                    assertTrue("no score for word " + i, System.currentTimeMillis() < end);
                    RunningApp.waitUntil("a moment", () -> true);
                    Thread.sleep(50);
                }
                // The first three words move on with the next control and the fourth goes to the
                // result; the two seconds of looper time let the card change take effect before
                // the next pass.
                RunningApp.tap(read.findViewById(i < 3 ? R.id.next_view : R.id.mIvToResult));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            }
            // If no screen has started after the loop, one more tap on the result control is
            // needed, and peek leaves any started intent queued for follow.
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
                // The first tap only ended the follow-read.
                RunningApp.tap(read.findViewById(R.id.mIvToResult));
            }

            Activity result = app.follow();
            assertTrue(result instanceof WrWordReadResultActivity);
            // A score of 0分 with 0 read right and 4 to improve fits four silent readings that each
            // scored 0.
            RunningApp.waitUntil("the stored result", () -> RunningApp.texts(result).contains("0分"));
            assertTrue(RunningApp.texts(result).containsAll(List.of("读对 0", "待加强 4")));
        }
    }

    /**
     * ViewPager2 keeps its pages in a RecyclerView that is its first child. A position not bound
     * yet gives null, which the waits above treat as not ready.
     */
    private static View page(ViewPager2 pager, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** A word's detail dialog is made anew by its class, as when the word list is recreated while it shows. */
    @Test
    public void theWordDetailDialogIsMadeAnewByItsClass() {
        // FragmentFactory.instantiate uses the class's public no-argument constructor, so the test
        // fails if the dialog cannot be built that way.
        assertNotNull(new FragmentFactory().instantiate(getClass().getClassLoader(), WordReviewWordDetailDialog.class.getName()));
    }

    /** The English, word bank, follow-read, mistake notebook and binding dialogs are made anew by their classes, as on recreation. */
    @Test
    public void theEnglishAndBindingDialogsAreMadeAnewByTheirClasses() {
        // Each of the nine classes goes through the same no-argument construction, and the loop
        // stops at the first one that fails.
        for (Class<?> dialog : new Class<?>[] {BindChooseUserDialog.class, MeaningPracticeDetailDialog.class,
                SelectExamBottomDialog.class, SettingSizeAndSpeedDialog.class, WordBankConfirmDialog.class,
                WordBankConfirmDialog2.class, WordDetailInfoDialog.class, CommonConfirmDialogNew.class,
                KnowledgeStatListDialog.class}) {
            assertNotNull(new FragmentFactory().instantiate(getClass().getClassLoader(), dialog.getName()));
        }
    }
}
