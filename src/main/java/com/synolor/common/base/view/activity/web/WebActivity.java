/*
 * Web screen that loads the URL it was started with, which start passes in the intent extra "url".
 */
package com.synolor.common.base.view.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class WebActivity extends CommonWebViewActivity {

    private String targetUrl;

    /**
     * callNative uses this for the NewWeb and CurriculumDetail actions, passing the URL from the
     * page.
     */
    public static void start(Context context, String targetUrl) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", targetUrl);
        context.startActivity(intent);
    }


    @Override
    protected String getTargetUrl() {
        return targetUrl;
    }

    @Override
    protected String getStatisticTag() {
        return "WebActivity";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the URL is set before the superclass runs its creation
        // steps.
        targetUrl = getIntent().getStringExtra("url");
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
