/*
 * Passes subject name and curriculum type to BaseSchemeEntity and keeps the assignment id, mission
 * type and fetched mission result as read-only properties set once at construction.
 */
package com.synolor.xinghuoxue.control.chooseCourse.sharecommand.entity

import com.synolor.common.network.bean.response.curriculum.ten.khlx.MissionFetchResultBO

class MissionSchemeEntity(
        subjectName: String,
        curriculumType: String,
        assignmentId: String,
        missionType: String,
        missionFetchResultBO: MissionFetchResultBO
) : BaseSchemeEntity(subjectName, curriculumType) {
    val mAssignmentId: String = assignmentId
    val mMissionFetchResultBO: MissionFetchResultBO = missionFetchResultBO
    val mMissionType: String = missionType
}
