/*
 * Names the integer result codes for point requests: each case keeps its number in code, and 0
 * means success.
 */
package com.synolor.common.network.bean.gf

enum class EnPointErrCodeType(val code:Int) {
    SUCCESS(0),            //  接口调用正常
    DAY_TOTAL_LIMIT_ERR(1),    //  该课程每日未上限，如有其他课程可继续上传记录
    OTHER_ERR(2),    //  其他异常
    ALL_LIMIT_ERR(3),    //  国佛每日上限点
    DAY_HAD_ERR(4),    //  一天上限
}
