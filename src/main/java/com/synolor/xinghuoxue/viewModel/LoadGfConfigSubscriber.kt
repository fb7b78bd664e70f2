/*
 * Saves the domain URL from a successful config response into login preferences; a null response
 * or null url writes nothing, and failures are ignored.
 */
package com.synolor.xinghuoxue.viewModel

import android.content.Context
import com.synolor.common.network.bean.response.gf.DomainResp
import com.synolor.common.network.retrofit.BaseGfSubscriber
import com.synolor.common.sharedPreferences.login.LoginPreferences

/**
 * 保存接口返回的域名
 */
class LoadGfConfigSubscriber(private val context: Context) : BaseGfSubscriber<DomainResp>() {
    override fun onNewSuccess(domain: DomainResp?) {
        domain?.url?.let {
            LoginPreferences.setGfDomain(context, it)
        }
    }

    /**
     * Failure does nothing, so any previously saved domain is kept.
     */
    override fun onNewFailed(errCode: Int, msg: String, data: DomainResp?, hasShowToast: Boolean) {
    }

}
