/*
 * A web view page for the user agreement that finishes when the Back key is pressed and shows no
 * fragment.
 */
package com.synolor.common.biz.user.view;

import android.view.KeyEvent;

import com.synolor.common.base.view.activity.web.CommonWebViewActivity2;

public class UserAgreementActivity extends CommonWebViewActivity2 {
    @Override
    protected String getStatisticTag() {
        return "UserAgreementActivity";
    }

    @Override
    protected String getTargetUrl() {
        return "https://agreement.example/user_protocol.html";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
