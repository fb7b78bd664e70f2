/*
 * Holds a list of entries and a total count that Gson reads from the "list" and "total" keys, and
 * can be passed between Android components as a Parcelable. Each entry adds exam type, grade,
 * subject and term names to the id, PDF link, read flag, upload time and version fields.
 */
package com.synolor.common.network.bean.response.curriculum.oodetail

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean
import kotlinx.parcelize.Parcelize

/**
 * description : 教材分析
 */
@Parcelize
class OOJCFXList(
    @SerializedName("list")
    var list: ArrayList<JCFXData>? = null,

    @SerializedName("total")
    var total: Int = 0
) : IGsonBean, Parcelable {

    companion object {
        const val IMAGE = 1
        const val PDF = 2
    }

    /**
     * Every field here has a default, so Gson keeps that default for any key absent from the
     * response. An explicit JSON null still sets the nullable field to null, so callers must
     * handle null.
     */
    @Parcelize
    class JCFXData(
        @SerializedName("examTypeName")
        var examTypeName: String? = "",

        @SerializedName("gradeName")
        var gradeName: String? = "",

        @SerializedName("id")
        var id: String? = "",

        @SerializedName("pdfUrl")
        var pdfUrl: String? = "",

        @SerializedName("readStatus")
        var readStatus: Boolean? = false,

        @SerializedName("subjectName")
        var subjectName: String? = "",

        @SerializedName("termName")
        var termName: String? = "",

        @SerializedName("uploadDate")
        var uploadDate: Long? = 0,

        @SerializedName("version")
        var version: Int? = 2
    ) : IGsonBean, Parcelable
}
