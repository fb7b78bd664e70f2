/*
 * Sends the word follow-reading network requests and posts each outcome on a LiveData as a pair of
 * result and message. Each request method wraps a service call with KRetrofitGf.subscriberGf and
 * hands the subscriber to addRetrofitSubscriber. Success posts the data with an empty string, and
 * failure posts null with the server message. requestStopWordRead can chain a new start request
 * after a stop succeeds. paraseStsJson serves OosStsSubscriber by turning the encrypted credential
 * payload into an OssStsToken.
 */
package com.synolor.xinghuoxue.control.english.viewModel

import androidx.lifecycle.MutableLiveData

import com.synolor.common.network.bean.gf.EndSentenceReadResp
import com.synolor.common.network.bean.gf.StartFollowReadReq
import com.synolor.common.network.bean.gf.StartWordFollowReadResp
import com.synolor.common.network.bean.gf.StopWordFollowReadReq
import com.synolor.common.network.bean.response.gf.OssStsToken
import com.synolor.common.network.bean.response.gf.StudyWordReadReportResp
import com.synolor.common.network.bean.response.gf.StudyWordReportReq
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.util.CommonUtils
import com.synolor.common.viewModel.BaseViewModel

import kotlin.Pair

import org.json.JSONException
import org.json.JSONObject

class WordReadViewModel : BaseViewModel() {
    /**
     * Observers read the first value as the result and the second as an error text. Every success
     * branch here sets that text to an empty string.
     */
    val startWordReadLiveData= MutableLiveData<Pair<StartWordFollowReadResp?,String >>()
    val oosInfoLiveData= MutableLiveData<Pair<OssStsToken?,String >>()
    val requestStopWordReadLiveData= MutableLiveData<Pair<EndSentenceReadResp?,String >>()
    val wordReadResultRetailLiveData= MutableLiveData<Pair<StartWordFollowReadResp?,String >>()
    val wordReadCompleteInfolLiveData= MutableLiveData<Pair<StudyWordReadReportResp?,String >>()


    /**
     * 获取作业完成后的评语以及评分
     */
    fun getStudentWordReadCompleteInfo(miniClassCourseId:String){
        val req= StudyWordReportReq(miniClassCourseId)
        val subscriber= KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getStudentWordReadInfoAPI(req),
            object : BaseGfSubscriber<StudyWordReadReportResp>() {
                override fun onNewSuccess(data: StudyWordReadReportResp?) {
                    // Null data is passed on with an empty message, unlike the other requests.
                    // Observers can therefore see a null result with no error text.
                    wordReadCompleteInfolLiveData.value=data to ""
                }
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: StudyWordReadReportResp?,
                    hasShowToast: Boolean
                ) {
                    wordReadCompleteInfolLiveData.value=null to msg
                }
            })
        addRetrofitSubscriber(subscriber)
    }

    /**
     * 获取上次的评分信息
     */
    fun getWordReadDetail(recordId:String){
        val subscriber= KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.getWordReadDetailAPI(recordId),
            object : BaseGfSubscriber<StartWordFollowReadResp>() {
                override fun onNewSuccess(data: StartWordFollowReadResp?) {
                    // A success without a body is reported with its own message. So this LiveData
                    // never gets null paired with an empty string.
                    if(data!=null) {
                        wordReadResultRetailLiveData.value = data to ""
                    }else{
                        wordReadResultRetailLiveData.value = null to "返回数据为空"
                    }
                }
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: StartWordFollowReadResp?,
                    hasShowToast: Boolean
                ) {
                    wordReadResultRetailLiveData.value = null to msg
                }
            })
        addRetrofitSubscriber(subscriber)
    }


    /**
     * 解析上传oss需要的相关信息
     */
    fun paraseStsJson(encryption:String ): OssStsToken? {
        // The payload is decrypted before the try block. The plaintext must be JSON whose data
        // object holds all four string fields.
        val json=CommonUtils.decrypt(encryption)
        try {
            val jsonString=JSONObject(json)
            val data=jsonString.getJSONObject("data")
            // getString throws JSONException when a key is absent or null. So any missing field
            // makes the method return null rather than a partial token.
            val securityToken= data.getString("securityToken")
            val accessKeySecret=data.getString("accessKeySecret")
            val accessKeyId=data.getString("accessKeyId")
            val bucketName=data.getString("bucketName")
            // Arguments go in the order securityToken, accessKeySecret, accessKeyId, bucketName,
            // matching the constructor's parameter order.
            return OssStsToken(securityToken,accessKeySecret,accessKeyId,bucketName)
        }catch (e:JSONException){
            return  null
        }
    }

    /**
     * 请求逐字跟读 开始
     */
    fun requestStartWordRead(parmas:StartFollowReadReq){
        val subscriber= KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.requestStartWordFollowReadAPI(parmas),
            object : BaseGfSubscriber<StartWordFollowReadResp>() {
                override fun onNewSuccess(data: StartWordFollowReadResp?) {
                    if(data!=null) {
                        // Same null handling as getWordReadDetail: data is posted only when
                        // present.
                        startWordReadLiveData.value = data to ""
                    }else{
                        startWordReadLiveData.value = null to "返回数据为空"
                    }
                }
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: StartWordFollowReadResp?,
                    hasShowToast: Boolean
                ) {
                    startWordReadLiveData.value = null to msg
                }
            })
        addRetrofitSubscriber(subscriber)
    }

    /**
     * nextReq, when given, is sent as a start request only after the stop succeeds with a body. A
     * failed stop or an empty body ends the chain with nothing started.
     */
    fun requestStopWordRead(parmas: StopWordFollowReadReq,nextReq:StartFollowReadReq?=null){
        val subscriber= KRetrofitGf.subscriberGf(
            KRetrofitGf.getInstance().gfXiaoHttpsService.wordReviewApi.requestStopWordReadAPI(parmas),
            object : BaseGfSubscriber<EndSentenceReadResp>() {
                override fun onNewSuccess(data: EndSentenceReadResp?) {
                    if(data==null) {
                        requestStopWordReadLiveData.value=null to "返回数据为空"
                        return
                    }
                    // The stop result is posted before the follow-up start request is issued, so
                    // observers get the stop outcome first.
                    requestStopWordReadLiveData.value=data to ""
                    nextReq?.let {
                        // The chained start request reports through startWordReadLiveData, like
                        // any direct call to requestStartWordRead.
                        requestStartWordRead(it)
                    }
                }
                override fun onNewFailed(
                    errCode: Int,
                    msg: String,
                    data: EndSentenceReadResp?,
                    hasShowToast: Boolean
                ) {
                    // On failure nextReq is dropped, so no start request follows.
                    requestStopWordReadLiveData.value=null to msg
                }
            })
        addRetrofitSubscriber(subscriber)
    }


}
