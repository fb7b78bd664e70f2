/*
 * Gson-mapped feed payload: a list of Dynamic tasks, a showAll flag and a count for today.
 */
package com.synolor.common.network.bean.response.feed

import com.google.gson.annotations.SerializedName
import com.synolor.common.network.bean.response.dynamic.Dynamic
import com.synolor.framework.network.bean.IGsonBean

import java.util.ArrayList

/**
 * Each SerializedName key matches its property name, so renaming a property keeps the JSON key
 * unchanged.
 */
data class FeedList(
        @SerializedName("showAll")
        val showAll: Boolean,
        @SerializedName("taskList")
        val taskList: ArrayList<Dynamic>,
        @SerializedName("todayFinishCount")
        val todayFinishCount: Int
) : IGsonBean
