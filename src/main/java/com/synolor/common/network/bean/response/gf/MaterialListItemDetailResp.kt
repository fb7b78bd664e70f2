/*
 * Base for material list items whose four fields are @Transient, so Java serialization skips them
 * and Gson excludes them by default.
 */
package com.synolor.common.network.bean.response.gf

import com.synolor.framework.network.bean.IGsonBean
import java.io.Serializable

open class MaterialListItemDetailResp() : IGsonBean, Serializable {


    @Transient
    var subjectName: String? = null

    @Transient
    var courseNum: String? = null

    /**
     * 小班课 id
     */
    @Transient
    var miniClassCourseId: String? = null


    @Transient
    var contractProductId: String? = null

}
