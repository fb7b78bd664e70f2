/*
 * Drives lesson screens through the UI against the backend replacement. Every test but the last
 * starts a RunningApp in try-with-resources and reaches its screen by taps from the logged-in main
 * activity. Screens are followed one at a time: a tap, then app.follow() for the activity that tap
 * started, then an instanceof check and a wait for a text the loaded screen shows. Tests that need
 * other data build a modified data file with RunningApp.data, hand it to RunningApp and delete it
 * in finally. The helpers task, answer, pages and submit drive the exercise's web question pages
 * and its submit button, and enterPin fills the newest PIN dialog.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolor.xinghuoxue.control.english.dialog.PinCodeDialog;
import com.synolor.xinghuoxue.control.preferences.CommonPreferences;
import com.synolor.xinghuoxue.control.tab.learn.activity.AfterClassExplainActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.AudioNewUIActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.ClassMaterialDetailActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.ClassMaterialListActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.CourseListActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.CourseMaterialListActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.CurriculumScheduleActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.ErrorCourseListActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.ErrorNotebookActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.ExercisesActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.ExercisesAnswerActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.ExtraMaterialActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.OfflineCourseDetailActivity2;
import com.synolor.xinghuoxue.control.tab.learn.activity.PdfPreviewHasAudioActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.SupImageActivity;
import com.synolor.xinghuoxue.control.tab.learn.widget.MaterialItemView;
import com.synolor.xinghuoxue.video.SuperPlayerXhActivity;
import com.tencent.liteav.demo.superplayer.xh.XhSuperPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import java.time.LocalDate;
import java.util.List;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * Lessons against the backend replacement: from the home tab a lesson's materials (the dispatcher's
 * open checks, the pre-class task list and its exercise, after-class explanations, the PIN-locked
 * other materials), the schedule's lesson detail, the subject tab's class cloud drive and mistake
 * notebook, and the Me tab's list of all courses.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1100dp") // the home tab's material grid sits below the lesson list and the preview challenge
public class LessonsTest {

    /** Logs in to the home tab, which selects today's lesson and shows its materials. */
    private static View home(RunningApp app) throws Exception {
        MainActivity main = app.loginToMain();
        // Waiting for "课前预习" shows the material grid is filled. Callers can then tap material
        // texts on the returned decor view straight away.
        RunningApp.waitUntil("the lesson's materials", () -> RunningApp.texts(main).contains("课前预习"));
        return main.getWindow().getDecorView();
    }

    /** The task row whose title (indented by spaces) reads the given text. */
    static View task(View view, String title) {
        // A text matches after trim(), so leading spaces in a title do not matter. From the
        // matching text, the loop climbs parents to the first view with a click listener, which is
        // the row that reacts to a tap. The text is expected to sit inside such a row.
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString().trim())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            return view;
        }
        // Searches depth-first over children in layout order, so the first matching text wins.
        // Null means nothing under this view reads the title.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = task(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks an answer on the question's page, as its script reports it to the app. */
    static void answer(Activity exercise, String questionId, String kind, String value) throws Exception {
        // The bridge is the object the exercise's WebView exposes to JavaScript under
        // "QuestionBridge". Its onResult(questionId, kind, value) is found by reflection, and
        // setAccessible lets invoke reach it regardless of the class's visibility.
        Object bridge = shadowOf(RunningApp.webView(exercise.getWindow().getDecorView())).getJavascriptInterface("QuestionBridge");
        Method onResult = bridge.getClass().getMethod("onResult", String.class, String.class, String.class);
        onResult.setAccessible(true);
        onResult.invoke(bridge, questionId, kind, value);
        // Runs pending work so the app has taken the answer before the caller submits.
        RunningApp.idle();
    }

    /** The question data that the question pages under a view were given (each page reports its load first). */
    private static Stream<String> pages(View view) {
        if (view instanceof WebView) {
            // Fires the WebView client's load callback by hand, after which the app evaluates the
            // script that carries the question data. The last evaluated script is then read as
            // that data.
            shadowOf((WebView) view).getWebViewClient().onPageFinished((WebView) view, null);
            return Stream.of(String.valueOf(shadowOf((WebView) view).getLastEvaluatedJavascript()).replace("\\/", "/"));
        }
        // Recurses into every child, so each WebView under the view gets its callback and
        // contributes one string.
        return view instanceof ViewGroup ? IntStream.range(0, ((ViewGroup) view).getChildCount()).boxed().flatMap(i -> pages(((ViewGroup) view).getChildAt(i))) : Stream.empty();
    }

    static void submit(Activity exercise) {
        // The toast count is taken before the tap, so an earlier "提交成功" from the previous question
        // cannot satisfy the wait; only a new toast with that text does.
        int toasts = ShadowToast.shownToastCount();
        RunningApp.tap(exercise.findViewById(R.id.btn_submit));
        RunningApp.waitUntil("the answer handed in", () -> ShadowToast.shownToastCount() > toasts && "提交成功".equals(RunningApp.lastToast()));
    }

    @Test
    public void thePreviewsExerciseIsAnsweredHandedInAndMarked() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            // Opens the preview's task list from the home tab's material grid.
            RunningApp.tapText(home(app), "课前预习");
            Activity tasks = app.follow();
            assertTrue(tasks instanceof CourseMaterialListActivity);
            RunningApp.waitUntil("the preview's tasks", () -> RunningApp.texts(tasks).contains("预习练习"));

            // The task's title text is not itself clickable, so task() returns the row around it.
            RunningApp.tap(task(tasks.getWindow().getDecorView(), "预习练习"));
            Activity exercise = app.follow();
            assertTrue(exercise instanceof ExercisesActivity);
            RunningApp.waitUntil("the first question", () -> RunningApp.texts(exercise).contains("单选题"));
            // Answers are given as the page would report them: a choice index as a string, and for
            // a multiple-choice question a JSON array of indices such as "[0,2]".
            answer(exercise, "lq1", "choice", "1");
            submit(exercise);
            RunningApp.waitUntil("the second question", () -> RunningApp.texts(exercise).contains("多选题"));
            answer(exercise, "lq2", "multi", "[0,2]");
            submit(exercise);
            RunningApp.waitUntil("the third question", () -> RunningApp.texts(exercise).contains("判断题"));
            answer(exercise, "lq3", "choice", "0"); // wrong: a triangle has no four sides
            submit(exercise);
            RunningApp.waitUntil("the pen question", () -> RunningApp.texts(exercise).contains("解答题"));
            // Writes a real 40×40 WEBP image to the cache directory, so the app has a readable
            // file to upload as the pen answer.
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "answer.webp");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.WEBP, 100, out);
            }
            Method taken = ExercisesActivity.class.getDeclaredMethod("onTakePhoto", String.class, String.class); // the camera's result
            taken.setAccessible(true);
            // Calls the activity's photo callback with the file path and null as the second
            // argument, as the camera's result would.
            taken.invoke(exercise, photo.getPath(), null);
            // Lets the photo's handling finish before the answer is submitted.
            RunningApp.idle();
            submit(exercise);
            // shown again, the question's page gets the answer's pictures from the server
            RunningApp.tap(exercise.findViewById(R.id.btn_pre));
            // Going back to the third question and then forward shows the pen question again, so
            // its page is loaded anew with the stored answer.
            RunningApp.waitUntil("the third question again", () -> RunningApp.texts(exercise).contains("判断题"));
            RunningApp.tap(exercise.findViewById(R.id.btn_next));
            // Passes once any question page's data contains the backend's URL for one of its
            // stored object keys, i.e. the uploaded photo's address.
            RunningApp.waitUntil("the answer's picture", () -> pages(exercise.getWindow().getDecorView())
                    .anyMatch(page -> app.backend.storedObjects().stream().anyMatch(key -> page.contains(app.backend.url() + key))));

            RunningApp.tap(exercise.findViewById(R.id.btn_submit_all));
            // Hand-in asks for confirmation in a dialog. The "确认交卷" button on the newest dialog
            // confirms it.
            RunningApp.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认交卷");
            // peek leaves the started intent in place so app.follow() can still take it.
            RunningApp.waitUntil("the paper handed in", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity result = app.follow();
            assertTrue(result instanceof ExercisesAnswerActivity);
            // The result screen shows the points earned as "恭喜获得4积分".
            RunningApp.waitUntil("the marks", () -> RunningApp.texts(result).contains("恭喜获得4积分"));
        }
    }

    /**
     * Always acts on the newest dialog, so it works for a fresh or a still-open PIN dialog alike.
     * The text is set before confirm is tapped.
     */
    private static void enterPin(String pin) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pin_code)).setText(pin);
        RunningApp.tap(dialog.findViewById(R.id.tv_confirm));
    }

    @Test
    public void theOtherMaterialsOpenTheirFilesTheLockedPdfOnlyWithTheParentsPin() throws Exception {
        // Gives the signed-in phone's profile a resource lock and a parent's password, which the
        // locked PDF then asks for.
        Path file = RunningApp.data(d -> d.add("userExtProfiles", JsonParser.parseString("{\"" + RunningApp.PHONE + "\": {\"resourceLockFlag\": true, \"resourcePassWord\": \"1234\"}}")));
        CommonPreferences.getInstance().setHadShowMainGuide(true); // the home tab's one-time guide was seen before
        // Unlike the default run, this app reads the modified data file.
        try (RunningApp app = new RunningApp(file)) {
            RunningApp.tapText(home(app), "其他资料");
            Activity extra = app.follow();
            assertTrue(extra instanceof ExtraMaterialActivity);
            RunningApp.waitUntil("the extra materials", () -> RunningApp.texts(extra).contains("图形规律练习卷"));
            RunningApp.tapText(extra.getWindow().getDecorView(), "图形规律讲解");
            // A material that is not yet open only shows the "暂未开放" toast.
            assertEquals("暂未开放", RunningApp.lastToast());

            RunningApp.tapText(extra.getWindow().getDecorView(), "图形规律练习卷");
            RunningApp.waitUntil("the PIN dialog", () -> ShadowDialog.getLatestDialog() instanceof PinCodeDialog);
            enterPin("0000");
            // A wrong PIN is refused with a toast and starts no screen. getNextStartedActivity
            // also consumes any intent, so the later peek sees only what the right PIN starts.
            RunningApp.waitUntil("the refusal", () -> "密码错误，请重新输入".equals(RunningApp.lastToast()));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            enterPin("1234");
            RunningApp.waitUntil("the PDF", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            // Only the PIN from the profile opens the PDF preview.
            assertTrue(app.follow() instanceof PdfPreviewHasAudioActivity);

            // a picture: its address comes from the server, so it can be saved
            RunningApp.tapText(extra.getWindow().getDecorView(), "七巧板图片");
            Activity picture = app.follow();
            assertTrue(picture instanceof SupImageActivity);
            // Each pass taps download again. The "正在下载..." toast appears only once the picture's
            // address has arrived, so the loop waits for the server rather than a fixed time.
            RunningApp.waitUntil("the picture's address", () -> {
                RunningApp.tap(picture.findViewById(R.id.iv_download));
                return "正在下载...".equals(RunningApp.lastToast());
            });

            // a song: its file comes from the server
            RunningApp.tapText(extra.getWindow().getDecorView(), "规律儿歌");
            Activity song = app.follow();
            assertTrue(song instanceof AudioNewUIActivity);
            // contentEquals compares the title with the TextView's CharSequence without converting
            // it first. Both the title and a part's name must show.
            RunningApp.waitUntil("the song and its parts", () -> "规律儿歌".contentEquals(((TextView) song.findViewById(R.id.tv_class_name)).getText())
                    && RunningApp.texts(song).contains("第二段 找规律"));
        } finally {
            // Deletes the data file even when an assertion fails, so later tests do not see it.
            Files.delete(file);
        }
    }

    @Test
    public void theMistakeNotebookCountsTheQuestionsAnsweredWrongPerSubject() throws Exception {
        // earlier answers to the preview's paper (subject 逻辑素养): one question wrong twice, one wrong then right, one right
        Path file = RunningApp.data(d -> d.getAsJsonObject("classroom").add("studentAnswers", JsonParser.parseString("["
                + "{\"studentId\": \"s1001\", \"examPaperId\": \"ep101-16\", \"questionId\": \"lq1\", \"correctRatio\": 0},"
                + "{\"studentId\": \"s1001\", \"examPaperId\": \"ep101-16\", \"questionId\": \"lq1\", \"correctRatio\": 50},"
                + "{\"studentId\": \"s1001\", \"examPaperId\": \"ep101-16\", \"questionId\": \"lq2\", \"correctRatio\": 0},"
                + "{\"studentId\": \"s1001\", \"examPaperId\": \"ep101-16\", \"questionId\": \"lq2\", \"correctRatio\": 100},"
                + "{\"studentId\": \"s1001\", \"examPaperId\": \"ep101-16\", \"questionId\": \"lq3\", \"correctRatio\": 100}]")));
        try (RunningApp app = new RunningApp(file)) {
            MainActivity main = app.loginToMain();
            // Selects the subject's tab before the notebook icon, so the notebook opens for that
            // subject.
            RunningApp.tapText(main.getWindow().getDecorView(), "逻辑素养");
            RunningApp.tap(main.findViewById(R.id.iv_error_notebook));
            Activity mistakes = app.follow();
            assertTrue(mistakes instanceof ErrorCourseListActivity);
            // Two questions were wrong at least once, lq1 and lq2; lq3 never was, so the count is
            // 2.
            RunningApp.waitUntil("the subject's mistakes", () -> RunningApp.texts(mistakes).contains("错题数量：2"));
            // Only lq1 was never answered fully right (ratios 0 then 50), while lq2 reached 100,
            // so one question counts as stubborn.
            assertEquals("1", ((TextView) mistakes.findViewById(R.id.tv_error_stubbornCount)).getText().toString());

            // Taps the subject's name inside the first row of the list.
            RunningApp.tapText(((ViewGroup) mistakes.findViewById(R.id.recyclerView)).getChildAt(0), "逻辑素养");
            Intent notebook = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ErrorNotebookActivity.class.getName(), notebook.getComponent().getClassName());
            // The notebook is started with the subject extra as the string "1".
            assertEquals("1", notebook.getStringExtra("subject"));
        } finally {
            Files.delete(file);
        }
    }

    @Test
    public void materialsOpenOnlyWhenTheirFlagsAndTheLessonsStateAllow() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            View home = home(app);
            // today's lesson is not finished: its notes and after-class explanations stay closed
            for (String closed : new String[]{"课堂笔记", "课后习题"}) {
                RunningApp.tapText(home, closed);
                assertEquals("该内容未开放，请耐心等待", RunningApp.lastToast());
                assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            }
        }
        // once today's lesson has ended (here at midnight), it is finished: its notes open
        Path file = RunningApp.data(d -> d.getAsJsonObject("lessons").getAsJsonArray("lectures").get(1).getAsJsonObject().addProperty("courseEndTime", "00:00"));
        try (RunningApp app = new RunningApp(file)) {
            RunningApp.tapText(home(app), "课堂笔记");
            // Classroom notes open as a PDF preview once the lesson is finished.
            assertTrue(app.follow() instanceof PdfPreviewHasAudioActivity);
        } finally {
            Files.delete(file);
        }
    }

    @Test
    public void anEndedLessonsExplanationVideosOpenFromTheHomeTab() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            View home = home(app);
            RunningApp.tapText(home, "第14讲");
            // Tapping "第14讲" swaps the grid to that lesson. The wait needs both its "课后习题" and the
            // absence of today's "课前预习", so the old grid cannot pass it.
            RunningApp.waitUntil("the ended lesson's materials", () -> RunningApp.texts(home).contains("课后习题") && !RunningApp.texts(home).contains("课前预习"));
            RunningApp.tapText(home, "课后习题");
            Activity explain = app.follow();
            assertTrue(explain instanceof AfterClassExplainActivity);
            RunningApp.waitUntil("the explanation videos", () -> RunningApp.texts(explain).contains("第1题讲解"));
            RunningApp.tapText(explain.getWindow().getDecorView(), "第1题讲解");
            Activity player = app.follow();
            assertTrue(player instanceof SuperPlayerXhActivity);
            XhSuperPlayerView video = player.findViewById(R.id.mSuperPlayerView);
            // The player's model is set only once playback has been requested; the URL check below
            // needs it.
            RunningApp.waitUntil("the video playing", () -> video.getCurrentSuperPlayerModel() != null);
            // endsWith keeps the check independent of the backend's base address.
            assertTrue(video.getCurrentSuperPlayerModel().url.endsWith("/videos/ace101-14-1.mp4"));
        }
    }

    /**
     * The shadows replace PDF rendering so pages can be counted in the test. instrumentedPackages
     * lets Robolectric shadow classes in com.shockwave.pdfium.
     */
    @Test
    @Config(shadows = {PdfRendererShadows.ShadowPdfRenderer.class, PdfRendererShadows.ShadowPage.class, PdfRendererShadows.ShadowPdfiumCore.class},
            instrumentedPackages = "com.shockwave.pdfium")
    public void theSubjectTabOpensTheClassCloudDrive() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "逻辑素养");
            RunningApp.tap(main.findViewById(R.id.iv_class_material));
            Activity drive = app.follow();
            assertTrue(drive instanceof ClassMaterialListActivity);
            RunningApp.waitUntil("the class's files", () -> RunningApp.texts(drive).contains("逻辑素养讲义合集"));

            // a downloadable file shows its pages
            RunningApp.tapText(drive.getWindow().getDecorView(), "图形规律练习卷");
            RunningApp.waitUntil("the PDF", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity pdf = app.follow();
            assertTrue(pdf instanceof PdfPreviewHasAudioActivity);
            // A downloadable file shows its page position, here page 1 of 2.
            RunningApp.waitUntil("the file's 2 pages", () -> RunningApp.texts(pdf).contains("1/2"));

            // a file that is only previewed: its page gets the document service's token, which opens the file's preview page
            RunningApp.tapText(drive.getWindow().getDecorView(), "逻辑素养讲义合集");
            RunningApp.waitUntil("the preview", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Activity preview = app.follow();
            assertTrue(preview instanceof ClassMaterialDetailActivity);
            WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) preview.findViewById(R.id.webView)).getView();
            RunningApp.waitUntil("the preview page", () -> shadowOf(web).getLastLoadedUrl() != null);
            String url = shadowOf(web).getLastLoadedUrl();
            // The preview page is a bundled asset that gets the token as its query.
            assertTrue(url.startsWith("file:///android_asset/web_office_preview.html?token="));
            // Everything after the first '=' is the URL-encoded token; decoded, it is JSON with
            // the office URL and access token.
            JsonObject token = JsonParser.parseString(Uri.decode(url.substring(url.indexOf('=') + 1))).getAsJsonObject();
            URL office = new URL(token.get("WebofficeURL").getAsString() + "?access_token=" + token.get("AccessToken").getAsString());
            // Opening the office URL with the access token must serve content that names the
            // file's path, which shows the token opens that file's preview.
            assertTrue(new String(office.openStream().readAllBytes(), StandardCharsets.UTF_8).contains("/files/g101-1.pdf"));
        }
    }

    @Test
    public void allCoursesListsTheStudentsClassesInClass() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "我的");
            // All courses are reached from the Me tab.
            RunningApp.tapText(main.getWindow().getDecorView(), "所有课程");
            Activity courses = app.follow();
            assertTrue(courses instanceof CourseListActivity);
            RunningApp.waitUntil("the classes", () -> RunningApp.texts(courses).contains("逻辑素养三年级周六班"));
            // Both classes show, with the teachers' names from their rows.
            assertTrue(RunningApp.texts(courses).containsAll(List.of("国际素养三年级周日班", "周老师", "Amy")));
        }
    }

    @Test
    public void theScheduleOpensTodaysLessonWithItsTasksAndMaterials() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            // The home tab's next-lesson text opens the schedule.
            RunningApp.tap(home(app).findViewById(R.id.text_course_next));
            Activity schedule = app.follow();
            assertTrue(schedule instanceof CurriculumScheduleActivity);
            LocalDate today = LocalDate.now();
            // The month heading is built from the device's date, without zero padding: for March
            // it ends in "3月".
            RunningApp.waitUntil("the month", () -> RunningApp.texts(schedule).contains(today.getYear() + "年" + today.getMonthValue() + "月"));
            // "第16讲" is the lesson the schedule shows on today's date.
            RunningApp.waitUntil("today's lesson", () -> RunningApp.texts(schedule).contains("第16讲"));
            RunningApp.tapText(schedule.getWindow().getDecorView(), "第16讲");
            Activity lesson = app.follow();
            assertTrue(lesson instanceof OfflineCourseDetailActivity2);
            RunningApp.waitUntil("the lesson's tasks", () -> RunningApp.texts(lesson).containsAll(List.of("课前预习", "周老师")));
            // The lesson detail lists the same preview task as the home tab and opens the same
            // task list.
            RunningApp.tapText(lesson.getWindow().getDecorView(), "课前预习");
            assertTrue(app.follow() instanceof CourseMaterialListActivity);
        }
    }

    @Test
    public void aMaterialRowWithoutItsOwnColourShowsTheDefaultBackground() {
        // Only a plain set-up activity is needed to host the view; no app or backend is started.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaterialItemView row = new MaterialItemView(activity);
        // A row created without a colour of its own has a first child whose background is a
        // ColorDrawable of #FAF5FF.
        assertEquals(Color.parseColor("#FAF5FF"), ((ColorDrawable) row.getChildAt(0).getBackground()).getColor());
    }
}
