/*
 * Handles a material file-URL response for a SupImageActivity by the same rules as the inline
 * observer there: a non-empty URL goes to displayImage2, while a null response, an empty URL or a
 * failure only shows a toast.
 */
package com.synolor.xinghuoxue.control.tab.learn.activity

import android.text.TextUtils
import com.synolor.common.network.bean.response.gf.MaterialFileUrlResp
import com.synolor.common.network.retrofit.gf.ErrorObserver
import com.synolor.common.util.XToast

class SupImageActivityFileUrlObserver(private val activity: SupImageActivity) : ErrorObserver<MaterialFileUrlResp>(false) {

    override fun onSuccess(response: MaterialFileUrlResp?) {
        if (response != null && !TextUtils.isEmpty(response.getUrl())) {
            activity.displayImage2(response.getUrl())
        } else {
            XToast.show(activity, "图片地址为空", null)
        }
    }

    override fun onFailed(errCode: Int, errTipsMsg: String?) {
        XToast.show(activity, errTipsMsg, null)
    }
}
