package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Each *Status field is 1 (on) or 0 (off) and pairs with the count of the same name. All fields
 * are non-null, but Gson leaves an absent field as 0 or null.
 */
data class EnPointRulesDeatilResp(
    val enPointRuleId:String,    //  国英会员卡id（如果没有开课，任务限制折叠不展示）
    val ruleName:String,    //  国佛规则项值名称
    val quarter:String,    //  学季名称
    val previewGamePoint:Int,  //  预习游戏点个数
    val previewGamePointStatus:Int,  //  预习游戏限制（1 开启 ， 0不开启）
    val aiReadPoint:Int,  //  AI口语点个数
    val aiReadPointStatus:Int,  //  AI口语限制（1 开启 ， 0不开启）
    val wordTestPoint:Int,   //  词汇测试点个数
    val wordTestPointStatus:Int,   //   词汇测试限制（1 开启 ， 0不开启）
    val wordTestLimitTimes:Int,   //   词汇测试点上限
    val wordTestContinuousPoint:Int,   //  词汇测试连续点
    val sentenceReadPoint:Int,   //  课本朗读点个数
    val sentenceReadPointStatus:Int,   //  课本朗读限制（1 开启 ， 0不开启）
    val sentenceReadLimitTimes:Int,   //  课本朗读点上限
    val sentenceReadContinuousPoint:Int,   //  课本朗读连续点
    val dailyPointLimit:Int,   //  每日点上限
    val dailyPointLimitStatus:Int,   //  每日点限制（1 开启 ， 0不开启）
    val expireMonths:Int,   //    点过期月数
    val expireMonthsStatus:Int,   //     过期限制（1 开启 ， 0不开启）
) : IGsonBean
