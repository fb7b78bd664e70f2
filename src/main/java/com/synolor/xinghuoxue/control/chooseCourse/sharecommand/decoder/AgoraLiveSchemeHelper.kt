/*
 * Turns a share link's courseCode, liveId and env query parameters into a live id confirmed by the
 * server. decode first checks that the link's env matches the app's configured server, then
 * rejects links lacking both identifiers, and only then calls judgeAndGetLiveId. A non-null id
 * from the server is stored in mEntity and handed to the listener; every other outcome reports
 * through onFailed. jump only tells whether that id arrived and opens no screen itself, and the
 * link needs a logged-in user.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder

import android.content.Context
import android.net.Uri
import com.synolor.common.network.bean.request.agoralive.AgoraLiveJudgeParams
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.util.KLog
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity.AgoraLiveSchemeEntity

class AgoraLiveSchemeHelper : BaseSchemeHelper<AgoraLiveSchemeEntity>() {

    override fun decode(scheme: String) {
        try {
            val classCode = Uri.parse(scheme).getQueryParameter("courseCode") ?: ""
            // A missing liveId becomes the Int.MIN_VALUE marker checked below; a non-numeric one
            // makes toInt throw, which ends in the catch-all failure.
            val liveId = Uri.parse(scheme).getQueryParameter("liveId")?.toInt() ?: Int.MIN_VALUE
            // A link without env is treated as ENV_PRO.
            val env = Uri.parse(scheme).getQueryParameter("env")?.toInt() ?: ENV_PRO
            if (isSameEnv(BaseApplication.getApplication(), env)) {
                // Both values must be absent to stop here; a link with only liveId is sent with an
                // empty courseCode.
                if (classCode.isEmpty() && liveId == Int.MIN_VALUE) {
                    KLog.i(TAG, "终止解析:classId/liveId为空")
                    mListener?.onFailed("")
                } else {
                    val baseBarrageLiveJudge = AgoraLiveJudgeParams(
                        AgoraLiveJudgeParams.ShareJudgeParams(
                        classCode,liveId
                    ))
                    KRetrofit.subscriberNew(
                        KRetrofit.getInstance().newXiaoHttpsService.agoraLiveApi.judgeAndGetLiveId(baseBarrageLiveJudge),
                        object : BaseNewSubscriber<Int>() {
                            override fun onNewSuccess(data: Int?) {
                                if (data != null) {
                                    mEntity = AgoraLiveSchemeEntity(data, "")
                                    mListener?.onSuccessed(mEntity!!)
                                } else {
                                    mListener?.onFailed("跳转临时课室失败,liveId为空")
                                }
                            }

                            override fun onNewFailed(
                                errCode: Int,
                                msg: String,
                                data: Int?,
                                hasShowToast: Boolean
                            ) {
                                // When hasShowToast is true the listener gets an empty message
                                // instead of the server's msg.
                                mListener?.onFailed(if (hasShowToast) "" else msg)
                            }
                        })
                }
            } else {
                KLog.i(TAG, "终止解析:服务器不相同")
                mListener?.onFailed("")
            }
        } catch (e: Exception) {
            mListener?.onFailed("外部跳转班课临时课失败:scheme=$scheme")
        }
    }

    override fun jump(context: Context): Boolean {
        // Returns true only after the server returned an id in this decode.
        return mEntity != null
    }

    override fun needLogin(): Boolean {
        return true
    }

    companion object {
        const val TAG = "MiniClassSchemeHelper"
    }
}
