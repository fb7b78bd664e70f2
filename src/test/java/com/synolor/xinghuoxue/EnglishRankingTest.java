package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;

import com.synolor.common.network.bean.gf.CourseInfoParmas;
import com.synolor.xinghuoxue.control.english.dialog.RankingSharePosterDialog;
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

/** The check-in ranking of a class, opened as the English lesson tab opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // the list takes what the title row, tabs and my ranking row at the bottom leave of the screen
public class EnglishRankingTest {

    @Test
    public void studentsAreRankedByTheFollowReadsTheyFinished() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            CourseInfoParmas course = new CourseInfoParmas();
            course.setContractProductId("cp102");
            course.setMiniClassId("mc102");
            course.setMiniClassName("国际素养三年级周日班");
            EnNavigationUtil.INSTANCE.navigateToCheckInRankingActivity(main, course);
            FragmentActivity ranking = (FragmentActivity) app.follow();
            View list = ranking.findViewById(R.id.mRvList);
            RunningApp.waitUntil("the lecture's text board", () -> RunningApp.texts(list).contains("张小雨"));

            RunningApp.tap(ranking.findViewById(R.id.mIvWordRead));
            RunningApp.waitUntil("the word board", () -> RunningApp.texts(list).contains("2次"));
            List<String> rows = RunningApp.texts(list).stream()
                    .filter(t -> t.endsWith("次") || t.equals("张小雨") || t.startsWith("Tommy") || t.equals("林小星"))
                    .collect(Collectors.toList());
            assertEquals(List.of("张小雨", "2次", "Tommy...", "1次", "林小星", "0次"), rows);

            RunningApp.tap(ranking.findViewById(R.id.mRulesDesc));
            assertNotNull(ranking.getSupportFragmentManager().findFragmentByTag("RankingRulesDialog"));
        }
    }

    /** The share poster is made anew by its class, as when the ranking screen is recreated while it shows. */
    @Test
    public void theSharePosterIsMadeAnewByItsClass() {
        assertNotNull(new FragmentFactory().instantiate(getClass().getClassLoader(), RankingSharePosterDialog.class.getName()));
    }
}
