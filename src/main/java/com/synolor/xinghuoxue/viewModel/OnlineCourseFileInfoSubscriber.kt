/*
 * Receives the file info for one course progress entry and passes it to the view model's LiveData.
 * Before posting, it stamps the progress id given at construction onto the response's own
 * progressId field.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.NewOnlineCourseFileInfoResp
import com.synolor.common.network.retrofit.BaseGfSubscriber

class OnlineCourseFileInfoSubscriber(
    private val progressId: String,
    private val model: OnlineClassViewModel,
) :
    BaseGfSubscriber<NewOnlineCourseFileInfoResp>() {
    override fun onNewFailed(
        errCode: Int,
        msg: String,
        data: NewOnlineCourseFileInfoResp?,
        hasShowToast: Boolean,
    ) {
        // Failure posts null data with the message and code joined by a space; on success the
        // error text is an empty string.
        model.newOnlineCourseFileInfoLiveData.value = Pair(null, "$msg $errCode")
    }

    override fun onNewSuccess(data: NewOnlineCourseFileInfoResp?) {
        data?.apply {
            // The qualified this is needed because inside apply the bare name would resolve to the
            // response's own progressId.
            this.progressId = this@OnlineCourseFileInfoSubscriber.progressId
        }
        model.newOnlineCourseFileInfoLiveData.value = Pair(data, "")
    }
}
