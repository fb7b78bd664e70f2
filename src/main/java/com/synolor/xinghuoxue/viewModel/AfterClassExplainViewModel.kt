/*
 * Loads after-class explanation material for a course from the network and publishes it to
 * observers as LiveData pairs. Each pair holds the data (or null) and an error string, which is
 * empty on success. getAllAfterClassMaterials fetches the course materials list and marks the next
 * lesson and the selected entry before posting it. getAfterClassExplainList fetches explanation
 * items for one resource, stamps course context onto each item and posts them in groups of six.
 * Both requests register their subscribers through addRetrofitSubscriber.
 */
package com.synolor.xinghuoxue.viewModel

import androidx.lifecycle.MutableLiveData
import com.synolor.common.network.bean.request.gf.MaterialFileUrlReq
import com.synolor.common.network.bean.request.gf.OfflineCourseMaterialsReq
import com.synolor.common.network.bean.response.gf.AfterClassExplainResp
import com.synolor.common.network.bean.response.gf.OfflineCourseMaterialsResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.network.retrofit.KRetrofitGf
import com.synolor.common.sharedPreferences.commonh5.CommonH5Preferences
import com.synolor.common.sharedPreferences.login.LoginPreferences
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.framework.BaseApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class AfterClassExplainViewModel : BaseViewModel() {
    /**
     * SupervisorJob keeps one failed child from cancelling the others; onCleared cancels the whole
     * scope.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)



    /**
     * On failure the list is null and the string holds the message followed by the error code.
     */
    val offlineCourseMaterialsListLiveData = MutableLiveData<Pair<List<OfflineCourseMaterialsResp>?,String?>>()

    /**
     * 获取所有课后讲解的课程资料列表，并标记下一节课和选中项
     */
    fun getAllAfterClassMaterials(contractProductId: String?,miniClassCourseId: String?) {


        // This request authenticates with the H5 token, while getAfterClassExplainList uses the
        // login token; miniClassCourseId is not sent and is used only to choose the selected
        // entry.
        val mOfflineCourseReq = OfflineCourseMaterialsReq().apply {
            appToken = CommonH5Preferences.getH5Token()
            this.contractProductId = contractProductId

            this.textbookContentResourceEventTypeList = mutableListOf("TEST_AFTER_CLASS_EXPLAIN")
        }

        val mBaseGfSubscriber = object :
            BaseGfSubscriber<List<OfflineCourseMaterialsResp>>() {
            override fun onNewSuccess(data: List<OfflineCourseMaterialsResp>?) {
               if(!data.isNullOrEmpty()){


                   // Only the first entry, in response order, whose status is IN_CLASS or
                   // WAIT_FOR_CLASS is flagged as next; if none matches, nothing is flagged.
                   val inClass = data.firstOrNull {
                       it.courseStudentStatus == "IN_CLASS" || it.courseStudentStatus == "WAIT_FOR_CLASS"
                   }
                   inClass?.let {
                       it.isNextIng = true
                   }

                   // The matching entry is selected, otherwise the last one, so a non-empty list
                   // always has one entry selected by this code. For example, ids a, b, c with x
                   // requested selects c.
                   val dataSelect = data.firstOrNull {
                       it.miniClassCourseId == miniClassCourseId
                   }
                   if (dataSelect==null){
                       data.last().isSelected = true
                   }else {
                       dataSelect.isSelected = true
                   }
                   offlineCourseMaterialsListLiveData.value = Pair(data, "")


                   return
               }
                // A null or empty list is posted as-is with an empty error string, so observers
                // tell this apart from failure only by the string.
                offlineCourseMaterialsListLiveData.value = Pair(data, "")
            }

            override fun onNewFailed(errCode: Int, msg: String, data: List<OfflineCourseMaterialsResp>?, hasShowToast: Boolean) {
                offlineCourseMaterialsListLiveData.value = Pair(null, "$msg $errCode")
            }

        }
        val observable = KRetrofitGf.getInstance().gfXiaoHttpsService.offlineCourseApi.getOfflineCourseMaterialsList(
            mOfflineCourseReq
        )
        KRetrofitGf.subscriberGf(observable, mBaseGfSubscriber).apply {
            addRetrofitSubscriber(this)
        }
    }


    /**
     * 课后讲解列表，每组 6 条
     */
    val afterClassMaterialListLiveData = MutableLiveData<Pair<List<List<AfterClassExplainResp>?>?,String?>>()

    /**
     * 补全课后讲解信息后按 6 条分组发布
     */
    private fun publishAfterClassList(
        miniClassCourseId: String,
        contractProductId: String,
        afterClassList: List<AfterClassExplainResp>,
        courseNum: String?,
        subjectName:String?
    ){
        // The context fields are written onto the caller's objects in place before they are copied
        // into the new list.
        val list = arrayListOf<AfterClassExplainResp>().apply {
            afterClassList.forEach {
                it.miniClassCourseId = miniClassCourseId
                it.contractProductId = contractProductId
                it.courseNum = courseNum
                it.subjectName = subjectName
            }
            addAll(afterClassList)
        }

        // Groups hold six items each and the last may be shorter; 14 items give groups of 6, 6 and
        // 2.
        val splitList = list.chunked(6)
        afterClassMaterialListLiveData.value = Pair(splitList, "")
    }


    fun getAfterClassExplainList(miniClassCourseId: String,
                             contractProductId: String,
                                 textbookContentResourceId: String,
                             courseNum: String?,
                             subjectName:String?
    ) {
        val req = MaterialFileUrlReq()

        req.appToken = LoginPreferences.getLoginToken(BaseApplication.getApplication())
        req.textbookContentResourceId = textbookContentResourceId
        req.miniClassCourseId =  miniClassCourseId

        var mObservable = KRetrofitGf.getInstance().gfXiaoHttpsService.wordBankApi.getAfterClassExplainListAPI(req)

        var mBaseGfSubscriber = object : BaseGfSubscriber<List<AfterClassExplainResp>>() {
            override fun onNewFailed(errCode: Int, msg: String, data: List<AfterClassExplainResp>?, hasShowToast: Boolean) {
                afterClassMaterialListLiveData.value = Pair(null,"$msg $errCode")
            }

            override fun onNewSuccess(dataList: List<AfterClassExplainResp>?) {
              // Unlike the materials list, an empty or null result is posted as a null list with
              // an empty error string.
              if (!dataList.isNullOrEmpty()){
                  publishAfterClassList(miniClassCourseId, contractProductId, dataList, courseNum,subjectName)
                  return
              }
              afterClassMaterialListLiveData.value = Pair(null,"")
            }

        }
        KRetrofitGf.subscriberGf(mObservable, mBaseGfSubscriber).apply {
            addRetrofitSubscriber(this)
        }
    }

  override  fun onCleared() {
        super.onCleared()
        // Cancelled here so no coroutine started in this scope outlives the ViewModel.
        coroutineScope.cancel()
    }
}
