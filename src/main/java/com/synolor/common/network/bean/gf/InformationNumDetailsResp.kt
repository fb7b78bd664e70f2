/*
 * One file entry of a section: type, file and image URLs, and an integer duration.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 * Serializable because InformationNumResp, also Serializable, holds a list of these.
 */
data class InformationNumDetailsResp(
    val informationNumDetailId: String,
    val informationNumId: String,
    val informationDetailName: String,
    val fileType: String,
    val fileUrl : String,
    val imageUrl : String,
    val duration : Int
): IGsonBean, Serializable
