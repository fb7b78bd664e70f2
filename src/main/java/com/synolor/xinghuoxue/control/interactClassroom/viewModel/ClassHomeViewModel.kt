/*
 * Loads class-home data from the server and publishes each result through its own LiveData as a
 * pair of value and message. Each request builds an observable from KRetrofitGf and wraps it in a
 * BaseGfSubscriber whose callbacks write the LiveData. The subscriber is then registered with
 * addRetrofitSubscriber. Every method except getConvertStudentId returns without sending a
 * request, and without posting anything, when no user is logged in. Student cards are split by
 * category into a map kept in the view model and reposted on each success.
 */
package com.synolor.xinghuoxue.control.interactClassroom.viewModel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.bean.gf.CardsBean
import com.synolor.common.network.bean.gf.EnterRoomParmas
import com.synolor.common.network.bean.gf.EnterRoomResp
import com.synolor.common.network.bean.gf.StudentPointCards
import com.synolor.common.network.bean.gf.TotalStudentPointResp
import com.synolor.common.network.bean.response.gf.ConvertIdBean
import com.synolor.common.network.bean.response.gf.DomainResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.viewModel.BaseViewModel

class ClassHomeViewModel : BaseViewModel() {

    /**
     * These are the card category values. Cards whose category is neither 0 nor 1 are left out of
     * both lists in getStudentCards.
     */
    companion object {
        const val NORMAL_TYPE = 0
        const val COMPOSITE_TYPE = 1
    }

    /**
     * In these pairs the second value is null on success and "msg errCode" on failure.
     * convertIdLiveData instead uses "" for success, so observers of it must test for an empty
     * string, not null.
     */
    val roomInfoLiveData = MutableLiveData<Pair<EnterRoomResp?, String?>>()
    val totalStudentPointRespLiveData = MutableLiveData<Pair<TotalStudentPointResp?, String?>>()
    val studentCardsLiveData = MutableLiveData<Pair<Map<Int, List<CardsBean>>?, String?>>()
    /**
     * The Boolean is true on success and false on failure, and on failure the DomainResp is always
     * null.
     */
    val gfConfigLiveData = MutableLiveData<Pair<Boolean, DomainResp?>>()
    val convertIdLiveData = MutableLiveData<Pair<ConvertIdBean?, String?>>()


    /**
     * One map instance is cleared, refilled and posted as is on each cards success. A value posted
     * earlier therefore changes when a later success arrives.
     */
    private val cardsByCategory = mutableMapOf<Int, List<CardsBean>>()


    /**
     * Unlike the other requests here, this one is sent even when no user is logged in.
     */
    fun getConvertStudentId() {
        val observable = KRetrofitGf.getInstance().gfXiaoHttpsService.useApi.convertStudentId


        val subscriber = object : BaseGfSubscriber<ConvertIdBean>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: ConvertIdBean?,
                hasShowToast: Boolean,
            ) {
                convertIdLiveData.value = Pair(null, "${msg} ${errCode}")
            }

            override fun onNewSuccess(data: ConvertIdBean?) {
                convertIdLiveData.value = Pair(data, "")
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriber(observable, subscriber))
    }


    fun getImInfo(miniClassCourseId: String) {
        if (!AccountManager.getInstance().hasUserLogined()) {
            return
        }

        val observable = KRetrofitGf.getInstance().gfXiaoHttpsService.liveApi
            .getImInfo(
                EnterRoomParmas(
                    miniClassCourseId
                )
            )

        val subscriber = object : BaseGfSubscriber<EnterRoomResp>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: EnterRoomResp?,
                hasShowToast: Boolean,
            ) {
                roomInfoLiveData.value = Pair(null, "${msg} ${errCode}")
            }

            override fun onNewSuccess(data: EnterRoomResp?) {
                roomInfoLiveData.value = Pair(data, null)
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriber(observable, subscriber))
    }


    fun getStudentCards() {
        if (!AccountManager.getInstance().hasUserLogined()) {
            return
        }

        val observable = KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.getStudentCardsAPI()


        val subscriber = object : BaseGfSubscriber<StudentPointCards>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: StudentPointCards?,
                hasShowToast: Boolean,
            ) {
                studentCardsLiveData.value = Pair(null, "${msg} ${errCode}")
            }

            override fun onNewSuccess(data: StudentPointCards?) {
                // Clearing first means a response with null cards posts an empty map rather than
                // the previous split. For example, categories 0, 1, 2, 0 give two normal cards and
                // one composite card, and the category-2 card is dropped.
                cardsByCategory.clear()
                val cardList = data?.cards
                if (cardList != null) {
                    val compositeCards = mutableListOf<CardsBean>()
                    val normalCards = mutableListOf<CardsBean>()
                    cardList.forEach {
                        if (it.card.category == COMPOSITE_TYPE) {
                            compositeCards.add(it)
                        } else if (it.card.category == NORMAL_TYPE) {
                            normalCards.add(it)
                        }
                    }
                    cardsByCategory[NORMAL_TYPE] = normalCards
                    cardsByCategory[COMPOSITE_TYPE] = compositeCards
                }
                studentCardsLiveData.value = Pair(cardsByCategory, null)
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(observable, subscriber))
    }

    fun getTotalStudentPoint() {
        if (!AccountManager.getInstance().hasUserLogined()) {
            return
        }

        val observable = KRetrofitGf.getInstance().gfXiaoHttpsService.gfCommomApi.getTotalStudentPointAPI()
        val subscriber = object : BaseGfSubscriber<TotalStudentPointResp>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: TotalStudentPointResp?,
                hasShowToast: Boolean,
            ) {
                totalStudentPointRespLiveData.value = Pair(null, "${msg} ${errCode}")
            }

            override fun onNewSuccess(data: TotalStudentPointResp?) {
                totalStudentPointRespLiveData.value = Pair(data, null)
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriberGf(observable, subscriber))
    }

    /**
     * The subscriber holds the context until the response arrives, because it uses it to write the
     * domain to preferences.
     */
    fun loadGfConfig(context: Context) {
        if (!AccountManager.getInstance().hasUserLogined()) {
            return
        }
        val observable = KRetrofitGf.getInstance().gfXiaoHttpsService.useApi.domain
        val subscriber = object : BaseGfSubscriber<DomainResp>() {
            override fun onNewFailed(
                errCode: Int,
                msg: String,
                data: DomainResp?,
                hasShowToast: Boolean,
            ) {

                gfConfigLiveData.value = Pair(false, null)
            }

            // The domain is saved to LoginPreferences only when both data and its url are present.
            // Success is still posted as true with whatever data came back, even when nothing was
            // saved.
            override fun onNewSuccess(data: DomainResp?) {
                data?.let {
                    it.url?.let {
                        LoginPreferences.setGfDomain(context, it)
                    }
                }

                gfConfigLiveData.value = Pair(true, data)
            }
        }
        addRetrofitSubscriber(KRetrofitGf.subscriber(observable, subscriber))
    }
}
