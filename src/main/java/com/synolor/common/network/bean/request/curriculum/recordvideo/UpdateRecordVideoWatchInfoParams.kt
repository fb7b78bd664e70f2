/*
 * Holds the request body for updating recorded-video watch info, which Gson writes under each
 * @SerializedName key. Every field has a default, so any may be omitted and falls back to an empty
 * string, zero, or NOT_FOOL_CLICK.
 */
package com.synolor.common.network.bean.request.curriculum.recordvideo

import androidx.annotation.IntDef
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

/**
 * 描述：更新录播视频观看相关信息请求参数
 */
data class UpdateRecordVideoWatchInfoParams(
    @SerializedName("classId")//班级id
    val classId: String = "",
    @SerializedName("courseId")//课程id
    val courseId: String = "",
    @SerializedName("courseNum")//课次
    val courseNum: Int = 0,
    @SerializedName("foolClick")//是否脚本点击
    @FoolClick val foolClick: Int = NOT_FOOL_CLICK,
    @SerializedName("videoId")//视频id
    val videoId: String = "",
    @SerializedName("watchFlag")//是否看完
    val watchFlag: Int = 0,
    @SerializedName("watchTime")//观看进度
    val watchTime: Int = 0
) : IGsonBean {

    /**
     * FoolClick has source retention, so the 0/1 limit on foolClick is checked only by lint at
     * compile time; at runtime Gson sends whatever Int the field holds.
     */
    companion object {
        /**
         * 非脚本点击（默认）
         */
        const val NOT_FOOL_CLICK = 0

        /**
         * 脚本点击
         */
        const val FOOL_CLICK = 1

        /**
         * 是否脚本点击
         */
        @IntDef(NOT_FOOL_CLICK, FOOL_CLICK)
        @Retention(AnnotationRetention.SOURCE)
        annotation class FoolClick
    }
}
