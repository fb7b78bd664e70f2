/*
 * Loads a card by its code for the UI. getPointCard launches a main-thread coroutine that first
 * awaits the points request and then the details request. Each request is a callback-based
 * subscriber wrapped as a suspending call. The result is posted as one pair to pointCardLiveData:
 * the details with empty text, or null with an error text. The coroutine scope lives until
 * onCleared cancels it.
 */
package com.synolor.xinghuoxue.viewModel

import androidx.lifecycle.MutableLiveData

import com.synolor.common.network.bean.gf.CardDetailInfo
import com.synolor.common.network.bean.gf.GetCardPoint
import com.synolor.common.network.bean.gf.TotalStudentPointResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class CardViewModel : BaseViewModel() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later getPointCard calls
     * can still start.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * On success the first part holds the details and the second is empty; on failure the first is
     * null and the second holds the error text.
     */
    val pointCardLiveData: MutableLiveData<Pair<CardDetailInfo?, String>> = MutableLiveData()

    private suspend fun fetchCardInfo(code: String) = suspendCancellableCoroutine<CardDetailInfo?> { continuation ->
        val getCardPoint = GetCardPoint(code)
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.getCardInfoAPI(getCardPoint),
                object : BaseGfSubscriber<CardDetailInfo>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: CardDetailInfo?, hasShowToast: Boolean) {
                        // The error text is msg, a space, then the code: msg "fail" with errCode 3
                        // gives "fail 3", which getPointCard's catch posts.
                        continuation.resumeWithException(Exception(msg + " " + errCode))
                    }

                    override fun onNewSuccess(data: CardDetailInfo?) {
                        // A null success value is passed through, so the pair can hold null with
                        // empty text.
                        continuation.resume(data)
                    }
                }
            )
        )
    }

    private suspend fun fetchCardPoint(code: String) = suspendCancellableCoroutine<TotalStudentPointResp?> { continuation ->
        val getCardPoint = GetCardPoint(code)
        addRetrofitSubscriber(
            KRetrofitGf.subscriberGf(
                KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.getCardPointAPI(getCardPoint),
                object : BaseGfSubscriber<TotalStudentPointResp>() {
                    override fun onNewFailed(errCode: Int, msg: String, data: TotalStudentPointResp?, hasShowToast: Boolean) {
                        continuation.resumeWithException(Exception(msg + " " + errCode))
                    }

                    override fun onNewSuccess(data: TotalStudentPointResp?) {
                        continuation.resume(data)
                    }
                }
            )
        )
    }

    fun getPointCard(cardCodeId: String) {
        scope.launch {
            try {
                // The details request starts only after this one succeeds; if this one fails,
                // fetchCardInfo is never called.
                fetchCardPoint(cardCodeId)
                val cardInfo = fetchCardInfo(cardCodeId)
                pointCardLiveData.value = Pair(cardInfo, "")
            } catch (e: Exception) {
                // Rethrowing cancellation stops the coroutine instead of posting an error after
                // onCleared.
                if (e is CancellationException) throw e
                // This fallback text is used only when the exception has no message.
                pointCardLiveData.value = Pair(null, e.message ?: "请求错误")
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any fetch still suspended, so nothing is posted after the view model is cleared.
        scope.cancel()
    }

}
