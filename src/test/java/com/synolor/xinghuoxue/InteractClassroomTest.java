/*
 * Runs the interactive classroom against a backend seeded from a data file. lessonsToday rewrites
 * that seed so that a chosen number of classroom lessons fall on today, and this count decides
 * whether a login opens the class list, the single class or the main screen. Most tests open the
 * classroom home through classHome, which waits until the student is a member of the class's IM
 * group. teacherSends and teacherInvites then inject the teacher's custom group messages and
 * signalling invitations, and they idle the looper so the app reacts before the next assertion.
 * The checks cover the screens started, toasts, views added to the home layout, the lock-screen
 * service and its overlay, and the sounds played.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.synolor.common.biz.user.view.login.LoginActivity;
import com.synolor.xinghuoxue.control.interactClassroom.AnswerActivity;
import com.synolor.xinghuoxue.control.interactClassroom.InteractClassHomeActivity;
import com.synolor.xinghuoxue.control.interactClassroom.LiveClassListActivity;
import com.synolor.xinghuoxue.control.interactClassroom.lockscreen.LockScreenService;
import com.synolor.xinghuoxue.control.tab.learn.live.widget.TuyaLayoutView;
import com.synolor.xinghuoxue.util.SoundUtils;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.time.LocalDate;
import java.util.List;

import stubs.server.BackendServer;

/**
 * The interactive classroom: today's classes from the settings' classroom mode, the classroom
 * home and the teacher's commands that reach it over the class's IM group, answering a pushed
 * question, and the entry into today's class after a login by auth code.
 */
@RunWith(RobolectricTestRunner.class)
public class InteractClassroomTest {

    /**
     * The lesson, IM group and teacher ids are shared by the seed data and the JSON commands
     * below; inGroup checks membership of GROUP.
     */
    private static final String LESSON = "mcc101-15";
    private static final String GROUP = "hd-mcc101-15";
    private static final String TEACHER = "t01";

    /**
     * Holds the rewritten seed files, which JUnit deletes after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The seed data with its first `lessons` classroom lessons moved to today, lasting all day, and the others to yesterday. */
    private Path lessonsToday(int lessons) throws Exception {
        // The default seed is read anew on each call, so every rewrite starts from the same data.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get(BackendServer.DEFAULT_DATA_FILE), StandardCharsets.UTF_8)).getAsJsonObject();
        List<JsonElement> courses = seed.getAsJsonObject("classroom").getAsJsonArray("courses").asList();
        for (int i = 0; i < courses.size(); i++) {
            // Example: with lessons = 1 and three courses, course 0 gets today's date and courses
            // 1 and 2 get yesterday's; with lessons = 0, all three move to yesterday.
            courses.get(i).getAsJsonObject().addProperty("courseDate", LocalDate.now().minusDays(i < lessons ? 0 : 1).toString());
            // A span of 00:00 to 23:59 keeps today's lessons in progress whatever time the test
            // runs.
            courses.get(i).getAsJsonObject().addProperty("courseTime", "00:00");
            courses.get(i).getAsJsonObject().addProperty("courseEndTime", "23:59");
        }
        seed.getAsJsonObject("lessons").add("lectures", new JsonArray()); // the lessons' lectures would add classes of their own hours
        // A fresh temporary file is used, so the default data file itself is never changed.
        Path data = folder.newFile().toPath();
        Files.writeString(data, seed.toString(), StandardCharsets.UTF_8);
        return data;
    }

    /** Logs in and opens the classroom home of the first lesson as the provider opens it; waits until it joined the class's IM group. */
    private static InteractClassHomeActivity classHome(RunningApp app) throws Exception {
        app.loginToMain();
        // Passes the class name, course number, class id and lesson id in the order the provider
        // uses.
        InteractClassHomeActivity.Companion.startActivity(RuntimeEnvironment.getApplication(), "逻辑素养三年级周六班", "15", "mc101", LESSON);
        InteractClassHomeActivity home = (InteractClassHomeActivity) app.follow();
        RunningApp.waitUntil("the class's IM group", InteractClassroomTest::inGroup);
        return home;
    }

