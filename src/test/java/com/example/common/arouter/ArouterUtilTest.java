package com.example.common.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.synolor.common.arouter.ArouterConstant;
import com.synolor.xinghuoxue.control.timu.feedback.ScreenShotFeedBackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * A path of ArouterConstant reaches the screen it names, through ARouter's own start-up.
 */
@RunWith(RobolectricTestRunner.class)
public class ArouterUtilTest {

    /**
     * ARouter starts once a process, with the Application of that time; the tests share one
     * process, so it starts again for this test's Application.
     */
    @Before
    public void startRouterForThisApplication() throws Exception {
        Field hasInit = ARouter.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        hasInit.setBoolean(null, false);
    }

    @Test
    public void aRouteOpensItsScreenWithItsExtras() {
        Bundle params = new Bundle();
        params.putString(ArouterConstant.KEY_APP_SCREEN_SHOT_FILE_PATH, "/sdcard/shot.png");

        ArouterUtil.route(ArouterConstant.GROUP_APP, ArouterConstant.PATH_SCREEN_SHOT, params);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the route opened no screen", started);
        assertEquals(ScreenShotFeedBackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("/sdcard/shot.png", started.getStringExtra("file_path"));
    }
}
