package com.synolor.xinghuoxue.viewModel

import com.synolor.common.network.bean.response.gf.ContentResourceListBean
import kotlin.comparisons.compareValues

// Orders resources by the rank of their event type; types missing from the map sort last.
class WrappedMaterialsComparator(private val map: Map<String, Int>) :
    Comparator<ContentResourceListBean> {

    /**
     * Lower ranks sort first. Unknown types tie with each other, so a stable sort keeps their
     * input order.
     */
    override fun compare(first: ContentResourceListBean, second: ContentResourceListBean): Int {
        return compareValues(map.get(first.eventType) ?: Int.MAX_VALUE, map.get(second.eventType) ?: Int.MAX_VALUE)
    }

}
