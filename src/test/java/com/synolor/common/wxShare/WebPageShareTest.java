package com.synolor.common.wxShare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.synolor.common.R;
import com.synolor.common.base.view.activity.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** A web page hands its share info over the page's bridge; the title bar's share button opens the WeChat/QQ sheet. */
@RunWith(RobolectricTestRunner.class)
public class WebPageShareTest {

    @Test
    public void aPagesShareInfoOpensTheShareSheet() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1:1/page");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        View share = page.findViewById(R.id.title_view).findViewById(R.id.title_next_image);
        assertEquals(View.GONE, share.getVisibility());

        page.new JavascriptInterface().redirect("getShareInfo", new String[]{"{\"title\":\"我的报告\",\"desc\":\"本周学习\",\"shareUrl\":\"http://127.0.0.1:1/share\"}"});
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, share.getVisibility());

        Thread.sleep(450);
        share.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());

        Thread.sleep(450);
        sheet.findViewById(R.id.mWeChatSessionLL).performClick();
        // No WeChat on this host: the sheet says so and stays open.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.x_toast_textview);
        assertEquals("您还未安装微信", toast.getText().toString());
        assertTrue(sheet.isShowing());
    }

    /** A share asked for before the page handed its share info, and a double-teacher course opened with its four values, leave the page open. */
    @Test
    public void bridgeCallsWithoutShareInfoOrOptionalValuesKeepThePage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1:1/page");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();

        page.new JavascriptInterface().redirect("ShareTrajectory", new String[]{});
        page.new JavascriptInterface().redirect("CurriculumDetailNative", new String[]{"c1", "shuangshi", "r1", "r2"});
        ShadowLooper.idleMainLooper();

        assertFalse(page.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() == null);
    }
}
