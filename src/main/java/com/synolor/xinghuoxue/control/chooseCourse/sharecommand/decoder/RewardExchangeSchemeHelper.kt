/*
 * Parses a points-exchange command, checks that its env matches the running app, and asks the
 * server whether this account may exchange points. If it may, an entity holding the target URL is
 * stored and handed to mListener's success callback. Every failure goes to onFailed instead. jump
 * then opens that URL, so decode must succeed first, because jump returns false while mEntity is
 * null.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.decoder

import android.app.Application
import android.content.Context

import com.synolor.common.biz.user.AccountManager
import com.synolor.common.biz.user.view.login.LoginActivity
import com.synolor.common.network.bean.response.personal.ShopEnterBO
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.util.KLog
import com.synolor.framework.BaseApplication
import com.synolor.xinghuoxue.control.chooseCourse.common.ChooseCourseCommonWebActivity
import com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity.RewardExchangeSchemeEntity

/**
 * 积分兑换口令解析器
 */
class RewardExchangeSchemeHelper : BaseSchemeHelper<RewardExchangeSchemeEntity>() {

    companion object {
        const val TAG = "RewardExChangeCommandDecoder"
    }

    override fun decode(scheme: String) {
        // Splitting on the fixed prefix leaves the query text at index 1. A string without the
        // prefix yields one element, so the index access throws and lands in the catch.
        val paramsArray = scheme.split("xjyxh://jfdh?")
        var env = 0
        var url = ""
        try {
            var index = paramsArray[1].indexOf("env=")
            env = paramsArray[1].substring(index + 4, index + 5).toInt()
            val params = paramsArray[1].replace("env=" + env, "")
            index = params.indexOf("url=")
            url = params.substring(index + 4)
        } catch (e: Exception) {
            e.printStackTrace()
            if (null != mListener) {
                mListener!!.onFailed("解析扫码加积分失败")
            }
            return
        }

        val application: Application = BaseApplication.getApplication()
        if (!isSameEnv(application, env)) {
            KLog.i(TAG, "积分兑换口令检测失败:服务器不相同")
            if (null != mListener) {
                mListener!!.onFailed("")
            }
            return
        } else {
            // This read-only copy is what the callback wraps into the entity once the server
            // answers.
            val finalUrl:String = url
            KRetrofit.subscriberNew(KRetrofit.getInstance().newXiaoHttpsService.configApi.getXHPointTotal("app"),
                object : BaseNewSubscriber<ShopEnterBO?>() {
                    override fun onNewFailed(
                        errCode: Int,
                        msg: String,
                        data: ShopEnterBO?,
                        hasShowToast: Boolean
                    ) {
                        if (null != mListener) {
                            mListener!!.onFailed(if (hasShowToast) "" else msg)
                        }
                    }

                    override fun onNewSuccess(response: ShopEnterBO?) {
                        // A null response and a false showFlag are both treated as not allowed to
                        // exchange.
                        if (response?.showFlag == true) {
                            mEntity = RewardExchangeSchemeEntity(finalUrl)

                            if (null != mListener) {
                                mListener!!.onSuccessed(mEntity!!)
                            }
                        } else {
                            if (null != mListener) {
                                mListener!!.onFailed("该账号不能兑换积分")
                            }
                        }
                    }
                })
        }
    }

    override fun jump(context: Context): Boolean {
        // Without a login, the login page is opened instead and false is returned, while any
        // stored entity is kept.
        if (!AccountManager.getInstance().hasUserLogined()) {
            LoginActivity.start(context, "我的")
            return false
        }

        if (null == mEntity) {
            return false
        }

        mEntity?.run {
            ChooseCourseCommonWebActivity.startWithUrl(context, this.rewardUrl, false)
        }

        return true
    }

    override fun needLogin(): Boolean {
        return true
    }
}
