/*
 * Orders pairs by their second element read as a nullable Int, ascending, ignoring the first
 * element.
 */
package com.synolor.xinghuoxue.viewModel

import kotlin.comparisons.compareValues

class LoadExtraTextVideoUrlSortComparator<T> : Comparator<Pair<*, T>> {
    override fun compare(o1: Pair<*, T>, o2: Pair<*, T>): Int {
        // compareValues puts null before any number; a non-null second that is not an Int makes
        // the cast throw.
        return compareValues(o1.second as Int?, o2.second as Int?)
    }
}
