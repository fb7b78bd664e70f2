/*
 * Holds the global tracking context for the current screen: its module, module page, function name
 * and function page. The module labels are kept as constants. Module changes are logged, and an
 * empty function name is logged as a reset.
 */
package com.synolor.common.statistics

import com.synolor.common.util.KLog

object TrackingModule {

    const val TRACKING_MODULE_STUDIOUS = "好学"
    const val TRACKING_MODULE_HOMEPAGE = "首页"
    const val TRACKING_MODULE_LEARNING = "学习"
    const val TRACKING_MODULE_PERSONAL = "我的"
    const val TRACKING_MODULE_LOGIN = "登录注册"

    /**
     * 当前页面所属模块
     */
    var currentModule = ""
        set(value) {
            KLog.d("TrackingModule", "页面所属模块设置为:$value")
            field = value
        }

    /**
     * 当前页面所属模块页面
     */
    var currentModulePage = ""

    /**
     * 当前功能名称
     */
    var currentFunctionName = ""
        set(value) {
            // An empty string marks that no function is active.
            if (value.isEmpty()) {
                KLog.d("TrackingModule", "重置功能")
            }
            field = value
        }

    /**
     * 当前功能页面
     */
    var currentFunctionPage = ""

}
