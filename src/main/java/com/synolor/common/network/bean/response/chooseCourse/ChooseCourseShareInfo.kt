/*
 * Holds share data for course selection, mapped by Gson from the JSON keys named in each
 * annotation: a validity flag, button text, content, thumbnail URL, title and link. It is also a
 * Parcelable, so it can be passed between Android components. The secondary constructor and
 * writeToParcel must agree on field order, and CREATOR is the entry the platform calls to rebuild
 * an instance or array.
 */
package com.synolor.common.network.bean.response.chooseCourse

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class ChooseCourseShareInfo(
    /**
     * 分享信息是否有效
     */
    @SerializedName("isValid")
    val isValid: Boolean,

    /**
     * 分享按钮的话术
     */
    @SerializedName("shareBtnText")
    val shareBtnText: String?,

    /**
     * 分享的内容
     */
    @SerializedName("shareContent")
    val shareContent: String?,

    /**
     * 分享的缩略图
     */
    @SerializedName("shareImgUrl")
    val shareImgUrl: String?,

    /**
     * 分享的标题
     */
    @SerializedName("shareText")
    val shareText: String?,

    /**
     * 分享的链接
     */
    @SerializedName("shareUrl")
    val shareUrl: String?
) : IGsonBean, Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; reordering one side shifts
     * every string into the wrong field. Any nonzero byte reads back as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean travels as a single byte, so true is written as 1 and false as 0, matching
        // the constructor's nonzero check.
        parcel.writeByte(if (isValid) 1 else 0)
        parcel.writeString(shareBtnText)
        parcel.writeString(shareContent)
        parcel.writeString(shareImgUrl)
        parcel.writeString(shareText)
        parcel.writeString(shareUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChooseCourseShareInfo> {
        override fun createFromParcel(parcel: Parcel): ChooseCourseShareInfo {
            return ChooseCourseShareInfo(parcel)
        }

        override fun newArray(size: Int): Array<ChooseCourseShareInfo?> {
            return arrayOfNulls(size)
        }
    }
}
