/*
 * Shows a fixed web page in the shared web view base activity, with no fragment, and tags
 * statistics with the class name.
 */
package com.synolor.common.biz.user.view

import android.view.KeyEvent

import com.synolor.common.base.view.activity.web.CommonWebViewActivity2

class UserPrivacyActivity : CommonWebViewActivity2() {

    companion object {
        const val TAG = "UserPrivacyActivity"
    }

    override fun getTargetUrl(): String? {
        return "https://h5.example/xue_privacyPolicy.html"
    }

    override fun getStatisticTag(): String? {
        return TAG
    }

    override fun hasFragment(): Boolean {
        return false
    }

    /**
     * Back finishes the screen directly; false is returned for every key, so no key counts as
     * handled here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return false
    }

}
