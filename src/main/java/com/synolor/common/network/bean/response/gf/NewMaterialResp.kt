/*
 * Material entry returned by the network layer, with an optional resource list and an integer sort
 * key; it is Serializable as well as a network bean.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

data class NewMaterialResp (
    val contentType: String?,
    val description: String?,
    val name: String?,
    val resourceList: List<MaterialResource>?,
    val sort: Int,
    val textbookContentId: String?,
    val textbookExerciseId: String?
):IGsonBean,Serializable {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts false.
     */
    var isChecked = false
}
