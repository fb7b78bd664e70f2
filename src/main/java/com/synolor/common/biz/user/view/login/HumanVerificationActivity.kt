/*
 * Opens a captcha web page in a web view and hands its answer back to the caller. The page calls
 * redirect on the exposed JavaScript object. A sendCaptchaResult call moves to the UI thread,
 * stores the first data element under KEY_RESULT_DATA, sets RESULT_OK and finishes. start chooses
 * between a for-result launch and a new-task launch based on the context.
 */
package com.synolor.common.biz.user.view.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface

import com.synolor.common.base.view.activity.constant.RequestCode
import com.synolor.common.base.view.activity.web.CommonWebViewActivity
import com.synolor.common.network.constant.WebUrls
import com.synolor.common.util.KLog

import kotlin.jvm.JvmStatic

class HumanVerificationActivity : CommonWebViewActivity() {

    override fun hasFragment(): Boolean {
        return false
    }

    override fun isCutoutEnable(): Boolean {
        return true
    }

    override fun getTargetUrl(): String? {
        return captchaUrl
    }

    override fun getStatisticTag(): String? {
        return "HumanVerificationActivity"
    }

    override fun getJsInterface(): Any? {
        return VerificationJsInterface()
    }

    inner class VerificationJsInterface {
        /**
         * Only sendCaptchaResult acts; any other apiName is just logged, and an empty data array
         * throws at the index before the page closes.
         */
        @android.webkit.JavascriptInterface
        fun redirect(apiName: String, data: Array<String>) {
            KLog.d(statisticTag, "H5回调,方法名为:$apiName")
            if ("sendCaptchaResult" == apiName) {
                KLog.d(statisticTag, "成功获取验证码:" + data[0])
                // JavaScript bridge calls arrive off the main thread, so setResult and finish are
                // posted to the UI thread.
                runOnUiThread { finishWithData(data, this@HumanVerificationActivity) }
            }
        }

        private fun finishWithData(data: Array<String>?, activity: HumanVerificationActivity) {
            val intent = Intent()
            intent.putExtra(KEY_RESULT_DATA, data?.get(0))
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    companion object {

        const val KEY_RESULT_DATA = "data"
        /**
         * Built once, when the companion object is first used, from the base URL plus a fixed
         * path.
         */
        private val captchaUrl = WebUrls.getXiao100PDFUrl() + "app/nc-captcha"

        @JvmStatic
        fun start(context: Context?) {
            if (context == null) {
                return
            }
            val intent = Intent(context, HumanVerificationActivity::class.java)
            // Only an Activity can get a result back; other contexts need FLAG_ACTIVITY_NEW_TASK
            // to start an activity and receive no captcha answer.
            if (context is Activity) {
                // request code under which the captcha result comes back
                context.startActivityForResult(intent, RequestCode.CODE_HUMANVERIFICATION)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
