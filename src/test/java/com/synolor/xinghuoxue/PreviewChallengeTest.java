package com.synolor.xinghuoxue;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonParser;
import com.synolor.xinghuoxue.control.tab.learn.activity.CourseMaterialListActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.PreviewHdDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

/** The preview challenge (预习活动) from the home tab: its banner, its page with the ranking, and its completion. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp") // the ranking's list takes what the challenge's header and progress card leave
public class PreviewChallengeTest {

    @Test
    public void theChallengeShowsItsRankingAndIsCompletedOnceItsLecturesArePreviewed() throws Exception {
        // the student handed in the exercise of the challenge's one lecture before
        Path file = RunningApp.data(d -> d.getAsJsonObject("classroom").add("examAnswers", JsonParser.parseString(
                "[{\"studentId\": \"s1001\", \"examAnswerId\": \"a1\", \"textbookExamPaperId\": \"ep101-16\", \"submitted\": true}]")));
        try (RunningApp app = new RunningApp(file)) {
            MainActivity main = app.loginToMain();
            RunningApp.waitUntil("the banner", () -> RunningApp.texts(main).contains("冬季课前预习挑战"));
            RunningApp.tapText(main.getWindow().getDecorView(), "查看详情");
            Activity page = app.follow();
            assertTrue(page instanceof PreviewHdDetailActivity);
            RunningApp.waitUntil("the challenge and its ranking", () -> RunningApp.texts(page)
                    .containsAll(List.of("完成全部1讲课前预习后可上榜，按完成时间排序", "尚未上榜", "周可可")));

            RunningApp.tap(page.findViewById(R.id.mTvContinutePreview));
            Activity tasks = app.follow();
            assertTrue(tasks instanceof CourseMaterialListActivity);
            // each return to the list reports the challenge done, and the next shows it so
            RunningApp.waitUntil("the challenge completed", () -> {
                app.backgroundAndBack();
                return RunningApp.texts(tasks).contains("恭喜你挑战成功。积分已发放，可在【我的积分】查询");
            });
        } finally {
            Files.delete(file);
        }
    }
}
