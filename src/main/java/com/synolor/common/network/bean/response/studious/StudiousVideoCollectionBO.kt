/*
 * Models one collection video parsed from JSON, with all server fields nullable, and is Parcelable
 * for passing between Android components.
 */
package com.synolor.common.network.bean.response.studious

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class StudiousVideoCollectionBO(
    @SerializedName("collectionId")
    val collectionId: Long?,
    @SerializedName("detail")
    val detail: String?,
    @SerializedName("likeAmount")
    val likeAmount: Int?,
    @SerializedName("poster")
    val poster: String?,
    @SerializedName("src")
    val src: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("videoId")
    val videoId: Long?
): Parcelable, IGsonBean {
    /**
     * Declared outside the constructor, so equals, hashCode and parceling ignore it.
     */
    var isSelecting = false//用于厘清选择状态
}
