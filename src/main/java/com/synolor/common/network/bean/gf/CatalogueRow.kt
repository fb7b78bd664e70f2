/*
 * One catalogue row: its title, whether it is current, and PDF or KINDLE style.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class CatalogueRow(
    val title: String,
    val isCurrent: Boolean,
    val style: Style
) : IGsonBean {
    enum class Style {PDF, KINDLE}
}
