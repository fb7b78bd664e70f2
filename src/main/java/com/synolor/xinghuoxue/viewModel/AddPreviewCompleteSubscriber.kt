/*
 * Receives a Boolean network result through BaseGfSubscriber and ignores both success and failure.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.retrofit.BaseGfSubscriber

class AddPreviewCompleteSubscriber : BaseGfSubscriber<Boolean>() {
    override fun onNewSuccess(data: Boolean?) {
    }

    override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
    }
}
