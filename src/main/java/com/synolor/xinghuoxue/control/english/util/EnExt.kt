/*
 * Converts milliseconds to whole seconds by integer division, so 1999 gives 1.
 */
package com.synolor.xinghuoxue.control.english.util

/** 毫秒转换为秒，取整 */
fun Long.millisecondsToSeconds(): Long {
    return this / 1000
}
