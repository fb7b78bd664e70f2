/*
 * Receives the result of an AI record update request and ignores both the success value and any
 * failure.
 */
package com.synolor.xinghuoxue.control.english.activity

import com.synolor.common.network.retrofit.BaseGfSubscriber

class UpdateAiRecordSubscriber : BaseGfSubscriber<Boolean>() {
    override fun onNewSuccess(data: Boolean?) {
    }

    override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {

    }
}
