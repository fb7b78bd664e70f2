package com.synolor.common.network.bean.response.gf

import com.synolor.common.network.bean.request.gf.Files
import com.synolor.framework.network.bean.IGsonBean

/**
 * @desc    错题重做得到的试题详情
 */
data class QbMistakeNotebookRePracticeResp(
    val answeringRecordDetail: List<AnsweringRecordDetail?>?,
    val correctRatio: Int?,      //正确率
    val fileList: List<Files?>?, //文件列表
    val questionCorrectOptionCount: Int,      //试题正确选项的数量
    val questionScore: String?,               //试题的分数
    val questionType: String?,  //错题的类型
    val studentCorrectOptionCount: Int,       //正确选项的数量
    val studentErrorOptionCount: Int,         //错误选项的数量
    val studentScore: String?,         //学生错题重做得的分数
    val questionInfo : QuestionInfoVoResp?    //试题的基本信息
): IGsonBean
