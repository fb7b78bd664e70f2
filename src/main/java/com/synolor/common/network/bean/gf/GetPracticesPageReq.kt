/*
 * Page request carrying current page, page size and a speech category id.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

data class GetPracticesPageReq(
        val current: Int,
        val size: Int,
        val speechCategoryId: String
) : IGsonBean
