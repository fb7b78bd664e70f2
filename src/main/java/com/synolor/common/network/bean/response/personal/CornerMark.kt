/*
 * Holds a Gson-parsed list of items, each pairing an integer corner-mark value with a node id.
 */
package com.synolor.common.network.bean.response.personal

import com.google.gson.annotations.SerializedName
import com.synolor.framework.network.bean.IGsonBean

data class CornerMark(
    @SerializedName("cornerMarkList")
    val cornerMarkList: ArrayList<CornerMarkItem>
):IGsonBean{
    data class CornerMarkItem(val cornerMarkVal: Int,val nodeId: String)
}
