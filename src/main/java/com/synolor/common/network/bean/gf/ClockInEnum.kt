package com.synolor.common.network.bean.gf

/**
 * 打卡相关类型
 */
enum class ClockInEnum(var type: String) {
    /**
     * type is a var, so reassigning it changes it for every user of that constant.
     */
    PRE_NORMAL("0"),//初始状态,提前
    PRE_NO_CLOCKIN("1"),//提前未打卡
    PRE_IS_CLOCKIN("2"),//提前打卡
    FIRST_CLOCKIN("3"),//第一次打卡
    TODAY_NO_CLOCKIN("4"),//当日未打卡
    TODAY_IS_CLOCKIN("5"),//当日打卡
    NEXT("6") //查看下一天数据
}
