/*
 * Reads a share command from the clipboard, Base64-decodes it when it looks encoded, and routes it
 * either to a decoder picked by the host of an xjyxh URI or to a server lookup of course-share
 * info. Each result is acted on at once unless the top activity is the splash page or no activity
 * exists. In those cases the fields of this object record a pending jump, dialog or error message,
 * and commandJump replays it later. When a decoder needs login and nobody is logged in, the
 * command is parked in mCliperCommand until reDecode retries or discards it. clearData empties the
 * clipboard and resets the shared state once a command has been handled.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.login.LoginActivity
import com.synolor.common.network.bean.request.chooseCourse.ShareInfoParams
import com.synolor.common.network.bean.response.chooseCourse.ChooseCourseShareInfo
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.sharedPreferences.login.ConfigPreferences
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.util.KLog
import com.synolor.common.util.XToast
import com.synolor.framework.BaseApplication
import com.synolor.framework.base.view.activity.ActivityManager
import com.synolor.framework.util.Base64Util
import com.synolor.framework.util.ClipboardUtil
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder.AgoraLiveSchemeHelper
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder.HomeSchemeHelper
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder.ISchemeHelper
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder.MissionSchemeHelper
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder.ReportSchemeHelper
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder.RewardExchangeSchemeHelper
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder.SatisfiedSchemeHelper
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder.StudiousDetailSchemeHelper
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity.BaseSchemeEntity
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.view.ReceiveCommandActivity
import com.synolor.xinghuoxue.splash.SplashActivity

/**
 *描述 接收口令命令工具
 */
@SuppressLint("CheckResult")
object ReceiveCommandHelper {
    const val TAG = "ReceiveCommandHelper"


    /**
     * Decoder for the current xjyxh command. It is shared by decodeXjyxhScheme, the listener
     * callbacks and commandJump, and clearData detaches its listener and drops it.
     */
    private var schemeHelper: ISchemeHelper? = null
    /** 是否延时展示选课分享弹窗 */
    var mDelayShowChooseCourseShareDialog = false
    /** 选课分享信息 */
    var mChooseCoureseResponse: ChooseCourseShareInfo? = null
    /** 是否延时跳转,需要等界面栈不在闪屏页才跳转 */
    var mDelayJump = false
    /** 延时出现失败提示 */
    var mDelayShowErrorMsg: String? = null
    /** Schem训令解析的监听器 */
    private val mSchemeDecoderListener = object : ISchemeHelper.DecoderListener {
        // clearData(false) keeps mDelayShowErrorMsg, so a message stored here or earlier still
        // reaches commandJump. A null or empty message produces no toast.
        override fun onFailed(errorMsg: String?) {
            KLog.w(TAG, "跳转失败")
            clearData(false)
            // With no activity alive, the splash page is launched from the application context and
            // the message is kept for commandJump.
            if (ActivityManager.mTopActivity == null) {
                KLog.i(TAG, "延迟出现失败提示:Activity栈为空")
                SplashActivity.start(BaseApplication.getApplication())
                mDelayShowErrorMsg = errorMsg
                return
            }
            if (!errorMsg.isNullOrEmpty()) {
                if (ActivityManager.mTopActivity is SplashActivity) {
                    KLog.i(TAG, "延迟出现失败提示:当前在闪屏页")
                    mDelayShowErrorMsg = errorMsg
                } else {
                    XToast.show(BaseApplication.getApplication(), errorMsg, null)
                }


            }
        }

        // Runs only while schemeHelper is still set, so a result that arrives after clearData has
        // dropped the helper does nothing.
        override fun onSuccessed(baseSchemeEntity: BaseSchemeEntity) {
            KLog.w(TAG, "解析成功")
            schemeHelper?.apply {
                val topActivity = ActivityManager.mTopActivity ?: BaseApplication.getApplication()
                // If login is required, the login page opens unless splash or login is already on
                // top. In both cases nothing jumps and no state is cleared.
                if (this.needLogin() && !AccountManager.getInstance().hasUserLogined()) {
                    //已在登录页或闪屏页时不再跳转
                    if (!(ActivityManager.mTopActivity is SplashActivity
                            || ActivityManager.mTopActivity is LoginActivity)) {
                        KLog.d(TAG, "延迟跳转:未登录,先跳转登录页")
                        LoginActivity.start(ActivityManager.mTopActivity, "学习")
                        return
                    }
                } else {
                    // mDelayJump tells commandJump to perform the jump once the app has started
                    // again through the splash page.
                    if (ActivityManager.mTopActivity == null) {
                        KLog.w(TAG, "延迟跳转:当前Activity栈为空")
                        SplashActivity.start(topActivity)
                        mDelayJump = true
                        return
                    }
                    if (ActivityManager.mTopActivity is SplashActivity) {
                        KLog.w(TAG, "延迟跳转:当前在闪屏页")
                        mDelayJump = true
                        return
                    }
                    KLog.i(TAG, "开始跳转")
                    //跳转登录或者其他界面
                    GrowingIOSource.SOURCE = "微信"
                    GrowingIOSource.setSourceSubject("", baseSchemeEntity.mSubjectName)
                    // The boolean from jump decides whether a pending error message is also
                    // discarded.
                    clearData(this.jump(topActivity))
                }

            }
        }

    }

