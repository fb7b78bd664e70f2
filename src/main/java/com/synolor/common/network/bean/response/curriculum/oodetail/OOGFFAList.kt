/*
 * Holds a list of entries and a total count that Gson reads from the "list" and "total" keys, and
 * can be passed between Android components as a Parcelable. Each entry carries an id, a PDF link,
 * a read flag, an upload time and a version that defaults to 2.
 */
package com.synolor.common.network.bean.response.curriculum.oodetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import kotlinx.parcelize.Parcelize

/**
 * description : 古法方案
 */
@Parcelize
class OOGFFAList(
    @SerializedName("list")
    var list: ArrayList<GFFAData>? = null,

    @SerializedName("total")
    var total: Int = 0
) : IGsonBean, Parcelable {

    companion object {
        const val IMAGE = 1
        const val PDF = 2
    }

    @Parcelize
    class GFFAData(
        @SerializedName("id")
        var id: String? = "",

        @SerializedName("pdfUrl")
        var pdfUrl: String? = "",

        @SerializedName("readStatus")
        var readStatus: Boolean? = false,

        @SerializedName("uploadDate")
        var uploadDate: Long? = 0L,

        @SerializedName("version")
        var version: Int? = 2
    ) : IGsonBean, Parcelable
}
