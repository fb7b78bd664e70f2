/*
 * Subscriber for a progress-save request whose success and failure callbacks both do nothing. The
 * response and any error code are discarded, so the caller gets no result from it.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.NewOnlineCourseAddProgressResp
import com.synolor.common.network.retrofit.BaseGfSubscriber

class SaveProgressSubscriber : BaseGfSubscriber<NewOnlineCourseAddProgressResp>() {
    override fun onNewFailed(
            errCode: Int,
            msg: String,
            data: NewOnlineCourseAddProgressResp?,
            hasShowToast: Boolean
    ) {
    }

    override fun onNewSuccess(data: NewOnlineCourseAddProgressResp?) {
    }

}
