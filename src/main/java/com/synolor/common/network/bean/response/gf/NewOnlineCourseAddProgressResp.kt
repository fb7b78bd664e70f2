/*
 * Progress record for one student on one online course resource, holding ids, a completion status,
 * the learned duration and create and update times.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class NewOnlineCourseAddProgressResp(
    val appStudentId: String,
    val completeStatus: String,
    val courseContentId: String,
    val courseId: String,
    val courseResourceId: String,
    val createTime: String,
    val learnedDuration: Int,
    val progress: String,
    val progressId: String,
    val updateTime: String,
    val userId: String
):IGsonBean
