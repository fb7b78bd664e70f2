/*
 * Data class holding a reward URL; equality uses only rewardUrl.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity

data class RewardExchangeSchemeEntity(val rewardUrl:String) : BaseSchemeEntity("","")
