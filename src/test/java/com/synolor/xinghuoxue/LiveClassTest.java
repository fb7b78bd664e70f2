/*
 * Drives the live class through the UI: enter() logs in, taps today's live lesson, enters the
 * class and waits until the shared TRTCCloud instance reports a room. Tests then send through the
 * chat and read the class group's newest message with lastMessage(). They also play the teacher by
 * sending or inviting JSON commands over the group through InteractClassroomTest's helpers. The
 * app's reactions are checked on the live screen's views and on the intents it starts.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.synolor.xinghuoxue.control.interactClassroom.AnswerActivity;
import com.synolor.xinghuoxue.control.tab.learn.live.LiveCourseActivity;
import com.synolor.xinghuoxue.control.tab.learn.live.widget.TuyaLayoutView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.trtc.TRTCCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The live class: entered from today's live lesson on the home tab, its chat (text and emotes),
 * and the teacher's commands over the class's IM group (a question to answer, the answer sound,
 * the interactive courseware to draw on).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTest {

    /**
     * The class's IM group ID; it is also asserted as the room's string ID once the class is
     * entered.
     */
    private static final String GROUP = "live-mcc101-16";
    /**
     * Sender of the teacher's commands, and the userId inside the courseware grant.
     */
    private static final String TEACHER = "teacher_t01";

    /** From the home tab's live lesson into its class, until it has entered the class's room (and with it the chat group). */
    private static LiveCourseActivity enter(RunningApp app) throws Exception {
        MainActivity main = app.loginToMain();
        RunningApp.waitUntil("today's live lesson", () -> RunningApp.texts(main).contains("去上课"));
        // Camera permission is granted before the lesson is tapped, so entering the class is not
        // held up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        RunningApp.tapText(main.getWindow().getDecorView(), "去上课");
        LiveCourseActivity live = (LiveCourseActivity) app.follow();
        RunningApp.tap(live.findViewById(R.id.stv_enter_course));
        // Waiting for the room means the class has been entered; the tests rely on that before
        // sending or receiving.
        RunningApp.waitUntil("the class's room", () -> TRTCCloud.sharedInstance(live).room() != null);
        return live;
    }

    /** The class group's newest message, as the signed-in student reads it. */
    private static V2TIMMessage lastMessage() {
        List<V2TIMMessage> found = new ArrayList<>();
        // Asks for one message with no starting message, i.e. the group's newest one. The callback
        // appends it to found.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(GROUP, 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                found.addAll(messages);
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        // Lets the callback run before reading. If none arrived, or onError was called, get(0)
        // throws and the test fails.
        RunningApp.idle();
        return found.get(0);
    }

    private static void teacherSends(String json) {
        // Both helpers forward this file's teacher and group, so every command reaches the class
        // that enter() joined.
        InteractClassroomTest.teacherSends(TEACHER, GROUP, json);
    }

    private static void teacherInvites(String json) {
        InteractClassroomTest.teacherInvites(TEACHER, GROUP, json);
    }

    @Test
    public void theHomeTabsLiveLessonIsEnteredAndItsChatSendsAndReceives() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            LiveCourseActivity live = enter(app);
            assertEquals("逻辑素养三年级周六班 第16讲", ((TextView) live.findViewById(R.id.title)).getText().toString());
            // After entering, the preview layout is gone and the enter button no longer shows.
            assertEquals(View.GONE, live.findViewById(R.id.mLlPreviewLayout).getVisibility());
            assertFalse(live.findViewById(R.id.stv_enter_course).isShown());
            assertEquals("live-mcc101-16", TRTCCloud.sharedInstance(live).room().strRoomId);
            // The student sends audio in the room.
            assertTrue(TRTCCloud.sharedInstance(live).sendsAudio());

            RunningApp.tap(live.findViewById(R.id.mBtnOpenChat));
            ((EditText) live.findViewById(R.id.mEditTextRight)).setText("老师好");
            RunningApp.tap(live.findViewById(R.id.mBtnSendRight));
            // The sent text shows in the right-hand chat list and is the group's newest message.
            // The input box is cleared after sending.
            RunningApp.waitUntil("the sent message", () -> RunningApp.texts(live.findViewById(R.id.mRvRightChat)).contains("老师好"));
            assertEquals("老师好", lastMessage().getTextElem().getText());
            assertEquals("", ((EditText) live.findViewById(R.id.mEditTextRight)).getText().toString());

            teacherSends("{\"type\":\"enter_room\",\"name\":\"陈思远\"}");
            // An enter_room command shows the classmate's arrival line in the left-bottom chat.
            RunningApp.waitUntil("the classmate's arrival", () -> RunningApp.texts(live.findViewById(R.id.mRvLeftBottomChat)).contains("学生 陈思远 加入了教室"));
        }
    }

    @Test
    public void aLessonWithoutLiveRoomShowsWhy() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            app.loginToMain();
            // Starts the live screen directly for lesson 14 instead of through the home tab. That
            // lesson has no live room, so entering only shows why.
            LiveCourseActivity.start(RuntimeEnvironment.getApplication(), "mc101", "mcc101-14", "逻辑素养三年级周六班 第14讲");
            LiveCourseActivity live = (LiveCourseActivity) app.follow();
            RunningApp.tap(live.findViewById(R.id.stv_enter_course));
            RunningApp.waitUntil("the reason", () -> RunningApp.texts(live).contains("该课次没有直播"));
            // The preview layout stays visible when there is no room to enter.
            assertEquals(View.VISIBLE, live.findViewById(R.id.mLlPreviewLayout).getVisibility());
        }
    }

    @Test
    public void anEmoteIsSentToTheClass() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            LiveCourseActivity live = enter(app);
            RunningApp.tap(live.findViewById(R.id.mBtnOpenChat));
            // The emote button opens the panel. Picking an emote closes it and sends a face
            // element, here with index 1.
            RunningApp.tap(live.findViewById(R.id.mBtnSendEmote2));
            View emotes = live.findViewById(R.id.mEmoteLayout2);
            assertEquals(View.VISIBLE, emotes.getVisibility());
            RunningApp.tap(emotes.findViewById(R.id.mIvdz));
            assertEquals(View.GONE, emotes.getVisibility());
            V2TIMMessage sent = lastMessage();
            assertEquals(V2TIMMessage.V2TIM_ELEM_TYPE_FACE, sent.getElemType());
            assertEquals(1, sent.getFaceElem().getIndex());
        }
    }

    @Test
    public void theTeachersQuestionOpensTheAnswerScreenWithTheSoundTheTeacherSet() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            enter(app);
            // A question command with the answer mode as a %d placeholder, so each send differs
            // only in that mode.
            String question = "{\"extension\":\"TIMRoomHdAnswerAuth\",\"answerMode\":%d,\"textbookExamPaperId\":\"tep101-15\",\"miniClassCourseId\":\"mcc101-16\",\"questionId\":\"q1\"}";
            // Mode 3 must not open the answer screen. getNextStartedActivity consumes, so later
            // checks see only newer intents.
            teacherSends(String.format(question, 3));
            assertNull("only a new question opens the answer screen", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

            // The sound setting is sent before the question, and the answer screen carries
            // whatever setting came last.
            teacherSends("{\"extension\":\"TIMRoomHdSoundAuth\",\"soundEffect\":true}");
            teacherSends(String.format(question, 1));
            Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(AnswerActivity.class.getName(), answer.getComponent().getClassName());
            assertEquals("q1", answer.getStringExtra("questionId"));
            assertEquals(GROUP, answer.getStringExtra("groupId"));
            assertTrue(answer.getBooleanExtra("soundEffect", false));
            // The default of 2 makes a missing openType fail the check.
            assertEquals("the live class's answering", 1, answer.getIntExtra("openType", 2));

            teacherSends("{\"extension\":\"TIMRoomHdSoundAuth\",\"soundEffect\":false}");
            teacherSends(String.format(question, 2));
            // After sound is switched off, the next question's intent carries false; the default
            // of true makes a missing extra fail.
            assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getBooleanExtra("soundEffect", true));
        }
    }

    @Test
    public void theGrantedCoursewareIsDrawnOnClosedReopenedAndTakenBack() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            LiveCourseActivity live = enter(app);
            // The live layout's root, to which the drawing board is added as the last child.
            ViewGroup root = (ViewGroup) ((ViewGroup) live.findViewById(android.R.id.content)).getChildAt(0);
            // A courseware grant with the group ID and grant status as placeholders, so one
            // template covers the other group, granting and taking back.
            String courseware = "{\"extension\":\"TIMRoomHdInterfaceAuth\",\"imGroupId\":\"%s\",\"interfaceStatus\":%s,\"miniClassId\":\"mc101\",\"miniClassCourseId\":\"mcc101-16\","
                    + "\"coursewareVersionId\":\"cv1\",\"userId\":\"" + TEACHER + "\",\"courseNum\":16,\"courseStartTime\":0,\"courseEndTime\":0,\"currentActive\":1}";
            // Baseline child count. Each later check compares against it to see whether a board
            // was added or removed.
            int children = root.getChildCount();

            teacherInvites(String.format(courseware, "another-group", "true"));
            assertEquals("another class's grant is ignored", children, root.getChildCount());
            teacherInvites(String.format(courseware, GROUP, "true"));
            View board = root.getChildAt(root.getChildCount() - 1);
            assertTrue(board instanceof TuyaLayoutView);
            // The board's WebView loads the interactive courseware for the grant's class and
            // version.
            assertTrue(shadowOf(RunningApp.webView(board)).getLastLoadedUrl().contains("courseware/content/interactive?miniClassId=mc101&coursewareVersionId=cv1"));

            // Leaving edit mode on the board removes it from the root. While the grant stands, the
            // doodle button adds it back.
            RunningApp.tap(board.findViewById(R.id.mEditTuYaMode));
            assertEquals(children, root.getChildCount());
            RunningApp.tap(live.findViewById(R.id.mBtnTuya));
            assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof TuyaLayoutView);

            teacherInvites(String.format(courseware, GROUP, "false"));
            // Taking the grant back removes the board.
            assertEquals(children, root.getChildCount());
            RunningApp.tap(live.findViewById(R.id.mBtnTuya));
            assertEquals("without the grant the doodle button opens nothing", children, root.getChildCount());
        }
    }
}
