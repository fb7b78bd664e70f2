/*
 * Maps a type code from 0 to 6 to a fixed integer option; any other code gives 4, the same as code
 * 0.
 */
package com.synolor.common.util

object FlagUtil {
    fun getOption(type: Int): Int {
        var result = 4
        when (type) {
            0 -> result = 4
            1 -> result = 2
            2 -> result = 6
            3 -> result = 1280
            4 -> result = 1792
            5 -> result = 2050
            6 -> result = 3846
        }
        return result
    }
}
