/*
 * Network subscriber for a Boolean result that takes no action in either its success or its
 * failure callback.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import com.synolor.common.network.retrofit.BaseGfSubscriber

/**
 * <p>
 * 功能描述：保存学习记录
 * <p>
 */
private class SaveStudyRecordSubscriber : BaseGfSubscriber<Boolean>() {
    override fun onNewFailed(errCode: Int, msg: String, data: Boolean?, hasShowToast: Boolean) {
        
    }

    override fun onNewSuccess(data: Boolean?) {
        
    }
}
