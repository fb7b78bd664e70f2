/*
 * Holds one received message: sender and group fields plus the single content field that matches
 * its element type, with the others left null.
 */
package com.synolor.xinghuoxue.common.im.bean

import com.synolor.framework.network.bean.IGsonBean

/**
 * im的基础实体
 */
class IMBaseBean<T> : IGsonBean {
    var isSelf = false
    var userId: String? = null
    var nickName: String? = null
    var timestamp: Long = 0
    var groupId: String? = null
    var textMsg: String? = null
    var imageMsg: String? = null
    var faceMsg: Int? = null
    var customMsg: T? = null
}
