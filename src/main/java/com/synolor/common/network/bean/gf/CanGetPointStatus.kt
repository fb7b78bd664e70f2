package com.synolor.common.network.bean.gf

//是否可用来领取积分，0 : 不可 1:可
object CanGetPointStatus {
    /**
     * The values are Strings, not Ints, so compare with equals against these.
     */
    const val CAN_GET = "1"
    const val NO_CAN_GET = "0"
}
