/*
 * A process-wide singleton that, for a logged-in user, asks the server whether a course contract
 * is waiting for confirmation. If one is, it shows a dialog that cannot be dismissed on the
 * activity passed in, but only while that activity is on top. Confirming fetches the contract URL
 * and opens it in the course web activity. Three shared fields gate repeat calls: a successful
 * check answer turns checking off until enableCheck(true) or a failed request turns it back on, so
 * normally one prompt appears per session.
 */
package com.synolor.xinghuoxue.control.chooseCourse.contract

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.synolor.common.base.dialog.common.CommonDialog
import com.synolor.common.biz.user.AccountManager
import com.synolor.common.network.retrofit.BaseSubscriber
import com.synolor.common.network.retrofit.KRetrofit
import com.synolor.common.network.retrofit.api.BaseNewSubscriber
import com.synolor.common.util.KLog
import com.synolor.framework.base.view.activity.ActivityManager
import com.synolor.xinghuoxue.R
import com.synolor.xinghuoxue.control.chooseCourse.common.ChooseCourseCommonWebActivity

/**
 * 合同签约确认弹窗辅助类
 */
object ContractConfrimHelper {

    private var contractDialog: CommonDialog? = null
    /**
     * Set false after any successful check answer, true after a failure, so repeated check calls
     * are cheap no-ops once the server has answered.
     */
    private var checkEnabled = true//控制当前检查是否可用，防止重复请求接口
    /**
     * Blocks a second check from starting while a request is still in flight.
     */
    private var checkInProgress = false

    /**
     * 显示签约确认弹窗
     */
    private fun showContractConfirmDialog(activity: FragmentActivity) {
        // Compared by identity with the top activity. Returning here still leaves checkEnabled
        // false, so no later check asks again until enableCheck(true).
        if (ActivityManager.mTopActivity != activity) {
            KLog.w("合同签署", "不在首页，不出现弹窗")
            return
        }
        contractDialog = CommonDialog.Builder(activity)
            .setCanDismissOut(false)//禁止按返回键或者触摸空白区域消失
            .hasHeader(false)
            .setCustomLayout(R.layout.dialog_contract_confirm)
            .setPositiveButton("立即确认")
            .setButtonCallback(object : CommonDialog.ButtonCallback() {
                override fun onPositive(dialog: DialogInterface?) {
                    //请求签约地址
                    KRetrofit
                        .subscriberNew(
                            KRetrofit.getInstance().newXiaoHttpsService.chooseCourseApi.getChooseCourseContractUrl(),
                            object : BaseNewSubscriber<String>() {
                                override fun onNewSuccess(t: String?) {
                                    // The web page opens, and the dialog is dismissed, only while
                                    // the activity is alive. checkEnabled becomes false either
                                    // way.
                                    if (!activity.isDestroyed) {
                                        if (t != null) {
                                            ChooseCourseCommonWebActivity.startWithUrl(
                                                activity,
                                                t,
                                                false
                                            )
                                        } else {
                                            BaseSubscriber.showToast("合同链接为空")
                                        }
                                        dialog?.dismiss()
                                        contractDialog = null
                                    }
                                    checkEnabled = false
                                }

                                override fun onNewFailed(
                                    erroCode: Int,
                                    msg: String,
                                    t: String?,
                                    hasShowToast: Boolean
                                ) {
                                    // A toast is shown only when the subscriber has not already
                                    // shown one, so the user never gets two.
                                    if (!hasShowToast) {
                                        BaseSubscriber.showToast("erroCode=${erroCode},errMsg=${msg}")
                                    }
                                    dialog?.dismiss()
                                    contractDialog = null
                                    // The dialog closes on failure and checking is re-enabled, so
                                    // the prompt can only return through a later check call.
                                    checkEnabled = true
                                }
                            })
                }

            }).showDialog(activity.supportFragmentManager, "合同确认")
    }


    /**
     * 已登录时检查是否有待确认的合同，有则弹窗提示签约
     */
    fun check(activity: FragmentActivity) {
        if (!AccountManager.getInstance().hasUserLogined()) return
        if (!checkEnabled || checkInProgress) return
        // Skips the request while the confirmation dialog is still showing.
        if (contractDialog != null && contractDialog!!.isAlive()) return
        checkInProgress = true
        KRetrofit.subscriberNew(
            KRetrofit.getInstance().newXiaoHttpsService.chooseCourseApi.isChooseCourseContractExit(),
            object : BaseNewSubscriber<Boolean>() {
                override fun onNewSuccess(t: Boolean?) {
                    // A null answer counts as "no contract pending".
                    if (t != null && t) {
                        showContractConfirmDialog(activity)
                    }
                    checkEnabled = false
                    checkInProgress = false
                }

                override fun onNewFailed(
                    erroCode: Int,
                    msg: String,
                    t: Boolean?,
                    hasShowToast: Boolean
                ) {
                    // Both flags are reset, so the next check call queries the server again.
                    checkEnabled = true
                    checkInProgress = false
                }
            })
    }


    /**
     * 启用或者关闭检测功能
     */
    fun enableCheck(enable: Boolean) {
        // Does not touch checkInProgress, so a request already in flight still blocks new checks
        // until it answers.
        this.checkEnabled = enable
    }
}
