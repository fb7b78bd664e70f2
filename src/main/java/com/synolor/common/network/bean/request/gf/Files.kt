/*
 * Has the same property names as FileUploadDto, but decode is typed as Decode and a sort value is
 * added.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * sort is the only non-nullable property here, so every instance must be given one.
 */
data class Files(
    val channel: String?,
    val control: String?,
    val coverImage: String?,
    val decode: Decode?,
    val duration: Int?,
    val encryptFlag: Boolean?,
    val fileName: String?,
    val fileSize: Int?,
    val mqTag: String?,
    val original: String?,
    val type: String?,
    val sort: Int
):IGsonBean
