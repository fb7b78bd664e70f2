/*
 * Gives each channel constant a string code, held in its mutable type field.
 */
package com.synolor.common.bean

enum class ChannelTypeEnum(var type:String) {
    ALI_OSS("0"),
    TENCENT_OSS("1"),
    ALI_VOD("2")
}
