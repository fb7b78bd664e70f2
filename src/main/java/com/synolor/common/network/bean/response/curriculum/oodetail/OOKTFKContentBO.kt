package com.synolor.common.network.bean.response.curriculum.oodetail

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 课堂反馈
 */
data class OOKTFKContentBO(
    /*课次日期*/
    @SerializedName("courseDate")
    val courseDate: String,
    /*课堂ID*/
    @SerializedName("courseId")
    val courseId: String,
    /*课堂名称*/
    @SerializedName("courseTitle")
    val courseTitle: String,
    /*总课堂数*/
    @SerializedName("courseNum")
    val courseNum: Int,
    /*课程名称*/
    @SerializedName("curriculumName")
    val curriculumName: String,
    /*周几的课*/
    @SerializedName("dayOfWeek")
    val dayOfWeek: String,
    /*结束时间*/
    @SerializedName("endTime")
    val endTime: String,
    @SerializedName("id")
    val id: String,
    /*课堂反馈的pdfurl*/
    @SerializedName("pdfUrl")
    val pdfUrl: String,
    /*开始时间*/
    @SerializedName("startTime")
    val startTime: String,
    /*老师名称*/
    @SerializedName("teacherName")
    val teacherName: String,
    @SerializedName("readStatus")
    val readStatus: Boolean,
    @SerializedName("shareContent")
    val shareContent: String,
) : IGsonBean
