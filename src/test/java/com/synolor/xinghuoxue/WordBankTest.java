package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.synolor.common.network.bean.gf.EndWordBankLearnReq;
import com.synolor.common.network.bean.gf.StartStudyWordBean;
import com.synolor.common.network.bean.gf.StartStudyWordParmas;
import com.synolor.common.network.bean.gf.StudentStudtPlanBean;
import com.synolor.common.network.bean.gf.SubmitWordBankLearnReq;
import com.synolor.common.network.bean.gf.WordBankInfo;
import com.synolor.common.network.retrofit.KRetrofitGf;
import com.synolor.common.network.retrofit.api.gf.WordBankApi;
import com.synolor.xinghuoxue.control.wordbank.activity.WbDetailInfoActivity;
import com.synolor.xinghuoxue.control.wordbank.activity.WbHomeActivity;
import com.synolor.xinghuoxue.control.wordbank.activity.WbLearnActivity;
import com.synolor.xinghuoxue.control.wordbank.activity.WbLearnWordListctivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;

/** The word bank, from the after-class tab: choose a library, see its dashboard, learn. */
@RunWith(RobolectricTestRunner.class)
public class WordBankTest {

    @Test
    public void chooseALibraryAndLearn() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "课外拓展");
            RunningApp.waitUntil("the word bank entry", () -> RunningApp.texts(main).contains("词库"));
            RunningApp.tapText(main.getWindow().getDecorView(), "词库");
            Activity home = app.follow();
            assertTrue(home instanceof WbHomeActivity);
            RunningApp.waitUntil("the libraries", () -> RunningApp.texts(home).contains("小学核心词汇"));
            RunningApp.tapText(home.getWindow().getDecorView(), "小学核心词汇");
            RunningApp.tap(home.findViewById(R.id.bottomBtn).findViewById(R.id.bottomBtnNormal));
            RunningApp.waitUntil("the dashboard", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity dashboard = app.follow();
            assertTrue(dashboard instanceof WbDetailInfoActivity);
            RunningApp.waitUntil("the plan", () -> RunningApp.texts(dashboard).contains("/3个新词"));

            RunningApp.tap(dashboard.findViewById(R.id.bottomBtn).findViewById(R.id.bottomBtnNormal));
            RunningApp.waitUntil("the word list", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity words = app.follow();
            assertTrue(words instanceof WbLearnWordListctivity);
            RunningApp.waitUntil("today's words", () -> RunningApp.texts(words).containsAll(List.of("apple", "banana", "cat")));

            RunningApp.tap(words.findViewById(R.id.bottomBtn).findViewById(R.id.bottomBtnNormal));
            RunningApp.waitUntil("the practice", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity learn = app.follow();
            assertTrue(learn instanceof WbLearnActivity);
            RunningApp.waitUntil("the first word", () -> RunningApp.texts(learn).contains("0/3")
                    && RunningApp.texts(learn).stream().anyMatch(List.of("apple", "banana", "cat")::contains));
        }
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
            assertEquals(3, session.getDetailList().size());

            String detailId = session.getDetailList().get(0).getWordStudyRecordDetailId();
            api.submitWordStudyDetailAPI(new SubmitWordBankLearnReq(detailId, 20, 2, false, true, "", "")).blockingFirst();
            assertEquals(Integer.valueOf(5), api.requestEndStudyWordAPI(new EndWordBankLearnReq(session.getWordStudyRecordId())).blockingFirst().data.getPoint());

            WordBankInfo library = api.getCurrentWordLibraryAPI().blockingFirst().data;
            assertEquals(1, library.getStudiedWordCount());
            assertEquals(0, library.getCorrectCount());
            StudentStudtPlanBean plan = api.getStudentCurrentPlanAPI().blockingFirst().data;
            assertEquals(1, plan.getLearnedNewWords());
            assertEquals(1, plan.getUnfamiliarWordCont());
            assertEquals(1, api.getSignInInfoAPI().blockingFirst().data.getConsecutiveDays());
            assertEquals(1, api.getWordBankRankingAPI().blockingFirst().data.getMyRank().getRank());
            assertEquals(2, api.requestStartStudyWordAPI(
                    new StartStudyWordParmas(LocalDate.now().toString(), "林小星", false)).blockingFirst().data.getDetailList().size());
        }
    }
}
