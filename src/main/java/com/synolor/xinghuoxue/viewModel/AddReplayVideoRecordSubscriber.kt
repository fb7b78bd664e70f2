/*
 * Receives a String network result through BaseGfSubscriber and ignores both success and failure.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.retrofit.BaseGfSubscriber

class AddReplayVideoRecordSubscriber : BaseGfSubscriber<String>() {
    override fun onNewSuccess(data: String?) {
    }

    override fun onNewFailed(errCode: Int, msg: String, data: String?, hasShowToast: Boolean) {
    }
}
