/*
 * Orders subject statistics by ascending mistake count, with compareValues placing any null count
 * first.
 */
package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.SubjectStats

class SubjectStatsComparator :
    Comparator<SubjectStats> {
    override fun compare(
        o1: SubjectStats,
        o2: SubjectStats
    ): Int {
        return compareValues(o1.mistakeCount, o2.mistakeCount)
    }
}
