/*
 * Tests the word bank against the app's default test data. It covers choosing a library and
 * reaching the practice, the dashboard's review and error-word offers, a word's detail, and two
 * cases on the WordBankQuestionOne choice question built directly on the main activity. Each case
 * logs in first. Cases that need progress either call learnThePlan, which runs a whole study
 * session through WordBankApi, or set the current library through that same API. They then open
 * the dashboard with the dashboard helper, which also waits for the after-class tab's word-bank
 * list through wordBanksCame. With a library already set, the word-bank entry leads straight to
 * the dashboard; in chooseALibraryAndLearn it opens the library home first.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.synolor.common.network.bean.gf.EndWordBankLearnReq;
import com.synolor.common.network.bean.gf.StartStudyWordBean;
import com.synolor.common.network.bean.gf.StartStudyWordParmas;
import com.synolor.common.network.bean.gf.StudentStudtPlanBean;
import com.synolor.common.network.bean.gf.SubmitWordBankLearnReq;
import com.synolor.common.network.bean.gf.WordBankInfo;
import com.synolor.common.network.retrofit.KRetrofitGf;
import com.synolor.common.network.retrofit.api.gf.WordBankApi;
import com.synolor.xinghuoxue.control.english.widget.WordBankQuestionOne;
import com.synolor.xinghuoxue.control.fragment.AfterClassExtensionFragment;
import com.synolor.xinghuoxue.control.wordbank.activity.WbAllWordListActivity;
import com.synolor.xinghuoxue.control.wordbank.activity.WbDetailInfoActivity;
import com.synolor.xinghuoxue.control.wordbank.activity.WbErrorWordHomeActivity;
import com.synolor.xinghuoxue.control.wordbank.activity.WbErrorWordLearnActivity;
import com.synolor.xinghuoxue.control.wordbank.activity.WbHomeActivity;
import com.synolor.xinghuoxue.control.wordbank.activity.WbLearnActivity;
import com.synolor.xinghuoxue.control.wordbank.activity.WbLearnWordListctivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The word bank, from the after-class tab: choose a library, see its dashboard, learn. */
@RunWith(RobolectricTestRunner.class)
public class WordBankTest {

    @Test
    public void chooseALibraryAndLearn() throws Exception {
        // No data file is given, so the default data applies; its three-word plan matches the
        // "/3个新词" and "0/3" waits below.
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "课外拓展");
            RunningApp.waitUntil("the word bank entry", () -> RunningApp.texts(main).contains("词库"));
            RunningApp.tapText(main.getWindow().getDecorView(), "词库");
            // No current library is set yet, so the entry opens the library home, where one is
            // chosen.
            Activity home = app.follow();
            assertTrue(home instanceof WbHomeActivity);
            RunningApp.waitUntil("the libraries", () -> RunningApp.texts(home).contains("小学核心词汇"));
            RunningApp.tapText(home.getWindow().getDecorView(), "小学核心词汇");
            RunningApp.tap(home.findViewById(R.id.bottomBtn).findViewById(R.id.bottomBtnNormal));
            // The tap only queues the dashboard's start, so the case polls for the queued intent
            // before following it.
            RunningApp.waitUntil("the dashboard", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity dashboard = app.follow();
            assertTrue(dashboard instanceof WbDetailInfoActivity);
            RunningApp.waitUntil("the plan", () -> RunningApp.texts(dashboard).contains("/3个新词"));
            assertFalse(dashboard.findViewById(R.id.bottomBtnRightNormal).isShown()); // no review before the plan is met

            RunningApp.tap(dashboard.findViewById(R.id.bottomBtn).findViewById(R.id.bottomBtnNormal));
            RunningApp.waitUntil("the word list", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity words = app.follow();
            assertTrue(words instanceof WbLearnWordListctivity);
            RunningApp.waitUntil("today's words", () -> RunningApp.texts(words).containsAll(List.of("apple", "banana", "cat")));

            RunningApp.tap(words.findViewById(R.id.bottomBtn).findViewById(R.id.bottomBtnNormal));
            RunningApp.waitUntil("the practice", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity learn = app.follow();
            assertTrue(learn instanceof WbLearnActivity);
            // Progress starts at zero of three, and the first word shown must be one of the plan's
            // three, in any order.
            RunningApp.waitUntil("the first word", () -> RunningApp.texts(learn).contains("0/3")
                    && RunningApp.texts(learn).stream().anyMatch(List.of("apple", "banana", "cat")::contains));
        }
    }

    /** With today's plan met and new words left, the dashboard offers review (and no new study), which lists the learned words. */
    @Test
    public void reviewIsOfferedOnceThePlanIsMet() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // All three words are answered right, so the plan is met with nothing wrong.
            learnThePlan(false);
            Activity dashboard = dashboard(app, main);
            // Once the plan is met, the right-hand button stands in for the new-study one, which
            // the next assert checks is hidden.
            RunningApp.waitUntil("the review offer", () -> dashboard.findViewById(R.id.bottomBtnRightNormal).isShown());
            assertFalse(dashboard.findViewById(R.id.bottomBtnNormal).isShown());
            RunningApp.tap(dashboard.findViewById(R.id.bottomBtnRightNormal));
            RunningApp.waitUntil("the question types", () -> ((FragmentActivity) dashboard).getSupportFragmentManager()
                    .findFragmentByTag("WbSelectQuestionTypeDialog") != null);
            // Confirming the dialog without changing any pick starts the review word list.
            RunningApp.tap(((DialogFragment) ((FragmentActivity) dashboard).getSupportFragmentManager()
                    .findFragmentByTag("WbSelectQuestionTypeDialog")).requireView().findViewById(R.id.mPositiveTv));
            RunningApp.waitUntil("the review list", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity words = app.follow();
            assertTrue(words instanceof WbLearnWordListctivity);
            // The review list holds the three words just learned through the backend.
            RunningApp.waitUntil("the learned words", () -> RunningApp.texts(words).containsAll(List.of("apple", "banana", "cat")));
        }
    }

