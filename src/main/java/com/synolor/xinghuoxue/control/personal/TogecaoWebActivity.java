/*
 * Shows a web page in the shared web-view activity, with the page URL and the title bar text
 * passed in as intent extras by start. onCreate reads the extras before calling the superclass, so
 * url and title are already set while the base setup runs and getTargetUrl can return url. The
 * back icon in the title bar steps back through web history and closes the screen only when there
 * is no earlier page.
 */
package com.synolor.xinghuoxue.control.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.synolor.common.base.view.activity.web.CommonWebViewActivity;
import com.synolor.framework.util.KeyBoardUtil;
import com.synolor.framework.widget.OnSingleClickListener;

public class TogecaoWebActivity extends CommonWebViewActivity {

    private String url;
    private String title;

    /**
     * A missing extra leaves url or title null.
     */
    private void loadIntentExtras(){
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
    }

    /**
     * Builds an explicit intent; the "url" and "title" extra keys must match the ones
     * loadIntentExtras reads.
     */
    public static void start(Context context, String url, String title){
        Intent intent = new Intent(context, TogecaoWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        KeyBoardUtil.hideKeyboard(this);
    }

    // Always shows the title passed in the intent
    @Override
    protected void setTitleBarTitle(String title){
        super.setTitleBarTitle(this.title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before super.onCreate so the fields are filled during the base class setup.
        loadIntentExtras();
        super.onCreate(savedInstanceState);
        setTitleBarTitle(title);
        mTitleBar.getLeftImageView().setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Reports the tap to the FT tracking SDK before handling it.
                FTAutoTrack.trackViewOnClick(getClass(),v);
                // Goes back one page while the web view has history, otherwise finishes the
                // activity.
                if(mWebView != null && mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    finish();
                }
            }
        });
    }

    @Override
    protected String getTargetUrl() {
        return url;
    }

    @Override
    protected String getStatisticTag() {
        // Fixed tag string handed to the base class for statistics.
        return "TitleWebActivity";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

}
