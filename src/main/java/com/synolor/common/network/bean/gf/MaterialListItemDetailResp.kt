/*
 * Open, serializable base class with four mutable nullable strings, all null until assigned.
 */
package com.synolor.common.network.bean.gf

import com.synolor.framework.network.bean.IGsonBean

import java.io.Serializable

open class MaterialListItemDetailResp : IGsonBean, Serializable {
    /**
     * Because these fields are transient, Java serialization skips them, so they come back null
     * after deserializing.
     */
    @Transient
    var subjectName: String? = null
    @Transient
    var miniClassCourseId: String? = null

    @Transient
    var contractProductId:String?=null
    @Transient
    var courseNum:String?=null
}
