package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Cached play state of one video of a playlist, stored as JSON by resource id.
 */
class CommonVideoEntity : IGsonBean {
    var id: String? = null
    var duration: Int = 0
    var currenctDuration: Float = 0f
    var selected: Boolean = false
    var completed: Boolean = false

    val isSelected: Boolean
        get() = selected

    val isCompleted: Boolean
        get() = completed
}
