/*
 * Orders items, which must be SplitPart or the cast throws, by ascending wordStartIndex.
 */
package com.synolor.xinghuoxue.control.english.spell

import com.synolor.common.network.bean.gf.SplitPart

import java.util.Comparator

class SplitPartWordStartComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as SplitPart).wordStartIndex, (o2 as SplitPart).wordStartIndex)
    }
}
