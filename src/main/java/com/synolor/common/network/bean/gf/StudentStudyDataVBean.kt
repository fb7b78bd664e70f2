/*
 * Carries one student's dated word study record with totals, duration and per-word details;
 * because it is also Serializable, every nested WordDetailListBean must be serializable too.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

data class StudentStudyDataVBean(
    val wordStudyRecordId: String, //学习记录id
    val appStudentId: String, //学生id
    val totalWords: Int,//总单词
    val learnedWords: Int,//已学单词
    val studyDuration: Int, //学习时长，单位秒
    val studyDate: String,//学习日期
    val completed: Boolean,
    val wordDetailList: List<WordDetailListBean>
) : IGsonBean, Serializable {
}
