/*
 * Orders pairs by their Int second value alone; the first element is never compared.
 */
package com.synolor.xinghuoxue.viewModel

import kotlin.comparisons.compareValues

class PairSecondComparator<T> : Comparator<Pair<T, Int>> {
    override fun compare(first:Pair<T,Int>,second:Pair<T,Int>):Int {
        return compareValues(first.second,second.second)
    }
}