    private static boolean inGroup() {
        // The callback writes into a one-element array that is read right after the call; a false
        // answer is simply tried again by waitUntil on its next poll.
        boolean[] member = {false};
        V2TIMManager.getGroupManager().getGroupMembersInfo(GROUP, List.of("BOSS1001"), new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMGroupMemberFullInfo> members) {
                member[0] = !members.isEmpty();
            }

            // An error leaves member false, so the wait keeps polling.
            @Override
            public void onError(int code, String desc) {
            }
        });
        return member[0];
    }

    /** A custom message of the teacher into the class's group. */
    private static void teacherSends(String json) {
        teacherSends(TEACHER, GROUP, json);
    }

    /**
     * Package-visible so that commands can name another teacher or another group.
     */
    static void teacherSends(String teacher, String group, String json) {
        // The JSON goes out as the UTF-8 bytes of a custom message with the teacher as sender, and
        // idle() lets the app handle it before returning.
        V2TIMManager.getInstance().sendGroupCustomMessageFrom(teacher, json.getBytes(StandardCharsets.UTF_8), group);
        RunningApp.idle();
    }

    /** A signalling invitation of the teacher to the class's group. */
    private static void teacherInvites(String json) {
        teacherInvites(TEACHER, GROUP, json);
    }

    static void teacherInvites(String teacher, String group, String json) {
        // Unlike teacherSends, this delivers the JSON as the data of a group signalling
        // invitation; pen, courseware and points commands come this way.
        V2TIMManager.getInstance().inviteInGroupFrom(teacher, group, json);
        RunningApp.idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void classroomModeListsTodaysClassesAndEntersOne() throws Exception {
        // Two lessons today, so the classroom mode opens the list of classes instead of a single
        // class.
        try (RunningApp app = new RunningApp(lessonsToday(2))) {
            MainActivity main = app.loginToMain();
            RunningApp.tapText(main.getWindow().getDecorView(), "我的");
            RunningApp.tap(main.findViewById(R.id.layout_setting));
            Activity settings = app.follow();
            RunningApp.tap(settings.findViewById(R.id.interact_mode_layout));
            // The list only starts after today's classes load, hence the wait instead of an
            // immediate follow.
            RunningApp.waitUntil("today's classes", () -> shadowOf(app()).peekNextStartedActivity() != null);

            Activity list = app.follow();
            assertTrue(list instanceof LiveClassListActivity);
            assertTrue(RunningApp.texts(list).contains("天河校区·205教室"));
            RunningApp.tapText(list.getWindow().getDecorView(), "逻辑素养三年级周六班");

            Activity home = app.follow();
            assertTrue(home instanceof InteractClassHomeActivity);
            // Entering a class finishes the list screen.
            assertTrue(list.isFinishing());
            // Expects the points, the name, the gf-prefixed student id and the card count on the
            // home.
            RunningApp.waitUntil("points, name, id and cards", () -> RunningApp.texts(home).containsAll(List.of("120", "林小星", "ID:gf-s1001", "x2")));
            RunningApp.waitUntil("the class's IM group", InteractClassroomTest::inGroup);
        }
    }

    /** Logs in on the login screen by the seeded auth code; answers the screen the app opens next. */
    private static Intent loginByAuthCode(RunningApp app) {
        // Empties the queue of started activities, so that peek and get below see only what this
        // login starts.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // screens an earlier run started
        }
        Activity login = app.open(LoginActivity.class, new Intent(app(), LoginActivity.class));
        // Switches to code login and ticks the agreement before the code is entered.
        RunningApp.tap(login.findViewById(R.id.iv_code_login));
        RunningApp.tap(login.findViewById(R.id.iv_agreement_check));
        ((EditText) login.findViewById(R.id.edit_code_login)).setText("246810");
        RunningApp.tap(login.findViewById(R.id.login_btn));
        RunningApp.waitUntil("the next screen", () -> shadowOf(app()).peekNextStartedActivity() != null);
        // Takes the intent off the queue, so the caller gets the screen the login led to.
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void aLoginByAuthCodeEntersTodaysOnlyClass() throws Exception {
        try (RunningApp app = new RunningApp(lessonsToday(1))) {
            // With one lesson today, the login goes straight to its classroom home and passes the
            // lesson id as an extra.
            Intent started = loginByAuthCode(app);
            assertEquals(InteractClassHomeActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(LESSON, started.getStringExtra("miniClassCourseId"));
        }
    }

    @Test
    public void aLoginByAuthCodeListsSeveralClassesAndWithoutAnyOpensTheMainScreen() throws Exception {
        // Two sequential apps in one test: two lessons today open the list, and none opens the
        // main screen with a toast.
        try (RunningApp app = new RunningApp(lessonsToday(2))) {
            assertEquals(LiveClassListActivity.class.getName(), loginByAuthCode(app).getComponent().getClassName());
        }
        try (RunningApp app = new RunningApp(lessonsToday(0))) {
            assertEquals(MainActivity.class.getName(), loginByAuthCode(app).getComponent().getClassName());
            assertTrue(RunningApp.lastToast().startsWith("暂时没有互动课程"));
        }
    }

    @Test
    public void aPushedQuestionIsAnsweredAndScoredByTheServer() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            classHome(app);
            // In these commands, answerMode 1 or 2 opens the answer screen for the given question,
            // 3 shows the options, 4 the rush button, 5 the result and 6 closes it, as the
            // assertions here expect.
            teacherSends("{\"extension\":\"TIMRoomHdAnswerAuth\",\"answerMode\":1,\"textbookExamPaperId\":\"tep101-15\",\"miniClassCourseId\":\"" + LESSON + "\",\"questionId\":\"q1\"}");
            AnswerActivity answer = (AnswerActivity) app.follow();
            teacherSends("{\"extension\":\"TIMRoomHdAnswerAuth\",\"answerMode\":3}");
            RunningApp.waitUntil("the options", () -> RunningApp.texts(answer).contains("B"));

            RunningApp.tapText(answer.getWindow().getDecorView(), "B");
            RunningApp.tap(answer.findViewById(R.id.iv_submit_change_btn));
            View button = answer.findViewById(R.id.iv_submit_change_btn);
            // The stored answer shows as the submit button's background switching to the
            // change-answer image.
            RunningApp.waitUntil("the stored answer", () -> shadowOf(button.getBackground()).getCreatedFromResId() == R.mipmap.icon_change_answer_btn);
            teacherSends("{\"extension\":\"TIMRoomHdAnswerAuth\",\"answerMode\":5}");
            RunningApp.waitUntil("the result", () -> RunningApp.texts(answer).contains("回答正确"));
        }
    }

    @Test
    public void theTeacherForcesTheSubmissionOfAWrongAnswerAndClosesTheQuestion() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            classHome(app);
            teacherSends("{\"extension\":\"TIMRoomHdAnswerAuth\",\"answerMode\":2,\"textbookExamPaperId\":\"tep101-15\",\"miniClassCourseId\":\"" + LESSON + "\",\"questionId\":\"q1\"}");
            AnswerActivity answer = (AnswerActivity) app.follow();
            teacherSends("{\"extension\":\"TIMRoomHdAnswerAuth\",\"answerMode\":3}");
            RunningApp.waitUntil("the options", () -> RunningApp.texts(answer).contains("C"));
            // C is only tapped and never submitted; after mode 5 the screen still shows the
            // wrong-answer result.
            RunningApp.tapText(answer.getWindow().getDecorView(), "C");

            teacherSends("{\"extension\":\"TIMRoomHdAnswerAuth\",\"answerMode\":5}");
            RunningApp.waitUntil("the result", () -> RunningApp.texts(answer).contains("回答错误"));
            teacherSends("{\"extension\":\"TIMRoomHdAnswerAuth\",\"answerMode\":6}");
            // Mode 6 finishes the answer screen and leaves the teacher-closed toast.
            assertTrue(answer.isFinishing());
            assertEquals("老师关闭了答题", RunningApp.lastToast());
        }
    }

    @Test
    public void theRushWinnerAnswersAndTheOtherStudentsScreensClose() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            classHome(app);
            // The templates are filled by String.format: the question id, then the winner's
            // question id, student id and name.
            String question = "{\"extension\":\"TIMRoomHdAnswerAuth\",\"answerMode\":2,\"textbookExamPaperId\":\"tep101-15\",\"miniClassCourseId\":\"" + LESSON + "\",\"questionId\":\"%s\"}";
            String winner = "{\"extension\":\"TIMRoomQuickQuestionSuccess\",\"questionId\":\"%s\",\"studentId\":\"%s\",\"name\":\"%s\"}";

            teacherSends(String.format(question, "q1"));
            AnswerActivity answer = (AnswerActivity) app.follow();
            teacherSends("{\"extension\":\"TIMRoomHdAnswerAuth\",\"answerMode\":4}");
            ViewGroup rush = answer.findViewById(R.id.rush_answer_view);
            // The rush button is the second child of the rush view; it appears after mode 4.
            RunningApp.waitUntil("the rush button", () -> rush.getChildAt(1).getVisibility() == View.VISIBLE);
            RunningApp.tap(rush.getChildAt(1));
            // The winner id is the one inGroup checks, so this student's screen keeps its options.
            teacherSends(String.format(winner, "q1", "BOSS1001", "林小星"));
            RunningApp.waitUntil("the winner's options", () -> RunningApp.texts(answer).containsAll(List.of("林小星抢答成功", "B")));

            teacherSends(String.format(question, "q2"));
            // A second question opens a new answer screen and finishes the first.
            AnswerActivity other = (AnswerActivity) app.follow();
            assertTrue(answer.isFinishing());
            // It is destroyed explicitly because finish() alone does not run onDestroy under
            // Robolectric.
            InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(answer);
            teacherSends(String.format(winner, "q2", "BOSS2001", "陈思远"));
            RunningApp.waitUntil("another's win", () -> RunningApp.texts(other).contains("陈思远抢答成功"));
            // After another student's win the screen closes only after a delay, which four seconds
            // of looper time cover.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            assertTrue(other.isFinishing());
        }
    }

    @Test
    public void theTeacherLocksAndUnlocksTheScreen() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            InteractClassHomeActivity home = classHome(app);
            String lock = "{\"extension\":\"TIMRoomHdLockScreenAuth\",\"lockScreen\":%s}";

            teacherSends(String.format(lock, "true"));
            Intent ask = shadowOf(home).getNextStartedActivity();
            // Without the overlay right, locking asks for it first and starts no service.
            assertEquals("without the overlay right it is asked for", Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
            assertNull(shadowOf(app()).getNextStartedService());
            ShadowSettings.setCanDrawOverlays(true);
            // Granting the right and delivering the result starts the lock-screen service.
            shadowOf(home).receiveResult(ask, Activity.RESULT_OK, null);

            Intent started = shadowOf(app()).getNextStartedService();
            assertEquals(LockScreenService.class.getName(), started.getComponent().getClassName());
            // The service is created by hand from the started intent, because Robolectric only
            // records started services.
            ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class, started).create();
            List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(service.get().getSystemService(WindowManager.class))).getViews();
            // The overlay is taken as the last view added to the service's window manager.
            View overlay = windows.get(windows.size() - 1);
            RunningApp.idle();
            assertTrue(overlay.isAttachedToWindow());
            assertTrue(RunningApp.texts(overlay).contains("林小星"));
            // dispatchTouchEvent returns true, so the overlay consumes the touch.
            assertTrue("the overlay takes every touch", overlay.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 10, 10, 0)));

            teacherSends(String.format(lock, "false"));
            // Unlocking stops the service; destroying it by hand then detaches the overlay.
            assertEquals(LockScreenService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
            service.destroy();
            assertFalse(overlay.isAttachedToWindow());
        }
    }

    @Test
    public void theTeacherGrantsAndTakesBackDoodleAndCourseware() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            InteractClassHomeActivity home = classHome(app);
            ViewGroup root = home.findViewById(R.id.root_layout);
            String pen = "{\"extension\":\"TIMRoomPenAuth\",\"imGroupId\":\"" + GROUP + "\",\"penStatus\":%s,\"miniClassId\":\"mc101\",\"miniClassCourseId\":\"" + LESSON + "\",\"courseNum\":15}";
            String courseware = "{\"extension\":\"TIMRoomHdInterfaceAuth\",\"imGroupId\":\"%s\",\"interfaceStatus\":%s,\"miniClassId\":\"mc101\",\"miniClassCourseId\":\"" + LESSON
                    + "\",\"coursewareVersionId\":\"cv1\",\"userId\":\"" + TEACHER + "\",\"courseNum\":15,\"courseStartTime\":0,\"courseEndTime\":0,\"currentActive\":1}";

            teacherInvites(String.format(pen, "true"));
            assertEquals("老师已授权你使用涂鸦模式功能", RunningApp.lastToast());
            // Granting the pen adds a TuyaLayoutView as the root's last child, and revoking it
            // removes that view again.
            assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof TuyaLayoutView);
            teacherInvites(String.format(pen, "false"));
            assertEquals("老师已关闭你使用涂鸦模式功能", RunningApp.lastToast());
            assertFalse(root.getChildAt(root.getChildCount() - 1) instanceof TuyaLayoutView);

            // The child count before any courseware command, used to show that the other group's
            // command adds nothing and that revoking restores it.
            int children = root.getChildCount();
            teacherInvites(String.format(courseware, "another-group", "true"));
            assertEquals("another class's command is ignored", children, root.getChildCount());
            teacherInvites(String.format(courseware, GROUP, "true"));
            assertEquals("老师已授权你使用互动课件功能", RunningApp.lastToast());
            assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof TuyaLayoutView);
            teacherInvites(String.format(courseware, GROUP, "false"));
            // Revoking courseware brings the root back to its child count from before the grant.
            assertEquals(children, root.getChildCount());
        }
    }

    @Test
    public void pointsPlayTheirSoundOnlyWhileTheTeacherAllowsSound() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            InteractClassHomeActivity home = classHome(app);
            // The private static SoundPool is read by reflection so its shadow can report which
            // resources were played.
            Field field = SoundUtils.class.getDeclaredField("soundPool");
            field.setAccessible(true);
            SoundPool pool = (SoundPool) field.get(null);
            String points = "{\"extension\":\"TIMRoomHdAddScore\",\"imGroupId\":\"" + GROUP + "\",\"score\":\"5\"}";

            teacherInvites(points);
            // Points show their animation even while no sound is played.
            assertEquals(View.VISIBLE, home.findViewById(R.id.point_gif_view).getVisibility());
            assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.interact_class_add_point));

            // Sound is allowed through a group custom message, while the points arrive as an
            // invitation.
            teacherSends("{\"extension\":\"TIMRoomHdSoundAuth\",\"soundEffect\":true}");
            teacherInvites(points);
            assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.interact_class_add_point));
        }
    }
}
