/*
 * Drives the laboratory screens through the UI against the backend replacement. laboratory() taps
 * the Me tab on the main activity, waits for a subject's entry, taps it and checks that the
 * followed screen is a LaboratoryListActivity. Each test then reads that list's texts. The first
 * test taps an experiment and checks the URL its web page loads. The second compares type headers
 * across subjects and checks the empty tip.
 */
package com.synolor.xinghuoxue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.synolor.xinghuoxue.control.tab.learn.activity.CommonLanWebActivity;
import com.synolor.xinghuoxue.control.tab.learn.activity.LaboratoryListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The laboratory from the Me tab: a subject's experiments from the config file, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class LaboratoryTest {

    /**
     * Waiting for the subject's text before tapping ensures the entry has loaded. Because the Me
     * tab is tapped each time, the second test can call this again with the same main activity to
     * switch subjects.
     */
    private static Activity laboratory(RunningApp app, MainActivity main, String subject) throws Exception {
        View mine = main.getWindow().getDecorView();
        RunningApp.tapText(mine, "我的");
        RunningApp.waitUntil("the laboratories", () -> RunningApp.texts(mine).contains(subject));
        RunningApp.tapText(mine, subject);
        Activity laboratory = app.follow();
        // Fails the test if the tap opened any screen other than the laboratory list.
        assertTrue(laboratory instanceof LaboratoryListActivity);
        return laboratory;
    }

    @Test
    public void aSubjectsExperimentsOpenTheirPages() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            Activity physics = laboratory(app, app.loginToMain(), "物理实验室");
            // Waiting for one experiment ("浮力大小") shows the list has loaded before another
            // ("杠杆平衡") is tapped.
            RunningApp.waitUntil("the experiments", () -> RunningApp.texts(physics).contains("浮力大小"));
            RunningApp.tapText(physics.getWindow().getDecorView(), "杠杆平衡");
            Activity page = app.follow();
            assertTrue(page instanceof CommonLanWebActivity);
            // The page holds the com.tencent.smtt.sdk WebView. Its getView() gives the android
            // WebView that Robolectric's shadow can report on.
            WebView web = (WebView) ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getView();
            // The expected address is app.backend.url() plus the experiment's relative path, so it
            // follows whatever base address the backend replacement has.
            assertEquals(app.backend.url() + "lab/physics/lever.html", shadowOf(web).getLastLoadedUrl());
        }
    }

    /** Physics lists its laboratories without type headers, the others under them; a subject without experiments says so. */
    @Test
    public void typeHeadersShowOutsidePhysicsAndAnEmptySubjectSaysSo() throws Exception {
        try (RunningApp app = new RunningApp(null)) {
            MainActivity main = app.loginToMain();
            Activity physics = laboratory(app, main, "物理实验室");
            RunningApp.waitUntil("the physics laboratory", () -> RunningApp.texts(physics).contains("杠杆与浮力"));
            // A physics laboratory ("杠杆与浮力") shows, but its type header "力学" must not.
            assertFalse(RunningApp.texts(physics).contains("力学"));

            // Reuses the same main activity. laboratory() goes through the Me tab again, so no
            // back navigation is needed.
            Activity chemistry = laboratory(app, main, "化学实验室");
            RunningApp.waitUntil("the chemistry laboratory", () -> RunningApp.texts(chemistry).contains("酸碱中和"));
            // For chemistry, the type header "化学反应" does show alongside the laboratory.
            assertTrue(RunningApp.texts(chemistry).contains("化学反应"));

            Activity math = laboratory(app, main, "数学实验室");
            // Math passes once the empty tip shows; no experiment text is checked for it.
            RunningApp.waitUntil("the empty tip", () -> RunningApp.texts(math).contains("暂无实验"));
        }
    }
}
