package com.synolor.common.network.bean.response.curriculum.minlive

import com.google.gson.annotations.SerializedName
import com.synolor.common.network.bean.response.curriculum.live.detail.LiveCurriculumDetailBO
import com.synolor.common.network.bean.response.curriculum.mine.MyMiniLiveCurriculumBO
import com.synolor.common.network.bean.response.curriculum.mine.NoticeOOLiveBO
import com.synolor.common.network.bean.response.curriculum.mine.NoticeTenRecordBO
import com.synolor.framework.network.bean.IGsonBean

/**
* 课程提醒
*/
data class CourseRemindDialogBO(
        @SerializedName("bigLiveCurriculum")
        val bigLiveCurriculum: LiveCurriculumDetailBO.LiveLessonBO?,
        @SerializedName("miniLiveCurriculum")
        val miniLiveCurriculum: MyMiniLiveCurriculumBO?,
        @SerializedName("recordVideoCurriculum")
        val recordVideoCurriculum: NoticeTenRecordBO?,
        @SerializedName("xhOneCurriculum")
        val xhOneCurriculum: NoticeOOLiveBO?,
) : IGsonBean
