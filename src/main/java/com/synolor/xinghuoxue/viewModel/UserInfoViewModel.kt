/*
 * Refreshes the logged-in student's data within a 4-second limit and reports the outcome as one of
 * the four companion strings in userInfoLiveData. refreshUserInfo runs on a main-thread scope that
 * onCleared cancels. getUserInfo turns the callback-based Retrofit subscriber into a suspend call.
 * A success resumes with the student, and a failure resumes with an exception that refreshUserInfo
 * maps to a status.
 */
package com.synolor.xinghuoxue.viewModel

import androidx.lifecycle.MutableLiveData

import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.response.user.Student
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.viewModel.BaseViewModel

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

/**
 * 用户信息ViewModel，处理用户登录状态
 */
class UserInfoViewModel : BaseViewModel() {

    companion object{
        const val REFRESH_TOKEN = "刷新token"
        const val REFRESH_USERINFO = "刷新信息"
        const val LOGIN = "重新登录"
        const val TIME_OUT = "超时"
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val userInfoLiveData = MutableLiveData<String>()

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    fun refreshUserInfo(){
        scope.launch {
            try {
                // A timeout throws TimeoutCancellationException, which is itself an Exception. Its
                // catch must stay before the general one, or timeouts would be reported as
                // REFRESH_TOKEN.
                withTimeout(4000){
                    if(AccountManager.getInstance().hasUserLogined()){
                        val student = getUserInfo()
                        if(student != null){
                            if(student.id.isNullOrEmpty()){
                                userInfoLiveData.value = LOGIN
                            }else{
                                // The stored account is updated only when the returned id matches
                                // the logged-in id, and a mismatch is skipped with no status
                                // change.
                                if(AccountManager.getInstance().loginStudentId == student.id){
                                    AccountManager.getInstance().updateCurrent(student)
                                }
                            }
                        }
                        userInfoLiveData.value = REFRESH_USERINFO
                    }else{
                        userInfoLiveData.value = REFRESH_USERINFO
                    }
                }
            }catch (timeOut:TimeoutCancellationException){
                userInfoLiveData.value = TIME_OUT
            }catch (ec:Exception){
                userInfoLiveData.value = REFRESH_TOKEN
            }
        }
    }

    private suspend fun getUserInfo(): Student? {
        return suspendCancellableCoroutine { continuation ->
            val kSubscriber = KRetrofit.subscriber(
                KRetrofit.getInstance().getNewXiaoHttpsService().studentApi.getCurrentStudentInfo(),
                object : BaseSubscriber<Student>() {
                    override fun onSuccess(data: Student?) {
                        continuation.resume(data)
                    }

                    override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast:Boolean) {
                        // The message and code are folded into one exception text, and
                        // refreshUserInfo turns it into REFRESH_TOKEN.
                        continuation.resumeWithException(Exception("$errTipsMsg: $errCode"))
                    }
                }
            )
            addRetrofitSubscriber(kSubscriber)
        }
    }
}
