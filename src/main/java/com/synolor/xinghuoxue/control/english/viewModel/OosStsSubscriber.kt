/*
 * Handles the reply to a request for upload credentials. It decrypts and parses the encrypted
 * payload through the attached WordReadViewModel and posts the outcome on that model's
 * oosInfoLiveData. When parsing yields a token, it also initializes OssManager with the keys.
 */
package com.synolor.xinghuoxue.control.english.viewModel

import com.synolor.common.network.bean.response.gf.OssStsResp
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.xinghuoxue.control.tab.learn.wordexercise.oos.OssManager

/**
 * 获取oos的相关信息的请求的subscriber
 */
class OosStsSubscriber :
    BaseSubscriber<OssStsResp>() {
    /**
     * Must be assigned before any callback runs, or the first access throws.
     */
    lateinit var viewModel:WordReadViewModel
    override fun onSuccess(response: OssStsResp?) {

        response?.let {
            response?.encryption?.let {
                val ossInfo=  viewModel.paraseStsJson(it)
                viewModel.oosInfoLiveData.value=ossInfo to ""
                ossInfo?.let {
                    OssManager.getInstance().initOOS(it.accessKeyId,it.accessKeySecret,it.securityToken)
                }
                return
            }

        }
        // Reached when the response or its encryption field is null.
        viewModel.oosInfoLiveData.value=null to  "OOS上传凭证为空"
    }

    override fun onFailed(errCode: Int, errTipsMsg: String, httpResponse: String?, hasShowToast: Boolean) {
        viewModel.oosInfoLiveData.value= null to  errTipsMsg
    }

}
