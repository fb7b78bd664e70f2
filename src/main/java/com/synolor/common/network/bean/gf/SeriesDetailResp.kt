/*
 * Holds details of one series entry as a data class whose fields are all nullable, so readers must
 * null-check each one.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

/**
 * Only informationName, author and introduction are var and can be reassigned; serializing an
 * instance also writes both lists, which needs their elements to be Serializable.
 */
data class SeriesDetailResp(
    val informationId: String?,
    var informationName: String?,
    val type: String?,
    val displayMode: String?,
    val fileFormat: String?,
    val informationSeriesId: String?,
    val seriesName: String?,
    val examLevelId:String?,
    val informationKindId: String?,
    val informationSubjectId:String?,
    val coverImageUrl: String?,
    var author: String?,
    val publisher: String?,
    val publishYear: String?,
    val language: String?,
    val isbn: String?,
    val doi: String?,




    val copyright: String?,
    val sourceType: String?,
    val sourceRemark: String?,
    var introduction: String?,
    val collectionId: String?,
    val tagList: MutableList<TagList>?,
    val relationList: MutableList<RelationList>?

) : IGsonBean,Serializable
