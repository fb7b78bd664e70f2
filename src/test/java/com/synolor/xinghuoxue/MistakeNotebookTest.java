/*
 * Robolectric tests of the mistake notebook for one subject: its counts, its filters, a time
 * range, and practising a mistake again. answered() prepares the earlier answers that produce the
 * mistakes, and notebook() walks from the subject tab to the notebook and reports the page as
 * loaded. The notebook hands its list to a web page by loading a javascript: URL, and shownList
 * reads back the last such URL so the tests can check which mistake ids were sent. filter taps a
 * filter and waits for the new list. practise clicks a row through the page's JavaScript bridge.
 * Answering and submitting reuse LessonsTest's helpers.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.synolor.xinghuoxue.control.tab.learn.activity.ErrorNotebookActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.ErrorNotebookExercisesActivity;
import com.synolor.xinghuoxue.util.BoardManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

/**
 * The mistake notebook: the subject's mistakes listed on its page with their filters (a time range too), and a
 * mistake practised again, marked and stored (a right answer masters it).
 */
@RunWith(RobolectricTestRunner.class)
public class MistakeNotebookTest {

    /**
     * Earlier answers to the preview's paper (subject 逻辑素养): lq1 wrong twice (ten days ago), lq2
     * wrong (today) then right, lq3 right.
     */
    private static Path answered() throws Exception {
        // LocalDate prints as an ISO date, and a time is appended to match the form of the other
        // createTime values.
        String tenDaysAgo = LocalDate.now().minusDays(10) + " 09:00:00";
        // Replaces the classroom's studentAnswers for student s1001 on paper ep101-16. The later
        // right answer to lq2 has no createTime, so only its earlier wrong answer is dated today.
        return RunningApp.data(d -> d.getAsJsonObject("classroom").add("studentAnswers", JsonParser.parseString("["
                + "{\"studentId\": \"s1001\", \"examPaperId\": \"ep101-16\", \"questionId\": \"lq1\", \"correctRatio\": 0, \"createTime\": \"" + tenDaysAgo + "\"},"
                + "{\"studentId\": \"s1001\", \"examPaperId\": \"ep101-16\", \"questionId\": \"lq2\", \"correctRatio\": 0, \"createTime\": \"" + LocalDate.now() + " 00:00:00\"},"
                + "{\"studentId\": \"s1001\", \"examPaperId\": \"ep101-16\", \"questionId\": \"lq1\", \"correctRatio\": 50, \"createTime\": \"" + tenDaysAgo + "\"},"
                + "{\"studentId\": \"s1001\", \"examPaperId\": \"ep101-16\", \"questionId\": \"lq2\", \"correctRatio\": 100},"
                + "{\"studentId\": \"s1001\", \"examPaperId\": \"ep101-16\", \"questionId\": \"lq3\", \"correctRatio\": 100}]")));
    }

    /** From the subject tab's mistake button through the subject's row to its notebook, whose page has loaded. */
    private static ErrorNotebookActivity notebook(RunningApp app) throws Exception {
        MainActivity main = app.loginToMain();
        // The subject tab is selected by its label before the mistake button on that tab is
        // tapped.
        RunningApp.tapText(main.getWindow().getDecorView(), "逻辑素养");
        RunningApp.tap(main.findViewById(R.id.iv_error_notebook));
        Activity subjects = app.follow();
        // The count of 2 comes from lq1 and lq2, the two questions with a wrong answer.
        RunningApp.waitUntil("the subject's mistakes", () -> RunningApp.texts(subjects).contains("错题数量：2"));
        // The tap is limited to the list's first row, so the subject label elsewhere on the screen
        // is not hit.
        RunningApp.tapText(((ViewGroup) subjects.findViewById(R.id.recyclerView)).getChildAt(0), "逻辑素养");
        ErrorNotebookActivity notebook = (ErrorNotebookActivity) app.follow();
        // the page's load event, as the web view reports it when the page has loaded
        WebView page = RunningApp.webView(notebook.getWindow().getDecorView());
        // Robolectric's web view runs no page, so the client's onPageFinished is called by hand.
        // The URL passed here is not used by the checks.
        shadowOf(page).getWebViewClient().onPageFinished(page, "about:blank");
        return notebook;
    }

