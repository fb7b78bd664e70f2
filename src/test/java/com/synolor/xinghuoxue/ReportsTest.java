package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.synolor.common.network.bean.response.personal.PersonalMenuBean;
import com.synolor.xinghuoxue.control.personal.PersonalMenuClickActionHelper;
import com.synolor.xinghuoxue.control.webreport.ReportListActivity;
import com.synolor.xinghuoxue.control.curriculum.detail.kczl.DocumentViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reports from the personal menu: the list by type and month, one (PDF) report opened and marked read. */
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
            View firstUnread = list.findViewById(R.id.mHasReadedIv);
            assertEquals(View.VISIBLE, firstUnread.getVisibility());

            RunningApp.tap(list.findViewById(R.id.mContentLl));
            Activity report = app.follow();
            assertTrue(report instanceof DocumentViewActivity);

            RunningApp.waitUntil("the report marked read", () -> list.findViewById(R.id.mHasReadedIv).getVisibility() != View.VISIBLE);
        }
    }
}
