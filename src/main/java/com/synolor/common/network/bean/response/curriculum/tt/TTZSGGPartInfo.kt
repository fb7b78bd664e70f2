/*
 * Parcelable with an empty layout: writeToParcel adds nothing, and createFromParcel ignores its
 * Parcel and returns a fresh instance.
 */
package com.synolor.common.network.bean.response.curriculum.tt

import android.os.Parcel
import android.os.Parcelable
import com.synolor.framework.network.bean.IGsonBean

/**
 * A question of TTZSGGClassify.questionList.
 */
class TTZSGGPartInfo : IGsonBean, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that it compiles to the static CREATOR field that Parcelable needs.
     * newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<TTZSGGPartInfo> {
        override fun createFromParcel(parcel: Parcel): TTZSGGPartInfo {
            return TTZSGGPartInfo()
        }

        override fun newArray(size: Int): Array<TTZSGGPartInfo?> {
            return arrayOfNulls(size)
        }
    }
}