    /** The list that the app last handed the page. */
    private static String shownList(ErrorNotebookActivity notebook) {
        // Only URLs that call onDataLoaded count. A null URL or any other URL gives "", so every
        // contains check fails and the waits keep polling.
        String url = shadowOf(RunningApp.webView(notebook.getWindow().getDecorView())).getLastLoadedUrl();
        return url != null && url.startsWith("javascript:onDataLoaded(") ? url : "";
    }

    private static void filter(ErrorNotebookActivity notebook, int filter, String shown) {
        RunningApp.tap(notebook.findViewById(filter));
        // The list is handed again after each tap, so the wait ends only once the expected id is
        // in the new list.
        RunningApp.waitUntil(shown, () -> shownList(notebook).contains(shown));
    }

    @Test
    public void theNotebookListsTheSubjectsMistakesByFilter() throws Exception {
        Path file = answered();
        try (RunningApp app = new RunningApp(file)) {
            ErrorNotebookActivity notebook = notebook(app);
            // Two mistakes in total. Only lq1 was answered wrong twice, which makes the
            // high-frequency count 1.
            RunningApp.waitUntil("the counts", () -> "总错题：2".contentEquals(((TextView) notebook.findViewById(R.id.tv_all_err)).getText()));
            assertEquals("高频错题:1", ((TextView) notebook.findViewById(R.id.tv_high_frequency)).getText().toString());
            // Mistake ids are "mn-" plus the question id. lq3 was only ever answered right, so it
            // is never listed.
            RunningApp.waitUntil("both mistakes", () -> shownList(notebook).contains("mn-lq1") && shownList(notebook).contains("mn-lq2"));
            assertFalse(shownList(notebook).contains("mn-lq3"));

            // lq2 was answered right later, so only it counts as mastered. lq1 alone is not
            // mastered and is the only repeated mistake.
            filter(notebook, R.id.tv_mastered, "mn-lq2");
            assertFalse(shownList(notebook).contains("mn-lq1"));
            filter(notebook, R.id.tv_not_mastered, "mn-lq1");
            assertFalse(shownList(notebook).contains("mn-lq2"));
            filter(notebook, R.id.tv_high_frequency, "mn-lq1");
            assertFalse(shownList(notebook).contains("mn-lq2"));

            // Returning to all mistakes first makes the time range apply to both lq1 and lq2.
            filter(notebook, R.id.tv_all_err, "mn-lq2");
            RunningApp.tap(notebook.findViewById(R.id.layout_search_time));
            wheel(notebook.getWindow().getDecorView()).setValue(1); // 3日内
            RunningApp.tap(notebook.getWindow().getDecorView().findViewById(R.id.btnSubmit));
            // lq2's wrong answer from today falls inside three days. lq1's answers from ten days
            // ago fall outside.
            RunningApp.waitUntil("the last 3 days' mistake", () -> shownList(notebook).contains("mn-lq2") && !shownList(notebook).contains("mn-lq1"));
        } finally {
            Files.delete(file);
        }
    }

