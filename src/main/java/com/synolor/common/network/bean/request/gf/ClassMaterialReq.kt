package com.synolor.common.network.bean.request.gf

import com.synolor.framework.network.bean.IGsonBean

/**
 * Body of getClassMaterialsList (by miniClassId) and getClassMaterialsDetail (by
 * textbookGlobalResourceId).
 */
class ClassMaterialReq : IGsonBean {
    var miniClassId: String? = null
    var textbookGlobalResourceId: String? = null
}
