/*
 * Opens report screens through PersonalMenuClickActionHelper, as a tap on a personal-menu entry
 * would, after logging in to the main screen against the backend replacement. The first test
 * relies on the default data showing an unread tutoring-plan report at the top of its list. The
 * second test adds a stage report for student s1001 to a copy of the data file before the backend
 * starts, and checks that the web page it opens is addressed by that report's id.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonParser;
import com.synolor.common.network.bean.response.personal.PersonalMenuBean;
import com.synolor.common.widget.webView.ProgressWebView;
import com.synolor.xinghuoxue.control.personal.PersonalMenuClickActionHelper;
import com.synolor.xinghuoxue.control.webreport.ReportListActivity;
import com.synolor.xinghuoxue.control.curriculum.detail.kczl.DocumentViewActivity;
import com.synolor.xinghuoxue.control.webreport.stage.TenNewStageReportWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Path;

/** Reports from the personal menu: the list by type and month, one (PDF) report opened and marked read, a stage report opened. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    @Test
    public void aReportOpensFromItsListAndIsMarkedRead() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            PersonalMenuClickActionHelper.INSTANCE.clickEvent(main,
                    new PersonalMenuBean.DynamicConfig.ModuleNode(null, "辅导方案", null, "2", "ydyTutorPlanNode"));
            Activity list = app.follow();
            assertTrue(list instanceof ReportListActivity);
            RunningApp.waitUntil("the reports", () -> RunningApp.texts(list).contains("个性化辅导方案"));
            // findViewById returns the first match, so this marker and the content tapped next
            // belong to the first row.
            View firstUnread = list.findViewById(R.id.mHasReadedIv);
            assertEquals(View.VISIBLE, firstUnread.getVisibility());

            RunningApp.tap(list.findViewById(R.id.mContentLl));
            Activity report = app.follow();
            assertTrue(report instanceof DocumentViewActivity);

            // Looks the marker up afresh on each poll, so the check reads whatever view the list
            // currently shows for the first row after the report was opened.
            RunningApp.waitUntil("the report marked read", () -> list.findViewById(R.id.mHasReadedIv).getVisibility() != View.VISIBLE);
        }
    }

    @Test
    public void aStageReportOpensFromItsList() throws Exception {
        // The record's reportId of r106 is what the stage report's URL is later expected to end
        // in.
        Path file = RunningApp.data(data -> data.getAsJsonArray("reports").add(JsonParser.parseString("{\"studentId\": \"s1001\", "
                + "\"curriculumType\": \"shiRenKeTang\", \"feedType\": \"NoticeJDBG\", \"reportId\": \"r106\", \"reportType\": 1, "
                + "\"subjectName\": \"逻辑素养\", \"title\": \"秋季阶段报告\", \"subTitle\": \"逻辑素养三年级周六班\", \"date\": \"2026-12-10\"}")));
        try (RunningApp app = new RunningApp(file)) {
            MainActivity main = app.loginToMain();
            PersonalMenuClickActionHelper.INSTANCE.clickEvent(main,
                    new PersonalMenuBean.DynamicConfig.ModuleNode(null, "阶段报告", null, "2", "bkStageNode"));
            Activity list = app.follow();
            RunningApp.waitUntil("the reports", () -> RunningApp.texts(list).contains("秋季阶段报告"));

            RunningApp.tap(list.findViewById(R.id.mContentLl));
            Activity report = app.follow();
            assertTrue(report instanceof TenNewStageReportWebActivity);
            // The page's URL is expected to end in /h5/report/ followed by the reportId of the
            // added record.
            assertTrue(((ProgressWebView) report.findViewById(R.id.base_webview)).getWebView().getUrl().endsWith("/h5/report/r106"));
        }
    }
}
