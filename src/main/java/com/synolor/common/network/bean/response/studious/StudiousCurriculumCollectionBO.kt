/*
 * Holds one curriculum entry that Gson fills from JSON keys matching the property names, and that
 * can be passed between Android components as a Parcelable. Every server field is nullable, so a
 * missing key leaves null.
 */
package com.synolor.common.network.bean.response.studious

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class StudiousCurriculumCollectionBO(
    @SerializedName("curriculumName")
    val curriculumName: String?,
    @SerializedName("id")
    val id: Long?,
    @SerializedName("knowledgeName")
    val knowledgeName: String?,
    @SerializedName("lessonDetailId")
    val lessonDetailId: Int?,
    @SerializedName("lessonId")
    val lessonId: Int?,
    @SerializedName("lessonName")
    val lessonName: String?,
    @SerializedName("videoHdUrl")
    val videoHdUrl: String?,
    @SerializedName("videoHeadImg")
    val videoHeadImg: String?,
    @SerializedName("videoSdUrl")
    val videoSdUrl: String?,
    @SerializedName("studiousDetailUrl")
    val studiousDetailUrl: String?,
    @SerializedName("videoTime")
    val videoTime: String?,
    ): Parcelable, IGsonBean{
        /**
         * Declared outside the constructor, so Parcelize does not write it and the data-class
         * equals, hashCode and copy ignore it. A copied or unparcelled instance starts unselected.
         */
        var isSelecting: Boolean = false
}
