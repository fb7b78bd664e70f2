/*
 * Int codes for RecyclerView item kinds, with a Type annotation that lets lint restrict annotated
 * ints to these three values.
 */
package com.synolor.framework.widget.recyclerview

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

object ItemType {
    const val HEADER = 0
    const val CONTENT = 1
    const val FOOTER = 2

    @IntDef(
        value = [
            HEADER,
            CONTENT,
            FOOTER
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type
}
