/*
 * Carries one word's study-record detail; as both an IGsonBean and Serializable, it can also
 * travel in serialized form.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

data class WordDetailListBean(
    val wordStudyRecordDetailId: String,
    val wordStudyRecordId: String,
    val wordLibraryId: String?,
    val wordId: String,
    val studyDuration: Int,
    val completionCount: Int,
    val firstTimeCorrect: Boolean,
    val completed: Boolean,
    val name: String,
    val type: String
) : IGsonBean, Serializable
