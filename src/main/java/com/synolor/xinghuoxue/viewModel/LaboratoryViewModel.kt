/*
 * Fetches a lab configuration JSON from the whiteboard bucket, keeps the entry for one category,
 * and flattens its types into a list of display items published through laboratoryListLiveData.
 * getLaboratoryConfig starts the request and registers its subscriber with the base view model. On
 * success, the first matching entry's typeList goes to getLaboratorySubjectList, which builds the
 * flat list. Observers receive a pair of list and message: the list with an empty message on
 * success, null with an empty message when nothing matches, and null with the error text and code
 * on failure.
 */
package com.synolor.xinghuoxue.viewModel

import androidx.lifecycle.MutableLiveData
import com.synolor.common.network.bean.gf.LaboratorySubjectBean
import com.synolor.common.network.bean.response.other.DataXItem
import com.synolor.common.network.bean.response.other.Item0GroupItem
import com.synolor.common.network.bean.response.other.LaboratoryConfigBean
import com.synolor.common.network.bean.response.other.Type
import com.synolor.common.network.bean.response.other.TypeItem
import com.synolor.common.network.constant.RootUrls
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.viewModel.BaseViewModel
import com.synolor.framework.network.bean.IGsonBean
import com.synolor.xinghuoxue.R

class LaboratoryViewModel : BaseViewModel() {
    val laboratoryListLiveData = MutableLiveData<Pair<List<IGsonBean>?,String?>>()

    /**
     * Fixed subject entries; the third argument matches the category keys this class compares
     * against, such as "physics".
     */
    fun getLaboratorySubject() = mutableListOf(
        LaboratorySubjectBean("物理实验室", R.mipmap.icon_physics_item_cover,"physics"),
        LaboratorySubjectBean("数学实验室", R.mipmap.icon_math_item_cover,"math"),
        LaboratorySubjectBean("化学实验室", R.mipmap.icon_chemistry_item_cover,"chemistry"),
    )

    fun getLaboratoryConfig(category:String){
        // The current-time query parameter makes each request URL different, so a cached copy of
        // the JSON is not reused.
        val subscriber = KRetrofit.subscriber(
            KRetrofit.getInstance().customHttpService
                .createCustomUrlApi(RootUrls.getWhiteboardBucketUrl())
                .getLaboratoryConfig("frontend/courseware-content/config/labV2.json?timestamp=${System.currentTimeMillis()}"),
            object : BaseSubscriber<LaboratoryConfigBean>() {
                override fun onSuccess(data: LaboratoryConfigBean?) {
                    val realData = data?.data?.filter {
                        it.category==category
                    }
                    realData?.let {
                        if (realData.isNotEmpty()){
                            // Only the first entry with the requested category is used; any later
                            // entries with the same category are ignored.
                            val listData = realData.first().typeList
                            val mutableList = getLaboratorySubjectList(listData,category)
                            laboratoryListLiveData.value = Pair(mutableList,"")
                        }else{
                            laboratoryListLiveData.value = Pair(null,"")
                        }
                    }?:run { laboratoryListLiveData.value = Pair(null,"") }
                }

                override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
                    laboratoryListLiveData.value = Pair(null,"$errTipsMsg $errCode")
                }
            })
        addRetrofitSubscriber(subscriber)
    }
    fun getLaboratorySubjectList(
        dataList:List<Type>?,category:String): List<IGsonBean> = mutableListOf<IGsonBean>().apply {
        dataList?.let {
            it.forEach {
                // Physics gets no type header rows. For example, one type with two data entries
                // yields 4 items for physics and 5 for any other category.
                if (category!="physics"){
                    add(TypeItem(it))
                }
                // Each data entry adds its own item followed by an item wrapping that entry's
                // list, so the two always appear as a pair.
                it.dataList.forEach {
                    add(DataXItem(it))
                    add(Item0GroupItem(it.list))
                }
            }
        }
    }
}
