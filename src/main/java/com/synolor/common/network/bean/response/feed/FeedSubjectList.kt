/*
 * Gson-mapped wrapper that reads the "subjectList" JSON array as a list of strings.
 */
package com.synolor.common.network.bean.response.feed

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

import java.util.ArrayList

data class FeedSubjectList(
        @SerializedName("subjectList")
        val subjectList: ArrayList<String>
) :IGsonBean
