/*
 * Describes one file for upload as a request bean; every property is nullable, and decode nests a
 * FileDecodeDto carrying an event type and id.
 */
package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

data class FileUploadDto(
        val channel: String?,
        val type: String?,
        val fileName: String?,
        val original: String?,
        val fileSize: Int?,
        val control: String?,
        val duration: Int?,
        val decode: FileDecodeDto?,
        val coverImage: String?,
        val mqTag : String?,
        val encryptFlag : Boolean?
) :IGsonBean
