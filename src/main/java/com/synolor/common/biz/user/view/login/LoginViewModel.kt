/*
 * Runs three login flows for a view layer and reports each outcome through LiveData. Password
 * login checks the phone's status and then logs in. Captcha login checks the captcha and then logs
 * in. Both pass the returned XiaoUser to completeLogin, which picks a student, sets it as current,
 * loads its config, records the login in AccountManager and fetches a second token. The auth-code
 * flow submits a code, polls until it is confirmed, exchanges the key for tokens and loads the
 * student and its config. Each network callback is wrapped in suspendCancellableCoroutine, so
 * every flow reads as a straight sequence inside one main-thread scope that onCleared cancels.
 */
package com.synolor.common.biz.user.view.login

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.request.auth.CaptchaCheckParams
import com.synolor.common.network.bean.request.auth.LoginParams
import com.synolor.common.network.bean.request.auth.SetStudentParams
import com.synolor.common.network.bean.response.common.EmptyEntity
import com.synolor.common.network.bean.response.gf.AuthCodeLoginResp
import com.synolor.common.network.bean.response.gf.GfUserResp
import com.synolor.common.network.bean.response.gf.SubmitAuthCodeResp
import com.synolor.common.network.bean.response.user.PhoneStatus
import com.synolor.common.network.bean.response.user.Student
import com.synolor.common.network.bean.response.user.StudentConfig
import com.synolor.common.network.bean.response.user.Token
import com.synolor.common.network.bean.response.user.XiaoUser
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.util.CommonUtils
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.framework.BaseApplication

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class LoginViewModel : BaseViewModel() {

    /**
     * Runs on Dispatchers.Main, so the LiveData value assignments in each launch happen on the
     * main thread, as setValue requires. The SupervisorJob keeps one failed launch from cancelling
     * the others, and onCleared cancels the whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    // 账号/验证码登录回调
    /* ERROR_CODE
    *   0      登录成功
    *   -10001 获取手机状态异常
    *   -10002 有学生无密码
    *   -10003 无学生无密码
    *   -10004 登录失败
    *   -10005 没有学生，要去创建
    *   -10006 多个学生同时没有上次登录的学生
    *   -10007 设置当前学生失败
    *   -10008 完善资料后才算登录成功
    *   -10009 请求异常，按异常信息提示
    *   */
    //  Pair<Pair<ERROR_CODE, 提示文字>, Pair<Pair<Student, phone:登录时>, Pair<xiaoUser此次登录信息, token:设置当前学生后返回>>>

    val accountVerificationLiveData = MutableLiveData<Pair<Pair<Int,String?>,Pair<Pair<Student?, String?>, Pair<XiaoUser?, String?>>>>()

    /** 根据手机号拉取手机状态然后进行登录 */
    fun startAccountLogin(phoneNum: String, password: String) {
        // Each call starts a new coroutine. Overlapping calls run side by side, and whichever
        // finishes last sets the final LiveData value.
        scope.launch {
            try {
                // A failed request throws here and lands in the catch below as -10009. Only a
                // successful response with no body gives null.
                val phoneStatus = getPhoneStatus(phoneNum)
                // Only accounts with a password go on to loginByPwd. Without one, the code is
                // -10002 or -10003 depending on isHasStudent, and the phone number is still
                // returned so the view can reuse it.
                if (phoneStatus == null){
                    accountVerificationLiveData.value = Pair<Int, String?>(-10001, "手机号状态获取异常") to (Pair(null, phoneNum) to Pair(null, null))
                    return@launch
                }else if (!phoneStatus.isHasPassword && phoneStatus.isHasStudent){
                    accountVerificationLiveData.value = Pair<Int, String?>(-10002, "有学生无密码") to (Pair(null, phoneNum) to Pair(null, null))
                    return@launch
                }else if (!phoneStatus.isHasPassword && !phoneStatus.isHasStudent){
                    accountVerificationLiveData.value = Pair<Int, String?>(-10003, "无学生无密码") to (Pair(null, phoneNum) to Pair(null, null))
                    return@launch
                }
                // A null XiaoUser is not thrown here. completeLogin turns it into -10004.
                val xiaoUser = loginByPwd(phoneNum, password)
                val result = completeLogin(phoneNum, xiaoUser)
                accountVerificationLiveData.value = result
            }catch (e: Exception){
                // Any exception from the requests is reported as -10009 with the exception
                // message, which the helpers build as "message: code". This includes an exception
                // from getGfTokenFromHttps after AccountManager.userLogin has already run.
                accountVerificationLiveData.value = Pair<Int, String?>(-10009, e.message ?: "请求错误") to (Pair(null, phoneNum) to Pair(null, null))
                return@launch
            }
        }
    }

    /**
     * Gives the same result shape as startAccountLogin but skips the phone-status check. A
     * rejected captcha throws from checkCaptcha and is reported as -10009 without calling
     * loginByCaptcha.
     */
    fun startVerificationCodeLogin(phoneNum: String, captcha: String) {
        scope.launch {
            try {
                checkCaptcha(phoneNum, captcha)
                val xiaoUser = loginByCaptcha(phoneNum, captcha)
                val result = completeLogin(phoneNum, xiaoUser)
                accountVerificationLiveData.value = result
            }catch (e: Exception){
                accountVerificationLiveData.value = Pair<Int, String?>(-10009, e.message ?: "请求错误") to (Pair(null, phoneNum) to Pair(null, null))
                return@launch
            }
        }
    }
    /**
     * 返回xiaoUser处理后的最终结果
     * @return Pair<Pair<ERROR_CODE, 提示文字>, Pair<Pair<Student, phoneNum>, Pair<xiaoUser, token(设置当前学生后返回)>>>
     *
     * 未取到xiaoUser、没有学生、多个学生同时没有上次登录的学生、设置当前学生失败等异常
     * 没有设置资料的提醒
     * 正常进入
     */
    private suspend fun completeLogin(phoneNum: String, xiaoUser: XiaoUser?) : Pair<Pair<Int,String?>,Pair<Pair<Student?, String?>, Pair<XiaoUser?, String?>>>{
        // Outcomes are returned as codes, not thrown. Only the requests inside throw, and their
        // exceptions propagate to the caller's catch.
        if (xiaoUser == null) return Pair(-10004,"登录失败 xiaoUser is null") to (Pair(null, phoneNum) to Pair(null,null))
        if (xiaoUser.isNullStudent) return Pair(-10005,"没有学生，要去创建") to (Pair(null, phoneNum) to Pair(xiaoUser,null))
        // A negative index means there is no single studying student. In that case the student
        // remembered from the last login must be found in the list.
        val onlyOneStudyingStudentIndex = Student.isOnlyOneStudyingStudent(xiaoUser.studentList)// 只有一个学生在学习中时为其下标
        val lasStudentId = LoginPreferences.getLasStudentId(BaseApplication.getApplication())
        val findResult = xiaoUser.studentList?.find { it.id == lasStudentId } // 有学生，原本上次登录的学生
        // For example, two studying students and a saved id that is not in the list give -10006.
        // The same list with a saved id matching one student proceeds with that student.
        if ( onlyOneStudyingStudentIndex < 0 && (TextUtils.isEmpty(lasStudentId) || findResult == null)){ // 说明有多个学生同时没有上次登录的学生
            return Pair(-10006,"多个学生同时没有上次登录的学生") to (Pair(null, phoneNum) to Pair(xiaoUser,null))
        }
        // The single studying student wins over the saved one. When the index is negative, the
        // check above guarantees findResult is not null.
        var toSetStudent = if(onlyOneStudyingStudentIndex >= 0) xiaoUser.studentList[onlyOneStudyingStudentIndex] else findResult // 上次登录的学生不是空的，或者在学习中的只有1个
        // setCurrentStudent throws on a failed request. Only a successful response with no Token
        // body returns null and reaches -10007.
        val setStudentToken = setCurrentStudent(xiaoUser.token, toSetStudent?.id ?: "")
        if (setStudentToken == null) { // 设置当前学生失败
            return Pair(-10007, "设置当前学生失败 token is null") to (Pair(toSetStudent, phoneNum) to Pair(
                xiaoUser,
                null
            ))
        }
        // Only an explicit false stops here. The token is still returned so the view can finish
        // the profile with it.
        if (toSetStudent?.isImportantInfoOk == false){ // 资料存在无法通过时的提醒
            return Pair(-10008, "完善资料后才算登录成功") to (Pair(toSetStudent, phoneNum) to Pair(
                xiaoUser,
                setStudentToken.token
            ))
        }
        // getStudentConfig never throws on a failed response, so a missing config still lets the
        // login complete, with null passed on.
        val studentConfig = getStudentConfig(setStudentToken.token) // 获取学生配置
        // AccountManager is updated before the extra token is fetched. If getGfTokenFromHttps then
        // throws, the login is already recorded while the caller reports -10009.
        AccountManager.userLogin(phoneNum, setStudentToken.token, toSetStudent, studentConfig)
        // The returned token is discarded here, because getGfTokenFromHttps stores the tokens in
        // LoginPreferences itself.
        getGfTokenFromHttps(setStudentToken.token) // 获取广分token
        return Pair(0,"登录成功") to (Pair(toSetStudent, phoneNum) to Pair(xiaoUser, setStudentToken.token))
    }

    //////////////////////////////////// 仅接口请求的方法 ///////////////////////////////////
    // 根据手机号拉取手机状态
    private suspend fun getPhoneStatus(phoneNum: String): PhoneStatus? = suspendCancellableCoroutine {
        // A failed response resumes with an exception, so startAccountLogin reports it as -10009.
        // A successful empty body resumes with null, which is reported as -10001.
        val baseSubscriberNew: BaseNewSubscriber<PhoneStatus> = object : BaseNewSubscriber<PhoneStatus>() {
            override fun onNewFailed(errCode: Int, msg: String, data: PhoneStatus?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$msg: $errCode"))
            }
            override fun onNewSuccess(data: PhoneStatus?) {
                it.resumeWith(Result.success(data))
            }
        }
        val subscriber = KRetrofit.subscriberNew(KRetrofit.getInstance().newXiaoHttpsService.authApi.getPhoneStatus(phoneNum) , baseSubscriberNew)
        // Registers the subscription with the base view model. The coroutine stays suspended until
        // one of the callbacks above resumes it.
        addRetrofitSubscriber(subscriber)
    }

    /** 获取学生配置，需要token */
    private suspend fun getStudentConfig(token: String): StudentConfig? = suspendCancellableCoroutine {
        // Both callbacks resume with success, so a failed response never throws here. On failure
        // it passes along whatever data came back, possibly null.
        val baseSubscriberNew: BaseNewSubscriber<StudentConfig> = object : BaseNewSubscriber<StudentConfig>() {
            override fun onNewFailed(errCode: Int, msg: String, data: StudentConfig?, hasShowToast: Boolean) {
                it.resumeWith(Result.success(data)) // 失败时不抛异常
            }
            override fun onNewSuccess(data: StudentConfig?) {
                it.resumeWith(Result.success(data))
            }
        }
        val subscriber = KRetrofit.subscriber(KRetrofit.getInstance().newXiaoHttpsService.configApi.getStudentConfig(token) , baseSubscriberNew)
        addRetrofitSubscriber(subscriber)
    }

    /** 从xiaoToken获取当前学生的用户信息 */
    private suspend fun getStudentInfo(getAppTokenResult: AuthCodeLoginResp): AuthCodeLoginResp = suspendCancellableCoroutine {
        // Writes the fetched student into the passed AuthCodeLoginResp and returns that same
        // object, so the caller gets token and student in one value. A null student counts as
        // failure.
        val baseSubscriber: BaseSubscriber<Student?> = object : BaseSubscriber<Student?>() {
            override fun onSuccess(student: Student?) {
                if (student != null) {
                    getAppTokenResult.student = student
                    it.resumeWith(Result.success(getAppTokenResult))
                } else {
                    it.resumeWithException(Exception("data == null"))
                }
            }
            override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$errTipsMsg: $errCode"))
            }
        }
        val subscriber = KRetrofit.getInstance().newXiaoHttpsService.studentApi.getCurrentStudentInfo(getAppTokenResult.token).let { KRetrofit.subscriber(it, baseSubscriber) }
        addRetrofitSubscriber(subscriber)
    }

    /** 设置当前学生 */
    private suspend fun setCurrentStudent(token: String, studentId: String): Token? = suspendCancellableCoroutine {
        // studentId is the empty string when completeLogin passes a null student.
        val param = SetStudentParams(studentId)
        val baseSubscriber: BaseSubscriber<Token?> = object : BaseSubscriber<Token?>() {
            override fun onSuccess(response: Token?) {
                it.resumeWith(Result.success(response))
            }
            override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$errTipsMsg: $errCode"))
            }
        }
        val subscriber = KRetrofit.subscriber(KRetrofit.getInstance().xiaoHttpService.authApi.setCurrentStudent(token, param), baseSubscriber)
        addRetrofitSubscriber(subscriber)
    }

    /** 获取广分token */
    private suspend fun getGfTokenFromHttps(loginToken:String): String = suspendCancellableCoroutine {
        // Tokens are saved to LoginPreferences before resuming, so they are stored whenever this
        // returns normally. A null bean or null accessToken counts as failure.
        val baseSubscriber: BaseSubscriber<GfUserResp?> = object : BaseSubscriber<GfUserResp?>() {
            override fun onSuccess(bean: GfUserResp?) {
                if (bean == null || bean.accessToken == null) {
                    it.resumeWithException(Exception("广分token获取失败"))
                } else {
                    LoginPreferences.setGfToken(BaseApplication.getApplication(), bean.accessToken, bean.refreshToken)
                    it.resumeWith(Result.success(bean.accessToken))
                }
            }
            override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$errTipsMsg: $errCode"))
            }
        }
        // The login token is appended to a fixed prefix in the second argument. The other two
        // arguments are fixed strings.
        val subscriber = KRetrofit.getInstance().gfXiaoHttpsService.useApi.getGfToken("mobile", "XSpark@$loginToken" ,"server").let { KRetrofit.subscriber(it, baseSubscriber) }
        addRetrofitSubscriber(subscriber)
    }


    /** 根据手机号和验证码登录 */
    private suspend fun loginByCaptcha(phoneNum: String, captcha: String): XiaoUser? = suspendCancellableCoroutine {
        val baseSubscriber: BaseSubscriber<XiaoUser?> = object : BaseSubscriber<XiaoUser?>() {
            override fun onSuccess(xiaoUser: XiaoUser?) {
                it.resumeWith(Result.success(xiaoUser))
            }
            override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$errTipsMsg: $errCode"))
            }
        }
        // The captcha goes in the second slot and the password stays null. loginByPwd calls the
        // same endpoint with the third slot filled instead.
        val param = LoginParams(phoneNum, captcha, null, null)
        val subscriber = KRetrofit.subscriber(KRetrofit.getInstance().xiaoHttpService.authApi.login(param), baseSubscriber)
        addRetrofitSubscriber(subscriber)
    }

    /** 根据手机号和密码登录 */
    private suspend fun loginByPwd(phoneNum: String, password: String): XiaoUser? = suspendCancellableCoroutine {
        val baseSubscriber: BaseSubscriber<XiaoUser?> = object : BaseSubscriber<XiaoUser?>() {
            override fun onSuccess(response: XiaoUser?) {
                it.resumeWith(Result.success(response))
            }
            override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$errTipsMsg: $errCode"))
            }
        }
        val param = LoginParams(phoneNum, null, password, null)
        val subscriber = KRetrofit.subscriber(KRetrofit.getInstance().xiaoHttpService.authApi.login(param), baseSubscriber)
        addRetrofitSubscriber(subscriber)
    }

    // 校验验证码，在验证码登录之前调用
    private suspend fun checkCaptcha(phoneNum: String, captcha: String): EmptyEntity? = suspendCancellableCoroutine {
        // Resolves with a possibly null EmptyEntity. The caller only relies on it not throwing.
        val param = CaptchaCheckParams(phoneNum, captcha)
        val baseSubscriber: BaseSubscriber<EmptyEntity?> = object : BaseSubscriber<EmptyEntity?>() {
            override fun onSuccess(response: EmptyEntity?) {
                it.resumeWith(Result.success(response))
            }
            override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$errTipsMsg: $errCode"))
            }
        }
        val subscriber = KRetrofit.subscriber(KRetrofit.getInstance().xiaoHttpService.authApi.checkCaptcha(param), baseSubscriber)
        addRetrofitSubscriber(subscriber)
    }

    //////////////////////////////////////////// 认证码登录 ////////////////////////////////////////////

    // 认证码登录结果回调：Pair<AuthCodeLoginResp, 错误信息>
    val authCodeLiveData = MutableLiveData<Pair<AuthCodeLoginResp?, String?>>()

    /** 提交认证码，轮询确认后获取token、学生信息和学生配置 */
    fun startAuthFlow(authCode:String) {
        // Each step needs the previous one's result. The key from submitAuthCode drives polling,
        // the token exchange and getAppToken. The token inside the getAppToken result is then used
        // for the student and config requests.
        scope.launch {
            try {
                val result = submitAuthCode(authCode)
                val key = result.getKey()
                // Waits 3000 ms before every poll, so the first check comes three seconds after
                // submission. The loop has no retry limit; it ends only on confirmation, an
                // exception, or cancellation of the scope.
                pollAuthCodeUntilConfirmed(key,3000)
                val gfUserRespUser = getGfToken(key)
                // Only the access token, with a "Bearer " prefix, is sent to getAppToken. The
                // refresh token is kept for saving below.
                val gfToken = "Bearer ${gfUserRespUser.accessToken}"
                val aResult = getAppToken(gfToken,key)
                val getAppTokenResult = getStudentInfo(aResult)
                val studentConfig = getStudentConfig(getAppTokenResult.token)
                getAppTokenResult.studentConfig = studentConfig
                // Tokens are stored only after every request in the flow has succeeded, so this
                // flow writes nothing to LoginPreferences if it fails midway.
                LoginPreferences.setGfToken(BaseApplication.getApplication(), gfUserRespUser.accessToken, gfUserRespUser.refreshToken)
                // Success posts an empty error string and failure posts a null result. Observers
                // should therefore test the first element rather than the message.
                authCodeLiveData.value = getAppTokenResult to ""
            }catch (e: Exception){
                authCodeLiveData.value = null to (e.message ?: "请求错误")
            }
        }
    }

    /**
     * The code is passed through CommonUtils.encryptBase64 before sending. A null body is treated
     * as failure, so the caller always gets an object to take the key from.
     */
    private suspend fun submitAuthCode(authCode:String): SubmitAuthCodeResp = suspendCancellableCoroutine {
        val useApi = KRetrofitGf.getInstance().gfXiaoHttpsService.useApi
        val encrypted = CommonUtils.encryptBase64(authCode)
        val baseSubscriber: BaseGfSubscriber<SubmitAuthCodeResp?> = object : BaseGfSubscriber<SubmitAuthCodeResp?>() {
            override fun onNewFailed(errCode: Int, msg: String, data: SubmitAuthCodeResp?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$msg: $errCode"))
            }
            override fun onNewSuccess(data: SubmitAuthCodeResp?) {
                if (data != null) {
                    it.resumeWith(Result.success(data))
                } else {
                    it.resumeWithException(Exception("data == null"))
                }
            }
        }
        val subscriber = KRetrofitGf.subscriber(useApi.submitAuthCode(encrypted), baseSubscriber)
        addRetrofitSubscriber(subscriber)
    }

    /**
     * Sends one poll request. A response that is not yet confirmed still resumes successfully and
     * goes back to the loop for another wait.
     */
    private suspend fun pollAuthCode(key:String): SubmitAuthCodeResp = suspendCancellableCoroutine {
        val useApi = KRetrofitGf.getInstance().gfXiaoHttpsService.useApi
        val baseSubscriber: BaseGfSubscriber<SubmitAuthCodeResp?> = object : BaseGfSubscriber<SubmitAuthCodeResp?>() {
            override fun onNewFailed(errCode: Int, msg: String, data: SubmitAuthCodeResp?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$msg: $errCode"))
            }
            override fun onNewSuccess(data: SubmitAuthCodeResp?) {
                if (data != null) {
                    it.resumeWith(Result.success(data))
                } else {
                    it.resumeWithException(Exception("data == null"))
                }
            }
        }
        val subscriber = KRetrofitGf.subscriber(useApi.pollAuthCode(key), baseSubscriber)
        addRetrofitSubscriber(subscriber)
    }

    /**
     * delay is cancellable, so cancelling the scope in onCleared ends this loop even while it is
     * waiting.
     */
    private suspend fun pollAuthCodeUntilConfirmed(key: String, interval: Long): SubmitAuthCodeResp {
        while (true) {
            delay(interval)
            val response = pollAuthCode(key)
            if (response.isConfirm) {
                return response
            }
        }
    }

    /**
     * The key is appended to a fixed prefix in the second argument of the same endpoint that
     * getGfTokenFromHttps calls with a login token. A null body counts as failure.
     */
    private suspend fun getGfToken(key:String): GfUserResp = suspendCancellableCoroutine {
        val baseSubscriber: BaseSubscriber<GfUserResp?> = object : BaseSubscriber<GfUserResp?>() {
            override fun onSuccess(bean: GfUserResp?) {
                if (bean != null) {
                    it.resumeWith(Result.success(bean))
                } else {
                    it.resumeWithException(Exception("data == null"))
                }
            }
            override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$errTipsMsg: $errCode"))
            }
        }
        val subscriber = KRetrofit.getInstance().gfXiaoHttpsService.useApi.getGfToken("mobile", "XhAppAuthCode@$key" ,"server").let { KRetrofit.subscriber(it, baseSubscriber) }
        addRetrofitSubscriber(subscriber)
    }

    /** 获取token */
    private suspend fun getAppToken(gfToken:String, key:String): AuthCodeLoginResp = suspendCancellableCoroutine {
        // A null body counts as failure, so startAuthFlow always receives an object whose token it
        // can pass on.
        val baseSubscriber: BaseGfSubscriber<AuthCodeLoginResp?> = object : BaseGfSubscriber<AuthCodeLoginResp?>() {
            override fun onNewFailed(errCode: Int, msg: String, data: AuthCodeLoginResp?, hasShowToast: Boolean) {
                it.resumeWithException(Exception("$msg: $errCode"))
            }
            override fun onNewSuccess(data: AuthCodeLoginResp?) {
                if (data != null) {
                    it.resumeWith(Result.success(data))
                } else {
                    it.resumeWithException(Exception("data == null"))
                }
            }
        }
        val subscriber = KRetrofitGf.subscriber(KRetrofitGf.getInstance().gfXiaoHttpsService.useApi.getAppToken(gfToken,key), baseSubscriber)
        addRetrofitSubscriber(subscriber)
    }


    /**
     * Cancelling the scope stops any running flow, including an unfinished polling loop, so no
     * cancelled flow goes on to set a LiveData value.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

}
