/*
 * Defines three int codes for picture answering and an IntDef annotation, Type, that limits
 * annotated ints to those codes.
 */
package com.synolor.common.constant.timu

import androidx.annotation.IntDef

/**
 * 是否上传图片作答
 */
class PicAnswerType {

    companion object {
        const val UPLOAD_PIC_TEACHER_PG = 1
        const val UPLOAD_PIC_STUDENT_PG = 2 // 图片作答PG
        const val NOT_UPLOAD_PIC_STUDENT_PG = 3 // 无需上传图片作答PG
    }

    @IntDef(
        UPLOAD_PIC_TEACHER_PG,
        UPLOAD_PIC_STUDENT_PG,
        NOT_UPLOAD_PIC_STUDENT_PG,
    )
    /**
     * Lint flags any value other than 1, 2 or 3 passed where Type is required.
     */
    annotation class Type
}
