/*
 * Carries a titled question group from the JSON and passes it between Android components as a
 * Parcelable, writing the list before the title.
 */
package com.synolor.common.network.bean.response.curriculum.tt

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class TTZSGGClassify(
    @SerializedName("questionList") val questionList: ArrayList<TTZSGGPartInfo>?,
    @SerializedName("wareTitleName") val wareTitleName: String?
) : IGsonBean, Parcelable {

    /**
     * A list written as null comes back null, since writeTypedList marks a null list and
     * createTypedArrayList honors that mark.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(TTZSGGPartInfo.CREATOR),
        parcel.readString()
    ) {
    }

    // Written in the same order the parcel constructor reads
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(questionList)
        parcel.writeString(wareTitleName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this creator through the static CREATOR field that the named companion
     * produces.
     */
    companion object CREATOR : Parcelable.Creator<TTZSGGClassify> {
        override fun createFromParcel(parcel: Parcel): TTZSGGClassify {
            return TTZSGGClassify(parcel)
        }

        override fun newArray(size: Int): Array<TTZSGGClassify?> {
            return arrayOfNulls(size)
        }
    }
}
