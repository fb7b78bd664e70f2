package com.synolor.common.network.bean.gf

/**
 * These entries carry no explicit code, so only their name or ordinal identifies them.
 */
enum class WordBankHomeRequestType{
    ALL,//全部
    SECONDARY,//次要
    WORD_BANK//词库
}
