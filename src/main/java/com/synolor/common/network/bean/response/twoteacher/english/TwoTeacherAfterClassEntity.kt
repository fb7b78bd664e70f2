/*
 * Holds one after-class suggestion record as a Parcelable value that can be passed between Android
 * components. Its newStatus and partType fields use the same integer codes as the package-level
 * constants.
 */
package com.synolor.common.network.bean.response.twoteacher.english

import android.os.Parcelable
import com.synolor.common.network.bean.response.timu.status.TimuVideoEntity
import kotlinx.parcelize.Parcelize

@Parcelize
data class TwoTeacherAfterClassEntity(//课后建议
        val newStatus: Int,//课练新状态：1待做练、2已做练、3批改中、4已批改、5已锁定
        val paperPartId: Int, //课后建议id
        val partType: Int, //类型 1 课课练 2 拉一拉 3 批一批
        val rightAccuracy: Double, //已完成的题正确率
        val workQuestionSize: Int, //已做题数量
        val videoList: ArrayList<TimuVideoEntity>?
):Parcelable
