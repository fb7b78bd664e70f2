/*
 * Loads points information for an English course in two chained requests and publishes the results
 * to two LiveData pairs. The second element of each pair is "" on success or the server message on
 * failure. getEnPointRulesDetails is the public entry: it checks a cached display flag, loads the
 * rules for the mini class, and calls requestEnPointStatus only when the rule flag for the
 * requested point type equals 1. Every path that ends without that status request posts Pair(null,
 * "") to enPointStatusLiveData, so its observer gets one value for each finished chain whether or
 * not points apply.
 */
package com.synolor.xinghuoxue.control.english.viewModel

import androidx.lifecycle.MutableLiveData
import com.synolor.common.network.bean.gf.CourseInfoParmas
import com.synolor.common.network.bean.gf.EnPointRulesDeatilReq
import com.synolor.common.network.bean.gf.EnPointRulesDeatilResp
import com.synolor.common.network.bean.gf.EnPointStatusReq
import com.synolor.common.network.bean.gf.EnPointStatusResp
import com.synolor.common.network.bean.gf.EnPointTypeEnum
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.xinghuoxue.control.english.util.EnCacheManager

class EnPointViewModel : BaseViewModel() {

    //积分状态
    val enPointStatusLiveData = MutableLiveData<Pair<EnPointStatusResp?, String?>>()
    /**
     * Holds the rules response, or null together with the message when the rules request fails.
     */
    val enPointRulesDeatilLiveData = MutableLiveData<Pair<EnPointRulesDeatilResp?, String?>>()

    /**
     * Reached only from the rules success path. Unlike the other failure handlers, its failure
     * branch keeps whatever data the server sent instead of replacing it with null.
     */
    private fun requestEnPointStatus(pointType: Int, miniClassCourseId: String) {

        val params = EnPointStatusReq(pointType, miniClassCourseId)

        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getEnPointStatusAPI(params),
            object : BaseGfSubscriber<EnPointStatusResp?>() {
                override fun onNewSuccess(data: EnPointStatusResp?) {
                    enPointStatusLiveData.value = Pair(data, "")
                }

                override fun onNewFailed(errCode: Int, msg: String, data: EnPointStatusResp?, hasShowToast: Boolean) {
                    enPointStatusLiveData.value = Pair(data, msg)
                }
            }))
    }

    fun getEnPointRulesDetails(courseInfo: CourseInfoParmas?, pointType: Int) {
        // Only an explicit false from the cache check stops the chain here. A null courseInfo or
        // product id is passed on as an empty string.
        if (EnCacheManager.getInstance().isShowEnGetPointIcon(courseInfo?.contractProductId ?: "") == false) {
            enPointStatusLiveData.value = Pair(null, "")
            return
        }

        val params = EnPointRulesDeatilReq(courseInfo?.miniClassId ?: "")

        addRetrofitSubscriber(KRetrofitGf.subscriberGf(KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getEnPointRulesDetailsAPI(params),
            object : BaseGfSubscriber<EnPointRulesDeatilResp?>() {

                override fun onNewSuccess(data: EnPointRulesDeatilResp?) {
                    enPointRulesDeatilLiveData.value = Pair(data, "")
                    if (data != null) {
                        // Each point type reads its own rule flag, and any other type counts as
                        // disabled. For example, AI_ORAL with aiReadPointStatus 1 triggers the
                        // status request, while a value of 0 posts Pair(null, "").
                        var setPointStatus = when {
                            pointType == EnPointTypeEnum.PREVIEW_GAME.type -> data.previewGamePointStatus == 1
                            pointType == EnPointTypeEnum.AI_ORAL.type -> data.aiReadPointStatus == 1
                            pointType == EnPointTypeEnum.WORD_TEST.type -> data.wordTestPointStatus == 1
                            pointType == EnPointTypeEnum.TEXT_READ.type -> data.sentenceReadPointStatus == 1
                            else -> false
                        }
                        if (setPointStatus) {
                            requestEnPointStatus(pointType, courseInfo?.miniClassCourseId ?: "")
                        } else {
                            enPointStatusLiveData.value = Pair(null, "")
                        }
                    } else {
                        enPointStatusLiveData.value = Pair(null, "")
                    }

                }

                override fun onNewFailed(errCode: Int, msg: String, data: EnPointRulesDeatilResp?, hasShowToast: Boolean) {
                    // A failed rules request clears both fields. The status field gets no message,
                    // because the failure is already reported through the rules field.
                    enPointRulesDeatilLiveData.value = Pair(null, msg)
                    enPointStatusLiveData.value = Pair(null, "")
                }
            }))
    }

}
