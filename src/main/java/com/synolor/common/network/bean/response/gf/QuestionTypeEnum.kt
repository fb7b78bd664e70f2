package com.synolor.common.network.bean.response.gf

//题型类别枚举
enum class QuestionTypeEnum(var type:String) {
    /**
     * Choice questions carry code "0"; match server values against type.
     */
    SELECT("0")//选择题
    ,
    /**
     * The codes are strings held in type, not the enum's ordinal.
     */
    JUDGE("1")//判断题
}
