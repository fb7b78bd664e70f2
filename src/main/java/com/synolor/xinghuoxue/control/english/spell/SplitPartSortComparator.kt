/*
 * Orders items with a wrapped comparator and breaks its ties by ascending split.sort; on a tie
 * both items must be SplitPart, or the cast throws.
 */
package com.synolor.xinghuoxue.control.english.spell

import com.synolor.common.network.bean.gf.SplitPart

import java.util.Comparator

class SplitPartSortComparator<T>(private val comparator: Comparator<T>) : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return comparator.compare(o1, o2).takeIf { it != 0 } ?: compareValues(
            (o1 as SplitPart).split.sort,
            (o2 as SplitPart).split.sort
        )
    }
}