    /**
     * 口令是xjyxh口令，解析
     */
    private fun decodeXjyxhScheme(scheme: String) {
        KLog.i(TAG, "shceme为:$scheme")
        val uri = Uri.parse(scheme.trim())
        // decode sends any text containing xjyxh here, so text whose URI scheme is different is
        // silently ignored.
        if (TextUtils.equals(uri.scheme, "xjyxh")) {
            val host = uri.authority
            KLog.i(TAG, "Host=$host")
            // Each known host maps to one decoder type. An unknown host only logs a warning.
            when (host) {
                "tkkhlx", "tkkhlxpg", "khlx", "kqyx"
                -> schemeHelper = MissionSchemeHelper()
                "myd"
                -> schemeHelper = SatisfiedSchemeHelper()

            //报告页
                "bjbg", "jcbg", "ktfk"
                -> schemeHelper = ReportSchemeHelper()
            //首页
                "home"
                -> schemeHelper = HomeSchemeHelper()
            //兑换中心
                "jfdh"
                -> schemeHelper = RewardExchangeSchemeHelper()
                //直播小班课
                "lsxbk"
                ->schemeHelper = AgoraLiveSchemeHelper()
                "studious_detail" -> schemeHelper =
                        StudiousDetailSchemeHelper()
                else -> KLog.w(TAG, "不兼容链接,忽略")
            }
            schemeHelper?.apply {
                this.setListener(mSchemeDecoderListener)
                // Login is checked before decoding. The raw command is saved so reDecode can run
                // it again after login.
                if (this.needLogin() && !AccountManager.getInstance().hasUserLogined()) {
                    mCliperCommand = scheme
                    KLog.d(TAG, "延迟解析:未登录,先跳转登录页")
                    val topActivity = ActivityManager.mTopActivity
                    if (topActivity!=null&&(topActivity is SplashActivity
                                    || topActivity is LoginActivity)) {
                        //如果已在登录页不再跳转
                    } else {
                        LoginActivity.start(topActivity?: BaseApplication.getApplication(), "学习")
                    }
                    return
                }
                decode(scheme)
            }
        }
    }


