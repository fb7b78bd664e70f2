/*
 * Hosts the HLBT preview game, a PreviewGameCommonActivity whose hooks return the shared
 * activity_xpet_web layout, its web and tips views, the launch URL, the course id and the
 * MAGIC_GAME_READ type. start writes each argument as a string extra, and initData reads the same
 * keys back into fields. Report and word-test navigation go through EnNavigationUtil, after which
 * this screen finishes.
 */
package com.synolor.xinghuoxue.control.english.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.smtt.sdk.WebView;
import com.synolor.common.network.bean.response.gf.PreviewTypeEnum;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.util.EnNavigationUtil;

/**
 * 描述：游戏预习
 */
public class PreviewGameHLBTActivity extends PreviewGameCommonActivity {

    private WebView gameWebView;
    private CommonTipsView gameTipsView;

    private String gameUrl;
    private String courseId;//miniClassCourseId
    private String textbookWordExerciseId;
    private String textbookPreviewId;
    private String miniClassName;
    private String courseNum;


    /**
     * courseId is stored under miniClassCourseId and classNo under miniClassName; initData must
     * use these keys.
     */
    public static void start(Context context, String courseId, String textBookWordExericeseId,
                             String textbookPreviewId, String classNo, String courseNum, String url) {
        Intent intent = new Intent(context, PreviewGameHLBTActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("miniClassCourseId", courseId);
        intent.putExtra("textbookWordExerciseId", textBookWordExericeseId);
        intent.putExtra("textbookPreviewId", textbookPreviewId);
        intent.putExtra("miniClassName", classNo);
        intent.putExtra("courseNum", courseNum);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_xpet_web;
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getStatisticTag() {
        return "PreviewGameHLBTActivity";
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // getStringExtra yields null for any extra the caller left out.
        gameUrl = getIntent().getStringExtra("url");
        courseId = getIntent().getStringExtra("miniClassCourseId");
        textbookWordExerciseId = getIntent().getStringExtra("textbookWordExerciseId");
        textbookPreviewId = getIntent().getStringExtra("textbookPreviewId");
        miniClassName = getIntent().getStringExtra("miniClassName");
        courseNum = getIntent().getStringExtra("courseNum");
    }

    @Override
    protected void initializeViews() {
        gameWebView = findViewById(R.id.xpet_webview);
        gameTipsView = findViewById(R.id.common_tips_view);
        // Runs once both views are found, so getWebView and getCommonTipsView no longer return
        // null.
        initWebView();
    }

    @Override
    protected void setViewListeners() {
    }

    @Override
    protected WebView getWebView() {
        return gameWebView;
    }

    @Override
    protected CommonTipsView getCommonTipsView() {
        return gameTipsView;
    }

    @Override
    protected String getGameUrl() {
        return gameUrl;
    }

    @Override
    protected String getMiniClassCourseId() {
        return courseId;
    }

    @Override
    protected void navigateToPreviewGameReportActivity(String miniClassCoursId, String textBookWordExericeseId, String textbookPrevieId) {
        // Argument order differs from this method's: exercise id, preview id, then course id,
        // followed by an empty string, the MAGIC_GAME_READ type, the stored class name and course
        // number, the inherited mEvent and another empty string.
        EnNavigationUtil.INSTANCE.navigateToPreviewGameReportActivity(this, textBookWordExericeseId,
                textbookPrevieId, miniClassCoursId, "", PreviewTypeEnum.MAGIC_GAME_READ.getType(), miniClassName, courseNum, mEvent,"");
        // Finishing here means back from the report skips this game screen.
        finish();
    }

    @Override
    protected void navigateToPreviewWordTestActivity(String miniClassCoursId, String textBookWordExericeseId, String textbookPrevieId) {
        // The word test gets the exercise, preview and course ids in that order.
        EnNavigationUtil.INSTANCE.navigateToPreviewWordTestActivity(this, textBookWordExericeseId, textbookPrevieId, miniClassCoursId);
        finish();
    }

    @Override
    protected String getGameType() {
        // Matches the type passed to the report screen.
        return PreviewTypeEnum.MAGIC_GAME_READ.getType();
    }
}
