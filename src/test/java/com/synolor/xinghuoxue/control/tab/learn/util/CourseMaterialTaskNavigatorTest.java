/*
 * Checks that the shared CourseMaterialTaskNavigator singleton steps through a Gson-parsed task
 * list. init receives three tasks and a context, and setCurrentIndex(0) makes the first task
 * current. Each navigateToNext call is then made from a fresh activity. Every call that has a next
 * task starts that task's screen, finishes the calling activity and advances the navigator.
 * Because of this, the three calls only pass in this order. INSTANCE is shared state, so init and
 * setCurrentIndex must come before any navigation.
 */
package com.synolor.xinghuoxue.control.tab.learn.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.synolor.common.network.bean.response.gf.MaterialLearnTestListV2Resp;
import com.synolor.xinghuoxue.control.english.viewModel.PreviewViewModel;
import com.synolor.xinghuoxue.control.tab.learn.activity.ExercisesActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.ExercisesAnswerActivity;
import com.synolor.xinghuoxue.viewModel.MaterialViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Next-task navigation: each next task opens by its kind, and the last task has none. */
@RunWith(RobolectricTestRunner.class)
public class CourseMaterialTaskNavigatorTest {

    @Test
    public void theNextTaskOpensByItsKindUntilTheLast() {
        // Gson's fromJson reads leniently, so the single-quoted keys and values parse. Tasks 1 and
        // 2 share eventType 4 and differ only in examStatus and examAnswerId.
        MaterialLearnTestListV2Resp[] tasks = new Gson().fromJson("["
                + "{'name':'讲义','eventType':'0','type':'30','textbookPreviewId':'pv1'},"
                + "{'name':'练习一','eventType':'4','eventId':'paper1'},"
                + "{'name':'练习二','eventType':'4','eventId':'paper2','examStatus':'0','examAnswerId':'ea2'}]",
                MaterialLearnTestListV2Resp[].class);
        // None of the context's values are asserted below. The target screens and their extras
        // come from the tasks alone.
        CourseMaterialTaskNavigator.INSTANCE.init(Arrays.asList(tasks), new CourseMaterialTaskNavigator.NavigateContext(
                "cp1", "mc1", "mcc1", "PREVIEW", "tc1", "tb1", "逻辑班", "3", new MaterialViewModel(), new PreviewViewModel()));
        // Index 0 makes the lecture entry current, so the first next step goes to task 1,
        // "paper1".
        CourseMaterialTaskNavigator.INSTANCE.setCurrentIndex(0);

        // A new activity is built for each step because navigateToNext finishes the one it is
        // given.
        Activity first = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(CourseMaterialTaskNavigator.INSTANCE.hasNextTask());
        CourseMaterialTaskNavigator.INSTANCE.navigateToNext(first);
        Intent exercise = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExercisesActivity.class.getName(), exercise.getComponent().getClassName());
        assertEquals("paper1", exercise.getStringExtra("examPaperId"));
        // Finishing the caller after starting the next screen keeps the back stack at one task
        // screen.
        assertTrue(first.isFinishing());

        // a handed-in paper opens its answers
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        // Task 2's examStatus "0" and examAnswerId "ea2" route it to the answers screen, keyed by
        // "ea2" rather than by its eventId.
        CourseMaterialTaskNavigator.INSTANCE.navigateToNext(second);
        Intent answers = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExercisesAnswerActivity.class.getName(), answers.getComponent().getClassName());
        assertEquals("ea2", answers.getStringExtra("examAnswerId"));

        Activity last = Robolectric.buildActivity(Activity.class).setup().get();
        // Now on the last task, hasNextTask is false. navigateToNext starts nothing, and the
        // caller is left open instead of being finished.
        assertFalse(CourseMaterialTaskNavigator.INSTANCE.hasNextTask());
        CourseMaterialTaskNavigator.INSTANCE.navigateToNext(last);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(last.isFinishing());
    }
}
