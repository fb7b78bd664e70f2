/*
 * Holds one material resource record as an immutable data class that also counts as a
 * MaterialListItemDetailResp, an IGsonBean and a Serializable.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

import java.io.Serializable

/**
 * Only examAnswerId, examStatus and textbookExerciseResourceId may be null; every other
 * constructor property is declared non-null.
 */
data class MaterialResource(
    val bizType: String,
    val callStatus: String,
    val canDownload: String,
    val completeStatus: String,
    val coverUrl: String,
    val duration: Int,
    val encryptedFileId: String,
    val eventId: String,
    val eventType: String,
    val examAnswerId: String?,
    val examStatus: String?,
    val fileCategory: String,
    val fileId: String,
    val frontType: String,
    val gameType: String,
    val grade: String,
    val learnedDuration: Int,
    val name: String,
    val original: String,
    val progress: String,
    val sort: Int,
    val studySort: String,
    val textbookExerciseFileId: String,
    val textbookExerciseResourceId: String?,
    val type: String,
) : MaterialListItemDetailResp(), IGsonBean, Serializable {
    /**
     * This flag is declared in the body, so equals, hashCode, toString and copy ignore it, and
     * copy resets it to false.
     */
    var isShowEnGetPointIcon: Boolean = false
}
