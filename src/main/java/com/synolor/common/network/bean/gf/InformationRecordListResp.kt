/*
 * Holds one study-record entry as an immutable value. Every field is a non-null String except the
 * Int informationNumCount. It is the element type of InformationRecordResp.records.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class InformationRecordListResp(
    val informationStudyRecordId: String,
    val appStudentId: String,
    val informationId: String,
    val informationNumId: String,
    val informationName: String,
    val isCustomCoverImage: String,
    val updateTime: String,
    val coverImageUrl: String,
    val type: String,
    val informationNumCount: Int,
) : IGsonBean
