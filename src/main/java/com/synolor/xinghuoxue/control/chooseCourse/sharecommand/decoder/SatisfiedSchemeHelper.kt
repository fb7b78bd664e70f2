/*
 * Parses a satisfaction-survey command as a URI and checks that its env matches the running app.
 * For the one-on-one curriculum type it then fetches the survey configuration from the server
 * before building an entity. Failures reach mListener with an empty message on an env mismatch,
 * any other type or a null response, and success carries the entity. jump opens the configured
 * survey URL and needs decode to have succeeded first.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder

import android.app.Application
import android.content.Context
import android.net.Uri

import com.synolor.common.network.bean.response.personal.SatisfiedEnterBO
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.util.KLog
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.control.chooseCourse.common.ChooseCourseCommonWebActivity
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity.SatisfiedSchemeEntity

/**
 * 问卷调查解析器
 */
class SatisfiedSchemeHelper : BaseSchemeHelper<SatisfiedSchemeEntity>() {

    companion object {
        const val TAG = "SatisfiedCommandDecoder"
    }

    override fun decode(scheme: String) {
        val uri = Uri.parse(scheme)
        var curriculumType = ""
        var env = 0

        // Parse errors are swallowed. A non-numeric env such as "env=x" makes toInt throw, leaving
        // env at 0 while from keeps its value. A missing env also gives 0.
        try {
            curriculumType = uri.getQueryParameter("from") ?: ""
            env = uri.getQueryParameter("env")?.toInt() ?: 0
        } catch (e: Exception) {
        }

        val application: Application = BaseApplication.getApplication()
        if (!isSameEnv(application, env)) {
            KLog.i(TAG, "满意度口令检测失败:服务器不相同")
            if (null != mListener) {
                mListener!!.onFailed("")
            }
            return
        } else if ("xhOneOnOne" == curriculumType) {
            KRetrofit.subscriberNew(KRetrofit.getInstance().newXiaoHttpsService.configApi.getSatisfiedConfig(),
                object : BaseNewSubscriber<SatisfiedEnterBO?>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: SatisfiedEnterBO?,
                        hasShowToast: Boolean
                    ) {
                        if (null != mListener) {
                            // When the request layer has already shown a toast, an empty message
                            // is passed instead of msg.
                            mListener!!.onFailed(if (hasShowToast) "" else msg)
                        }
                    }

                    override fun onNewSuccess(response: SatisfiedEnterBO?) {
                        if (null != response) {
                            mEntity = SatisfiedSchemeEntity(curriculumType, response)
                            if (null != mListener) {
                                mListener!!.onSuccessed(mEntity!!)
                            }
                        } else {
                            if (null != mListener) {
                                mListener!!.onFailed("")
                            }
                        }
                    }
                })

        } else {
            if (null != mListener) {
                mListener!!.onFailed("")
            }
        }

    }

    override fun jump(context: Context): Boolean {
        if (null == mEntity) {
            return false
        }

        mEntity?.run {
            val map: HashMap<String, String> = HashMap()
            map["Studytask_view_SourcePage"] = GrowingIOSource.SOURCE ?: ""
            // The page opens only for the one-on-one type, yet true is returned whenever an entity
            // exists.
            if ("xhOneOnOne" == this.mCurriculumType) {
                ChooseCourseCommonWebActivity.startWithUrl(
                    context, this.mSatisfiedEnterBO.url,
                    false
                )
            }
        }

        return true
    }

    override fun needLogin(): Boolean {
        return true
    }
}
