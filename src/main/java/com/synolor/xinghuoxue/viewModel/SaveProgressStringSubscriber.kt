/*
 * Callback target for a progress-save request that returns a string. It ignores both outcomes, so
 * the caller gets neither a result nor an error.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.retrofit.BaseGfSubscriber

class SaveProgressStringSubscriber: BaseGfSubscriber<String>() {
    override fun onNewFailed(errCode: Int, msg: String, data: String?, hasShowToast: Boolean) {

    }

    override fun onNewSuccess(data: String?) {

    }
}
