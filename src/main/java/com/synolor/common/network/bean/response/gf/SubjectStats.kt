/*
 * Holds one subject's counts of mistaken, stubborn, not-mastered and mastered items.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean

data class SubjectStats(
    val mistakeCount: Int,
    val stubbornCount: Int,
    val notMasteredCount: Int,
    val masteredCount: Int,
    val subject:String
):IGsonBean {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it starts at 0.
     */
    var sort:Int = 0
}
