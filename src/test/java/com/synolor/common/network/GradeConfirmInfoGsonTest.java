/*
 * Serves a grade-confirmation JSON body from a MockWebServer and reads it through the Xiao
 * client's auth API. The parsed object is then written back with a plain Gson. The first
 * assertions check that each field arrived under its JSON name, including the nested grade, and
 * the last two check that needConfirm and the nested bossGradeId are written under the same names.
 */
package com.synolor.common.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.synolor.common.CommonApplication;
import com.synolor.common.network.bean.response.user.GradeConfirmInfo;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.network.retrofit.KRetrofit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * GradeConfirmInfo names its fields for Gson (mCurrentGrade as "currentGrade", mNeedConfirm as
 * "needConfirm"): the Xiao client reads them under those names and Gson writes them back so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CommonApplication.class)
public class GradeConfirmInfoGsonTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        System.setProperty(RootUrls.ROOT_URL_PROPERTY, server.url("/").toString());
        // Reset after the property is set so the Xiao client calls this server.
        KRetrofit.getInstance().resetAllRootUrl();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void gradeConfirmationKeepsItsJsonNames() {
        String json = "{\"confirmReason\":1,\"needConfirm\":true,"
                + "\"currentGrade\":{\"id\":\"7\",\"name\":\"初一\",\"displayName\":\"七年级\",\"bossGradeId\":\"b7\"}}";
        server.enqueue(new MockResponse().setBody(json));

        GradeConfirmInfo info = KRetrofit.getInstance().getXiaoHttpService().getAuthApi().getGradeConfirmInfo().blockingFirst();

        // The body's confirmReason of 1 is expected to equal the OPERATE constant.
        assertEquals(GradeConfirmInfo.OPERATE, info.getConfirmReason());
        assertTrue(info.isNeedConfirm());
        assertEquals("7", info.getCurrentGrade().getId());
        assertEquals("七年级", info.getCurrentGrade().getDisplayName());
        assertEquals("b7", info.getCurrentGrade().getBossGradeId());
        // A fresh Gson rather than the client's, so the written names come from the class itself
        // and not from client settings.
        JsonObject written = new Gson().toJsonTree(info).getAsJsonObject();
        assertTrue(written.get("needConfirm").getAsBoolean());
        assertEquals("b7", written.getAsJsonObject("currentGrade").get("bossGradeId").getAsString());
    }
}
