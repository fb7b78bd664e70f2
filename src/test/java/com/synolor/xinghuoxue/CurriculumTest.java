/*
 * Opens four screens for a logged-in student, each through the call the app itself makes: an
 * ARouter route for the course list, the personal menu helper for the class calendar, a static
 * start for the message list, and a static start with a PNG path for screenshot feedback. Each
 * test then waits for what the backend answers to show, or checks what the screen asked of it: the
 * calendar URL with the login token, the report's read flag fetched again through the app's own
 * Retrofit API, and a success toast after submitting.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.GridView;

import com.example.common.arouter.ArouterUtil;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.bean.response.personal.PersonalMenuBean;
import com.synolor.common.network.retrofit.KRetrofit;
import com.synolor.common.network.retrofit.api.newxiao.ReportApi;
import com.synolor.xinghuoxue.control.curriculum.mine.CalendarActivity;
import com.synolor.xinghuoxue.control.curriculum.mine.MyCurriculumActivity;
import com.synolor.xinghuoxue.control.personal.PersonalMenuClickActionHelper;
import com.synolor.xinghuoxue.control.dynamic.list.SubjectMsgListActivity;
import com.synolor.xinghuoxue.control.timu.feedback.ScreenShotFeedBackActivity;
import com.synolor.xinghuoxue.control.webreport.bjbg.TenBJBGWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** My courses (by the route the web pages use), the class calendar's page, the message list and a message's report, screenshot feedback. */
@RunWith(RobolectricTestRunner.class)
public class CurriculumTest {

    @Test
    public void myCoursesListTheStudentsClasses() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // From an activity: ARouter keeps the context of its first start, which an earlier test's may be.
            ArouterUtil.route("/app", "/myCurriculum", main, 1);
            // follow() is read as the screen the route just started; the cast-free instanceof
            // check below confirms which one it was.
            Activity courses = app.follow();
            assertTrue(courses instanceof MyCurriculumActivity);
            // Both classes must be listed together before the wait ends; one of them alone keeps
            // it polling.
            RunningApp.waitUntil("the classes", () -> RunningApp.texts(courses).containsAll(java.util.List.of("逻辑素养三年级周六班", "国际素养三年级周日班")));
            assertTrue("where today's lesson is", RunningApp.texts(courses).contains("天河校区·301教室"));
        }
    }

    @Test
    public void theCalendarLoadsItsPageOnThisMachineWithTheToken() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // The helper is given a menu node built here instead of a tapped menu row, and the
            // test expects CalendarActivity from it.
            PersonalMenuClickActionHelper.INSTANCE.clickEvent(main,
                    new PersonalMenuBean.DynamicConfig.ModuleNode(null, "上课日历表", null, "2", "schoolTimetableNode"));
            Activity calendar = app.follow();
            assertTrue(calendar instanceof CalendarActivity);
            // The expected URL is the backend's base URL, then h5/calendar, then the current login
            // token as the token parameter; the match is exact, so any added parameter fails it.
            assertEquals(app.backend.url() + "h5/calendar?token=" + AccountManager.getInstance().getLoginToken(),
                    shadowOf(RunningApp.webView(calendar.getWindow().getDecorView())).getLastLoadedUrl());
        }
    }

    @Test
    public void aMessageOpensItsReportAndIsMarkedRead() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            SubjectMsgListActivity.start(main, "");
            Activity messages = app.follow();
            RunningApp.waitUntil("the messages", () -> RunningApp.texts(messages).contains("第14讲 班级报告"));
            RunningApp.tapText(messages.getWindow().getDecorView(), "第14讲 班级报告");
            // Tapping the message row opens the class report web screen.
            assertTrue(app.follow() instanceof TenBJBGWebActivity);
            // The read mark is checked by asking the backend again through the app's ReportApi for
            // page 1 of 10 reports; blockingFirst waits for the observable's first answer, and the
            // first report must then carry readFlag 1. Polling is needed because the mark may be
            // sent after the report screen has opened.
            ReportApi reports = KRetrofit.getInstance().getNewXiaoHttpsService().getReportApi();
            RunningApp.waitUntil("the read mark", () -> reports.getReportList("shiRenKeTang", "NoticeBJBG", 1, 10)
                    .blockingFirst().data.getList().get(0).getReadFlag() == 1);
        }
    }

    @Test
    public void aScreenshotFeedbackIsUploadedAndSent() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            // A blank 40 by 40 ARGB bitmap written as PNG into the cache directory; PNG is
            // lossless, so the quality of 100 has no effect, and only the file's path is handed to
            // the screen.
            File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
            try (FileOutputStream out = new FileOutputStream(shot)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ScreenShotFeedBackActivity.start(main, shot.getPath());
            Activity feedback = app.follow();
            assertTrue(feedback instanceof ScreenShotFeedBackActivity);

            GridView types = feedback.findViewById(R.id.mGridView);
            // The type's position is the index of its label among the grid's texts, and that
            // number is passed as both position and id; a missing label gives -1, and
            // getChildAt(-1) answers null.
            int opinion = RunningApp.texts(types).indexOf("意见反馈");
            types.performItemClick(types.getChildAt(opinion), opinion, opinion);
            // Lets the click's posted work run so the chosen type is in place before the submit
            // tap.
            RunningApp.idle();
            RunningApp.tap(feedback.findViewById(R.id.mSubmitBtnTv));

            // Sending goes on after the tap, so the test polls for the last toast instead of
            // checking it at once.
            RunningApp.waitUntil("the feedback sent", () -> "提交成功".equals(RunningApp.lastToast()));
            // A successful send finishes the feedback screen.
            assertTrue(feedback.isFinishing());
        }
    }
}