    /** The time picker's wheel. */
    private static NumberPicker wheel(View view) {
        // Depth-first search that returns the first NumberPicker under the view, or null. Views
        // that are not ViewGroups skip the loop through the loop condition.
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker found = wheel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** In the notebook's not-mastered list, taps the row of a mistake, as its page reports the tap. */
    private static ErrorNotebookExercisesActivity practise(RunningApp app, String mistakeId) throws Exception {
        ErrorNotebookActivity notebook = notebook(app);
        // The not-mastered filter makes sure the mistake is in the list the page was given before
        // its row is clicked.
        filter(notebook, R.id.tv_not_mastered, mistakeId);
        Object bridge = shadowOf(RunningApp.webView(notebook.getWindow().getDecorView())).getJavascriptInterface("AndroidInterface");
        // The bridge's class is only known at run time, so onItemClicked is found by name and
        // invoked with the mistake id and row position 0.
        bridge.getClass().getMethod("onItemClicked", String.class, int.class).invoke(bridge, mistakeId, 0);
        // Lets work posted by the bridge call run before follow() looks for the started screen.
        RunningApp.idle();
        ErrorNotebookExercisesActivity exercise = (ErrorNotebookExercisesActivity) app.follow();
        RunningApp.waitUntil("the question", () -> RunningApp.texts(exercise).contains("单选题"));
        return exercise;
    }

    @Test
    public void aMistakeAnsweredRightAgainIsMasteredAndLeavesTheNotMasteredList() throws Exception {
        Path file = answered();
        try (RunningApp app = new RunningApp(file)) {
            ErrorNotebookExercisesActivity exercise = practise(app, "mn-lq1");
            // "1/1" shows that a single mistake is being practised, lq1 alone from the
            // not-mastered list.
            assertTrue(RunningApp.texts(exercise).contains("1/1"));

            LessonsTest.answer(exercise, "lq1", "choice", "1"); // 9 is right
            LessonsTest.submit(exercise);
            RunningApp.waitUntil("the end of the practice", () -> RunningApp.texts(exercise).contains("你已经练习完所有错题"));
            // Once no unmastered mistake is left, only the way back to the notebook is offered.
            assertTrue("no mistake is left to practise", RunningApp.texts(exercise).contains("返回错题本"));
            assertFalse(RunningApp.texts(exercise).contains("重新做题"));
        } finally {
            Files.delete(file);
        }
    }

    @Test
    public void aMistakeAnsweredWrongAgainStaysToBePractisedAgain() throws Exception {
        Path file = answered();
        try (RunningApp app = new RunningApp(file)) {
            ErrorNotebookExercisesActivity exercise = practise(app, "mn-lq1");
            LessonsTest.answer(exercise, "lq1", "choice", "0");
            LessonsTest.submit(exercise);
            // A wrong answer keeps lq1 unmastered, so the end screen offers to do the questions
            // again.
            RunningApp.waitUntil("the end of the practice", () -> RunningApp.texts(exercise).contains("重新做题"));
        } finally {
            Files.delete(file);
        }
    }

    @Test
    public void theRedColourOfThePensPopupIsTakenForTheBrush() throws Exception {
        Path file = answered();
        try (RunningApp app = new RunningApp(file)) {
            ErrorNotebookExercisesActivity exercise = practise(app, "mn-lq1");
            RunningApp.tap(exercise.findViewById(R.id.iv_pen));
            // The pen's popup is not reachable through views, so reflection reads the private
            // whiteBoardToolsController and its popupWindowLazy field.
            Field tools = ErrorNotebookExercisesActivity.class.getDeclaredField("whiteBoardToolsController");
            tools.setAccessible(true);
            Field lazy = tools.getType().getDeclaredField("popupWindowLazy");
            lazy.setAccessible(true);
            // A Kotlin Lazy initialises once, so getValue returns the same popup that the pen tap
            // created.
            PopupWindow popup = (PopupWindow) ((kotlin.Lazy<?>) lazy.get(tools.get(exercise))).getValue();
            RunningApp.waitUntil("the pen's popup", popup::isShowing);

            ImageView red = popup.getContentView().findViewById(R.id.color_red);
            RunningApp.tap(red);
            // The red choice must reach the shared BoardManager brush, checked as an ARGB hex
            // string.
            assertEquals("#ffe63946", BoardManager.INSTANCE.getBrushColor().toHex());
            // The chosen colour's image is swapped for the check icon, which is identified by the
            // resource it was created from.
            assertEquals(R.mipmap.icon_tool_pop_color_check, shadowOf(red.getDrawable()).getCreatedFromResId());
        } finally {
            Files.delete(file);
        }
    }
}
