/*
 * Maps private and public visibility to the string codes "0" and "1".
 */
package com.synolor.common.bean

enum class ControlTypeEnum(var type:String) {
    PRIVATE("0"),//私有
    PUBLIC("1"),//公有
}
