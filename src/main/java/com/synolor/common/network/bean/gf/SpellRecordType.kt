package com.synolor.common.network.bean.gf

/**
 * 听读训练记录类型
 */
object SpellRecordType {
    /**
     * 拼写
     */
    const val SPELL = "0"

    /**
     * 跟读
     */
    const val FOLLOW = "1"
}
