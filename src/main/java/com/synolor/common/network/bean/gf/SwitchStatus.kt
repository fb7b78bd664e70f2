package com.synolor.common.network.bean.gf

/**
 * 开关 1-打开 0-关闭
 */
object SwitchStatus {
    /**
     * Kept as strings so they compare directly with string flags such as completed.
     */
    const val ON = "1"// 打开
    const val OFF = "0"// 关闭
}
