/*
 * Handles taps on a course card or its live-entry button in the course list. handleItemClick
 * records the course's subject as the statistics source, then shows the in-app-store update dialog
 * for any class type outside 1..10. Each live-entry handler builds a map with the source page set
 * to the class list. The ten-mini handler also builds live judge parameters from the course.
 */
package com.synolor.xinghuoxue.control.curriculum.mine

import android.content.Context

import com.synolor.common.network.bean.request.agoralive.AgoraLiveJudgeParams
import com.synolor.common.network.bean.response.curriculum.mine.MyCurriculum
import com.synolor.common.statistics.GrowingIOSource
import com.synolor.common.update.UpdateInAppStoreHelper

/**
 * 我的课程页面交互动作
 */
object MyCurriculumAction {

    /**
     * A null course still reaches setSourceSubject, with a null id and name, and never shows the
     * dialog.
     */
    fun handleItemClick(context: Context, curriculumBO: MyCurriculum?) {
        GrowingIOSource.setSourceSubject(curriculumBO?.subjectId, curriculumBO?.subjectName)
        val hashMap = HashMap<String,String>()
        hashMap.put("XuexiNodeName","课程卡片")
        GrowingIOSource.setSourceSubject(curriculumBO?.subjectId, curriculumBO?.subjectName)
        if (curriculumBO != null) {
            // class types 1 to 10 need no prompt; any other type asks for an app update
            when (curriculumBO.classType) {
                in 1..10 -> {
                }
                else -> {
                    UpdateInAppStoreHelper.showDialog(context)
                }
            }
        }
    }

    fun handleLiveEntryClick(context: Context, curriculum: MyCurriculum) {
        val hashMap = HashMap<String, String>()
        hashMap["SourcePage"] = ("班级列表")
    }

    fun handleTenMiniLiveEntryClick(context: Context, curriculum: MyCurriculum) {
        val hashMap = HashMap<String, String>()
        hashMap["SourcePage"] = "班级列表"
        // The app-side parameters are the class id (an empty string when null), the fixed value 5,
        // and the next course's number (0 when there is no next course).
        AgoraLiveJudgeParams(null,
                AgoraLiveJudgeParams.AppJudgeParams(curriculum.classId ?: "", 5,
                        curriculum.nextCourse?.courseNum ?: 0), null)
    }

    fun handleTenRecordEntryClick(context: Context, curriculum: MyCurriculum) {
        val hashMap = HashMap<String, String>()
        hashMap["SourcePage"] = ("班级列表")
    }

    fun handleOOLiveEntryClick(context: Context, curriculum: MyCurriculum) {
        val hashMap = HashMap<String, String>()
        hashMap["SourcePage"] = "班级列表"
    }
}
