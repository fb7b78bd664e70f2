package com.synolor.common.network.bean.gf

/**
 * 单词记录唯一键
 */
interface WordRecordKey : WordEventKey {
    /**
     * 记录类型
     */
    val recordType: String
}
