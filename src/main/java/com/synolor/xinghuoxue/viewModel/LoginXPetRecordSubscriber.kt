/*
 * Receives the outcome of the login record request and discards it, because both callbacks are
 * no-ops.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.common.EmptyEntity
import com.synolor.common.network.retrofit.BaseSubscriber

/**
 * @Description:  登录记录回调，结果不做处理
 */
class LoginXPetRecordSubscriber : BaseSubscriber<EmptyEntity>() {

    override fun onSuccess(data: EmptyEntity?) {
    }

    /**
     * Errors are swallowed without any handling.
     */
    override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
    }
}
