package com.synolor.common.util;

import static org.junit.Assert.assertEquals;

import com.synolor.common.CommonApplication;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.sharedPreferences.login.LoginPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A path the server names becomes a full address on the stored file domain, or on the root URL's
 * domain when none is stored; full addresses and empty paths pass as they are.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class FileUrlUtilsTest {

    @After
    public void tearDown() {
        System.clearProperty(RootUrls.ROOT_URL_PROPERTY);
    }

    @Test
    public void pathsAreJoinedToTheFileDomain() {
        System.setProperty(RootUrls.ROOT_URL_PROPERTY, "http://localhost:9000/");
        assertEquals("http://localhost:9000/avatar/a.png", FileUrlUtils.getFileUrl("avatar/a.png"));
        assertEquals("http://localhost:9000/avatar/a.png", FileUrlUtils.getFileUrl("/avatar/a.png"));

        LoginPreferences.setGfDomain(RuntimeEnvironment.getApplication(), "https://files.example");
        assertEquals("https://files.example/avatar/a.png", FileUrlUtils.getFileUrl("avatar/a.png"));
        assertEquals("https://cdn.example/b.png", FileUrlUtils.getFileUrl("https://cdn.example/b.png"));
        assertEquals("", FileUrlUtils.getFileUrl(""));
        assertEquals("", FileUrlUtils.getFileUrl(null));
    }
}
