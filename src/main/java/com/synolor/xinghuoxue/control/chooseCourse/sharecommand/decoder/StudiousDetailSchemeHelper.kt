/*
 * Reads a videoId from a detail-video command URI and reports it to mListener at once, with no
 * environment check or network call. jump only reports whether an entity was stored, and needLogin
 * allows use without a login.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder

import android.content.Context
import android.net.Uri

import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity.StudiousDetailSchemeEntity

/**
 * 好学视频详情口令解析器
 */
class StudiousDetailSchemeHelper : BaseSchemeHelper<StudiousDetailSchemeEntity>() {

    companion object {
        const val TAG = "StudiousDetailCommandDecoder"
    }

    override fun decode(scheme: String) {
        try {
            var uri =  Uri.parse(scheme)
            // A missing videoId gives an empty id that is still reported as success.
            val videoId = uri?.getQueryParameter("videoId") ?: ""

            mEntity = StudiousDetailSchemeEntity(videoId)
            if (null != mListener) {
                mListener!!.onSuccessed(mEntity!!)
            }
        } catch (e: Exception) {
            if (null != mListener) {
                mListener!!.onFailed("外部跳转好学详情失败:视频Id为空")
            }
        }
    }

    override fun jump(context: Context): Boolean {

        if (null == mEntity) {
            return false
        }

        mEntity?.run {
            videoId
        }

        return true
    }

    override fun needLogin(): Boolean {
        return false
    }
}
