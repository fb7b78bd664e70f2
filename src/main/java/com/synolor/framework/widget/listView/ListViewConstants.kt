/*
 * Holds int codes for ListView item kinds, load kinds and list states, each group with an IntDef
 * annotation so that lint checks annotated ints against that group's values.
 */
package com.synolor.framework.widget.listView

import androidx.annotation.IntDef

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

object ListViewConstants {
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
    /**
     * SOURCE retention keeps these annotations out of compiled classes; they only guide lint.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ItemType

    const val REFRESH = 0
    const val LOAD_MORE = 1

    @IntDef(
        value = [
            REFRESH,
            LOAD_MORE
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class LoadDataType

    /**
     * The four states are distinct codes (0 to 3) for one state field, so a list is in exactly one
     * of them at a time.
     */
    const val STATE_NORMAL = 0
    const val STATE_REFRESHING = 1
    const val STATE_LOAD_MORE = 2
    const val STATE_NO_MORE = 3

    @IntDef(
        value = [
            STATE_NORMAL,
            STATE_REFRESHING,
            STATE_LOAD_MORE,
            STATE_NO_MORE
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.TYPE, AnnotationTarget.PROPERTY)
    annotation class ListViewState
}
