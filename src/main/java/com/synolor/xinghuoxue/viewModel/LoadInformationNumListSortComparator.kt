/*
 * Orders SuperPlayerModel instances by their sort field, ascending, so models can be listed in
 * position order.
 */
package com.synolor.xinghuoxue.viewModel

import com.tencent.liteav.demo.superplayer.SuperPlayerModel
import kotlin.comparisons.compareValues

class LoadInformationNumListSortComparator<T> : Comparator<SuperPlayerModel> {
    override fun compare(o1: SuperPlayerModel, o2: SuperPlayerModel): Int {
        // Example: models with sort 5 and 2 end up ordered 2 then 5.
        return compareValues(o1.sort, o2.sort)
    }
}
