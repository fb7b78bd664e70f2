package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * @property scanUrl: 扫码开门链接
 * @property cardCodeId: 一码通、一卡通编号
 * @property cardNo: 绑定卡号
 */
data class CardDetailInfo(
    val cardNo: String,
    val cardCodeId: String,
    val coverUrl: String,
    val scanUrl: String,
    val expireTime: String,
    val point: String
) : IGsonBean