    /** A word answered wrong at first is practised from the dashboard's error-word button: the practice shows it and its option. */
    @Test
    public void errorWordPracticeShowsItsFirstPair() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // The first word of the session is submitted wrong; the error-word screens below
            // expect that word, apple.
            learnThePlan(true);
            Activity dashboard = dashboard(app, main);
            RunningApp.waitUntil("the error-word button", () -> dashboard.findViewById(R.id.bottomBtnErrorWord).isShown());
            RunningApp.tap(dashboard.findViewById(R.id.bottomBtnErrorWord));
            Activity home = app.follow();
            assertTrue(home instanceof WbErrorWordHomeActivity);
            RunningApp.waitUntil("the error words", () -> RunningApp.texts(home).contains("apple"));
            RunningApp.tap(home.findViewById(R.id.bottomBtnNormal));
            RunningApp.waitUntil("the practice", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity practice = app.follow();
            assertTrue(practice instanceof WbErrorWordLearnActivity);
            // The practice pairs word slots with option slots. The first word slot must show
            // apple, and the first option slot must contain apple as well.
            RunningApp.waitUntil("the first pair", () -> RunningApp.texts(practice.findViewById(R.id.mWordItemView1)).contains("apple")
                    && RunningApp.texts(practice.findViewById(R.id.mOptionItemView1)).stream().anyMatch(t -> t.contains("apple")));
        }
    }

    /** A word's detail, from the dashboard's word list, shows its example sentence. */
    @Test
    public void aWordsDetailShowsItsExampleSentence() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // Setting the current library without studying is enough for the word-bank entry to
            // open the dashboard directly.
            KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi().updateCurrentWordLibraryAPI("lib1").blockingFirst();
            Activity dashboard = dashboard(app, main);
            // mClLeft2 opens the library's full word list. Tapping a word there shows its detail
            // on the same screen, which is where the example sentence is awaited.
            RunningApp.tap(dashboard.findViewById(R.id.mClLeft2));
            Activity list = app.follow();
            assertTrue(list instanceof WbAllWordListActivity);
            RunningApp.waitUntil("the words", () -> RunningApp.texts(list).contains("apple"));
            RunningApp.tapText(list.getWindow().getDecorView(), "apple");
            RunningApp.waitUntil("the example sentence", () -> RunningApp.texts(list).contains("An apple a day."));
        }
    }

    /** The choice question, given the next word after the last one's answer was shown, takes the pick for that word. */
    @Test
    public void theNextWordsChoiceTakesAPick() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // Four words, each with one part of speech, and only the translation-choice question
            // switched on.
            StartStudyWordBean session = new Gson().fromJson("{\"translationSelectionSwitch\": \"1\", \"graphicSelectionSwitch\": \"0\", \"detailList\": ["
                    + "{\"word\": {\"wordId\": \"w1\", \"name\": \"apple\", \"partOfSpeechList\": [{\"partOfSpeech\": \"n\", \"chineseMeaning\": \"苹果\"}]}},"
                    + "{\"word\": {\"wordId\": \"w2\", \"name\": \"banana\", \"partOfSpeechList\": [{\"partOfSpeech\": \"n\", \"chineseMeaning\": \"香蕉\"}]}},"
                    + "{\"word\": {\"wordId\": \"w3\", \"name\": \"cat\", \"partOfSpeechList\": [{\"partOfSpeech\": \"n\", \"chineseMeaning\": \"猫\"}]}},"
                    + "{\"word\": {\"wordId\": \"w4\", \"name\": \"dog\", \"partOfSpeechList\": [{\"partOfSpeech\": \"n\", \"chineseMeaning\": \"狗\"}]}}]}",
                    StartStudyWordBean.class);
            WordBankQuestionOne question = new WordBankQuestionOne(main);
            // Collects each result that onSelect reports; onContinue is left empty because this
            // case does not use it.
            List<Boolean> picks = new ArrayList<>();
            question.setOnWordBankQuestionOneListener(new WordBankQuestionOne.OnWordBankQuestionOneListener() {
                @Override
                public void onSelect(long usedTime, boolean result, boolean isQuit, boolean reviewMode) {
                    picks.add(result);
                }

                @Override
                public void onContinue(long usedTime, boolean result, boolean reviewMode, boolean againLearn) {
                }
            });
            // Shows word 0 and taps its see-answer button, then reuses the same view for word 1,
            // whose right option is banana's meaning.
            question.setData(session, 0, false, session.getDetailList(), session.getDetailList(), false, false);
            RunningApp.tap(question.findViewById(R.id.tv_see_answer));
            question.setData(session, 1, false, session.getDetailList(), session.getDetailList(), false, false);
            // The label tapped is the part of speech, a dot and the meaning. A single true pick
            // shows that the see-answer tap added no pick and that the tap on word 1 was judged
            // against word 1.
            RunningApp.tapText(question, "n.香蕉");
            assertEquals(List.of(true), picks);
        }
    }

    /** A choice among a plan of three words offers the three it has; before, picking a fourth option never ended. */
    @Test
    public void aChoiceAmongThreeWordsOffersThoseThree() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            StartStudyWordBean session = new Gson().fromJson("{\"translationSelectionSwitch\": \"1\", \"graphicSelectionSwitch\": \"0\", \"detailList\": ["
                    + "{\"word\": {\"wordId\": \"w1\", \"name\": \"apple\", \"partOfSpeechList\": [{\"partOfSpeech\": \"n\", \"chineseMeaning\": \"苹果\"}]}},"
                    + "{\"word\": {\"wordId\": \"w2\", \"name\": \"banana\", \"partOfSpeechList\": [{\"partOfSpeech\": \"n\", \"chineseMeaning\": \"香蕉\"}]}},"
                    + "{\"word\": {\"wordId\": \"w3\", \"name\": \"cat\", \"partOfSpeechList\": [{\"partOfSpeech\": \"n\", \"chineseMeaning\": \"猫\"}]}}]}",
                    StartStudyWordBean.class);
            WordBankQuestionOne question = new WordBankQuestionOne(main);
            // The pick runs first on a thread of its own, so that a pick that never ends fails the case
            // instead of hanging the run (setData itself must run on the main thread).
            ReflectionHelpers.setField(question, "detailList", session.getDetailList());
            // The thread is a daemon, so a pick still running after the timeout does not keep the
            // JVM from exiting.
            ExecutorService picker = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task);
                thread.setDaemon(true);
                return thread;
            });
            // The argument types are given exactly (int, int, boolean) because the reflective
            // lookup matches the declared signature. get throws TimeoutException after twenty
            // seconds.
            List<Integer> picked = picker.submit(() -> ReflectionHelpers.<List<Integer>>callInstanceMethod(question, "pickFourOptionIndices",
                    ClassParameter.from(int.class, 3), ClassParameter.from(int.class, 0), ClassParameter.from(boolean.class, true)))
                    .get(20, TimeUnit.SECONDS);
            // With only three words, three indices come back.
            assertEquals(3, picked.size());
            // setData then renders word 0 on the main thread, and each of the three meanings must
            // appear among the options.
            question.setData(session, 0, false, session.getDetailList(), session.getDetailList(), false, false);
            assertTrue(RunningApp.texts(question).containsAll(List.of("n.苹果", "n.香蕉", "n.猫")));
        }
    }

    /** Learns today's plan (the library's first three words) through the backend, the first one wrong at first if asked. */
    private static void learnThePlan(boolean firstWrong) {
        // Sets the library, starts a session for today, submits every word in session order and
        // ends the session. blockingFirst makes each call wait for its answer before the next one
        // is sent.
        WordBankApi api = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi();
        api.updateCurrentWordLibraryAPI("lib1").blockingFirst();
        StartStudyWordBean session = api.requestStartStudyWordAPI(
                new StartStudyWordParmas(LocalDate.now().toString(), "林小星", false)).blockingFirst().data;
        for (int i = 0; i < session.getDetailList().size(); i++) {
            // Only index 0 is submitted wrong, and only when firstWrong is set; every other word
            // is submitted right.
            api.submitWordStudyDetailAPI(new SubmitWordBankLearnReq(session.getDetailList().get(i).getWordStudyRecordDetailId(),
                    20, 2, !(firstWrong && i == 0), true, "", "")).blockingFirst();
        }
        api.requestEndStudyWordAPI(new EndWordBankLearnReq(session.getWordStudyRecordId())).blockingFirst();
    }

    /** Whether the after-class tab has its word banks (its word-bank row opens the chosen one's dashboard by them). */
    private static boolean wordBanksCame(FragmentManager manager) {
        // Searches depth-first through child fragment managers. The first
        // AfterClassExtensionFragment found decides the answer, read from its private wordBankList
        // field by reflection.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof AfterClassExtensionFragment) {
                return !((List<?>) ReflectionHelpers.getField(fragment, "wordBankList")).isEmpty();
            }
            // Recursion goes only into added fragments, and a true from any subtree ends the
            // search.
            if (fragment.isAdded() && wordBanksCame(fragment.getChildFragmentManager())) {
                return true;
            }
        }
        return false;
    }

    /** The word bank from the after-class tab, with a library chosen: its dashboard, once the library has come. */
    private static Activity dashboard(RunningApp app, MainActivity main) throws ClassNotFoundException {
        RunningApp.tapText(main.getWindow().getDecorView(), "课外拓展");
        // The tab text alone is not enough; the wait also requires the word banks to have loaded.
        RunningApp.waitUntil("the word bank entry and the word banks", () -> RunningApp.texts(main).contains("词库")
                && wordBanksCame(main.getSupportFragmentManager()));
        RunningApp.tapText(main.getWindow().getDecorView(), "词库");
        Activity dashboard = app.follow();
        assertTrue(dashboard instanceof WbDetailInfoActivity);
        // The library's name on the dashboard shows it has loaded before the caller reads other
        // views.
        RunningApp.waitUntil("the library", () -> RunningApp.texts(dashboard).contains("小学核心词汇"));
        return dashboard;
    }

    /**
     * A word finished in a session counts as learned (as unfamiliar when the first answer was
     * wrong), the day is signed in (and ranked), and the next session offers only what is left of
     * the plan.
     */
    @Test
    public void finishedWordsCountAsLearnedAndSignTheDayIn() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            app.loginToMain();
            WordBankApi api = KRetrofitGf.getInstance().getGfXiaoHttpsService().getWordBankApi();
            api.updateCurrentWordLibraryAPI("lib1").blockingFirst();
            StartStudyWordBean session = api.requestStartStudyWordAPI(
                    new StartStudyWordParmas(LocalDate.now().toString(), "林小星", false)).blockingFirst().data;
            // The default plan offers three new words in the first session.
            assertEquals(3, session.getDetailList().size());

            String detailId = session.getDetailList().get(0).getWordStudyRecordDetailId();
            // Only the first word is submitted, and it is answered wrong; the other two are still
            // unsubmitted when the session ends.
            api.submitWordStudyDetailAPI(new SubmitWordBankLearnReq(detailId, 20, 2, false, true, "", "")).blockingFirst();
            // The end call answers with the session's points, asserted here.
            assertEquals(Integer.valueOf(5), api.requestEndStudyWordAPI(new EndWordBankLearnReq(session.getWordStudyRecordId())).blockingFirst().data.getPoint());

            WordBankInfo library = api.getCurrentWordLibraryAPI().blockingFirst().data;
            // One word learned and none right at the first try, so the plan counts one new word
            // learned and one unfamiliar word.
            assertEquals(1, library.getStudiedWordCount());
            assertEquals(0, library.getCorrectCount());
            StudentStudtPlanBean plan = api.getStudentCurrentPlanAPI().blockingFirst().data;
            assertEquals(1, plan.getLearnedNewWords());
            assertEquals(1, plan.getUnfamiliarWordCont());
            // The day's study signs it in as one consecutive day and ranks the student first.
            assertEquals(1, api.getSignInInfoAPI().blockingFirst().data.getConsecutiveDays());
            assertEquals(1, api.getWordBankRankingAPI().blockingFirst().data.getMyRank().getRank());
            // The next session offers 3 - 1 = 2 words, the part of the plan still unlearned.
            assertEquals(2, api.requestStartStudyWordAPI(
                    new StartStudyWordParmas(LocalDate.now().toString(), "林小星", false)).blockingFirst().data.getDetailList().size());
        }
    }
}
