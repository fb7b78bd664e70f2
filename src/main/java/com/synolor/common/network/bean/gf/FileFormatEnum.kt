/*
 * Maps string codes to four file formats, falling back to NOT_FILE_FORMAT.
 */
package com.synolor.common.network.bean.gf

enum class FileFormatEnum(val code:String,val desc:String) {
    PDF("0","PDF"),
    EPUB("1","EPUB"),
    MOBI("2","MOBI"),
    AZW3("3","AZW3"),
    NOT_FILE_FORMAT("","")
    ;

    companion object {
        fun fromCode(code: String?): FileFormatEnum {
            val fileFormat: FileFormatEnum? = entries.find { it.code == code }
            // A null or unmatched code, such as "7", finds no entry and yields NOT_FILE_FORMAT.
            return fileFormat ?: NOT_FILE_FORMAT
        }
    }
}
