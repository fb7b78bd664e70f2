/*
 * Hosts the spell-letters practice game as a web page in a WebView, handing its views and URL to
 * PreviewGameCommonActivity through overridden hooks. initializeViews looks up the WebView and
 * tips view from the activity_xpet_web layout. getGameUrl builds the page address from the stored
 * login tokens and the current student. Each onResume posts a call to the page's
 * returnVisibility() script. The word-test and report navigation hooks are left empty, and the
 * game type and course id are empty strings.
 */
package com.synolor.xinghuoxue.control.english.spell;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ft.sdk.garble.utils.TrackLog;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.synolor.common.biz.user.AccountManager;
import com.synolor.common.network.constant.RootUrls;
import com.synolor.common.sharedPreferences.login.LoginPreferences;
import com.synolor.common.widget.tipslayout.CommonTipsView;
import com.synolor.xinghuoxue.R;
import com.synolor.xinghuoxue.control.english.activity.PreviewGameCommonActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class SpellLettersPracticeActivity extends PreviewGameCommonActivity {

    private WebView webView;
    private CommonTipsView tipsView;

    /**
     * Launches this screen with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SpellLettersPracticeActivity.class);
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
    protected void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    protected void initializeViews() {
        webView = findViewById(R.id.xpet_webview);
        tipsView = findViewById(R.id.common_tips_view);
        // Runs after both views are found, so initWebView can rely on webView being set.
        initWebView();

    }

    @Override
    protected void setViewListeners() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The script is posted to the WebView's queue so that it runs on the UI thread after any
        // pending view work, not inside the onResume call itself. The page's return value is
        // received but not used.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:returnVisibility()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });
    }

    @Override
    protected String getStatisticTag() {
        return "SpellLettersPracticeActivity";
    }

    @Override
    protected WebView getWebView() {
        return webView;
    }

    @Override
    protected String getGameUrl() {
        String gfToken = LoginPreferences.getGfToken(this);
        String loginToken = LoginPreferences.getLoginToken(this);
        String url = "";
        try {

            // Produces root + "?token=<enc gfToken>&appToken=<enc
            // loginToken>&appStudentId=<id>&appName=xhx&t=<millis>". URL-encoding keeps characters
            // such as '&' or '+' in a token from breaking the query. The t value changes on each
            // call, so every load asks for a different URL. If encoding throws, url stays "" and
            // the empty string is returned.
            url = RootUrls.getGameRootUrl3()
                    + "?token=" + URLEncoder.encode(gfToken, "UTF-8")
                    + "&appToken=" + URLEncoder.encode(loginToken, "UTF-8")
                    + "&appStudentId=" + AccountManager.getInstance().getLoginStudent().getId()
                    + "&appName=" + "xhx"
                    + "&t=" + System.currentTimeMillis();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // 只记录根地址，不把 token 写进日志
        TrackLog.e("game", "getGameUrl: " + RootUrls.getGameRootUrl3());
        return url;
    }

    @Override
    protected void navigateToPreviewWordTestActivity(String gameType, String miniClassCourseId, String score) {
    }

    @Override
    protected void navigateToPreviewGameReportActivity(String gameType, String miniClassCourseId, String gameId) {

    }

    @Override
    protected String getGameType() {
        return "";
    }

    @Override
    protected String getMiniClassCourseId() {
        return "";
    }

    @Override
    protected CommonTipsView getCommonTipsView() {
        return tipsView;
    }
}
