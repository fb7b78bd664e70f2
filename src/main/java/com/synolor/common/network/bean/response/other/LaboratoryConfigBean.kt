/*
 * Root holder of the nesting, which runs from Data to Type, then DataX, then Item0 entries.
 */
package com.synolor.common.network.bean.response.other

import com.synolor.framework.network.bean.IGsonBean

data class LaboratoryConfigBean(
    val data: List<Data>
) : IGsonBean