    /**
     * 解析选课分享口令
     */
    private fun decodeChooseCourseCommand(command: String) {
        // Sends the plain command to the server. Both outcomes arrive through the BaseSubscriber
        // callbacks below.
        KRetrofit.subscriber(
                KRetrofit.getInstance().newXiaoHttpsService.chooseCourseApi.getShardInfo(
                        ShareInfoParams(command)
                ), object : BaseSubscriber<ChooseCourseShareInfo>() {
            override fun onSuccess(response: ChooseCourseShareInfo?) {
                response?.apply {
                    // An invalid command is only logged: clearData is not called, so the clipboard
                    // text remains.
                    if (!response.isValid) {
                        KLog.i(TAG, "口令无效")
                        return
                    }
                    // On the splash page the response is stored and flagged, and commandJump shows
                    // it later.
                    if (ActivityManager.mTopActivity is SplashActivity) {
                        mDelayShowChooseCourseShareDialog = true
                        mChooseCoureseResponse = response
                    } else {
                        showChooseCourseShareInfo(ActivityManager.mTopActivity, this)
                    }
                }
            }

            override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?,
                                  hasShowToast: Boolean) {
                KLog.i(TAG, "获取分享信息失败: " + errTipsMsg)
                // true also clears any pending error message.
                clearData(true)
            }
        })
    }

    /**
     * 显示选课分享信息界面
     */
    fun showChooseCourseShareInfo(context: Context, response: ChooseCourseShareInfo?) {
        // Shows nothing and clears nothing when the course tab is disabled or there is no
        // response.
        if (!ConfigPreferences.isShowChoseCourseTab() || response==null){
            return
        }
        ReceiveCommandActivity.start(context, response)
        clearData(true)
    }


    /**
     * 检测剪贴板是否有口令
     */
    fun checkClipBoard() {
        // Only the first clipboard entry is passed to decode.
        ClipboardUtil.pasteText(BaseApplication.getApplication(),
                object : ClipboardUtil.ClipboardUtilListener {
                    override fun onPasteTextGetted(clipDatas: ArrayList<String>) {
                        KLog.d(TAG, "currentThread=" + Thread.currentThread().name)
                        KLog.d(TAG, "剪贴板内容 + " + clipDatas.toList().toString())
                        if (clipDatas.isNotEmpty()) {
                            val command = clipDatas[0]
                            decode(command)
                        } else {
                            KLog.i(TAG, "剪贴板为空")
                        }
                    }
                })
    }
    /**
     * finished=true also drops the pending error message. false keeps it so commandJump can still
     * show it. mDelayShowChooseCourseShareDialog is not reset here.
     */
    fun clearData(finished: Boolean) {
        ClipboardUtil.clearClipboard(BaseApplication.getApplication())
        schemeHelper?.setListener(null)
        schemeHelper = null
        mChooseCoureseResponse = null
        mDelayJump = false
        mCliperCommand = ""
        if (finished) {
            mDelayShowErrorMsg = null
        }
    }

    /**
     * 口令跳转
     */
    fun commandJump(context: Context) {
        // Each call replays at most one pending action: a jump first, then the course dialog,
        // otherwise a stored error toast. The source is set before the branch, and the last branch
        // resets it.
        GrowingIOSource.SOURCE = "微信"
        GrowingIOSource.setSourceSubject("", schemeHelper?.getSubjectName() ?: "")
        if (mDelayJump) {
            // With no helper the comparison is false, so clearData(false) runs and any error
            // message is kept.
            clearData(schemeHelper?.jump(context) == true)
        } else if (mDelayShowChooseCourseShareDialog) {
            // The flag is reset before showing, so a second call does not show the dialog again.
            mDelayShowChooseCourseShareDialog = false
            showChooseCourseShareInfo(context, mChooseCoureseResponse)
        } else {
            GrowingIOSource.SOURCE = ""
            GrowingIOSource.setSourceSubject("", "")
            if (!mDelayShowErrorMsg.isNullOrEmpty()) {
                XToast.show(BaseApplication.getApplication(), mDelayShowErrorMsg, null)
            }
            mDelayShowErrorMsg = null
        }

    }

    /**
     * 解析口令
     */
    fun decode(command: String?) {
        // Null and empty input are ignored, which also makes reDecode a no-op when no command is
        // parked.
        if (command.isNullOrEmpty()) {
            return
        }
        var decodeResult: String? = command
        // If decodeable Base64 decodes to null, the content becomes empty and goes to the course
        // branch as an empty command.
        if (Base64Util.isBase64(command)) {
            KLog.i(TAG, "原始编码内容为:" + command)
            decodeResult = Base64Util.decode64(command) ?: ""
        }
        val decodedContent: String = decodeResult ?: ""
        // A substring test rather than a prefix test, so surrounding text still reaches the URI
        // parser after trim.
        if (decodedContent.contains("xjyxh")) {
            decodeXjyxhScheme(decodedContent.trim()) //处理xjyxh的Scheme
        } else {
            KLog.i(TAG, "剪贴板内容归到选课口令")
            // Course commands are looked up only for logged-in users with the course tab enabled.
            // Otherwise they are dropped without clearing the clipboard.
            if (ConfigPreferences.isShowChoseCourseTab() && AccountManager.getInstance()
                            .hasUserLogined()) {
                decodeChooseCourseCommand(decodedContent) //选课商品码
            }
        }
    }

    /**
     * Command waiting for login. It is set in decodeXjyxhScheme and reset to empty by clearData.
     */
    var mCliperCommand : String = ""
    /**
     * 重新解析
     */
    fun reDecode() {
        // Once logged in, the parked command is decoded again from the start. If the login page
        // was left without logging in, everything is cleared, including the pending error message.
        if (AccountManager.getInstance().hasUserLogined()) {
            decode(mCliperCommand)
        } else {
            KLog.i(TAG, "用户未登录就退出登录页面,清除口令")
            clearData(true)
        }

    }

}
