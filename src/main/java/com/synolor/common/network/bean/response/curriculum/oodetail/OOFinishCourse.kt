package com.synolor.common.network.bean.response.curriculum.oodetail

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

/**
 * 1对多 课程详情 就课列表bean 类
 */
@Parcelize
class OOFinishCourse(
    /**
     * This count is kept apart from list and stays 0 when the key is absent.
     */
    @SerializedName("total")
    var total: Int = 0,

    /**
     * The list stays null when absent. Each item is a NextCourse whose expand state starts
     * collapsed.
     */
    @SerializedName("list")
    var list: ArrayList<OOCurriculumContent.NextCourse>? = null
) : IGsonBean, Parcelable
